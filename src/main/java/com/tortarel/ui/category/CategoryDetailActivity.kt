/*
 * Screen for one category: a toolbar titled from the launching intent, and tabs built from
 * createParts that stay in step with a ViewPager fed by RestTabsAdapter. onCreate inflates the
 * layout first, because init then looks up the toolbar and tab views in it.
 */
package com.tortarel.ui.category

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.tortarel.R
import com.tortarel.utils.BaseActivity
import com.tortarel.utils.createParts
import com.tortarel.utils.setLocale

class CategoryDetailActivity : BaseActivity() {
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_detail)
        init()
    }

    private fun init() {
        this.initListeners()
        this.initTabLayout()
    }

    private fun initTabLayout() {
        tabLayout = findViewById(R.id.tabs)
        viewPager = findViewById(R.id.container)

        // Runs before createParts, so whatever setLocale applies is in place before the tab titles
        // are read.
        setLocale(this)
        createParts(this).forEachIndexed { index, part ->
            tabLayout.addTab(tabLayout.newTab().setText(part.title))
            // Tabs were just appended in order, so index names the tab added above; the safe call
            // skips a null tab.
            tabLayout.getTabAt(index)?.setIcon(part.imageResource)
        }

        tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // Falls back to -1, which is still handed to RestTabsAdapter, when the intent has no id
        // extra.
        val id = intent.getIntExtra("id", -1)

        val tabsAdapter =
            RestTabsAdapter(
                supportFragmentManager,
                tabLayout.tabCount,
                id
            )

        viewPager.adapter = tabsAdapter

        // These two listeners link both ways: swiping selects the matching tab, and tapping a tab
        // moves the pager.
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position)
            }
        })
    }

    private fun initListeners() {
        // Null when the intent carries no title extra, in which case the title view shows no text.
        val title = intent.getStringExtra("title")

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.custom_title).text = title
    }
}

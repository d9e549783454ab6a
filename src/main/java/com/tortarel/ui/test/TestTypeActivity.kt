/*
 * Lets the user pick one of three tests, and each button starts its own activity above this
 * screen. onCreate inflates the layout before init runs, because init looks up views by id. init
 * then sets the toolbar, attaches the click listeners and passes the same three buttons to boom.
 * The three button ids and the toolbar ids must all exist in activity_test_type, or findViewById
 * fails.
 */
package com.tortarel.ui.test

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.tortarel.R
import com.tortarel.ui.test.bartel.TestBartelActivity
import com.tortarel.ui.test.nihss.TestNihssActivity
import com.tortarel.ui.test.rivermid.TestsActivity
import com.tortarel.utils.BaseActivity
import com.tortarel.utils.boom

class TestTypeActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_type)

        init()
    }

    private fun init(){
        initToolbar()
        initListeners()
        boomViews()
    }

    private fun initToolbar(){
        // The toolbar's navigation icon acts like the system Back button and closes this screen.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { this.onBackPressed() }
        findViewById<TextView>(R.id.custom_title).text = getString(R.string.enter_test)
    }

    private fun initListeners(){
        // No extras are sent, so each test activity decides by itself which questions to load.
        findViewById<Button>(R.id.btn_bartela).setOnClickListener {
            startActivity(Intent(this, TestBartelActivity::class.java))
        }
        findViewById<Button>(R.id.btn_rivermild).setOnClickListener {
            startActivity(Intent(this, TestsActivity::class.java))
        }
        findViewById<Button>(R.id.btn_nihss).setOnClickListener {
            startActivity(Intent(this, TestNihssActivity::class.java))
        }
    }

    private fun boomViews(){
        // The buttons are collected in an array so that the boom extension can be called on all of
        // them at once.
        arrayOf<View>(
            findViewById(R.id.btn_bartela),
            findViewById(R.id.btn_rivermild),
            findViewById(R.id.btn_nihss)).boom()
    }
}

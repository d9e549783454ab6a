/*
 * Home screen. It loads top-level categories into a three-column grid on every resume and routes a
 * tap either to a sub-category list or straight to a detail screen, depending on has_child. The
 * main button and the profile icon each pick a destination from the stored token, phone and
 * profile-complete flag. The language icon flips the app locale and restarts from the splash
 * screen. lang is read once in onCreate and decides both the icon shown and which locale a tap
 * switches to.
 */
package com.tortarel.ui.main

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortarel.App
import com.tortarel.R
import com.tortarel.data.model.main.CategoryList
import com.tortarel.data.model.main.ItemsModel
import com.tortarel.data.state.State
import com.tortarel.ui.auth.AuthActivity
import com.tortarel.ui.auth.RegistrationActivity
import com.tortarel.ui.category.CategoryDetailActivity
import com.tortarel.ui.category.subCategory.SubCategoryActivity
import com.tortarel.ui.profile.ProfileActivity
import com.tortarel.ui.profile.auth.ProfAuthActivity
import com.tortarel.ui.profile.auth.ProfRegActivity
import com.tortarel.ui.splash.SplashActivity
import com.tortarel.ui.test.TestTypeActivity
import com.tortarel.utils.BaseActivity
import com.tortarel.utils.boom
import com.tortarel.utils.LanguagePref
import com.tortarel.utils.SharedPrefModule
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity() {

    private lateinit var adapterMain: MainAdapterItems
    private val viewModel by viewModel<MainViewModel>()
    /**
     * Stays empty until setLang runs in onCreate. After that, "ru" and any other value are the
     * only two cases the screen distinguishes.
     */
    private var lang: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        Glide.with(this).load(R.drawable.docs).into(findViewById<ImageView>(R.id.image_check))
        setLang()
        mainInitRV()
        listeners()
        initViewModel()

    }

    private fun setLang() {
        lang = LanguagePref(this).LanguageModule().getLanguage()

        // The icon matches the switch a tap makes: with "ru" stored it shows ic_kg, paired with
        // switchToKyLocale, and any other value shows ic_ru, paired with switchToRuLocale.
        if (lang == "ru") {
            findViewById<ImageView>(R.id.custom_lang).setImageResource(R.drawable.ic_kg)
        } else {
            findViewById<ImageView>(R.id.custom_lang).setImageResource(R.drawable.ic_ru)
        }
    }

    private fun listeners() {
        val module = SharedPrefModule(this)
        boom(findViewById<Button>(R.id.btn),findViewById(R.id.custom_lang),findViewById(R.id.custom_title))


        // Token, phone and completion flag are read at each click, so a login or logout made on
        // another screen is seen on return.
        findViewById<Button>(R.id.btn).setOnClickListener {
            val token = module.TokenModule().getToken()
            val phone = module.PhoneModule().getPhone()
            val isComplete = module.ProfileModule().isComplete()
            // Token and phone must both be non-empty for the user to count as signed in. Otherwise
            // the user goes to AuthActivity whatever the completion flag says. Once signed in, the
            // flag chooses TestTypeActivity when true and RegistrationActivity when false.
            if (token.isNullOrEmpty() || phone.isNullOrEmpty()) {
                startActivity(Intent(this, AuthActivity::class.java))
            } else {
                if (isComplete) {
                    startActivity(Intent(this, TestTypeActivity::class.java))
                } else {
                    startActivity(Intent(this, RegistrationActivity::class.java))
                }
            }
        }
        // Applies the same signed-in test as the main button but leads into the profile flow. With
        // no token or phone it opens ProfAuthActivity, an incomplete profile opens
        // ProfRegActivity, and a complete one opens ProfileActivity.
        findViewById<Toolbar>(R.id.toolbar).findViewById<ImageView>(R.id.custom_title)
            .setOnClickListener {
                val token = module.TokenModule().getToken()
                val phone = module.PhoneModule().getPhone()
                val isComplete = module.ProfileModule().isComplete()
                if (token.isNullOrEmpty() || phone.isNullOrEmpty()) {
                    startActivity(Intent(this, ProfAuthActivity::class.java))
                } else {
                    if (!isComplete) {
                        startActivity(Intent(this, ProfRegActivity::class.java))
                    } else {
                        startActivity(Intent(this, ProfileActivity::class.java))
                    }
                }
            }
        // The branch uses lang as it was read in onCreate, not the current stored value.
        findViewById<ImageView>(R.id.custom_lang).setOnClickListener {
            if (lang == "ru")
                (App.context as App).switchToKyLocale()
            else
                (App.context as App).switchToRuLocale()

            // SplashActivity is started first, then finishAffinity finishes this activity and
            // those below it in the task, so the app is rebuilt from the splash under the new
            // locale.
            startActivity(Intent(this, SplashActivity::class.java))
            finishAffinity()

        }


    }


    private fun mainInitRV() {
        adapterMain = MainAdapterItems { clickItemMain(it) }
        // Three columns, scrolling vertically, not reversed.
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapterMain
    }

    private fun initViewModel() {

        viewModel.state.observe(this) {
            when (it) {
                is State.LoadingState -> {
                    if (it.isLoading)
                        showDialog()
                    else
                        hideDialog()
                }
                is State.ErrorState -> {
                    handleError(it)

                }
                is State.SuccessObjectState<*> -> {
                    // Only an ItemsModel success fills the grid, and the smart cast lets
                    // categories be read directly. Other success payloads are ignored.
                    if (it.data is ItemsModel)
                        adapterMain.update(it.data.categories)

                }
            }
        }
    }

    private fun clickItemMain(it: CategoryList) {
        // Both branches send the same "id" and "title" keys. SubCategoryActivity reads only "id"
        // and fetches its own title and children.
        if (it.has_child) {
            val intent = Intent(this, SubCategoryActivity::class.java)
            intent.putExtra("id", it.id)
            intent.putExtra("title", it.title)
            startActivity(intent)
        } else {
            val intent = Intent(this, CategoryDetailActivity::class.java)
            intent.putExtra("id", it.id)
            intent.putExtra("title", it.title)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // The grid is requested on every resume, so it refreshes after returning from any screen
        // opened here, including the login and profile flows.
        viewModel.getMainItems()
    }

}

/*
 * Shows the user's profile and their latest test result, and links out to test, result, settings
 * and about screens. The view model is asked for the profile on every resume, and its state
 * LiveData, observed from onCreate, drives the screen: loading states toggle a dialog, errors go
 * to the base activity, and a ProfileModel fills the views. The result card either offers to start
 * a test or shows the score and opens the detail screen for that test type. Exiting through the
 * menu clears the stored token and phone and restarts at MainActivity with the task cleared.
 */
package com.tortarel.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.tortarel.R
import com.tortarel.data.model.profile.ProfileModel
import com.tortarel.data.state.State
import com.tortarel.ui.main.MainActivity
import com.tortarel.ui.profile.aboutApp.AboutAppActivity
import com.tortarel.ui.profile.detailProfil.EditProfileActivity
import com.tortarel.ui.profile.detailProfil.ProfileViewModel
import com.tortarel.ui.profile.results.ListResultActivity
import com.tortarel.ui.test.TestType
import com.tortarel.ui.test.TestTypeActivity
import com.tortarel.ui.test.bartel.TestBartelActivity
import com.tortarel.ui.test.nihss.TestNihssActivity
import com.tortarel.ui.test.rivermid.TestsActivity
import com.tortarel.utils.BaseActivity
import com.tortarel.utils.SharedPrefModule
import com.tortarel.utils.boom
import com.tortarel.utils.gone
import com.tortarel.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileActivity : BaseActivity() {

    /**
     * Koin supplies the view model lazily, scoped to this activity, so it is first created when
     * initViewModel touches it.
     */
    private val viewModel by viewModel<ProfileViewModel>()

    /**
     * The observer is registered here, before onResume triggers the first fetch, so no emitted
     * state is missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        initViewModel()
        initToolbar()
        listeners()

    }

    private fun initToolbar() {
        // Making the toolbar the action bar is what lets onCreateOptionsMenu place its items in
        // it; the title goes into a custom TextView inside the toolbar rather than the action bar
        // title.
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.custom_title).text =
            getString(R.string.profile)
        // finishAffinity closes this activity and all below it in the task, so MainActivity
        // becomes the only screen and back will not return here.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        }
    }

    private fun initViewModel() {

        // The observer follows this activity's lifecycle: states arrive only while it is started
        // and the observer is dropped on destroy.
        viewModel.state.observe(this, Observer { state ->

            when (state) {
                is State.LoadingState -> {
                    // Each LoadingState carries the flag, so the same state type both opens and
                    // closes the dialog.
                    if (state.isLoading) showDialog() else hideDialog()
                }
                is State.ErrorState -> handleError(state)
                is State.SuccessObjectState<*> -> {
                    // Only a ProfileModel payload updates the screen; a success state carrying any
                    // other type is ignored.
                    when (state.data) {
                        is ProfileModel -> {

                            findViewById<TextView>(R.id.tv_birth).text =
                                state.data.user.birth
                            findViewById<TextView>(R.id.tv_name).text =
                                state.data.user.name
                            findViewById<TextView>(R.id.tv_surname).text =
                                state.data.user.surname

                            // With no result yet, only the start-test button is shown and the date
                            // row carries a prompt instead of a date. The row is shown again here,
                            // as an earlier result without a date may have hidden it.
                            findViewById<TextView>(R.id.cv_date).visible()
                            if (state.data.result == null) {
                                findViewById<Button>(R.id.cv_btn_test).text = getString(R.string.enter_test)
                                findViewById<Button>(R.id.cv_btn_test).visible()
                                findViewById<Button>(R.id.cv_btn).gone()
                                findViewById<TextView>(R.id.cv_date).text = getString(R.string.for_result_accept_test)
                            } else {
                                // Each test type gets its own button background; an unrecognised
                                // format leaves whatever background the button already had.
                                when (TestType.getTestType(state.data.result.test_format)) {
                                    TestType.RIVERMID -> findViewById<Button>(R.id.cv_btn)
                                        .setBackgroundResource(R.drawable.rounded_shape_3ec68c_18dp)
                                    TestType.NIHSS -> findViewById<Button>(R.id.cv_btn)
                                        .setBackgroundResource(R.drawable.rounded_shape_ffc451_18dp)
                                    TestType.BARTEL -> findViewById<Button>(R.id.cv_btn)
                                        .setBackgroundResource(R.drawable.rounded_shape_2d99e8_18dp)
                                    else -> {
                                    }
                                }
                                findViewById<Button>(R.id.cv_btn).text = getString(R.string.more_info)
                                findViewById<Button>(R.id.cv_btn).visible()
                                findViewById<TextView>(R.id.cv_point).visible()
                                findViewById<Button>(R.id.cv_btn_test).gone()
                                // The date is assigned before the null check, so a null date first
                                // empties the text and then the row is hidden.
                                findViewById<TextView>(R.id.cv_date).text =
                                    state.data.result.date
                                if (state.data.result.date == null){
                                    findViewById<TextView>(R.id.cv_date).gone()
                                }
                                // The score is shown through toString, so a value of 12 appears as
                                // "12".
                                findViewById<TextView>(R.id.cv_point).text =
                                    state.data.result.results.toString()
                            }

                            // Listeners are set again on every emission, replacing the previous
                            // ones, so a click always uses the most recent result. The button is
                            // shown only in the branch where a result exists. The id and date go
                            // out as the "id" and "date" extras that the test screens read.
                            findViewById<Button>(R.id.cv_btn).setOnClickListener {
                                when (TestType.getTestType(state.data.result!!.test_format)) {
                                    TestType.RIVERMID -> {
                                        val intent =
                                            Intent(this, TestsActivity::class.java)
                                        intent.putExtra("id", state.data.result.id)
                                        intent.putExtra("date", state.data.result.date)
                                        startActivity(intent)
                                    }
                                    TestType.NIHSS -> {
                                        val intent =
                                            Intent(this, TestNihssActivity::class.java)
                                        intent.putExtra("id", state.data.result.id)
                                        intent.putExtra("date", state.data.result.date)
                                        startActivity(intent)
                                    }
                                    TestType.BARTEL -> {
                                        val intent =
                                            Intent(this, TestBartelActivity::class.java)
                                        intent.putExtra("id", state.data.result.id)
                                        intent.putExtra("date", state.data.result.date)
                                        startActivity(intent)
                                    }
                                    else -> {
                                    }
                                }
                            }

                            // Starting a test always goes through the test type picker, whatever
                            // result is shown.
                            findViewById<Button>(R.id.cv_btn_test).setOnClickListener {
                                startActivity(
                                    Intent(
                                        this,
                                        TestTypeActivity::class.java
                                    )
                                )
                            }

                        }
                    }
                }
            }
        })

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu visible in the toolbar.
        menuInflater.inflate(R.menu.menu, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.action_profile -> {
                startActivity(Intent(this, EditProfileActivity::class.java))
                true
            }
            // Logout removes both stored values before leaving. MainActivity is then started fresh
            // and finishAffinity drops this screen and those below it.
            R.id.action_exit -> {

                SharedPrefModule(this).TokenModule().deleteToken()
                SharedPrefModule(this).PhoneModule().deletePhone()

                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * These listeners do not depend on the profile data, so they are set once here; the card
     * buttons get theirs in the observer.
     */
    private fun listeners()  {
        boom(findViewById<Button>(R.id.btn_all))
        boom(findViewById<Button>(R.id.cv_btn))
        boom(findViewById<Button>(R.id.cv_btn_test))
        boom(findViewById<TextView>(R.id.tv_about))
        findViewById<Button>(R.id.btn_all).setOnClickListener {
            startActivity(Intent(this, ListResultActivity::class.java))
        }

        findViewById<TextView>(R.id.tv_about).setOnClickListener {
            startActivity(Intent(this, AboutAppActivity::class.java))
        }

    }

    /**
     * Fetching on every resume refreshes the screen after returning from profile editing or a
     * finished test. This call also produces the first data after onCreate.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getProfile()
    }

}

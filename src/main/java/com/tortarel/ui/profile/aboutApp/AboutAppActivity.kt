/*
 * Shows the about-app text in a WebView. Each onResume asks ProfileViewModel for the text. The
 * observer set up in onCreate then shows or hides a dialog, handles errors, or renders the result
 * as HTML. The observer is registered before the first onResume, so it receives the loading states
 * and the outcome in the order the view model sets them. Success data that is null or not an
 * AboutAppModel is ignored.
 */
package com.tortarel.ui.profile.aboutApp

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.tortarel.R
import com.tortarel.data.model.main.AboutAppModel
import com.tortarel.data.state.State
import com.tortarel.ui.profile.detailProfil.ProfileViewModel
import com.tortarel.utils.BaseActivity
import com.tortarel.utils.setLocale
import com.tortarel.utils.showFromUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutAppActivity : BaseActivity() {
    private val viewModel: ProfileViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_app)
        listeners()
        initViewModel()
    }

    private fun listeners() {
        val title = findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.custom_title)
        title.text = getString(R.string.about_app)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        val webview = findViewById<WebView>(R.id.wv_text)
        // JavaScript is enabled during onCreate, before any content arrives, so the HTML loaded
        // later runs with it on.
        webview.settings.javaScriptEnabled = true
    }

    private fun initViewModel() {
        viewModel.state.observe(this) { state: State ->
            when (state) {
                is State.LoadingState -> {
                    if (state.isLoading) showDialog() else hideDialog()
                }
                is State.ErrorState -> {
                    handleError(state)
                }
                is State.SuccessObjectState<*> -> {
                    if (state.data != null) {
                        if (state.data is AboutAppModel) {
                            // Title and text are joined into one HTML string. For example, title
                            // "Info" and text "<p>v</p>" give "<h3>Info</h3><p>v</p>".
                            val title = "<h3>${state.data.title}</h3>"
                            val text = state.data.text
                            val webview = findViewById<WebView>(R.id.wv_text)
                            webview.showFromUrl("$title$text")
                            setLocale(this)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen fetches and renders the text
        // again.
        viewModel.getAboutApp()
    }
}

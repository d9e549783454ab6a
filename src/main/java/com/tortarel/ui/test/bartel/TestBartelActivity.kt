/*
 * Shows the Bartel questionnaire either as a new test to fill in or as a past result, depending on
 * the "id" intent extra. init picks the matching adapter and toolbar title, subscribes to the view
 * model's state, and wires the send button; onResume then asks the view model for fresh questions
 * or for the history entry. Each state update shows or hides the loading dialog, reports an error,
 * or renders the loaded model. A BartelResultModel instead opens ResultInfoActivity and closes
 * this screen.
 */
package com.tortarel.ui.test.bartel

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortarel.R
import com.tortarel.data.model.tests.BartelQuestionModel
import com.tortarel.data.model.tests.BartelResultModel
import com.tortarel.data.model.tests.history.BartelHistoryModel
import com.tortarel.data.state.State
import com.tortarel.ui.test.result.ResultInfoActivity
import com.tortarel.utils.BaseActivity
import com.tortarel.utils.boom
import com.tortarel.utils.disable
import com.tortarel.utils.enable
import com.tortarel.utils.gone
import com.tortarel.utils.setLocale
import com.tortarel.utils.showFromUrl
import com.tortarel.utils.underline
import kotlinx.android.synthetic.main.activity_test_bartel.*
import kotlinx.android.synthetic.main.custom_toolbar_back_title.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class TestBartelActivity : BaseActivity() {

    private val viewModel: BartelViewModel by viewModel()
    /**
     * 0 means new-test mode; any other value is a history id, read in init and reused in onResume.
     */
    var id = 0
    private lateinit var adapter: BartelAdapter
    private lateinit var adapterHistory: BartelHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_bartel)

        init()
    }

    private fun init() {
        // A missing extra defaults to 0, so the screen falls back to new-test mode.
        id = intent.getIntExtra("id", 0)
        val date = intent.getStringExtra("date")

        // Only one of adapter and adapterHistory gets initialized here, so later code must use the
        // one that matches this mode.
        if (id == 0) {
            initNewRV()
            initToolbar(getString(R.string.bartel))
        } else {
            initHistoryRV()
            initToolbar(date)
        }
        initVM()
        initListeners()
    }

    private fun initNewRV() {
        btn_send.disable(R.drawable.rounded_shape_d8d8d8_18dp)
        // The adapter calls back with a boolean, and true enables the send button; a later false
        // never disables it again.
        adapter = BartelAdapter {
            if (it)
                btn_send.enable(R.drawable.rounded_shape_2d99e8_18dp)
        }
        rv_questions.layoutManager = LinearLayoutManager(this)
        rv_questions.adapter = adapter
    }

    private fun initHistoryRV() {
        adapterHistory = BartelHistoryAdapter()
        rv_questions.layoutManager = LinearLayoutManager(this)
        rv_questions.adapter = adapterHistory
        btn_send.disable(R.drawable.rounded_shape_d8d8d8_18dp)
        // In history mode the send button is disabled and hidden, so the click listener set in
        // initListeners cannot be reached.
        btn_send.gone()
    }

    private fun initVM() {
        viewModel.state.observe(this, Observer {
            // Null emissions are ignored.
            it ?: return@Observer

            when (it) {
                is State.LoadingState -> {
                    if (it.isLoading) showDialog()
                    else hideDialog()
                }
                is State.ErrorState -> handleCustomError(it.message)
                is State.SuccessObjectState<*> -> {
                    when (it.data) {
                        is BartelQuestionModel -> {
                            adapter.update(it.data)

                            tv_header.text = it.data.title
                            webViewDescription.showFromUrl(it.data.text)
                            webViewDescription.setBackgroundColor(Color.TRANSPARENT)
                            setLocale()

                            // With no source text, the whole source row is hidden; otherwise the
                            // text is underlined, and it opens the link only when a link is
                            // present.
                            if (it.data.source.isNullOrEmpty())
                                source.gone()
                            else {
                                tv_source.text = it.data.source
                                tv_source.underline()
                                if (!it.data.link.isNullOrEmpty())
                                    // The click parameter is named _, so it still refers to the
                                    // state object and its link.
                                    tv_source.setOnClickListener { _ ->
                                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.data.link)))
                                    }
                            }
                        }
                        is BartelResultModel -> {
                            // The results value is passed on as "count"; finish removes this
                            // screen from the back stack.
                            val intent = Intent(this, ResultInfoActivity::class.java)
                            intent.putExtra("count", it.data.results)
                            startActivity(intent)
                            finish()
                        }
                        is BartelHistoryModel -> {
                            adapterHistory.update(it.data.test_result_item)

                            tv_header.text = it.data.title
                            webViewDescription.showFromUrl(it.data.text)
                            webViewDescription.setBackgroundColor(Color.TRANSPARENT)
                            setLocale()
                        }
                    }
                }
            }
        })
    }

    private fun initListeners() {
        boom(btn_send)
        btn_send.setOnClickListener {
            // Sends the adapter's collected answers; the outcome comes back through the state
            // observer in initVM.
            viewModel.sendBartelTests(adapter.getAnswersResponse())
        }
    }

    private fun initToolbar(text: String?) {
        toolbar.findViewById<TextView>(R.id.custom_title).text = text

        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen reloads the questions or the history
        // entry.
        if (id == 0) viewModel.getBartelTests()
        else viewModel.getBartelHistoryTests(id)
    }
}

/*
 * Shows one test in one of two modes, chosen by the "id" extra: 0 loads a new test to answer, and
 * any other value loads a saved result for that id. onCreate wires the matching adapter and
 * registers the state observer, and onResume then asks TestsViewModel for data, so the observer is
 * in place before any state arrives. The observer shows or hides a loading dialog, handles errors
 * and renders content. When sending succeeds, the state carries a ResponseBody, which counts the
 * "yes" answers and opens ResultInfoActivity.
 */
package com.tortarel.ui.test.rivermid

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortarel.R
import com.tortarel.data.model.tests.TestsModel
import com.tortarel.data.model.tests.history.TestHistoryModel
import com.tortarel.data.state.State
import com.tortarel.ui.test.result.ResultInfoActivity
import com.tortarel.ui.test.rivermid.adapter.TestHistoryAdapter
import com.tortarel.ui.test.rivermid.adapter.TestListAdapter
import com.tortarel.utils.BaseActivity
import com.tortarel.utils.boom
import com.tortarel.utils.enable
import com.tortarel.utils.gone
import com.tortarel.utils.setLocale
import com.tortarel.utils.showFromUrl
import com.tortarel.utils.underline
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

class TestsActivity : BaseActivity() {

    /**
     * Only the adapter for the current mode is initialized; the other lateinit stays unset for the
     * whole activity.
     */
    lateinit var adapterListTests: TestListAdapter
    lateinit var adapterHistoryTests: TestHistoryAdapter
    private val viewModel: TestsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = TestsViewModel::class)
    }

    /**
     * Holds the number of questions in the loaded test, and checkSentBtn compares it with the
     * number of collected answers.
     */
    var ansCount = 0
    /**
     * 0 means a new test; otherwise it is the saved record id that onResume passes to
     * getTestDetail.
     */
    var id = 0

    // Enables the send button once every question has an answer
    private val checkSentBtn = {
        if (adapterListTests.testAnswers.test_result_item.size == ansCount) {
            // This runs only when the two sizes match. For example, with five questions the button
            // is enabled once the fifth answer is recorded. Nothing here disables it again.
            boom(findViewById<Button>(R.id.btn_test_send))
            findViewById<Button>(R.id.btn_test_send)
                .enable(R.drawable.rounded_shape_3ec68c_18dp)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tests)
        listeners()
        initViewModel()

        // The id is read after the observer is registered, but before onResume needs it to choose
        // which request to make.
        id = intent.getIntExtra("id", 0)
        val date = intent.getStringExtra("date")

        // In history mode the "date" extra must be present, because it is unwrapped with !! to
        // form the toolbar title.
        if (id == 0) {
            initRV()
            initToolbar(getString(R.string.rivermid))
        } else {
            initOldRV()
            initToolbar(date!!)
        }
    }

    private fun listeners() {
        findViewById<Button>(R.id.btn_test_send).setOnClickListener {
            // Sends the answers the adapter has collected. The server reply comes back as a
            // ResponseBody success state in initViewModel.
            viewModel.sendTests(adapterListTests.testAnswers)
        }
    }

    private fun initRV() {
        adapterListTests = TestListAdapter(checkSentBtn)
        findViewById<RecyclerView>(R.id.rv_tests).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_tests).adapter = adapterListTests
    }

    private fun initOldRV() {
        adapterHistoryTests = TestHistoryAdapter()
        findViewById<RecyclerView>(R.id.rv_tests).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_tests).adapter = adapterHistoryTests
        // History results are read-only, so the send button is hidden.
        findViewById<Button>(R.id.btn_test_send).gone()
    }

    private fun initToolbar(title: String) {

        findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.custom_title).text = title
        // Routing through onBackPressed makes the toolbar arrow behave exactly like the system
        // back action.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun initViewModel() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is State.LoadingState -> {
                    if (state.isLoading) showDialog() else hideDialog()
                }

                is State.ErrorState -> {
                    handleError(state)
                }

                is State.SuccessObjectState<*> -> {

                    when (state.data) {
                        is TestsModel -> {
                            val data = state.data

                            findViewById<TextView>(R.id.tv_title).text = data.title
                            findViewById<WebView>(R.id.tv_description).showFromUrl(data.text)
                            // A transparent background lets the layout behind the description show
                            // through.
                            findViewById<WebView>(R.id.tv_description).setBackgroundColor(Color.TRANSPARENT)
                            setLocale()

                            // ansCount is set before the adapter is filled, so checkSentBtn
                            // compares against the new test's question count.
                            ansCount = data.test_item.size

                            adapterListTests.update(
                                data.test_item,
                                data.id
                            )

                            // When there is no source, the t_source view is hidden. Otherwise
                            // tv_source shows it underlined, and it becomes clickable only if a
                            // link is also present.
                            if (data.source.isNullOrEmpty()) {
                                findViewById<TextView>(R.id.t_source).gone()
                            } else {
                                findViewById<TextView>(R.id.tv_source).text =
                                    data.source
                                findViewById<TextView>(R.id.tv_source).underline()
                                if (!data.link.isNullOrEmpty()) {
                                    findViewById<TextView>(R.id.tv_source).setOnClickListener {
                                        // Opens the link in any app that handles ACTION_VIEW for
                                        // that URI.
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(data.link)
                                            )
                                        )
                                    }
                                }
                            }

                        }
                        is ResponseBody -> {
                            val intent = Intent(this, ResultInfoActivity::class.java)
                            // Counts the answers marked is_yes. For example, answers of yes, no
                            // and yes give a count of 2, which is passed on as "count".
                            var i = 0
                            adapterListTests.testAnswers.test_result_item.forEach {
                                if (it.is_yes) i++
                            }
                            intent.putExtra("count", i)
                            startActivity(intent)

                        }
                        is TestHistoryModel -> {
                            val data = state.data
                            findViewById<TextView>(R.id.tv_title).text = data.title
                            findViewById<WebView>(R.id.tv_description).showFromUrl(data.text)
                            findViewById<WebView>(R.id.tv_description).setBackgroundColor(Color.TRANSPARENT)
                            setLocale()

                            // Fills the history adapter with the saved result items. No answer
                            // counting or send logic applies in this mode.
                            adapterHistoryTests.update(state.data.test_result_item)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Data is requested again on every resume, so coming back from the opened link reloads the
        // content and refills the adapter.
        if (id == 0) viewModel.getTests() else viewModel.getTestDetail(id)
    }
}

/*
 * Shows the saved test results in a two-column grid and opens the matching test screen when a
 * result is tapped. onCreate sets the layout, then sets up the toolbar, the adapter and the state
 * observer in that order. The adapter is created before the observer is attached, so a success
 * state always finds it ready. Results are requested again on every resume, and each state the
 * view model sends either toggles the loading dialog, reports an error or replaces the grid
 * contents.
 */
package com.tortarel.ui.profile.results

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.tortarel.R
import com.tortarel.data.model.tests.TestsResultModel
import com.tortarel.data.state.State
import com.tortarel.ui.test.TestType
import com.tortarel.ui.test.bartel.TestBartelActivity
import com.tortarel.ui.test.nihss.TestNihssActivity
import com.tortarel.ui.test.rivermid.TestsActivity
import com.tortarel.ui.test.rivermid.TestsViewModel
import com.tortarel.utils.BaseActivity

import kotlinx.android.synthetic.main.activity_list_result.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ListResultActivity : BaseActivity() {
    private val viewModel: TestsViewModel by viewModel()
    private lateinit var adapterTests: TestsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_result)

        initToolbar()
        initRV()
        initViewModel()
    }

    private fun initToolbar() {
        toolbar.findViewById<TextView>(R.id.custom_title).text = getString(R.string.test_results)
        toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initRV() {
        adapterTests = TestsAdapter {
            clickItem(it)
        }
        rv_list_result.layoutManager = GridLayoutManager(this, 2)
        rv_list_result.adapter = adapterTests
    }

    /**
     * Routes by the test format. Each branch sends the same "id" and "date" extras and differs
     * only in the screen it opens.
     */
    private fun clickItem(it: TestsResultModel) {
        when (TestType.getTestType(it.testFormat)) {
            TestType.RIVERMID -> {
                startActivity(Intent(this, TestsActivity::class.java).apply {
                    putExtra("id", it.id)
                    putExtra("date", it.date)
                })
            }
            TestType.NIHSS -> {
                startActivity(Intent(this, TestNihssActivity::class.java).apply {
                    putExtra("id", it.id)
                    putExtra("date", it.date)
                })
            }
            TestType.BARTEL -> {
                startActivity(Intent(this, TestBartelActivity::class.java).apply {
                    putExtra("id", it.id)
                    putExtra("date", it.date)
                })
            }
        }
    }

    private fun initViewModel() {
        viewModel.state.observe(this, Observer {
            when (it) {
                is State.LoadingState -> {
                    when (it.isLoading) {
                        true -> {
                            showDialog()
                        }
                        false -> hideDialog()
                    }
                }
                is State.ErrorState -> {
                    handleError(it)
                }
                is State.SuccessListState<*> -> {
                    // The list is cast only if every element is a result model. A list holding any
                    // other type is ignored and the grid keeps its old contents. An empty list
                    // passes the check and clears the grid.
                    if (it.data.all { m -> m is TestsResultModel })
                        adapterTests.update(it.data as ArrayList<TestsResultModel>)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This runs each time the screen returns to the foreground, such as after a test screen
        // opened from here is closed, so the list is fetched again each time.
        viewModel.getTestsResult()
    }
}

/*
 * Runs the NIHSS test screen in one of two modes, chosen by the "id" extra: 0 loads a blank
 * questionnaire to fill in and send, and any other value shows a saved result read-only. Startup
 * wires the list adapter first, then the state observer, listeners and the request, so the
 * observer has an adapter to fill when data arrives. Text fields feed name and birth date into the
 * view model, the view model's allow flag drives the send button, and every server reply comes
 * back through one state stream dispatched by data type. A sent test ends in the result screen.
 */
package com.tortarel.ui.test.nihss

import android.content.Intent
import android.graphics.Color
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortarel.R
import com.tortarel.data.model.tests.NihssAnswerModel
import com.tortarel.data.model.tests.NihssDetailAnswerModel
import com.tortarel.data.model.tests.NihssQuestionModel
import com.tortarel.data.model.tests.NihssResultModel
import com.tortarel.data.model.tests.history.NihssHistoryModel
import com.tortarel.data.state.State
import com.tortarel.databinding.ActivityTestNihssBinding
import com.tortarel.ui.test.nihss.adapter.NihssAdapter
import com.tortarel.ui.test.nihss.adapter.NihssHistoryAdapter
import com.tortarel.ui.test.result.ResultInfoActivity
import com.tortarel.utils.BaseActivity
import com.tortarel.utils.afterTxtChanged
import com.tortarel.utils.boom
import com.tortarel.utils.dateTime.DateTimeParser
import com.tortarel.utils.dateTime.DateTimePattern
import com.tortarel.utils.disable
import com.tortarel.utils.enable
import com.tortarel.utils.gone
import com.tortarel.utils.hideKeyboard
import com.tortarel.utils.setLocale
import com.tortarel.utils.showFromUrl
import com.tortarel.utils.underline
import com.tortarel.utils.visible
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import java.lang.reflect.Method
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Mode is decided once in init from the intent and stored in id and date, which later calls read
 * again instead of re-reading the intent.
 */
class TestNihssActivity : BaseActivity() {
    private val viewModel: NihssViewModel by viewModel()
    lateinit var binding: ActivityTestNihssBinding
    lateinit var nihssAdapter: NihssAdapter
    lateinit var nihssHistoryAdapter: NihssHistoryAdapter
    /**
     * Set when the questionnaire arrives; its id goes into the sent answers, and 0 is sent if the
     * reply never came.
     */
    var question: NihssQuestionModel? = null
    var id: Int = 0
    var date: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestNihssBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // A missing "id" extra falls back to 0, which selects the blank-test mode everywhere
        // below.
        id = intent.getIntExtra("id", 0)
        date = intent.getStringExtra("date")
        // Must run before initVM so the lateinit adapter for the current mode exists before any
        // success state is observed.
        setUpRecyclerView(id, date)
        initVM()
        initListeners()
        initRequests()
        subscribeObservers()
    }

    /**
     * Runs only after a questionnaire or history reply, so placeholder texts and the card appear
     * together with the loaded content; the toolbar title is set again here by the same id rule as
     * setUpRecyclerView.
     */
    private fun initUI() {
        if (id != 0) {
            initToolbar(date)
        } else initToolbar(this.getString(R.string.nihss))
        binding.tvCardTitle.text = this.getString(R.string.Before_test_begins)
        binding.tvCardDescription.text = this.getString(R.string.Nihss_test_description)
        binding.edtName.hint = this.getString(R.string.Fullname)
        binding.edtDate.hint = this.getString(R.string.birthday_required)
        binding.btnSend.text = this.getString(R.string.send)
        binding.cardView.visible()
        binding.source.text = this.getString(R.string.item_source)
    }

    private fun initRequests() {
        if (id == 0) {
            viewModel.getNihssTests()
        } else {
            viewModel.getNihssHistoryTests(id)
        }
    }

    private fun subscribeObservers() {
        // Button state is driven only by this flag, so whatever the view model derives from
        // answers, name and date decides when sending is allowed.
        viewModel.isAllowBtnClick.observe(this) { isAllow ->
            enableButton(binding.btnSend, isAllow)
        }
    }

    private fun setUpRecyclerView(id: Int, date: String?) {

        if (id == 0) {
            initNewRv()
            initToolbar(this.getString(R.string.nihss))
        } else {
            initHistoryRv()
            initToolbar(date)
        }
    }

    private fun initNewRv() {
        // Starts disabled with the grey shape until the view model reports that sending is
        // allowed.
        enableButton(binding.btnSend, false)
        binding.btnSend.disable(R.drawable.rounded_shape_d8d8d8_18dp)
        nihssAdapter =
            NihssAdapter(function = { allAnswered ->
                if (allAnswered) {
                    viewModel.allAnswersChecked.value = allAnswered
                }
            })
        binding.rvQuestions.apply {
            layoutManager = LinearLayoutManager(this@TestNihssActivity)
            adapter = nihssAdapter
        }
    }

    private fun initListeners() {
        with(binding.btnSend) {
            boom(this)
            setOnClickListener {
                // The adapter used here is only created in blank-test mode; in history mode the
                // button is hidden by initHistoryRv.
                val answers = nihssAdapter.getAnswers()
                // The birth date is converted from the dotted pattern shown in the field to the
                // pattern used for requests, the reverse of the history branch's conversion;
                // dateOfBirth must be non-null here or the !! throws.
                val testRequestModel = NihssAnswerModel(
                    question?.id ?: 0, answers as ArrayList<NihssDetailAnswerModel>,
                    viewModel.fullName.value ?: "",
                    DateTimeParser.formatDateTime(
                        viewModel.dateOfBirth.value!!,
                        DateTimePattern.dd_MM_yyy_with_dots,
                        DateTimePattern.YYYY_MM_DD
                    )
                )
                viewModel.sendNihssTests(testRequestModel)
            }
        }
        DateChangeObject().putDateDialog()
        // Text set by the date picker also passes through this listener, so picking a date updates
        // dateOfBirth without any typing.
        binding.edtDate.afterTxtChanged { viewModel.dateOfBirth.value = it }
        binding.edtName.afterTxtChanged { viewModel.fullName.value = it }
    }


    private fun initToolbar(text: String?) {
        binding.inclToolbar.customTitle.text = text
        binding.inclToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }


    private fun initVM() {
        // Every state change first reapplies the locale, and the success branch reapplies it again
        // after loading, before initUI reads localized strings.
        viewModel.state.observe(this, object : Observer<State> {
            override fun onChanged(state: State?) {
                setLocale(this@TestNihssActivity)
                if (state is State.LoadingState) {
                    if (state.isLoading) showDialog() else hideDialog()
                } else if (state is State.ErrorState) {
                    this@TestNihssActivity.handleCustomError(state.message)
                } else if (state is State.SuccessObjectState<*>) {
                    // Dispatches on the payload type: a questionnaire fills the form, a result
                    // opens the result screen, a history entry fills the read-only view; other
                    // types are ignored.
                    when (val data = state.data) {
                        is NihssQuestionModel -> {
                            nihssAdapter.update(data)
                            question = data
                            binding.webViewDescription.showFromUrl(data.text)
                            // A transparent background lets the card colour show behind the web view.
                            binding.webViewDescription.setBackgroundColor(Color.TRANSPARENT)
                            setLocale(this@TestNihssActivity)
                            initUI()
                            binding.tvHeader.text = data.title
                            // The source row is shown only for a non-empty source, and it is made
                            // clickable only when the link is also non-empty; the link opens
                            // through an ACTION_VIEW intent.
                            if (!data.source.isNullOrEmpty()) {
                                binding.source.visible()
                                findViewById<TextView>(R.id.tv_source).text = data.source
                                findViewById<TextView>(R.id.tv_source).underline()
                                data.link?.let {
                                    if (it.isNotEmpty()) {
                                        findViewById<TextView>(R.id.tv_source).setOnClickListener { _ ->
                                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                                        }
                                    }
                                }
                            }
                        }
                        is NihssResultModel -> {
                            // Passes data.results as the "count" extra, then finishes so back
                            // navigation does not return to the sent form.
                            Intent(
                                this@TestNihssActivity,
                                ResultInfoActivity::class.java
                            ).apply { putExtra("count", data.results) }.also { startActivity(it) }
                            finish()
                        }

                        is NihssHistoryModel -> {
                            nihssHistoryAdapter.update(data.testResultItem)
                            binding.webViewDescription.showFromUrl(data.text)
                            binding.webViewDescription.setBackgroundColor(Color.TRANSPARENT)
                            setLocale(this@TestNihssActivity)
                            initUI()
                            binding.tvHeader.text = data.title
                            // The stored patient is shown but locked: the name loses focusability
                            // and the date field is disabled, so the picker cannot open.
                            binding.edtName.setText(data.patientInfo.full_name)
                            binding.edtName.isFocusable = false
                            // Converts the stored year-month-day date to the dotted pattern used
                            // by the editable form.
                            binding.edtDate.setText(
                                DateTimeParser.formatDateTime(
                                    data.patientInfo.birth_date,
                                    DateTimePattern.YYYY_MM_DD,
                                    DateTimePattern.dd_MM_yyy_with_dots
                                )
                            )
                            binding.edtDate.isEnabled = false
                        }
                    }
                }
            }
        })
    }

    private fun initHistoryRv() {
        nihssHistoryAdapter = NihssHistoryAdapter()
        binding.rvQuestions.apply {
            layoutManager = LinearLayoutManager(this@TestNihssActivity)
            adapter = nihssHistoryAdapter
        }
        enableButton(binding.btnSend, false)
        // History mode hides the send button entirely, besides disabling it.
        binding.btnSend.gone()
    }

    /**
     * The enabled and disabled looks differ only in the background drawable passed to the enable
     * and disable helpers.
     */
    private fun enableButton(btn: Button, isEnabled: Boolean) {
        if (isEnabled) {
            btn.enable(R.drawable.rounded_shape_2d99e8_18dp)
        } else {
            btn.disable(R.drawable.rounded_shape_d8d8d8_18dp)
        }
    }

    inner class DateChangeObject {
        @Suppress("DEPRECATION")
        internal fun putDateDialog() {
            // The date field is filled only by the spinner dialog, so its soft keyboard is
            // suppressed and a click hides any open keyboard before the dialog appears.
            disableSoftInputFromAppearing()
            binding.edtDate.setOnClickListener {
                hideKeyboard(this@TestNihssActivity)
                reviewDateTitle()
            }
        }

        @Suppress("DEPRECATION")
        private fun disableSoftInputFromAppearing() {
            // From API 21 the public setter is used; older versions take the reflective path
            // below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.edtDate.showSoftInputOnFocus = false
            } else {
                // Before API 21 the setter is hidden, so it is invoked via reflection
                try {
                    val method: Method = EditText::class.java.getMethod(
                        "setShowSoftInputOnFocus",
                        Boolean::class.javaPrimitiveType
                    )
                    method.isAccessible = true
                    method.invoke(binding.edtDate, false)
                } catch (ignored: Exception) {
                }
            }
        }

        fun reviewDateTitle() {
            // One calendar starts at the current date and supplies both the default and the
            // maximum date, so future birth dates cannot be picked.
            val calendarInstance = Calendar.getInstance()
            val dateDialog =
                SpinnerDatePickerDialogBuilder()
                    .context(this@TestNihssActivity)
                    .spinnerTheme(R.style.ThemeOverlay_AppCompat_Dialog)
                    .dialogTheme(R.style.ThemeOverlay_AppCompat_Dialog)
                    .callback { _, selectedYear, selectedMonth, selectedDate ->
                        calendarInstance.clear()
                        // Clearing first drops the current time fields so only the picked day
                        // remains; months are 0-based, so year 1980, month 2, day 5 becomes
                        // "05.03.1980" below.
                        calendarInstance.set(selectedYear, selectedMonth, selectedDate)
                        val formatter = SimpleDateFormat("dd.MM.yyyy")
                        val formattedDate = formatter.format(calendarInstance.time)
                        binding.edtDate.setText(formattedDate)
                    }
                    .showTitle(true).showDaySpinner(true)
                    .defaultDate(
                        calendarInstance.get(Calendar.YEAR),
                        calendarInstance.get(Calendar.MONTH),
                        calendarInstance.get(Calendar.DATE)
                    )
                    .maxDate(
                        calendarInstance.get(Calendar.YEAR),
                        calendarInstance.get(Calendar.MONTH),
                        calendarInstance.get(Calendar.DATE)
                    )
                    .minDate(1900, 0, 1)
                    .build()
            dateDialog.show()
        }
    }

}

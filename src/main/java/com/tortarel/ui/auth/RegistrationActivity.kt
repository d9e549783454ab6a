/*
 * Shows a form for the user's name, surname, sex and birth date and sends it to
 * ProfileViewModel.updateProfile when saved. The activity reacts to the view model's state:
 * loading toggles a dialog, a ProfileModel result fills the form, and NoItemState marks the
 * profile complete in shared preferences and then calls nextStep. Sex is picked from a
 * RecyclerView list whose callback stores the value the save button sends. Each text change reruns
 * validation, so saving is enabled only while all four fields are non-empty. Subclasses can
 * override nextStep and setToolbar.
 */
package com.tortarel.ui.auth

import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortarel.R
import com.tortarel.data.model.profile.ProfileModel
import com.tortarel.data.model.profile.User
import com.tortarel.data.state.State
import com.tortarel.ui.profile.detailProfil.ProfileViewModel
import com.tortarel.ui.test.rivermid.TestsActivity
import com.tortarel.utils.BaseActivity
import com.tortarel.utils.SharedPrefModule
import com.tortarel.utils.afterTxtChanged
import com.tortarel.utils.boom
import com.tortarel.utils.formatToView
import com.tortarel.utils.gone
import com.tortarel.utils.hideKeyboard
import com.tortarel.utils.visible
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import kotlinx.android.synthetic.main.activity_registration.*
import org.koin.androidx.viewmodel.ext.android.viewModel

open class RegistrationActivity : BaseActivity() {

    internal val viewModel: ProfileViewModel by viewModel()

    /**
     * Holds the value sent on save, not the displayed title. It stays empty until a list row is
     * picked or a loaded profile fills it.
     */
    private var sex: String = ""

    /**
     * Passed to SexAdapter as the row callback. Position 0 maps to "male" and any other position
     * to "female". Setting edt_sex text fires its afterTxtChanged listener, which reruns
     * validation.
     */
    private val setSex: (sexTitle: String, sexPos: Int) -> Unit = { sexTitle, sexPos ->

        val sexValue = if (sexPos == 0) "male" else "female"

        edt_sex.setText(sexTitle)
        sex = sexValue

        gone(rv_sex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)

        init()
    }

    /**
     * setData runs first so the phone and toolbar are ready. initEvents runs before initViewModel,
     * so text that addEdits later sets passes through the listeners and updates the save button.
     */
    private fun init() {
        setData()
        initRV()
        initEvents()
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.state.observe(this, Observer {
            when(it) {
                is State.LoadingState -> {
                    when {
                        it.isLoading -> showDialog()
                        else -> hideDialog()
                    }
                }

                is State.ErrorState -> handleError(it)
                is State.SuccessObjectState<*> -> {
                    val data = it.data
                    if ( data is ProfileModel) {
                        addEdits(data)
                    }
                }
                is State.NoItemState -> {
                    // The completion flag is written before nextStep, so it is stored even though
                    // this activity is then finished.
                    SharedPrefModule(this).ProfileModule().setComplete(true)
                    nextStep()
                }

            }
        })
    }

    /**
     * finishAffinity also finishes the activities below this one in the task, so Back from
     * TestsActivity does not return to this form.
     */
    open fun nextStep(){
        startActivity(Intent(this, TestsActivity::class.java))
        finishAffinity()
    }

    private fun addEdits(data: ProfileModel) {
        val profile = data.user
        edt_name.setText(profile.name)
        edt_surname.setText(profile.surname)

        val sexList = resources.getStringArray(R.array.sex_array)
        // A string template is used, so a null gender becomes the text "null". The visible title
        // is the first array entry only for exactly "male" and the second entry otherwise.
        this@RegistrationActivity.sex = "${profile.gender}"
        edt_sex.setText(if (profile.gender == "male") sexList[0] else sexList[1])
        edt_date.setText(profile.birth)
    }

    private fun initRV() {
        rv_sex.layoutManager = LinearLayoutManager(this)
        val adapter = SexAdapter(setSex)
        val listSex = resources.getStringArray(R.array.sex_array)
        adapter.update(listSex)
        rv_sex.adapter = adapter
    }

    private fun initEvents() {
        // The phone field is only a display for the number read from preferences, so tapping it
        // just collapses the sex list and hides the keyboard.
        edt_phone.setOnClickListener {
            checkSex()
            hideKeyboard(this)
        }

        edt_surname.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            focusChange(v, hasFocus)
        }
        edt_surname.afterTxtChanged {
            txtChanged(it, tv_surname)
        }

        edt_name.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            focusChange(v, hasFocus)
        }
        edt_name.afterTxtChanged {
            txtChanged(it, tv_name)
        }

        // Opening the list also shows the tv_sex label. checkSex hides that label again only while
        // no sex has been chosen.
        edt_sex.setOnClickListener {

            hideKeyboard(this)
            visible(rv_sex)
            visible(tv_sex)
        }

        edt_sex.afterTxtChanged {txtChanged(it, tv_sex)}

        DateChangeObject().putDateDialog()
        edt_date.afterTxtChanged{txtChanged(it, tv_date)}

        parent_lay.setOnClickListener {
            checkSex()
        }

        ic_back.setOnClickListener { finish() }

        boom(arrayOf(btn_save))

        // The button is enabled only when edt_sex is non-empty. That text is set together with
        // sex, so sex is filled by the time this runs.
        btn_save.setOnClickListener {
            val gender = sex
            val birth = edt_date.text.toString()
            val name = edt_name.text.toString()
            val surname = edt_surname.text.toString()
            val user = User(gender, birth, name, surname)
            viewModel.updateProfile(user)
        }

    }

    private fun checkSex() {
        if (edt_sex.text.isEmpty()) gone(tv_sex)
        gone(rv_sex)
    }

    /**
     * Empty text disables the button straight away without checking the other fields. Non-empty
     * text runs the full check, because the other fields may still be empty.
     */
    private fun txtChanged(text: String, tv: TextView) {
        if (text.isEmpty()){
            btn_save.isEnabled = false
            btn_save.setBackgroundResource(R.drawable.rounded_shape_d8d8d8_18dp)
            gone(tv)
        }else {
            visible(tv)
            checkValidation()
        }
    }

    private fun checkValidation(){
        // Any single empty field, checked in this order, disables the button and stops the check
        // early.
        val listEts = arrayOf(edt_surname, edt_name, edt_sex, edt_date)

        for (et in listEts)
            if (et.text.isEmpty()) {
                btn_save.isEnabled = false
                btn_save.setBackgroundResource(R.drawable.rounded_shape_d8d8d8_18dp)
                return
            }

        btn_save.isEnabled = true
        btn_save.setBackgroundResource(R.drawable.rounded_shape_3ec68c_18dp)
    }

    /**
     * Moving focus between the name fields also collapses the sex list.
     */
    private fun focusChange(v: View, hasFocus: Boolean) {
        checkSex()
        when {
            hasFocus -> {
                v.setBackgroundResource(R.drawable.rounded_shape_ffffff_18dp_green_stroke)
            }
            else -> {
                v.setBackgroundResource(R.drawable.rounded_shape_ffffff_18dp)
            }
        }
    }

    private fun setData() {
        val prefModule = SharedPrefModule(this)
        edt_phone.setText(formatToView(prefModule.PhoneModule().phone))
        setToolbar()
    }

    open fun setToolbar(){

    }

    inner class DateChangeObject{
        internal fun putDateDialog(){
            disableSoftInputFromAppearing()
            edt_date.setOnClickListener {

                hideKeyboard(this@RegistrationActivity)
                reviewDateTitle()
            }
        }

        /**
         * From API 21 the showSoftInputOnFocus property is set directly. Older versions use
         * reflection, and any exception there is ignored, which leaves the default keyboard
         * behaviour.
         */
        private fun disableSoftInputFromAppearing(){ //disabling keyboard
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
                edt_date.showSoftInputOnFocus = false
            }else{
                try {
                    val method =
                        EditText::class.java.getMethod("setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType)
                    method.isAccessible =true
                    method.invoke(edt_date, false)
                }catch (e:Exception){

                }
            }
        }

        fun reviewDateTitle(){
            // This one instance supplies today's date as both the default and the maximum. It is
            // then cleared and reused inside the callback.
            val calendar = Calendar.getInstance()
            SpinnerDatePickerDialogBuilder()
                .context(this@RegistrationActivity)
                .spinnerTheme(R.style.ThemeOverlay_AppCompat_Dialog)
                .dialogTheme(R.style.ThemeOverlay_AppCompat_Dialog)
                .callback { _, year, monthOfYear, dayOfMonth ->
                    calendar.clear()
                    // Months are zero-based here, as minDate(1900, 0, 1) also shows. For example,
                    // 1990, 4, 7 is formatted as "07.05.1990".
                    calendar.set(year, monthOfYear, dayOfMonth)
                    val format = SimpleDateFormat("dd.MM.yyyy")
                    edt_date.setText(format.format(calendar.time))
                }
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                .maxDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                .minDate(1900, 0, 1)
                .build()
                .show()
        }
    }
}

/*
 * Verifies a phone number by SMS. The country code and number come from the intent and are sent to
 * Firebase as a verification request, and the user types the code they receive. Once Firebase
 * sign-in succeeds, either from the typed code or from automatic verification, the view model
 * makes the backend auth call with the phone. Its AuthModel result is saved to shared preferences
 * and decides which screen opens next. A 60-second countdown keeps the resend button unclickable,
 * and each resend restarts both the request and the timer.
 */
package com.tortarel.ui.auth

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.tortarel.R
import com.tortarel.data.model.auth.AuthModel
import com.tortarel.data.state.State
import com.tortarel.ui.test.TestTypeActivity
import com.tortarel.utils.BaseActivity
import com.tortarel.utils.CODE
import com.tortarel.utils.NUMBER
import com.tortarel.utils.SharedPrefModule
import com.tortarel.utils.afterTxtChanged
import com.tortarel.utils.boom
import com.tortarel.utils.fbformat
import com.tortarel.utils.toast
import kotlinx.android.synthetic.main.activity_code_check.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

open class CodeCheckActivity : BaseActivity(){
    private val viewModel:AuthViewModel by viewModel()
    /**
     * Stays null until onCodeSent delivers an id, so pressing the check button before then does
     * nothing.
     */
    var verificationId:String? = null
    private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? =null
    private var phone = ""
    private var isCodeSent = false
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_code_check)
        init()
    }

    /**
     * setPhone must run first because requestOTP sends the phone field to Firebase, and the later
     * getAuth call also reads it.
     */
    private fun init(){
        setPhone()
        initListeners()
        requestOTP()
        timerStart()
        initViewModel()
    }

    private fun initViewModel(){
        viewModel.state.observe(this, Observer {
            when(it){
                is State.LoadingState ->{
                    if (it.isLoading) showDialog() else hideDialog()
                }
                is State.ErrorState ->{
                    handleError(it)
                }
                is State.SuccessObjectState<*> -> {
                    val response = it.data
                    when(response){
                        is AuthModel ->{
                            // The token, phone and profile flag are saved before navigating, so
                            // the next screen can read them from preferences.
                            val sharedPrefModule = SharedPrefModule(this)
                            sharedPrefModule.TokenModule().setToken(response.token)
                            sharedPrefModule.PhoneModule().setPhone(phone)
                            val isProfileComplete = response.is_profile_completed
                            sharedPrefModule.ProfileModule().setComplete(isProfileComplete)
                            nextStep(isProfileComplete)
                        }
                    }
                }
            }
        })
    }

    /**
     * A complete profile opens the test screen and clears the whole task with finishAffinity. An
     * incomplete one opens registration and leaves this screen on the back stack.
     */
    open fun nextStep(profile:Boolean){
        if (profile){
            startActivity(Intent(this,TestTypeActivity::class.java))
            finishAffinity()
        }else{
            startActivity(Intent(this,RegistrationActivity::class.java))
        }
    }

    private fun initListeners(){
        arrayOf<View>(btn_check, reSend).boom()
        ic_back.setOnClickListener { finish() }
        tv_info.setOnClickListener { finish() }
        // The grey background marks the button as disabled until the new timer's onFinish restores
        // the green one.
        reSend.setOnClickListener {
            reSend.setBackgroundResource(R.drawable.rounded_shape_d8d8d8_18dp
            )
            requestOTP()
            timerStart()
        }
        edt_code.afterTxtChanged {
            if (it.isNotEmpty()){
                edt_code.setBackgroundResource(R.drawable.rounded_shape_ffffff_18dp_green_stroke)
            }else{
                edt_code.setBackgroundResource(R.drawable.rounded_shape_ffffff_18dp)
            }
        }
        btn_check.setOnClickListener {
            // A credential needs both the typed code and the id from onCodeSent. If either is
            // missing, the click is silently ignored.
            if (edt_code.text.isNotEmpty() && verificationId != null){
                val credential = PhoneAuthProvider.getCredential(verificationId!!, edt_code.text.toString())
                signIn(credential)
            }
        }
    }


    private fun timerStart(){
        reSend.isClickable = false
        countDownTimer = object: CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // On the first tick about 60000 ms remain, giving 60 s, so m=1 and s=0 and the
                // text reads "01:00". At 59500 ms it is 59 s, so m=0 and s=59 and the text reads
                // "00:59".
                val seconds : Int = (millisUntilFinished / 1000).toInt()
                val m = seconds /60
                val s = seconds % 60
                // The leading "0" makes the text mm:ss only while the minutes stay a single digit,
                // which holds for this 60-second timer.
                timer.text = "0" + String.format("%d:%02d", m, s)
            }
            override fun onFinish() {
                timer.text = ""
                reSend.isClickable = true
                reSend.setBackgroundResource(R.drawable.rounded_shape_3ec68c_18dp)

            }
        }
        countDownTimer!!.start()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun requestOTP(){
        callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks(){
            // Called when Firebase verifies the number without the user typing a code, so sign-in
            // starts directly and skips the check button.
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                signIn(phoneAuthCredential)
            }
            override fun onVerificationFailed(e: FirebaseException) {
                Log.e("Firebase verification", "onVerificationFailed "+ e.message)
                handleCustomError("")
            }
            // The id received here is later paired with the typed code in getCredential.
            override fun onCodeSent(s: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
                super.onCodeSent(s, forceResendingToken)
                Log.e("code", s)
                isCodeSent = true
                verificationId = s
            }
        }
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phone, // Phone number to verify
            60, // Timeout duration
            TimeUnit.SECONDS, // Unit of timeout
            this, // Activity (for callback binding)
            callbacks!!
        )
    }

    /**
     * Firebase sign-in only confirms the code. On success the backend auth request goes out with
     * the formatted phone, and its outcome reaches the observer set up in initViewModel.
     */
    private fun signIn(credential: PhoneAuthCredential){
        val auth: FirebaseAuth = FirebaseAuth.getInstance()
        auth.signInWithCredential(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Shows the code in the field, which matters when verification completed
                // automatically and the user typed nothing.
                edt_code.setText(credential.smsCode)
                edt_code.setBackgroundResource(R.drawable.rounded_shape_ffffff_18dp_green_stroke)
                viewModel.getAuth(phone)
            } else {
                toast(getString(R.string.check_correct_code))
            }
        }
    }

    private fun setPhone(){
        // A missing extra becomes an empty string, so the phone can end up as just "+".
        val code = intent.getStringExtra(CODE) ?: ""
        val finalPhone = intent.getStringExtra(NUMBER) ?: ""
        val text = "<font color=#3A566B>" +
                resources.getString(R.string.sms) +
                "<br> +$code $finalPhone" +
                " </font>" +
                "<br><font color=#2D99E8> " +
                resources.getString(R.string.notTruePhone) +
                "</font>"
        tv_info.text = Html.fromHtml(text)
        // Unlike the displayed text, this joins "+" to the code and the fbformat result with no
        // space, and this is the form sent to Firebase and getAuth.
        phone = "+"+code+finalPhone.fbformat()
        Log.e("phone",phone)
    }
}

/*
 * Collects a country code and phone number, and once the number field holds exactly 14 characters,
 * opens CodeCheckActivity with both values as extras. The text watcher keeps numIsFull in step
 * with the field and recolours its border, and the next button reads that flag. nextStep is open,
 * so a subclass can replace where the next button leads.
 */
package com.tortarel.ui.auth

import android.content.Intent
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import com.tortarel.R
import com.tortarel.utils.BaseActivity
import com.tortarel.utils.CODE
import com.tortarel.utils.NUMBER
import com.tortarel.utils.afterTxtChanged
import com.tortarel.utils.boom
import com.tortarel.utils.hideKeyboard
import com.tortarel.utils.toast
import kotlinx.android.synthetic.main.activity_auth.*

open class AuthActivity : BaseActivity() {


    // Written only by the phone_number text watcher, so it stays false until the user types, and a
    // fresh screen rejects the next button.
    private var numIsFull = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        init()
    }

    private fun init() {
        correctCcp()
        initListeners()
    }

    private fun initListeners() {
        boom(btn_next)
        btn_next.setOnClickListener {
            if (numIsFull) {
                nextStep()
            } else {
                toast(getString(R.string.numNotFull))
            }
        }

        phone_number.afterTxtChanged {
            // 14 characters is a fully entered masked number
            if (phone_number.text?.length == 14) {
                numIsFull = true
                // A length of 13 or 15, for example, falls to the else branch, which clears the
                // flag and restores the silver border.
                phone_layout.setBackgroundResource(R.drawable.rounded_shape_ffffff_18dp_green_stroke)
            } else {
                numIsFull = false
                phone_layout.setBackgroundResource(R.drawable.rounded_shape_ffffff_18dp_silver_stroke)
            }
        }

        ic_back.setOnClickListener {
            finish()
        }

        // Tapping the background dismisses the soft keyboard.
        parent_lay.setOnClickListener { hideKeyboard(it) }
    }

    open fun nextStep() {
        val intent = Intent(this@AuthActivity, CodeCheckActivity::class.java)
        // The country code from the picker travels separately from the number, which is sent as
        // the field's displayed text.
        intent.putExtra(CODE, ccp.selectedCountryCode.toString())
        intent.putExtra(NUMBER, phone_number.text.toString())
        startActivity(intent)
    }

    private fun correctCcp() {
        ccp.setTypeFace(ResourcesCompat.getFont(this, R.font.opensans_bold))
    }

}

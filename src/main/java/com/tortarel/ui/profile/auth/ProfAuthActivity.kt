/*
 * Swaps the next step of the shared phone-login screen for the profile flow. After entry it opens
 * ProfCodeCheckActivity and passes the picked country code and the typed number as extras under
 * CODE and NUMBER.
 */
package com.tortarel.ui.profile.auth

import android.content.Intent
import com.hbb20.CountryCodePicker
import com.tortarel.R
import com.tortarel.ui.auth.AuthActivity
import com.tortarel.utils.CODE
import com.tortarel.utils.NUMBER
import com.santalu.maskedittext.MaskEditText

class ProfAuthActivity : AuthActivity() {
    override fun nextStep() {
        val intent = Intent(this, ProfCodeCheckActivity::class.java)
        intent.putExtra(CODE, findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCode.toString())
        intent.putExtra(NUMBER, findViewById<MaskEditText>(R.id.phone_number).text.toString())
        startActivity(intent)
    }
}

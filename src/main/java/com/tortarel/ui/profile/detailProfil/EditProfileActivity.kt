/*
 * Reuses the registration screen for editing. It sets the toolbar title, reloads the profile on
 * every resume, and just closes when the form's next step fires.
 */
package com.tortarel.ui.profile.detailProfil

import android.widget.TextView
import com.tortarel.R
import com.tortarel.ui.auth.RegistrationActivity

class EditProfileActivity : RegistrationActivity() {
    override fun setToolbar() {
        val title = findViewById<TextView>(R.id.custom_title)
        title.text = resources.getString(R.string.EditProfile)
    }

    override fun onResume() {
        super.onResume()
        viewModel.getProfile()
    }

    override fun nextStep() {
        finish()
    }
}

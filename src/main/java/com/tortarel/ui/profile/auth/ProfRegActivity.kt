/*
 * After registration, opens the profile and ends every activity below it in the task.
 */
package com.tortarel.ui.profile.auth

import android.content.Intent
import com.tortarel.ui.auth.RegistrationActivity
import com.tortarel.ui.profile.ProfileActivity

class ProfRegActivity : RegistrationActivity() {
  override fun nextStep() {
    startActivity(Intent(this, ProfileActivity::class.java))
    finishAffinity()
  }
}

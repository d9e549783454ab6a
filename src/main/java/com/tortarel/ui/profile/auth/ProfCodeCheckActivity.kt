/*
 * Routes the code check result in the profile flow. True opens the profile and ends this task's
 * activities through finishAffinity. False opens registration and leaves this screen behind it.
 */
package com.tortarel.ui.profile.auth

import android.content.Intent
import com.tortarel.ui.auth.CodeCheckActivity
import com.tortarel.ui.profile.ProfileActivity

class ProfCodeCheckActivity : CodeCheckActivity() {
    override fun nextStep(profile: Boolean) {
        if (profile) {
            startActivity(Intent(this, ProfileActivity::class.java))
            finishAffinity()
        } else {
            startActivity(Intent(this, ProfRegActivity::class.java))
        }
    }
}

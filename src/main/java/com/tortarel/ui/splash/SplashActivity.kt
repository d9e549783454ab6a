/*
 * Shows a full-screen splash layout, then after 1800 ms opens MainActivity with a custom
 * transition and closes itself. The delayed start is a Runnable posted on a Handler in check and
 * removed in onDestroy. Both lateinit fields are therefore set in onCreate before onDestroy can
 * read them.
 */
package com.tortarel.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.tortarel.R
import com.tortarel.ui.main.MainActivity
import com.tortarel.utils.BaseActivity

class SplashActivity : BaseActivity(){

    private lateinit var mHandler : Handler
    private lateinit var mRunnable : Runnable

    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme is applied before the layout is inflated, so the splash layout is drawn full
        // screen.
        setTheme(R.style.FullScreen)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        check()
    }

    private fun check(){
        mHandler = Handler()
        mRunnable = Runnable {

            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.one, R.anim.two)
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish()
        }

        mHandler.postDelayed(mRunnable, 1800)
    }

    override fun onDestroy() {
        // Leaving the splash early cancels the pending start of MainActivity.
        mHandler.removeCallbacks(mRunnable)
        super.onDestroy()
    }
}

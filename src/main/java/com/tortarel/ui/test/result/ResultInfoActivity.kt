/*
 * Shows the score passed in the "count" extra, or 0 when it is absent. Both the back button and
 * btn_back open MainActivity and then call finishAffinity, so the user does not land back on the
 * test screens.
 */
package com.tortarel.ui.test.result

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.tortarel.R
import com.tortarel.ui.main.MainActivity
import com.tortarel.utils.BaseActivity

class ResultInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result_info)
        // The score arrives as an int, and toString gives digits only, for example 2 becomes "2".
        val count = intent.getIntExtra("count", 0)
        findViewById<TextView>(R.id.tv_point).text = count.toString()
        listeners()
    }

    private fun listeners() {
        findViewById<Button>(R.id.btn_back).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }
}

/*
 * Checks that the splash screen starts MainActivity at 1800 ms after it was created, not earlier,
 * and then finishes itself.
 */
package com.tortarel

import android.os.Looper
import android.os.SystemClock
import com.tortarel.ui.main.MainActivity
import com.tortarel.ui.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {

    @Test
    fun splashOpensMainAfter1800ms() {
        val created = SystemClock.uptimeMillis()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Time is measured from before setup, so the time setup took is subtracted: the looper
        // reaches 1799 ms, when nothing may have started, and one more millisecond must start
        // MainActivity.
        looper.idleFor(Duration.ofMillis(created + 1799 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(splash).nextStartedActivity)

        looper.idleFor(Duration.ofMillis(1))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }
}

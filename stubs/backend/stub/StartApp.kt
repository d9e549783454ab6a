// Start command (not a test): runs the app as a user starts it, under Robolectric as its host and
// against the backend stand-in, and prints what the screens show. Run it with
// mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package stub

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortarel.R
import com.tortarel.ui.splash.SplashActivity
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val looper = shadowOf(Looper.getMainLooper())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("SplashActivity shows: " + texts(splash))
        looper.idleFor(Duration.ofMillis(1800))
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        val grid = main.findViewById<RecyclerView>(R.id.recycler_view)
        val end = System.currentTimeMillis() + 10_000
        while (grid.adapter!!.itemCount == 0 && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(10)
        }
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        println("After 1800 ms ${main.javaClass.simpleName} shows: " + texts(main))
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
    }

    private fun texts(activity: Activity) = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            System.setProperty("tortarel.baseUrl", BackendServer.start().baseUrl())
        }
    }
}

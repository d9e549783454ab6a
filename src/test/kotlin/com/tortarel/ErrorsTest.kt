/*
 * Checks which toast text the app shows when a request cannot succeed, run under Robolectric.
 * offline clears the active network on the shadowed ConnectivityManager, so connectivity checks
 * see no connection. The last test calls MainActivity.handleError and handleCustomError directly
 * and reads the newest toast after each call.
 */
package com.tortarel

import android.content.Context
import android.net.ConnectivityManager
import com.tortarel.data.state.State
import com.tortarel.ui.main.MainActivity
import com.tortarel.ui.profile.results.ListResultActivity
import com.tortarel.utils.DEFAULT_NO_INTERNER_INTEGER
import com.tortarel.utils.DEFAUL_INTEGER
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ErrorsTest : AppTest() {

    private fun offline(context: Context) =
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

    @Test
    fun noConnectionShowsNoInternetMessage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // The network is cut after create but before start and resume, so the no-connection state
        // is already in place when the screen starts.
        offline(controller.get())
        controller.start().resume()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(controller.get().getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun httpErrorShowsServerMessage() {
        Robolectric.buildActivity(ListResultActivity::class.java).setup()
        waitUntil { ShadowToast.getLatestToast() != null }
        // The expected text is the server's own error message, not one of the app's string
        // resources.
        assertEquals("Требуется авторизация", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun errorStatesPickTheirMessage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val shown = { state: State.ErrorState ->
            activity.handleError(state)
            ShadowToast.getTextOfLatestToast()
        }
        // The error code picks the message: the no-internet code gives no_internet and the default
        // code gives the generic error, whatever the message text is. Any other code, such as 404,
        // shows the state's own message.
        assertEquals(activity.getString(R.string.no_internet), shown(State.ErrorState("", DEFAULT_NO_INTERNER_INTEGER)))
        assertEquals(activity.getString(R.string.error), shown(State.ErrorState("", DEFAUL_INTEGER)))
        assertEquals("Not found", shown(State.ErrorState("Not found", 404)))

        activity.handleCustomError("")
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast())
        offline(activity)
        activity.handleCustomError("")
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Checks language switching. Tapping the flag on the main screen stores "ky" and restarts the app
 * through the splash screen. After the restart, button text, flag and the category list must come
 * back in Kyrgyz. A second test checks the request headers that the app's OkHttp interceptor
 * builds from the stored language and token. headers() answers each request locally, so no network
 * is used.
 */
package com.tortarel

import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tortarel.modules.headersInterceptor
import com.tortarel.ui.main.MainActivity
import com.tortarel.ui.splash.SplashActivity
import com.tortarel.utils.LanguagePref
import com.tortarel.utils.SharedPrefModule
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LanguageTest : AppTest() {

    @Test
    fun flagSwitchesToKyrgyzAfterRestartFromSplash() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val flag = main.findViewById<ImageView>(R.id.custom_lang)
        assertEquals(R.drawable.ic_kg, shadowOf(flag.drawable).createdFromResId)

        flag.performClick()
        assertEquals("ky", LanguagePref(main).LanguageModule().language)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component?.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        // 1800 ms is the splash delay that StartTest pins down, so the splash has started its next
        // screen by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800))
        // MainActivity is built from the exact intent the splash started, so it gets whatever
        // extras the splash added.
        val again = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().get()
        assertEquals("Тест тапшыруу", again.findViewById<Button>(R.id.btn).text.toString())
        assertEquals(R.drawable.ic_ru, shadowOf(again.findViewById<ImageView>(R.id.custom_lang).drawable).createdFromResId)
        val grid = again.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { grid.adapter!!.itemCount > 0 }
        assertEquals("Инсульт деген эмне", grid.row(0).text(R.id.title_items))
    }

    @Test
    fun headersCarryTokenAndServerLanguageCode() {
        val context = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // With nothing saved, Accept-Language is "ru" and no Authorization header is sent.
        assertEquals("ru" to null, headers())

        LanguagePref(context).LanguageModule().saveLanguage("ky")
        SharedPrefModule(context).TokenModule().setToken("abc")
        // A saved "ky" goes out as the server code "kg", and the token is sent with the prefix
        // "Token ".
        assertEquals("kg" to "Token abc", headers())
    }

    /** The Accept-Language and Authorization headers that the app's interceptor adds. */
    private fun headers(): Pair<String?, String?> {
        var sent: Request? = null
        OkHttpClient.Builder().addInterceptor(headersInterceptor(true)).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }.build().newCall(Request.Builder().url("http://127.0.0.1/").build()).execute()
        // execute() is synchronous, so the interceptor has set sent before this line runs.
        return sent!!.header("Accept-Language") to sent!!.header("Authorization")
    }
}

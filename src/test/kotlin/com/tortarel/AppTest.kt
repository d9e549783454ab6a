package com.tortarel

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

/**
 * The app under Robolectric as its manifest joins it (App starts Koin for each test), talking to
 * the backend stand-in, which runs once for all tests.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * App starts Koin for each test, and Koin refuses a second start while one is running.
     */
    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper until the condition holds, while replies arrive from the backend. */
    fun waitUntil(condition: () -> Boolean) {
        // Fails with "timed out waiting" after 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // idle runs what replies have posted; the short sleep gives the network threads time
            // to deliver.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The view of the list row at the position, after a layout pass. */
    fun RecyclerView.row(position: Int): View {
        // Without a window the list has no size, so it is forced to 1080 by 5000 to lay out its
        // rows.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
        // A position that was not laid out has no holder, and !! fails.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The row at from, bound again to the item at to, as when scrolling recycles it. */
    @Suppress("UNCHECKED_CAST")
    fun RecyclerView.rebind(from: Int, to: Int): View = row(from).also {
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(getChildViewHolder(it), to)
    }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** A call straight to the backend stand-in, for setting up users and results; the JSON reply. */
    fun http(method: String, path: String, body: String = "", token: String? = null): JsonElement {
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        // The header reads "Authorization: Token <token>".
        token?.let { c.setRequestProperty("Authorization", "Token $it") }
        // Output is opened only when there is a body, so calls without one send none.
        if (body.isNotEmpty()) c.apply { doOutput = true }.outputStream.use { it.write(body.toByteArray()) }
        // inputStream throws on an HTTP error status, so a failed setup call stops the test.
        return JsonParser().parse(c.inputStream.reader())
    }

    companion object {
        /**
         * Lazy inside the companion object, so the server starts once per run, and the first
         * access sets the property the app reads.
         */
        val backend: BackendServer by lazy {
            BackendServer.start().also { System.setProperty("tortarel.baseUrl", it.baseUrl()) }
        }

        /** The app reads the base URL once, when its network module is first built. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Touching it before any test runs, so the property exists before App builds its
            // network module.
            backend
        }
    }
}

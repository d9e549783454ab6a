package com.tortarel.utils

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.tortarel.R
import com.tortarel.data.state.State

/**
 * Every screen starts in the saved language and shares the loading dialog and the error messages.
 */
open class BaseActivity : AppCompatActivity() {

    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate, so everything created from here on reads resources in the
        // saved language.
        setLocale(this)
        super.onCreate(savedInstanceState)
    }

    fun showDialog() {
        // Built on first use and reused; it cannot be cancelled, so only hideDialog closes it.
        val current = dialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }
        dialog = current
        current.show()
    }

    fun hideDialog() {
        dialog?.dismiss()
    }

    /** No connection, a call that failed, or an HTTP error with the server's message. */
    fun handleError(state: State.ErrorState) {
        // The message is not shown for the no-connection code.
        if (state.errorCode == DEFAULT_NO_INTERNER_INTEGER) toast(getString(R.string.no_internet))
        else handleCustomError(state.message)
    }

    /** The server's message; without one, the reason the call could not be made. */
    fun handleCustomError(message: String) {
        // A blank message checks connectivity again to choose between the generic error and the
        // no-internet text.
        toast(message.ifBlank { getString(if (hasInternet()) R.string.error else R.string.no_internet) })
    }
}

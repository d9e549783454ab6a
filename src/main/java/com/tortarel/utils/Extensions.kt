/*
 * Helpers shared by the screens: visibility, enabling and press feedback, keyboard and toast
 * shortcuts, phone formatting, locale setup, and loadState, which turns one Retrofit call into a
 * sequence of State values on a LiveData. Several helpers come in pairs, with @JvmName keeping the
 * JVM signatures of each pair apart.
 */
package com.tortarel.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.net.ConnectivityManager
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortarel.App
import com.tortarel.R
import com.tortarel.data.model.category.ContentPart
import com.tortarel.data.state.State
import java.util.Locale
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Only afterTextChanged forwards anything, and it passes the whole current text, so clearing the
 * field calls the action with an empty string.
 */
fun EditText.afterTxtChanged(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = action(s.toString())
    })
}

/**
 * Shrinks a view while it is pressed. The touch listener returns false, so the view's click
 * listener still fires.
 */
@SuppressLint("ClickableViewAccessibility")
private fun press(view: View) = view.setOnTouchListener { v, event ->
    when (event.action) {
        // Pressing scales the view to 95% over 100 ms; UP and CANCEL restore full size, so an
        // interrupted gesture does not leave the view shrunk.
        MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start()
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
            v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
    }
    false
}

/**
 * The vararg form and the Array form compile to the same parameter type, hence the separate JVM
 * names; any of them replaces a touch listener already set on the view.
 */
fun boom(vararg views: View) = views.forEach { press(it) }

@JvmName("boomArray")
fun boom(views: Array<View>) = views.forEach { press(it) }

@JvmName("boomEach")
fun Array<View>.boom() = forEach { press(it) }

/** The text coloured with the given colour resource, e.g. for "Question 1 / 10". */
fun countInfo(text: String, colorRes: Int): SpannableString {
    val span = SpannableString(text)
    span.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(App.context, colorRes)),
        0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return span
}

@JvmName("countInfoOf")
fun String.countInfo(colorRes: Int) = countInfo(this, colorRes)

/** The tabs of a category, in the order RestTabsAdapter builds their pages. */
fun createParts(context: Context) = listOf(
    ContentPart(0, R.drawable.ic_text, context.getString(R.string.text)),
    ContentPart(1, R.drawable.ic_video, context.getString(R.string.video)),
    ContentPart(2, R.drawable.ic_image, context.getString(R.string.images)),
    ContentPart(3, R.drawable.ic_file, context.getString(R.string.files))
)

/** Only changes the background, so the view stays clickable. */
fun View.disActivate(drawableRes: Int) = setBackgroundResource(drawableRes)

fun View.enable(drawableRes: Int) {
    isEnabled = true
    setBackgroundResource(drawableRes)
}

fun View.disable(drawableRes: Int) {
    isEnabled = false
    setBackgroundResource(drawableRes)
}

/** The digits of a masked number: "(555) 12-34-56" gives "555123456". */
fun String.fbformat() = filter { it.isDigit() }

/** A stored number such as "+996555123456" as "+996 (555) 12-34-56". */
fun formatToView(phone: String?): String {
    // For "+996555123456", dropLast(9) gives "+996" and the local part "555123456" splits 3, 2, 2,
    // 2; a value under nine characters is returned unchanged and null gives an empty string.
    if (phone == null || phone.length < 9) return phone ?: ""
    val local = phone.takeLast(9)
    return "${phone.dropLast(9)} (${local.substring(0, 3)}) ${local.substring(3, 5)}-" +
            "${local.substring(5, 7)}-${local.substring(7)}"
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@Suppress("DEPRECATION")
fun hasInternet(): Boolean {
    // No active network makes activeNetworkInfo null, which compares unequal to true and so
    // returns false.
    val manager = App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}

fun hideKeyboard(view: View) {
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun hideKeyboard(activity: Activity) = hideKeyboard(activity.window.decorView)

/** Applies the saved language to the context's resources. */
@Suppress("DEPRECATION")
fun setLocale(context: Context) {
    // The stored code, "ru" unless changed, becomes both the JVM default and the resources'
    // locale; it must run before views load strings, which is why BaseActivity calls it before
    // super.onCreate.
    val locale = Locale(LanguagePref(context).LanguageModule().language)
    Locale.setDefault(locale)
    val config = context.resources.configuration
    config.setLocale(locale)
    context.resources.updateConfiguration(config, context.resources.displayMetrics)
}

fun Activity.setLocale() = setLocale(this)

/**
 * A null html loads an empty page; with no base URL, relative links in the HTML have nothing to
 * resolve against.
 */
fun WebView.showFromUrl(html: String?) =
    loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * The states of one request, as the view models emit them: the no-internet error alone, or
 * loading, then the body (NoItemState when empty) or the error, then loading off.
 */
fun <T : Any> ViewModel.loadState(state: MutableLiveData<State>, call: suspend () -> Response<T>?) {
    // viewModelScope runs on the main thread, so assigning state.value directly is allowed, and
    // the request is cancelled when the view model is cleared.
    viewModelScope.launch {
        // Without a connection only this error is sent, with no loading state, so no dialog opens
        // and BaseActivity.handleError shows the no-internet text for code -2.
        if (!hasInternet()) {
            state.value = State.ErrorState("", DEFAULT_NO_INTERNER_INTEGER)
            return@launch
        }
        state.value = State.LoadingState(true)
        // A null response becomes an error with code -1 and an empty message, which
        // handleCustomError replaces with the generic or no-internet text.
        val response = call()
        state.value = when {
            response == null -> State.ErrorState("", DEFAUL_INTEGER)
            // A successful reply without a body, such as a 204, gives NoItemState; an error body's
            // text becomes the message shown, and the HTTP code is kept with it.
            response.isSuccessful -> response.body()?.let { State.SuccessObjectState(it) } ?: State.NoItemState
            else -> State.ErrorState(response.errorBody()?.string() ?: "", response.code())
        }
        // Loading is switched off after every outcome except no internet, so observers can hide
        // the dialog on this last value.
        state.value = State.LoadingState(false)
    }
}

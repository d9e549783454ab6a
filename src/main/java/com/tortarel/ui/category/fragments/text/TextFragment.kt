/*
 * Shows a category's text entries in a WebView, using the shared CategoryViewModel. The observer
 * is registered in onViewCreated, and each onResume requests the text for the id kept in the
 * arguments. Loading states show or hide a dialog and errors go to handleError. A
 * CategoryTextModel is flattened into one HTML string: each entry's title becomes an h3 heading,
 * followed by the entry's text. That string is passed to the WebView, and the empty-page label is
 * shown only when the model has no entries.
 */
package com.tortarel.ui.category.fragments.text

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.tortarel.R
import com.tortarel.data.model.category.CategoryTextModel
import com.tortarel.data.state.State
import com.tortarel.ui.category.CategoryViewModel
import com.tortarel.utils.BaseFragment
import com.tortarel.utils.gone
import com.tortarel.utils.setLocale
import com.tortarel.utils.showFromUrl
import com.tortarel.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ids is taken through the constructor and saved in the arguments, so the fragment comes back with
 * it when it is re-created.
 */
class TextFragment() : BaseFragment() {

    /**
     * Use this constructor when creating the fragment in code. The system re-creates fragments
     * through the empty primary constructor, so the id has to live in the arguments bundle rather
     * than in a field.
     */
    constructor(ids: Int) : this() {
        arguments = Bundle().apply { putInt("ids", ids) }
    }

    // Read from the arguments, which the fragment manager keeps when it re-creates the fragment.
    private val ids: Int get() = requireArguments().getInt("ids")

    private val viewModel by viewModel<CategoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.text_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initViewModel()
    }

    private fun init() {
        // JavaScript is enabled here, before any HTML reaches the WebView in the observer below.
        view?.findViewById<WebView>(R.id.wv_text)?.settings?.javaScriptEnabled = true
    }

    private fun initViewModel() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // attached afresh with each new view, instead of stacking up on the fragment's own
        // lifecycle.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is State.LoadingState -> {
                    if (state.isLoading)
                        this.showDialog()
                    else
                        this.hideDialog()
                }

                is State.ErrorState -> {
                    this.handleError(state)
                }

                is State.SuccessObjectState<*> -> {
                    // Success states carrying any other data type are ignored by this screen.
                    when (state.data) {
                        is CategoryTextModel -> {

                            // Example: entries titled A and B with texts x and y give an A
                            // heading, x, a B heading, then y, in list order.
                            var strBuilder = StringBuilder("")

                            for (text in state.data.category_text){
                                Log.e("text", text.text)
                                strBuilder.append("<h3>" + text.title + "</h3>")
                                strBuilder.append(text.text)
                            }

                            view?.findViewById<WebView>(R.id.wv_text)?.showFromUrl(strBuilder.toString())

                            // Called before the empty-page text is read from resources.
                            setLocale(requireContext())
                            this.view?.findViewById<TextView>(R.id.incl_empty_page)
                                ?.setText(R.string.Empty_page)

                            // The empty-page view shows only while there is no text.
                            if (state.data.category_text.isNullOrEmpty()) {
                                view?.findViewById<TextView>(R.id.incl_empty_page)
                                    ?.visible()
                            } else view?.findViewById<TextView>(R.id.incl_empty_page)?.gone()
                        }
                    }
                }

                else -> {}
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen fetches the text again. The ids
        // getter throws if the fragment was built without arguments.
        viewModel.getText(ids)

    }

}

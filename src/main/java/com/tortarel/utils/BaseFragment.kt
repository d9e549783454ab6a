package com.tortarel.utils

import androidx.fragment.app.Fragment
import com.tortarel.data.state.State

/**
 * A page of a BaseActivity: the loading dialog and the error messages are the activity's.
 */
open class BaseFragment : Fragment() {

    /**
     * Throws when the host is not a BaseActivity, and when the fragment is not attached.
     */
    fun showDialog() = (requireActivity() as BaseActivity).showDialog()

    fun hideDialog() = (requireActivity() as BaseActivity).hideDialog()

    fun handleError(state: State.ErrorState) = (requireActivity() as BaseActivity).handleError(state)
}

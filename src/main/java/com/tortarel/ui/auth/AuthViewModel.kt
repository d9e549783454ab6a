/*
 * Runs the phone auth request in viewModelScope and reports its progress through state. Observers
 * see a no-internet error alone, or LoadingState(true), then a success or error, then
 * LoadingState(false).
 */
package com.tortarel.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortarel.data.repository.AuthRepository
import com.tortarel.data.state.State
import com.tortarel.data.state.State.ErrorState
import com.tortarel.data.state.State.LoadingState
import com.tortarel.data.state.State.SuccessObjectState
import com.tortarel.utils.DEFAULT_NO_INTERNER_INTEGER
import com.tortarel.utils.DEFAUL_INTEGER
import com.tortarel.utils.hasInternet
import kotlinx.coroutines.launch

class AuthViewModel(private val repo: AuthRepository) : ViewModel() {
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state
    fun getAuth(phone: String) {
        viewModelScope.launch {
            if (!hasInternet()) {
                // This branch emits no loading states, only this error with an empty message.
                _state.value = ErrorState("", DEFAULT_NO_INTERNER_INTEGER)
            } else {
                //we have Internet
                _state.value = LoadingState(true)

                val response = repo.getAuth(phone)

                // A null response from the repository becomes an error with DEFAUL_INTEGER as its
                // code.
                response?.let {
                    if (it.isSuccessful) {
                        //process successful
                        it.body()?.let {
                            _state.value = SuccessObjectState(it)
                        }
                    } else {
                        //server fail !!
                        it.errorBody()?.let {
                            // Pairs the error body text with the HTTP status, such as 404.
                            _state.value = ErrorState(it.string(), response.code())
                        }
                    }
                } ?: run {
                    _state.value = ErrorState("", DEFAUL_INTEGER)
                }
                // Emitted after every online outcome, so observers can treat it as the end of the
                // request.
                _state.value = LoadingState(false)
            }
            }
        }
}

/*
 * Loads and saves profile data and the about-app text through ProfileRepository, and publishes
 * each step as one State stream that screens observe. Each call runs in viewModelScope and first
 * checks hasInternet. It then sets LoadingState(true), a result state and LoadingState(false) in
 * that order, so observers handle the loading flag apart from the outcome. All three operations
 * share one LiveData, so a screen that starts more than one sees their states mixed together.
 */
package com.tortarel.ui.profile.detailProfil

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortarel.data.model.profile.User
import com.tortarel.data.repository.ProfileRepository
import com.tortarel.data.state.State
import com.tortarel.data.state.State.ErrorState
import com.tortarel.data.state.State.LoadingState
import com.tortarel.data.state.State.NoItemState
import com.tortarel.data.state.State.SuccessObjectState
import com.tortarel.utils.DEFAULT_NO_INTERNER_INTEGER
import com.tortarel.utils.DEFAUL_INTEGER
import com.tortarel.utils.hasInternet
import kotlinx.coroutines.launch

class ProfileViewModel(
        private val repo: ProfileRepository,
) : ViewModel() {
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state


    fun getProfile() {
        viewModelScope.launch {
            if (!hasInternet()) {
                // The call returns before any loading state is set, so no dialog is shown and none
                // needs hiding.
                _state.value = ErrorState("", DEFAULT_NO_INTERNER_INTEGER)
                return@launch
            }
            _state.value = LoadingState(true)
            val response = repo.getProfile()
            // A null response is reported as ErrorState with an empty message and DEFAUL_INTEGER.
            if (response == null) {
                _state.value = ErrorState("", DEFAUL_INTEGER)
            } else if (response.isSuccessful) {
                if (response.body() != null) {
                    _state.value = SuccessObjectState(response.body()!!)
                } else {
                    _state.value = NoItemState
                }
            } else {
                // If the response fails and has no error body, no result state is set, and
                // observers only see the loading flag turn off.
                if (response.errorBody() != null)
                    _state.value = ErrorState(response.errorBody()!!.string(), response.code())
            }
            // This is set after every result path that got past the internet check.
            _state.value = LoadingState(false)
        }
    }

    fun updateProfile(user: User) {
        viewModelScope.launch {
            if (!hasInternet()) {
                _state.value = ErrorState("", DEFAULT_NO_INTERNER_INTEGER)
                return@launch
            }
            _state.value = LoadingState(true)
            val response = repo.updateProfile(user)

            if (response == null) {
                Log.e("before", "if")
                _state.value = ErrorState("", DEFAUL_INTEGER)
            } else if (response.isSuccessful) {
                // A successful update carries no data, so success is signalled as NoItemState.
                _state.value = NoItemState
            } else {
                if (response.errorBody() != null)
                    _state.value = ErrorState(response.errorBody()!!.string(), response.code())
            }
            _state.value = LoadingState(false)
        }
    }

    fun getAboutApp() {
        viewModelScope.launch {
            if (!hasInternet()) {
                _state.value = ErrorState("", DEFAULT_NO_INTERNER_INTEGER)
                return@launch
            }
            _state.value = LoadingState(true)
            val response = repo.getAboutApp()
            if (response == null) {
                _state.value = ErrorState("", DEFAUL_INTEGER)
            } else if (response.isSuccessful) {
                if (response.body() != null) {
                    // The body's type is not checked here, and AboutAppActivity renders it only if
                    // it is an AboutAppModel.
                    _state.value = SuccessObjectState(response.body()!!)
                } else {
                    _state.value = NoItemState
                }
            } else {
                if (response.errorBody() != null)
                    _state.value = ErrorState(response.errorBody()!!.string(), response.code())
            }
            _state.value = LoadingState(false)
        }
    }

}

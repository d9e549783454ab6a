/*
 * Fetches Bartel tests, submits Bartel answers and fetches Bartel history through TestsRepository,
 * and publishes each outcome as a State on one LiveData. Each request first checks connectivity
 * and then emits LoadingState(true). It then maps the repository's response to a success, empty or
 * error state, and ends with LoadingState(false). All three methods write to the same stream from
 * separate viewModelScope coroutines, so overlapping calls interleave their states.
 */
package com.tortarel.ui.test.bartel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tortarel.data.model.tests.BartelAnswerModel
import com.tortarel.data.repository.TestsRepository
import com.tortarel.data.state.State
import com.tortarel.utils.DEFAULT_NO_INTERNER_INTEGER
import com.tortarel.utils.DEFAUL_INTEGER
import com.tortarel.utils.hasInternet

import kotlinx.coroutines.launch

class BartelViewModel(val repo: TestsRepository): ViewModel() {

    /**
     * Only this class writes this holder; outside code sees it through the read-only state below.
     */
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    fun getBartelTests(){
        viewModelScope.launch {
            // Without a connection the coroutine stops before LoadingState(true), so this call
            // emits no loading start or end.
            if(!hasInternet()){
                _state.value = State.ErrorState(message = "", errorCode = DEFAULT_NO_INTERNER_INTEGER)
                return@launch
            }

            _state.value = State.LoadingState(true)
            val response = repo.getBartelTests()
            // A null response gives the generic DEFAUL_INTEGER error. A successful one gives
            // SuccessObjectState when it has a body and NoItemState when the body is null. An
            // unsuccessful response without an error body matches no branch, so only the closing
            // LoadingState(false) follows.
            when{
                response == null ->{
                    _state.value = State.ErrorState(message = "", errorCode = DEFAUL_INTEGER)
                }
                response.isSuccessful ->{
                    if(response.body() != null)
                        _state.value = State.SuccessObjectState(response.body()!!)
                    else _state.value = State.NoItemState
                }
                response.errorBody() != null ->{
                    // string() consumes the error body stream, so it is read once here. Its text
                    // becomes the message and the HTTP status becomes errorCode.
                    _state.value = State.ErrorState(message = response.errorBody()!!.string(), errorCode = response.code())
                }
            }
            // This is set on the same LiveData after the result, so observers receive the result
            // state first and then the loading end.
            _state.value = State.LoadingState(false)
        }
    }

    /**
     * Follows the same flow as getBartelTests, but repo.sendBartelTests receives the given
     * answers.
     */
    fun sendBartelTests(tests: BartelAnswerModel){
        viewModelScope.launch {
            if(!hasInternet()){
                _state.value = State.ErrorState(message = "", errorCode = DEFAULT_NO_INTERNER_INTEGER)
                return@launch
            }

            _state.value = State.LoadingState(true)
            val response = repo.sendBartelTests(tests)
            when{
                response == null ->{
                    _state.value = State.ErrorState(message = "", errorCode = DEFAUL_INTEGER)
                }
                response.isSuccessful ->{
                    if(response.body() != null)
                        _state.value = State.SuccessObjectState(response.body()!!)
                    else _state.value = State.NoItemState
                }
                response.errorBody() != null ->{
                    _state.value = State.ErrorState(message = response.errorBody()!!.string(), errorCode = response.code())
                }
            }
            _state.value = State.LoadingState(false)
        }
    }

    /**
     * Follows the same flow again, with id forwarded to repo.getBartelHistoryTests.
     */
    fun getBartelHistoryTests(id: Int){
        viewModelScope.launch {
            if(!hasInternet()){
                _state.value = State.ErrorState(message = "", errorCode = DEFAULT_NO_INTERNER_INTEGER)
                return@launch
            }

            _state.value = State.LoadingState(true)
            val response = repo.getBartelHistoryTests(id)
            when{
                response == null ->{
                    _state.value = State.ErrorState(message = "", errorCode = DEFAUL_INTEGER)
                }
                response.isSuccessful ->{
                    if(response.body() != null)
                        _state.value = State.SuccessObjectState(response.body()!!)
                    else _state.value = State.NoItemState
                }
                response.errorBody() != null ->{
                    _state.value = State.ErrorState(message = response.errorBody()!!.string(), errorCode = response.code())
                }
            }
            _state.value = State.LoadingState(false)
        }
    }
}

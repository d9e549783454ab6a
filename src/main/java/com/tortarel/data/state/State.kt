/*
 * Closed set of load outcomes: a loading flag, a list or single result, no items, or an error with
 * a code.
 */
package com.tortarel.data.state

sealed class State {
    class LoadingState(val isLoading: Boolean) : State()
    class SuccessListState<T>(val data: ArrayList<T>) : State()
    class SuccessObjectState<T>(val data: T) : State()
    object NoItemState : State()
    class ErrorState(val message: String, val errorCode: Int) : State()
}

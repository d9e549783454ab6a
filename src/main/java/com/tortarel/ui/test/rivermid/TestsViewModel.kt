/*
 * Turns repository calls about tests into a sequence of State values that observers read from the
 * single state LiveData. Each public method launches a coroutine in viewModelScope, checks
 * connectivity once, emits LoadingState(true), awaits the repository, maps the response to a
 * success, empty or error state, and then emits LoadingState(false). All five methods write the
 * same _state, so overlapping calls interleave their emissions and the last value written wins.
 * When offline, a method emits only an ErrorState carrying DEFAULT_NO_INTERNER_INTEGER, with no
 * loading states around it.
 */
package com.tortarel.ui.test.rivermid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortarel.data.model.tests.TestSendCollection
import com.tortarel.data.repository.TestsRepository
import com.tortarel.data.state.State
import com.tortarel.utils.DEFAULT_NO_INTERNER_INTEGER
import com.tortarel.utils.DEFAUL_INTEGER
import com.tortarel.utils.hasInternet
import kotlinx.coroutines.launch

class TestsViewModel(val repo: TestsRepository) : ViewModel() {

    /**
     * Private mutable holder behind the read-only state. It is written only from coroutines
     * launched in viewModelScope, which run on the main dispatcher, so setting value directly is
     * valid there. An active observer receives each assignment in order, while an observer that
     * starts later sees only the latest value, which is usually LoadingState(false).
     */
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    fun getTests() {
        viewModelScope.launch {
            // Connectivity is checked once, before the request, and is not checked again while the
            // request runs.
            when(hasInternet()) {
                true -> {
                    _state.value = State.LoadingState(true)
                    val response = repo.getTests()
                    when {
                        // A null response becomes an error with an empty message and
                        // DEFAUL_INTEGER as its code. This separates it from HTTP failures, which
                        // carry response.code(), and from the offline case, which uses
                        // DEFAULT_NO_INTERNER_INTEGER.
                        response == null -> _state.value = State.ErrorState("",
                            DEFAUL_INTEGER
                        )
                        // Any 2xx response takes this branch. A non-null body becomes
                        // SuccessObjectState, and a missing body becomes NoItemState.
                        response.isSuccessful -> {
                            when {
                                response.body() != null -> {
                                    _state.value = State.SuccessObjectState(response.body()!!)
                                }
                                else -> {
                                    _state.value = State.NoItemState
                                }
                            }
                        }
                        // Example: a 404 whose error body reads "not found" emits ErrorState("not
                        // found", 404) and then LoadingState(false). If errorBody() is null, this
                        // branch emits nothing, so observers see only LoadingState(true) followed
                        // by LoadingState(false).
                        !response.isSuccessful -> {
                            if (response.errorBody() != null)

                                _state.value = State.ErrorState(
                                    response.errorBody()!!.string(),
                                    response.code()
                                )
                        }
                    }
                    // This runs after every branch of the online path, including the null-response
                    // and error branches. The result state is therefore always followed by this
                    // value.
                    _state.value = State.LoadingState(false)
                }
                false -> {
                    _state.value = State.ErrorState("", DEFAULT_NO_INTERNER_INTEGER)
                }
            }
        }
    }

    /**
     * This method follows the same flow as getTests, but its success case produces
     * SuccessListState rather than SuccessObjectState.
     */
    fun getTestsResult() {
        viewModelScope.launch {
            when(hasInternet()) {
                true -> {
                    _state.value = State.LoadingState(true)
                    val response = repo.getTestsResult()
                    when {
                        response == null -> _state.value = State.ErrorState("",
                            DEFAUL_INTEGER
                        )
                        response.isSuccessful -> {
                            when {
                                // A missing body or an empty list maps to NoItemState, so
                                // SuccessListState always carries at least one item.
                                !response.body().isNullOrEmpty() -> {
                                    _state.value = State.SuccessListState(response.body()!!)
                                }
                                else -> {
                                    _state.value = State.NoItemState
                                }
                            }
                        }
                        !response.isSuccessful -> {
                            if (response.errorBody() != null)

                                _state.value = State.ErrorState(
                                    response.errorBody()!!.string(),
                                    response.code()
                                )
                        }
                    }
                    _state.value = State.LoadingState(false)
                }
                false -> {
                    _state.value = State.ErrorState("", DEFAULT_NO_INTERNER_INTEGER)
                }
            }
        }
    }

    /**
     * The id is passed unchanged to repo.getTestDetail. Mapping and ordering match getTests.
     */
    fun getTestDetail(id: Int) {
        viewModelScope.launch {
            when(hasInternet()) {
                true -> {
                    _state.value = State.LoadingState(true)
                    val response = repo.getTestDetail(id)
                    when {
                        response == null -> _state.value = State.ErrorState("",
                            DEFAUL_INTEGER
                        )
                        response.isSuccessful -> {
                            when {
                                response.body() != null -> {
                                    _state.value = State.SuccessObjectState(response.body()!!)
                                }
                                else -> {
                                    _state.value = State.NoItemState
                                }
                            }
                        }
                        !response.isSuccessful -> {
                            if (response.errorBody() != null)

                                _state.value = State.ErrorState(
                                    response.errorBody()!!.string(),
                                    response.code()
                                )
                        }
                    }
                    _state.value = State.LoadingState(false)
                }
                false -> {
                    _state.value = State.ErrorState("", DEFAULT_NO_INTERNER_INTEGER)
                }
            }
        }
    }

    /**
     * This calls the same repo.getTestDetail(id) as getTestDetail, so for the same id and the same
     * response it emits the same sequence of states.
     */
    fun getBartelTestDetail(id: Int) {
        viewModelScope.launch {
            when(hasInternet()) {
                true -> {
                    _state.value = State.LoadingState(true)
                    val response = repo.getTestDetail(id)
                    when {
                        response == null -> _state.value = State.ErrorState("",
                            DEFAUL_INTEGER
                        )
                        response.isSuccessful -> {
                            when {
                                response.body() != null -> {
                                    _state.value = State.SuccessObjectState(response.body()!!)
                                }
                                else -> {
                                    _state.value = State.NoItemState
                                }
                            }
                        }
                        !response.isSuccessful -> {
                            if (response.errorBody() != null)

                                _state.value = State.ErrorState(
                                    response.errorBody()!!.string(),
                                    response.code()
                                )
                        }
                    }
                    _state.value = State.LoadingState(false)
                }
                false -> {
                    _state.value = State.ErrorState("", DEFAULT_NO_INTERNER_INTEGER)
                }
            }
        }
    }

    /**
     * The collection is sent as given. Any non-null success body becomes SuccessObjectState, the
     * same state type that getTests and the detail methods produce. Because all of them share
     * _state, an observer cannot tell from the state type alone which call produced it.
     */
    fun sendTests(tests: TestSendCollection) {
        viewModelScope.launch {
            when(hasInternet()) {
                true -> {
                    _state.value = State.LoadingState(true)
                    val response = repo.sendTests(tests)
                    when {
                        response == null -> _state.value = State.ErrorState("",
                            DEFAUL_INTEGER
                        )
                        response.isSuccessful -> {
                            when {
                                response.body() != null -> {
                                    _state.value = State.SuccessObjectState(response.body()!!)
                                }
                                else -> {
                                    _state.value = State.NoItemState
                                }
                            }
                        }
                        !response.isSuccessful -> {
                            if (response.errorBody() != null)

                                _state.value = State.ErrorState(
                                    response.errorBody()!!.string(),
                                    response.code()
                                )
                        }
                    }
                    // Clears loading after the send, whatever the outcome.
                    _state.value = State.LoadingState(false)
                }
                false -> {
                    // No request is made when offline. Observers receive this error without any
                    // LoadingState before or after it.
                    _state.value = State.ErrorState("", DEFAULT_NO_INTERNER_INTEGER)
                }
            }
        }
    }
}

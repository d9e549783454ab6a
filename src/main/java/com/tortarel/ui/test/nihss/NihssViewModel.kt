/*
 * Backs a NIHSS form screen: it tracks the form fields and runs three repository requests.
 * `fullName`, `dateOfBirth` and `allAnswersChecked` feed `isAllowBtnClick`, which is recomputed
 * whenever any of them changes. Each request runs in `viewModelScope`, checks connectivity, and
 * posts loading on. It then maps the repository response onto the shared `state` and finally posts
 * loading off. Because all three requests write the same `state`, overlapping calls interleave
 * their values in one stream.
 */
package com.tortarel.ui.test.nihss

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortarel.data.model.tests.NihssAnswerModel
import com.tortarel.data.repository.TestsRepository
import com.tortarel.data.state.State
import com.tortarel.utils.DEFAUL_INTEGER
import com.tortarel.utils.DEFAULT_NO_INTERNER_INTEGER
import com.tortarel.utils.hasInternet
import kotlinx.coroutines.launch

class NihssViewModel(private val testsRepository: TestsRepository) : ViewModel() {

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    val fullName = MutableLiveData<String>()
    val dateOfBirth = MutableLiveData<String>()

    /**
     * Starts as false so the mediator can compute a value as soon as it is observed.
     */
    val allAnswersChecked = MutableLiveData<Boolean>(false)
    /**
     * Each source callback re-reads all three fields rather than only the one that changed.
     * Sources are only followed while this mediator has an active observer.
     */
    val isAllowBtnClick: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            addSource(fullName) { value = checkForRequiredFields() }
            addSource(dateOfBirth) { value = checkForRequiredFields() }
            addSource(allAnswersChecked) { value = checkForRequiredFields() }
        }

    private fun checkForRequiredFields(): Boolean {
        // A null `allAnswersChecked` counts as unchecked. For example, "Ann" with a blank " "
        // birth date gives false whatever the answers are.
        return !fullName.value.isNullOrBlank() && !dateOfBirth.value.isNullOrBlank() && (allAnswersChecked.value == true)
    }

    fun sendNihssTests(answers: NihssAnswerModel) {
        viewModelScope.launch {
            // Returning here skips both loading states, so only the error is posted.
            if (!hasInternet()) {
                _state.value = State.ErrorState("", DEFAULT_NO_INTERNER_INTEGER)
                return@launch
            }

            _state.value = State.LoadingState(true)

            val response = testsRepository.sendNihssTests(answers)
            // A null response from the repository is reported with `DEFAUL_INTEGER` instead of an
            // HTTP code.
            if (response == null) {
                _state.value = State.ErrorState("", DEFAUL_INTEGER)
            } else {
                if (response.isSuccessful) {
                    // A successful response with no body is reported as `NoItemState`.
                    response.body()?.let {
                        _state.value = State.SuccessObjectState(it)
                    } ?: run {
                        _state.value = State.NoItemState
                    }
                } else {
                    // If the error body is null, nothing is posted for the failure, and only the
                    // loading-off state follows.
                    response.errorBody()?.let {
                        _state.value = State.ErrorState(it.string(), response.code())
                    }
                }
            }

            // This is posted after the outcome, so it replaces the outcome as the current value of
            // `state`.
            _state.value = State.LoadingState(false)

        }
    }

    /**
     * Follows the same connectivity, loading and response mapping as `sendNihssTests`.
     */
    fun getNihssTests() {
        viewModelScope.launch {
            if (!hasInternet()) {
                _state.value = State.ErrorState("", DEFAULT_NO_INTERNER_INTEGER)
                return@launch
            }

            _state.value = State.LoadingState(true)

            val response = testsRepository.getNihssTests()
            if (response == null) {
                _state.value = State.ErrorState("", DEFAUL_INTEGER)
            } else {
                if (response.isSuccessful) {
                    response.body()?.let {
                        _state.value = State.SuccessObjectState(it)
                    } ?: run {
                        _state.value = State.NoItemState
                    }
                } else {
                    response.errorBody()?.let {
                        _state.value = State.ErrorState(it.string(), response.code())
                    }
                }
            }

            _state.value = State.LoadingState(false)

        }
    }

    /**
     * Same flow as `getNihssTests`, with `id` passed through to the repository.
     */
    fun getNihssHistoryTests(id: Int) {
        viewModelScope.launch {
            if (!hasInternet()) {
                _state.value = State.ErrorState("", DEFAULT_NO_INTERNER_INTEGER)
                return@launch
            }

            _state.value = State.LoadingState(true)

            val response = testsRepository.getNihssHistoryTests(id)
            if (response == null) {
                _state.value = State.ErrorState("", DEFAUL_INTEGER)
            } else {
                if (response.isSuccessful) {
                    response.body()?.let {
                        _state.value = State.SuccessObjectState(it)
                    } ?: run {
                        _state.value = State.NoItemState
                    }
                } else {
                    response.errorBody()?.let {
                        _state.value = State.ErrorState(it.string(), response.code())
                    }
                }
            }

            _state.value = State.LoadingState(false)

        }
    }
}

package com.tortarel.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tortarel.data.repository.MainRepository
import com.tortarel.data.state.State
import com.tortarel.utils.loadState

/**
 * The category grid and a category's children share one state stream; observers check the
 * payload type.
 */
class MainViewModel(private val repo: MainRepository) : ViewModel() {
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    /**
     * Both requests emit into the same state, and either reply can arrive last, so observers tell
     * them apart only by payload type.
     */
    fun getMainItems() = loadState(_state) { repo.getMainItems() }

    fun getSubCategory(id: Int) = loadState(_state) { repo.getSubCategory(id) }
}

package com.tortarel.ui.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tortarel.data.repository.CategoryRepository
import com.tortarel.data.state.State
import com.tortarel.utils.loadState

/**
 * One per tab page: the text, videos, images or files of the category with the given id.
 */
class CategoryViewModel(private val repo: CategoryRepository) : ViewModel() {
    /**
     * All four loaders write to this one stream, so two calls made close together can interleave
     * their loading and result states.
     */
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    fun getText(id: Int) = loadState(_state) { repo.getText(id) }

    fun getVideo(id: Int) = loadState(_state) { repo.getVideo(id) }

    fun getImage(id: Int) = loadState(_state) { repo.getImage(id) }

    fun getFile(id: Int) = loadState(_state) { repo.getFile(id) }
}

/*
 * Lists a category's videos through VideoAdapter, using the shared CategoryViewModel.
 * onViewCreated sets up the RecyclerView and adapter, then registers the state observer. Each
 * onResume requests the videos for the id kept in the arguments. A success carrying a
 * CategoryVideoModel toggles the empty-page view and passes the list to the adapter. Tapping a row
 * starts VideoDetailActivity with the video id in the "link" extra, which is the key that activity
 * reads.
 */
package com.tortarel.ui.category.fragments.video

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortarel.R
import com.tortarel.data.model.category.CategoryVideoModel
import com.tortarel.data.state.State
import com.tortarel.ui.category.CategoryViewModel
import com.tortarel.utils.BaseFragment
import com.tortarel.utils.gone
import com.tortarel.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ids is taken through the constructor and saved in the arguments, so the fragment comes back with
 * it when it is re-created.
 */
class VideoFragment() : BaseFragment() {

    /**
     * Use this constructor when creating the fragment in code. The system re-creates fragments
     * through the empty primary constructor, so the id has to live in the arguments bundle.
     */
    constructor(ids: Int) : this() {
        arguments = Bundle().apply { putInt("ids", ids) }
    }

    // Read from the arguments, which the fragment manager keeps when it re-creates the fragment.
    val ids: Int get() = requireArguments().getInt("ids")

    private val viewModel by viewModel<CategoryViewModel>()
    /**
     * Assigned in initRV, which runs before the observer is registered, so it is always set before
     * a success state is handled.
     */
    private lateinit var adapter: VideoAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.video_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Passed to the adapter as its click callback. The extra key "link" must match the one
     * VideoDetailActivity reads.
     */
    private val setVideo: (item: String) -> Unit = {
        Intent(requireContext(), VideoDetailActivity::class.java)
            .putExtra("link", it)
            .let(requireContext()::startActivity)
    }

    private fun init() {
        // The order matters: the adapter must exist before initViewModel's observer can call
        // adapter.update.
        initRV()
        initViewModel()
    }

    private fun initRV() {
        view?.findViewById<RecyclerView>(R.id.rv_video_list)?.layoutManager =
            LinearLayoutManager(requireContext())
        adapter = VideoAdapter(setVideo)
        view?.findViewById<RecyclerView>(R.id.rv_video_list)?.adapter = adapter
    }

    private fun initViewModel() {
        // Bound to viewLifecycleOwner, so each new view gets one observer and old ones go away
        // with their views.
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
                    when (state.data) {
                        is CategoryVideoModel -> {
                            // The empty-page view shows only while there are no videos.
                            if (state.data.category_video.isNullOrEmpty()) {
                                view?.findViewById<View>(R.id.incl_empty_page)?.visible()
                            } else view?.findViewById<View>(R.id.incl_empty_page)?.gone()
                            // The adapter gets the new list whether or not it is empty, so old
                            // rows are cleared when a category has no videos.
                            adapter.update(state.data.category_video)
                        }
                    }
                }
                else -> {}
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the list is requested again whenever the screen comes back
        // to the foreground.
        viewModel.getVideo(ids)
    }
}

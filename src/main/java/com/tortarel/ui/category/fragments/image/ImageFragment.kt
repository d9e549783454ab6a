/*
 * Shows a two-column grid of images for the category number stored in the fragment's arguments.
 * Each time the fragment resumes, it asks CategoryViewModel for that category's images. The view
 * model's state LiveData is observed for the lifetime of the view and drives three things: the
 * loading dialog, error handling, and the success path. On success, the image list goes to
 * ImageAdapter and the empty page is toggled.
 */
package com.tortarel.ui.category.fragments.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.tortarel.R
import com.tortarel.data.model.category.CategoryImageModel
import com.tortarel.data.state.State
import com.tortarel.ui.category.CategoryViewModel
import com.tortarel.ui.category.fragments.image.adapter.ImageAdapter
import com.tortarel.utils.BaseFragment
import com.tortarel.utils.gone
import com.tortarel.utils.visible
import kotlinx.android.synthetic.main.image_fragment.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageFragment() : BaseFragment() {

    /**
     * The id is stored in arguments rather than in a field, because the system re-creates
     * fragments through the no-argument constructor.
     */
    constructor(ids: Int) : this() {
        arguments = Bundle().apply { putInt("ids", ids) }
    }

    // Read from the arguments, which the fragment manager keeps when it re-creates the fragment.
    val ids: Int get() = requireArguments().getInt("ids")

    /**
     * This Koin view model is obtained for this fragment; getImage reports its results through its
     * state LiveData.
     */
    private val viewModel: CategoryViewModel by viewModel()
    private lateinit var adapter: ImageAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.image_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * initRV must run first, because the observer's success branch calls update on the lateinit
     * adapter that initRV sets.
     */
    private fun init() {
        initRV()
        initViewModel()
    }

    private fun initRV() {
        adapter = ImageAdapter(ids)
        // view is non-null here, since this runs from onViewCreated; the 2 sets the number of grid
        // columns.
        view!!.rv_images.layoutManager = GridLayoutManager(this.requireContext(), 2)
        view!!.rv_images.adapter=adapter
    }

    private fun initViewModel() {
        // viewLifecycleOwner removes the observer when the view is destroyed, so a re-created view
        // does not end up with two observers.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                is State.LoadingState -> {
                    if (it.isLoading) showDialog() else hideDialog()
                }
                is State.ErrorState -> handleError(it)
                is State.SuccessObjectState<*> -> {
                    (it.data as? CategoryImageModel)?.let { data ->
                      // The empty page shows only while there are no images.
                      if (data.category_image.isNullOrEmpty()){
                          view!!.incl_empty_page.visible()
                      } else view!!.incl_empty_page.gone()
                        adapter.update(data.category_image)

                    }
                }
            }
        })
    }


    /**
     * Fetching here reloads the grid every time the fragment returns to the foreground, for
     * example after closing ImagePagerActivity.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getImage(ids)
    }


}

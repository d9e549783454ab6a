/*
 * Full-screen pager for one category's images, opened with an "id" extra naming the category and a
 * "position" extra naming the starting image. Each resume reloads that category through
 * CategoryViewModel. When a CategoryImageModel arrives, GalleryAdapter receives the list, the
 * circle indicator is bound to the pager, and the pager jumps to the requested position. If there
 * is no id, the activity closes.
 */
package com.tortarel.ui.category.fragments.image

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import com.tortarel.R
import com.tortarel.data.model.category.CategoryImageModel
import com.tortarel.data.state.State
import com.tortarel.ui.category.CategoryViewModel
import com.tortarel.ui.category.fragments.image.adapter.GalleryAdapter
import com.tortarel.utils.BaseActivity
import kotlinx.android.synthetic.main.activity_image_pager.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImagePagerActivity : BaseActivity() {
    private val viewModel: CategoryViewModel by viewModel()
    /**
     * The adapter is created with the activity, so the pager can be given it in onCreate before
     * any data arrives.
     */
    private val adapter = GalleryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_pager)
        init()
    }

    override fun onResume() {
        super.onResume()
        // -1 marks a missing extra; a real id of -1 would close the screen as well.
        val id = intent.getIntExtra("id", -1)
        Log.e("id", "${id}")
        if (id != -1) {
            viewModel.getImage(id)
        } else finish()
    }

    private fun init() {
        initViewPager()
        initViewModel()
    }

    private fun initViewModel() {
        // The activity is the lifecycle owner here, so updates stop once it is destroyed.
        viewModel.state.observe(this, Observer {
            when (it) {
                is State.LoadingState -> {
                    if (it.isLoading) showDialog() else hideDialog()
                }
                is State.ErrorState -> handleError(it)
                is State.SuccessObjectState<*> -> {
                    (it.data as? CategoryImageModel)?.let { data ->
                        adapter.updateImage(data.category_image)
                        // The indicator is re-bound on every success, after the adapter already
                        // holds the new list.
                        circle_indicator.setViewPager(image_header)
                        // If the extra is missing, the default is 1. ImageAdapter sends the tapped
                        // cell's index, which starts at 0, so tapping the third thumbnail sends 2
                        // and opens the third page.
                        val position = intent.getIntExtra("position", 1)
                        Log.e("position", "${position}")
                        // false jumps without a scroll animation. Because this runs on every
                        // success, each reload from onResume moves the pager back to this
                        // position.
                        image_header.setCurrentItem(position, false)
                    }
                }
            }
        })
    }

    private fun initViewPager() {
        image_header.adapter = adapter
    }


}

/*
 * Pager adapter that shows one image per page, loaded by Glide from each CategoryImage's image
 * field. ImagePagerActivity hands it the whole list through updateImage, which replaces the held
 * list and redraws every page.
 */
package com.tortarel.ui.category.fragments.image.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortarel.R
import com.tortarel.data.model.category.CategoryImage
import kotlinx.android.synthetic.main.slider_view_item.view.*

class GalleryAdapter : RecyclerView.Adapter<GalleryAdapter.ViewPagerViewHolder>() {
    // Starts empty, so the pager has no pages until updateImage is called.
    private var images = ArrayList<CategoryImage>()

    fun updateImage(images: ArrayList<CategoryImage>) {
        // The caller's list is kept by reference, so later changes to it show only after another
        // notify call.
        this.images = images
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.slider_view_item, parent, false)
        return ViewPagerViewHolder(view)
    }

    // The holder has no fields; onBindViewHolder reaches image_item through the synthetic view
    // accessor.
    inner class ViewPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        Glide.with(holder.itemView.context).load(images[position].image).into(holder.itemView.image_item)
    }
}

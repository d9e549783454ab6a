/*
 * Grid adapter for a category's thumbnails. Each cell loads its image with Glide and shows a
 * source label only when both link and source are present. Tapping a cell opens ImagePagerActivity
 * with the category ids and the cell's position, so the pager reloads the same category and starts
 * on the tapped image. ImageFragment supplies the list through update.
 */
package com.tortarel.ui.category.fragments.image.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortarel.R
import com.tortarel.data.model.category.CategoryImage
import com.tortarel.ui.category.fragments.image.ImagePagerActivity
import com.tortarel.utils.gone
import com.tortarel.utils.underline
import com.tortarel.utils.visible
import kotlinx.android.synthetic.main.item_image.view.*

class ImageAdapter(private val ids: Int) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {
    // Empty until update is called, so the grid starts with no cells.
    private var images: List<CategoryImage> = ArrayList()


    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: CategoryImage, position: Int) = with(itemView) {
           // Both fields are required: a source without a link, or a link without a source, hides
           // both the label and the name.
           if (item.link.isNullOrEmpty()||item.source.isNullOrEmpty()){
               tv_source.gone()
               source.gone()
           }else{
               // Views are recycled, so this branch sets visibility and text again to overwrite
               // whatever a previous item left.
               tv_source.setText(R.string.item_source)
               tv_source.visible()
               source.visible()
               source.text=item.source
               source.underline()
               // Tapping the label, not the name, opens the link in whichever app handles
               // ACTION_VIEW for that URI.
               tv_source.setOnClickListener {
                   val intent=Intent(Intent.ACTION_VIEW,Uri.parse(item.link))
                   itemView.context.startActivity(intent)
               }

           }
            Glide.with(context).load(item.image).into(image)
            // The position is the index captured at bind time; ImagePagerActivity uses it as its
            // starting page.
            setOnClickListener {
                val intent = Intent(this.context, ImagePagerActivity::class.java)
                intent.putExtra("position", position)
                intent.putExtra("id", ids)
                itemView.context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return ImageViewHolder(itemView)
    }

    // Replaces the held list and redraws every cell.
    fun update(newList: ArrayList<CategoryImage>) {
        images = newList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(images[position], position)
    }
}

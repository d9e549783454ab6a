/*
 * Shows category tiles in a RecyclerView. update swaps in a whole new list and redraws every row.
 * Each bound row loads its image with Glide, shows the title, shrinks while pressed and hands its
 * item to the callback given to the adapter.
 */
package com.tortarel.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortarel.R
import com.tortarel.data.model.main.CategoryList
import com.tortarel.utils.boom

class MainAdapterItems(private val function: (CategoryList) -> Unit) :
    RecyclerView.Adapter<MainAdapterItems.MainItemViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until update is called; update stores the caller's list
     * reference as it is.
     */
    private var categories: List<CategoryList> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_main_items, parent, false)
        return MainItemViewHolder(view, function)
    }

    fun update(list: List<CategoryList>) {
        categories = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: MainItemViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    class MainItemViewHolder(itemView: View, val function: (CategoryList) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Runs on every bind, including recycled rows, so the touch and click listeners are
         * replaced each time and always refer to the current item.
         */
        fun bind(item: CategoryList) {
            boom(itemView)
            Glide.with(itemView.context).load(item.image)
                .into(itemView.findViewById<ImageView>(R.id.image_items))
            itemView.findViewById<TextView>(R.id.title_items).text = item.title
            itemView.setOnClickListener {
                function.invoke(item)
            }
        }
    }
}

/*
 * Shows a list of category files, each row with its title, and passes a tapped row's file to the
 * function the owner supplies.
 */
package com.tortarel.ui.category.fragments.file

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tortarel.R
import com.tortarel.data.model.category.CategoryFile

class FileAdapter(
    private val function: (CategoryFile) -> Unit
) : RecyclerView.Adapter<FileAdapter.FileViewHolder>() {

    /**
     * Replaced whole by update and starts empty, so no rows show until the first update.
     */
    private var files = mutableListOf<CategoryFile>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_file, parent, false)
        return FileViewHolder(
            view,
            function
        )
    }

    fun update(newList: ArrayList<CategoryFile>){
        // Keeps the caller's list itself, not a copy, then redraws every row since no finer change
        // is reported.
        files = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.bind(files[position])
    }

    inner class FileViewHolder(
        itemView: View,
        private val function: (CategoryFile) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: CategoryFile) {
            itemView.findViewById<TextView>(R.id.tv_title).text = item.title
            // Set again on each bind, so a recycled row reports the item it now shows.
            itemView.setOnClickListener {
                function.invoke(item)
            }
        }
    }

}

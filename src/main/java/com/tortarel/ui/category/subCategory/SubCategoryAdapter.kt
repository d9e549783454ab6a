/*
 * Binds a list of ChildrenModel items to rows that show each title and report taps through the
 * constructor's callback. update swaps in a whole new list and redraws every row. Each holder gets
 * the same callback when created and sets its click listener again on each bind, so a recycled row
 * reports the item it currently shows.
 */
package com.tortarel.ui.category.subCategory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortarel.R
import com.tortarel.data.model.category.ChildrenModel
import com.tortarel.utils.boom

class SubCategoryAdapter(private val function: (ChildrenModel) -> Unit) :
    RecyclerView.Adapter<SubCategoryAdapter.MainItemViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until update is called.
     */
    private var category: List<ChildrenModel> = mutableListOf()


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int

    ): MainItemViewHolder {
        val viewHolder = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.items_subcategory, parent, false)
        return MainItemViewHolder(viewHolder, function)
    }
    fun update(list: List<ChildrenModel>) {
        // The list is held by reference.
        category = list
        // No diff is computed between the old and new lists, so every visible row is rebound.
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return category.size
    }
    override fun onBindViewHolder(holder: MainItemViewHolder, position: Int) {
        holder.bind(category[position])
    }

    class MainItemViewHolder(
        itemView: View,
        val function: (ChildrenModel) -> Unit,

    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            item: ChildrenModel
        ) {
            boom(itemView)
            itemView.findViewById<TextView>(R.id.title).text = item.title
            itemView.setOnClickListener {
                function.invoke(item)
            }

        }
    }
}

/*
 * Shows an array of strings as a RecyclerView list, one inflated item_sex row per string, and
 * passes a tapped row's text and adapter position to the callback given to the constructor.
 */
package com.tortarel.ui.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tortarel.R

class SexAdapter(private val function: (String, Int) -> Unit) :
    RecyclerView.Adapter<SexAdapter.SexViewHolder>() {
    /**
     * Set only by update, and getItemCount reads it, so update must run before the RecyclerView
     * first lays out this adapter or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var sexs: Array<String>

    inner class SexViewHolder(itemView: View, private val function: (String, Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(item: String) {
            val textView: TextView = itemView.findViewById(R.id.tv_sex)

            textView.text = item

            itemView.setOnClickListener {
                function.invoke(item, adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SexViewHolder {
        return SexViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_sex, parent, false),
            this.function
        )
    }

    fun update(newList: Array<String>) {
        this.sexs = newList
        // Tells the RecyclerView the whole list changed, so every visible row is rebound instead
        // of animating single changes.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = this.sexs.size

    override fun onBindViewHolder(holder: SexViewHolder, position: Int) {
        val item = this.sexs[position]
        holder.bind(item)
    }
}

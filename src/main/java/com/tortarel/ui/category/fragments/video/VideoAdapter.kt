/*
 * RecyclerView adapter for a category's videos. Each row shows a thumbnail loaded with Glide from
 * an address built from the video id, plus the title and an underlined source label. Tapping the
 * row hands the video id to the callback given at construction. Tapping the source label opens its
 * link through a view intent. update swaps in a whole new list and redraws every row.
 */
package com.tortarel.ui.category.fragments.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tortarel.R
import com.tortarel.data.model.category.CategoryVideo
import com.tortarel.utils.underline
import android.content.Intent
import android.net.Uri

class VideoAdapter(
    private val function: (String) -> Unit
) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until update is called.
     */
    private var videos: List<CategoryVideo> = mutableListOf()

    /**
     * Keeps a reference to the caller's list. No diff is computed, so notifyDataSetChanged rebinds
     * every visible row.
     */
    fun update(newList: List<CategoryVideo>){
        videos = newList
        notifyDataSetChanged()
    }

    inner class VideoViewHolder(
        itemView: View, val function: (String) -> Unit
    ) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(item: CategoryVideo) {
           // The thumbnail address comes from the video id alone. Rows that differ only in title
           // still share an image if they have the same id.
           val imgVideo = "https://img.youtube.com/vi/${item.video}/0.jpg"
            itemView.let { view ->
                Glide.with(itemView.context).load(imgVideo)
                    .into(view.findViewById<ImageView>(R.id.iv_video))

                view.findViewById<TextView>(R.id.tv_video).text = item.title
                view.findViewById<TextView>(R.id.source).text = item.source
                view.findViewById<TextView>(R.id.source).underline()
                view.findViewById<TextView>(R.id.tv_source).setText(R.string.item_source)
                // Listeners are set again on every bind, so a recycled row always acts on the item
                // currently bound to it.
                view.setOnClickListener {
                    function.invoke(item.video)
                }
                view.findViewById<TextView>(R.id.source).setOnClickListener {
                    // A null or empty link makes the source tap do nothing.
                    if (!item.link.isNullOrEmpty()) {
                        itemView.context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(item.link)
                            )
                        )
                    }
                }

            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
        return VideoViewHolder(view, function)
    }

    override fun getItemCount(): Int = videos.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(videos[position])

    }


}

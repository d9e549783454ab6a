/*
 * Binds each test result to a card that shows its date, its score, and a header and colour chosen
 * by the test format. A tap on a card passes that item to the callback given at construction.
 * update replaces the whole list and redraws every row.
 */
package com.tortarel.ui.profile.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tortarel.R
import com.tortarel.data.model.tests.TestsResultModel
import com.tortarel.ui.test.TestType
import com.tortarel.utils.boom
import com.tortarel.utils.visible

import kotlinx.android.synthetic.main.item_tests.view.*

class TestsAdapter(private val function: (TestsResultModel) -> Unit) : RecyclerView.Adapter<TestsAdapter.MainItemViewHolder>() {

    // Starts empty, so the grid shows nothing until update is first called.
    private var category = listOf<TestsResultModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainItemViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tests, parent, false)
        return MainItemViewHolder(v, function)
    }

    fun update(list: List<TestsResultModel>) {
        category = list
        // No diff is computed, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return category.size
    }

    override fun onBindViewHolder(holder: MainItemViewHolder, position: Int) {
        holder.bind(category[position])
    }

    class MainItemViewHolder(itemView: View, val function: (TestsResultModel) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(item: TestsResultModel) {
            boom(itemView.cv_btn)

            itemView.cv_date.text = item.date
            itemView.cv_point.text = item.results.toString()
            itemView.tv_header.visible()
            // Every branch sets both the background and the header. A recycled card therefore
            // never keeps the look of the item it showed before.
            when (TestType.getTestType(item.testFormat)) {
                TestType.RIVERMID -> {
                    itemView.cv_btn.setBackgroundResource(R.drawable.rounded_shape_3ec68c_18dp)
                    itemView.tv_header.setText(R.string.rivermid_short)
                }
                TestType.NIHSS -> {
                    itemView.cv_btn.setBackgroundResource(R.drawable.rounded_shape_ffc451_18dp)
                    itemView.tv_header.setText(R.string.nihss)

                }
                TestType.BARTEL -> {
                    itemView.cv_btn.setBackgroundResource(R.drawable.rounded_shape_2d99e8_18dp)
                    itemView.tv_header.setText(R.string.bartel)
                }
            }
            // The listener is set again on each bind. A recycled card then reports the item it now
            // shows, not an earlier one.
            itemView.cv_btn.setOnClickListener {
                function(item)
            }
        }


    }

}

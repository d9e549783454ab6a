/*
 * Shows a read-only history of test answers, one row per recorded result. `update` swaps in a new
 * list and redraws every row. Each bind gives its row the question text, a coloured "question N /
 * total" counter and a yes/no button pair whose drawables show the recorded answer. The row count
 * and the counter total both read the same `list`.
 */
package com.tortarel.ui.test.rivermid.adapter

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortarel.R
import com.tortarel.data.model.tests.history.TestResultModel
import com.tortarel.utils.countInfo
import com.tortarel.utils.disActivate
import kotlinx.android.synthetic.main.item_list_test.view.*

class TestHistoryAdapter : RecyclerView.Adapter<TestHistoryAdapter.ViewHolder>() {
    // Starts empty, so the adapter reports zero rows until the first `update`.
    private var list: List<TestResultModel> = ArrayList()
    // The caller's list is stored by reference, so changing it later without calling `update`
    // leaves rows and counts stale.
    fun update(list: ArrayList<TestResultModel>) {
        this.list = list
        // The whole list is replaced with no per-item diff, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_list_test,
            parent,
            false
        )
    )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("WrongConstant", "SetTextI18n")
        fun bind(item: TestResultModel) {
            with(itemView) {
                btn_no.text = context.getString(R.string.no)
                btn_yes.text = context.getString(R.string.yes)

                val ss = SpannableStringBuilder()
                ss.append((context.getString(R.string.question) + " ").countInfo(R.color.textColor_3A566B))
                // `adapterPosition` is zero-based, so the third row of ten reads "3 / 10".
                ss.append((adapterPosition + 1).toString().countInfo(R.color.blue_2D99E8))
                ss.append(" / ".countInfo(R.color.textColor_3A566B))
                ss.append(list.size.toString().countInfo(R.color.blue_2D99E8))
                tv_count.setText(ss, TextView.BufferType.SPANNABLE)

                tv_question.text = item.question_text

                // A recorded yes gives the yes button the 3ec68c shape and the no button the
                // d8d8d8 shape; otherwise the no button gets the ffc451 shape and yes gets d8d8d8.
                if (item.is_yes) {
                    btn_no.disActivate(R.drawable.rounded_shape_d8d8d8_18dp)
                    btn_yes.disActivate(R.drawable.rounded_shape_3ec68c_18dp)
                } else {
                    btn_yes.disActivate(R.drawable.rounded_shape_d8d8d8_18dp)
                    btn_no.disActivate(R.drawable.rounded_shape_ffc451_18dp)
                }
            }
        }
    }
}

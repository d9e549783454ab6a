/*
 * Shows a test's questions as rows with yes/no buttons and collects the answers into
 * `testAnswers`, at most one `TestSentResult` per question id. `update` must run before any row
 * binds, because it initialises the lateinit `testAnswers`. A click either changes an existing
 * entry in place or appends a new one. Only the append path calls `checkSentBtn`, so the callback
 * fires once per newly answered question. Rebinding a row reads `testAnswers` back to restore its
 * button drawables.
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
import com.tortarel.data.model.tests.TestSentResult
import com.tortarel.data.model.tests.TestSendCollection
import com.tortarel.data.model.tests.Tests
import com.tortarel.utils.boom
import com.tortarel.utils.countInfo
import com.tortarel.utils.disActivate
import kotlinx.android.synthetic.main.item_list_test.view.*

class TestListAdapter(
    private val checkSentBtn: () -> Unit
) :
    RecyclerView.Adapter<TestListAdapter.ViewHolder>() {
    private var list: List<Tests> = ArrayList()
    // Written only when a question is first answered no, and then set to the negation of that
    // item's `answer`; yes clicks never change it.
    var answer: Boolean = false
    // Reading this before the first `update` throws `UninitializedPropertyAccessException`.
    lateinit var testAnswers: TestSendCollection

    fun update(list: ArrayList<Tests>, testId: Int) {
        this.list = list
        // Each `update` discards all collected answers and starts an empty collection tagged with
        // the new `testId`.
        testAnswers = TestSendCollection(testId, ArrayList())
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
        fun bind(item: Tests) = with(itemView) {
            btn_no.text = context.getString(R.string.no)
            btn_yes.text = context.getString(R.string.yes)

            boom(btn_no)
            boom(btn_yes)

            tv_question.text = item.question

            val ss = SpannableStringBuilder()
            ss.append((context.getString(R.string.question) + " ").countInfo(R.color.textColor_3A566B))
            ss.append((adapterPosition + 1).toString().countInfo(R.color.blue_2D99E8))
            ss.append(" / ".countInfo(R.color.textColor_3A566B))
            ss.append(list.size.toString().countInfo(R.color.blue_2D99E8))
            tv_count.setText(ss, TextView.BufferType.SPANNABLE)

            // A rebound row shows this question's collected answer, or none.
            val saved = testAnswers.test_result_item.find { it.id == item.id }
            // The comparison is false both for a missing entry and for the opposite answer, so
            // each button lights only for its own answer. An unanswered question shows both
            // buttons in the d8d8d8 shape.
            btn_yes.disActivate(if (saved?.is_yes == true) R.drawable.rounded_shape_3ec68c_18dp else R.drawable.rounded_shape_d8d8d8_18dp)
            btn_no.disActivate(if (saved?.is_yes == false) R.drawable.rounded_shape_ffc451_18dp else R.drawable.rounded_shape_d8d8d8_18dp)

            // Listeners are reassigned on every bind, so a recycled view acts on the item it
            // currently shows, not the one it held before.
            btn_no.setOnClickListener {
                btn_yes.disActivate(R.drawable.rounded_shape_d8d8d8_18dp)
                btn_no.disActivate(R.drawable.rounded_shape_ffc451_18dp)

                // An existing answer for this question is updated in place
                testAnswers.test_result_item.forEach {
                    if (it.id == item.id) {
                        it.is_yes = false
                        // This returns from the whole click lambda, so changing an earlier answer
                        // skips the append and the `checkSentBtn` call.
                        return@setOnClickListener
                    }
                }

                // Reached only on the first answer for this question id.
                testAnswers.test_result_item.add(TestSentResult(item.id, false))
                // For example, an item whose `answer` is true leaves `answer` false here.
                answer = !item.answer
                // Runs after the append, so the callback already sees the new entry in
                // `testAnswers`.
                checkSentBtn()
            }
            btn_yes.setOnClickListener {
                btn_no.disActivate(R.drawable.rounded_shape_d8d8d8_18dp)
                btn_yes.disActivate(R.drawable.rounded_shape_3ec68c_18dp)

                testAnswers.test_result_item.forEach {
                    if (it.id == item.id) {
                        it.is_yes = true
                        return@setOnClickListener
                    }
                }
                testAnswers.test_result_item.add(TestSentResult(item.id, true))
                // As with the no button, this fires only for a question that had no entry yet.
                checkSentBtn()
            }
        }
    }
}

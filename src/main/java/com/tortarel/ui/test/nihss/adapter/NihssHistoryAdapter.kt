/*
 * Shows a finished NIHSS test read-only, one question per row, with all its options and the picked
 * one marked. bind writes the "Question n / total" header, stores the row's options in answers,
 * sets the question text and rebuilds the radio group from those options. update replaces the
 * whole list and redraws every row.
 */
package com.tortarel.ui.test.nihss.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortarel.R
import com.tortarel.data.model.tests.history.AnswersNihssModel
import com.tortarel.data.model.tests.history.TestNihssHistoryModel
import com.tortarel.utils.countInfo

class NihssHistoryAdapter : RecyclerView.Adapter<NihssHistoryAdapter.NihssHistoryVH>() {
    private var questions: List<TestNihssHistoryModel> = mutableListOf()

    inner class NihssHistoryVH(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        // bind sets this before setRadioButtons reads it, and calling setRadioButtons first would
        // throw because the property would not yet be initialized.
        private lateinit var answers: List<AnswersNihssModel>

        fun bind(item: TestNihssHistoryModel) {
            val spannable = SpannableStringBuilder()
            spannable.append(
                countInfo(
                    "${itemView.context.getString(R.string.question)} ",
                    R.color.textColor_3A566B
                )
            )
            spannable.append(
                countInfo(
                    "${adapterPosition + 1}",
                    R.color.blue_2D99E8
                )
            )
            spannable.append(countInfo(" / ", R.color.textColor_3A566B))
            // The total is the size of the whole history list, so the first of eleven rows reads
            // "Question 1 / 11".
            spannable.append(countInfo("${questions.size}", R.color.blue_2D99E8))
            itemView.findViewById<TextView>(R.id.question_count)
                .setText(spannable, TextView.BufferType.SPANNABLE)

            answers = item.answers

            itemView.findViewById<TextView>(R.id.tv_question).apply {
                text = item.questionText
            }

            // A recycled holder still has another question's options, so they are added anew.
            itemView.findViewById<RadioGroup>(R.id.radio_group_answers).removeAllViews()
            setRadioButtons()
        }

        private fun setRadioButtons() {
            answers.forEach { answer ->
                val rb = RadioButton(itemView.context).apply {
                    layoutParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Unlike the test screen, these margins also apply on the left and right,
                        // and the values are in pixels.
                        setMargins(12, 24, 12, 24)
                    }
                    setPadding(12, 0, 0, 12)
                    text = answer.answerText
                }
                // The chosen option is checked and every other option is made unclickable, so the
                // user cannot move the selection away from the recorded answer.
                if (answer.isChosen) rb.isChecked = true
                else rb.isClickable = false

                itemView.findViewById<RadioGroup>(R.id.radio_group_answers).addView(rb)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NihssHistoryVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_nihss_test, parent, false)
        return NihssHistoryVH(view)
    }

    override fun onBindViewHolder(holder: NihssHistoryVH, position: Int) {
        holder.bind(questions[position])
    }

    override fun getItemCount(): Int = questions.size

    /**
     * Rows are bound from this list as given, and every row is rebound because
     * notifyDataSetChanged reports no finer change.
     */
    fun update(questions: ArrayList<TestNihssHistoryModel>) {
        this.questions = questions
        notifyDataSetChanged()
    }
}

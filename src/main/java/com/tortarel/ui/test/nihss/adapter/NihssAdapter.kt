/*
 * Shows one NIHSS question per RecyclerView row and records which option is picked for each. bind
 * writes the header, clears the radio group, builds one RadioButton per option using the option's
 * id, and checks again any choice already saved in answersMap. Each selection is stored in
 * answersMap under the question id, and the constructor callback then receives isReadyToPost,
 * which is true once the map holds as many entries as the list has questions. update swaps in the
 * question list and redraws every row, and getAnswers returns the collected answers.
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
import com.tortarel.data.model.tests.NihssDetailAnswerModel
import com.tortarel.data.model.tests.NihssQuestionModel
import com.tortarel.data.model.tests.NihssQuestionOption
import com.tortarel.data.model.tests.TestNihssModel
import com.tortarel.utils.countInfo

class NihssAdapter(
    private val function: (Boolean) -> Unit
) : RecyclerView.Adapter<NihssAdapter.NihssVH>() {
    private var question: NihssQuestionModel? = null
    private var tests: List<TestNihssModel> = mutableListOf()
    /**
     * Keyed by question id, so picking another option for the same question replaces its entry and
     * the count stays at one per question.
     */
    private var answersMap = mutableMapOf<Int, NihssDetailAnswerModel>()

    inner class NihssVH(
        itemView: View, private val function: (Boolean) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: TestNihssModel, position: Int) {
            val spannable = SpannableStringBuilder()
            // Builds a header such as "Question 3 / 10" for the row at adapter position 2 of ten,
            // with each piece passed to countInfo along with its own color resource.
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
            spannable.append(countInfo("${tests.size}", R.color.blue_2D99E8))

            itemView.findViewById<TextView>(R.id.question_count)
                .setText(spannable, TextView.BufferType.SPANNABLE)

            // A recycled holder still has another question's options and choice. They are dropped
            // before this question's listener is set, so that question's answer is not touched.
            itemView.findViewById<RadioGroup>(R.id.radio_group_answers).apply {
                setOnCheckedChangeListener(null)
                clearCheck()
                removeAllViews()
            }

            // checkedId is the option's id, because createRadioButtons gives each button its
            // answer.id.
            itemView.findViewById<RadioGroup>(R.id.radio_group_answers)
                .setOnCheckedChangeListener { _, checkedId ->
                    answersMap[item.id] =
                        NihssDetailAnswerModel(item.id, checkedId)
                    function(isReadyToPost())
                }

            itemView.findViewById<TextView>(R.id.tv_question).apply {
                text = item.question
            }

            // The options are added on every bind, and this question's saved answer is checked again.
            createRadioButtons(
                item.answer_test_item,
                itemView.findViewById(R.id.radio_group_answers)
            )
            // check fires the listener set above, which stores the same answer again and reports
            // readiness to the callback once more.
            answersMap[item.id]?.let {
                itemView.findViewById<RadioGroup>(R.id.radio_group_answers).check(it.answerId)
            }
        }

        private fun createRadioButtons(
            answers: List<NihssQuestionOption>,
            radioGroup: RadioGroup
        ) {
            answers.forEach { answer ->
                val rb = RadioButton(itemView.context).apply {
                    layoutParams = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The margins and padding are plain pixel values, not scaled by screen
                        // density.
                        setMargins(0, 24, 0, 24)
                    }
                    setPadding(12, 0, 0, 12)
                    text = answer.answer
                    id = answer.id
                }

                radioGroup.addView(rb)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NihssVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_nihss_test, parent, false)
        return NihssVH(view, function)
    }

    override fun onBindViewHolder(holder: NihssVH, position: Int) {
        holder.bind(tests[position], position)
    }

    override fun getItemCount(): Int = tests.size

    fun update(questionModel: NihssQuestionModel) {
        question = questionModel
        tests = questionModel.test_item
        notifyDataSetChanged()
    }

    /**
     * Counts only answered questions, so with an empty list and no answers this is already true.
     */
    fun isReadyToPost() = answersMap.size == tests.size
    /**
     * Returns the stored answers in the order their questions were first answered, because
     * mutableMapOf keeps insertion order.
     */
    fun getAnswers() = answersMap.toList().map { it.second }
}

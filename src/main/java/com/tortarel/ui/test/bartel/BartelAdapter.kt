/*
 * Shows Bartel questions in a RecyclerView, one row per question, with radio buttons built from
 * each question's options, and collects the user's picks. update stores the loaded questionnaire
 * and replaces the list. Each check writes an answer into answersMap and calls the constructor
 * callback with whether every question now has an answer. getAnswersResponse packs the answers for
 * posting and needs update to have run first, since bartelQuestionResponse is lateinit.
 */
package com.tortarel.ui.test.bartel

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortarel.R
import com.tortarel.data.model.tests.BartelAnswerModel
import com.tortarel.data.model.tests.BartelDetailAnswerModel
import com.tortarel.data.model.tests.BartelQuestionModel
import com.tortarel.data.model.tests.BartelQuestionOption
import com.tortarel.data.model.tests.TestBartelModel
import com.tortarel.utils.countInfo

class BartelAdapter(
    private val function: (Boolean) -> Unit
): RecyclerView.Adapter<BartelAdapter.BartelViewHolder>() {

    private var tests = mutableListOf<TestBartelModel>()
    private lateinit var bartelQuestionResponse: BartelQuestionModel

    /**
     * Keyed by question id, so choosing again for the same question replaces its answer instead of
     * adding a second one.
     */
    var answersMap = mutableMapOf<Int, BartelDetailAnswerModel>()

    inner class BartelViewHolder(
        itemView: View,
        private val function: (Boolean) -> Unit
    ): RecyclerView.ViewHolder(itemView) {

        fun bind(item: TestBartelModel, position: Int){

            val builder = SpannableStringBuilder()
            builder.append(
                countInfo(itemView.context.getString(R.string.question) + " ", R.color.textColor_3A566B))
            // adapterPosition + 1 gives a 1-based number, so row index 2 of 10 shows "3 / 10".
            builder.append(countInfo((adapterPosition + 1).toString(), R.color.blue_2D99E8))
            builder.append(countInfo(" / ", R.color.textColor_3A566B))
            builder.append(countInfo(tests.size.toString(), R.color.blue_2D99E8))
            itemView.findViewById<TextView>(R.id.question_count).setText(builder, TextView.BufferType.SPANNABLE)

            val radioGroup = itemView.findViewById<RadioGroup>(R.id.radio_group_answers)
            // A recycled row still holds another question's buttons and choice. They are dropped
            // before this question's listener is set, so that question's answer is not touched.
            radioGroup.apply {
                setOnCheckedChangeListener(null)
                clearCheck()
                removeAllViews()
            }

            // i is the id of the checked RadioButton. createRadioButtons sets that id to the
            // option's answer.id, so answerId stores the option id, not its position in the list.
            itemView.findViewById<RadioGroup>(R.id.radio_group_answers).setOnCheckedChangeListener { _, i ->
                answersMap[item.id] = BartelDetailAnswerModel(
                    id = item.id,
                    answerId = i
                )
                function.invoke(isReadyToPost())
            }

            itemView.findViewById<TextView>(R.id.tv_question).text = item.question

            // The buttons are built on every bind, and this question's saved answer is checked again.
            createRadioButtons(item.answer_test_item, radioGroup)
            answersMap[item.id]?.let { radioGroup.check(it.answerId) }
        }

        private fun createRadioButtons(answers: List<BartelQuestionOption>, radioGroup: RadioGroup) {

            answers.forEach { answer ->

                val rdBtn = RadioButton(itemView.context)
                rdBtn.layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Margins and padding here are raw pixel values, not dp.
                    setMargins(0,24,0,24)
                }
                rdBtn.setPadding(12,0,0,12)
                rdBtn.text = answer.answer
                // The button id is the option id, and the checked-change listener receives and
                // saves this value.
                rdBtn.id = answer.id

                radioGroup.addView(rdBtn)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BartelViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bartel_test, parent, false)

        // Every holder gets the same callback that was passed to the adapter.
        return BartelViewHolder(view, function)
    }

    override fun getItemCount() = tests.size

    override fun onBindViewHolder(holder: BartelViewHolder, position: Int) {
        holder.bind(tests[position], position)
    }

    fun update(bartelQuestionResponse: BartelQuestionModel){
        this.bartelQuestionResponse = bartelQuestionResponse
        tests = bartelQuestionResponse.test_item
        // Every row is rebound, so each count label shows the new total.
        notifyDataSetChanged()
    }

    /**
     * Only counts are compared. With 10 questions it turns true once 10 distinct question ids have
     * a pick.
     */
    fun isReadyToPost() = answersMap.size == tests.size

    /**
     * Throws if update was never called, because bartelQuestionResponse is lateinit.
     */
    fun getAnswersResponse() = BartelAnswerModel(
        bartelQuestionResponse.id,
        getAnswers() as ArrayList<BartelDetailAnswerModel>
    )

    /**
     * Answers come out in the map's insertion order, which is the order questions were first
     * answered, not their list order.
     */
    fun getAnswers() = answersMap.toList().map { it.second }
}

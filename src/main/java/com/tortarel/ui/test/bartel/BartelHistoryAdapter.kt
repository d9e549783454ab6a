/*
 * Shows a read-only record of a past Bartel test. Each row lists a question and its stored
 * options, with the chosen option checked. update replaces the list and rebinds every row. bind
 * sets the count label and question text, keeps the row's options in the holder and then rebuilds
 * the radio buttons from them. Unchosen buttons are made non-clickable, so a tap does not check
 * them.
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
import com.tortarel.App
import com.tortarel.R
import com.tortarel.data.model.tests.history.AnswersBartelModel
import com.tortarel.data.model.tests.history.TestBartelHistoryModel
import com.tortarel.utils.countInfo

class BartelHistoryAdapter: RecyclerView.Adapter<BartelHistoryAdapter.BartelTestResultViewHolder>() {

    private var questions: List<TestBartelHistoryModel> = mutableListOf()

    inner class BartelTestResultViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        // Set in bind before setRadioButtons reads it, and it holds only the options of the row
        // bound last.
        private lateinit var answers: List<AnswersBartelModel>

        fun bind(item: TestBartelHistoryModel){

            val builder = SpannableStringBuilder()
            // The label text is read from App.context instead of the row's context. The first of
            // 12 rows reads "1 / 12".
            builder.append(countInfo(App.context.getString(R.string.question) + " ", R.color.textColor_3A566B))
            builder.append(countInfo((adapterPosition + 1).toString(), R.color.blue_2D99E8))
            builder.append(countInfo(" / ", R.color.textColor_3A566B))
            builder.append(countInfo(questions.size.toString(), R.color.blue_2D99E8))
            itemView.findViewById<TextView>(R.id.question_count).setText(builder, TextView.BufferType.SPANNABLE)

            answers = item.answers

            itemView.findViewById<TextView>(R.id.tv_question).text = item.question_text

            val radioGroup = itemView.findViewById<RadioGroup>(R.id.radio_group_answers)
            // A recycled row still holds another question's buttons, so they are built anew.
            radioGroup.removeAllViews()
            setRadioButtons()
        }

        private fun setRadioButtons(){

            answers.forEach {

                val rdBtn = RadioButton(itemView.context)
                rdBtn.layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Side margins of 12 px are added here, which the answer screen does not use.
                    setMargins(12, 24, 12, 24)
                }
                rdBtn.setPadding(12,0,0,12)
                rdBtn.text = it.answer_text
                // No checked-change listener is set here, so checking a button only shows the
                // stored choice.
                if(it.is_chosen)
                    rdBtn.isChecked = true
                else
                    rdBtn.isClickable = false


                // The group is looked up again instead of being passed in. It is the same group
                // that bind cleared.
                itemView.findViewById<RadioGroup>(R.id.radio_group_answers).addView(rdBtn)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BartelTestResultViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bartel_test, parent, false)
        return BartelTestResultViewHolder(view)
    }

    override fun getItemCount() = questions.size

    override fun onBindViewHolder(holder: BartelTestResultViewHolder, position: Int) {
        holder.bind(questions[position])
    }

    fun update(questions: List<TestBartelHistoryModel>){
        this.questions = questions
        notifyDataSetChanged()
    }
}

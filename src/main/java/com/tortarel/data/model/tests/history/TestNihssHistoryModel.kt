/*
 * Pairs a question with its AnswersNihssModel list. Gson reads the JSON key question_text into
 * questionText.
 */
package com.tortarel.data.model.tests.history

import com.google.gson.annotations.SerializedName

data class TestNihssHistoryModel(
    val id: Int,
    @SerializedName("question_text")
    var questionText: String,
    var answers: ArrayList<AnswersNihssModel>
)

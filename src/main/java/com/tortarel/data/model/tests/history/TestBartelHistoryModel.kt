/*
 * Holds a question's replaceable text and a mutable ArrayList of AnswersBartelModel answers.
 */
package com.tortarel.data.model.tests.history

data class TestBartelHistoryModel(
    val id: Int,
    var question_text: String,
    var answers: ArrayList<AnswersBartelModel>
)

/*
 * One answer option with its point value and whether it was chosen.
 */
package com.tortarel.data.model.tests.history

data class AnswersBartelModel(
    val id: Int,
    var answer_text: String,
    val point: Int,
    val is_chosen: Boolean,
)

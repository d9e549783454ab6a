/*
 * One answer option with points; Gson maps answerText and isChosen from snake_case keys.
 */
package com.tortarel.data.model.tests.history

import com.google.gson.annotations.SerializedName

data class AnswersNihssModel(
    val id: Int,
    @SerializedName("answer_text") var answerText: String,
    val point: Int,
    @SerializedName("is_chosen") val isChosen: Boolean,
)

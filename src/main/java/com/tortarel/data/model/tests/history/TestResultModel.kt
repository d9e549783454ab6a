/*
 * Records one answered question: its order, its text and whether the answer was yes.
 */
package com.tortarel.data.model.tests.history

data class TestResultModel(
    val id: Int,
    val order: Int,
    val question_text: String,
    val is_yes: Boolean
)

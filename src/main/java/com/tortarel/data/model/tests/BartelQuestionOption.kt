/*
 * Holds one answer option for a Bartel question: its id and answer text.
 */
package com.tortarel.data.model.tests

data class BartelQuestionOption(
    var id:Int,
    var answer: String,
)

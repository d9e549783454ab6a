/*
 * One selectable answer: its id and the answer text.
 */
package com.tortarel.data.model.tests

data class NihssQuestionOption (
    var id: Int,
    var answer: String
)

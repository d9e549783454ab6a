/*
 * Holds one question with its position in the order and a Boolean answer.
 */
package com.tortarel.data.model.tests

data class Tests(
    val id: Int,
    val order: Int,
    val question: String,
    val answer: Boolean,
)

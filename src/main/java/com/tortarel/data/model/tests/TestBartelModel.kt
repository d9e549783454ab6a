/*
 * One Bartel question with its text and its list of answer options.
 */
package com.tortarel.data.model.tests

import java.util.ArrayList

data class TestBartelModel(
    var id: Int,
    var question: String,
    var answer_test_item: ArrayList<BartelQuestionOption>
)

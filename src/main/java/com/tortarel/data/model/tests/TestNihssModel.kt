/*
 * One NIHSS test item: the question text plus its selectable answer options.
 */
package com.tortarel.data.model.tests

import java.util.ArrayList

data class TestNihssModel(
    var id: Int,
    var question: String,
    var answer_test_item: ArrayList<NihssQuestionOption>
)

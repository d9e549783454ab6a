/*
 * One NIHSS section: its text, optional source and link, plus its nested test items.
 */
package com.tortarel.data.model.tests

import java.util.ArrayList

data class NihssQuestionModel(
    val id: Int,
    var title: String,
    val text: String,
    val source: String?,
    val link: String?,
    var test_item: ArrayList<TestNihssModel>
)

/*
 * Describes a Bartel question with an optional source and link, plus its list of test items.
 */
package com.tortarel.data.model.tests

import java.util.ArrayList

data class BartelQuestionModel(
    val id : Int,
    var title: String,
    val text: String,
    val source: String?,
    val link: String?,
    var test_item: ArrayList<TestBartelModel>
)

/*
 * A Bartel history entry with date, integer results and a reassignable list of result items.
 */
package com.tortarel.data.model.tests.history

import java.util.ArrayList

data class BartelHistoryModel(
    val id: Int,
    var title: String,
    val text: String,
    val date: String,
    val results: Int,
    var test_result_item: ArrayList<TestBartelHistoryModel>
)

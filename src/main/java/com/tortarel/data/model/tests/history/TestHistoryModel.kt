/*
 * Holds one completed test: a score, an item total, a date kept as a string, a title, text and
 * TestResultModel items.
 */
package com.tortarel.data.model.tests.history

data class TestHistoryModel(
    val id: Int,
    val result: Int,
    val total_test_items: Int,
    val date: String,
    val test_result_item: ArrayList<TestResultModel>,
    val title: String,
    val text:String
)

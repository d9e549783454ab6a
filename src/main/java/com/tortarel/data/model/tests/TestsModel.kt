/*
 * Describes a test: title, text, source, link and its question items, with total_test_items stored
 * apart from the list.
 */
package com.tortarel.data.model.tests

import java.util.ArrayList

data class TestsModel(
    val id: Int,
    val title: String,
    val text: String,
    val source: String,
    val link: String,
    val total_test_items: Int,
    val test_item: ArrayList<Tests>,
)

/*
 * Pairs a mutable ArrayList of CategoryList entries with an Int test_id.
 */
package com.tortarel.data.model.main

data class ItemsModel(
    val categories: ArrayList<CategoryList>,
    val test_id: Int
)

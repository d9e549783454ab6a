/*
 * Gives an id and title to a mutable ArrayList of CategoryVideo entries.
 */
package com.tortarel.data.model.category

data class CategoryVideoModel(
    val id: Int,
    val title: String,
    val category_video: ArrayList<CategoryVideo>,
)

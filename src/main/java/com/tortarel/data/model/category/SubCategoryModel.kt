/*
 * Gives an id and title to a mutable ArrayList of ChildrenModel entries.
 */
package com.tortarel.data.model.category

data class SubCategoryModel(
    val id: Int,
    val title: String,
    val children: ArrayList<ChildrenModel>,
)

/*
 * One category entry; has_child is a non-null flag beside id, image and title.
 */
package com.tortarel.data.model.main

data class CategoryList(
    val id: Int,
    val image: String,
    val title: String,
    val has_child: Boolean,
)

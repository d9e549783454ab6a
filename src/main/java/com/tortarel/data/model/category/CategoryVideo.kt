/*
 * Immutable value holding one video entry; only link may be null.
 */
package com.tortarel.data.model.category

data class CategoryVideo(
    val id: Int,
    val title: String,
    val image: String,
    val source: String,
    val link: String?,
    val video: String,
)

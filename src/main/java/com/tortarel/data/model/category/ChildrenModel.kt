/*
 * Id and title pair, held in SubCategoryModel's children list.
 */
package com.tortarel.data.model.category

data class ChildrenModel(val id: Int, val title: String)

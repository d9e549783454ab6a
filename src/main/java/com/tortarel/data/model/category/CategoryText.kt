/*
 * One titled text block of a category, identified by id.
 */
package com.tortarel.data.model.category

data class CategoryText(val id:Int, val title:String, val text:String)

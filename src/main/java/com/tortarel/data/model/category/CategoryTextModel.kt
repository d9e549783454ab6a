/*
 * Category with its title and the list of its CategoryText entries.
 */
package com.tortarel.data.model.category

data class CategoryTextModel(val id:Int, val title:String, val category_text:ArrayList<CategoryText>)

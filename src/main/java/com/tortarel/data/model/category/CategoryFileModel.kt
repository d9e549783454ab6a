/*
 * Category with its title and the list of its CategoryFile entries.
 */
package com.tortarel.data.model.category

data class CategoryFileModel(val id:Int, val title:String, val category_file:ArrayList<CategoryFile>)

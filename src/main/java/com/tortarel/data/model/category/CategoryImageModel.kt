/*
 * Category with its title and the list of its CategoryImage entries.
 */
package com.tortarel.data.model.category

data class CategoryImageModel(val id:Int, val title:String, val category_image:ArrayList<CategoryImage>)

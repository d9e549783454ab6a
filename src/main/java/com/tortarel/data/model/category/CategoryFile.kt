/*
 * One category file record with id, title and file string; Serializable.
 */
package com.tortarel.data.model.category

import java.io.Serializable

data class CategoryFile(val id:Int, val title:String, val file:String) : Serializable

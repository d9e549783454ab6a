/*
 * Serializable category image record; link is nullable, the other fields are required.
 */
package com.tortarel.data.model.category

import java.io.Serializable

data class CategoryImage(val id:Int, val source:String, val link:String?, val image:String) : Serializable

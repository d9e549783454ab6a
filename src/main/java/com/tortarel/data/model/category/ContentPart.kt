/*
 * Holds an id, a title and an Int imageResource; equality compares all three.
 */
package com.tortarel.data.model.category

data class ContentPart(val id: Int, val imageResource: Int, val title: String)

/*
 * Every field is nullable, so callers must handle any missing value.
 */
package com.tortarel.data.model.main

data class AboutAppModel(
    val id: Int?,
    val title: String?,
    val text: String?,
)

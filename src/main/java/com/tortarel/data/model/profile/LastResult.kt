/*
 * Holds a profile's latest test record; id and results may be null.
 */
package com.tortarel.data.model.profile

data class LastResult(

    val id : Int?,
    val test_format : String,
    val date  : String,
    val results : Int?
)

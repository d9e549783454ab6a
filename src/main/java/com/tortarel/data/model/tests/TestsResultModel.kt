/*
 * Records one test result; Gson reads testFormat from the JSON key test_format.
 */
package com.tortarel.data.model.tests

import com.google.gson.annotations.SerializedName

data class TestsResultModel(
    val id: Int,
    val date: String,

    @SerializedName("test_format") val testFormat: String,
    val results: Int,
)

/*
 * Holds user details; every field may be null, and Gson reads birthday, first_name and last_name
 * into renamed properties.
 */
package com.tortarel.data.model.profile

import com.google.gson.annotations.SerializedName

data class User(
    val gender : String?,
    @SerializedName("birthday") val birth : String ?,
    @SerializedName("first_name") val name : String?,
    @SerializedName("last_name") val surname : String?,

)

/*
 * Maps a profile payload: the user plus an optional latest test, read from the "test" key.
 */
package com.tortarel.data.model.profile

import com.google.gson.annotations.SerializedName

data class ProfileModel(
    @SerializedName("user")
    val user: User,
    @SerializedName("test")
    val result: LastResult?,
)

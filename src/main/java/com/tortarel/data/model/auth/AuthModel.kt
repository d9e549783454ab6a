/*
 * Login reply holding the token and whether the profile is completed.
 */
package com.tortarel.data.model.auth

data class AuthModel(
    val is_profile_completed: Boolean,
    val token: String
)

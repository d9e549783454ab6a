/*
 * Fetches the auth result for a phone number through MainApi and returns null instead of throwing
 * when the call fails.
 */
package com.tortarel.data.repository

import com.tortarel.data.api.MainApi
import com.tortarel.data.model.auth.AuthModel
import retrofit2.Response

class AuthRepository(private val api: MainApi) {

    suspend fun getAuth(phone: String): Response<AuthModel>? {
        return try {
            api.getAuth(phone)
        } catch (exp: Exception){
            null
        }
    }
}

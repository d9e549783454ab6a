/*
 * Reads and updates the user profile and loads about-app info through MainApi; each call returns
 * null if it throws instead of passing the exception on.
 */
package com.tortarel.data.repository

import com.tortarel.data.api.MainApi
import com.tortarel.data.model.main.AboutAppModel
import com.tortarel.data.model.profile.ProfileModel
import com.tortarel.data.model.profile.User
import okhttp3.ResponseBody
import retrofit2.Response

class ProfileRepository(private var api: MainApi) {

    suspend fun getProfile(): Response<ProfileModel>? {
        return try {
            api.getProfile()
        } catch (exp: Exception) {
            null
        }
    }

    /**
     * The body comes back as a raw ResponseBody, so success is judged from the Response status,
     * not from a parsed model.
     */
    suspend fun updateProfile(user: User): Response<ResponseBody>? {
        return try {
            api.updateProfile(user)
        } catch (exp: Exception) {
            null
        }
    }

    suspend fun getAboutApp(): Response<AboutAppModel>? {
        return try {
            api.getAboutApp()
        } catch (exp: java.lang.Exception) {
            null
        }
    }

}

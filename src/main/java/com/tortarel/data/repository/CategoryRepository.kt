/*
 * Fetches category content by id in four forms (text, video, image and file) through MainApi. Each
 * method catches any thrown exception and returns null, while a non-null Response can still carry
 * an HTTP error status.
 */
package com.tortarel.data.repository

import com.tortarel.data.api.MainApi
import com.tortarel.data.model.category.CategoryFileModel
import com.tortarel.data.model.category.CategoryImageModel
import com.tortarel.data.model.category.CategoryTextModel
import com.tortarel.data.model.category.CategoryVideoModel
import retrofit2.Response

class CategoryRepository(private var api: MainApi) {

    suspend fun getText(id: Int): Response<CategoryTextModel>? {
        return try {
            api.getText(id)
        } catch (exp: Exception) {
            null
        }
    }

    suspend fun getVideo(id: Int): Response<CategoryVideoModel>? {
        return try {
            api.getVideo(id)
        } catch (exp: java.lang.Exception) {
            null
        }
    }

    suspend fun getImage(id: Int): Response<CategoryImageModel>? {
        return try {
            api.getImage(id)
        } catch (exp: java.lang.Exception) {
            null
        }
    }

    suspend fun getFile(id: Int): Response<CategoryFileModel>? {
        return try {
            api.getFile(id)
        } catch (exp: java.lang.Exception) {
            null
        }
    }
}

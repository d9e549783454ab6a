/*
 * Loads the main screen items and a subcategory by id through MainApi, turning any thrown
 * exception into a null result.
 */
package com.tortarel.data.repository

import com.tortarel.data.api.MainApi
import com.tortarel.data.model.category.SubCategoryModel
import com.tortarel.data.model.main.ItemsModel
import retrofit2.Response

class MainRepository(private var api: MainApi) {

    suspend fun getMainItems(): Response<ItemsModel>? {
        return try {
            api.getMainItems()
        } catch (exp: Exception){
            null
        }
    }

    /**
     * A null return means the request threw, so callers must also check the Response itself for
     * HTTP failures.
     */
    suspend fun getSubCategory(id: Int) : Response<SubCategoryModel>? {
        return try {
            api.getSubCategory(id)
        } catch (exp: Exception) {
            null
        }
    }
}

/*
 * Retrofit interface that maps the backend's HTTP endpoints to suspend functions, each returning a
 * Retrofit Response so callers check the status and body themselves. The calls cover phone login,
 * reading and updating the profile, app info, category content looked up by numeric id, and three
 * kinds of test. Some paths are shared: auth/user/answer/test/ takes three body types and
 * auth/user/test/{id}/ is read into three history models, so the caller must pick the method that
 * matches the test kind.
 */
package com.tortarel.data.api

import com.tortarel.data.model.auth.AuthModel
import com.tortarel.data.model.category.CategoryFileModel
import com.tortarel.data.model.category.CategoryImageModel
import com.tortarel.data.model.category.CategoryTextModel
import com.tortarel.data.model.category.CategoryVideoModel
import com.tortarel.data.model.category.SubCategoryModel
import com.tortarel.data.model.main.AboutAppModel
import com.tortarel.data.model.main.ItemsModel
import com.tortarel.data.model.profile.ProfileModel
import com.tortarel.data.model.profile.User
import com.tortarel.data.model.tests.BartelAnswerModel
import com.tortarel.data.model.tests.BartelQuestionModel
import com.tortarel.data.model.tests.BartelResultModel
import com.tortarel.data.model.tests.NihssAnswerModel
import com.tortarel.data.model.tests.NihssQuestionModel
import com.tortarel.data.model.tests.NihssResultModel
import com.tortarel.data.model.tests.TestSendCollection
import com.tortarel.data.model.tests.TestsModel
import com.tortarel.data.model.tests.TestsResultModel
import com.tortarel.data.model.tests.history.BartelHistoryModel
import com.tortarel.data.model.tests.history.NihssHistoryModel
import com.tortarel.data.model.tests.history.TestHistoryModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MainApi {

    @FormUrlEncoded
    @POST("auth/login/")
    suspend fun getAuth(@Field("phone") phone : String) : Response<AuthModel>

    @GET("auth/profile/")
    suspend fun getProfile(): Response<ProfileModel>

    @PUT("auth/profile/")
    suspend fun updateProfile(@Body  user: User): Response<@JvmSuppressWildcards ResponseBody>

    @GET("info/about/")
    suspend fun getAboutApp(): Response<AboutAppModel>

    @GET("main/categories/")
    suspend fun getMainItems(): Response<ItemsModel>

    /**
     * The id replaces {id} in the path, as in the other category calls below.
     */
    @GET("main/category/{id}/subcategory")
    suspend fun getSubCategory(@Path(value = "id") id:Int): Response<SubCategoryModel>

    @GET("main/category/{id}/image/")
    suspend fun getImage(@Path(value = "id") id:Int): Response<CategoryImageModel>

    @GET("main/category/{id}/file/")
    suspend fun getFile(@Path(value = "id") id:Int): Response<CategoryFileModel>

    @GET("main/category/{id}/")
    suspend fun getText(@Path(value = "id") id:Int): Response<CategoryTextModel>

    @GET("main/category/{id}/video/")
    suspend fun getVideo(@Path(value = "id") id:Int): Response<CategoryVideoModel>

    @GET("main/rivermid/test/")
    suspend fun getTests(): Response<TestsModel>

    @POST("auth/user/answer/test/")
    suspend fun sendTests(@Body tests: TestSendCollection): Response<@JvmSuppressWildcards ResponseBody>

    /**
     * Expects the reply body to be an array of TestsResultModel.
     */
    @GET("auth/user/tests/")
    suspend fun getTestsResult(): Response<ArrayList<TestsResultModel>>

    @GET("auth/user/test/{id}/")
    suspend fun getTestDetail(@Path(value = "id") id:Int): Response<TestHistoryModel>

    @GET("main/simple/test/")
    suspend fun getBartelTests(): Response<BartelQuestionModel>

    /**
     * Same URL as sendTests, but the reply is parsed as BartelResultModel instead of a raw body.
     */
    @POST("auth/user/answer/test/")
    suspend fun sendBartelTests(@Body tests: BartelAnswerModel): Response<BartelResultModel>

    @GET("auth/user/test/{id}/")
    suspend fun getBartelHistoryTests(@Path(value = "id") id:Int): Response<BartelHistoryModel>

    @GET("main/nihss/test/")
    suspend fun getNihssTests(): Response<NihssQuestionModel>

    @POST("auth/user/answer/test/")
    suspend fun sendNihssTests(@Body tests: NihssAnswerModel): Response<NihssResultModel>

    /**
     * Third reader of auth/user/test/{id}/; which model fits depends on the kind of test stored
     * under that id.
     */
    @GET("auth/user/test/{id}/")
    suspend fun getNihssHistoryTests(@Path(value = "id") id:Int): Response<NihssHistoryModel>

}

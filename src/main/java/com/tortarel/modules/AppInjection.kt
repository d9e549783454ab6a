/*
 * Creates the Retrofit client once, when this file first loads, and registers its MainApi as a
 * Koin singleton.
 */
package com.tortarel.modules

import com.tortarel.data.api.MainApi
import org.koin.dsl.module
import retrofit2.Retrofit

private val retrofit: Retrofit = createNetworkClient()
internal val MAIN_API: MainApi = retrofit.create(MainApi::class.java)

val networkModule = module {
    single { MAIN_API }
}

/*
 * Builds the app's one Retrofit client. It wraps an OkHttp client that has a logging interceptor,
 * 30-second timeouts and a header interceptor, and it uses a Gson converter. The header
 * interceptor runs on every request and reads the saved token and language from preferences each
 * time, so a change applies to the next call without rebuilding the client.
 */
package com.tortarel.modules

import com.tortarel.App
import com.tortarel.utils.LanguagePref
import com.tortarel.utils.SharedPrefModule
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Passing true means every MAIN_API request gets the language header, and the token header
 * whenever a token is stored.
 */
fun createNetworkClient(): Retrofit {
    // The system property "tortarel.baseUrl" points the app at another backend.
    return retrofitClient(System.getProperty("tortarel.baseUrl", "http://203.0.113.25/v1/api/"), okHttpClient(true))
}

private val sLogLevel = HttpLoggingInterceptor.Level.NONE

private fun getLogInterceptor(): HttpLoggingInterceptor {
    val interceptor = HttpLoggingInterceptor()
    interceptor.level = sLogLevel
    return interceptor
}

private fun okHttpClient(addAuthHeader: Boolean): OkHttpClient {
    val builder = OkHttpClient.Builder()
    // Added before the header interceptor, so the logger sees each request before Content-Type,
    // Authorization and Accept-Language are attached.
    builder.addInterceptor(getLogInterceptor())
    setTimeOutToOkHttpClient(builder)
    builder.addInterceptor(headersInterceptor(addAuthHeader))
    return builder.build()
}

private fun retrofitClient(baseUrl: String, httpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

/**
 * With addAuthHeader false, only Content-Type is added, and the token and language lookups are
 * skipped entirely.
 */
fun headersInterceptor(addAuthHeader: Boolean): Interceptor {
    return Interceptor { chain ->
        val requestBuilder = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
        if (addAuthHeader) {
            // If the stored token is empty, no Authorization header is sent; otherwise it goes out
            // as "Token <value>".
            if (SharedPrefModule(App.context).TokenModule().token != "") {
                requestBuilder.addHeader(
                    "Authorization",
                    "Token ${SharedPrefModule(App.context).TokenModule().token}"
                )
            }
            val language = LanguagePref(App.context).LanguageModule().language
            // The server expects "kg" for Kyrgyz instead of the locale code "ky"
            when {
                language == "ky" -> requestBuilder.addHeader("Accept-Language", "kg")
                else -> requestBuilder.addHeader("Accept-Language", language)
            }
        }
        return@Interceptor chain.proceed(requestBuilder.build())
    }
}

/**
 * Mutates the given builder and returns it; the caller ignores the return value.
 */
private fun setTimeOutToOkHttpClient(okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
    okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS)
    okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
    okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS)
    return okHttpClientBuilder
}

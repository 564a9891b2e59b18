/*
 * Koin module for networking: one Moshi, one OkHttpClient, one Retrofit pointed at the bus API
 * host, and the ApiService created from that Retrofit. The client's interceptor can send bus API
 * requests to another server while keeping their path and query.
 */
package com.oblanor.daohang.di

import api.ApiService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit

/** Setting (system property) holding a base URL such as http://127.0.0.1:8080 that takes the bus API's requests. */
const val BUS_API_URL_PROPERTY = "daohang.busapi.url"
const val BUS_API_HOST = "api.wxbus163.cn"

val netModule = module {
    single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    single {
        OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Read on every request, so the property can change at run time; an unset or
            // unparsable value leaves requests unchanged.
            val target = System.getProperty(BUS_API_URL_PROPERTY)?.toHttpUrlOrNull()
            if (target == null || request.url.host != BUS_API_HOST) chain.proceed(request)
            else chain.proceed(request.newBuilder()
                .url(request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()).build())
        }.build()
    }
    single { Retrofit.Builder().baseUrl("https://$BUS_API_HOST/").client(get<OkHttpClient>()).build() }
    single { get<Retrofit>().create(ApiService::class.java) }
}

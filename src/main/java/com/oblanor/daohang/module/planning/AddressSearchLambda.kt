/*
 * Sends a keyword address search for one city to a bus API and parses the JSON reply into an
 * AddressList. The parameters are turned into strings and posted through the ApiService taken from
 * Koin, and the Moshi instance from Koin parses the reply. Any failure is returned inside the
 * Result instead of being thrown.
 */
package com.oblanor.daohang.module.planning

import com.ahzy.base.util.CodesUtils
import com.ahzy.common.util.SimpleHttpUtil
import com.oblanor.daohang.data.bean.AddressList
import com.squareup.moshi.Moshi
import api.ApiService
import org.koin.java.KoinJavaComponent

class AddressSearchLambda(
    private val cityname: String,
    private val keywords: String
) {
    suspend operator fun invoke(): Result<AddressList> {
        val keySecret = CodesUtils.encode("user@mail.exampleYOUR_KEY_SECRETtfrone")

        val url = "https://api.wxbus163.cn/z_busapi/BusApi.php"
        val simpleRequestMethod = SimpleHttpUtil.SimpleRequestMethod.Post
        val headers = mutableMapOf<String, String>()
        val params = mutableMapOf<String, Any>(

            "optype" to "tfrone",
            "uname" to "user@mail.example",
            "cityname" to cityname,
            "keywords" to keywords,
            "keySecret" to keySecret,
        )

        val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value

        return kotlin.runCatching {
            val map = params.mapValues {
                it.value.toString()
            }

            val service by KoinJavaComponent.inject<ApiService>(ApiService::class.java)

            val response = if (simpleRequestMethod == SimpleHttpUtil.SimpleRequestMethod.Get) {
                service.get(url, map, headers)
            } else {
                service.post(url, map, headers)
            }
            val httpCode = response.code()
            val httpMessage = response.message()

            // use closes the body after it is read, and a missing body becomes a Throwable that
            // carries the HTTP code and message, which runCatching catches.
            val result: String = response.body()?.use { it.string() }
                ?: throw Throwable("httpCode: $httpCode, httpMessage: $httpMessage, response body is null")
            // A null parse result throws through !!, and runCatching also turns that into a failed
            // Result.
            moshi.adapter(AddressList::class.java).fromJson(result)!!
        }
    }
}

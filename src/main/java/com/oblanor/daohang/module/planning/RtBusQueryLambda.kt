/*
 * Queries real-time bus data for one line and station taken from a LuXianBusRes and parses the
 * JSON reply into an RtBus. The request is built with SimpleRequestBuilder. It is then sent
 * through the ApiService from Koin as string fields or as a JSON body, depending on its method and
 * isJson flag. Moshi parses the response, and every error comes back as a failed Result.
 */
package com.oblanor.daohang.module.planning

import com.ahzy.base.util.CodesUtils
import com.ahzy.common.util.SimpleHttpUtil
import com.ahzy.common.util.SimpleRequestBuilder
import com.oblanor.daohang.data.net.rtbus.RtBus
import com.oblanor.daohang.data.net.rtbus.luxian.LuXianBusRes
import com.squareup.moshi.Moshi
import api.ApiService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.java.KoinJavaComponent

class RtBusQueryLambda(
    private val res:LuXianBusRes
    ) {
    suspend operator fun invoke(): Result<RtBus> {
            val keySecret = CodesUtils.encode("user@mail.exampleYOUR_KEY_SECRETrtbus")

            val request = SimpleRequestBuilder("https://api.wxbus163.cn/z_busapi/BusApi.php", SimpleHttpUtil.SimpleRequestMethod.Post, false)
            // addParam takes the value first and the key second, as these fixed pairs show.
            request.addParam("rtbus", "optype")
            request.addParam("user@mail.example", "uname")
            request.addParam("", "cityid")
            request.addParam(res.bus_linestrid, "bus_linestrid")
            request.addParam(res.bus_linenum, "bus_linenum")
            request.addParam(res.bus_staname, "bus_staname")
            request.addParam(keySecret, "keySecret")

            val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value

        return kotlin.runCatching {
            val service by KoinJavaComponent.inject<ApiService>(ApiService::class.java)

            // Values are turned into strings for the get and form-post calls, while the JSON
            // branch below serializes the original params.
            val map = request.params.mapValues {
                it.value.toString()
            }

            // 构造请求
            val response =
                if (request.method == SimpleHttpUtil.SimpleRequestMethod.Get) {
                    service.get(request.url, map, request.headers)
                } else {
                    if (!request.isJson) {
                        service.post(request.url, map, request.headers)
                    } else {
                        // The type token gives Moshi the generic map type, which a plain class
                        // reference cannot express.
                        val params = moshi.adapter<Map<String, Any?>>(ParamsMapTypeToken().type)
                            .toJson(request.params)
                        val body = params.toRequestBody("application/json".toMediaTypeOrNull())
                        service.postJson(request.url, body, request.headers)
                    }
                }


            val httpCode=response.code()
            val httpMessage=response.message()
            // A null body becomes a Throwable that carries the HTTP code and message.
            val result: String = response.body()?.use { it.string() }
                ?: throw Throwable("httpCode: $httpCode, httpMessage: $httpMessage, response body is null")
            moshi.adapter(RtBus::class.java).fromJson(result)!!
        }
    }
}

package api

import com.oblanor.daohang.util.JsonUtil
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import org.koin.java.KoinJavaComponent

/** The plain HTTP calls behind the simple requests: a full URL, its parameters and headers, the raw answer. */
interface ApiService {
    @GET
    suspend fun get(@Url url: String, @QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<ResponseBody>

    @FormUrlEncoded
    @POST
    suspend fun post(@Url url: String, @FieldMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<ResponseBody>

    @POST
    suspend fun postJson(@Url url: String, @Body body: RequestBody, @HeaderMap headers: Map<String, String>): Response<ResponseBody>
}

/** Posts [params] to the bus API and reads its answer as [type]; a missing body throws. */
suspend fun <T> postBusApi(params: Map<String, String>, type: Class<T>): T? =
    KoinJavaComponent.get<ApiService>(ApiService::class.java)
        .post("https://api.wxbus163.cn/z_busapi/BusApi.php", params, emptyMap()).body()!!
        .use { JsonUtil.moshi.adapter(type).fromJson(it.string()) }

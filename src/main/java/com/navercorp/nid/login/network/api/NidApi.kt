/*
 * Declares the login server's HTTP endpoints as suspend Retrofit calls and builds the client that
 * serves them. Most endpoints take a full URL on each call through @Url. refreshCookie and
 * checkConfidentId instead use paths resolved against the base URL set in create. Every call sends
 * a User-Agent and an optional Cookie header, and Retrofit leaves out any header or query
 * parameter whose value is null. Only checkConfidentId is parsed by Gson into a model, while the
 * rest hand back the raw body. All responses pass through NidResponseCookieInterceptor.
 */
package com.navercorp.nid.login.network.api

import com.navercorp.nid.core.network.interceptor.NidResponseCookieInterceptor
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.network.model.CheckConfidentIdDto
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/**
 * API List
 *  1. login - 로그인
 *  2. logout - 로그아웃
 *  3. deleteToken - 토큰 삭제
 *  4. loginByToken - 토큰으로 로그인
 *  5. loginBySnsToken - 토큰으로 SNS 로그인
 *  6. getTokenLogin - 토큰 로그인
 *  7. registerOTP - OTP 등록
 *  8. refreshCookie - 쿠키 갱신
 *  9. checkConfidentId - 아이디 목록의 부가정보 조회
 *  10.otnNumber - OTN number 요청
 *  11.auth2nd - 2차 인증
 **/
interface NidApi {
    @GET
    suspend fun login(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
        @Header("X-LOGIN-ENTRYPOINT") loginEntryPoint: String?
    ): Response<ResponseBody>

    @GET
    suspend fun logout(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?
    ): Response<ResponseBody>

    @GET
    suspend fun deleteToken(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?
    ): Response<ResponseBody>

    @GET
    suspend fun loginByToken(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
        @Header("X-LOGIN-ENTRYPOINT") loginEntryPoint: String?
    ): Response<ResponseBody>

    @GET
    suspend fun loginBySnsToken(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
        @Header("X-LOGIN-ENTRYPOINT") loginEntryPoint: String?
    ): Response<ResponseBody>

    @GET
    suspend fun getTokenLogin(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
        @Header("X-LOGIN-ENTRYPOINT") loginEntryPoint: String?
    ): Response<ResponseBody>

    @GET
    suspend fun registerOTP(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?
    ): Response<ResponseBody>

    /**
     * The relative path is joined to the base URL. level and svc have defaults, so callers that
     * omit them must pass the later timestamp, key, reason and device arguments by name.
     */
    @GET("login/api/appenv")
    suspend fun refreshCookie(
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
        @Query("level") level: String = "1",
        @Query("svc") svc: String = LoginDefine.SVC,
        @Query("last_req_timestamp") lastReqTimestamp: String,
        @Query("now_timestamp") nowTimestamp: String,
        @Query("key") key: String?,
        @Query("refresh_reason") refreshReason: String?,
        @Query("device_id") deviceId: String?
    ): Response<ResponseBody>

    /**
     * Gson maps the JSON body into CheckConfidentIdDto. idList goes out as one query value, so
     * several ids must already be joined into a single string.
     */
    @GET("login/ext/getSecretIDList")
    suspend fun checkConfidentId(
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
        @Query("idlist") idList: String
    ): Response<CheckConfidentIdDto>

    @GET
    suspend fun otnNumber(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?
    ): Response<ResponseBody>

    @GET
    suspend fun auth2nd(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?
    ): Response<ResponseBody>

    companion object Factory {
        // Each call builds a new OkHttpClient and Retrofit instance. timeout is in milliseconds
        // and applies only to reading and connecting, so 10000 allows ten seconds for each.
        fun create(timeout: Int = LoginDefine.TIMEOUT): NidApi {
            // OkHttpClient 생성 및 timeout 설정
            val okHttpClient = OkHttpClient()
                .newBuilder()
                .readTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
                .connectTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
                .addInterceptor(NidResponseCookieInterceptor())
                .build()

            // Retrofit rejects a base URL that does not end in "/". The appended slash lets paths
            // such as login/api/appenv resolve beneath it.
            val retrofit = Retrofit.Builder()
                .baseUrl(NidCookieManager.URI_HTTPS_NID_NAVER + "/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            // Returns a proxy that turns each annotated method into a request on the client built
            // above.
            return retrofit.create(NidApi::class.java)
        }
    }
}

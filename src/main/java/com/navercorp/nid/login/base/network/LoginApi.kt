/*
 * Declares the Retrofit calls for login, token deletion, logout and two account lookups. Each one
 * is a suspend function returning a Response, so callers read the HTTP status and body themselves
 * instead of getting an exception on error codes. The map parameter named headers is sent as URL
 * query parameters, not as headers. Content-Type defaults to application/json.
 */
package com.navercorp.nid.login.base.network

import com.navercorp.nid.login.data.remote.dto.ConfidentIdList
import com.navercorp.nid.login.data.remote.dto.DeleteToken
import com.navercorp.nid.login.data.remote.dto.IdStatus
import com.navercorp.nid.login.data.remote.dto.LoginResult
import com.navercorp.nid.login.data.remote.dto.LogoutResult
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LoginApi {
    /**
     * A null loginEntryPoint makes Retrofit omit the X-LOGIN-ENTRYPOINT header. deleteToken calls
     * this same GET path with a different query map and response type.
     */
    @GET("/naver.oauth")
    suspend fun getLoginResultAndToken(
        @Header("Content-Type") connType: String = "application/json",
        @Header("X-LOGIN-ENTRYPOINT") loginEntryPoint: String?,
        @QueryMap headers: Map<String, String>,
    ): Response<LoginResult>

    @GET("/nidlogin.login")
    suspend fun getLoginResult(
        @Header("Content-Type") connType: String = "application/json",
        @Header("X-LOGIN-ENTRYPOINT") loginEntryPoint: String?,
        @QueryMap headers: Map<String, String>,
    ): Response<LoginResult>

    /**
     * 토큰을 삭제한다.
     */
    @GET("/naver.oauth")
    suspend fun deleteToken(
        @Header("Content-Type") connType: String = "application/json",
        @QueryMap headers: Map<String, String>,
    ): Response<DeleteToken>

    @GET("/nidlogin.logout")
    suspend fun getLogoutResult(
        @Header("Content-Type") connType: String = "application/json",
        @QueryMap headers: Map<String, String>,
    ): Response<LogoutResult>

    /**
     * All ids go in as one idlist query value, so any joining of several ids is left to the
     * caller.
     */
    @GET("/login/ext/getSecretIDList")
    suspend fun checkConfidentId(
        @Query("idlist") ids: String
    ): Response<ConfidentIdList>

    @POST("/login/ext/getStatusList")
    suspend fun getIdStatusList(
        @Body body: RequestBody
    ): Response<List<IdStatus>>
}

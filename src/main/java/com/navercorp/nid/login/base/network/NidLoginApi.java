/*
 * Declares the Retrofit endpoints for login, OAuth token issue and removal, logout, and account-ID
 * lookups, with the host supplied by the Retrofit instance that builds this interface. Each method
 * is the Java form of a Kotlin suspend function: it takes a Continuation and returns Object, so it
 * must be called from a coroutine. The whole Response is handed back so callers can inspect the
 * status and headers.
 */
package com.navercorp.nid.login.base.network;

import com.navercorp.nid.login.data.remote.dto.ConfidentIdList;
import com.navercorp.nid.login.data.remote.dto.DeleteToken;
import com.navercorp.nid.login.data.remote.dto.IdStatus;
import com.navercorp.nid.login.data.remote.dto.LoginResult;
import com.navercorp.nid.login.data.remote.dto.LogoutResult;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Provides required methods to call NidLogin API
 */

public interface NidLoginApi {

    /**
     * All query parameters come from the map, so the caller decides the login mode and the
     * credentials sent; entryPoint fills the X-LOGIN-ENTRYPOINT header.
     */
    @GET("/nidlogin.login")
    @Headers("Content-Type: application/json")
    @Nullable
    Object getLoginResult(@Header("X-LOGIN-ENTRYPOINT") @Nullable String entryPoint, @QueryMap @NotNull Map<String, String> map, @NotNull Continuation<? super Response<LoginResult>> continuation);

    @GET("/naver.oauth")
    @Headers("Content-Type: application/json")
    @Nullable
    Object getLoginResultAndToken(@Header("X-LOGIN-ENTRYPOINT") @Nullable String entryPoint, @QueryMap @NotNull Map<String, String> map, @NotNull Continuation<? super Response<LoginResult>> continuation);

    /**
     * Uses the same path as getLoginResultAndToken; only the query map tells the server to delete
     * rather than issue a token, and the reply is read as DeleteToken.
     */
    @GET("/naver.oauth")
    @Headers("Content-Type: application/json")
    @Nullable
    Object deleteToken(@QueryMap @NotNull Map<String, String> map, @NotNull Continuation<? super Response<DeleteToken>> continuation);

    @GET("/nidlogin.logout")
    @Headers("Content-Type: application/json")
    @Nullable
    Object getLogoutResult(@Header("Cookie") @Nullable String str, @QueryMap @NotNull Map<String, String> map, @NotNull Continuation<? super Response<LogoutResult>> continuation);

    @GET("/login/ext/getSecretIDList")
    @Nullable
    Object checkConfidentId(@Query("idlist") @NotNull String list, @NotNull Continuation<? super Response<ConfidentIdList>> continuation);

    /**
     * Unlike the GET calls, sends a caller-built body as is, with the session cookies passed in
     * the Cookie header.
     */
    @POST("/login/ext/getStatusList")
    @Nullable
    Object getIdStatusList(@Header("Cookie") @Nullable String str, @Body @NotNull RequestBody body, @NotNull Continuation<? super Response<List<IdStatus>>> continuation);
}

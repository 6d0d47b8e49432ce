/*
 * Declares the network-side login calls: a confident-id check, token deletion, login with or
 * without a token being issued, logout, and an id-status query that posts an OkHttp RequestBody.
 * Every method takes a Continuation, so each is a Kotlin suspend function that resumes with its
 * value object.
 */
package com.navercorp.nid.login.domain.datasource;

import com.navercorp.nid.login.domain.vo.NidConfidentIdList;
import com.navercorp.nid.login.domain.vo.NidDeleteToken;
import com.navercorp.nid.login.domain.vo.NidIdStatusData;
import com.navercorp.nid.login.domain.vo.NidLoginResult;
import com.navercorp.nid.login.domain.vo.NidLogoutResult;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginRemoteDataSource {
    Object checkConfidentId(@NotNull String token, @NotNull Continuation<? super NidConfidentIdList> $completion);
    Object deleteToken(@NotNull Map<String, String> queryMap, @NotNull Continuation<? super NidDeleteToken> $completion);
    Object getLoginResult(@NotNull String tr, @Nullable String userId, @NotNull Map<String, String> queryMap, @NotNull Continuation<? super NidLoginResult> $completion);
    /**
     * Same as the overload above except that it takes no tr argument; LoginRepository mirrors only
     * the overload with tr.
     */
    Object getLoginResult(@Nullable String userId, @NotNull Map<String, String> queryMap, @NotNull Continuation<? super NidLoginResult> $completion);
    Object getLoginResultAndToken(@NotNull String tr, @Nullable String userId, @NotNull Map<String, String> queryMap, @NotNull Continuation<? super NidLoginResult> $completion);
    Object getLogoutResult(@NotNull Map<String, String> queryMap, @NotNull Continuation<? super NidLogoutResult> $completion);
    Object getIdStatusList(@NotNull RequestBody request, @NotNull Continuation<? super NidIdStatusData> $completion);
}

/*
 * Declares the operations the login flow needs, in two kinds: suspending remote calls that return
 * domain value objects such as NidLoginResult rather than Retrofit responses, and plain
 * synchronous calls that save or load local login state, the RSA key and the device account list.
 * The suspending methods take a Continuation and return Object, so callers must run them in a
 * coroutine; the others can be called directly.
 */
package com.navercorp.nid.login.domain.repository;

import com.navercorp.nid.idp.domain.vo.NidIDPType;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginFailType;
import com.navercorp.nid.login.domain.vo.NidConfidentIdList;
import com.navercorp.nid.login.domain.vo.NidDeleteToken;
import com.navercorp.nid.login.domain.vo.NidIdStatusData;
import com.navercorp.nid.login.domain.vo.NidLoginInfo;
import com.navercorp.nid.login.domain.vo.NidLoginResult;
import com.navercorp.nid.login.domain.vo.NidLogoutResult;
import com.navercorp.nid.login.domain.vo.NidRSAKey;
import com.navercorp.nid.login.domain.vo.NidUserInfo;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Abstraction layer for accessing {@link com.navercorp.nid.login.base.network.NidLoginApi}
 */

public interface  NidLoginRepository {
    @Nullable
    Object login(@NotNull String str, @Nullable String str2, @NotNull Map<String, String> map, @NotNull Continuation<? super NidLoginResult> continuation);

    /**
     * Has the same signature and result type as login, so the two differ only in the operation
     * they name.
     */
    @Nullable
    Object loginAndGetToken(@NotNull String str, @Nullable String str2, @NotNull Map<String, String> map, @NotNull Continuation<? super NidLoginResult> continuation);

    @Nullable
    Object deleteToken(@NotNull Map<String, String> map, @NotNull Continuation<? super NidDeleteToken> continuation);

    void disableSingleSignOn();

    @Nullable
    Object logout(@NotNull String str, @NotNull Map<String, String> map, @NotNull Continuation<? super NidLogoutResult> continuation);

    void invalidateToken(@NotNull String str);

    @Nullable
    Object getIdStatusData(@NotNull String str, @NotNull RequestBody requestBody, @NotNull Continuation<? super NidIdStatusData> continuation);

    @Nullable
    Object checkConfidentId(@NotNull String str, @NotNull String str2, @NotNull Continuation<? super NidConfidentIdList> continuation);

    long getNidRSAKeyIssueTime();

    void saveNidRSAKey(@NotNull String str, @NotNull String str2, @NotNull String str3, long j);

    /**
     * Declared NotNull, so callers get a NidRSAKey object even after deleteNidRSAKey and must
     * check its contents rather than test for null.
     */
    @NotNull
    NidRSAKey loadNidRSAKey();

    void deleteNidRSAKey();

    void saveConfidentId(@NotNull String str, @NotNull String str2);

    void saveLastRequestRefreshTime();

    /**
     * The last-try user ID and access token may be saved as null and may load as null, so callers
     * must handle an empty slot.
     */
    void saveLastTryUserId(@Nullable String str);

    @Nullable
    String loadLastTryUserId();

    void saveLastTryAccessToken(@Nullable String str);

    @Nullable
    String loadLastTryAccessToken();

    void saveLastTryIDProvider(@NotNull String str);

    /**
     * Unlike the user ID and token loaders, declared NotNull, so callers need no null check here.
     */
    @NotNull
    NidIDPType loadLastTryIDProvider();

    void saveLastTrySimpleId(@NotNull String str);

    void saveLastSuccessSimpleId(@NotNull String str);

    void saveLastLoginSuccessId(@NotNull String str);

    void saveLastLoginFailed(@NotNull LoginFailType loginFailType);

    void saveLastLoginData(@NotNull String str, @NotNull LoginType loginType);

    void setConfidentIdToAccountManager(@NotNull Map<String, String> map);

    void initEffectiveId();

    void initNaverFullId();

    void saveNidLoginResult(@NotNull NidUserInfo nidUserInfo, @NotNull NidLoginInfo nidLoginInfo);

    /**
     * The only account-manager method that suspends, so it must run in a coroutine, while
     * addAccount and getAccountList return at once.
     */
    @Nullable
    Object removeAccount(@NotNull String str, @NotNull Continuation<? super Unit> continuation);

    void addAccount(@NotNull String str, @NotNull String str2, @NotNull String str3);

    @NotNull
    ArrayList<String> getAccountList();
}

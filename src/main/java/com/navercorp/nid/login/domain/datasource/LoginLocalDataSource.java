/*
 * Declares the contract for login state that is stored and read back locally: an RSA key with its
 * issue time, the last attempted and last successful ids, login type, access token and ID
 * provider, an account list, and single sign-on and token controls. It holds no state or code of
 * its own, so every behaviour comes from an implementation.
 */
package com.navercorp.nid.login.domain.datasource;

import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginFailType;
import com.navercorp.nid.login.domain.vo.NidLoginInfo;
import com.navercorp.nid.login.domain.vo.NidRSAKey;
import com.navercorp.nid.login.domain.vo.NidUserInfo;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginLocalDataSource {
    void deleteNidRSAKey();
    @NotNull
    NidRSAKey loadNidRSAKey();
    boolean loadSameLoginEnvironment();
    void saveConfidentId(@NotNull String id, @NotNull String nidId);
    @NotNull
    ArrayList<String> getAccountList();
    void saveLastTrySimpleId(@NotNull String id);
    void saveLastLoginSuccessId(@NotNull String simpleId);
    void saveLastLoginData(@NotNull String simpleId, @NotNull LoginType type);
    void saveLastLoginFailed(@NotNull LoginFailType value);
    void saveLastSuccessSimpleId(@NotNull String id);
    void saveLastTryUserId(@Nullable String id);
    @Nullable
    String loadLastTryUserId();
    void saveNidLoginResult(@NotNull NidUserInfo userInfo, @NotNull NidLoginInfo loginInfo);
    long getNidRSAKeyIssueTime();
    void saveNidRSAKey(@NotNull String rsaKeyModulus, @NotNull String rsaKeyExponent, @NotNull String rsaSessionKey, long rsaKeyIssueTime);
    @NotNull
    LoginType loadLastTryLoginType();
    @Nullable
    String loadLastTryAccessToken();
    void addAccount(@NotNull String account, @NotNull String nickName, @NotNull String accessTokenOwner);
    void initEffectiveId();
    void initNaverFullId();
    void saveLastRequestRefreshTime();
    void saveLastTryAccessToken(@Nullable String accessToken);
    void disableSingleSignOn();
    /**
     * Follows Kotlin's suspend convention, so it must be called from a coroutine and resumes with
     * Unit once the account is removed.
     */
    Object removeAccount(@NotNull String userId, @NotNull Continuation<? super Unit> $completion);
    void invalidateTokenOnAccount(@NotNull String token);
    void setConfidentIdToAccountManager(@NotNull Map<String, String> confidentIdMap);
    void saveLastTryIDProvider(@NotNull String providerName);
    @Nullable
    String loadLastTryIDProvider();
}

/*
 * Declares one contract that joins the local-state methods of LoginLocalDataSource with the
 * network calls of LoginRemoteDataSource, so callers work through a single interface. Most local
 * methods keep the same names and signatures, while invalidateToken and loadLastTryIDProvider
 * differ in name or return type. The network calls are renamed to login, loginAndGetToken, logout
 * and getIdStatusData. Like removeAccount, they are Kotlin suspend functions that take a
 * Continuation.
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginRepository {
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
    void addAccount(@NotNull String account, @NotNull String nickName, @NotNull String accessToken);
    void initEffectiveId();
    void initNaverFullId();
    void saveLastRequestRefreshTime();
    void saveLastTryAccessToken(@Nullable String accessToken);
    void disableSingleSignOn();
    Object removeAccount(@NotNull String userId, @NotNull Continuation<? super Unit> $completion);
    /**
     * Counterpart of invalidateTokenOnAccount in LoginLocalDataSource, with the same single token
     * argument.
     */
    void invalidateToken(@NotNull String token);
    void setConfidentIdToAccountManager(@NotNull Map<String, String> confidentIdMap);
    void saveLastTryIDProvider(@NotNull String providerName);
    @NotNull
    NidIDPType loadLastTryIDProvider();
    Object checkConfidentId(@NotNull String token, @NotNull Continuation<? super NidConfidentIdList> $completion);
    Object deleteToken(@NotNull Map<String, String> queryMap, @NotNull Continuation<? super NidDeleteToken> $completion);
    /**
     * Matches LoginRemoteDataSource.getLoginResult with tr; the overload without tr has no
     * counterpart here.
     */
    Object login(@NotNull String tr, @Nullable String userId, @NotNull Map<String, String> queryMap, @NotNull Continuation<? super NidLoginResult> $completion);
    /**
     * Matches getLoginResultAndToken and resumes with the same NidLoginResult type as login.
     */
    Object loginAndGetToken(@NotNull String tr, @Nullable String userId, @NotNull Map<String, String> queryMap, @NotNull Continuation<? super NidLoginResult> $completion);
    Object logout(@NotNull Map<String, String> queryMap, @NotNull Continuation<? super NidLogoutResult> $completion);
    /**
     * Takes the same RequestBody argument as getIdStatusList and resumes with NidIdStatusData.
     */
    Object getIdStatusData(@NotNull RequestBody request, @NotNull Continuation<? super NidIdStatusData> $completion);
}

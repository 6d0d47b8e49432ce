/*
 * Declares the single entry point of the passkey feature, combining every operation of the local
 * and remote passkey data sources under matching names and parameter lists. Request building and
 * the success flag are synchronous, while network and Credential Manager calls use the Kotlin
 * suspend shape, returning Object and completing through $completion. Most remote operations
 * declare PasskeyException (eligibility does not). The two credential calls here declare no
 * checked exceptions, unlike their local data source counterparts.
 */
package com.navercorp.nid.login.passkey.domain.repository;

import android.content.Context;

import androidx.credentials.CreatePublicKeyCredentialRequest;
import androidx.credentials.CreatePublicKeyCredentialResponse;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.GetPublicKeyCredentialOption;

import com.navercorp.nid.login.passkey.domain.exception.PasskeyException;
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson;
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult;
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility;
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson;
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PasskeyRepository {
    /**
     * 등록을 위한 JSON string 값을 변환하여 {@link CreateCredentialRequest}를 반환한다.
     *
     * @return {@link CreateCredentialRequest}
     */
    @NotNull
    CreatePublicKeyCredentialRequest getPublicKeyCredentialRequest(@NotNull String requestJson);

    /**
     * Builds the retrieval option from authentication JSON. The byte array may be null, and its
     * parameter is named id here but userId in the local data source.
     */
    @NotNull
    GetPublicKeyCredentialOption getPublicKeyCredentialOptions(@NotNull String requestJson, @Nullable byte[] id);

    /**
     * Synchronous getter and setter for a single boolean; neither suspends nor declares an
     * exception.
     */
    boolean fetchPasskeySuccessRecord();

    void setPasskeySuccessRecord(boolean passkeySuccessRecord);

    /**
     * The only remote operation here that declares no PasskeyException.
     */
    Object getPasskeyEligibility(@NotNull String userTrace, @NotNull Continuation<? super PasskeyEligibility> $completion);

    Object fetchRegistrationRequestJson(@NotNull Continuation<? super RegistrationRequestJson> $completion) throws PasskeyException;

    Object fetchRegistrationRequestJson(
            @NotNull String locale,
            @NotNull String deviceName,
            @NotNull String mobileCertificate,
            @NotNull Continuation<? super RegistrationRequestJson> $completion
    ) throws PasskeyException;

    /**
     * Enrollment and verification each pair an overload carrying userTrace with one that omits it.
     * loginId and the prebuilt RequestBody are required in every variant.
     */
    Object enrollPasskeyCredentials(
            @NotNull String userTrace,
            @NotNull String loginId,
            @NotNull RequestBody jsonParameters,
            @NotNull Continuation<? super EnrollPasskeyResult> $completion
    ) throws PasskeyException;

    Object enrollPasskeyCredentials(
            @NotNull String loginId,
            @NotNull RequestBody jsonParameters,
            @NotNull Continuation<? super EnrollPasskeyResult> $completion
    ) throws PasskeyException;

    Object verifyCredential(
            @NotNull String loginId,
            @NotNull RequestBody jsonParameters,
            @NotNull Continuation<? super VerifyCredentialResult> $completion
    ) throws PasskeyException;

    Object verifyCredential(
            @NotNull String userTrace,
            @NotNull String loginId,
            @NotNull RequestBody jsonParameters,
            @NotNull Continuation<? super VerifyCredentialResult> $completion
    ) throws PasskeyException;

    /**
     * Looks up the authentication challenge either by access token or by a nullable encryptedId
     * with a nullable hasTraceableInfo flag.
     */
    Object fetchAuthenticationRequestJson(
            @NotNull String authMode,
            @NotNull String accessToken,
            @NotNull Continuation<? super AuthenticationRequestJson> $completion
    ) throws PasskeyException;

    Object fetchAuthenticationRequestJson(
            @NotNull String authMode,
            @Nullable String encryptedId,
            @Nullable Boolean hasTraceableInfo,
            @NotNull Continuation<? super AuthenticationRequestJson> $completion
    ) throws PasskeyException;

    /**
     * Credential Manager calls take a Context and deliver the platform response type through
     * $completion without declaring checked exceptions.
     */
    Object createPasskeyCredential(
            @NotNull Context context,
            @NotNull CreatePublicKeyCredentialRequest request,
            @NotNull Continuation<? super CreatePublicKeyCredentialResponse> $completion
    );

    Object getPasskeyCredential(
            @NotNull Context context,
            @NotNull GetCredentialRequest request,
            @NotNull Continuation<? super GetCredentialResponse> $completion
    );
}

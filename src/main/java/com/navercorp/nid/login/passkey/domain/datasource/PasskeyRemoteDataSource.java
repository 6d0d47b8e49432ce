/*
 * Declares the server calls of the passkey flow: fetching registration and authentication
 * challenge JSON, checking eligibility, verifying an assertion and enrolling a new credential.
 * Each method takes a trailing Continuation and returns Object, the Kotlin suspend shape, with the
 * typed value object delivered through $completion. Several operations come in overloads that
 * differ only in which identifying values are sent.
 */
package com.navercorp.nid.login.passkey.domain.datasource;

import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson;
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult;
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility;
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson;
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PasskeyRemoteDataSource {
    Object fetchRegistrationRequestJson(@NotNull Continuation<? super RegistrationRequestJson> $completion);

    /**
     * This overload takes an access token. The other overload takes a nullable encryptedId and a
     * nullable Boolean instead, so either of those may be omitted.
     */
    Object fetchAuthenticationRequestJson(
            @NotNull String authMode,
            @NotNull String accessToken,
            @NotNull Continuation<? super AuthenticationRequestJson> $completion
    );

    Object fetchAuthenticationRequestJson(
            @NotNull String authMode,
            @Nullable String encryptedId,
            @Nullable Boolean hasTraceableInfo,
            @NotNull Continuation<? super AuthenticationRequestJson> $completion
    );

    Object getPasskeyEligibility(
            @NotNull String userTrace,
            @NotNull Continuation<? super PasskeyEligibility> $completion
    );

    /**
     * Verification and enrollment each have a variant without userTrace. Request bodies are passed
     * as prebuilt OkHttp RequestBody values, so their content is serialized before the call.
     */
    Object verifyCredential(
            @NotNull String loginId,
            @NotNull RequestBody jsonParameters,
            @NotNull Continuation<? super VerifyCredentialResult> $completion
    );

    Object verifyCredential(
            @NotNull String userTrace,
            @NotNull String loginId,
            @NotNull RequestBody jsonParameters,
            @NotNull Continuation<? super VerifyCredentialResult> $completion
    );

    /**
     * Unlike the no-argument overload above, this one takes locale, device name and
     * mobileCertificate, all non-null.
     */
    Object fetchRegistrationRequestJson(
            @NotNull String locale,
            @NotNull String deviceName,
            @NotNull String mobileCertificate,
            @NotNull Continuation<? super RegistrationRequestJson> $completion
    );

    Object enrollPasskeyCredentials(
            @NotNull String userTrace,
            @NotNull String loginId,
            @NotNull RequestBody jsonParameters,
            @NotNull Continuation<? super EnrollPasskeyResult> $completion
    );

    Object enrollPasskeyCredentials(
            @NotNull String loginId,
            @NotNull RequestBody jsonParameters,
            @NotNull Continuation<? super EnrollPasskeyResult> $completion
    );
}

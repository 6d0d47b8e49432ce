package com.navercorp.nid.login.passkey.domain.datasource;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.p_2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

/**
 * Local side of passkey handling: builds credential requests from JSON text and keeps a stored
 * success flag.
 */
public interface PasskeyLocalDataSource {
    /**
     * userId may be null.
     */
    @NotNull
    p_2 getPublicKeyCredentialOptions(@NotNull String requestJson, @Nullable byte[] userId);

    @NotNull
    CreateCredentialRequest getPublicKeyCredentialRequest(@NotNull String requestJson);

    /**
     * Read counterpart of setPasskeySuccessRecord; both are plain synchronous calls.
     */
    boolean fetchPasskeySuccessRecord();

    void setPasskeySuccessRecord(boolean passkeySuccessRecord);

    /**
     * Suspending call: returns the response or the coroutine suspension marker, and resumes
     * $completion when done.
     */
    @Nullable
    Object createPasskeyCredential(
            @NotNull Context context,
            @NotNull CreateCredentialRequest request,
            @NotNull Continuation<? super CreateCredentialResponse> $completion
    ) throws PackageManager.NameNotFoundException;

    /**
     * Unlike creation, this may also throw JSONException.
     */
    @Nullable
    Object getPasskeyCredential(
            @NotNull Context context,
            @NotNull GetCredentialRequest request,
            @NotNull Continuation<? super GetCredentialResponse> $completion
    ) throws PackageManager.NameNotFoundException, JSONException;
}

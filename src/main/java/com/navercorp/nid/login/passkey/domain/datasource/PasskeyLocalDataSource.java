/*
 * Declares the device-side half of the passkey flow: turning server-supplied JSON into Credential
 * Manager request objects, running credential creation and retrieval against a Context, and
 * reading and writing a boolean success flag. The two credential calls follow the Kotlin suspend
 * shape, so callers pass a Continuation and receive either the response or a suspension marker.
 */
package com.navercorp.nid.login.passkey.domain.datasource;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.credentials.CreatePublicKeyCredentialRequest;
import androidx.credentials.CreatePublicKeyCredentialResponse;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.GetPublicKeyCredentialOption;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public interface PasskeyLocalDataSource {
    @NotNull
    GetPublicKeyCredentialOption getPublicKeyCredentialOptions(@NotNull String requestJson, @Nullable byte[] userId);

    @NotNull
    CreatePublicKeyCredentialRequest getPublicKeyCredentialRequest(@NotNull String requestJson);

    boolean fetchPasskeySuccessRecord();

    void setPasskeySuccessRecord(boolean passkeySuccessRecord);

    /**
     * Both credential calls may throw PackageManager.NameNotFoundException, but only retrieval
     * also declares JSONException.
     */
    Object createPasskeyCredential(
            @NotNull Context context,
            @NotNull CreatePublicKeyCredentialRequest request,
            @NotNull Continuation<? super CreatePublicKeyCredentialResponse> $completion
    ) throws PackageManager.NameNotFoundException;

    Object getPasskeyCredential(
            @NotNull Context context,
            @NotNull GetCredentialRequest request,
            @NotNull Continuation<? super GetCredentialResponse> $completion
    ) throws PackageManager.NameNotFoundException, JSONException;
}

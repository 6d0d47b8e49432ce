/*
 * Implements PasskeyLocalDataSource by passing passkey creation and lookup straight to Android's
 * CredentialManager. It also keeps a passkey success flag in NidLoginPreferenceManager. The
 * builder methods only wrap the given request JSON in the matching credential request or option
 * type, ready to pass to the two CredentialManager calls.
 */
package com.navercorp.nid.login.passkey.data.local

import android.content.Context
import android.content.pm.PackageManager
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import com.navercorp.nid.login.passkey.domain.datasource.PasskeyLocalDataSource
import com.navercorp.nid.preference.NidLoginPreferenceManager
import org.json.JSONException

internal class GooglePasskeyLocalDataSource(
    private val credentialManager: CredentialManager,
) : PasskeyLocalDataSource {
    @Throws(PackageManager.NameNotFoundException::class)
    override suspend fun createPasskeyCredential(
        context: Context,
        request: CreatePublicKeyCredentialRequest,
    ): CreatePublicKeyCredentialResponse =
        credentialManager.createCredential(context, request) as CreatePublicKeyCredentialResponse

    /**
     * Reads the same preference that setPasskeySuccessRecord writes, so it reflects the last value
     * stored there.
     */
    override fun fetchPasskeySuccessRecord(): Boolean =
        NidLoginPreferenceManager.isPasskeySucceed

    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    override suspend fun getPasskeyCredential(
        context: Context,
        getCredentialRequest: GetCredentialRequest,
    ): GetCredentialResponse =
        credentialManager.getCredential(context, getCredentialRequest)

    /**
     * A null clientDataHash is passed through to the option unchanged.
     */
    override fun getPublicKeyCredentialOptions(requestJson: String, clientDataHash: ByteArray?): GetPublicKeyCredentialOption =
        GetPublicKeyCredentialOption(requestJson, clientDataHash)

    override fun getPublicKeyCredentialRequest(requestJson: String): CreatePublicKeyCredentialRequest =
        CreatePublicKeyCredentialRequest(requestJson)

    override fun setPasskeySuccessRecord(success: Boolean) {
        NidLoginPreferenceManager.isPasskeySucceed = success
    }
}

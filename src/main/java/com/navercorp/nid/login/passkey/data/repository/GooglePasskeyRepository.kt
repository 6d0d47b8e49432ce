/*
 * Puts one remote and one local passkey data source behind PasskeyRepository. Each call passes
 * straight through, and a failure becomes a PasskeyException whose error type depends on the
 * operation: the enrollment and registration paths give PASSKEY_CREATION_FAILED, and the
 * authentication and verification paths give PASSKEY_AUTHENTICATION_FAILED. The remote source
 * handles enrollment, request-JSON fetches, verification and eligibility. The local source builds
 * the credential options and requests, keeps the success record and runs the platform create and
 * get calls. Suspend methods rethrow coroutine cancellation before mapping, and the class holds no
 * state beyond the two sources.
 */
package com.navercorp.nid.login.passkey.data.repository

import android.content.Context

import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption

import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCancellationException

import com.navercorp.nid.login.passkey.domain.datasource.PasskeyLocalDataSource
import com.navercorp.nid.login.passkey.domain.datasource.PasskeyRemoteDataSource
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult

import kotlin.coroutines.cancellation.CancellationException

import okhttp3.RequestBody

class GooglePasskeyRepository(
    local: PasskeyLocalDataSource,
    remote: PasskeyRemoteDataSource,
) : PasskeyRepository {

    /**
     * Both sources are fixed at construction and never reassigned, so every call on one instance
     * reaches the same pair of sources.
     */
    private val localDataSource: PasskeyLocalDataSource = local
    private val remoteDataSource: PasskeyRemoteDataSource = remote

    // --- PasskeyRemoteDataSource 위임 ---

    override suspend fun enrollPasskeyCredentials(
        token: String,
        deviceId: String,
        requestBody: RequestBody,
    ): EnrollPasskeyResult {
        // The cause is discarded, so callers see only PASSKEY_CREATION_FAILED whatever the remote
        // source threw, apart from coroutine cancellation, which is rethrown. The same holds for
        // every delegating method below, each with its own error type.
        return runCatching {
            remoteDataSource.enrollPasskeyCredentials(token, deviceId, requestBody)
        }.getOrElse {
            // runCatching catches every Throwable, including coroutine CancellationException.
            // Without this rethrow, a cancelled caller would get PASSKEY_CREATION_FAILED instead,
            // and the cancellation would stop propagating up the coroutine.
            if (it is CancellationException) throw it
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }
    }

    /**
     * This overload omits deviceId but keeps the same mapping as the one above, so the two differ
     * only in the arguments passed to the remote source.
     */
    override suspend fun enrollPasskeyCredentials(
        token: String,
        requestBody: RequestBody,
    ): EnrollPasskeyResult {
        return runCatching {
            remoteDataSource.enrollPasskeyCredentials(token, requestBody)
        }.getOrElse {
            if (it is CancellationException) throw it
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }
    }

    override suspend fun fetchAuthenticationRequestJson(
        token: String,
        deviceId: String,
    ): AuthenticationRequestJson {
        return runCatching {
            remoteDataSource.fetchAuthenticationRequestJson(token, deviceId)
        }.getOrElse {
            if (it is CancellationException) throw it
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }
    }

    /**
     * requestKey and usingToken may be null and are forwarded unchanged. The remote source decides
     * what a null means, and this layer adds no defaults.
     */
    override suspend fun fetchAuthenticationRequestJson(
        token: String,
        requestKey: String?,
        usingToken: Boolean?,
    ): AuthenticationRequestJson {
        return runCatching {
            remoteDataSource.fetchAuthenticationRequestJson(token, requestKey, usingToken)
        }.getOrElse {
            if (it is CancellationException) throw it
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }
    }

    /**
     * The no-argument fetch is part of registration, so its failures map to
     * PASSKEY_CREATION_FAILED, the same as the three-argument overload below.
     */
    override suspend fun fetchRegistrationRequestJson(): RegistrationRequestJson {
        return runCatching {
            remoteDataSource.fetchRegistrationRequestJson()
        }.getOrElse {
            if (it is CancellationException) throw it
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }
    }

    override suspend fun fetchRegistrationRequestJson(
        token: String,
        deviceId: String,
        username: String,
    ): RegistrationRequestJson {
        return runCatching {
            remoteDataSource.fetchRegistrationRequestJson(token, deviceId, username)
        }.getOrElse {
            if (it is CancellationException) throw it
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }
    }

    override suspend fun getPasskeyEligibility(authToken: String): PasskeyEligibility {
        return runCatching {
            remoteDataSource.getPasskeyEligibility(authToken)
        }.getOrElse {
            if (it is CancellationException) throw it
            // Any other failure of the eligibility call counts as not eligible rather than an
            // error, so this method throws only on cancellation.
            PasskeyEligibility(false)
        }
    }

    /**
     * Failures of credential verification, from either overload, are reported as
     * PASSKEY_AUTHENTICATION_FAILED. The remote exception is dropped, so its details do not reach
     * the caller.
     */
    override suspend fun verifyCredential(
        token: String,
        deviceId: String,
        requestBody: RequestBody,
    ): VerifyCredentialResult {
        return runCatching {
            remoteDataSource.verifyCredential(token, deviceId, requestBody)
        }.getOrElse {
            if (it is CancellationException) throw it
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }
    }

    override suspend fun verifyCredential(
        token: String,
        requestBody: RequestBody,
    ): VerifyCredentialResult {
        return runCatching {
            remoteDataSource.verifyCredential(token, requestBody)
        }.getOrElse {
            if (it is CancellationException) throw it
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }
    }

    // --- PasskeyLocalDataSource 위임 ---

    override fun getPublicKeyCredentialOptions(
        requestJson: String,
        clientDataHash: ByteArray?,
    ): GetPublicKeyCredentialOption {
        // This method is not a suspend function, so there is no cancellation check. Every
        // throwable from building the option, whatever its cause, becomes
        // PASSKEY_AUTHENTICATION_FAILED.
        return runCatching {
            localDataSource.getPublicKeyCredentialOptions(requestJson, clientDataHash)
        }.getOrElse {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }
    }

    /**
     * The return type is CreatePublicKeyCredentialRequest, so a failure is reported as
     * PASSKEY_CREATION_FAILED rather than as an authentication error.
     */
    override fun getPublicKeyCredentialRequest(requestJson: String): CreatePublicKeyCredentialRequest {
        return runCatching {
            localDataSource.getPublicKeyCredentialRequest(requestJson)
        }.getOrElse {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }
    }

    /**
     * A read failure returns false, the same value as a stored false, so callers cannot tell a
     * missing or unreadable record from a recorded failure.
     */
    override fun fetchPasskeySuccessRecord(): Boolean {
        return runCatching {
            localDataSource.fetchPasskeySuccessRecord()
        }.getOrElse {
            false
        }
    }

    /**
     * The Result from runCatching is discarded, so a failed write fails silently. The caller gets
     * no signal, and a later fetchPasskeySuccessRecord may return the old value or false.
     */
    override fun setPasskeySuccessRecord(success: Boolean) {
        runCatching {
            localDataSource.setPasskeySuccessRecord(success)
        }
    }

    override suspend fun createPasskeyCredential(
        context: Context,
        request: CreatePublicKeyCredentialRequest
    ): CreatePublicKeyCredentialResponse {
        // The credential cancellation exception maps to CANCELLATION so callers can tell a user
        // dismissal from a real creation failure; coroutine cancellation is rethrown, and any
        // other throwable becomes PASSKEY_CREATION_FAILED.
        return runCatching {
            localDataSource.createPasskeyCredential(context, request)
        }.getOrElse { exception ->
            if (exception is CancellationException) throw exception
            // Here the CreateCredentialCancellationException type, and not the message, decides
            // the case, so only a cancellation the local source throws as that type becomes
            // CANCELLATION.
            if (exception is CreateCredentialCancellationException) {
                throw PasskeyException.from(PasskeyErrorType.CANCELLATION)
            } else {
                throw PasskeyException.from(PasskeyErrorType.PASSKEY_CREATION_FAILED)
            }
        }
    }

    override suspend fun getPasskeyCredential(
        context: Context,
        request: GetCredentialRequest,
    ): GetCredentialResponse? {
        // The same mapping as runCatching is written as try/catch, and the response is returned
        // directly on success, so the nullable type passes straight through.
        return try {
            localDataSource.getPasskeyCredential(context, request)
        } catch (exception: Throwable) {
            // Same split as creation: the credential cancellation gives CANCELLATION, and everything
            // else except coroutine cancellation gives PASSKEY_AUTHENTICATION_FAILED. A null
            // response from the local source is returned as is, not treated as a failure.
            when (exception) {
                is CancellationException -> throw exception

                is GetCredentialCancellationException -> {
                    throw PasskeyException.from(PasskeyErrorType.CANCELLATION)
                }

                else -> {
                    throw PasskeyException.from(
                        PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED
                    )
                }
            }
        }
    }

}

/*
 * Resumes a suspended VerifyCredential.fromWeb call: invokeSuspend records the result, sets the
 * sign bit on label, then re-enters fromWeb with null for its three Strings, the
 * AuthenticationRequestJson and the GetCredentialResponse, followed by this object as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.navercorp.nid.login.passkey.domain.usecase

import androidx.credentials.GetCredentialResponse
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class VerifyCredentialFromWebContinuation(
    val credential: VerifyCredential,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the continuation as resumed before re-entering the suspend function
        this.label = this.label or Int.MIN_VALUE
        // The cast exposes the continuation as an explicit sixth parameter so it can be passed
        // directly.
        @Suppress("UNCHECKED_CAST")
        return (credential::fromWeb as (String?, String?, String?, AuthenticationRequestJson?, GetCredentialResponse?, Continuation<Any?>) -> Any?)(
            null, null, null, null, null, this
        )
    }
}

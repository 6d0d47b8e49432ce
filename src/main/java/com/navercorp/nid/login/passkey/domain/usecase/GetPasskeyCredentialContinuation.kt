/*
 * Resumes a suspended GetPasskeyCredential.invoke call: each resume stores the Result, flags
 * label, and re-enters invoke with a null Context and CredentialOption plus this object as the
 * continuation, so the call receives the stored result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import androidx.credentials.CredentialOption
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetPasskeyCredentialContinuation(
    val credential: GetPasskeyCredential,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    /**
     * With the sign bit set, a label of 1 reads -2147483647, and repeating the or leaves it
     * unchanged.
     */
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the continuation as resumed before re-entering the suspend function
        this.label = this.label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (credential::invoke as (Context?, CredentialOption?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}

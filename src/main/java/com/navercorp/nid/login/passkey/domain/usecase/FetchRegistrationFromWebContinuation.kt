/*
 * Resumes a suspended FetchRegistrationRequestJson.fromWeb call: invokeSuspend stores the incoming
 * result, sets the sign bit on label, then calls fromWeb again with null for its String parameter
 * and this object as the continuation, whose result and label that call receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.navercorp.nid.login.passkey.domain.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FetchRegistrationFromWebContinuation(
    val json: FetchRegistrationRequestJson,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the continuation as resumed before re-entering the suspend function
        this.label = this.label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (json::fromWeb as (String?, Continuation<Any?>) -> Any?)(null, this)
    }
}

/*
 * Resumes a suspended GetPasskeyEligibility.afterJoin call: invokeSuspend records the result,
 * marks label with the sign bit and calls afterJoin again with this object as its only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.navercorp.nid.login.passkey.domain.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetPasskeyEligibilityAfterJoinContinuation(
    val eligibility: GetPasskeyEligibility,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the Result wrapper itself, success or failure alike, rather than an unwrapped
        // value.
        this.result = result
        // Sign bit marks the continuation as resumed before re-entering the suspend function
        this.label = this.label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (eligibility::afterJoin as (Continuation<Any?>) -> Any?)(this)
    }
}

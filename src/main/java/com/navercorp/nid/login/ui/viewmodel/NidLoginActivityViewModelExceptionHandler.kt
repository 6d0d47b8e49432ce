/*
 * Sends every uncaught exception from the login view model's coroutines to NidNelo under that view
 * model's tag. Nothing is rethrown, so the failed coroutine just ends and the screen keeps its
 * last state.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.nelo.NidNelo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class NidLoginActivityViewModelExceptionHandler : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NidNelo.error(TAG, exception)
    }

    companion object {
        private const val TAG: String = "NidLoginActivityViewModel"
    }
}

/*
 * Logs uncaught exceptions from the login info view model's coroutines to NidNelo under that view
 * model's tag. Nothing is rethrown, so the failed coroutine simply ends.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.nelo.NidNelo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class NidLoginInfoActivityViewModelExceptionHandler : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        NidNelo.error(TAG, throwable)
    }

    companion object {
        private const val TAG: String = "NidLoginInfoActivityViewModel"
    }
}

/*
 * Deletes a signed-in account from the simple-login screen. It shows a "deleting token" progress
 * message, then asks the account manager on the IO dispatcher to remove the account, passing one
 * callback that expects a Boolean and one that expects a Bundle. Whichever callback runs reads the
 * outcome into a BooleanRef. It logs any exception and then launches a completion step on the main
 * dispatcher, which refreshes the view, hides the progress and may request a logout.
 */
package com.navercorp.nid.login.simple

import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.os.Bundle
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeleteTokenCoroutine(
    private val activity: NidSimpleLoginActivity,
    private val keepLoggedIn: Boolean,
    private val accountId: String,
) {
    /**
     * The removal outcome comes only through the two callbacks, never as a return value from this
     * method.
     */
    suspend fun invoke(coroutineScope: CoroutineScope) {
        // Only the completion classes hide this progress, so it stays visible until one of the
        // callbacks has run.
        activity.showProgress(R.string.nloginglobal_deleting_token)

        val removeAccountCallback = AccountManagerCallback<Boolean> { future ->
            handleRemoveAccountResult(coroutineScope, activity, keepLoggedIn, accountId, future)
        }

        val removeAccountErrorCallback = AccountManagerCallback<Bundle> { future ->
            handleRemoveAccountBundleResult(coroutineScope, activity, keepLoggedIn, accountId, future)
        }

        // Runs the account-manager call off the main thread.
        withContext(Dispatchers.IO) {
            RemoveAccountCoroutine(
                activity,
                accountId,
                removeAccountCallback,
                removeAccountErrorCallback
            ).invoke()
        }
    }

    companion object {
        private fun handleRemoveAccountResult(
            coroutineScope: CoroutineScope,
            activity: NidSimpleLoginActivity,
            keepLoggedIn: Boolean,
            accountId: String,
            future: AccountManagerFuture<Boolean>
        ) {
            // BooleanRef starts as false, so if reading the future throws, the deletion counts as
            // failed and the completion step shows the failure toast.
            val resultRef = Ref.BooleanRef()
            runCatching {
                resultRef.element = future.result
            }.onFailure {
                // runCatching also catches Errors, but only Exceptions are logged.
                if (it is Exception) {
                    NidLog.w("NidSimpleLoginActivity", it)
                }
            }

            // The completion step touches views, so it runs on a new Main-dispatcher scope rather
            // than on the coroutineScope argument.
            CoroutineScope(Dispatchers.Main).launch {
                LogoutCompletionCoroutine(activity, resultRef, keepLoggedIn, accountId).invoke()
            }
        }

        private fun handleRemoveAccountBundleResult(
            coroutineScope: CoroutineScope,
            activity: NidSimpleLoginActivity,
            keepLoggedIn: Boolean,
            accountId: String,
            future: AccountManagerFuture<Bundle>
        ) {
            val resultRef = Ref.BooleanRef()
            runCatching {
                val bundle = future.result
                // A Bundle without "booleanResult" leaves the result false, which is treated like
                // a failed deletion.
                if (bundle.containsKey("booleanResult")) {
                    resultRef.element = bundle.getBoolean("booleanResult")
                }
            }.onFailure {
                if (it is Exception) {
                    NidLog.w("NidSimpleLoginActivity", it)
                }
            }

            CoroutineScope(Dispatchers.Main).launch {
                LogoutBundleCompletionCoroutine(activity, resultRef, keepLoggedIn, accountId).invoke()
            }
        }
    }
}

/*
 * Removes an account from the device account store, then on the main thread either requests a
 * logout or refreshes the login info screen. invoke shows a progress message, builds one Boolean
 * and one Bundle AccountManager callback, and runs RemoveAccountCoroutine on the IO dispatcher.
 * Each callback reads its future into a BooleanRef and launches a main-thread coroutine that hides
 * the progress and acts on the result.
 */
package com.navercorp.nid.login.info

import android.accounts.AccountManager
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

class DeleteAccountCoroutine(
    private val activity: NidLoginInfoActivity,
    private val logout: Boolean,
    private val accountId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The matching hideProgress call is made by the coroutines that the callbacks below
        // launch.
        activity.showProgress(R.string.nloginglobal_deleting_token)
        // The Boolean path and the Bundle path share one LogoutCallback.
        val logoutCallback = LogoutCallback(activity)

        val callback = AccountManagerCallback<Boolean> { future ->
            onAccountRemoved(
                scope, activity, logout, accountId, logoutCallback, future
            )
        }
        val fallbackCallback = AccountManagerCallback<Bundle> { future ->
            onAccountRemovedBundle(
                scope, activity, logout, accountId, logoutCallback, future
            )
        }

        // Suspends only until RemoveAccountCoroutine returns; the removal outcome arrives later
        // through the callbacks.
        withContext(
            Dispatchers.IO,
            RemoveAccountCoroutine(
                activity, accountId, callback, fallbackCallback
            )
        )
    }

    companion object {
        fun onAccountRemoved(
            scope: CoroutineScope,
            activity: NidLoginInfoActivity,
            logout: Boolean,
            accountId: String,
            logoutCallback: LogoutCallback,
            future: AccountManagerFuture<Boolean>
        ) {
            // BooleanRef starts false, so any failure to read the future reports the removal as
            // failed.
            val success = Ref.BooleanRef()
            try {
                // getResult blocks until the account manager finishes and throws on cancellation,
                // I/O or authenticator errors.
                success.element = future.result
            } catch (e: Throwable) {
                // Throwables that are not Exceptions are caught but not logged; success stays
                // false and the flow continues.
                if (e is Exception)
                    NidLog.w("NidLoginInfoActivity", e)
            }

            // A new Main scope, not the passed scope, keeps the UI follow-up on the main thread
            // whichever thread delivered the callback.
            CoroutineScope(Dispatchers.Main).launch(
                block = DeleteLogoutCoroutine(
                    activity, success, logout, accountId, logoutCallback
                )
            )
        }

        fun onAccountRemovedBundle(
            scope: CoroutineScope,
            activity: NidLoginInfoActivity,
            logout: Boolean,
            accountId: String,
            logoutCallback: LogoutCallback,
            future: AccountManagerFuture<Bundle>
        ) {
            val success = Ref.BooleanRef()

            try {
                val result = future.result

                // A Bundle without KEY_BOOLEAN_RESULT leaves success false, so an empty result
                // Bundle still shows the delete-failure toast.
                if (result.containsKey(AccountManager.KEY_BOOLEAN_RESULT)) {
                    success.element = result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)
                }
            } catch (e: Throwable) {
                if (e is Exception)
                    NidLog.w("NidLoginInfoActivity", e)
            }

            CoroutineScope(Dispatchers.Main).launch(
                block = DeleteLogoutFallbackCoroutine(
                    activity, success, logout, accountId, logoutCallback
                )
            )
        }
    }
}

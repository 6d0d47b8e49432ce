/*
 * Forwards a nullable pair to the activity's error display; a null pair passes two nulls.
 */
package com.navercorp.nid.login.normal

internal class ErrorMessageHandler(
    private val activity: NidLoginActivity
) : (Pair<String?, String?>?) -> Unit {
    override fun invoke(pair: Pair<String?, String?>?) {
        activity.setErrorMessage(pair?.first, pair?.second)
    }
}

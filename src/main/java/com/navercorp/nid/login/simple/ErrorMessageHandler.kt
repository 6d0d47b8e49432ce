/*
 * Passes a pair's first and second strings unchanged to the activity's setErrorMessage, in that
 * order.
 */
package com.navercorp.nid.login.simple

internal class ErrorMessageHandler(
    private val activity: NidSimpleIdAddActivity,
) : (Pair<String, String>) -> Unit {
    override fun invoke(pair: Pair<String, String>) {
        activity.setErrorMessage(pair.first, pair.second)
    }
}

/*
 * Returns the screen height in pixels, read from the login view's resources on each call.
 */
package com.navercorp.nid.login.normal

internal class DisplayHeightProvider(
    private val activity: NidLoginActivity
) : () -> Int {
    override fun invoke(): Int =
        activity.binding.root.context.resources.displayMetrics.heightPixels
}

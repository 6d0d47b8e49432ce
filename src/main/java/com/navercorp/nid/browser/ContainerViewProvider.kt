/*
 * Looks up the container view in the base on every call and returns null when no such view is
 * found.
 */
package com.navercorp.nid.browser

import android.view.ViewGroup
import com.navercorp.nid.login.R

class ContainerViewProvider(private val base: XwhaleWebViewBase) : () -> ViewGroup? {
    override fun invoke(): ViewGroup? {
        return base.findViewById(R.id.container)
    }
}

/*
 * Creates the two login modal fragments through their no-argument constructors when the fragment
 * manager asks for them by class name. Any other class falls back to the default FragmentFactory.
 */
package com.navercorp.nid.login.ui.factory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.navercorp.nid.login.ui.modal.NidLoginModalView
import com.navercorp.nid.login.ui.modal.NidSimpleLoginModalView

internal class NidModalViewFactory : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            NidLoginModalView::class.java.name -> NidLoginModalView()
            NidSimpleLoginModalView::class.java.name -> NidSimpleLoginModalView()
            else -> super.instantiate(classLoader, className)
        }
    }
}

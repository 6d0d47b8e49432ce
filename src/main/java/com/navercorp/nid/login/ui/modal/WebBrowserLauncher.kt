/*
 * Returns a callback that, for a non-null URL, builds a browser intent carrying the modal's id and
 * login type and hands it to launchWebBrowser; null is ignored.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.browser.NidWebBrowserActivity

/**
 * URL 이 있으면 웹 브라우저를 연다.
 *
 * @param simpleModalView [NidSimpleLoginModalView]
 */
fun WebBrowserLauncher(simpleModalView: NidSimpleLoginModalView): (String?) -> Unit = { url ->
    url?.let {
        simpleModalView.launchWebBrowser(
            NidWebBrowserActivity.getIntent(
                simpleModalView.requireContext(),
                it,
                true,
                true,
                simpleModalView.viewModel.id,
                simpleModalView.viewModel.loginType
            )
        )
    }
}

package com.navercorp.nid.login.ui.modal

/**
 * 토큰이 만료되면 모달을 닫고 만료 처리를 진행한다.
 *
 * @param simpleModalView [NidSimpleLoginModalView]
 */
fun ExpiredTokenHandler(simpleModalView: NidSimpleLoginModalView): (Boolean?) -> Unit = { expiredToken ->
    if (expiredToken!!) {
        // Dismiss first, then pass the id, message and auth-only flag to the activity.
        simpleModalView.dismissAllowingStateLoss()
        simpleModalView.activityViewModel.onExpiredToken(
            simpleModalView.viewModel.id,
            simpleModalView.viewModel.message,
            simpleModalView.viewModel.isAuthOnly
        )
    }
}

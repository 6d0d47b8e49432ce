package com.navercorp.nid.login.ui.modal

/**
 * 화면 높이(px)를 반환한다.
 */
fun ScreenHeightProvider(modalView: NidLoginModalView): () -> Int = {
    modalView.binding.root.context.resources.displayMetrics.heightPixels
}

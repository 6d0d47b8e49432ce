package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

/**
 * [NidBroadcastSender] 를 생성한다.
 * Fragment 의 context 가 없으면 앱 context 를 사용한다.
 *
 * @param simpleModalView [NidSimpleLoginModalView]
 */
fun BroadcastSenderProvider(simpleModalView: NidSimpleLoginModalView): () -> NidBroadcastSender = {
    val context = simpleModalView.context ?: NidAppContext.ctx

    NidBroadcastSender(context!!)
}

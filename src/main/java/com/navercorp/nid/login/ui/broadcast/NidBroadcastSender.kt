/*
 * Keeps older callers working by forwarding each of four login and logout notifications to the
 * Context extension function of the same meaning. It holds only the context given at construction
 * and adds no logic of its own. The start events pass the account id through unchanged, and the
 * finish events take none. Each method's ReplaceWith names the direct extension call to use
 * instead.
 */
package com.navercorp.nid.login.ui.broadcast

import android.content.Context
import com.navercorp.nid.login.ext.sendLoginFinishBroadcast
import com.navercorp.nid.login.ext.sendLoginStartBroadcast
import com.navercorp.nid.login.ext.sendLogoutFinishBroadcast
import com.navercorp.nid.login.ext.sendLogoutStartBroadcast

/**
 * 다음의 Broadcast 이벤트를 제공합니다.
 *
 * - 로그인을 시작할 경우
 * - 로그인이 종료된 경우
 * - 로그아웃을 시작할 경우
 * - 로그아웃이 종료된 경우
 */
@Deprecated(message = "This class was deprecated.")
class NidBroadcastSender(
    val context: Context
) {

    @Deprecated(
        message = "This method was deprecated.",
        replaceWith = ReplaceWith(
            expression = "context.sendLoginFinishBroadcast()",
            imports = ["import com.navercorp.nid.login.ext.sendLoginFinishBroadcast"]
        )
    )
    @Suppress("unused")
    fun messageLoginFinish() {
        context.sendLoginFinishBroadcast()
    }

    @Deprecated(
        message = "This method was deprecated.",
        replaceWith = ReplaceWith(
            expression = "context.sendLoginStartBroadcast(id)",
            imports = ["import com.navercorp.nid.login.ext.sendLoginStartBroadcast"]
        )
    )
    /**
     * id may be null and is forwarded as is to sendLoginStartBroadcast.
     */
    fun messageLoginStart(id: String?) {
        context.sendLoginStartBroadcast(id)
    }

    @Suppress("unused")
    @Deprecated(
        message = "This method was deprecated.",
        replaceWith = ReplaceWith(
            expression = "context.sendLogoutFinishBroadcast()",
            imports = ["import com.navercorp.nid.login.ext.sendLogoutFinishBroadcast"]
        )
    )
    fun messageLogoutFinish() {
        context.sendLogoutFinishBroadcast()
    }

    @Deprecated(
        message = "This method was deprecated.",
        replaceWith = ReplaceWith(
            expression = "context.sendLogoutStartBroadcast(id)",
            imports = ["import com.navercorp.nid.login.ext.sendLogoutStartBroadcast"]
        )
    )
    /**
     * id may be null and is forwarded as is to sendLogoutStartBroadcast.
     */
    fun messageLogoutStart(id: String?) {
        context.sendLogoutStartBroadcast(id)
    }
}

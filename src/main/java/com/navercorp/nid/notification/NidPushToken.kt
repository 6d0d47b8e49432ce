/*
 * Forwards getPushToken to an implementation set by inject. Any throwable, including a call made
 * before inject, is logged through NidNelo and yields null.
 */
package com.navercorp.nid.notification

import androidx.annotation.Keep
import com.navercorp.nid.nelo.NidNelo

@Keep
object NidPushToken : NidPushTokenActions {
    const val TAG = "NidPushToken"
    private lateinit var actions: NidPushTokenActions

    fun inject(actions: NidPushTokenActions) {
        this.actions = actions
    }

    override fun getPushToken(): String? {
        return runCatching {
            actions.getPushToken()
        }.getOrElse { e ->
            NidNelo.error("$TAG::getPushToken()", e)
            null
        }
    }
}

/*
 * Forwards each notification operation, except the two channel id getters, to an implementation
 * passed to inject, so callers can use one fixed object. Each forwarded call runs inside
 * runCatching. Any throwable is logged through NidNelo under TAG and the method's signature,
 * including the one raised when inject has not yet run. A fallback is then returned: false for
 * checks, null for the intent, and the caller's own bundle for replacement. inject must run before
 * calls can reach the implementation.
 */
package com.navercorp.nid.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.navercorp.nid.nelo.NidNelo

@Keep
object NidNotification : NidNotificationActions {
    const val TAG = "NidNotification"
    /**
     * Only inject sets this. Reading it earlier throws UninitializedPropertyAccessException, which
     * every wrapper catches and logs. Calling inject again replaces the earlier implementation.
     */
    private lateinit var actions: NidNotificationActions

    fun inject(actions: NidNotificationActions) {
        this.actions = actions
    }

    /**
     * These ids are returned directly rather than through actions, so they work even before inject
     * runs.
     */
    override val NAVERAPP_CHANNEL_ID_TWO_STEP: String
        get() = "b_login_2nd_auth_notification"

    override val NAVERAPP_CHANNEL_ID_NAVER_SIGN: String
        get() = "b_naver_sign_notification"

    /**
     * A failure is only logged, so the caller never sees an exception and cannot tell whether
     * removal happened.
     */
    override fun removeNotification() {
        runCatching {
            actions.removeNotification()
        }.onFailure { e ->
            NidNelo.error("$TAG::removeNotification()", e)
        }
    }

    override fun getIntent(context: Context, pushValueMap: HashMap<String, String>): Intent? {
        return runCatching {
            actions.getIntent(context, pushValueMap)
        }.getOrElse { e ->
            NidNelo.error("$TAG::getIntent(context, pushValueMap)", e)
            // A failure yields the same null a caller would treat as "no intent available".
            null
        }
    }

    override fun isNidServiceId(serviceId: String, sessionKey: String?): Boolean {
        return runCatching {
            actions.isNidServiceId(serviceId, sessionKey)
        }.getOrElse { e ->
            NidNelo.error("$TAG::isNidServiceId(serviceId, sessionKey)", e)
            // false on failure makes an error look like a negative answer, so callers need no
            // separate error path.
            false
        }
    }

    override fun isNotifyNotificationTypeWhenLoggedOut(intent: Intent): Boolean {
        return runCatching {
            actions.isNotifyNotificationTypeWhenLoggedOut(intent)
        }.getOrElse { e ->
            NidNelo.error("$TAG::isNotifyNotificationTypeWhenLoggedOut(intent)", e)
            false
        }
    }

    override fun isNidBundle(pushPayload: Bundle): Boolean {
        return runCatching {
            actions.isNidBundle(pushPayload)
        }.getOrElse { e ->
            NidNelo.error("$TAG::isNidBundle(pushPayload)", e)
            false
        }
    }

    override fun ifNidPushAndShouldNotify(intent: Intent): Boolean {
        return runCatching {
            actions.ifNidPushAndShouldNotify(intent)
        }.getOrElse { e ->
            NidNelo.error("$TAG::ifNidPushAndShouldNotify(intent)", e)
            false
        }
    }

    /**
     * As with removeNotification, a failed token update is swallowed after logging.
     */
    override fun updatePushToken(context: Context, pushToken: String?) {
        runCatching {
            actions.updatePushToken(context, pushToken)
        }.onFailure { e ->
            NidNelo.error("$TAG::updatePushToken(context, pushToken)", e)
        }
    }

    override fun isEnableNotificationChannel(channelId: String): Boolean {
        return runCatching {
            actions.isEnableNotificationChannel(channelId)
        }.getOrElse { e ->
            NidNelo.error("$TAG::isEnableNotificationChannel(channelId)", e)
            // A failure reports the channel as disabled.
            false
        }
    }

    override fun isNaverSignNotificationType(pushValueMap: HashMap<String, String>): Boolean {
        return runCatching {
            actions.isNaverSignNotificationType(pushValueMap)
        }.getOrElse { e ->
            NidNelo.error("$TAG::isNaverSignNotificationType(pushValueMap)", e)
            false
        }
    }

    override fun ifDidCardPushAndShouldNotify(intent: Intent): Boolean {
        return runCatching {
            actions.ifDidCardPushAndShouldNotify(intent)
        }.getOrElse { e ->
            NidNelo.error("$TAG::ifDidCardPushAndShouldNotify(intent)", e)
            false
        }
    }

    override fun replaceBundleWhenNidNotificationType(context: Context, pushPayload: Bundle): Bundle {
        return runCatching {
            actions.replaceBundleWhenNidNotificationType(context, pushPayload)
        }.getOrElse { e ->
            NidNelo.error("$TAG::replaceBundleWhenNidNotificationType(context, pushPayload)", e)
            // On failure the caller gets back the same bundle object it passed in, unreplaced.
            pushPayload
        }
    }

    override fun isDidCardResetPush(intent: Intent): Boolean {
        return runCatching {
            actions.isDidCardResetPush(intent)
        }.getOrElse { e ->
            NidNelo.error("$TAG::isDidCardResetPush(intent)", e)
            false
        }
    }

}

package com.navercorp.nid.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * The host app's handling of the sign-in service's push messages, handed in through
 * NidNotification.inject.
 */
interface NidNotificationActions {
    val NAVERAPP_CHANNEL_ID_TWO_STEP: String
    val NAVERAPP_CHANNEL_ID_NAVER_SIGN: String

    fun removeNotification()

    fun getIntent(context: Context, pushValueMap: HashMap<String, String>): Intent?

    fun isNidServiceId(serviceId: String, sessionKey: String?): Boolean

    fun isNotifyNotificationTypeWhenLoggedOut(intent: Intent): Boolean

    fun isNidBundle(pushPayload: Bundle): Boolean

    fun ifNidPushAndShouldNotify(intent: Intent): Boolean

    fun updatePushToken(context: Context, pushToken: String?)

    fun isEnableNotificationChannel(channelId: String): Boolean

    fun isNaverSignNotificationType(pushValueMap: HashMap<String, String>): Boolean

    fun ifDidCardPushAndShouldNotify(intent: Intent): Boolean

    fun replaceBundleWhenNidNotificationType(context: Context, pushPayload: Bundle): Bundle

    fun isDidCardResetPush(intent: Intent): Boolean
}

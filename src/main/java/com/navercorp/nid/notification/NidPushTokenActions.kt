package com.navercorp.nid.notification

/**
 * The host app's push-token source, handed in through NidPushToken.inject.
 */
interface NidPushTokenActions {
    fun getPushToken(): String?
}

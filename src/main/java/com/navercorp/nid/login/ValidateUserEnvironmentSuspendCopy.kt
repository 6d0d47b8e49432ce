/*
 * Checks the user's environment by getting the device's unique id and running the login manager's
 * environment-validation call with it, then passes the resulting transaction id and message,
 * tagged with the event stage, to the callback.
 */
package com.navercorp.nid.login

import androidx.fragment.app.FragmentActivity
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.ure.domain.vo.NidTrustedEnvironmentResponse
import com.navercorp.nid.login.ure.ui.interfaces.TrustedEnvironmentCallback

/**
 * 사용자 환경을 검증하고, 결과의 TxId 와 메시지를 callback 으로 전달한다.
 *
 * @param callback[TrustedEnvironmentCallback] TxId에 대한 callback
 */
suspend fun validateUserEnvironmentSuspendCopy(
    activity: FragmentActivity,
    userId: String,
    accountId: String,
    clientId: String,
    customData: String,
    callback: TrustedEnvironmentCallback,
    eventStage: String,
) {
    val deviceId = DeviceUtil.getUniqueDeviceId(activity)
    // If no device id can be obtained, the !! throws a NullPointerException before validation
    // runs, and the callback is never called.
    val result = NidLoginManager.validateUserEnvironment
        .invoke(deviceId!!, userId, accountId, clientId, customData)
    callback.call(eventStage, NidTrustedEnvironmentResponse(result.txId, result.message))
}

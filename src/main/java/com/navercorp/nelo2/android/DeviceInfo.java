package com.navercorp.nelo2.android;

import com.naver.nelo.sdk.android.utils.DeviceInfoUtils;

import java.nio.charset.StandardCharsets;

/**
 * The device dump attached to crash reports: the same dump the NELO SDK attaches.
 */
class DeviceInfo {
    static byte[] getDeviceInformationString(NeloHandle handle, Throwable throwable) {
        return DeviceInfoUtils.INSTANCE.getDeviceInfoString(handle.androidContext, throwable).getBytes(StandardCharsets.UTF_8);
    }
}

/*
 * Reads device details through the context held by NidAppContext: the device names stored in
 * global system settings, the display size in pixels, and whether an external keyboard is
 * attached. Nothing is cached, so each property access reads the current value again.
 */
package com.navercorp.nid.utils

import android.content.Context
import android.hardware.input.InputManager
import android.os.Build
import android.provider.Settings
import android.view.InputDevice

import androidx.annotation.Keep
import androidx.annotation.RequiresApi

import com.navercorp.nid.NidAppContext

@Keep
public object NidDeviceInfo {
    /**
     * A missing setting gives an empty string instead of null, so callers never need a null check.
     */
    public val defaultDeviceName: String
        get() {
            val ctx = NidAppContext.ctx
            return Settings.Global.getString(
                ctx.contentResolver,
                "default_device_name"
            ) ?: ""
        }

    public val deviceNickName: String
        get() {
            val ctx = NidAppContext.ctx
            return Settings.Global.getString(
                ctx.contentResolver,
                "device_name"
            ) ?: ""
        }

    public val screenWidth: Int
        get() {
            // Read from the current display metrics on every access, so the value can differ after
            // a rotation.
            return NidAppContext.ctx.resources.displayMetrics.widthPixels
        }

    public val screenHeight: Int
        get() {
            return NidAppContext.ctx.resources.displayMetrics.heightPixels
        }

    /**
     * InputDevice.isExternal exists only from API 29, which is why this check needs Q.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public fun hasExternalKeyboard(): Boolean {
        val inputManager =
            NidAppContext.ctx.getSystemService(Context.INPUT_SERVICE) as? InputManager
        if (inputManager != null) {
            for (id in inputManager.inputDeviceIds) {
                val device = inputManager.getInputDevice(id)
                // The source mask must contain every keyboard bit, and the device must be
                // external, so built-in keyboards are skipped.
                if (device != null && device.sources and InputDevice.SOURCE_KEYBOARD == InputDevice.SOURCE_KEYBOARD && device.isExternal) {
                    return true
                }
            }
        }
        return false
    }
}

/*
 * Builds a one-line text summary of the device display: pixel height and width from the display
 * metrics, the rotation of the first display read through reflection, and the orientation from the
 * resource configuration. collectDisplay is the public entry point and calls the three private
 * readers in turn. Each reader catches its own errors, logs a warning and returns a fallback value
 * instead of throwing.
 */
package com.naver.nelo.sdk.android.utils

import android.content.Context
import android.content.res.Configuration
import android.view.Surface

object DisplayInfo {
    private fun getOrientation(context: Context): String  {
        // Stays empty when the orientation is neither landscape nor portrait, or when reading the
        // configuration fails.
        var info = ""
        try {
            val configuration = context.getResources().getConfiguration()
            val ori = configuration.orientation
            when (ori) {
                Configuration.ORIENTATION_LANDSCAPE -> info = "LANDSCAPE"
                Configuration.ORIENTATION_PORTRAIT -> info = "PORTRAIT"
            }
        } catch (error: Throwable) {
            SdkUtil.innerLogger.w("getOrientation error occur", error)
        }

        return info
    }

    // Reads the rotation of the first display through reflection
    private fun getRotation(context: Context): String {
        try {
            // The service name is read as a static field of the context's class. The service's
            // getDisplays and the display's getRotation are then called by name. A null or empty
            // display array falls through to the ROTATION_UNKNOWN return.
            val service = context.javaClass.getField("DISPLAY_SERVICE").get(null) as String
            val display = context.getSystemService(service)
            val method_getDisplays = display!!.javaClass.getMethod("getDisplays")
            val displays = method_getDisplays.invoke(display) as Array<Any>?
            if (displays != null && displays.isNotEmpty()) {
                var displayObject = displays!![0]
                if (displayObject != null) {
                    val method_getRotation = displayObject.javaClass.getMethod("getRotation")
                    val rotation = method_getRotation.invoke(displayObject) as Int
                    val sb = StringBuilder()
                    when (rotation) {
                        Surface.ROTATION_0   -> sb.append("ROTATION_0")
                        Surface.ROTATION_90  -> sb.append("ROTATION_90")
                        Surface.ROTATION_180 -> sb.append("ROTATION_180")
                        Surface.ROTATION_270 -> sb.append("ROTATION_270")
                        else -> {
                            sb.append("ROTATION_UNKNOWN_")
                            sb.append(rotation)
                        }
                    }
                    return sb.toString()
                }
            }
        } catch (error: Throwable) {
            SdkUtil.innerLogger.w("getRotation error occur", error)
        }
        return "ROTATION_UNKNOWN"
    }

    private fun getScreenSize(context: Context): Pair<String, String> {
        try {
            val dm = context.getResources().getDisplayMetrics()
            if (dm != null) {
                val width = dm.widthPixels.toString()
                val height = dm.heightPixels.toString()
                // The pair is (height, width) in that order, which collectDisplay relies on when
                // it reads first as height.
                return Pair(height, width)
            }
        } catch (error: Throwable) {
            SdkUtil.innerLogger.w("getScreenSize error occur", error)
        }
        return Pair("", "")
    }

    fun collectDisplay(androidContext: Context): String {
        var height = ""
        var width = ""
        var rotation = "ROTATION_UNKNOWN"
        var orientation = ""
        try {
            val sc = getScreenSize(androidContext)
            height = sc.first
            width = sc.second

            rotation = getRotation(androidContext)
            orientation = getOrientation(androidContext)
        } catch (error: Throwable) {
            SdkUtil.innerLogger.w("collectDisplay error occur", error)
        }
        // A portrait 1080x1920 screen gives "0.height: 1920, 0.width: 1080, 0.rotation:
        // ROTATION_0, 0.orientation: PORTRAIT". Parts that failed show as empty or
        // ROTATION_UNKNOWN.
        return "0.height: $height, 0.width: $width, 0.rotation: $rotation, 0.orientation: $orientation"
    }
}

/*
 * Forwards every click-statistics call to one INidNClicks implementation registered through init,
 * and returns that implementation's result. Until init is called, each method sends nothing and
 * returns false. Calling init again replaces the earlier implementation. All methods are
 * synchronized on this object, so a send and an init never overlap.
 */
package com.navercorp.nid.nclicks

import androidx.annotation.Keep

@Keep
object NidNClicks {

    /**
     * Stays null until init is called. A null value is what makes the sends return false.
     */
    private var nClickInterface: INidNClicks? = null

    @JvmStatic
    @Synchronized
    fun init(nClickInterface: INidNClicks) {
        this.nClickInterface = nClickInterface
    }

    @JvmStatic
    @Synchronized
    fun send(serviceCode: String): Boolean {
        // For example, send("code") before init returns false.
        return nClickInterface?.send(serviceCode) ?: false
    }

    @JvmStatic
    @Synchronized
    fun send(serviceCode: String, tag: String): Boolean {
        return nClickInterface?.send(serviceCode, tag) ?: false
    }

    @JvmStatic
    @Synchronized
    fun send(serviceCode: String, value: Int): Boolean {
        return nClickInterface?.send(serviceCode, value) ?: false
    }

    @JvmStatic
    @Synchronized
    fun sendWithParam(serviceCode: String, parameter: String): Boolean {
        return nClickInterface?.sendWithParam(serviceCode, parameter) ?: false
    }

    @JvmStatic
    @Synchronized
    fun sendWithParamAndUrl(
        serviceCode: String,
        parameter: String,
        url: String,
    ): Boolean {
        return nClickInterface?.sendWithParamAndUrl(serviceCode, parameter, url) ?: false
    }

    @JvmStatic
    @Synchronized
    fun sendWithTheme(
        serviceCode: String,
        themeId: String,
        themeType: String,
    ): Boolean {
        return nClickInterface?.sendWithTheme(serviceCode, themeId, themeType)
            ?: false
    }
}

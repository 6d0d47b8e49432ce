package com.navercorp.nid.nclicks

/**
 * The host app's click-statistics sender, handed in through NidNClicks.init; true when sent.
 */
interface INidNClicks {
    fun send(serviceCode: String): Boolean

    fun send(serviceCode: String, tag: String): Boolean

    fun send(serviceCode: String, value: Int): Boolean

    fun sendWithParam(serviceCode: String, parameter: String): Boolean

    fun sendWithParamAndUrl(serviceCode: String, parameter: String, url: String): Boolean

    fun sendWithTheme(serviceCode: String, themeId: String, themeType: String): Boolean
}

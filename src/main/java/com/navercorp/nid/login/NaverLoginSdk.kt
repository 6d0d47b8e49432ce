/*
 * Process-wide SDK settings: version, service code, feature switches, theme mode and the three
 * social identity providers, all kept in mutable static state.
 */
package com.navercorp.nid.login

import androidx.annotation.Keep
import com.navercorp.nid.idp.domain.usecase.IDProviderAction
import com.navercorp.nid.login.domain.vo.NidThemeMode
import kotlin.jvm.JvmStatic

@Keep
object NaverLoginSdk {
    const val TAG = "NaverLoginSdk"
    var version = "8.2.2"
    @Deprecated("This property is deprecated.")
    val fidoVersion = "1.1.0"

    var lineIDProvider: IDProviderAction? = null
    var googleIDProvider: IDProviderAction? = null
    var facebookIDProvider: IDProviderAction? = null
    @JvmStatic
    var isNotInitialized: Boolean = false

    var serviceCode: String = "defaultsvc"
    @JvmStatic
    var isEnableSocialLoginTermsPopup: Boolean = false

    @JvmStatic
    var isEnableSocialLogin: Boolean = false

    @JvmStatic
    var isEnableAutofill: Boolean = false
    @JvmStatic
    var isEnableModalViewAutofill: Boolean = false

    @JvmStatic
    var themeMode = NidThemeMode.DEFAULT

    @JvmStatic
    fun enableDarkMode() {
        themeMode = NidThemeMode.DARK
    }

    @JvmStatic
    fun enableLightMode() {
        themeMode = NidThemeMode.LIGHT
    }

    /**
     * This returns true only when all three providers are set; if any one is null, it returns
     * false.
     */
    fun isIDPInitialized(): Boolean {
        return googleIDProvider != null && lineIDProvider != null && facebookIDProvider != null
    }

    @Keep
    interface MigrationCallback {
        fun onFinish()
    }

}

/*
 * Package names of other apps. The list holds six names: the base package plus five suffixed
 * variants such as base + ".universe".
 */
package com.navercorp.nid

import androidx.annotation.Keep

@Keep
class NidConstants {
    companion object {
        const val chromePackageName = "com.android.chrome"
        const val webViewPackageName = "com.google.android.webview"
        const val facebookPackageName = "com.facebook.katana"
        const val naverAppPackageName = "com.nhn.android.search"
        const val PACKAGE_NAME_NID_SAMPLE = "com.navercorp.nid.sample"
        val naverappPackageNameList = listOf(
            naverAppPackageName,
            "$naverAppPackageName.universe",
            "$naverAppPackageName.demo",
            "$naverAppPackageName.demo1",
            "$naverAppPackageName.demo2",
            "$naverAppPackageName.demo3"
        )
    }
}

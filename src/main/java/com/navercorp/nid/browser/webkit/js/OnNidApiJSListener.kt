package com.navercorp.nid.browser.webkit.js

import com.navercorp.nid.webkit.annotation.NidAbsJSInterface
import com.navercorp.nid.webkit.js.OnNidJavaScriptInterface

/**
 * What the sign-in service's pages call in the in-app browser. The device checks have empty
 * defaults, as the bridge's other listeners do; a browser answers the join, passkey and privacy
 * calls itself.
 */
interface OnNidApiJSListener : OnNidJavaScriptInterface {
    @NidAbsJSInterface(name = "checkUrl")
    fun checkUrl(url: String?) {}

    @NidAbsJSInterface(name = "checkPackage")
    fun checkPackage(packageName: String?) {}

    @NidAbsJSInterface(name = "checkAllPackages")
    fun checkAllPackages(param: String?) {}

    @NidAbsJSInterface(name = "uninstallPackage")
    fun uninstallPackage(packageName: String?) {}

    @NidAbsJSInterface(name = "checkFile")
    fun checkFile(filePath: String?) {}

    @NidAbsJSInterface(name = "checkFiles")
    fun checkFiles(param: String?) {}

    @NidAbsJSInterface(name = "joinAndChangePassword")
    fun joinAndChangePassword(userId: String?) {}

    @NidAbsJSInterface(name = "joinCanceled")
    fun joinCanceled() {}

    @NidAbsJSInterface(name = "updateAgreementStatus")
    fun updateAgreementStatus(json: String?) {}

    @NidAbsJSInterface(name = "cancelAgreementFlow")
    fun cancelAgreementFlow() {}

    fun joinCompleted(json: String?)

    fun registerPasskeyCredential(json: String?)

    fun requestPasskeyCredential(json: String?)

    fun onPrivacyAuthCompleted(json: String?)
}

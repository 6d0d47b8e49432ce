/*
 * Runs a JavaScript string in the given web view by posting it to the view's queue. The script is
 * evaluated later on the UI thread, the caller does not wait, and any value the script returns is
 * dropped.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.webkit.NidWebView

/**
 * NidWebView 에 JavaScript 를 실행하는 클래스
 */
class ScriptEvaluator(private val view: NidWebView) : (String) -> Unit {
    override fun invoke(script: String) {
        evaluateScript(script)
    }

    private fun evaluateScript(script: String) {
        val webView = view
        webView.post {
            runScriptOnWebView(webView, script)
        }
    }

    private fun runScriptOnWebView(webView: NidWebView, script: String) {
        // The null callback is why the script's return value is dropped.
        webView.evaluateJavascript(script, null)
    }

}

/*
 * Adds the " NAVER(inapp;)" marker to the web view's user agent, using the fragment already set in
 * mBrowserFragment, and then continues with the normal post-create step.
 */
package com.nhn.android.obvarel.activities;

import android.os.Bundle;

import com.nhn.android.minibrowser.MiniWebBrowser;
import com.nhn.webkit.WebView;

public class MbookWebBrowser extends MiniWebBrowser {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        WebView webView = mBrowserFragment.getWebView();
        String userAgentString = webView.getSettingsEx().getUserAgentString();
        userAgentString += " NAVER(inapp;)";
        webView.getSettingsEx().setUserAgentString(userAgentString);
        super.onPostCreate(savedInstanceState);
    }

}

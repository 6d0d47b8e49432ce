/*
 * Stand-in for the maker's web-view library (com.nhn.webkit), which no registry serves: the
 * response a page-loading listener may give instead of loading a URL.
 */
package com.nhn.webkit;

import android.webkit.WebResourceResponse;

import java.io.InputStream;

public class WebResourceResponseEx extends WebResourceResponse {

    public WebResourceResponseEx(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}

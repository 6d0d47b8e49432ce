package com.navercorp.nid.webkit.js

/**
 * A set of callbacks a web page reaches through the SDK's JavaScript bridge.
 */
interface OnNidJavaScriptInterface

/*
 * Stand-in for the maker's web-view library (com.nhn.webkit), which no registry serves: the
 * download callback, as android.webkit.DownloadListener, so WebView.setDownloadListener takes it.
 */
package com.nhn.webkit;

public interface DownloadListener extends android.webkit.DownloadListener {
}

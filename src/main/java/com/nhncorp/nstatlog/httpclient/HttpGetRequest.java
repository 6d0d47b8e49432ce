package com.nhncorp.nstatlog.httpclient;

import android.util.Log;

import java.util.Map;

/**
 * One GET, run on an executor; a failure or an error status is logged under the tag.
 */
public class HttpGetRequest implements Runnable {

    private final String url;
    private final Map<String, Object> headers;
    private final HttpConnector connector;
    private final String tag;

    public HttpGetRequest(String url, Map<String, Object> headers, HttpConnector connector, String tag) {
        this.url = url;
        this.headers = headers;
        this.connector = connector;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            int status = connector.get(url, headers);
            if (status >= 400) {
                Log.w(tag, "HTTP " + status + " : " + url);
            }
        } catch (Exception e) {
            Log.w(tag, "failed : " + url, e);
        }
    }
}

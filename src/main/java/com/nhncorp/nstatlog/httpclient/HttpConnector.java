package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;
import java.util.Map;

/**
 * Sends an HTTP GET and returns the response status.
 */
public interface HttpConnector {

    int get(String url, Map<String, Object> headers) throws IOException;
}

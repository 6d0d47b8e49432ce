package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Makes connectors over HttpURLConnection.
 */
public class AndroidConnectorFactory {

    public static HttpConnector create(final ConnectionOptions options) {
        return new HttpConnector() {
            @Override
            public int get(String url, Map<String, Object> headers) throws IOException {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    connection.setConnectTimeout(options.getConnectTimeout());
                    connection.setReadTimeout(options.getReadTimeout());
                    connection.setUseCaches(false);
                    for (Map.Entry<String, Object> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
                    }
                    int status = connection.getResponseCode();
                    InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    if (body != null) {
                        body.close();
                    }
                    return status;
                } finally {
                    connection.disconnect();
                }
            }
        };
    }
}

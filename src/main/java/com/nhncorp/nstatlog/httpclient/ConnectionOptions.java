package com.nhncorp.nstatlog.httpclient;

/**
 * Timeouts of a connector, in milliseconds; 0 waits without limit.
 */
public class ConnectionOptions {

    private int connectTimeout;
    private int readTimeout;

    public ConnectionOptions withConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public ConnectionOptions withReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}

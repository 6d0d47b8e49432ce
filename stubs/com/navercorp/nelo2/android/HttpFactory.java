/*
 * Stand-in for NELO2's wire protocol (the Thrift transport and its service definition can't be had
 * here): each event is posted as one JSON object (util.JSONUtil's form) over HTTP to
 * http://<report server>:<port>/, a URL that the collector setting (sdk.config.CollectorConfig)
 * redirects. Any answer but 2xx is a failed send.
 */
package com.navercorp.nelo2.android;

import com.navercorp.nelo2.android.exception.Nelo2Exception;
import com.navercorp.nelo2.android.util.JSONUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import sdk.config.CollectorConfig;

public class HttpFactory implements ProtocolFactory {
    private final int port;

    public HttpFactory() {
        this(80);
    }

    public HttpFactory(int port) {
        this.port = port;
    }

    @Override
    public int getServerPort() {
        return port;
    }

    @Override
    public Nelo2Connector connector(Nelo2ConnectorFactory factory) {
        return new Nelo2Connector() {
            private boolean open = true;

            @Override
            public boolean isOpen() {
                return open;
            }

            @Override
            public void sendMessage(NeloEvent event, boolean retry) throws Nelo2Exception {
                HttpURLConnection connection = null;
                try {
                    String url = CollectorConfig.url("http://" + factory.serverUrl + ":" + port + "/");
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(factory.timeout);
                    connection.setReadTimeout(factory.timeout);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=" + factory.charset.name());
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(JSONUtil.neloEvent2Json(event).getBytes(factory.charset));
                    }
                    int code = connection.getResponseCode();
                    if (code / 100 != 2) {
                        throw new Nelo2Exception("report server answered " + code);
                    }
                } catch (Nelo2Exception e) {
                    throw e;
                } catch (Exception e) {
                    throw new Nelo2Exception("send failed: ", String.valueOf(e));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }

            @Override
            public void close() {
                open = false;
            }

            @Override
            public void dispose() {
                open = false;
            }
        };
    }
}

/*
 * Caches one Nelo2Connector per factory and rebuilds it on demand. getConnector returns the cached
 * connector while it reports itself open. Otherwise it disposes the old one and asks the
 * ProtocolFactory for a new one, passing this object, whose package-private fields hold the server
 * URL, charset, timeout and instance name. Both getConnector and dispose lock the factory, so a
 * rebuild and a dispose cannot interleave.
 */
package com.navercorp.nelo2.android;

import com.navercorp.nelo2.android.util.LogUtil;

import java.nio.charset.Charset;

public class Nelo2ConnectorFactory {
    private static final String LOG_TAG = "[NELO2]";
    ProtocolFactory protocolFactory;
    Charset charset;
    int timeout;
    String serverUrl;
    String instanceName;
    boolean debug = false;
    private Nelo2Connector connector = null;

    public Nelo2ConnectorFactory(String serverUrl, ProtocolFactory protocolFactory, Charset charset, int timeout, String instanceName) {
        this.instanceName = instanceName;
        this.protocolFactory = protocolFactory;
        this.charset = charset;
        this.timeout = timeout;
        this.serverUrl = serverUrl;
    }

    /**
     * A connector that exists but is closed is disposed before being replaced. Exceptions from the
     * protocol factory propagate to the caller.
     */
    synchronized Nelo2Connector getConnector() throws Exception {
        if (connector != null && connector.isOpen()) {
            LogUtil.printDebugLog(debug, LOG_TAG, "[Nelo2ConnectorFactory] getConnector : connector is not null");
            return connector;
        } else {
            if (connector != null) {
                LogUtil.printDebugLog(debug, LOG_TAG, "[Nelo2ConnectorFactory] getConnector : connector is null or closed > try to dispose");
                connector.dispose();
            }
            connector = protocolFactory.connector(this);
        }

        return connector;
    }

    /**
     * Only an open connector is disposed, and the reference is kept. The next getConnector checks
     * isOpen to decide whether to build a new one.
     */
    public synchronized void dispose() {
        if (connector != null && connector.isOpen()) {
            connector.dispose();
        }
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}

package com.navercorp.nelo2.android;

/**
 * The wire protocol to the report server: makes connectors from a factory's settings.
 */
public interface ProtocolFactory {
    Nelo2Connector connector(Nelo2ConnectorFactory factory) throws Exception;

    int getServerPort();
}

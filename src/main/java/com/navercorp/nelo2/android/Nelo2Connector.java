package com.navercorp.nelo2.android;

import com.navercorp.nelo2.android.exception.Nelo2Exception;

/**
 * One connection to the report server.
 */
public interface Nelo2Connector {
    boolean isOpen();

    void sendMessage(NeloEvent event, boolean retry) throws Nelo2Exception;

    void close();

    void dispose();
}

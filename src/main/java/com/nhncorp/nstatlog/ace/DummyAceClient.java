/*
 * A do-nothing AceClient: the constructor passes empty values, init skips all setup, and request
 * sends nothing, so the null context and executor are never used.
 */
package com.nhncorp.nstatlog.ace;

import android.content.Context;

import com.nhncorp.nstatlog.ClientInfo;

public class DummyAceClient extends AceClient {
    private static final String CLASS_TAG = "DummyAceClient";
    public DummyAceClient() {
        super(null, "", new ClientInfo(), null, false);
    }

    @Override
    protected String buildUserAgent(ClientInfo clientInfo) {
        return "";
    }

    @Override
    protected void init(Context context) {
    }

    @Override
    public void request(AceFields fields) {
    }
}

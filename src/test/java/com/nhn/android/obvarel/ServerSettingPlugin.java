package com.nhn.android.obvarel;

import com.nhn.android.obvarel.stub.ApiServer;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Points every Robolectric test's app at the local API server (stubs/ ApiServer): before each test's
 * application is created, starts the server (once; later calls return the running one) and sets the server
 * setting (MbookConfig.SERVER_PROPERTY) to it. The app reads its server URLs once, when its classes load, so
 * the setting must come before the first application of the test run. Registered in META-INF/services.
 */
public class ServerSettingPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            System.setProperty(MbookConfig.SERVER_PROPERTY, ApiServer.start());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

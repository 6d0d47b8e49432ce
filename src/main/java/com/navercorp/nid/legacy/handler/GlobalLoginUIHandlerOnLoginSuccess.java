package com.navercorp.nid.legacy.handler;

import android.app.Activity;

/**
 * The host app's step after a login screen logged in: when ready, it runs instead of the screen
 * just finishing (NidLoginManager.setGlobalLoginUIHandler).
 */
public abstract class GlobalLoginUIHandlerOnLoginSuccess {
    private boolean readyStatus = true;

    public boolean getReadyStatus() {
        return readyStatus;
    }

    public void setReadyStatus(boolean readyStatus) {
        this.readyStatus = readyStatus;
    }

    public abstract void run(Activity activity);
}

package com.navercorp.nid.legacy.handler;

import android.app.Activity;

/**
 * The host app's step when a login screen starts; it runs when ready
 * (NidLoginManager.setGlobalLoginUIHandler).
 */
public abstract class GlobalLoginUIHandlerOnActivityStarted {
    private boolean readyStatus = true;

    public boolean getReadyStatus() {
        return readyStatus;
    }

    public void setReadyStatus(boolean readyStatus) {
        this.readyStatus = readyStatus;
    }

    public abstract void run(Activity activity);
}

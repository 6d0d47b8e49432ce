package com.navercorp.nid.login.popup;

import android.content.DialogInterface;

/**
 * ProgressDialog 에서 cancel 시 동작하기 위한 cancel listener
 */
public final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Runs CancelTask on a new thread, off the thread that delivers the callback. Each cancel
     * starts its own thread.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        new Thread(new CancelTask()).start();
    }
}

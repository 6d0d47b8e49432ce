package com.navercorp.nid.login.popup;

import android.content.DialogInterface;

/**
 * ProgressDialog 에서 dismiss 시 동작하기 위한 dismiss listener
 */
public final class ProgressDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Clears the shared progress field on any dismiss, so hideProgressDlg then returns false and
     * the dialog is not retained.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        NLoginTabletDialog.setNLoginGlobalDefaultProgressDialog(null);
    }
}

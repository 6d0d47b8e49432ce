/*
 * A DialogFragment that hosts NLoginGlobalLogoutDialog and wires it to a logout callback and a key
 * listener. The context, callback and key listener are kept in static fields, so a fragment the
 * system recreates reuses the values from the last init. accountId is an instance field and is
 * saved in and restored from the instance state. init should be called before the dialog is
 * created, and destroy clears the static fields.
 */
package com.nhn.android.login.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import com.nhn.android.login.callback.LogoutEventCallBack;

/**
 * 로그아웃 확인 Fragment
 */
public class NLoginGlobalLogoutDialogFragment extends DialogFragment {

    public static final int LOGOUT_ONLY = 100;
    public static final int DELETE_TOKEN = 200;
    public static final int DELETE_ALL_TOKEN = 300;

    /**
     * These statics are shared by every instance. A second init overwrites the values seen by any
     * fragment that creates its dialog later.
     */
    public static Context popupContext;
    public static LogoutEventCallBack logoutCallBack;
    public static DialogInterface.OnKeyListener keyListener;
    public String accountId;

    public NLoginGlobalLogoutDialog popupDialog;

    private static final String STATE_ACCOUNT_ID = "accountId";

    public static void destroy() {
        popupContext = null;
        logoutCallBack = null;
        keyListener = null;
    }

    public void init(Context context, String accountId, LogoutEventCallBack callback, final DialogInterface.OnKeyListener keyListener) {
        NLoginGlobalLogoutDialogFragment.popupContext = context;
        this.accountId = accountId;
        NLoginGlobalLogoutDialogFragment.logoutCallBack = callback;
        NLoginGlobalLogoutDialogFragment.keyListener = keyListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The saved value is used only when init did not set accountId, as after the system
        // recreates the fragment.
        if (accountId == null && savedInstanceState != null) {
            accountId = savedInstanceState.getString(STATE_ACCOUNT_ID);
        }
        popupDialog = new NLoginGlobalLogoutDialog(getActivity());
        popupDialog.setPopupListener(popupContext, accountId, logoutCallBack);

        popupDialog.setOnKeyListener(keyListener);

        final Window window = popupDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog's own onCreate has not run yet, so this feature request comes before any
        // content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        return popupDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_ACCOUNT_ID, accountId);
    }
}

/*
 * Positive-button listener for the account delete dialog. A click sends a click-stat event, shows
 * a progress dialog and starts the account removal on a new thread. The removal callbacks then
 * call onRemoveFinished, which notifies the view's delete handler, hides the progress dialog,
 * shows a toast on failure and, for confident accounts, performs a logout with the stored cookies.
 */
package com.nhn.android.login.ui.view;

import android.content.DialogInterface;
import android.os.Message;
import android.widget.Toast;

import com.naver.login.core.cookie.NidCookieManager;
import com.naver.login.core.nclicks.NidNClicks;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.connection.NaverLoginConnection;
import com.nhn.android.login.ui.dialog.NLoginTabletDialog;

class NLoginTabletSimpleIdListView$4 implements DialogInterface.OnClickListener {
    public final NLoginTabletSimpleIdListView this$0;
    public final String val$deleteTarget;
    public final boolean val$hasConfidentId;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The event name's prefix depends on whether a user is logged in.
        if(NLoginManager.isLoggedIn()) {
            NidNClicks.getInstance().send("sso.accdel");
        } else {
            NidNClicks.getInstance().send("ssi.accdel");
        }

        NLoginTabletDialog.showProgressDlg(this.this$0.getContext(), R.string.nloginglobal_deleting_token, (DialogInterface.OnCancelListener) null);
        // The progress dialog stays up until onRemoveFinished hides it.
        new Thread(new NLoginTabletSimpleIdListView$4$1(this)).start();
    }

    public static void onRemoveFinished(NLoginTabletSimpleIdListView$4 listener, boolean removeSuccessful) {
        // The handler gets what 0 with the deleted id in obj whether or not the removal succeeded.
        // Nothing is sent when no delete handler is set.
        if (listener.this$0.deleteClickHandler != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.obj = listener.val$deleteTarget;
            listener.this$0.deleteClickHandler.sendMessage(msg);
        }
        NLoginTabletDialog.hideProgressDlg();
        if (!removeSuccessful) {
            Toast.makeText(listener.this$0.getContext(), R.string.nloginglobal_logout_toast_id_delete_fail, 0).show();
        }
        // This flag is the row's confidentFlag, captured when the dialog was built.
        if (listener.val$hasConfidentId) {
            NaverLoginConnection.performLogout(listener.this$0.getContext(), NidCookieManager.getInstance().getAllNidCookie(), listener.val$deleteTarget, false, true, null);
        }
    }

    public NLoginTabletSimpleIdListView$4(NLoginTabletSimpleIdListView pNLoginTabletSimpleIdListView, String pString, boolean pBoolean) {
        this.this$0 = pNLoginTabletSimpleIdListView;
        this.val$deleteTarget = pString;
        this.val$hasConfidentId = pBoolean;
    }
}

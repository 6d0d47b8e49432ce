/*
 * Keeps at most one progress dialog per instance: showProgress dismisses any current one and shows
 * a fresh indeterminate dialog, all under lock. The dismiss listener clears the field only for the
 * dialog still held, and the default cancel listener runs cancelTask on a new thread.
 */
package com.naver.login.core.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

public class NidProgressDialog {
    public Context context;
    public ProgressDialog progressDialog;
    /**
     * Guards progressDialog, which both showProgress and the dismiss listener read and replace.
     */
    public Object lock = new Object();

    public NidProgressDialog(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
    }

    public Runnable cancelTask = new CancelTask();
    public DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            // Runs the cancel work on its own thread rather than on the thread delivering the
            // cancel callback.
            new Thread(cancelTask).start();
        }
    };

    public DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            synchronized (lock) {
                // A dismiss for a dialog that showProgress has already replaced must not clear the
                // newer one held in the field.
                if (dialog == progressDialog) {
                    progressDialog = null;
                }
            }
        }
    };

    /**
     * Returns false only when an exception is thrown, for example a ClassCastException when
     * context is not an Activity; a show skipped because the activity is finishing still returns
     * true.
     */
    public final boolean showProgress(@NonNull String noticeMessage, DialogInterface.OnCancelListener cancelListener) {
        synchronized (lock) {
            try {
                if (progressDialog != null) {
                    progressDialog.hide();
                    progressDialog.dismiss();
                }

                progressDialog = new ProgressDialog(context);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(noticeMessage);
                progressDialog.setProgress(0);
                // normal 인 상황에서 cancelListener가 없으면 기본 리스너를 붙여 취소가 동작하도록 한다.
                progressDialog.setOnCancelListener(cancelListener != null ? cancelListener : this.cancelListener);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setOnDismissListener(dismissListener);

                // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
                boolean isDestroyed = ((Activity) context).isFinishing();
                if (!isDestroyed && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    isDestroyed = ((Activity) context).isDestroyed();
                }
                if (!isDestroyed) progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }
}

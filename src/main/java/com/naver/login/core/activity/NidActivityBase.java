/*
 * Base activity that applies an optional orientation lock when created and plays the configured
 * pop transition on finish and back press. It implements INidProgressDialog over a single
 * NidProgressDialog built in onCreate. Every dialog method posts its work through runOnUiThread,
 * so it may be called from any thread.
 */
package com.naver.login.core.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.naver.login.core.progress.INidProgressDialog;
import com.naver.login.core.progress.NidProgressDialog;
import com.nhn.android.login.LoginDefine;

/**
 * 로그인 SDK 내부에서 사용하는 액티비티들의 base activity.
 * ProgressDialog 사용 및 공통적으로 사용할 함수(액티비티 전환 애니메이션 등)를 제공한다.
 */
public class NidActivityBase extends ActivityBase implements INidProgressDialog {

    /**
     * Created in onCreate and null before then, so every dialog method below depends on onCreate
     * having run.
     */
    public NidProgressDialog progressDialog;

    @Override
    public final void finish() {
        // The transition is overridden right after finish, so the pop animation resources from
        // LoginDefine replace the default exit animation, but only when transitionAnimationEnabled
        // is set.
        super.finish();
        if (LoginDefine.transitionAnimationEnabled) {
            overridePendingTransition(LoginDefine.popEnterAnimResId, LoginDefine.popExitAnimResId);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Applies the same pop transition as finish, after the default back handling has run.
        if (LoginDefine.transitionAnimationEnabled) {
            overridePendingTransition(LoginDefine.popEnterAnimResId, LoginDefine.popExitAnimResId);
        }
    }

    @UiThread
    @Override
    public final void hideProgressDialog() {
        // runOnUiThread runs the dismissal at once when already on the UI thread and otherwise
        // posts it to the UI thread's queue.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is forced only when LoginDefine.orientationLocked is set, and it is set
        // before the dialog is built.
        if (LoginDefine.orientationLocked) {
            setRequestedOrientation(LoginDefine.lockedOrientation);
        }
        progressDialog = new NidProgressDialog(this);
    }

    @UiThread
    @Override
    public final void setMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setMessage(message);
            }
        });
    }

    @UiThread
    @Override
    public final void showProgressDialog(final int messageResId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message resource id is resolved through the dialog's own context, and no
                // cancel listener is passed.
                progressDialog.showProgress(progressDialog.context.getString(messageResId), null);
            }
        });
    }

    @UiThread
    @Override
    public final void showProgressDialog(final int messageResId, final DialogInterface.OnCancelListener onCancelListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.showProgress(progressDialog.context.getString(messageResId), onCancelListener);
            }
        });
    }

    @UiThread
    @Override
    public final void showProgressDialog(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.showProgress(message, null);
            }
        });
    }

    @UiThread
    @Override
    public final void showProgressDialog(final String message, final DialogInterface.OnCancelListener onCancelListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.showProgress(message, onCancelListener);
            }
        });
    }
}

/*
 * Base activity for provider logins. It hides the progress dialog on pause, resumes WebView timers
 * on resume, and offers finishWithResult to return the provider token to the caller.
 */
package com.naver.login.idp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.naver.login.idp.IDPType;
import com.naver.login.idp.NidIDPDefine;
import com.nhn.android.login.ui.dialog.NLoginTabletDialog;

public class IDPActivityBase extends Activity {
    public IDPActivityBase activity;

    /**
     * Finishes with RESULT_OK (-1) and the SNS_* extras. idToken may be null, which the Facebook flow
     * passes for the ID token.
     */
    public static void finishWithResult(Activity activity, IDPType idpType, String token, String snsId, String idToken) {
        Intent intent = new Intent();
        boolean enabled = NidIDPDefine.enabled;
        intent.putExtra("SNS_NAME", idpType.snsName);
        intent.putExtra("SNS_TOKEN", token);
        intent.putExtra("SNS_ID", snsId);
        intent.putExtra("SNS_ID_TOKEN", idToken);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * WebView.resumeTimers acts on all WebViews in the process, so a throwaway WebView is enough
     * to restart timers paused elsewhere. this.activity must already be set before onResume calls
     * this, as the Facebook subclass does in onCreate.
     */
    public final void resumeWebViews() {
        WebView webView = new WebView(this.activity);
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        NLoginTabletDialog.hideProgressDlg();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeWebViews();
    }
}

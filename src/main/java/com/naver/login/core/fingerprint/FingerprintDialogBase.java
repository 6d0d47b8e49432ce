/*
 * Dialog fragment base for fingerprint prompts on API 23 and later. Its lifecycle methods are
 * final. Each resume calls the subclass's startListening. The fragment instance is kept across
 * configuration changes, and the library's fingerprint dialog style is applied.
 */
package com.naver.login.core.fingerprint;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.nhn.android.login.R;

@TargetApi(23)
@SuppressLint("ValidFragment")
public abstract class FingerprintDialogBase extends DialogFragment implements View.OnClickListener, IFingerprintAuthCallback {
    public abstract void startListening();

    public final void dismissAllowingStateLoss() {
        // Dismisses only while bound to a host activity and not detached, so a fragment that has
        // lost its host is left alone.
        if (getActivity() != null && !isDetached()) {
            super.dismissAllowingStateLoss();
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRetainInstance(true);
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme is customised here.
        setStyle(0, R.style.nid_fingerprint_dialog);
    }

    public final void onPause() {
        super.onPause();
    }

    public final void onResume() {
        super.onResume();
        startListening();
    }

    public final void onStart() {
        super.onStart();
    }
}

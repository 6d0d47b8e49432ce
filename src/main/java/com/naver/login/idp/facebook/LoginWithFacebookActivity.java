/*
 * Runs the Facebook SDK login and returns its outcome to the caller. onCreate registers a callback
 * on a new CallbackManager, and the first onResume logs out and starts read-permission login. The
 * SDK's result reaches onActivityResult, which forwards it so the callback fires. Success finishes
 * with the token and user id, cancel with result 701, and repeated errors with 700. loginStarted
 * is saved across recreation so the login is launched once.
 */
package com.naver.login.idp.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.naver.login.idp.IDPType;
import com.naver.login.idp.NidIDPDefine;
import com.naver.login.idp.activity.IDPActivityBase;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.R;
import com.nhn.android.login.data.LoginDefaultPreferenceManager;

public class LoginWithFacebookActivity extends IDPActivityBase {
    public static final int baseCode;
    public CallbackManager callbackManager;
    public boolean loginStarted = false;

    static {
        baseCode = 0;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Without this forward the registered FacebookCallback never receives the login result.
        this.callbackManager.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.activity = this;
        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
            // isFinishing guards against setting a result on an activity that is already closing.
            @Override
            public final void onCancel() {
                int i = LoginWithFacebookActivity.baseCode;
                Activity activity = LoginWithFacebookActivity.this.activity;
                if (!activity.isFinishing()) {
                    activity.setResult(701);
                    activity.finish();
                }
            }

            @Override
            public final void onError(FacebookException facebookException) {
                int i = LoginWithFacebookActivity.baseCode;
                facebookException.getMessage();
                LoginManager.getInstance().logOut();
                NLoginGlobalStatus.getNidIDPPreferenceManager();
                // The failure count persists in preferences. From a stored 0, the first error
                // makes 1 and retries with a fresh logout and login. The next error makes 2 and
                // finishes with 700, passing the exception message as SNS_ERRORMSG.
                LoginDefaultPreferenceManager.PREF_KEY failCountKey = LoginDefaultPreferenceManager.PREF_KEY.SNSLOGIN_FACEBOOK_FAILED_CNT;
                int failCount = ((Integer) failCountKey.getValue()).intValue() + 1;
                failCountKey.setValue(Integer.valueOf(failCount));
                if (failCount > 1) {
                    Toast.makeText(LoginWithFacebookActivity.this.activity, R.string.nloginresource_string_snslogin_error, 0).show();
                    Activity activity = LoginWithFacebookActivity.this.activity;
                    String message = facebookException.getMessage();
                    Intent intent = new Intent();
                    boolean enabled = NidIDPDefine.enabled;
                    intent.putExtra("SNS_ERRORMSG", message);
                    activity.setResult(700, intent);
                    activity.finish();
                    return;
                }
                Toast.makeText(LoginWithFacebookActivity.this.activity, R.string.nloginresource_string_snslogin_retry, 0).show();
                LoginManager.getInstance().logOut();
                LoginManager.getInstance().logInWithReadPermissions(LoginWithFacebookActivity.this, NidIDPDefine.permissions);
            }

            // The access token string goes out as SNS_TOKEN and the Facebook user id as SNS_ID.
            @Override
            public final void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                if (LoginDefine.legacyFlag) {
                    int i = LoginWithFacebookActivity.baseCode;
                    accessToken.getToken();
                    accessToken.getUserId();
                }
                finishWithResult(LoginWithFacebookActivity.this.activity, IDPType.FACEBOOK, accessToken.getToken(), accessToken.getUserId(), null);
            }
        });
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Restoring runs before onResume, so a recreated activity sees loginStarted true and does not
     * launch the login a second time.
     */
    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        if (bundle != null) {
            this.loginStarted = bundle.getBoolean("IsLoginActivityStarted");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag keeps later resumes, such as the return from the Facebook login screen, from
        // starting a new login; the logout first clears any previous Facebook session.
        if (!this.loginStarted) {
            this.loginStarted = true;
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, NidIDPDefine.permissions);
        }
        resumeWebViews();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("IsLoginActivityStarted", this.loginStarted);
    }
}

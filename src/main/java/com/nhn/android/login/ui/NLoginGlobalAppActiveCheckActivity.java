/*
 * Base activity that applies the library's global UI settings. It locks orientation on creation
 * when configured, and plays the pop animations on finish and back. The in-app browser subclass
 * checks transitionReverse instead of the general animation flag.
 */
package com.nhn.android.login.ui;

import android.os.Bundle;

import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.ui.webview.NLoginInAppBrowserActivity;

public class NLoginGlobalAppActiveCheckActivity extends NaverAppActiveCheckerActivity{
	@Override
	public void finish() {
		super.finish();

		boolean enabled = (this instanceof NLoginInAppBrowserActivity) ?  LoginDefine.transitionReverse : LoginDefine.transitionAnimationEnabled;
		if(enabled) {
			overridePendingTransition(LoginDefine.popEnterAnimResId, LoginDefine.popExitAnimResId);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		boolean enabled = (this instanceof NLoginInAppBrowserActivity) ?  LoginDefine.transitionReverse : LoginDefine.transitionAnimationEnabled;
		if(enabled) {
			overridePendingTransition(LoginDefine.popEnterAnimResId, LoginDefine.popExitAnimResId);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The locked orientation is requested after super.onCreate, so subclasses inherit it.
		if (true == LoginDefine.orientationLocked) {
			setRequestedOrientation(LoginDefine.lockedOrientation);
		}
	}
}

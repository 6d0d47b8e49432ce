/*
 * Shows a logout dialog through NLoginGlobalLogoutDialogFragment. Context and callback are static,
 * so each new instance replaces those of the last, while accountId is kept per instance. destroy
 * clears both and the fragment's state.
 */
package com.nhn.android.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nhn.android.login.callback.LogoutEventCallBack;

/**
 * 로그아웃 진행후 로그아웃 할 경우 처리 정책을 결정할 수 있도록 대화상자를 제공함.
 */
public class NLoginLogoutPopup {

	/**
	 * 1. 로그아웃만 한다. 2. 자동로그인 설정 및 인증서키를 초기화 한다. 3. 발급된 인증서를 삭제한다.
	 */
	public final static int LOGOUT_ONLY = 100;
	public final static int DELETE_TOKEN = 200;
	public final static int DELETE_ALL_TOKEN = 300;

	public String accountId;

	public static Context context;
	public static LogoutEventCallBack callback;

	public DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			// A back-key press dismisses the dialog and clears the static state; returning false
			// leaves the event unconsumed.
			if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
				dialog.dismiss();
				destroy();
			}
			return false;
		}
	};

	public NLoginLogoutPopup(Context context, String accountId, String title, LogoutEventCallBack callback) {
		NLoginLogoutPopup.context = context;
		this.accountId = accountId;
		NLoginLogoutPopup.callback = callback;
	}

	public void showLogoutPopup(String accountId) {

		NLoginGlobalLogoutDialogFragment fragment = new NLoginGlobalLogoutDialogFragment();
		// Uses the accountId stored by the constructor together with the static context and
		// callback.
		fragment.init(context,this.accountId,callback,keyListener);
		// The context must be an Activity, because of the cast used to get its fragment manager.
		fragment.show(((Activity)context).getFragmentManager(), "logoutDialog");
	}

	public static void destroy() {
		context = null;
		callback = null;
		NLoginGlobalLogoutDialogFragment.destroy();
	}
}

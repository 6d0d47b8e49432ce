/*
 * Account info screen that shows sign-out and one-time-number buttons, simple-login ID lists and
 * an add-ID button. onCreate reads the intent flag and then builds the views. Each resume and each
 * login event calls refreshViews. That method sets button visibility from the login state and
 * refreshes the lists. When no one is logged in, it either starts login once, if the intent asked
 * for it, or closes the screen. Sign-out runs a non-blocking logout whose callback shows progress
 * and closes on the result; the one-time-number button opens that screen.
 */
package com.nhn.android.login.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;

import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.nclicks.NidNClicks;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.callback.LogoutEventCallBack;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.ui.handler.NLoginTabletListViewClickHandler;
import com.nhn.android.login.ui.view.NLoginGlobalCopyrightView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdAddButtonView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdDescriptionView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdListView;

public class NLoginGlobalSignInInfoActivity extends NLoginGlobalDefaultActivity implements View.OnClickListener {
	public class SignInInfoIntentData {
		/**
		 * Boolean intent extra, read only when no user is logged in at creation.
		 */
		static public final String RUN_LOGIN_ACTIVITY = "run_login_activity";
	}

	// View 관련
	public static final int defaultCode = 0;

	public Button otnButton;
	public Button signOutButton;

	public ScrollView scrollView;
	public NLoginTabletSimpleIdListView idListView;
	public NLoginTabletSimpleIdDescriptionView idDescriptionView;
	public NLoginTabletSimpleIdListView myInfoIdListView;
	public NLoginTabletSimpleIdAddButtonView addIdButtonView;

	/**
	 * Set from the intent in initData and cleared after login is started once.
	 */
	public boolean runLoginActivity = false;

	// 콜백
	public LogoutEventCallBack logoutCallBack = new LogoutEventCallBack() {
		@Override
		public void onLogoutStart() {
			if (LoginDefine.legacyFlag) {
				int code = defaultCode;
			}
			// No cancel listener is given, so the progress stays until onLogoutResult hides it.
			showProgressDlg(mContext, R.string.nloginglobal_signin_logging_out, null);
		}

		@Override
		public void onLogoutResult(boolean isSuccess) {
			// The screen closes after logout whether or not it succeeded.
			hideProgressDlg();
			finish();
		}
	};

	public void initData() {
		mPassActivityResultCode = false;

		if (NLoginManager.isLoggedIn() == false) {
			// When a user is already logged in, the extra is ignored and the flag stays false.
			runLoginActivity = getIntent().getBooleanExtra(SignInInfoIntentData.RUN_LOGIN_ACTIVITY, false);
		}
	}

	public void initView() {
		scrollView = (ScrollView) findViewById(R.id.nloginresource_signininfo_scrollview);

		signOutButton = (Button) findViewById(R.id.nloginglobal_signin_info_btn_signout);
		// A null transformation shows the button label as written, not in the upper case a theme
		// may apply.
		signOutButton.setTransformationMethod(null);
		signOutButton.setOnClickListener(this);

		otnButton = (Button) findViewById(R.id.nloginglobal_signin_info_btn_otn);
		otnButton.setTransformationMethod(null);
		otnButton.setOnClickListener(this);

		myInfoIdListView = (NLoginTabletSimpleIdListView) findViewById(R.id.nloginresource_simpleid_listview_for_myinfo);
		// This list gets only the second handler, which refreshes without scrolling to the top.
		myInfoIdListView.setConfigForMyInfo(this, null);
		myInfoIdListView.setListViewClickHandler(null, new NLoginTabletListViewClickHandler() {
			public void run(String id) {
				refreshViews(false);
			}
		});


		idListView = (NLoginTabletSimpleIdListView) findViewById(R.id.nloginresource_simpleid_listview);
		// The first handler asks to switch login to the tapped ID, and the second refreshes the
		// views.
		idListView.setConfig(this, getResources().getString(R.string.nid_simple_id_description),
				NLoginManager.getEffectiveId(), true, true);
		idListView.setListViewClickHandler(new NLoginTabletListViewClickHandler() {
			public void run(String id) {
				onClickForLogin(id);
			}
		}, new NLoginTabletListViewClickHandler() {
			public void run(String id) {
				refreshViews(false);
			}
		});

		addIdButtonView = (NLoginTabletSimpleIdAddButtonView) findViewById(R.id.nloginresource_simpleid_add_btn);
		addIdButtonView.setOnAddBtnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The click is logged first. Sign-in opens only if another simple-login account
				// may be added; otherwise a popup explains why not.
				NidNClicks.getInstance().send("sso.newaccount");
				if (NidAccountManager.isAbleAddingSimpleLoginAccount(mContext)) {
					onClickForOtherIdLogin();
				} else {
					showCannotAddSimpleIdPopup(false);
				}
			}
		});

		NLoginGlobalCopyrightView copyrightHeadMessageView = (NLoginGlobalCopyrightView) findViewById(R.id.nloginresource_footer_copyright_view);
		copyrightHeadMessageView.showAccountInfo(true);

		idDescriptionView = (NLoginTabletSimpleIdDescriptionView) findViewById(R.id.nloginresource_simpleid_description_view);

	}

	public final void refreshViews(boolean goInfoTop) {
		// 로그인 관련 뷰 세팅
		if (NLoginManager.isLoggedIn()) {
			// Group IDs get no one-time-number button, matching the one-time-number screen, which
			// closes for group IDs.
			if (NLoginManager.isGroupId()) {
				otnButton.setVisibility(View.GONE);
			} else {
				otnButton.setVisibility(View.VISIBLE);
			}

			signOutButton.setVisibility(View.VISIBLE);
		} else {
			otnButton.setVisibility(View.GONE);
			signOutButton.setVisibility(View.GONE);
		}

		// The lists are refreshed against the current effective ID, so they stay in step with
		// switches and logouts.
		idListView.onResume(NLoginManager.getEffectiveId());

		// goInfoTop is passed only to the my-info list; a login event passes true.
		myInfoIdListView.onResume(null, goInfoTop);
		addIdButtonView.onResume();

		idDescriptionView.onResume();

		// 로그인 상태가 아니면
		if (NLoginManager.isLoggedIn() == false) {
			// 로그인 액티비티를 실행해야 하면
			if (runLoginActivity) {
				// With the flag cleared, a user who comes back from login still logged out reaches
				// the else branch on the next refresh, and the screen closes.
				NLoginManager.startLoginActivityFullSpec(this, 100, -1, true, true, true, false);
				// 딱 1번만 실행되도록 플래그 처리
				runLoginActivity = false;
			} else {
				// 뒤로 가기!
				finish();
			}
		}
	}

	public void onClickForLogin(final String id) {
		// Only the positive button acts, adding the tapped ID as a shared account through the base
		// class's connection callback; the negative button just dismisses.
		showConfirmDlgNoTitle2Btn(mContext, R.string.nloginglobal_simple_change_id_str_desc,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						tryAddSharedAccount(id, true, mNaverLoginConnectionCallBack);
					}
				}, null);
	}

	public void onClickForLogout(Context context) {
		// logoutCallBack shows progress on start and closes the screen on the result.
		NLoginManager.nonBlockingLogout(context, true, logoutCallBack);
	}

	public void onClickForOtherIdLogin() {
		NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, null, null, null, false, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.nloginresource_activity_signin_info);

		// initData must run before the first onResume, which calls refreshViews, so the intent
		// flag is known when the login state is checked.
		initData();
		initView();

		// Activity가 시작되었음을 알립니다.
		if (NLoginGlobalStatus.activityStartedHandler != null &&
				NLoginGlobalStatus.activityStartedHandler.getReadyStatus()) {
			// The global start handler runs only if it is set and reports ready.
			NLoginGlobalStatus.activityStartedHandler.run(mContext);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on every resume means returning here after a logout elsewhere either starts
		// login or closes the screen.
		refreshViews(false);
	}

	@Override
	public void onClick(View view) {
		// Views are compared by identity; both buttons register this activity as their listener.
		if (signOutButton == view) {
			NidNClicks.getInstance().send("sso.signout");
			onClickForLogout(mContext);
		} else if (otnButton == view) {
			NidNClicks.getInstance().send("sso.otncheck");
			NLoginGlobalUIManager.startOtnViewActivity(this);
		}
	}

	@Override
	public void onLoginEventDefaultHandlerForSignInActivity(boolean runHandler, LoginType loginType, String id,
			LoginResult loginResult) {
		super.onLoginEventDefaultHandlerForSignInActivity(runHandler, loginType, id, loginResult);

		// Refreshes with goInfoTop true, even when loginResult is null.
		refreshViews(true);

		if (loginResult == null)
			return;

		if (loginResult.isLoginSuccess() == true) {
			// 사용자 정의 핸들러가 있다면 실행
			if (NLoginGlobalStatus.loginSuccessHandler != null &&
					NLoginGlobalStatus.loginSuccessHandler.getReadyStatus()) {
				NLoginGlobalStatus.loginSuccessHandler.run(mContext);
			}

			// After a successful login the page scrolls back to the top.
			scrollView.fullScroll(ScrollView.FOCUS_UP);
		}
	}
}

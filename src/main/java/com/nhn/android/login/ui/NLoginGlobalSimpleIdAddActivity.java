/*
 * Screen for adding another account by signing in with an ID and password, built on the shared
 * sign-in base activity. onCreate sets the layout, marks the ID field as not changeable and
 * restores the focus flag, then runs initView and initData. initData focuses the ID field only
 * once, even across recreation. Pressing done on the password keyboard and tapping the login
 * button both call doAddId. On a successful login the result is set to OK, and the screen closes
 * unless a ready global success handler runs instead.
 */
package com.nhn.android.login.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.login.core.util.DeviceUtil;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.R;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;

/**
 * 
 * Simple ID 추가로그인 액티비티
 */
public class NLoginGlobalSimpleIdAddActivity extends NLoginGlobalDefaultSignInActivity implements View.OnClickListener {

	/**
	 * 멤버 변수 선언부
	 */

	// View
	public LinearLayout descriptionLayout;
	public TextView mTvSimpleIdDesc;

	// 내부 필드
	public boolean focusRequested = false;

	@Override
	public void initData() {
		super.initData();

		// ID 를 수정할 수 없는 모드인 경우 즉, 심플 아이디 추가 모드인 경우 ID 텍스트 박스에 포커스를 맞춘다.
		if (focusRequested == false) {
			focusRequested = true;
			mEditViewId.setFocus(true);
		}
	}

	@Override
	public void initView(View.OnClickListener listener) {
		super.initView(listener);

		mEditViewPw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// Done on the password field submits like the login button. Returning true
				// consumes the action; other actions return false and keep their default handling.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					doAddId();
					return true;
				}

				return false;
			}
		});

		descriptionLayout = (LinearLayout) findViewById(R.id.nloginglobal_add_id_desc);

		// 밑에 툴팁 설명은 한국에서만 보여진다.
		if (DeviceUtil.isKorean(mContext) == false) {
			descriptionLayout.setVisibility(View.GONE);
		} else {
			descriptionLayout.setVisibility(View.VISIBLE);
		}

		mTvSimpleIdDesc = (TextView) findViewById(R.id.nloginglobal_tv_add_id_desc);
	}

	/**
	 * ##################################################################################################################
	 * Callback - Start
	 * ##################################################################################################################
	 */

	// 클릭리스너 콜백.
	@Override
	public void onClick(View view) {
		if (view == mBtnLogin) {
			doAddId();
		}
	}

	@Override
	public void onClickForAddId(final String id, final String pw) {
		// Runs the base class's normal login with the given ID and password, passing the two extra
		// strings empty and using the shared connection callback.
		tryDoNormalLogin(id, pw, "", "", false, false, true, mNaverLoginConnectionCallBack);
	}

	// 콜백 모음
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.nloginresource_activity_simple_id_add);
		// mContext must be set before initView, which uses it to check whether the device language
		// is Korean.
		mContext = this;
		// 아이디를 수정할 수 없는 모드로 설정 - 심플 아이디 추가 모드
		mIDFieldChangable = false;
		if (savedInstanceState != null) {
			// Restored before initView and initData so the once-only focus rule holds after
			// recreation.
			focusRequested = savedInstanceState.getBoolean("IsLoginActivityStarted");
		}
		initView(this);
		initData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			focusRequested = savedInstanceState.getBoolean("IsLoginActivityStarted");
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the focus flag under the key that onCreate and onRestoreInstanceState read back.
		outState.putBoolean("IsLoginActivityStarted", focusRequested);
	}

	@Override
	public void onLoginEventDefaultHandlerForSignInActivity(boolean runHandler, LoginType loginType, String id,
			LoginResult loginResult) {
		super.onLoginEventDefaultHandlerForSignInActivity(runHandler, loginType, id, loginResult);
		if (loginResult.isLoginSuccess() == true) {
			// RESULT_OK is set before any finish so the caller sees the success.
			// GET_TOKEN_NOCOOKIE logins always close here. For other types, a ready success
			// handler runs instead of finish, so this code leaves the screen open in that case.
			setResult(RESULT_OK);
			if (LoginType.GET_TOKEN_NOCOOKIE.equals(loginType) == false) {
				// 사용자 정의 핸들러가 있다면 실행
				if (NLoginGlobalStatus.loginSuccessHandler != null &&
						NLoginGlobalStatus.loginSuccessHandler.getReadyStatus()) {
					NLoginGlobalStatus.loginSuccessHandler.run(mContext);
				} else {
					finish();
				}
			} else {
				finish();
			}
		}
	}
}

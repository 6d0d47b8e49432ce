/*
 * Lists the accounts already linked on the device so the user can pick one to sign in with, or add
 * another. onCreate runs the shared activity-started handler when it is ready, wires the views,
 * then reads the check_userstatus extra. Each onResume reloads the account list and, only on the
 * first resume of the activity, may check for an existing login cookie. A successful login sets
 * RESULT_OK and either runs the shared success handler or finishes, and returning from another
 * activity finishes this one once no account remains.
 */
package com.nhn.android.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.nclicks.NidNClicks;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.ui.handler.NLoginGlobalUIHandler;
import com.nhn.android.login.ui.handler.NLoginTabletListViewClickHandler;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdAddButtonView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdDescriptionView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdListView;
import com.nhn.android.login.ui.view.NLoginTabletTitleView;

import java.util.ArrayList;

/**
 *
 * 단말내 연동 아이디가 존재하는 경우 사용자의 선택에 따른 아이디 로그인을 담당하는 페이지
 */
public class NLoginGlobalSimpleSignInActivity extends NLoginGlobalDefaultActivity {
	
	public static final int ZERO2 = 0;
	/**
	 * Makes the cookie check in onResume run once; it is saved and restored through the instance
	 * state bundle so a recreated activity does not repeat it.
	 */
	public boolean isLoginActivityStarted = false;

	public NLoginTabletSimpleIdListView listView;
	public NLoginTabletSimpleIdAddButtonView addButtonView;
	public NLoginTabletSimpleIdDescriptionView descriptionView;

	public boolean checkUserStatus = false;
	/**
	 * Time in milliseconds of the last accepted add-button tap, used to drop taps that come within
	 * 1500 ms of it.
	 */
	public long lastAddClickTime = 0;

	/**
	 * There is no return after starting normal sign-in, so the three views are refreshed even when
	 * the list is empty.
	 */
	public final void updateView() {
		ArrayList<String> accountList = null;
		// Any failure while reading accounts leaves accountList null, which the next check treats
		// the same as an empty list.
		try{
			accountList = NidAccountManager.getAccountList();
		}catch (Exception e) {
		}
		if(accountList == null || accountList.size() <= ZERO2){
			NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, null, null, null, false, false);
		}

		listView.onResume(null);
		addButtonView.onResume();
		descriptionView.onResume();
	}

	@Override
	public void onResume() {
		updateView();
		super.onResume();

		// The flag is set before the check, so a later resume skips the cookie check even when
		// checkUserStatus is false.
		if (!isLoginActivityStarted) {
			isLoginActivityStarted = true;

			if (checkUserStatus) {
				checkExistLoginCookieOnActivityStarted((Activity)mContext);
			}
		}
	}

	public void initData() {
		checkUserStatus = getIntent().getBooleanExtra("check_userstatus", false);
	}

	public void initView() {
		listView = (NLoginTabletSimpleIdListView)findViewById(R.id.nloginresource_simpleid_listview);
		listView.setConfig(this, getResources().getString(R.string.nid_simple_id_description), null, false, false);
		// The first handler signs in with the tapped ID; the second re-runs updateView so both the
		// list and the empty-list redirect are refreshed.
		listView.setListViewClickHandler(new NLoginTabletListViewClickHandler() {
			@Override
			public void run(String userId) {
				onClickForLogin(userId);
			}
		}, new NLoginTabletListViewClickHandler() {
			@Override
			public void run(String userId) {
				updateView();
			}
		});

		addButtonView = (NLoginTabletSimpleIdAddButtonView)findViewById(R.id.nloginresource_simpleid_add_btn);
		addButtonView.setOnAddBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The click is logged before the time check, so taps that are dropped are still
				// counted.
				NidNClicks.getInstance().send("ssi.newaccount");
				// Example: an accepted tap at 10000 ms drops a tap at 11000 ms (not above 11500)
				// and accepts one at 11600 ms.
				if(System.currentTimeMillis() > lastAddClickTime + 1500){
					if (NidAccountManager.isAbleAddingSimpleLoginAccount(mContext)) {
						onClickForOtherIdLogin();
					}
					else
					{
						showCannotAddSimpleIdPopup(false);
					}
					// Set in both branches, so repeated taps that show the popup are limited the
					// same way.
					lastAddClickTime = System.currentTimeMillis();
				}
			}
		});
		
		descriptionView = (NLoginTabletSimpleIdDescriptionView)findViewById(R.id.nloginresource_simpleid_description_view);
		
		NLoginTabletTitleView title = (NLoginTabletTitleView)findViewById(R.id.nloginresource_title_view);
		title.showBackButton(LoginDefine.enabledByDefault);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		try
		{
			// A SecurityException while counting accounts is handled like having no account, and
			// the activity closes.
			if(NidAccountManager.getAccountCount() <= 0)
				finish();
		}
		catch(SecurityException e)
		{
			finish();
		}
	}
	
	public void onClickForLogin(String name) {
		tryAddSharedAccount(name, true, mNaverLoginConnectionCallBack);
	}
	
	public void onClickForOtherIdLogin() {
		NLoginGlobalUIManager.startNormalSignInActivity(mContext,true,null,null,null,false,false);
	}
	
	@Override
	public void onLoginEventDefaultHandlerForSignInActivity(boolean siteMainLogin, LoginType loginType, String userId, LoginResult result) {
		super.onLoginEventDefaultHandlerForSignInActivity(siteMainLogin, loginType, userId, result);
		
		// Failed results leave the screen open so the user can pick another ID.
		if (result.isLoginSuccess()) {
			
			setResult(Activity.RESULT_OK);
			NLoginGlobalUIHandler uiHandler = NLoginGlobalStatus.loginSuccessHandler;
			
			// The shared handler is used only when it is present and ready; otherwise finish()
			// returns the OK result to the caller.
			if(uiHandler!=null && uiHandler.getReadyStatus()) {
				NLoginGlobalStatus.loginSuccessHandler.run(mContext);
			} else {
				finish();
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.nloginresource_activity_simple_signin);

		NLoginGlobalUIHandler uiHandler = NLoginGlobalStatus.activityStartedHandler;

		if(uiHandler!=null && uiHandler.getReadyStatus()) {
			NLoginGlobalStatus.activityStartedHandler.run(mContext);
		}

		initView();
		initData();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

    	if(savedInstanceState != null) {
    		isLoginActivityStarted = savedInstanceState.getBoolean("IsLoginActivityStarted");
    	}
	}

    @Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putBoolean("IsLoginActivityStarted", isLoginActivityStarted);
	}
}

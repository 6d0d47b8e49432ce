/*
 * An Android sign-in screen that logs in with an ID and password, through an identity provider
 * (SNS) result, or by picking a saved account from a list. onCreate builds the views, then
 * initData reads the launching intent's extras. Password login runs doLogin, then tryLogin, then
 * tryDoNormalLogin. SNS results arrive in onActivityResult and go through handleSnsResult to
 * trySnsLoginFromIntent, which saves the attempt in preferences so that a later result can replay
 * it. Every login outcome reaches onLoginEventDefaultHandlerForSignInActivity, which either
 * finishes the activity with RESULT_OK or refreshes the account list around initialId.
 */
package com.nhn.android.login.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.util.SafetyStackTracer;
import com.naver.login.idp.IDPType;
import com.naver.login.idp.NidIDPContainer;
import com.naver.login.idp.NidIDPDefine;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginConfigurator;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.data.LoginDefaultPreferenceManager;
import com.nhn.android.login.data.LoginErrorCode;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.data.NaverAccount;
import com.nhn.android.login.proguard.MessageBuilder;
import com.nhn.android.login.ui.handler.NLoginGlobalUIHandler;
import com.nhn.android.login.ui.handler.NLoginTabletListViewClickHandler;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdListView;
import com.nhn.android.login.ui.view.NLoginTabletTitleView;

import java.net.URLEncoder;

@SuppressLint("LongLogTag")
public class NLoginGlobalNormalSignInActivity extends NLoginGlobalDefaultSignInActivity implements View.OnClickListener{

    public static final int DEFAULT_FLAG = 0;
    /**
     * Guards the one-time work in onResume, and is saved and restored with the instance state so
     * that recreating the activity does not repeat that work.
     */
    public boolean isLoginActivityStarted = false;
    /**
     * Set from the CHECK_USERSTATUS extra in initData; when true, onResume runs the
     * existing-cookie check once.
     */
    public boolean checkUserStatus = false;

    /**
     * Extra keys that initData reads from the launching intent; callers must use these names for
     * the values to take effect.
     */
    public class NormalSignInIntentData {
    	public static final String ID="id";
    	public static final String IS_ID_FIELD_ENABLE="is_id_field_enable";
    	public static final String ERROR_MSG_TITLE="error_msg_title";
    	public static final String ERROR_MSG_TEXT="error_msg_text";
    	public static final String IS_TOKEN_UPDATE = "is_token_update";
    	public static final String IS_AUTH_ONLY = "is_auth_only";
    	public static final String CHECK_USERSTATUS = "check_userstatus";
    }

	/**
	 * True only when the IS_TOKEN_UPDATE extra was true; it makes the other-ID login layout
	 * visible.
	 */
	public          boolean isTokenUpdate;
	/**
	 * Read from the IS_AUTH_ONLY extra (default false) and passed through tryLogin into
	 * tryDoNormalLogin.
	 */
	public			boolean	isAuthOnly;
    public LinearLayout otherIdLoginLayout;
    public NLoginTabletSimpleIdListView simpleIdListView;

    /**
     * Starts as the ID extra and is replaced after a login by the cookie string or the effective
     * ID; onResume and a failed token or SNS login write it into the ID field, and updateView
     * hands it to the list.
     */
    public String      initialId;


    public LinearLayout mLayoutSimpleIdDesc;
    public TextView     mTvSimpleIdDesc;

    public NLoginTabletTitleView mLoginTitle;

    /**
     * With bTryIt true the SNS name, ID, ID token and token come from the intent, and the name,
     * the URL-encoded token and the ID are stored under the SNSLOGIN_LAST_TRY keys. With bTryIt
     * false those three are read back from preferences, where the token is already encoded, the ID
     * token stays empty and intent may be null. Either way the values go to trySnsLogin.
     */
    public final void trySnsLoginFromIntent(boolean bTryIt, boolean bNeedTokenCheck, Intent intent){
        String szSnsToken = "";
        String szSnsIdToken = "";
        String szSnsId = "";
        IDPType snsType;
        // The enabled and disabled IDP branches below read and store the same values.
        if(bTryIt){
        	if(NidIDPDefine.enabled){
        		snsType = IDPType.fromSnsName(intent.getStringExtra("SNS_NAME"));
                szSnsId = intent.getStringExtra("SNS_ID");
                szSnsIdToken = intent.getStringExtra("SNS_ID_TOKEN");

                try {
                    // The token is URL-encoded as UTF-8; if encoding throws, a short toast shows
                    // the exception message and szSnsToken stays an empty string.
                    szSnsToken = URLEncoder.encode(intent.getStringExtra("SNS_TOKEN"), "UTF-8");
                } catch (Exception e) {
                    e.getMessage();
                    Toast.makeText(mContext, MessageBuilder.create("SNS encoding error, msg:")
                            .append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                }
                NLoginGlobalStatus.getNidIDPPreferenceManager();
                // The stored name, token and ID let a later replay (request 2, result 710 or 711)
                // call trySnsLogin again without the provider's intent.
                LoginDefaultPreferenceManager.PREF_KEY.SNSLOGIN_LAST_TRY_SNSNAME.set((Object) snsType.snsName);
                NLoginGlobalStatus.getNidIDPPreferenceManager();
                LoginDefaultPreferenceManager.PREF_KEY.SNSLOGIN_LAST_TRY_SNSTOKEN.set((Object) szSnsToken);
                NLoginGlobalStatus.getNidIDPPreferenceManager();
                LoginDefaultPreferenceManager.PREF_KEY.SNSLOGIN_LAST_TRY_SNSID.set((Object) szSnsId);
        	}
        	else{
        		snsType = IDPType.fromSnsName(intent.getStringExtra("SNS_NAME"));
                szSnsId = intent.getStringExtra("SNS_ID");
                szSnsIdToken = intent.getStringExtra("SNS_ID_TOKEN");

                try {
                    szSnsToken = URLEncoder.encode(intent.getStringExtra("SNS_TOKEN"), "UTF-8");
                } catch (Exception e) {
                    e.getMessage();
                    Toast.makeText(mContext, MessageBuilder.create("SNS encoding error, msg:")
                            .append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                }
                NLoginGlobalStatus.getNidIDPPreferenceManager();
                LoginDefaultPreferenceManager.PREF_KEY.SNSLOGIN_LAST_TRY_SNSNAME.set((Object) snsType.snsName);
                NLoginGlobalStatus.getNidIDPPreferenceManager();
                LoginDefaultPreferenceManager.PREF_KEY.SNSLOGIN_LAST_TRY_SNSTOKEN.set((Object) szSnsToken);
                NLoginGlobalStatus.getNidIDPPreferenceManager();
                LoginDefaultPreferenceManager.PREF_KEY.SNSLOGIN_LAST_TRY_SNSID.set((Object) szSnsId);
        	}
        }
        else{
            NLoginGlobalStatus.getNidIDPPreferenceManager();
        	snsType = IDPType.fromSnsName((String) LoginDefaultPreferenceManager.PREF_KEY.SNSLOGIN_LAST_TRY_SNSNAME.get());
            NLoginGlobalStatus.getNidIDPPreferenceManager();
            szSnsToken = (String) LoginDefaultPreferenceManager.PREF_KEY.SNSLOGIN_LAST_TRY_SNSTOKEN.get();
            NLoginGlobalStatus.getNidIDPPreferenceManager();
            szSnsId = (String) LoginDefaultPreferenceManager.PREF_KEY.SNSLOGIN_LAST_TRY_SNSID.get();
        }

        // bNeedTokenCheck is passed through unchanged: false for a fresh provider result, and
        // false or true on replay depending on the result code.
        trySnsLogin(snsType, szSnsId, szSnsToken, szSnsIdToken, bNeedTokenCheck, mNaverLoginConnectionCallBack);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        boolean bHandled = false;
        switch (requestCode) {
	        case 2:
	            switch (resultCode) {
	                case 710:
	                    // A null intent is allowed here because the replay path reads only from
	                    // preferences.
	                    trySnsLoginFromIntent(false, false, null);
	                    bHandled = true;
	                    break;
	                case 711:
	                    trySnsLoginFromIntent(false, true, null);
	                    bHandled = true;
	                    break;
	                default:
	                    break;
	            }
	            break;
	        case 600:
	        	handleSnsResult(resultCode, intent);
	        	return;
	        default:
	        	break;
        }
        if (bHandled) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean isLoginDialog = false;

        try {
            // A theme resource other than 0 in this activity's manifest entry marks the screen as
            // a dialog. If the lookup fails, isLoginDialog stays false.
            ActivityInfo aInfo = this.getPackageManager().getActivityInfo(this.getComponentName(), 0);
            if( aInfo.getThemeResource() == 0 ) {
                isLoginDialog = false;
            } else {
                isLoginDialog = true;
            }
        } catch( PackageManager.NameNotFoundException e ) {
            SafetyStackTracer.traceException(e);
        }

        // Both branches call requestWindowFeature before setContentView, as Android requires. They
        // differ only in whether it comes before or after super.onCreate.
        if( isLoginDialog ) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.onCreate(savedInstanceState);
        } else {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.nloginresource_activity_simple_id_add);
        mContext = this;
        // Set false here, but initData later replaces it with the IS_ID_FIELD_ENABLE extra, which
        // defaults to true.
        mIDFieldChangable = false;
        // SNS Layout
        NidIDPContainer idpContainer = (NidIDPContainer) findViewById(R.id.nid_idp_container);
        // When SNS is disabled the provider container is made INVISIBLE rather than GONE, so it
        // keeps its space in the layout.
        int snsVisible = NidIDPDefine.enabled ? View.VISIBLE : View.INVISIBLE;
        idpContainer.setVisibility(snsVisible);
        // Create view, click listener
        super.initView(this);
        otherIdLoginLayout = (LinearLayout)findViewById(R.id.nloginglobal_simple_signin_other_id_login);
        mLoginTitle = (NLoginTabletTitleView) findViewById(R.id.nloginresource_title_view);
    	mLoginTitle.showBackButton(LoginDefine.enabledByDefault);
        
        mLayoutSimpleIdDesc = (LinearLayout) findViewById(R.id.naveroauthlogin_layout_login_desc);
        mTvSimpleIdDesc = (TextView) findViewById(R.id.naveroauthlogin_textview_login_desc);
        
        // Must run after otherIdLoginLayout is found, because initData sets its visibility, and
        // after initView, because initData attaches a listener to the password field.
        initData();

    }

    @Override
    public void onClick(View v) {
        // Only the login button is handled; other views registered with this listener are ignored.
        if (v == mBtnLogin) {
            doLogin();
        }
    }

    /**
     * Checks run in this order: an empty ID (after NaverAccount.stripNaverDomain), then an empty
     * password, then whether another simple-login account can be added. The first check that fails
     * shows its message and stops. When the ID has no dot in its local part and this is not the
     * other-signing app, the absence of an authenticator on internal memory triggers a move-app
     * dialog, whose click listener runs the login.
     */
    public void doLogin() {
        String id = NaverAccount.stripNaverDomain(mEditViewId.getText().toString());
        String pwd = mEditViewPw.getText().toString();

        if (id.length() == 0) { // empty id
            showErrorNoIdMsg(LoginErrorCode.NORMAL_SIGNIN_INPUT_USERNAME);
            return;
        }
        if (pwd.length() == 0) { // empty password
            showErrorMsg(LoginErrorCode.NORMAL_SIGNIN_INPUT_PASSWORD);
            return;
        }
        removeErrorMsg();
        if (NidAccountManager.isAbleAddingSimpleLoginAccount(mContext, id)) {
            removeErrorMsg();
            if (mEditViewPw != null) {
                // The password field is cleared before the login starts, but the local pwd still
                // holds the typed value, so both tryLogin and the dialog's listener receive it.
                mEditViewPw.setText("");
            }
            if (!NaverAccount.hasDotInLocalPart(id)) {
                if (NLoginConfigurator.isOtherSigningApp()) {
                    tryLogin(id, pwd);
                    return;
                }
                if (!NidAccountManager.isAnyAuthenticatorOnInternalMem(mContext)) {
                    showMoveAppDialog(mContext.getPackageName(), id, pwd,
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            tryLogin(id, pwd);
                        }
                    });
                    return;
                }
            }
            // This is reached when the ID has a dot in its local part or an authenticator is on
            // internal memory.
            tryLogin(id, pwd);
            return;
        } else {
            showCannotAddSimpleIdPopup(true);
            return;
        }
    }

    public final void tryLogin(String id, String pwd) {
        // While NLoginManager reports busy the request is dropped; the toast appears only when
        // LoginDefine.legacyFlag is set.
        if (NLoginManager.isBusy()) {
            if (LoginDefine.legacyFlag) {
                Toast.makeText(this, "이미 로그인 진행 중 (개발버젼만나오는메시지)", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (mEditViewPw != null) {
            mEditViewPw.setText("");
        }
        onClickForLogin(id, pwd, isAuthOnly);
    }

    public void onClickForLogin(String id, String pwd, boolean isAuthOnly) {
        // The two string arguments are empty and both boolean flags are true for a typed-password
        // login; the result arrives through mNaverLoginConnectionCallBack.
        tryDoNormalLogin(id, pwd, "", "", true, true, isAuthOnly, mNaverLoginConnectionCallBack);
    }

    public void onClickForLoginListView(String id) {
        // Used by the list's item-click handler set in initData to log in with an already stored
        // account by its ID.
        tryAddSharedAccount(id, true, mNaverLoginConnectionCallBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onLoginEventDone(boolean bResult, String msg) {
        finish(); // Self destroy
    }

    @Override
    public void onLoginEventDefaultHandlerForSignInActivity(boolean result, LoginType actionType, String cookieString, LoginResult loginResult) {
        // The superclass handler runs first, and then this one decides whether to finish or
        // refresh.
        super.onLoginEventDefaultHandlerForSignInActivity(result, actionType, cookieString, loginResult);

        String effectiveId = null;
        // If loginResult or its account info is null the exception is swallowed, effectiveId stays
        // null, and the cookie string is the only candidate.
        try {
        	effectiveId = loginResult.mAccountInfo.mEffectiveId;
        } catch (Exception e) {
        }

        // A non-empty cookieString takes precedence over the effective ID. If both are empty,
        // initialId keeps its earlier value.
        if(!TextUtils.isEmpty(cookieString)) {
            initialId = cookieString;
        } else if(!TextUtils.isEmpty(effectiveId)) {
        	initialId = effectiveId;
        }

        if(loginResult.isLoginSuccess()) {

        	setResult(RESULT_OK);
        	
        	// A GET_TOKEN_NOCOOKIE success finishes at once, without running the shared success
        	// handler.
        	if(LoginType.GET_TOKEN_NOCOOKIE.equals(actionType)){
        		onLoginEventDone(true, cookieString);
        		return;
        	}

            NLoginGlobalUIHandler mLoginSuccessHandler = NLoginGlobalStatus.loginSuccessHandler;
            // When a ready success handler exists it runs and the activity stays open, falling
            // through to updateView. Otherwise the activity finishes, with RESULT_OK already set.
            if (mLoginSuccessHandler != null && mLoginSuccessHandler.getReadyStatus()) {
                mLoginSuccessHandler.run(mContext);
            } else {
                onLoginEventDone(true, cookieString);
                return;
            }
        }
        else {
        	// On a failed TOKEN or SNS_LOGIN attempt the ID field is refilled so that the user can
        	// retry by password. Other failure types leave the field unchanged.
        	if (LoginType.TOKEN.equals(actionType) || LoginType.SNS_LOGIN.equals(actionType)) {
                if(!TextUtils.isEmpty(initialId)) {
                    mEditViewId.setText(initialId);                     
                }
        	}
        }

        updateView();
    }

    @Override
    public void initData() {
        super.initData();

        // The extras are read after super.initData. Missing boolean extras default to false,
        // except IS_ID_FIELD_ENABLE, which defaults to true.
        mIDFieldChangable   = getIntent().getBooleanExtra(NormalSignInIntentData.IS_ID_FIELD_ENABLE, true);
        initialId           = getIntent().getStringExtra(NormalSignInIntentData.ID);

        String errorTitle   = getIntent().getStringExtra(NormalSignInIntentData.ERROR_MSG_TITLE);
        String errorText    = getIntent().getStringExtra(NormalSignInIntentData.ERROR_MSG_TEXT);

        isTokenUpdate   = getIntent().getBooleanExtra(NormalSignInIntentData.IS_TOKEN_UPDATE, false);
        isAuthOnly = getIntent().getBooleanExtra(NormalSignInIntentData.IS_AUTH_ONLY, false);

        checkUserStatus = getIntent().getBooleanExtra(NormalSignInIntentData.CHECK_USERSTATUS, false);

        if (isTokenUpdate) {
            otherIdLoginLayout.setVisibility(View.VISIBLE);
        } else {
            otherIdLoginLayout.setVisibility(View.GONE);
        }

        // Pressing the keyboard's Done action in the password field runs the same validation and
        // login as the login button.
        mEditViewPw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doLogin();
                    return true;
                }
                return false;
            }
        });

        // The error is shown only when ERROR_MSG_TEXT is present; the title may be null.
        if( errorText != null ) {
            showErrorMsg(errorTitle, errorText);
        }

        simpleIdListView = (NLoginTabletSimpleIdListView) findViewById(R.id.nloginresource_simpleid_listview);
        // The list is configured with the current initialId; the first handler logs in with the
        // tapped account and the second refreshes the view.
        simpleIdListView.setConfig(this, getResources().getString(R.string.nid_simple_id_description), initialId, false, true);

        simpleIdListView.setListViewClickHandler(
                new NLoginTabletListViewClickHandler() {
                    @Override
                    public void run(String s) {
                        onClickForLoginListView(s);
                    }
                },
                new NLoginTabletListViewClickHandler() {
                    @Override
                    public void run(String s) {
                        updateView();
                    }
                }
        );
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this before onResume on recreation, so the restored flag stops the cookie
        // check and the ID prefill from running again.
        if (savedInstanceState != null) {
            isLoginActivityStarted = savedInstanceState.getBoolean("IsLoginActivityStarted", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateView runs on every resume; the block below runs only on the first resume of this
        // activity instance.
        updateView();
        if (!isLoginActivityStarted) {
            isLoginActivityStarted = true;

            if (checkUserStatus) {
                checkExistLoginCookieOnActivityStarted((Activity) mContext);
            }

            if (initialId != null && initialId.length() > 0) {
                mEditViewId.setText(initialId);
                // The prefilled ID field is enabled even when the IS_ID_FIELD_ENABLE extra was
                // false.
                mEditViewId.setEnabledGlobalEditView(true);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IsLoginActivityStarted", isLoginActivityStarted);
    }

    /**
     * The callback fires synchronously right after handleSnsResult returns, whichever branch it
     * took.
     */
    public void processIDPLoginXIDOnly(int resultCode, final Intent data, CompleteCallback callback) {
        handleSnsResult(resultCode, data);
        callback.onCompleted();
        return;
    }

    public final void handleSnsResult(int resultCode, Intent intent) {
    	Toast toast = null;
		// With RESULT_OK and an intent, the SNS login is tried and no toast is shown; with
		// RESULT_OK and no intent, a no-data toast is shown.
		if (RESULT_OK==resultCode) {
            if (intent == null) { // 연동정보 없는경우
            	toast = Toast.makeText(mContext, R.string.nid_idp_no_data, Toast.LENGTH_SHORT);
            } else {
                trySnsLoginFromIntent(true, false, intent);
			    return;
		    }
		} else if (700==resultCode) {
		    // For result 700, the SNS_ERRORMSG extra is shown when it is non-empty; otherwise, or
		    // when the intent is null, a generic "SNS error" toast is shown.
		    if (intent == null) {
                toast = Toast.makeText(mContext, "SNS error", Toast.LENGTH_SHORT);
            } else {
                String errMsg = "";
                if (NidIDPDefine.enabled) {
                	errMsg = intent.getStringExtra("SNS_ERRORMSG");
                } else {
                    errMsg = intent.getStringExtra("SNS_ERRORMSG");
                }
                if (!TextUtils.isEmpty(errMsg)) {
                    toast = Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(mContext, "SNS error", Toast.LENGTH_SHORT);
                }
            }
        } else if (RESULT_CANCELED==resultCode) {
        	toast = Toast.makeText(mContext, R.string.nloginresource_string_snslogin_cancel, Toast.LENGTH_SHORT);
        } else if (701==resultCode) {
        	// Result 701 returns without any toast.
        	return;
        } else {
        	// Every other result code shows the no-result toast.
        	toast = Toast.makeText(mContext, R.string.nloginresource_string_snslogin_noresult, Toast.LENGTH_SHORT);
        }
        
        if(toast != null) {
            toast.show();
        }

	}

    public void updateView() {
    	// Passes the current initialId to the list view. This runs on each resume, after any login
    	// outcome that does not finish, and through the list's second click handler.
    	simpleIdListView.onResume(initialId);
    }
    /**
     * Called by processIDPLoginXIDOnly once the SNS result has been handled.
     */
    public interface CompleteCallback {
        public void onCompleted();
    };
}

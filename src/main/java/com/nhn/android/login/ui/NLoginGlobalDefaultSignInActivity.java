/*
 * Sign-in base screen: it binds the id and password fields, the login button and the optional
 * error views. doAddId checks the input and then calls the onClickForAddId hook, which subclasses
 * override to start the login, sometimes only after a dialog that offers the app's system settings
 * page. Every login event clears the password and hides the keyboard.
 */
package com.nhn.android.login.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.naver.login.core.account.NidAccountManager;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;
import com.nhn.android.login.data.LoginErrorCode;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.data.NaverAccount;
import com.nhn.android.login.ui.handler.NLoginGlobalUIHandler;
import com.nhn.android.login.ui.view.NLoginGlobalEditView;
import com.nhn.android.login.ui.view.NLoginGlobalSignInErrorView;

public class NLoginGlobalDefaultSignInActivity extends NLoginGlobalDefaultActivity {

    public NLoginGlobalEditView mEditViewId;
    public NLoginGlobalEditView mEditViewPw;

    public Button mBtnLogin;
    public boolean mIDFieldChangable; // 로그인 창이 떠 있는 상태에서 아이디 변경을 할 수 없어야 하는 경우, false 로 설정한다.

    /**
     * Empty hook; subclasses fill it in and call it after initView.
     */
    public void initData() {
    }

    public void initView(View.OnClickListener listener) {

        mEditViewId = (NLoginGlobalEditView)findViewById(R.id.nloginglobal_normal_signin_textview_id);
        mEditViewPw = (NLoginGlobalEditView)findViewById(R.id.nloginglobal_normal_signin_textview_pw);
        mBtnLogin = (Button)findViewById(R.id.nloginglobal_normal_signin_bt_signin);
        // Clearing the transformation method shows the button label as written, without any
        // all-caps transformation set by the theme.
        mBtnLogin.setTransformationMethod(null);
        mBtnLogin.setOnClickListener(listener);

        // A failed lookup or cast leaves the field null instead of stopping setup.
        try {
            mErrorTextView = (NLoginGlobalSignInErrorView)findViewById(R.id.nloginglobal_normal_signin_error_msg);
        } catch (Exception e) {
            mErrorTextView = null;
        }

        try {
            mNoIdErrorTextView = (NLoginGlobalSignInErrorView)findViewById(R.id.nloginglobal_normal_signin_error_msg_noid);
        } catch (Exception e) {
            mNoIdErrorTextView = null;
        }
    }

    /**
     * No-op here, so doAddId has no effect until a subclass overrides it.
     */
    public void onClickForAddId(String id, String password) {
    }

    public void doAddId() {

        String id = NaverAccount.stripNaverDomain(mEditViewId.getText().toString());
        // The password is read before the field is cleared below, so clearing it does not lose the
        // value passed on.
        final String password = mEditViewPw.getText().toString();

        // Checks stop at the first failure: with both fields empty, only the missing-id error
        // shows and focus goes to the id field.
        if (0 == id.length()) {
            mEditViewId.setFocus(true);
            showErrorNoIdMsg(LoginErrorCode.NORMAL_SIGNIN_INPUT_USERNAME);
        } else if (0 == password.length()) {
            mEditViewPw.setFocus(true);
            showErrorMsg(LoginErrorCode.NORMAL_SIGNIN_INPUT_PASSWORD);
        } else if (!NidAccountManager.isAbleAddingSimpleLoginAccount(mContext, id)) {
            showCannotAddSimpleIdPopup(true);
        } else {
            final String loginId = id;
            removeErrorMsg();
            if (mEditViewPw != null) {
                mEditViewPw.setText("");
            }

            // Ids with a dot in the local part, or any authenticator on internal memory, go
            // straight on; otherwise the login waits for the dialog's continue button.
            if (NaverAccount.hasDotInLocalPart(id) || NidAccountManager.isAnyAuthenticatorOnInternalMem(mContext)) {
                onClickForAddId(loginId, password);
            } else {
                showMoveAppDialog(mContext.getPackageName(), id, password, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onClickForAddId(loginId, password);
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        NLoginGlobalUIHandler handler = NLoginGlobalStatus.activityStartedHandler;

        // The shared start handler runs on each creation of this screen, but only once it reports
        // that it is ready.
        if (null != handler && handler.getReadyStatus()) {
            NLoginGlobalStatus.activityStartedHandler.run(mContext);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onLoginEventDefaultHandlerForSignInActivity(boolean loginSuccess, LoginType loginType, String errorCode,
            LoginResult loginResult) {

        super.onLoginEventDefaultHandlerForSignInActivity(loginSuccess, loginType, errorCode, loginResult);

        // Runs after every login event, success or failure.
        mEditViewPw.setText("");
        NLoginGlobalUIManager.hideKeyboard(mContext, mEditViewPw);
    }

    public void showInstalledAppDetails(String packageName) {
        Intent intent = new Intent();
        // Opens the system app-details settings page for the package given as a "package:" URI.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.parse("package:" + packageName);
        intent.setData(uri);
        startActivity(intent);
    }

    public void showMoveAppDialog(final String packageName, final String id, final String password,
            final DialogInterface.OnClickListener onClickListener) {
        String message = mContext.getString(R.string.nloginglobal_simple_id_disappeared_when_reboot);
        // One button continues through the given listener; the other only opens the settings page,
        // and no login starts from that path.
        showConfirmDlg(mContext, null, message, R.string.nloginglobal_common_just_login, onClickListener,
                R.string.nloginglobal_simple_use_simple_signin, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showInstalledAppDetails(packageName);
                    }
                });
    }
}

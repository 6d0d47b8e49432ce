/*
 * Provides the screen that adds one more account by id and password, built on the sign-in base
 * screen. onCreate sets the layout, runs initView and then initData, which reads the caller's
 * intent extras: whether the id field may be edited, whether the id list block shows, a preset id
 * and an error message to display. The Done key or the login button calls the inherited doAddId,
 * which validates the input and comes back through onClickForAddId to start a normal login. When
 * the login succeeds, or an id is tapped in the list, the screen finishes with RESULT_OK and the
 * chosen id under "selected_id".
 */
package com.nhn.android.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.login.core.util.ApplicationUtil;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.R;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.data.NaverAccount;
import com.nhn.android.login.ui.handler.NLoginTabletListViewClickHandler;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdListView;

public class NLoginGlobalDefaultAddIdActivity extends NLoginGlobalDefaultSignInActivity implements View.OnClickListener {

    public NLoginTabletSimpleIdListView mSimpleIdListView;
    public LinearLayout mLayoutSimpleIdDesc;
    public TextView mTvSimpleIdDesc;
    public LinearLayout otherIdLoginLayout;

    public TextView dpiCheckerTextView;

    /**
     * Keys of the extras a caller puts on the intent that opens this screen; initData reads the
     * id-field, list-visibility, id and error-message keys.
     */
    public class AddSimpleIdIntentData {

        public static final String IS_ID_FIELD_ENABLE = "is_id_field_enable";
        public static final String ERROR_MSG_TITLE = "error_msg_title";
        public static final String ERROR_MSG_TEXT = "error_msg_text";
        public static final String SHOW_SIMPLEID_LISTVIEW = "show_simpleid_listview";
        public static final String ID = "id";
        public static final String APP_NAME = "app_name";
        public static final String APP_NAME_FROM_SERVER = "app_name_from_server";
        public static final String CONSUMER_KEY = "consumer_key";
    }

    public boolean showSimpleIdListView = false;
    /**
     * Set on the first onResume and kept across recreation by the two state callbacks, so the id
     * prefill and focus step runs only once; without it every resume would reset the id text and
     * move focus.
     */
    public boolean isLoginActivityStarted = false;


    /**
     * Preset id from the intent, or null when the caller sent none.
     */
    public String mPassedId;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("IsLoginActivityStarted", isLoginActivityStarted);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            isLoginActivityStarted = savedInstanceState.getBoolean("IsLoginActivityStarted");
        }
    }

    @Override
    public void initData() {

        super.initData();
        String errorMessageTitle = null;
        String errorMessageText = null;

        Intent intent = getIntent();
        if (null != intent) {
            // Defaults to true, so whenever an intent is present this replaces the false that
            // onCreate set just before.
            mIDFieldChangable = getIntent().getBooleanExtra(AddSimpleIdIntentData.IS_ID_FIELD_ENABLE, true);
            showSimpleIdListView = getIntent().getBooleanExtra(AddSimpleIdIntentData.SHOW_SIMPLEID_LISTVIEW, false);
            mPassedId = getIntent().getStringExtra(AddSimpleIdIntentData.ID);
            errorMessageTitle = getIntent().getStringExtra(AddSimpleIdIntentData.ERROR_MSG_TITLE);
            errorMessageText = getIntent().getStringExtra(AddSimpleIdIntentData.ERROR_MSG_TEXT);
        }

        // otherIdLoginLayout must already be bound by initView, which is why onCreate calls
        // initView before initData.
        if (showSimpleIdListView) {
            otherIdLoginLayout.setVisibility(View.VISIBLE);
        } else {
            otherIdLoginLayout.setVisibility(View.GONE);
        }

        // The message is shown only when a text was sent; the title may still be null.
        if (errorMessageText != null) {
            showErrorMsg(errorMessageTitle, errorMessageText);
        }

        mSimpleIdListView = (NLoginTabletSimpleIdListView)findViewById(R.id.nloginresource_simpleid_listview);
        mSimpleIdListView.setConfig(this, getResources().getString(R.string.nid_simple_id_description), mPassedId, false, true);
        // The first handler hands the tapped id back to the caller and closes the screen; the
        // second only refreshes this screen.
        mSimpleIdListView.setListViewClickHandler(new NLoginTabletListViewClickHandler() {
            @Override
            public void run(String id) {
                Intent intent = new Intent();
                intent.putExtra("selected_id", id);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, new NLoginTabletListViewClickHandler() {
            @Override
            public void run(String id) {
                updateView();
            }
        });
    }

    @Override
    public void initView(View.OnClickListener listener) {

        super.initView(listener);
        mEditViewPw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the password keyboard submits exactly as the login button does;
                // other editor actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doAddId();
                    return true;
                }
                return false;
            }
        });
        mLayoutSimpleIdDesc = (LinearLayout)findViewById(R.id.naveroauthlogin_layout_login_desc);
        mTvSimpleIdDesc = (TextView)findViewById(R.id.naveroauthlogin_textview_login_desc);

        otherIdLoginLayout = (LinearLayout)findViewById(R.id.nloginglobal_simple_signin_other_id_login);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // mPassActivityResultCode is an inherited flag; when it is set, any OK result from a child
        // screen is passed on with its "selected_id". A null data intent throws inside the try, so
        // the result then goes back without extras, and the screen finishes either way.
        if (mPassActivityResultCode && resultCode == RESULT_OK) {
            try {
                Intent intent = new Intent();
                intent.putExtra("selected_id", data.getStringExtra("selected_id"));
                setResult(resultCode, intent);
            } catch (Exception e) {
                e.printStackTrace();
                setResult(resultCode);
            }
            finish();

        } else if (requestCode == 2 && resultCode == 500) {

            // A child started with request code 2 that answers 500 carries an error title and
            // text, and these are shown here.
            String resultCode2 = data.getStringExtra("RESULT_CODE");
            String resultTitle = data.getStringExtra("RESULT_TITLE");
            String resultText = data.getStringExtra("RESULT_TEXT");

            showErrorMsg(resultTitle, resultText);
        }
    }

    @Override
    public void onClick(View v) {

        if (v == mBtnLogin) {
            doAddId();
        }
    }

    @Override
    public void onClickForAddId(String id, String password) {

        // An id whose local part has a dot stops here with a dialog, and no login is started.
        if (NaverAccount.hasDotInLocalPart(id)) {
            showConfirmDlgNoTitleOneBtn(mContext, "no group id - 적절한 메시지를 넣어주세요");
        } else {
            boolean savePassword = false;

            String domain_id = "";
            String domain_pw = "";

            // Logs in with empty domain credentials and without saving the password; the result
            // arrives through the inherited callback.
            tryDoNormalLogin(id, password, domain_id, domain_pw, savePassword, false, true, mNaverLoginConnectionCallBack);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nloginresource_activity_simple_id_add);

        mContext = this;

        // Only a default: initData replaces it from the intent extra.
        mIDFieldChangable = false;
        initView(this);
        initData();

        if (LoginDefine.legacyFlag) {
            dpiCheckerTextView = (TextView)findViewById(R.id.nloginresource_common_dpi_checker);
            dpiCheckerTextView.setText(dpiCheckerTextView.getText() + "|" + ApplicationUtil.getApplicationName(mContext));
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        updateView();

        // When an id was passed it is written into the id field, the field is left editable only
        // if mIDFieldChangable allows, and focus goes to the password; otherwise focus goes to the
        // id field.
        if (!isLoginActivityStarted) {
            isLoginActivityStarted = true;
            if (mPassedId != null && mPassedId.length() > 0) {
                mEditViewId.setText(mPassedId);
                mEditViewId.setEnabledGlobalEditView(mIDFieldChangable);
                mEditViewPw.setFocus(true);
            } else {
                mEditViewId.setFocus(true);
            }
        }
    }

    /**
     * Runs on every resume and after the list's second click handler, so the list is redrawn with
     * the preset id marked.
     */
    public void updateView() {

        mSimpleIdListView.onResume(mPassedId);

        mLayoutSimpleIdDesc.setVisibility(View.VISIBLE);
        mTvSimpleIdDesc.setText("적절히 구현해주세요");
    }

    @Override
    public void onLoginEventDefaultHandlerForSignInActivity(boolean loginSuccess, LoginType loginType, String errorCode,
            LoginResult loginResult) {

        super.onLoginEventDefaultHandlerForSignInActivity(loginSuccess, loginType, errorCode, loginResult);

        if (LoginDefine.legacyFlag) {
            String isSuccess = "";
            if (loginResult.isLoginSuccess()) {
                isSuccess = "success";
            } else {
                isSuccess = "failed";
            }
            String effectId = loginResult.mAccountInfo.mEffectiveId;
            String effectId2 = loginResult.mAccountInfo.mNaverFullId;
        }
        // On failure the screen stays open; the inherited handler has already cleared the password
        // and hidden the keyboard.
        if (loginResult.isLoginSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("selected_id", loginResult.mAccountInfo.mEffectiveId);
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}

/*
 * Shows the accounts already stored for simple login and returns the login id of the one the user
 * taps. The add button opens the add-id screen when the account manager allows another account,
 * otherwise a popup explains that no more can be added. With no stored account, onCreate and each
 * resume open the add screen themselves, and isAddIdActivityStarted stops a second launch while
 * one is still open. When the add screen returns, its "selected_id" is passed on to this screen's
 * caller, or this screen closes if there is still no account.
 */
package com.nhn.android.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.util.ApplicationUtil;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.R;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.data.NaverAccount;
import com.nhn.android.login.ui.handler.NLoginTabletListViewClickHandler;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdAddButtonView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdDescriptionView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdListView;

import java.util.ArrayList;
import java.util.Objects;

public class NLoginGlobalDefaultSelectSimpleIdActivity extends NLoginGlobalDefaultActivity  {

    public NLoginTabletSimpleIdListView mSimpleIdListView;
    public NLoginTabletSimpleIdAddButtonView addIdButtonView;
    public NLoginTabletSimpleIdDescriptionView descriptionView;
    /**
     * Request code for the add-id screen, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_FOR_ADD_ID = 128;

    public TextView dpiCheckerTextView;


    public boolean isShowLoggedIdElementChecker = false;
    public boolean isWorkingWhenShowingChecker = false;
    /**
     * True from the launch of the add screen until its result arrives. For example, with zero
     * accounts onCreate launches it and sets this, so the updateView that follows in onResume does
     * not launch it a second time.
     */
    private boolean isAddIdActivityStarted = false;
    public Spanned mDescriptionOfListView;
    public int mResourceDescriptionOfBtnAddId;

    public void initData(Bundle savedInstanceState) {
        // The list header text is parsed as HTML into a Spanned before the list is configured in
        // initView.
        mDescriptionOfListView = Html.fromHtml(String.format(mContext.getString(R.string.nloginresource_login2regotp_simple_login_desc)));
        mResourceDescriptionOfBtnAddId = R.string.nloginresource_login2regotp_btn_otherid;
    }

    public void initView() {

        mSimpleIdListView = (NLoginTabletSimpleIdListView)findViewById(R.id.nloginresource_simpleid_listview);
        mSimpleIdListView.setConfig(this, mDescriptionOfListView, null, isShowLoggedIdElementChecker, isWorkingWhenShowingChecker, false);
        mSimpleIdListView.setListViewClickHandler(new NLoginTabletListViewClickHandler() {
            @Override
            public void run(String id) {
                Intent intent = new Intent();
                // 로그인 아이디를 얻어오기 위해 NaverAccount.getLoginId 사용
                intent.putExtra("selected_id", NaverAccount.getLoginId(id));
                setResult(RESULT_OK, intent);
                finish();
            }
        }, new NLoginTabletListViewClickHandler() {
            @Override
            public void run(String id) {
                updateView();
            }
        });

        addIdButtonView = (NLoginTabletSimpleIdAddButtonView)findViewById(R.id.nloginresource_simpleid_add_btn);
        addIdButtonView.setDescriptionText(mResourceDescriptionOfBtnAddId);
        addIdButtonView.setOnAddBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The account manager decides whether another account fits; if it does not, the
                // add screen is never opened.
                if (NidAccountManager.isAbleAddingSimpleLoginAccount(mContext)) {
                    startAddIdActivity();
                } else {
                    showCannotAddSimpleIdPopup(true);
                }
            }
        });

        descriptionView = (NLoginTabletSimpleIdDescriptionView)findViewById(R.id.nloginresource_simpleid_description_view);
    }

    public void startAddIdActivity() {
        Toast.makeText(mContext, "상속받아 구현하세요 : " + "NLoginGlobalDefaultSelectSimpleIdActivity", Toast.LENGTH_SHORT).show();
        Intent addIdIntent = new Intent(this, NLoginGlobalDefaultAddIdActivity.class);
        Intent intent = getIntent();
        // Passes along all of this screen's extras, such as the AddSimpleIdIntentData keys, so the
        // add screen receives the same configuration as this one.
        if ((intent != null) && (intent.getExtras() != null)) {
            addIdIntent.putExtras(getIntent().getExtras());
        }
        startActivityForResult(addIdIntent, REQUEST_CODE_FOR_ADD_ID);
        isAddIdActivityStarted = true;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 2 answered with result code 500 carries an error title and text to show.
        if (requestCode == 2 && resultCode == 500) {
            String resultCode2 = data.getStringExtra("RESULT_CODE");
            String resultTitle = data.getStringExtra("RESULT_TITLE");
            String resultText = data.getStringExtra("RESULT_TEXT");

            showErrorMsg(resultTitle, resultText);
        }



        if (requestCode == REQUEST_CODE_FOR_ADD_ID) {
            // Cleared first so that a later resume with no account may launch the add screen
            // again.
            isAddIdActivityStarted = false;
            try {
                ArrayList<String> accountList = NidAccountManager.getAccountList();

                // With no account after the add screen returns, this screen closes; with accounts
                // and a result, the id is passed upward. With accounts but no result data, it
                // stays open and shows the list.
                if (accountList == null || accountList.size() <= 0) {
                    finish();
                } else if (data != null && data.getExtras() != null) {

                    String id = data.getExtras().getString("selected_id");
                    if (LoginDefine.legacyFlag) Objects.toString(data.getExtras());
                    Intent intent = new Intent();
                    intent.putExtra("selected_id", id);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode != 2) {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nloginresource_activity_simple_signin);

        initData(savedInstanceState);
        initView();

        // With no account yet, go straight to adding one.
        try {
            ArrayList<String> accountList = NidAccountManager.getAccountList();

            if (null == accountList || accountList.size() <= 0) {
                // A failure while reading the accounts is ignored here; updateView on the first
                // resume still checks the account count.
                startAddIdActivity();
            }
        } catch (Exception e) {

        }

        if (LoginDefine.legacyFlag) {
            dpiCheckerTextView = (TextView)findViewById(R.id.nloginresource_common_dpi_checker);
            dpiCheckerTextView.setText(dpiCheckerTextView.getText() + "|" + ApplicationUtil.getApplicationName(mContext));
        }
    }

    @Override
    public void onResume() {

        updateView();

        super.onResume();
    }

    public void updateView() {

        // Runs on every resume. With no account, the add screen is opened unless it is already
        // open, or this screen is closing after it came back without one.
        if (0 >= NidAccountManager.getAccountCount() && !isAddIdActivityStarted && !isFinishing()) {
            startAddIdActivity();
        }

        // The list is refreshed with no preset id, followed by the add button and the description
        // view.
        mSimpleIdListView.onResume(null);
        addIdButtonView.onResume();
        descriptionView.onResume();
    }

    @Override
    public void onLoginEventDefaultHandlerForSignInActivity(boolean loginSuccess, LoginType loginType, String errorCode,
            LoginResult loginResult) {

        super.onLoginEventDefaultHandlerForSignInActivity(loginSuccess, loginType, errorCode, loginResult);
    }

}

/*
 * Shows a logout confirmation dialog and runs the logout the user picks: a plain logout, a logout
 * that also removes the current ID, or a logout that removes every stored ID. onCreate fills in
 * the texts and decides which of the two checkboxes are visible. When OK is pressed, onClick
 * checks connectivity and calls sendLogoutMessage. That method turns the checkbox state into one
 * of three message codes and sends it to the handler built by setPopupListener. Each code starts a
 * worker thread that reports to the callback on the UI thread, logs out through
 * NaverLoginConnection, removes accounts where asked, and ends with NLoginLogoutPopup.destroy.
 */
package com.nhn.android.login.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.cookie.NidCookieManager;
import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;
import com.nhn.android.login.callback.LogoutEventCallBack;
import com.nhn.android.login.connection.NaverLoginConnection;
import com.nhn.android.login.connection.NetworkState;
import com.nhn.android.login.data.NaverAccount;
import com.nhn.android.login.ui.view.NLoginGlobalCheckBoxView;

import java.util.ArrayList;

/**
 * 로그아웃 경고 다이얼로그
 */
@SuppressWarnings("unused")
public class NLoginGlobalLogoutDialog extends Dialog implements View.OnClickListener {

    // 로그아웃만
    public static final int LOGOUT_ONLY = 100;
    // id 삭제 포함 로그아웃
    public static final int DELETE_TOKEN = 200;
    // 전체 id 삭제 로그아웃
    public static final int DELETE_ALL_TOKEN = 300;

    /**
     * These are assigned only in onCreate. sendLogoutMessage reads removeIdCheckBox directly, so
     * it must not run before onCreate.
     */
    public NLoginGlobalCheckBoxView removeIdCheckBox;
    public NLoginGlobalCheckBoxView removeAllCheckBox;

    public Button yes, no;
    public Dialog dialog;
    public Context context;
    public Activity activity;

    /**
     * This handler is built by setPopupListener. While it is null, sendLogoutMessage sends
     * nothing, so pressing OK only dismisses the dialog.
     */
    public Handler handler;

    public TextView mTvDescMsgWithId;


    public NLoginGlobalLogoutDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Delete-all takes precedence over delete-one, which takes precedence over a plain logout. For
     * example, both boxes checked gives DELETE_ALL_TOKEN (300), only removeIdCheckBox checked
     * gives DELETE_TOKEN (200), and neither gives LOGOUT_ONLY (100). A hidden checkbox is still
     * read through isChecked.
     */
    public final void sendLogoutMessage()
    {
        boolean isDelete = removeIdCheckBox.isChecked();
        boolean isDeleteAll = removeAllCheckBox == null ? false : removeAllCheckBox.isChecked();

        if (handler != null) {
            handler.sendEmptyMessage(isDeleteAll ? DELETE_ALL_TOKEN : isDelete ? DELETE_TOKEN : LOGOUT_ONLY);
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.nloginglobal_dialog_logout_ok) {

            // When checkConnectivity returns true, the message is sent at once. Otherwise it is
            // sent only if the retry listener later reports needRetry.
            if (NetworkState.checkConnectivity(context, true, new NetworkState.RetryListener() {
                @Override
                public void onResult(boolean needRetry) {
                    if (needRetry) {
                        sendLogoutMessage();
                    }
                }

            })) {
                sendLogoutMessage();
            }

            // The dialog is dismissed whether or not the message has been sent yet. A later retry
            // still reads the checkbox state kept in the fields.
            dismiss();
        }
    }

    /**
     * 로그아웃 메시지 설정
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nloginresource_dialog_logout);
        setCanceledOnTouchOutside(false);

        mTvDescMsgWithId = (TextView) findViewById(R.id.nloginresource_logoutpopup_tv_msg_with_id);
        // The format string is filled with the effective ID and rendered as HTML. The same is done
        // for the remove-ID checkbox label below.
        mTvDescMsgWithId.setText(Html.fromHtml(String.format(context.getString(R.string.nloginresource_logoutpopup_confirm_msg_detail_id), NLoginManager.getEffectiveId())));

        yes = (Button) findViewById(R.id.nloginglobal_dialog_logout_ok);
        yes.setOnClickListener(this);

        removeIdCheckBox = (NLoginGlobalCheckBoxView)findViewById(R.id.nloginglobal_dialog_logout_check_remove_id);
        removeIdCheckBox.setText(Html.fromHtml(String.format(context.getString(R.string.nloginglobal_logoutpopup_check_delete_id), NLoginManager.getEffectiveId())));

        removeAllCheckBox = (NLoginGlobalCheckBoxView)findViewById(R.id.nloginglobal_dialog_logout_check_remove_all_id);
        removeAllCheckBox.setText(getContext().getResources().getString(R.string.nloginglobal_logoutpopup_check_delete_all_id));
        removeAllCheckBox.setAllId(true);


        // The remove-this-ID checkbox is shown only when the effective ID counts as a shared login
        // ID.
        boolean valid_id = NidAccountManager.isSharedLoginId(NLoginManager.getEffectiveId());
        if(valid_id) {
            removeIdCheckBox.setVisibility(View.VISIBLE);
        } else {
            removeIdCheckBox.setVisibility(View.GONE);
        }

        try {
            // For example, one stored account with a shared ID hides the remove-all box. Two
            // accounts, or an ID that is not shared, show it. If getAccountCount throws, the box
            // is hidden as well.
            if(NidAccountManager.getAccountCount() <= 1 && valid_id) {
                removeAllCheckBox.setVisibility(View.GONE);
            } else {
                removeAllCheckBox.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            removeAllCheckBox.setVisibility(View.GONE);
        }

        removeAllCheckBox.setAccessibilityText();
        removeIdCheckBox.setAccessibilityText();
    }


    /**
     * The no-argument Handler binds to the Looper of the calling thread, so this must be called on
     * a thread that has one. The context is cast to Activity for runOnUiThread and removeAccount,
     * so it must be an Activity. Call this before OK is pressed.
     */
    public void setPopupListener(final Context context, final String accountId, final LogoutEventCallBack callback) {
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);

                Thread thread = null;
                // Any code other than the three constants returns before a thread is created, so
                // thread.start is never reached with null.
                switch (message.what) {
                    case LOGOUT_ONLY:
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                // The callback is posted to the UI thread because this runs on the
                                // worker thread. onLogoutStart is therefore queued, not run,
                                // before performLogout begins.
                                if(callback != null) {
                                    ((Activity)context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onLogoutStart();
                                        }
                                    });
                                }

                                NaverLoginConnection.performLogout(context, NidCookieManager.getInstance().getAllNidCookie(), accountId, true, true, null);

                                if(callback != null) {
                                    ((Activity)context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onLogoutResult(true);
                                        }
                                    });
                                }

                                // destroy runs on the worker thread right after the result
                                // callback is posted, so it may run before that callback executes.
                                NLoginLogoutPopup.destroy();
                            }
                        });

                        break;
                    case DELETE_TOKEN:
                        // With no account ID there is nothing to remove. The message is dropped
                        // with no callback and no logout.
                        if (accountId == null) {
                            return;
                        }

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                if(callback != null) {
                                    ((Activity)context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onLogoutStart();
                                        }
                                    });

                                }

                                // The started broadcast carries the login ID, the ID stripped of
                                // its domain, and the current cookie, and is limited to this app's
                                // package. Any exception is swallowed so the logout still
                                // proceeds.
                                try {
                                    // 로그아웃
                                    Intent intent = new Intent("com.nhn.android.nid.logout.started");
                                    intent.putExtra("id", NaverAccount.getLoginId(accountId));
                                    intent.putExtra("fid", NaverAccount.stripNaverDomain(accountId));
                                    intent.putExtra("cookie", NLoginManager.getCookie());
                                    intent.setPackage(context.getPackageName());
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                }
                                catch (Exception e)
                                {
                                }

                                // The steps run in order: started broadcast, server logout, local
                                // account removal, finished broadcast, then the toast and result
                                // callback. Listeners therefore see "finished" only after the
                                // account is gone.
                                NaverLoginConnection.performLogout(context, NidCookieManager.getInstance().getAllNidCookie(), accountId, true, false, null);

                                NidAccountManager.removeAccount((Activity) context, accountId, true);

                                try {
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.nhn.android.nid.logout.finished").setPackage(context.getPackageName()));
                                }
                                catch (Exception e)
                                {

                                }

                                if(callback != null) {
                                    ((Activity)context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, R.string.nloginglobal_logout_id_deleted, Toast.LENGTH_LONG).show();
                                            callback.onLogoutResult(true);
                                        }
                                    });
                                }

                                NLoginLogoutPopup.destroy();
                            }
                        });
                        break;
                    case DELETE_ALL_TOKEN:

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                // The account list is taken before logout and removal, and the
                                // removal loop below iterates over this list.
                                ArrayList<String> accountList = NidAccountManager.getAccountList();

                                if(callback != null) {
                                    ((Activity)context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onLogoutStart();
                                        }
                                    });
                                }

                                try {
                                    // 로그아웃
                                    Intent intent = new Intent("com.nhn.android.nid.logout.started");
                                    // Only accountId is described in the started broadcast,
                                    // although every account in the list is removed afterwards.
                                    intent.putExtra("id", NaverAccount.getLoginId(accountId));
                                    intent.putExtra("fid", NaverAccount.stripNaverDomain(accountId));
                                    intent.putExtra("cookie", NLoginManager.getCookie());
                                    intent.setPackage(context.getPackageName());
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                }
                                catch (Exception e)
                                {
                                }

                                NaverLoginConnection.performLogout(context, NidCookieManager.getInstance().getAllNidCookie(), accountId, true, false, null);

                                for (String id : accountList) {
                                    NidAccountManager.removeAccount((Activity) context, id, true);
                                }

                                try {
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.nhn.android.nid.logout.finished").setPackage(context.getPackageName()));
                                }
                                catch (Exception e)
                                {

                                }

                                if(callback != null) {
                                    ((Activity)context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(context, R.string.nloginglobal_logout_id_deleted, Toast.LENGTH_LONG).show();
                                            callback.onLogoutResult(true);
                                        }
                                    });
                                }

                                NLoginLogoutPopup.destroy();
                            }
                        });

                        break;
                    default:
                        return;
                }
                // Each message starts its own thread, so two messages in quick succession can run
                // logouts concurrently.
                thread.start();
            }
        };
    }
}

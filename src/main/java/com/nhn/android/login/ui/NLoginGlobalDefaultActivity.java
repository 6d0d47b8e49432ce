/*
 * Base activity for the login screens. It keeps one progress dialog and one confirm dialog, turns
 * finished login attempts into a next screen or an error message, and starts SNS, normal,
 * simple-ID and shared-account login requests once the network is reachable. onCreate sets
 * mContext and builds mNaverLoginConnectionCallBack, which shows the progress dialog when a
 * request starts, hides it on response or exception, and passes each response to
 * onLoginEventDefaultHandlerForSignInActivity. Dialog fields are guarded by mProgressDialogSync
 * and mAlertDialogSync, and each new dialog replaces the one before it. Error text goes to an
 * error view when a subclass has set one, and otherwise to a short toast.
 */
package com.nhn.android.login.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.cookie.NidCookieManager;
import com.naver.login.core.util.ApplicationUtil;
import com.naver.login.core.util.DeviceUtil;
import com.naver.login.idp.IDPType;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;
import com.nhn.android.login.connection.CommonConnection;
import com.nhn.android.login.connection.NaverLoginConnection;
import com.nhn.android.login.connection.NaverLoginConnectionDefaultCallBack;
import com.nhn.android.login.connection.NaverNidConnection;
import com.nhn.android.login.connection.NetworkState;
import com.nhn.android.login.connection.callback.CommonConnectionCallBack;
import com.nhn.android.login.connection.gen.OauthLoginQuery;
import com.nhn.android.login.data.LoginErrorCode;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginResultInfo;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.data.NaverAccount;
import com.nhn.android.login.data.ResponseData;
import com.nhn.android.login.ui.dialog.NLoginTabletDialog;
import com.nhn.android.login.ui.view.NLoginGlobalSignInErrorView;

import java.util.Objects;

public class NLoginGlobalDefaultActivity extends NLoginGlobalAppActiveCheckActivity {

    /**
     * Null until onCreate runs. It shows the progress dialog when a request starts, hides it on
     * response or exception, and forwards each response to
     * onLoginEventDefaultHandlerForSignInActivity.
     */
    public NaverLoginConnectionDefaultCallBack mNaverLoginConnectionCallBack = null;

    /**
     * Lock for progressDialog. Showing, hiding and the dialog's own dismiss listener all take it,
     * so only one of them reads or changes the field at a time.
     */
    public Object mProgressDialogSync = new Object();
    /**
     * Lock for confirmDialog, taken by showConfirmDlg and hideConfirmDlg.
     */
    public Object mAlertDialogSync = new Object();


    /**
     * The progress dialog now tracked, or null. Both hideProgressDlg and the dialog's dismiss
     * listener reset it to null.
     */
    public ProgressDialog progressDialog = null;
    /**
     * The last confirm dialog built. It is not cleared after dismissal, so hideConfirmDlg may
     * dismiss a dialog that is already closed.
     */
    public AlertDialog confirmDialog = null;
    /**
     * Set to this in onCreate. The error, popup and login helpers use it instead of a Context
     * argument, so they must not run before onCreate.
     */
    public Context mContext = null;
    /**
     * When true, a RESULT_OK child result is passed on as this activity's own result. When false,
     * every child result takes the request-code path in onActivityResult.
     */
    public boolean mPassActivityResultCode = true;

    /**
     * Optional view for general errors. When it is null, showErrorMsg falls back to a toast.
     */
    public NLoginGlobalSignInErrorView mErrorTextView = null;
    /**
     * Optional view used by showErrorNoIdMsg. Both views are cleared before either one shows a new
     * message.
     */
    public NLoginGlobalSignInErrorView mNoIdErrorTextView = null;
    public static final int initialState = 0;
    /**
     * Picks what follows a finished login and does nothing when isSignInEvent is false. A success
     * sets RESULT_OK before any branch is chosen. The branches are tried in order: a web view when
     * the info carries an in-app URL whose code asks for one; for a failed TOKEN login, an
     * in-place message or a restart of the normal sign-in screen; for a failure on the upgrade
     * screen, a restart or a fixed message; and finally the failure's own title and text. Assumes
     * result.mLoginResultInfo is not null.
     */
    public void onLoginEventDefaultHandlerForSignInActivity(boolean isSignInEvent, LoginType logintype, String naverToken,
            LoginResult result) {
        if (isSignInEvent) {
            if (result.isLoginSuccess()) { setResult(RESULT_OK); }

            // Screen classes set in LoginDefine take the place of the defaults. Both classes are
            // only tested against mContext to learn which screen is running.
            Class<?> normalSignInActivityClass = LoginDefine.loginActivityClass != null ? LoginDefine.loginActivityClass
                    : NLoginGlobalNormalSignInActivity.class;
            Class<?> upgradeSimpleIdActivityClass = LoginDefine.loginFourthActivityClass != null ? LoginDefine.loginFourthActivityClass
                    : NLoginGlobalSignInInfoActivity.class;

            if (result.mLoginResultInfo.inappViewUrl != null && result.mLoginResultInfo.resultCode.isNeedShowWebView()) {
                NLoginGlobalUIManager.startWebviewActivity(mContext, result.mLoginResultInfo.inappViewUrl, true, true, naverToken, logintype);
            } else if (!result.isLoginSuccess() && LoginType.TOKEN.equals(logintype)) {
                String title = result.mLoginResultInfo.title;
                String message = result.mLoginResultInfo.text;
                // A login type that does not save its result makes the restarted sign-in screen
                // save only temporarily.
                boolean isTempSave = !logintype.isSaveResult();

                // An empty server text falls back to the localized text of the error code.
                if (TextUtils.isEmpty(message)) { message = result.mLoginResultInfo.errorCode.getValue(mContext); }
                // On the normal sign-in screen itself, only a user-cancel error is shown, and any
                // other error shows nothing from this method.
                if (normalSignInActivityClass.isInstance(mContext)) {
                    if (LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR.equals(result.mLoginResultInfo.errorCode)) {
                        showErrorMsg(title, message);
                    }
                } else {
                    // On any other screen, a user-cancel error is shown in place. Every other
                    // error opens the normal sign-in screen with the token, title and message so
                    // the user can sign in by hand.
                    if (LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR.equals(result.mLoginResultInfo.errorCode)) {
                        showErrorMsg(title, message);
                    } else {
                        NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, naverToken, title, message, true, isTempSave);
                    }
                }
            } else if (!result.isLoginSuccess() && upgradeSimpleIdActivityClass.isInstance(mContext)) {
                // A failed simple login on the upgrade screen falls back to the normal sign-in
                // screen. Any other login type shows the fixed upgrade-failed message instead.
                if (logintype.isSimpleLogin()) {
                    boolean isTempSave = !logintype.isSaveResult();
                    NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, naverToken, result.mLoginResultInfo.title,
                            result.mLoginResultInfo.text, true, isTempSave);
                }
                else {
                    if (LoginDefine.legacyFlag) {
                        result.toString();
                        Objects.toString(result.mLoginResultInfo.errorCode);
                    }

                    showErrorMsg(R.string.nloginglobal_signin_upgrade_to_simple_id_failed);
                }
            } else if (result.isLoginFail()) {
                showErrorMsg(result.mLoginResultInfo.title, result.mLoginResultInfo.text);
            } else if (result.isLoginSuccess() || result.isLoginFail()) {
            }
            else {
                result.toString();
                Objects.toString(result.mLoginResultInfo.errorCode);
                // Reached only when the result reports neither success nor failure. Shows the
                // localized text of the error code without a title.
                showErrorMsg(result.mLoginResultInfo.errorCode);
            }
        }
    }

    /**
     * Starts an SNS login for the given identity provider. The query carries the device locale, an
     * application ID derived from the device ID, the ACE client device ID and a corrected
     * timestamp. It is sent as LoginType.SNS_LOGIN, and callBack receives the outcome.
     */
    public void trySnsLogin(final IDPType idpType, final String idpId, final String token, final String timeStamp,
            final boolean saveData, final NaverLoginConnectionDefaultCallBack callBack) {
        // checkConnectivity reports whether the network is up. If it is not, its retry listener
        // calls this method again with the same arguments once connected, so nothing is sent until
        // then.
        if (NetworkState.checkConnectivity(mContext, true, new NetworkState.RetryListener() {
            @Override
            public void onResult(boolean connected) {
                if (connected)
                    trySnsLogin(idpType, idpId, token, timeStamp, saveData, callBack);
            }
        })) {
            // An empty or null token shows a toast and sends no request.
            if (TextUtils.isEmpty(token)) {
                Toast.makeText(mContext, R.string.nid_idp_token_empty, Toast.LENGTH_SHORT).show();
            } else {
                Context context = mContext;
                ResponseData data = new LoginResult();
                try {
                    String locale = DeviceUtil.getLocale(context);
                    String uniqueApplicationId = ApplicationUtil.getUniqueApplicationId("YOUR_CLIENT_ID",
                            DeviceUtil.getUniqueDeviceId(context));
                    String uniqueDeviceIdAceClient = DeviceUtil.getUniqueDeviceIdAceClient(context);
                    String correctedTimeStamp = DeviceUtil.getCorrectedTimeStamp(context);
                    NaverLoginConnection.requestQueryLogin(context,
                            new OauthLoginQuery(context).getSnsLoginQuery(idpType, idpId, token, saveData,
                                    uniqueApplicationId, uniqueDeviceIdAceClient, locale, correctedTimeStamp,
                                    LoginDefine.loginQueryParam, timeStamp),
                            null, "", LoginType.SNS_LOGIN, true, false, false, false, callBack);
                } catch (Exception e) {
                    // An exception raised while building or sending the query reaches
                    // callBack.onException, but only when callBack is not null.
                    if (callBack != null) {
                        callBack.onException(e);
                    }
                    data.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL,
                            "exception occurs : " + e.getMessage());
                }
            }
        }
    }

    /**
     * Acts only when a login cookie is stored. It sends a whitelist check tagged "start_actvity",
     * shows a tablet progress dialog while waiting, and opens the in-app URL from the response in
     * a web view. An empty URL, or no result info, only hides the dialog.
     */
    public void checkExistLoginCookieOnActivityStarted(final Activity activity) {
        if (NidCookieManager.getInstance().isExistNidCookie()) {
            NaverNidConnection.requestWhiteListCheckToNaver(activity, false, "start_actvity", new CommonConnectionCallBack() {
                @Override
                public void onStart() {
                    NLoginTabletDialog.showProgressDlg(activity, null, null, false);
                }

                @Override
                public void onResponse(ResponseData responseData) {
                    super.onResponse(responseData);
                    NLoginTabletDialog.hideProgressDlg();

                    // Wraps the raw response in a LoginResult so that its parsed info fields can
                    // be read.
                    LoginResult result = new LoginResult();
                    result.setResponseData(responseData);

                    if (result.mLoginResultInfo != null) {
                        final String url = result.mLoginResultInfo.inappViewUrl;

                        if (!TextUtils.isEmpty(url)) {
                            NLoginGlobalUIManager.startWebviewActivity(activity, url, false);
                        }
                    }
                }

            }, LoginDefine.timeout);
        }
    }

    /**
     * Dismisses the tracked confirm dialog under its lock. Any exception from dismiss is
     * swallowed.
     */
    public void hideConfirmDlg() {
        synchronized (mAlertDialogSync) {
            try {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns true only when a dialog was tracked and dismissed without error. Returns false when
     * none was tracked or when hide or dismiss threw. Holds both this object's monitor and
     * mProgressDialogSync.
     */
    public synchronized boolean hideProgressDlg() {
        synchronized (mProgressDialogSync) {
            if (progressDialog == null)
                return false;
            try {
                progressDialog.hide();
                progressDialog.dismiss();
                progressDialog = null;
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mPassActivityResultCode && resultCode == RESULT_OK) {
            try {
                // getCallingActivity is null when this screen was not started for a result. The
                // resulting NullPointerException lands in the catch, which passes resultCode
                // through unchanged.
                String calledActivity = ((Activity) mContext).getCallingActivity().getClassName();
                // For the simple-ID picker screens, the chosen id is copied into a new result
                // intent. For example, selected_id "abc" yields selected_id="abc",
                // isLoginSuccess=true and fullId="abc". A missing id turns the success into
                // RESULT_CANCELED.
                if ("OAuthLoginAddSimpleIdActivity".equalsIgnoreCase(calledActivity)
                        || "OAuthLoginSelectSimpleIdActivity".equalsIgnoreCase(calledActivity)
                        || (!TextUtils.isEmpty(calledActivity) && calledActivity.endsWith(".SelectSimpleSignInAccountActivity"))) {
                    String selectedID = data.getStringExtra("selected_id");

                    if (!TextUtils.isEmpty(selectedID)) {
                        Intent dataIntent = new Intent();
                        dataIntent.putExtra("selected_id", selectedID);
                        dataIntent.putExtra("isLoginSuccess", true);
                        dataIntent.putExtra("fullId", selectedID);

                        setResult(RESULT_OK, dataIntent);
                    } else {
                        setResult(RESULT_CANCELED);
                    }
                } else {
                    setResult(resultCode);
                }
            } catch (Exception e) {
                setResult(resultCode);
            }

            // A registered success handler that reports ready takes over with mContext. Otherwise
            // this activity finishes.
            if (NLoginGlobalStatus.loginSuccessHandler != null && NLoginGlobalStatus.loginSuccessHandler.getReadyStatus()) {
                NLoginGlobalStatus.loginSuccessHandler.run(mContext);
            } else {
                finish();
            }

            return;
        } else {
            // For request code 2, result 720 closes this screen as well, and result 500 shows the
            // child's RESULT_TITLE and RESULT_TEXT extras as an error. Any other pairing is
            // ignored.
            if (requestCode == 2) {
                if (resultCode == 720) {
                    finish();
                } else if (resultCode == 500) {
                    String resultCode2 = data.getStringExtra("RESULT_CODE");
                    String resultTitle = data.getStringExtra("RESULT_TITLE");
                    String resultMessage = data.getStringExtra("RESULT_TEXT");

                    showErrorMsg(resultTitle, resultMessage);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must be set before the callback is built, since the callback's methods call helpers that
        // read mContext.
        mContext = this;

        mNaverLoginConnectionCallBack = new NaverLoginConnectionDefaultCallBack(this) {
            @Override
            public void onStart(LoginType loginType, String token) {
                super.onStart(loginType, token);
                // GET_TOKEN_NOCOOKIE shows the adding-token text, and every other login type shows
                // the signing-in text.
                if (LoginType.GET_TOKEN_NOCOOKIE.equals(loginType)) {
                    showProgressDlg(mContext, R.string.nloginglobal_adding_token, null);
                } else {
                    showProgressDlg(mContext, R.string.nloginglobal_signin_signing_in, null);
                }
            }

            @Override
            public void onResponse(LoginType logintype, String naverFullId, LoginResult result) {
                // A result without a full id is handled as XID from here on, both by the base
                // callback and by the handler. For example, a TOKEN login whose mNaverFullId is
                // null skips the handler's TOKEN branch.
                if (result.mAccountInfo.mNaverFullId == null) {
                    logintype = LoginType.XID;
                }

                super.onResponse(logintype, naverFullId, result);
                hideProgressDlg();

                // Confirms an added token with a toast, after the dialog has been hidden, and only
                // on success.
                if (LoginType.GET_TOKEN_NOCOOKIE.equals(logintype) && result.isLoginSuccess()) {
                    Toast.makeText(mContext, R.string.nloginglobal_token_added, Toast.LENGTH_SHORT).show();
                }

                onLoginEventDefaultHandlerForSignInActivity(true, logintype, naverFullId, result);
            }

            @Override
            public void onException(Exception e) {
                // Only hides the dialog; this override adds no message of its own.
                super.onException(e);
                hideProgressDlg();
            }
        };
    }

    @Override
    public void onPause() {
        // Hides the progress dialog before the screen pauses, so no dialog stays tracked while the
        // activity is not in front.
        hideProgressDlg();
        super.onPause();
    }

    /**
     * Clears both error views. Every showErrorMsg(String, String) and showErrorNoIdMsg call does
     * this first, so at most one message stays visible.
     */
    public void removeErrorMsg() {
        if (mNoIdErrorTextView != null) {
            mNoIdErrorTextView.removeErrorMsg();
        }

        if (mErrorTextView != null) {
            mErrorTextView.removeErrorMsg();
        }
    }

    public void showCannotAddSimpleIdPopup(boolean isNewUserSignUp) {
        // The limit text is filled with the number 3. isNewUserSignUp does not change the message.
        String message = String.format(mContext.getString(R.string.nloginglobal_simple_add_id_limited_max_num),
                Integer.valueOf(3));

        showConfirmDlgNoTitleOneBtn(mContext, message);
    }

    public void showConfirmDlg(Context ctx, int title, String message, OnClickListener positiveListener,
            OnClickListener negativeListener) {
        // Two-button form: the title comes from a resource, with OK and Cancel labels.
        showConfirmDlg(ctx, ctx.getString(title), message, R.string.nloginglobal_common_ok, positiveListener, R.string.nloginglobal_common_cancel, negativeListener);
    }

    public void showConfirmDlg(Context ctx, String title, String message, int positive, OnClickListener positiveListener, int negative, OnClickListener negativeListener) {
        // Passes -1 as neutral, so no neutral button is added.
        showConfirmDlg(ctx, title, message, positive, positiveListener, negative, negativeListener, -1, null);
    }

    /**
     * Every showConfirmDlg* overload lands here. Any tracked dialog is dismissed first, so only
     * the newest dialog is tracked. A null or empty title leaves the dialog untitled, and -1 for
     * negative or neutral omits that button. Exceptions from building or showing are swallowed,
     * leaving confirmDialog at its last assigned value.
     */
    public synchronized void showConfirmDlg(Context ctx, String title, String message, int positive, OnClickListener positiveListener, int negative, OnClickListener negativeListener, int neutral, OnClickListener neutralListener)
    {
        synchronized (mAlertDialogSync) {
            try {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

                if (title != null && title.length() > 0) {
                    builder.setTitle(title);
                }

                builder.setMessage(message);
                builder.setPositiveButton(positive, positiveListener);
                if (negative != -1) {
                    builder.setNegativeButton(negative, negativeListener);
                }

                if (neutral != -1) {
                    builder.setNeutralButton(neutral, neutralListener);
                }
                confirmDialog = builder.create();
                confirmDialog.show();
            } catch (Exception e) {
            }
        }
    }

    public void showConfirmDlgNoTitle2Btn(Context ctx, int message, int positive, OnClickListener positiveListener) {
        // The Cancel button has no listener, so pressing it only closes the dialog.
        showConfirmDlg(ctx, null, ctx.getString(message), positive, positiveListener,
                R.string.nloginglobal_common_cancel, null);
    }

    public void showConfirmDlgNoTitle2Btn(Context ctx, int message, OnClickListener positiveListener, OnClickListener negativeListener) {
        showConfirmDlg(ctx, null, ctx.getString(message), R.string.nloginglobal_common_ok, positiveListener,
                R.string.nloginglobal_common_cancel, negativeListener);
    }

    public void showConfirmDlgNoTitle2Btn(Context ctx, String message, OnClickListener positiveListener, OnClickListener negativeListener) {
        showConfirmDlg(ctx, null, message, R.string.nloginglobal_common_ok, positiveListener,
                R.string.nloginglobal_common_cancel, negativeListener);
    }

    public void showConfirmDlgNoTitleOneBtn(Context ctx, int message) {
        // A single OK button with no listener, which only closes the dialog.
        showConfirmDlg(ctx, null, ctx.getString(message), R.string.nloginglobal_common_ok, null, -1, null);
    }

    public void showConfirmDlgNoTitleOneBtn(Context ctx, int message, int positive, OnClickListener positiveListener) {
        showConfirmDlg(ctx, null, ctx.getString(message), positive, positiveListener, -1, null);
    }

    public void showConfirmDlgNoTitleOneBtn(Context ctx, String message) {
        showConfirmDlg(ctx, null, message, R.string.nloginglobal_common_ok, null, -1, null);
    }

    public void showConfirmDlgNoTitleOneBtn(Context ctx, String message, int positive, OnClickListener positiveListener) {
        showConfirmDlg(ctx, null, message, positive, positiveListener, -1, null);

    }

    public void showConfirmDlgNoTitleOneBtn(Context ctx, String message, OnClickListener positiveListener) {
        showConfirmDlg(ctx, null, message, R.string.nloginglobal_common_ok, positiveListener, -1, null);
    }

    public void showConfirmDlgOneBtn(Context ctx, int title, int message) {
        showConfirmDlg(ctx, ctx.getString(title), ctx.getString(message), R.string.nloginglobal_common_ok, null, -1,
                null);
    }

    public void showConfirmDlgTitleOneBtn(Context ctx, int title, String message) {
        showConfirmDlg(ctx, ctx.getString(title), message, R.string.nloginglobal_common_ok, null, -1, null);
    }

    public void showConfirmDlgTitleOneBtn(Context ctx, String title, String message) {
        showConfirmDlg(ctx, title, message, R.string.nloginglobal_common_ok, null, -1, null);
    }

    /**
     * Shows a string resource as an untitled message.
     */
    public void showErrorMsg(int messageResId) {
        showErrorMsg(null, mContext.getResources().getString(messageResId));
    }

    public void showErrorMsg(LoginErrorCode errorCode) {
        showErrorMsg(null, errorCode.getValue(mContext));
    }

    /**
     * A null info shows the generic exceptional error. Info with text shows its title and text.
     * Info without text falls back to its error code.
     */
    public void showErrorMsg(LoginResultInfo loginResultInfo) {
        if (loginResultInfo == null) {
            showErrorMsg(LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR);
        } else if (loginResultInfo.text != null) {
            showErrorMsg(loginResultInfo.title, loginResultInfo.text);
        } else {
            showErrorMsg(loginResultInfo.errorCode);
        }

    }

    /**
     * With no error view set, a null or empty message shows nothing at all, not even a toast.
     */
    public void showErrorMsg(String title, String message) {
        removeErrorMsg();
        if (mErrorTextView != null) {
            mErrorTextView.setErrorCode(title, message);
        }
        else {
            if (message != null && message.length() > 0) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void showErrorNoIdMsg(LoginErrorCode loginErrorCode) {
        // The error code's localized text is shown without a title. The toast fallback is skipped
        // when that text is empty.
        String errorCode = loginErrorCode.getValue(mContext);
        removeErrorMsg();
        if (mNoIdErrorTextView != null) {
            mNoIdErrorTextView.setErrorCode(null, errorCode);
        } else {
            if (errorCode.length() > 0) {
                Toast.makeText(mContext, errorCode, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public boolean showProgressDlg(Context ctx, int messageId, OnCancelListener onCancelListener) {
        // Resolves the message resource through ctx before building the dialog.
        return showProgressDlg(ctx, ctx.getString(messageId), onCancelListener);
    }

    /**
     * Replaces any tracked dialog with a new indeterminate spinner. ctx must be an Activity: a
     * failed cast, like any other exception, makes the method return false. The dialog is not
     * shown when the activity is finishing or destroyed, yet the method still returns true and the
     * field keeps the unshown dialog.
     */
    public boolean showProgressDlg(final Context ctx, String message, OnCancelListener onCancelListener) {
        synchronized (mProgressDialogSync) {
            try {
                if (progressDialog != null) {
                    progressDialog.hide();
                    progressDialog.dismiss();
                }
                progressDialog = new ProgressDialog(ctx);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(message);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                if (onCancelListener != null) {
                    progressDialog.setOnCancelListener(onCancelListener);
                } else {
                    // With no listener supplied, cancelling the dialog calls
                    // CommonConnection.cancel on a new thread rather than on the thread that
                    // delivers onCancel.
                    progressDialog.setOnCancelListener(new OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface arg0) {
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (LoginDefine.legacyFlag) { int state = initialState; }
                                        CommonConnection.cancel();
                                        CommonConnection.cancel();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            thread.start();
                        }
                    });
                }
                // Touching outside does not cancel the dialog. The back key still triggers the
                // cancel listener.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        synchronized (mProgressDialogSync) {
                            // Clears the field only if it still holds this same dialog, so a
                            // replaced dialog that is dismissed late cannot wipe out its
                            // successor.
                            if (progressDialog == dialog) {
                                progressDialog = null;
                            }
                        }
                    }
                });

                boolean destroyed = ((Activity) ctx).isFinishing();
                // isDestroyed exists only from API 17, so older devices check only isFinishing.
                if (!destroyed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    destroyed = ((Activity) ctx).isDestroyed();
                }

                if (!destroyed) {
                    progressDialog.show();
                }
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds an already stored account as a shared account, using the token and token secret that
     * NidAccountManager holds for naverFullId. Like the other try methods, it re-runs itself once
     * the network returns.
     */
    public void tryAddSharedAccount(final String naverFullId, final boolean allowManualSignIn,
                                    final NaverLoginConnectionDefaultCallBack callBack) {
        if (NetworkState.checkConnectivity(mContext, true, new NetworkState.RetryListener() {
            @Override
            public void onResult(boolean connected) {
                if (connected)
                    tryAddSharedAccount(naverFullId, allowManualSignIn, callBack);
            }
        })) {
            try {
                NaverLoginConnection.addSharedAccount(mContext, naverFullId, NidAccountManager.getToken(naverFullId),
                        NidAccountManager.getTokenSecret(naverFullId), false, callBack, null);
            } catch (SecurityException e) {
                // A SecurityException from account access shows a long toast naming the
                // authenticator app. It is shown on the UI thread, and only when mContext is an
                // Activity.
                if(mContext instanceof Activity) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(
                                    mContext,
                                    String.format(mContext.getString(R.string.nid_simple_id_security_exception),
                                            NidAccountManager.getAuthenticatorAppName(mContext)),
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }
    }

    /**
     * Sends a password login once the network is up. Group ids are refused when group ids are
     * disabled or end is true, otherwise they get a normal login. Other ids are sent only when
     * allowManualSignIn or end is true, and otherwise nothing happens. Those ids get a simple-ID
     * login when another simple-login account may still be added for them, and a normal login
     * otherwise.
     */
    public void tryDoNormalLogin(final String inputId, final String inputPw, final String key,
                                 final String deviceName, final boolean urlEncoding, final boolean allowManualSignIn, final boolean end,
                                 final NaverLoginConnectionDefaultCallBack callBack) {
        if (NetworkState.checkConnectivity(mContext, true, new NetworkState.RetryListener() {
            @Override
            public void onResult(boolean connected) {
                if (connected)
                    tryDoNormalLogin(inputId, inputPw, key, deviceName, urlEncoding, allowManualSignIn, end, callBack);
            }
        })) {
            if (NaverAccount.isGroupId(inputId)) {
                if (end || !LoginDefine.useGroupId) {
                    // The disabled-feature message wins, and the simple-ID message is used only
                    // when group ids are enabled but end is true. For example, with useGroupId
                    // true and end false, the login is sent as normal instead.
                    int errorMsgId = !LoginDefine.useGroupId ? R.string.nloginglobal_signin_group_id_not_available_msg
                            : R.string.nid_group_id_not_available_simple_id;
                    showConfirmDlgNoTitleOneBtn(mContext, errorMsgId);
                    return;
                }
                NaverLoginConnection.requestNormalLogin(mContext, inputId, inputPw, key, deviceName, urlEncoding, false,
                        callBack);
            } else if (allowManualSignIn || end) {
                if (!NidAccountManager.isAbleAddingSimpleLoginAccount(mContext, inputId)) {
                    NaverLoginConnection.requestNormalLogin(mContext, inputId, inputPw, key, deviceName, urlEncoding, false,
                            callBack);
                } else {
                    NaverLoginConnection.requestSimpleIdLogin(mContext, inputId, inputPw, key, deviceName, end, urlEncoding, false, callBack, null);
                }
            }
        }
    }
}

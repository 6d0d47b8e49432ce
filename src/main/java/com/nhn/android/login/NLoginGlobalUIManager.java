/*
 * Static helpers that drive the login UI. They launch the sign-in, social-login, one-time-number,
 * simple-ID and in-app-browser screens, and they report whether a login screen is on top of a task
 * or called the current one. Most launchers cast the Context to Activity, so callers must pass an
 * Activity. Several use a class held in LoginDefine when it is non-null and otherwise fall back to
 * a built-in screen, and a LoginDefine flag decides whether a custom transition follows the
 * launch. isLoginActivity feeds the task check, and every webview overload ends in the
 * seven-argument variant.
 */
package com.nhn.android.login;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.naver.login.core.account.NidAccountManager;
import com.naver.login.core.nclicks.NidNClicks;
import com.naver.login.core.util.DeviceUtil;
import com.naver.login.idp.IDPType;
import com.naver.login.idp.facebook.LoginWithFacebookActivity;
import com.naver.login.idp.line.LoginWithLineActivity;
import com.nhn.android.login.callback.LogoutEventCallBack;
import com.nhn.android.login.data.LoginDefaultPreferenceManager;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.data.NLoginGlobalString;
import com.nhn.android.login.ui.NLoginGlobalNormalSignInActivity;
import com.nhn.android.login.ui.NLoginGlobalOneTimeLoginNumViewActivity;
import com.nhn.android.login.ui.NLoginGlobalSimpleIdAddActivity;
import com.nhn.android.login.ui.NLoginLogoutPopup;
import com.nhn.android.login.ui.webview.NLoginInAppBrowserActivity;

import java.util.List;

public class NLoginGlobalUIManager {
    /**
     * Logs a click event and resets the stored failure counter for the chosen provider to 0, then
     * starts that provider's login activity so its result comes back through onActivityResult with
     * requestCode.
     */
    public static void startGetTokenActivityForResult(Activity activity, IDPType idpType, int requestCode) {
        Intent intent = null;
        switch (idpType) {
            case Facebook:
                NidNClicks.getInstance().send("len.fblogin");

                NLoginGlobalStatus.getNidIDPPreferenceManager();
                LoginDefaultPreferenceManager.PREF_KEY.SNSLOGIN_FACEBOOK_FAILED_CNT.setInteger(0);
                intent = new Intent(activity, LoginWithFacebookActivity.class);
                break;
            case Line:
                NidNClicks.getInstance().send("len.linelogin");

                NLoginGlobalStatus.getNidIDPPreferenceManager();
                LoginDefaultPreferenceManager.PREF_KEY.SNSLOGIN_LINE_FAILED_CNT.setInteger(0);
                intent = new Intent(activity, LoginWithLineActivity.class);
                break;
            default:
                break;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Matches by substring, so a fully qualified name such as
     * com.nhn.android.login.ui.NLoginGlobalSimpleSignInActivity passes; null or empty input
     * returns false.
     */
    public static boolean isLoginActivity(String className) {
        if (TextUtils.isEmpty(className))
            return false;

        if (className.contains("NLoginGlobalSimpleSignInActivity") || className.contains("NLoginGlobalNormalSignInActivity") || className.contains("NLoginGlobalSignInInfoActivity") || className.contains("NLoginInAppBrowserActivity")) {
            return true;
        } else if(LoginDefine.n != null && LoginDefine.n.getName().contains(className)){
            return true;
        } else if(LoginDefine.o != null && LoginDefine.o.getName().contains(className)){
            return true;
        } else if(className.contains("NLoginGlobalNormalSignInAndRegisterOTPActivity")){
            return true;
        }
        return false;
    }

    public static void hideKeyboard(Context context, View view){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isAlreadyRunLoginActivity(Context context) {
        try {
            ActivityManager actMan = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

            // Below API 23 only the single topmost task is read, and it may belong to another app;
            // from API 23 getAppTasks lists only this app's tasks, and each task's top activity is
            // checked.
            if (Build.VERSION.SDK_INT < 23) { // 21: Build.VERSION_CODES.LOLLIPOP, 23: Build.VERSION_CODES.M
                List<ActivityManager.RunningTaskInfo> list = actMan.getRunningTasks(1);
                for (int i = 0; i < list.size(); i++) {
                    String topActivity = list.get(i).topActivity.getClassName();
                    if (isLoginActivity(topActivity)) {
                        return true;
                    }
                }
            } else {
                for (ActivityManager.AppTask task : actMan.getAppTasks()) {
                    ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                    // Task info or its top activity can be null, so such tasks are skipped rather
                    // than treated as a match.
                    if (info != null && info.topActivity != null) {
                        String topActivity = info.topActivity.getClassName();
                        if (isLoginActivity(topActivity)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // Reached when no top activity matched or when any lookup threw, since the catch above
        // swallows the error.
        return false;
    }

    public static boolean isCalledFromSelectingIdActivities(Context context){
        // getCallingActivity returns null unless this activity was started for a result, so the
        // context must be an Activity launched with startActivityForResult; each name is matched
        // as a suffix after a package dot.
        final String callingActivityName = ((Activity)context).getCallingActivity().getClassName();
        return callingActivityName.endsWith(".OAuthLoginAddSimpleIdActivity") || callingActivityName.endsWith(".OAuthLoginSelectSimpleIdActivity") || callingActivityName.endsWith(".RegisterOTPAddSimpleIdActivity") || callingActivityName.endsWith(".RegisterOTPSelectSimpleIdActivity") || callingActivityName.endsWith(".NLoginGlobalDefaultSelectSimpleIdActivity") || callingActivityName.endsWith(".NLoginGlobalDefaultAddIdActivity") || callingActivityName.endsWith(".NLoginGlobalNormalSignInActivity");
    }

    public static boolean isShowSimpleLogin(Context context) {
        return NidAccountManager.isSimpleLoginVerified(context);
    }

    public static void showKeyboard(Context context, View view){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT requests the keyboard without forcing it, and the view normally needs
        // focus for it to appear.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Returns true only when the popup was shown or scheduled. It returns false if the activity is
     * finishing, simple login is not verified, the login type is not a simple one, or creating the
     * popup threw. type must be non-null.
     */
    public static boolean startLogoutDialog(final Context context, final String accountId, final String loginId, LoginType type, final LogoutEventCallBack callback) {
        try {
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return false;
                }
            }
        } catch (Exception e) {
        }
        final boolean isShowSimpleLogin = isShowSimpleLogin(context);
        if(isShowSimpleLogin && type.isSimpleLogin() == true){
            try {
                // From an Activity the popup is posted to the UI thread, so true can be returned
                // before it appears, and errors thrown inside run are not caught by this try.
                if(context instanceof Activity){
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new NLoginLogoutPopup(context, accountId, loginId, callback).showLogoutPopup(loginId);
                        }
                    });
                } else{
                    new NLoginLogoutPopup(context, accountId, loginId, callback).showLogoutPopup(loginId);
                }
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * 일반로그인창을 띄워준다.
     *
     * @param context
     * @param isIdFieldEnable    id 직접입력 창 사용할 지 여부
     * @param id                id 직접입력창에 이미 입력된 아이디
     * @param errorMsgTitle        에러 타이틀
     * @param errorMsgText        에러메시지
     * @param isTokenUpdate        토큰업데이트 여부
     * @param isAuthOnly        인증만 하는지 여부
     */
    public static void startNormalSignInActivity(Context context, boolean isIdFieldEnable, String id, String errorMsgTitle, String errorMsgText, boolean isTokenUpdate, boolean isAuthOnly) {

        // A non-null LoginDefine.n replaces the built-in sign-in screen, and isLoginActivity also
        // checks that class; the result returns to the caller with request code 400.
        Class<?> activityClass = LoginDefine.n != null ? LoginDefine.n : NLoginGlobalNormalSignInActivity.class;
        Intent intent = new Intent(context, activityClass);

        intent.putExtra("is_id_field_enable", isIdFieldEnable);
        intent.putExtra("id", id);
        intent.putExtra("error_msg_title", errorMsgTitle);
        intent.putExtra("error_msg_text", errorMsgText);
        intent.putExtra("is_token_update", isTokenUpdate);
        intent.putExtra("is_auth_only", isAuthOnly);

        ((Activity)context).startActivityForResult(intent, 400);

        // The custom transition runs only when LoginDefine.h is set, with LoginDefine.i and
        // LoginDefine.j passed as the enter and exit animations.
        if(LoginDefine.h){
            ((Activity)context).overridePendingTransition(LoginDefine.i, LoginDefine.j);
        }
    }

    public static void startOtnViewActivity(final Context context){
        // A null context returns at once because every branch below needs it to start an activity
        // or build a dialog.
        if(context == null){
            return;
        }

        // With a session the one-time number screen opens directly. Without one, a dialog says a
        // session is needed, and its confirm button starts the full login flow with request code
        // 200.
        if(NLoginManager.isLoggedIn()){
            Class<?> activityClass = LoginDefine.r != null ? LoginDefine.r : NLoginGlobalOneTimeLoginNumViewActivity.class;
            Intent intent = new Intent(context, activityClass);
            ((Activity)context).startActivity(intent);

            if(LoginDefine.h){
                ((Activity)context).overridePendingTransition(LoginDefine.i, LoginDefine.j);
            }
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setPositiveButton(NLoginGlobalString.CONFIRM.getLocalizedString(context), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    NLoginManager.startLoginActivityFullSpec(((Activity)context), 200, -1, false, true, true, false);
                }
            });
            builder.setMessage(NLoginGlobalString.OTN_NEED_SESSION.getLocalizedString(context));
            builder.show();
        }
    }

    public static void startSimpleIdAddActivity(Context context){
        // A non-null LoginDefine.p replaces the built-in simple-ID add screen; it is started
        // without waiting for a result.
        Class<?> activityClass = LoginDefine.p != null ? LoginDefine.p : NLoginGlobalSimpleIdAddActivity.class;
        Intent intent = new Intent(context, activityClass);
        ((Activity)context).startActivity(intent);

        if(LoginDefine.h){
            ((Activity)context).overridePendingTransition(LoginDefine.i, LoginDefine.j);
        }
    }

    /**
     * The convenience overloads fill the missing arguments with false or null, and each one ends
     * in the seven-argument version.
     */
    public static void startWebviewActivity(Context context, String linkUrl, boolean isAuth) {
        startWebviewActivity(context, linkUrl, isAuth, false, null, null);
    }

    public static void startWebviewActivity(Context context, String linkUrl, boolean isAuth, String userAgent) {
        startWebviewActivity(context, linkUrl, isAuth, false, null, null, userAgent);
    }

    public static void startWebviewActivity(Context context, String linkUrl, boolean isAuth, boolean isForLogin, String loginId, LoginType loginType) {
        startWebviewActivity(context, linkUrl, isAuth, isForLogin, loginId, loginType, null);
    }

    public static void startWebviewActivity(Context context, String linkUrl, boolean isAuth, boolean isForLogin, String loginId, LoginType loginType, String userAgent) {
        Intent intent = new Intent(context, NLoginInAppBrowserActivity.class);

        if(isAuth){
            boolean first = !linkUrl.contains("?");
            linkUrl += first ? "?" : "&";
            if(linkUrl.contains("&ckey=") == false && linkUrl.contains("?ckey=") == false) {
                linkUrl += "ckey=" + LoginDefine.c;
                linkUrl += "&";
            }
            if(linkUrl.contains("&rurl=") == false && linkUrl.contains("?rurl=") == false) {
                // rurl and url receive the same fixed percent-encoded finish address.
                linkUrl += "rurl=http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish";
                linkUrl += "&";
            }
            if(linkUrl.contains("&url=") == false && linkUrl.contains("?url=") == false) {
                linkUrl += "url=http%3A%2F%2Fnid.naver.com%2Fcom.nhn.login_global%2Finweb%2Ffinish";
                linkUrl += "&";
            }
            // locale goes last with no trailing ampersand, since each earlier appended parameter
            // already ends with one.
            linkUrl += "locale=" + DeviceUtil.getLocale(context);
        }
        intent.putExtra("LINK_URL_STRING", linkUrl);

        // A null or empty user agent adds no extra at all.
        if(!TextUtils.isEmpty(userAgent)){
            intent.putExtra("USER_AGENT", userAgent);
        }

        // Login extras are attached only in login mode, and loginType must then be non-null
        // because its value is read.
        if(isForLogin){
            intent.putExtra("IS_FOR_LOGIN", isForLogin);
            intent.putExtra("LOGIN_ID", loginId);
            intent.putExtra("LOGIN_TYPE", loginType.getValue());
        }

        ((Activity)context).startActivityForResult(intent, 2);

        // This transition is gated by LoginDefine.m, not by the LoginDefine.h flag that the other
        // launchers check; the result returns with request code 2.
        if(LoginDefine.m) {
            ((Activity) context).overridePendingTransition(LoginDefine.i, LoginDefine.j);
        }
    }
}

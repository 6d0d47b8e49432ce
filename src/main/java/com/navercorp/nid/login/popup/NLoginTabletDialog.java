package com.navercorp.nid.login.popup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Keep;

import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.R;

/**
 * TABLET 에서 사용하는 확인창 및 프로그레스 다이얼로그 관리
 */
@Keep
public class NLoginTabletDialog {
    /**
     * At most one progress dialog and one confirm dialog are held in the static fields; showing a
     * new one dismisses the previous. Failures are logged under this tag, not rethrown.
     */
    private static final String TAG = NLoginTabletDialog.class.getSimpleName();
    /** 프로그래스 다이얼로그 */
    private static ProgressDialog mNLoginGlobalDefaultProgressDialog = null;
    /** 얼럿 다이얼로그 */
    private static AlertDialog mNLoginGlobalDefaultConfirmDialog = null;

    /**
     * Lock for the shared progress dialog field.
     */
    public static Object mProgressDialogSync = new Object();
    /**
     * Lock for the shared confirm dialog field.
     */
    public static Object mAlertDialogSync = new Object();

    static String getTag() {
        return TAG;
    }

    /**
     * ProgressDismissListener calls this with null so the field drops a dismissed dialog.
     */
    static void setNLoginGlobalDefaultProgressDialog(ProgressDialog dialog) {
        mNLoginGlobalDefaultProgressDialog = dialog;
    }

    /**
     * 확인창을 띄운다. 버튼에 대한 텍스트와 핸들러를 지정해서 보여줄 수 있다.<br/>
     *
     * @param context              컨텍스트
     * @param strTitle             확인창에 보여줄 타이틀 문자열
     * @param strBody              확인창에 보여줄 내용 문자열
     * @param nPositiveButtonText  positive버튼에 사용할 문자열 리소스
     * @param positiveBtnListener  positive 버튼의 클릭 핸들러
     * @param nNegativeButtonText  negative버튼에 사용할 문자열 리소스
     * @param negativerBtnListener negative 버튼의 클릭 핸들러
     * @param nNeutralButtonText   neutral버튼에 사용할 문자열 리소스
     * @param neutralBtnListener   neutral 버튼의 클릭 핸들러
     */
    public static synchronized void showConfirmDlg(Context context, String strTitle, String strBody, int nPositiveButtonText, DialogInterface.OnClickListener positiveBtnListener, int nNegativeButtonText, DialogInterface.OnClickListener negativerBtnListener,
                                                   int nNeutralButtonText, DialogInterface.OnClickListener neutralBtnListener) {
        // Holds the class lock (synchronized method) and then mAlertDialogSync. hideProgressDlg
        // also takes the class lock first; keep that order when adding locks.
        synchronized (mAlertDialogSync) {
            try {
                // Dismiss the previous confirm dialog so only one stays on screen.
                if (mNLoginGlobalDefaultConfirmDialog != null)
                    mNLoginGlobalDefaultConfirmDialog.dismiss();

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);

                // A null or empty title leaves the dialog without a title.
                if (strTitle != null && strTitle.length() > 0) {
                    builder.setTitle(strTitle);
                }

                builder.setMessage(strBody);

                // The positive button is always added; with a null listener a tap only closes the
                // dialog.
                builder.setPositiveButton(nPositiveButtonText,
                    positiveBtnListener);

                // -1 means no negative button; any other value must be a string resource id.
                if (-1 != nNegativeButtonText) {
                    builder.setNegativeButton(nNegativeButtonText,
                        negativerBtnListener);
                }

                // The same -1 rule applies to the neutral button.
                if (-1 != nNeutralButtonText) {
                    builder.setNeutralButton(nNeutralButtonText,
                        neutralBtnListener);
                }

                mNLoginGlobalDefaultConfirmDialog = builder.create();
                mNLoginGlobalDefaultConfirmDialog.show();
            } catch (Exception e) {
                // Any failure, for example show() on a window that is gone, is logged and
                // swallowed. The previous dialog may already be dismissed by then.
                NidLog.w(TAG, e);
            }
        }
    }

    /**
     * 확인창을 띄운다. 버튼에 대한 텍스트와 핸들러를 지정해서 보여줄 수 있다.<br>
     *
     * @param context              컨텍스트
     * @param strTitle             확인창에 보여줄 타이틀 문자열
     * @param strBody              확인창에 보여줄 내용 문자열
     * @param nPositiveButtonText  positive버튼에 사용할 문자열 리소스
     * @param positiveBtnListener  positive 버튼의 클릭 핸들러
     * @param nNegativeButtonText  negative버튼에 사용할 문자열 리소스
     * @param negativerBtnListener negative 버튼의 클릭 핸들러
     */
    public static void showConfirmDlg(Context context, String strTitle, String strBody, int nPositiveButtonText,
                                      DialogInterface.OnClickListener positiveBtnListener, int nNegativeButtonText,
                                      DialogInterface.OnClickListener negativerBtnListener) {
        // -1 and null drop the neutral button.
        showConfirmDlg(context, strTitle, strBody, nPositiveButtonText, positiveBtnListener, nNegativeButtonText, negativerBtnListener, -1, null);
    }

    /**
     * body, 1button 확인창을 띄운다. 버튼에 대한 텍스트와 핸들러를 지정해서 보여줄 수 있다.<br>
     *
     * @param context             컨텍스트
     * @param strBody             확인창에 보여줄 내용 문자열
     * @param nPositiveButtonText positive버튼에 사용할 문자열 리소스
     * @param positiveBtnListener positive 버튼의 클릭 핸들러
     */
    protected void showConfirmDlgNoTitleOneBtn(Context context, String strBody, int nPositiveButtonText, DialogInterface.OnClickListener positiveBtnListener) {
        // A null title and -1 negative give a body with a single button.
        showConfirmDlg(context, null, strBody, nPositiveButtonText, positiveBtnListener, -1, null);
    }

    /**
     * body, 1button 확인창을 띄운다. 버튼에 대한 텍스트와 핸들러를 지정해서 보여줄 수 있다.<br>
     *
     * @param context              컨텍스트
     * @param nBodyResource        확인창에 보여줄 내용 문자열 리소스
     * @param nPositiveButtonText  positive버튼에 사용할 문자열 리소스
     * @param positiveButtonClickeListener  positive 버튼의 클릭 핸들러
     */
    protected void showConfirmDlgNoTitleOneBtn(Context context, int nBodyResource, int nPositiveButtonText, DialogInterface.OnClickListener positiveButtonClickeListener) {
        // getString runs before the locked block, so an unknown resource id throws to the caller
        // instead of being logged.
        showConfirmDlg(context, null, context.getString(nBodyResource), nPositiveButtonText, positiveButtonClickeListener, -1, null);
    }

    /**
     * title, body, 1button 확인창을 띄운다.<br>
     * 버튼은 ok 로 고정<br>
     *
     * @param context             컨텍스트
     * @param nTitleResource      타이틀 문자열 리소스
     * @param nBodyResource       확인창에 보여줄 내용 문자열 리소스
     */
    protected void showConfirmDlgOneBtn(Context context, int nTitleResource, int nBodyResource) {
        showConfirmDlg(context, context.getString(nTitleResource), context.getString(nBodyResource), R.string.nloginglobal_common_ok, null, -1, null);
    }

    /**
     * body, 2button 확인창을 띄운다. 버튼에 대한 핸들러를 지정해서 보여줄 수 있다.<br>
     * 버튼은 ok, cancel 로 고정<br>
     *
     * @param context             컨텍스트
     * @param nBodyResource       확인창에 보여줄 내용 문자열 리소스
     * @param positiveBtnListener positive 버튼의 클릭 핸들러
     * @param negativerBtnListener negative 버튼의 클릭 핸들러
     */
    public static void showConfirmDlgNoTitle2Btn(Context context, int nBodyResource, DialogInterface.OnClickListener positiveBtnListener, DialogInterface.OnClickListener negativerBtnListener) {
        showConfirmDlg(context, null, context.getString(nBodyResource), R.string.nloginglobal_common_ok, positiveBtnListener, R.string.nloginglobal_common_cancel, negativerBtnListener);
    }

    /**
     * body, 2button 확인창을 띄운다. 버튼에 대한 핸들러를 지정해서 보여줄 수 있다.<br>
     * 버튼은 ok, cancel 로 고정<br>
     *
     * @param context             컨텍스트
     * @param strBody             확인창에 보여줄 내용 문자열
     * @param positiveBtnListener positive 버튼의 클릭 핸들러
     * @param negativerBtnListener negative 버튼의 클릭 핸들러
     */
    public static void showConfirmDlgNoTitle2Btn(Context context, String strBody, DialogInterface.OnClickListener positiveBtnListener, DialogInterface.OnClickListener negativerBtnListener) {
        showConfirmDlg(context, null, strBody, R.string.nloginglobal_common_ok, positiveBtnListener, R.string.nloginglobal_common_cancel, negativerBtnListener);
    }

    /**
     * body, 2button 확인창을 띄운다. 버튼에 대한 핸들러를 지정해서 보여줄 수 있다.<br>
     * negative 버튼은 cancel 로 고정<br>
     *
     * @param context             컨텍스트
     * @param nBodyResource       확인창에 보여줄 내용 문자열 리소스
     * @param nPositiveButtonText  positive버튼에 사용할 문자열 리소스
     * @param positiveButtonClickeListener  positive 버튼의 클릭 핸들러
     */
    public static void showConfirmDlgNoTitle2Btn(Context context, int nBodyResource, int nPositiveButtonText, DialogInterface.OnClickListener positiveButtonClickeListener) {
        showConfirmDlg(context, null, context.getString(nBodyResource), nPositiveButtonText, positiveButtonClickeListener, R.string.nloginglobal_common_cancel, null);
    }

    /**
     * body, 2button 확인창을 띄운다. 버튼에 대한 핸들러를 지정해서 보여줄 수 있다.<br>
     * negative 버튼은 cancel 로 고정<br>
     *
     * @param context             컨텍스트
     * @param nBodyResource       확인창에 보여줄 내용 문자열 리소스
     * @param nPositiveButtonText  positive버튼에 사용할 문자열 리소스
     * @param positiveButtonClickeListener  positive 버튼의 클릭 핸들러
     * @param negativeButtonClickeListener  negative 버튼의 클릭 핸들러
     */
    public static void showConfirmDlgNoTitle2Btn(Context context, int nBodyResource, int nPositiveButtonText, DialogInterface.OnClickListener positiveButtonClickeListener, DialogInterface.OnClickListener negativeButtonClickeListener) {
        showConfirmDlg(context, null, context.getString(nBodyResource), nPositiveButtonText, positiveButtonClickeListener, R.string.nloginglobal_common_cancel, negativeButtonClickeListener);
    }

    /**
     * body, 1button 확인창을 띄운다.<br>
     * 버튼은 ok 로 고정<br>
     *
     * @param context             컨텍스트
     * @param nBodyResource       확인창에 보여줄 내용 문자열 리소스
     */
    public static void showConfirmDlgNoTitleOneBtn(Context context, int nBodyResource) {
        showConfirmDlg(context, null, context.getString(nBodyResource), R.string.nloginglobal_common_ok, null, -1, null);
    }

    /**
     * body, 1button 확인창을 띄운다.<br>
     * 버튼은 ok 로 고정<br>
     *
     * @param context             컨텍스트
     * @param strBody             확인창에 보여줄 내용 문자열
     */
    public static void showConfirmDlgNoTitleOneBtn(Context context, String strBody) {
        showConfirmDlg(context, null, strBody, R.string.nloginglobal_common_ok, null, -1, null);
    }

    /**
     * body, 1button 확인창을 띄운다. 버튼에 대한 핸들러를 지정해서 보여줄 수 있다.<br>
     * 버튼은 ok 로 고정<br>
     *
     * @param context             컨텍스트
     * @param strBody             확인창에 보여줄 내용 문자열
     * @param positiveButtonClickeListener  positive 버튼의 클릭 핸들러
     */
    public static void showConfirmDlgNoTitleOneBtn(Context context, String strBody, DialogInterface.OnClickListener positiveButtonClickeListener) {
        showConfirmDlg(context, null, strBody, R.string.nloginglobal_common_ok, positiveButtonClickeListener, -1, null);
    }

    /**
     * title, 1button 확인창을 띄운다.<br>
     * 버튼은 ok 로 고정<br>
     *
     * @param context             컨텍스트
     * @param nTitleResource              타이틀 문자열 리소스
     * @param strBody             확인창에 보여줄 내용 문자열
     */
    protected void showConfirmDlgTitleOneBtn(Context context, int nTitleResource, String strBody) {
        showConfirmDlg(context, context.getString(nTitleResource), strBody, R.string.nloginglobal_common_ok, null, -1, null);
    }

    /**
     * title, 1button 확인창을 띄운다.<br>
     * 버튼은 ok 로 고정<br>
     *
     * @param context             컨텍스트
     * @param strTitle            타이틀 문자열
     * @param strBody             확인창에 보여줄 내용 문자열
     */
    protected void showConfirmDlgTitleOneBtn(Context context, String strTitle, String strBody) {
        showConfirmDlg(context, strTitle, strBody, R.string.nloginglobal_common_ok, null, -1, null);
    }

    /**
     * title, 2button 확인창을 띄운다. 버튼에 대한 핸들러를 지정해서 보여줄 수 있다.<br>
     * 버튼은 ok, cancel 로 고정<br>
     *
     * @param context             컨텍스트
     * @param nTitleResource      타이틀 문자열 리소스 (-1 이면 타이틀 없음)
     * @param strBody             확인창에 보여줄 내용 문자열
     * @param positiveButtonClickeListener  positive 버튼의 클릭 핸들러
     * @param negativeButtonClickeListener  negative 버튼의 클릭 핸들러
     */
    public static void showConfirmDlg(Context context, int nTitleResource, String strBody, DialogInterface.OnClickListener positiveButtonClickeListener, DialogInterface.OnClickListener negativeButtonClickeListener) {
        // -1 means no title; any other value must be a valid string id.
        showConfirmDlg(context, -1 != nTitleResource ? context.getString(nTitleResource) : null, strBody, R.string.nloginglobal_common_ok, positiveButtonClickeListener, R.string.nloginglobal_common_cancel, negativeButtonClickeListener);
    }

    /**
     * 프로그레스 다이얼로그를 보여준다.<br>
     *
     * @param context        컨텍스트
     * @param strMessage     프로그레스창에 사용할 문자열
     * @param cancelListener 프로그레스창의 뒤로가기버튼을 누를때 수행할 행동을 지정하는 핸들러
     */
    public static boolean showProgressDlg(Context context, String strMessage, DialogInterface.OnCancelListener cancelListener) {
        // Cancelable by default; the four-argument form can make the dialog non-cancelable.
        return showProgressDlg(context, strMessage, cancelListener, false);
    }

    /**
     * 프로그레스 다이얼로그를 보여준다.<br>
     *
     * @param context         컨텍스트
     * @param nMessageResource 프로그레스창에 사용할 리소스
     * @param cancelListener  프로그레스창의 뒤로가기버튼을 누를때 수행할 행동을 지정하는 핸들러
     */
    public static boolean showProgressDlg(Context context, int nMessageResource, DialogInterface.OnCancelListener cancelListener) {
        return showProgressDlg(context, context.getString(nMessageResource), cancelListener);
    }

    /**
     * 프로그레스 다이얼로그를 보여준다.<br>
     *
     * @param context            컨텍스트
     * @param nMessageResource   프로그레스창에 사용할 리소스
     * @param cancelListener     프로그레스창의 뒤로가기버튼을 누를때 수행할 행동을 지정하는 핸들러
     * @param bIsCancelLoginFlow true 이면 취소할 수 없는 다이얼로그로 보여준다
     */
    public static boolean showProgressDlg(Context context, int nMessageResource, DialogInterface.OnCancelListener cancelListener, boolean bIsCancelLoginFlow) {
        return showProgressDlg(context, context.getString(nMessageResource), cancelListener, bIsCancelLoginFlow);
    }

    /**
     * 프로그래스바 다이얼로그를 보여준다.<br/>
     *
     * @param context            컨텍스트
     * @param strMessage         프로그래스 바 다이얼로그에 보여줄 문자열
     * @param cancelListener     프로그래스 바 다이얼로그 취소 핸들러
     * @param bIsCancelLoginFlow true 이면 취소할 수 없는 다이얼로그로 보여준다
     * @return 프로그래스 바 다이얼로그 성공 여부
     */
    public static boolean showProgressDlg(Context context, String strMessage, DialogInterface.OnCancelListener cancelListener, boolean bIsCancelLoginFlow) {
        // Only mProgressDialogSync is taken here, not the class lock that hideProgressDlg takes
        // first.
        synchronized (mProgressDialogSync) {
            try {
                // hide() and then dismiss() the previous dialog so at most one progress dialog
                // stays alive.
                if (mNLoginGlobalDefaultProgressDialog != null) {
                    mNLoginGlobalDefaultProgressDialog.hide();
                    mNLoginGlobalDefaultProgressDialog.dismiss();
                }
                // A non-empty message uses the Nid progress theme; a null or empty one uses the
                // common dialog theme.
                if (strMessage != null && !strMessage.isEmpty()) {
                    mNLoginGlobalDefaultProgressDialog = new ProgressDialog(context, R.style.Nid_Theme_Progress_Dialog);
                } else {
                    mNLoginGlobalDefaultProgressDialog = new ProgressDialog(context, R.style.nloginresource_common_style_dialogtheme);
                }
                // An indeterminate spinner: no progress value is ever set.
                mNLoginGlobalDefaultProgressDialog.setIndeterminate(true);
                mNLoginGlobalDefaultProgressDialog.setMessage(strMessage);
                mNLoginGlobalDefaultProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // When the flag is false, setCancelable is never called, so the dialog keeps the
                // default and the back key cancels it.
                if (bIsCancelLoginFlow) {
                    // Cancel 버튼을 지원하지 않음
                    mNLoginGlobalDefaultProgressDialog.setCancelable(false);
                }
                // Without a listener, a cancel starts ProgressCancelListener's background task.
                if (cancelListener != null) {
                    mNLoginGlobalDefaultProgressDialog.setOnCancelListener(cancelListener);
                } else {
                    mNLoginGlobalDefaultProgressDialog.setOnCancelListener(new ProgressCancelListener());
                }
                // A touch outside never cancels, even when the back key does.
                mNLoginGlobalDefaultProgressDialog.setCanceledOnTouchOutside(false);
                // Clears the shared field whenever this dialog is dismissed, by any path.
                mNLoginGlobalDefaultProgressDialog.setOnDismissListener(new ProgressDismissListener());
                mNLoginGlobalDefaultProgressDialog.show();
            } catch (Exception e) {
                NidLog.w(TAG, e);
                // The field may now hold a dialog that was never shown.
                return false;
            }
        }
        // true only means show() returned without an exception.
        return true;
    }

    /**
     * 프로그레스 다이얼로그를 감춘다.<br/>
     *
     * @return 프로그레스 다이얼로그 감추기 성공 여부
     */
    public static boolean hideProgressDlg() {
        // Class lock first, then mProgressDialogSync, the same order showConfirmDlg uses with its
        // own lock.
        synchronized (NLoginTabletDialog.class) {
            synchronized (mProgressDialogSync) {
                // Returns false when no dialog is held, including after ProgressDismissListener
                // has cleared the field.
                if (mNLoginGlobalDefaultProgressDialog == null) {
                    return false;
                }

                try {
                    ((Dialog) mNLoginGlobalDefaultProgressDialog).hide();
                    ((Dialog) mNLoginGlobalDefaultProgressDialog).dismiss();
                    // Cleared here too, so a second call returns false.
                    mNLoginGlobalDefaultProgressDialog = null;
                    return true;
                } catch (Exception e) {
                    NidLog.w(TAG, e);
                    return false;
                }
            }
        }
    }

    /**
     * 확인창을 감춘다.
     */
    protected void hideConfirmDlg() {
        // Dismisses without clearing the field. The next showConfirmDlg dismisses it again, which
        // is a no-op on an already dismissed dialog.
        synchronized (mAlertDialogSync) {
            try {
                if (mNLoginGlobalDefaultConfirmDialog != null) {
                    mNLoginGlobalDefaultConfirmDialog.dismiss();
                }
            } catch (Exception e) {
                NidLog.w(TAG, e);
            }
        }
    }
}

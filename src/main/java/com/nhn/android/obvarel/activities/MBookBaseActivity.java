/*
 * Supplies the behaviour shared by the app's activities. onCreate sets up network monitoring,
 * edge-to-edge insets and a repeated-action guard. Each onResume decides whether to show the lock
 * screen, ask for login, wait for the network or count a page view. Login results arrive through
 * onActivityResult and ssoLoginCallback and meet in onLoginVerified, which routes the user to an
 * agreement screen, a fatal dialog or initMbookUserSession; on focus gain it offers auto-saved or
 * queued SMS messages and payment text found on the clipboard. Remote failures go to
 * processRemoteDataHandlingException, which maps the root cause to a retry, logout, restart or
 * error dialog, and subclasses react through the empty handleOnCreate, handleOnResume and
 * handleNetworkRetryAlertCancel hooks. Process-wide state sits in MbookApplication flags, the
 * static networkUtil and networkAlertShowing, while mHandler is recreated by each method that
 * posts a dialog to the main looper.
 */
package com.nhn.android.obvarel.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.work.WorkManager;

import com.navercorp.nid.login.NidLoginManager;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.callback.LogoutEventCallback;
import com.navercorp.nid.login.callback.SSOLoginCallback;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.SmsSelectAdapter;
import com.nhn.android.obvarel.handler.AccountCardInfoManager;
import com.nhn.android.obvarel.handler.CategoryHandler;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.Financial3rdAgreementHandler;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.message.MessageFilter;
import com.nhn.android.obvarel.message.MessageNotifier;
import com.nhn.android.obvarel.message.SmsQueueStore;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.Msg;
import com.nhn.android.obvarel.model.jsonresult.NaverMemberApiJsonResult;
import com.nhn.android.obvarel.notice.NoticeManager;
import com.nhn.android.obvarel.util.ActivityUtils;
import com.nhn.android.obvarel.util.DateUtil;
import com.nhn.android.obvarel.util.NetworkUtils;

import app.databinding.CustomDialog01Binding;
import app.databinding.PopupReviewSmsListBinding;

import api.exception.AppException;
import exception.MaintenanceException;
import exception.NetworkException;
import exception.NetworkUnavailableException;
import exception.ForceRestartException;
import api.exception.ServerBusyException;
import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.io.EOFException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class MBookBaseActivity extends AppCompatActivity {

    // 호출자별 최종 실행 시간을 저장
    private Map<Integer, Long> lastActionTimes;

    /**
     * Spinner dialog created by showProgressDialog; backgroundCheckTask dismisses it and sets this
     * field back to null after each onPause, so every showProgressDialog call builds a fresh one.
     */
    private ProgressDialog progressDialog;
    /**
     * True while the auto-saved message count dialog is up; onWindowFocusChanged skips both
     * message checks while it is set, and only that dialog's confirm button clears it.
     */
    protected boolean dialogShowing = false;
    /**
     * Keeps the clipboard prompt from appearing twice: set once the prompt is shown, cleared by
     * either of its two buttons.
     */
    private boolean clipboardDialogShowing = false;
    private ClipboardManager clipboardManager;
    /**
     * Static, so each onCreate replaces the shared instance; onPause and onResume of any activity
     * then register or unregister through whichever instance was created last.
     */
    public static NetworkUtils networkUtil;
    /**
     * Popup for queued SMS messages, with its list and adapter; all three are assigned only in
     * showUnaddedMessageDialog, and the discard and register helpers that read smsAdapter are only
     * called from that popup's listeners.
     */
    private Dialog smsPopupDialog;
    private ListView smsListView;
    private SmsSelectAdapter smsAdapter;
    /**
     * Set by onResume when a return from background or screen-off was counted as a page view; this
     * class only sets it, and it is protected so subclasses can read it.
     */
    protected boolean pageViewPending = false;
    /**
     * Per-activity guard for the network-unavailable dialog: set before the dialog is posted and
     * cleared only by its confirm button, so a second call while it is pending posts nothing.
     */
    private volatile boolean networkDialogShowing = false;

    /**
     * Static, so it is shared by every activity built on this class rather than kept per screen.
     */
    private static volatile boolean networkAlertShowing = false;

    private static final String YMD_DATE_PATTERN = "yyyyMMdd";
    /**
     * Used both to blank the clipboard and to test for a blank saved id in onResume.
     */
    private static final String EMPTY_TEXT = "";

    /**
     * Used by onResume: waitForNetwork sleeps 125 ms per attempt, so 4 attempts wait at most 500
     * ms.
     */
    protected static final int NETWORK_RETRY_COUNT = 4;
    /**
     * Used by the three network causes in processRemoteDataHandlingException: 2 attempts of 125
     * ms, so at most 250 ms before a dialog is chosen.
     */
    protected static final int SHORT_RETRY_COUNT = 2;

    /**
     * Reassigned to a new main-looper Handler by every method that posts a dialog, so it always
     * refers to the most recent one; posting through it moves dialog creation onto the main
     * thread.
     */
    public Handler mHandler;

    /**
     * Set to this activity in onCreate; the login, lock and navigation helpers use it as their
     * Context, and ssoLoginCallback casts it back to Activity.
     */
    public Context context;

    /**
     * Removes every message id the popup's adapter holds from the queue store; runs when the
     * popup's cancel view is tapped.
     */
    private void discardAllMessages() {
        List<Integer> messageIdList = smsAdapter.getAllMsgIdList();
        SmsQueueStore messageStore = SmsQueueStore.getInstance(MBookBaseActivity.this);
        messageStore.removeMessages(messageIdList);
    }

    /**
     * Runs after registration and drops the ids the user left unchecked, so of the messages shown
     * only the selected ones stay in the store, with the status registerSelectedMessages gave
     * them.
     */
    private void discardUnselectedMessages() {
        List<Integer> messageIdList = smsAdapter.getUnSelectedMsgIdList();
        SmsQueueStore messageStore = SmsQueueStore.getInstance(MBookBaseActivity.this);
        messageStore.removeMessages(messageIdList);
    }

    /**
     * Hands the clipboard text to MbookApi for parsing; the item type of the returned row decides
     * whether the outgo or the income write screen opens.
     */
    private MbookItemRow addOutgoItemFromMessage(String messageBody) throws WrappedException {
        return MbookApi.addOutgoItemByParsingMsg(messageBody);
    }

    /**
     * 금융 3자 동의 status API 에서 3자 동의 상태인 'N' 을 받았을때의 처리를 수행한다.
     */
    private void goFinancialAgreementActivity() {
        Intent intent = new Intent(this, FinancialAgreementActivity.class);
        startActivity(intent);
    }

    /**
     * 가계부 사용자세션을 초기화 한다.
     */
    private void initMbookUserSession() {
        // Reached only after onLoginVerified has checked the id type and membership; it loads the
        // stored user preferences and stores the current id before any routing.
        try {
            MbookPreferences.getInstance(context).selectMbookUserPreference();
            MbookPreferences.getInstance(context).setNaverId(MbookApplication.getNaverId());

            // 계좌-카드 정보를 갱신한다.
            AccountCardInfoManager.clearInfo();
            CategoryHandler.clearInfo();

            // The SMS auto-save configuration page takes priority over the lock/home route
            // whenever the preference asks for it.
            if (MbookPreferences.getInstance(context).isShowMsgAutoSaveConfigPage()) {
                goConfigSmsAutoSaveActivity();
            } else {
                goLockOrHome();
            }

        } catch (WrappedException e) {
            // A failed preference load stops the routing; the exception handler then shows
            // whatever dialog matches the root cause.
            processRemoteDataHandlingException(e);
        }
    }

    /**
     * 자동 저장된 메시지가 있는 경우 자동 저장된 메시지의 갯수를 알려주는 dialog를 보여준다.
     * 자동 저장 설정이 적용되어 있지 않은 경우 등록대기 중인 메시지에 대한 dialog를 보여준다.
     */
    private void showAutoSavedMessageDialog() {
        // Nothing is shown when the stored count is zero or below.
        int autoSavedMsgCount = MbookPreferences.getInstance(this).getAutoSavedMsgCount();

        if (autoSavedMsgCount > 0) {
            boolean isAutoSaveMode = MbookPreferences.getInstance(this).isMsgAutoSaveMode();
            final MessageNotifier notifier = MessageNotifier.getInstance(getApplicationContext());

            // In auto-save mode the user only sees the count, which fills the %s slot (a count of
            // 3 gives 3); otherwise the queued messages are listed for manual selection.
            if (isAutoSaveMode) {
                String msgFormat = "문자 %s건이 자동 등록되었습니다.";
                String msg = String.format(msgFormat, autoSavedMsgCount);
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("결제문자 자동 등록")
                        .setMessage(msg)
                        .setCancelable(false)
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 자동 등록된 메시지 등록 알림을 취소한다.
                                notifier.cleanMsgNotification();

                                // Cleared before reload so the next focus gain can run the message
                                // checks again.
                                dialogShowing = false;
                                
                                reload();
                            }
                        })
                        .create();
                showDialogIfActive(dialog);
                // Set after the show call, so onWindowFocusChanged skips the checks while this
                // dialog is up.
                dialogShowing = true;

            } else {
                // The notification is cleared before listing, even when the queue turns out empty
                // and no popup appears.
                notifier.cleanMsgNotification();
                    
                showUnaddedMessageDialog();
            }
        }
    }

    private void checkClipboardForMessage() {
        // Kept in a field because clearClipboardText, called from the prompt's buttons, uses it.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        try {
            // Only plain-text clips are looked at; any exception while reading the clip, including
            // one from a null item text, lands in the catch below and is only logged.
            if (clipboardManager.hasPrimaryClip() &&
                    (clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
                ClipData cdata = clipboardManager.getPrimaryClip();
                cdata.getItemAt(0).coerceToText(this);
                final String messageBody = cdata.getItemAt(0).getText ().toString();

                // 메시지 판단
                if (StringUtils.isNotEmpty(messageBody) && !clipboardDialogShowing) {
                    // MessageFilter grades the text, and only a positive value leads to the
                    // prompt.
                    if (MessageFilter.isAcceptableMessage(messageBody).getValue() > 0) {
                        StringBuffer buff = new StringBuffer();
                        buff.append("새로운 내역을 추가하시겠습니까?\n\n").append(messageBody);

                        AlertDialog.Builder builder = new AlertDialog.Builder(MBookBaseActivity.this);
                        builder.setTitle("결제문자가 있습니다.");
                        builder.setMessage(buff.toString());
                        builder.setCancelable(false);
                        // Adding parses the text into a row, blanks the clipboard so the same text
                        // is not offered on the next focus gain, and opens the matching write
                        // screen in 'modify' mode.
                        builder.setPositiveButton("추가", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    MbookItemRow mbookItom = addOutgoItemFromMessage(messageBody);

                                    clearClipboardText();

                                    if (StringUtils.equals(mbookItom.getItemType(), "outgo")) {
                                        goWriteOutgoItemActivityFromMonthlySmryActivity(mbookItom, "modify");
                                    } else {
                                        goWriteIncomeItemActivityFromMonthlySmryActivity(mbookItom, "modify");
                                    }
                                } catch (Exception e) {
                                    // Parse or navigation failures are only logged; the flag below
                                    // is reset either way, so the prompt can appear again.
                                    com.naver.nelo.sdk.android.AppLogger.get().e(ExceptionUtils.getMessage(e), e);
                                }
                                
                                clipboardDialogShowing = false;
                            }
                        });
                        builder.setNegativeButton("추가안함", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 추가안함을 누를경우 클립보드에 있는 문자를 비워준다.
                                clearClipboardText();
                                clipboardDialogShowing = false;
                            }
                        });

                        showDialogIfActive(builder.create());
                        clipboardDialogShowing = true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("mbook", e.getMessage());
        }
    }

    /**
     * Only on API 35 and above: turns off decor fitting and pads the content view by the larger of
     * the keyboard and system bar bottom insets, so content stays above the keyboard.
     */
    private void setupWindowInsets() {
        if (android.os.Build.VERSION.SDK_INT >= 35) {
            // Opt in to edge-to-edge.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

            View contentView = findViewById(android.R.id.content);
            if (contentView != null) {
                ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> applyImeAndSystemBarPadding(v, insets));
            }
        }
    }

    /**
     * intro activity 이면 true 를 반환한다.
     *
     * @return intro activity 에서는 {@code true}
     */
    private boolean isIntroActivity() {
        return (this instanceof IntroActivity);
    }

    /**
     * WriteOutgoItemActivity 이면 true 를 반환한다.
     *
     * @return WriteOutgoItemActivity 이면 {@code true}
     */
    private boolean isWriteOutgoItemActivity() { return (this instanceof WriteOutgoItemActivity); }

    /**
     * Pads the view by the system bar insets on every side and returns the insets unconsumed, so
     * child views still receive them.
     */
    private static WindowInsetsCompat applySystemBarPadding(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        // Return CONSUSED if you don't want to allow further handling by child views
        return insets;
    }

    /**
     * Same as applySystemBarPadding except for the bottom padding. For example, a keyboard inset
     * of 800 px and a navigation bar of 48 px give 800, and a hidden keyboard (0) gives 48.
     */
    private static WindowInsetsCompat applyImeAndSystemBarPadding(View v, WindowInsetsCompat insets) {
        Insets keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        v.setPadding(systemBars.left, systemBars.top, systemBars.right,
                java.lang.Math.max(keyboardInsets.bottom, systemBars.bottom));
        // Return CONSUSED if you don't want to allow further handling by child views
        return insets;
    }

    /**
     * Sends each selected message to the server one at a time and counts successes. A thrown error
     * sets the message status to 0 and a success sets it to 1, while a plain false leaves the
     * status untouched. With three selected, where one throws and one returns false, the result is
     * 1.
     */
    private int registerSelectedMessages() {
        int successCount = 0;
        List<Msg> messageList = smsAdapter.getSelectedMsgMsgList();

        for (Msg message : messageList) {
            boolean isSucceed = false;
            try {
                isSucceed = MbookApi
                        .addMsgIntoServer(message.getMsgBody(), MBookBaseActivity.this);
            } catch (WrappedException e) {
                SmsQueueStore.getInstance(MBookBaseActivity.this)
                        .updateMessageStatus(message.getId(), 0);
                com.naver.nelo.sdk.android.AppLogger.get().w(ExceptionUtils.getMessage(e), e);
            }

            if (isSucceed) {
                successCount++;
                SmsQueueStore.getInstance(MBookBaseActivity.this)
                        .updateMessageStatus(message.getId(), 1);
            }
        }

        return successCount;
    }

    /**
     * 클립보드의 텍스트를 비운다.
     */
    @SuppressLint("NewApi")
    private void clearClipboardText() {
        // Overwrites the clip with an empty string instead of removing it; clipboardManager is set
        // in checkClipboardForMessage, the only path that leads here.
        clipboardManager.setText(EMPTY_TEXT);
    }

    /**
     * 서비스 점검 중임을 알리는 다이얼로그를 보여준다.
     */
    private void showNetworkCheckingDialog(String msg) {
        // The argument fills the %s at the end of the maintenance text; posting to the main looper
        // lets callers on any thread use it.
        mHandler = new Handler(Looper.getMainLooper());
        Runnable dialognetMaintenance = new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(MBookBaseActivity.this);
                String msgFormat = "안정적인 서비스 환경을 위해 점검 중입니다. 점검 중에는 조회만 가능합니다."
                        + " 이용에 불편을 드려 죄송합니다.\n\n점검시간 : %s";
                String message = String.format(msgFormat, msg);
                builder.setMessage(message);
                builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                showDialogIfActive(builder.create());
            }
        };
        mHandler.post(dialognetMaintenance);
    }

    /**
     * Builds a full-screen translucent popup from the binding and lists the queued, unadded
     * messages; nothing happens when the queue is empty.
     */
    private void showUnaddedMessageDialog() {

        List<Msg> messageList =
                SmsQueueStore.getInstance(MBookBaseActivity.this).getUnaddedMsgMessageList();

        if (messageList.size() > 0) {
            smsPopupDialog = new Dialog(MBookBaseActivity.this,
                    android.R.style.Theme_Translucent_NoTitleBar);
            PopupReviewSmsListBinding binding =
                    PopupReviewSmsListBinding.inflate(getLayoutInflater());
            smsPopupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            smsPopupDialog.setContentView(binding.getRoot());
            smsPopupDialog.setCancelable(false);

            TextView titleTextView = binding.reviewSmsPopupTitle;
            CompoundButton selectAllMsgCheckbox = binding.selectAllSms;
            Button registerButton = binding.registSms;
            View cancelView = binding.cancel;
            smsListView = binding.smsList;

            // 대기중 메시지 Listview Adapter 생성
            smsAdapter = new SmsSelectAdapter(context, registerButton, messageList);
            smsListView.setAdapter(smsAdapter);

            String titleTextFormat = "등록 대기 중인 문자(%s)가 있습니다.";
            // The title count comes from the adapter, which was built from the same list, so it
            // equals the number of queued messages.
            titleTextView.setText(String.format(titleTextFormat, smsAdapter.getCount()));

            // smsAdapter 에게 체크이벤트를 리스너로 넘김.
            selectAllMsgCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    smsAdapter.selectAllMsg(isChecked);
                }
            });

            // 등록하기 버튼 클릭 이벤트
            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With at least one message checked, the selected ones are registered and the
                    // unchecked ones dropped. The popup then closes and the success count is
                    // shown, and the summary screen is refreshed if it is on top or opened
                    // otherwise.
                    if (smsAdapter.getSelectedMsgCount() > 0) {
                        int successCount = registerSelectedMessages();
                        discardUnselectedMessages();
                        smsPopupDialog.dismiss();
                        Toast.makeText(context, String.format("%s건이 등록되었습니다.", successCount), Toast.LENGTH_LONG)
                                .show();

                        String currentActivityClass = ActivityUtils
                                .getTopActivityClassName(MBookBaseActivity.this.context);
                        if (currentActivityClass.endsWith("MonthlySmryActivity")) {
                            reload();
                        } else {
                            goMonthlySmryActivity();
                        }
                    } else {
                        // With nothing checked, the popup stays open and a plain alert asks for a
                        // selection.
                        AlertDialog.Builder builder = new AlertDialog.Builder(MBookBaseActivity.this);
                        builder.setMessage("선택된 항목이 없습니다.");
                        builder.setCancelable(false);
                        builder.setPositiveButton("확인", null);

                        showDialogIfActive(builder.create());
                    }
                }
            });

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel removes every listed message from the queue store, not just the
                    // unchecked ones.
                    discardAllMessages();
                    smsPopupDialog.dismiss();
                }
            });

            // Shown through showDialogIfActive, so nothing appears if the activity is already
            // finishing.
            showDialogIfActive(smsPopupDialog);
        }
    }

    /**
     * Affects only layouts that contain new_notice_icon; the icon follows the notice manager's
     * new-notice marker.
     */
    private void updateNewNoticeIcon() {
        ImageView newNoticeIcon = (ImageView) findViewById(R.id.new_notice_icon);
        if (newNoticeIcon != null) {
            if (NoticeManager.getInstance(context).isNewNoticeMarker()) {
                newNoticeIcon.setVisibility(View.VISIBLE);
            } else {
                newNoticeIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lets subclasses pad their own content view on API 35 and above; unlike setupWindowInsets, it
     * ignores the keyboard inset.
     */
    protected void applySystemBarInsets(View contentView) {
        if (android.os.Build.VERSION.SDK_INT >= 35) {
            if (contentView != null) {
                ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> applySystemBarPadding(v, insets));
            }
        }
    }

    /**
     * Sets the dialog width to 80% of the display width, so 1080 px gives 864. Callers apply it
     * after showDialogIfActive, and it returns early when the activity is finishing, because no
     * dialog was shown then.
     */
    protected void limitDialogWidth(AlertDialog dialog) {
        if (isFinishing()) {
            return;
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = (int) (screenWidth * 0.8f);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Routes a logged-in user. A non-'N' id type gets the group-account dialog, a missing id logs
     * out, a failed membership check shows a fatal dialog, non-members go by agreement status, and
     * members start a session.
     */
    protected void onLoginVerified() {
        if (StringUtils.equals(NidLoginManager.INSTANCE.getIdType(), "N")) {
            String naverId = MbookApplication.getNaverId();
            // A null id logs out with an alert; logoutCallback then calls doLogIn, which sends the
            // user back to the login screen.
            if (naverId == null) {
                doLogOut();
            } else {
                com.naver.nelo.sdk.android.AppLogger.get().setUserId(naverId);

                boolean isMbookUser = false;
                try {
                    // Any wrapped failure in the membership check is treated as a network problem
                    // and ends in the fatal dialog, whose button kills the process.
                    isMbookUser = MbookApi.isMbookUser();
                } catch (WrappedException e) {
                    showFatalErrorDialog("네트워크에 접속할 수 없습니다.\n네트워크 연결 상태를 확인 후\n다시 접속해 주세요.");
                    return;
                }

                // Branch order matters here. agreeYn 'Y' is tested before the parents-consent
                // flag, so a 'Y' result goes to the agreement screen even when that flag is set.
                // 'N' is reached only when the flag is false, and any other value is fatal.
                if (!isMbookUser) {
                    NaverMemberApiJsonResult resultJson =
                            Financial3rdAgreementHandler.getFinancial3rdAgreementStatus();
                    if (resultJson == null) {
                        showFatalErrorDialog("네트워크에 접속할 수 없습니다.\n네트워크 연결 상태를 확인 후\n다시 접속해 주세요.");
                        return;
                    } else if (StringUtils.equals(resultJson.getAgreeYn(), "Y")) {
                        // 가계부 약관 동의 페이지로 이동
                        goMBookAgreementActivity();
                    } else if (resultJson.isNeedParentsAgree()) {
                        // 금융 3자 동의에 부모 동의가 필요한 경우 PC에서 동의를 받으라는 메시지를 출력한다.
                        mHandler = new Handler(Looper.getMainLooper());
                        // Parents-consent case: the dialog cannot be cancelled by back, and its
                        // button logs out without an alert, then kills the process once logout
                        // reports, whatever the result.
                        Runnable dialogNeedParentsAgreement = new Runnable() {
                            @Override
                            public void run() {
                                AlertDialog dialog = new AlertDialog.Builder(MBookBaseActivity.this, R.style.CustomAlertDialog).create();
                                CustomDialog01Binding binding = CustomDialog01Binding.inflate(getLayoutInflater());
                                binding.customDialogMessage.setText(
                                        "PC 버전을 통해 부모 동의를 받고 앱을 사용해주세요.");

                                Button dismissButton = binding.dialogDismissButton;
                                dismissButton.setText("확인");
                                dismissButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        NidLoginManager.INSTANCE.nonBlockingLogout(context, false
                                                , new LogoutEventCallback() {
                                                    @Override
                                                    public void onLogoutStart() {}

                                                    @Override
                                                    public void onLogoutResult(boolean result) {
                                                        killApplication();
                                                    }
                                                });
                                    }
                                });

                                dialog.setView(binding.getRoot());
                                dialog.setCancelable(false);

                                showDialogIfActive(dialog);
                                limitDialogWidth(dialog);
                            }
                        };
                        mHandler.post(dialogNeedParentsAgreement);
                    } else if (StringUtils.equals(resultJson.getAgreeYn(), "N")) {
                        // 가계부 서비스 약관 동의 화면으로 진입한다.
                        goFinancialAgreementActivity();
                    } else {
                        showFatalErrorDialog("예기치 못한 오류가 발생했습니다.\n나중에 다시 시도해 주세요.");
                    }
                } else {
                    // Members go straight to session setup, which then picks the SMS config page
                    // or lock/home.
                    initMbookUserSession();
                }
            }
        } else {
            // 단체 계정이면 알림 후 로그아웃 처리
            mHandler = new Handler(Looper.getMainLooper());
            // Group-account case mirrors the parents-consent dialog: it cannot be cancelled, and
            // its button logs out silently and then kills the process.
            Runnable dialogGroupAccount = new Runnable() {
                @Override
                public void run() {
                    // 단순 메시지를 표시하는 커스텀 다이얼로그를 생성한다.
                    AlertDialog dialog = new AlertDialog.Builder(MBookBaseActivity.this, R.style.CustomAlertDialog).create();
                    CustomDialog01Binding binding = CustomDialog01Binding.inflate(getLayoutInflater());
                    binding.customDialogMessage.setText("단체 계정으로는\n서비스 이용이 불가능합니다.");

                    Button dismissButton = binding.dialogDismissButton;
                    dismissButton.setText("확인");
                    dismissButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            NidLoginManager.INSTANCE.nonBlockingLogout(context, false
                                    , new LogoutEventCallback() {
                                        @Override
                                        public void onLogoutStart() {}

                                        @Override
                                        public void onLogoutResult(boolean result) {
                                            killApplication();
                                        }
                                    });
                        }
                    });

                    dialog.setView(binding.getRoot());
                    dialog.setCancelable(false);

                    showDialogIfActive(dialog);
                    limitDialogWidth(dialog);
                }
            };
            mHandler.post(dialogGroupAccount);
        }
    }

    /**
     * 로그인 처리시 처음 로그인 액티비티를 보여주는지 여부에 따라 로그인 정보 액티비티를 보여준다.
     */
    protected void showLoginInfoIfFirst() {
        // The flag is cleared before launching, so the login info screen opens at most once while
        // the flag stays false; its result comes back with request code 101.
        if (MbookApplication.isFirstShowLoginActivity()) {
            MbookApplication.setFirstShowLoginActivity(false);
            NidLoginManager.INSTANCE.startLoginInfoActivityForResult(this, 101);
        }
    }

    /**
     * 문자자동등록 설정 화면으로 분기하는 메서드.
     */
    protected void goConfigSmsAutoSaveActivity() {
        // Skips the launch when the configuration screen is already on top, so no second copy is
        // stacked.
        String currentActivityClassName = ActivityUtils
                .getTopActivityClassName(MBookBaseActivity.this.context);
        String className = "ConfigSmsAutoSaveActivity";

        if (!currentActivityClassName.endsWith(className)) {
            Intent intent = new Intent(this, ConfigSmsAutoSaveActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 가계부 멤버십 가입 동의 Activity 로 이동한다.
     */
    protected void goMBookAgreementActivity() {
        Intent intent = new Intent(this, MBookAgreementActivity.class);
        startActivity(intent);
    }

    /**
     * 잠금 설정이 되어있다면 {@link LockActivity} 로 보내고 그렇지 않으면 가계부
     * {@link MonthlySmryActivity} 로 분기하는 메서드.
     */
    protected void goLockOrHome() {
        // Does nothing when the summary screen is already on top; with lock enabled it opens
        // LockActivity with 1 as the page after unlock, unless LockActivity is already on top.
        String currentActivityClassName = ActivityUtils
                .getTopActivityClassName(MBookBaseActivity.this.context);
        String className = "MonthlySmryActivity";

        if (!currentActivityClassName.endsWith(className)) {
            if (MbookPreferences.getInstance(context).isLockEnable()) {
                String lockClassName = "LockActivity";

                if (!ActivityUtils.getTopActivityClassName(context).endsWith(lockClassName)) {
                    startLockActivity(1);
                }
            } else {
                goHomeActivity();
            }
        }
    }

    /**
     * Callers pass 1 where the unlocked path goes home and 2 where it opens the outgo write
     * screen; lockPageType is always 0 from this class.
     */
    protected void startLockActivity(int nextPageAfterUnlock) {
        Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra("lockPageType", 0);
        intent.putExtra("nextPageAfterUnlock", nextPageAfterUnlock);
        context.startActivity(intent);
    }

    /**
     * Polls up to retry times, sleeping 125 ms before each check and registering the callback
     * again, and stops at the first check that sees an active network. It blocks the calling
     * thread for up to retry × 125 ms, so 4 gives 500 ms.
     */
    protected void waitForNetwork(int retry) {
        // retry * 125ms 동안 retry
        for (int i = 0; i < retry; i++) {
            SystemClock.sleep(125);

            networkUtil.registerNetworkCallback();

            if (NetworkUtils.isActiveNetworkAvailable(MbookApplication.getContext())) {
                break;
            }
        }
    }

    /**
     * 액티비티가 종료되지 않은 경우에 정상적으로 다이얼로그를 출력한다.
     *
     * @param dialog 출력할 다이얼로그.
     */
    protected void showDialogIfActive(Dialog dialog) {
        // Every dialog in this class is shown through this check.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 가계부 이용 중 패키지를 kill하며 최종적으로 사용자에게 보여주어야 할 다이얼로그가 있다면 이 메서드를 사용한다.
     *
     * @param msg 다이얼로그 메시지.
     */
    protected void showFatalErrorDialog(String msg) {
        // Posted to the main looper so it can follow a failure on any thread; the only button of
        // this non-cancelable dialog kills the process.
        mHandler = new Handler(Looper.getMainLooper());
        Runnable dialogRunnable = new Runnable() {
            @Override
            public void run() {
                // 단순 메시지를 표시하는 커스텀 다이얼로그를 생성한다.
                AlertDialog dialog = new AlertDialog.Builder(MBookBaseActivity.this, R.style.CustomAlertDialog).create();
                CustomDialog01Binding binding = CustomDialog01Binding.inflate(getLayoutInflater());
                binding.customDialogMessage.setText(msg);

                Button dismissButton = binding.dialogDismissButton;
                dismissButton.setText("확인");
                dismissButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        killApplication();
                    }
                });

                dialog.setView(binding.getRoot());
                dialog.setCancelable(false);

                showDialogIfActive(dialog);
                limitDialogWidth(dialog);
            }
        };
        mHandler.post(dialogRunnable);
    }

    /**
     * Posted from onPause and run on the main thread; it records whether another package's
     * activity is now on top, and onResume reads that flag to decide on the lock screen.
     */
    final Runnable backgroundCheckTask = new Runnable() {
        @Override
        public void run() {
            // compareTo is non-zero when the top package name differs from this app's package.
            if (ActivityUtils.getTopActivityPackageName(MBookBaseActivity.this.getApplicationContext()).compareTo(MBookBaseActivity.this.getApplicationContext().getPackageName()) != 0) {
                MbookApplication.setWasBackground(true);
            } else {
                MbookApplication.setWasBackground(false);
            }

            // 떠 있는 progress dialog 를 닫는다.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    };

    /**
     * Used by doLogOut: once logout reports a result, the login screen opens again with request
     * code 100.
     */
    private LogoutEventCallback logoutCallback = new LogoutEventCallback() {
        @Override
        public void onLogoutStart() {}

        @Override
        public void onLogoutResult(boolean result) {
            doLogIn();
        }
    };

    /**
     * After SSO login the cookie is refreshed; a logged-in user is verified 500 ms later on the
     * main looper, and otherwise the login screen opens with request code 100.
     */
    protected SSOLoginCallback ssoLoginCallback = new SSOLoginCallback() {
        @Override
        public void onSSOLoginStarted() {
        }

        @Override
        public void onSSOLoginFinished(boolean success, LoginResult loginResult) {
            NidLoginManager networkManager = NidLoginManager.INSTANCE;
            networkManager.refreshCookie(getApplicationContext(), 500);

            if (networkManager.isLoggedIn()) {
                mHandler = new Handler(Looper.getMainLooper());
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onLoginVerified();
                    }
                }, 500);
            } else {
                // context was set to this activity in onCreate, so the cast holds.
                Activity context = (Activity) MBookBaseActivity.this.context;
                networkManager.startLoginActivityForResult(context, 100);
            }
        }
    };

    /**
     * 네트워크를 사용할 수 없으면 내역 입력 화면으로 이동함을 알리는 다이얼로그를 보여준다.
     */
    protected void showNetworkUnavailableDialog() {
        // Registers the callback again and returns at once if a network is active, so the dialog
        // only appears while offline.
        networkUtil.registerNetworkCallback();

        if (NetworkUtils.isActiveNetworkAvailable(MbookApplication.getContext())) {
            return;
        }

        if (!networkDialogShowing) {
            networkDialogShowing = true;

            mHandler = new Handler(Looper.getMainLooper());
            Runnable dialog = new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MBookBaseActivity.this);
                    builder.setMessage("네트워크 문제로 내역 입력 화면으로 이동합니다."
                            + "\n입력하신 내용은 임시 저장되며, 네트워크 연결시 자동으로 지출/수입 목록에 반영됩니다");
                    builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            networkDialogShowing = false;

                            // With lock enabled, the lock screen opens with next page 2; otherwise
                            // the outgo write screen opens directly in create mode.
                            if (MbookPreferences.getInstance(context).isLockEnable()) {
                                startLockActivity(2);
                            } else {
                                goWriteOutgoItemActivity();
                            }
                        }
                    });

                    showDialogIfActive(builder.create());
                }
            };

            mHandler.post(dialog);
        }
    }

    /**
     * {@link #waitForNetwork}(retry) 로 네트워크 연결을 기다려도 연결되지 않는 경우 이 메서드로
     * 네트워크 문제 다이얼로그를 보여준다.
     */
    protected void showNetworkRetryDialog() {
        // networkAlertShowing is static, so at most one retry dialog is pending across all
        // activities. It is set before posting and cleared by confirm, by cancel, by
        // back-cancel and when the activity is finishing before the dialog can be shown.
        if (!networkAlertShowing) {
            networkAlertShowing = true;
            mHandler = new Handler(Looper.getMainLooper());
            Runnable dialog = new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        networkAlertShowing = false;
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(MBookBaseActivity.this);
                    builder.setMessage("네트워크 문제로\n연결하지 못했습니다.\n다시 시도하시겠습니까?");
                    builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            networkAlertShowing = false;
                            dialog.dismiss();
                            // Confirm runs the subclass hooks again through reload; cancel and
                            // back both go to handleNetworkRetryAlertCancel.
                            reload();
                        }
                    });
                    builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            networkAlertShowing = false;
                            dialog.dismiss();
                            handleNetworkRetryAlertCancel();
                        }
                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            networkAlertShowing = false;
                            handleNetworkRetryAlertCancel();
                        }
                    });

                    showDialogIfActive(builder.create());
                }
            };

            mHandler.post(dialog);
        }
    }
    
    /**
     * Logs the lnb.year click before opening the annual summary; the dated overload further down
     * also passes itemYmd.
     */
    public void goAnnualSmryActivity() {
        ObvarelTracker.getInstance().requestNClick("lnb.year", 0, 0);

        Intent intent = new Intent(this, AnnualSmryActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the summary screen without logging a click, unlike goMonthlySmryActivity.
     */
    public void goHomeActivity() {
        Intent intent = new Intent(this, MonthlySmryActivity.class);
        startActivity(intent);
    }

    /**
     * Started with request code 0; onActivityResult does nothing for that code beyond the cookie
     * refresh and flag reset it performs for every result.
     */
    public void goHopeGoalActivity(String dateStamp) {
        Intent intent = new Intent(this, HopeGoalListActivity.class);
        intent.putExtra("selectYm", dateStamp);
        startActivityForResult(intent, 0);
    }

    /**
     * Same target as goHomeActivity but logs lnb.month first; the menu's home item uses the dated
     * overload instead, which logs nothing.
     */
    public void goMonthlySmryActivity() {
        ObvarelTracker.getInstance().requestNClick("lnb.month", 0, 0);

        Intent intent = new Intent(this, MonthlySmryActivity.class);
        startActivity(intent);
    }

    public void goQuickWriteActivity() {
        Intent intent = new Intent(this, QuickWriteActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * selectYm carries the caller's date stamp to the budget screen.
     */
    public void goReflectBudgetActivity(String dateStamp) {
        Intent intent = new Intent(this, BudgetReflectActivity.class);
        intent.putExtra("selectYm", dateStamp);
        startActivityForResult(intent, 0);
    }

    /**
     * Passes the calling class name and the previous date, so the search screen knows where it was
     * opened from.
     */
    public void goSearchActivity(String callingActivityClassName, String previousYmd) {
        Intent intent = new Intent(this, SearchInputActivity.class);
        intent.putExtra("callingActivityClassName", callingActivityClassName);
        intent.putExtra("previousYmd", previousYmd);
        startActivityForResult(intent, 0);
    }

    /**
     * Each menu-style navigation here logs its own lnb click key before starting its screen.
     */
    public void goSettingActivity() {
        ObvarelTracker.getInstance().requestNClick("lnb.set", 0, 0);

        Intent intent = new Intent(this, ConfigActivity.class);
        startActivity(intent);
    }

    public void goStatisticsActivity() {
        ObvarelTracker.getInstance().requestNClick("lnb.stat", 0, 0);

        Intent intent = new Intent(this, ReportOutgoLcatActivity.class);
        startActivity(intent);
    }

    /**
     * Both write helpers mark the start as coming from the summary screen and pass the row and the
     * write mode; the clipboard prompt calls them with 'modify'.
     */
    public void goWriteIncomeItemActivityFromMonthlySmryActivity(MbookItemRow mbookItem, String writeMode) {
        Intent intent = new Intent(this, WriteIncomeItemActivity.class);
        intent.putExtra("isComeFromMonthlySmryActivity", true);
        intent.putExtra("writeMode", writeMode);
        intent.putExtra("mbookItem", mbookItem);
        startActivity(intent);
    }

    /**
     * Opens the outgo write screen in 'create' mode with no row; used when the network is
     * unavailable and lock is off.
     */
    public void goWriteOutgoItemActivity() {
        Intent intent = new Intent(this, WriteOutgoItemActivity.class);
        intent.putExtra("writeMode", "create");
        startActivity(intent);
    }

    public void goWriteOutgoItemActivityFromMonthlySmryActivity(MbookItemRow mbookItem, String writeMode) {
        Intent intent = new Intent(this, WriteOutgoItemActivity.class);
        intent.putExtra("isComeFromMonthlySmryActivity", true);
        intent.putExtra("writeMode", writeMode);
        intent.putExtra("mbookItem", mbookItem);
        startActivity(intent);
    }

    /**
     * action 반복 실행 방지를 위한 메서드. 최종 실행 시간 기준 intervalMills 동안 호출 id 를 비교하여 중복 기록이 있는지 확인한다.
     *
     * @param uniqueId     중복 확인을 할 호출자 id. 최초 호출이거나 앞선 호출로부터 충분히 긴 시간이 지난 경우 등록한다.
     * @param intervalMills 중복 허용 시간. {@code lastActivityTime + intervalMills >= now()} 일 때 중복 실행으로 판별한다.
     * @return 중복 실행이면 {@code true}
     */
    protected boolean checkRepeatedAction(int uniqueId, long intervalMills) {
        // elapsedRealtime is monotonic, so wall-clock changes cannot shift the window;
        // lastActionTimes is created in onCreate and must exist before this runs.
        long actionTime = SystemClock.elapsedRealtime();

        // 직전에 호출했는지 확인
        if (lastActionTimes.containsKey(uniqueId)) {
            long lastHitTime = lastActionTimes.get(uniqueId);

            // 직전에 호출된 기록 있고
            if (lastHitTime < actionTime) {
                // 호출된 중복 허용 시간 내이면 중복 클릭으로 본다.
                if (actionTime <= lastHitTime + intervalMills) {
                    return true;
                }
            }
        }

        // The time is recorded only for a call that is not a repeat, so the window counts from the
        // last accepted call. With a 2000 ms window and a hit at 1000, a call at 2500 is a repeat,
        // while one at 3500 is accepted and becomes the new start. Equal timestamps count as
        // accepted.
        lastActionTimes.put(uniqueId, actionTime);

        return false;
    }

    /**
     * 기본 중복 확인 시간 2초를 사용하여 호출 id 를 확인한다.
     *
     * @param uniqueId 중복 확인을 할 호출자 id. 최초 호출이거나 앞선 호출로부터 충분히 긴 시간이 지난 경우 등록한다.
     * @return 중복 실행이면 {@code true}
     */
    protected boolean checkRepeatedActionDefault(int uniqueId) {
        final long intervalMills = 2000;

        boolean isRepeated = checkRepeatedAction(uniqueId, intervalMills);

        return isRepeated;
    }

    /**
     * 모든 쓰레드를 조용히 종료시킨다.
     */
    public void killApplication() {
        // 등록된 모든 백그라운드 작업 중단
        WorkManager.getInstance(getApplicationContext()).cancelAllWork();
        // 현재 activity 를 포함하여 관련된 activity 모두 종료
        finishAffinity();
        // Blocks the calling thread for 500 ms between finishing every activity of the task and
        // killing the process.
        SystemClock.sleep(500);
        // 앱 종료(=> process kill).
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result, whatever its code, clears the first-show flag and refreshes the cookie
        // before the request code is checked.
        MbookApplication.setFirstShowLoginActivity(false);

        NidLoginManager networkManager = NidLoginManager.INSTANCE;
        networkManager.refreshCookie(getApplicationContext(), 500);

        if (networkManager.isLoggedIn()) {
            // Code 100 comes from doLogIn and ssoLoginCallback, and code 101 from
            // showLoginInfoIfFirst, which verifies again only when the user changed.
            if (requestCode == 100) {
                IntroActivity.isProcessedLoginByBasicLogin = true;

                onLoginVerified();
            } else if (requestCode == 101
                    && MbookApplication.isUserChanged()) {
                MbookApplication.setUserChanged(false);
                onLoginVerified();
            }
        } else {
            if (requestCode == 100) {
                // 로그인 창에서 로그인되지 않은 채 돌아온 경우 가계부를 kill 한다.
                killApplication();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the activity's views are built with the no-action-bar
        // theme.
        setTheme(R.style.Theme_AppCompat_NoActionBar);

        super.onCreate(savedInstanceState);

        // permitAll turns off every thread-policy check on the calling thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        context = this;
        networkUtil = new NetworkUtils(this);
        networkUtil.registerNetworkCallback();

        MbookApplication.setAppFlagAsExecuted();

        // 최초 Activity 호출에서 초기화
        lastActionTimes = new HashMap<Integer, Long>();

        if (android.os.Build.VERSION.SDK_INT >= 35) {
            setupWindowInsets();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 11 to 16 are matched in onOptionsItemSelected; 15 is logout, the only item
        // allowed on the agreement and SMS-config screens.
        menu.add(0, 11, 1, "홈").setIcon(R.drawable.gnb_menu_11);
        menu.add(0, 12, 1, "예산").setIcon(R.drawable.gnb_menu_18);
        menu.add(0, 13, 1, "빠른쓰기").setIcon(R.drawable.gnb_menu_12);
        menu.add(0, 14, 1, "희망목표").setIcon(R.drawable.gnb_menu_19);
        menu.add(0, 15, 1, "로그아웃").setIcon(R.drawable.gnb_menu_13);
        menu.add(0, 16, 1, "환경설정").setIcon(R.drawable.gnb_menu_14);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // 약관 동의 화면에서는 로그아웃 외의 메뉴를 막는다.
        if (this instanceof FinancialAgreementActivity && itemId != 15) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("약관 동의");
            builder.setMessage("약관 동의 후 이용하실 수 있습니다.");
            builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            showDialogIfActive(builder.create());
            return false;
        }

        // 문자자동등록 설정 화면에서는 로그아웃 외의 메뉴를 막는다.
        if (this instanceof ConfigSmsAutoSaveActivity && itemId != 15) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("결제문자 인식기능");
            builder.setMessage("설정 확인 후 이용하실 수 있습니다.");
            builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            showDialogIfActive(builder.create());
            return false;
        }

        switch (itemId) {
            // Home opens the summary with today's date formatted as yyyyMMdd, through the overload
            // that logs no click.
            case 11:
                // 가계부 홈으로 이동
                goMonthlySmryActivity(DateUtil.currentDateFormat("yyyyMMdd"));
                break;
            case 12:
                // 예산 설정/편집 화면으로 이동
                goReflectBudgetActivity();
                break;
            case 13:
                // 빠른 쓰기 화면으로 이동
                goQuickWriteActivity();
                break;
            case 14:
                // 희망목표 관리 화면으로 이동
                goHopeGoalActivity();
                break;
            case 15:
                // 로그아웃한다.
                doLogOut();
                break;
            case 16:
                // 환경설정 화면으로 이동
                goSettingActivity();
                break;
            default:
                return false;
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        
        // Network callbacks stop while paused; onResume registers them again before checking
        // connectivity.
        networkUtil.unregisterNetworkCallback();

        // Posted, so it runs on a later main-looper turn after onPause has returned.
        this.getWindow().getDecorView().post(backgroundCheckTask);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restores the background flag that onSaveInstanceState stored under the package-name key.
        MbookApplication.setWasBackground(savedInstanceState.getBoolean(this.context.getPackageName() + ".isBackground"));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Coming back from background or screen-off with lock enabled opens LockActivity as a new
        // task and ends onResume, unless the lock or intro screen is already on top. Both flags
        // are cleared first, so this happens once per return.
        if (MbookApplication.isWasBackground() || MbookApplication.isWasScreenOff()) {
            if (MbookPreferences.getInstance(context).isLockEnable()) {
                if (!ActivityUtils.getTopActivityClassName(context).endsWith("LockActivity")
                        && !ActivityUtils.getTopActivityClassName(context).endsWith("IntroActivity")) {
                    MbookApplication.setWasBackground(false);
                    MbookApplication.setWasScreenOff(false);

                    Intent intent = new Intent(context, LockActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("lockPageType", 0);
                    context.startActivity(intent);
                    return;
                }
            }
        }

        if (this.isIntroActivity()) {
            // intro activity 에서는 따로 액션을 하지 않는다.
            return;
        }

        boolean isPageViewTarget = false;

        networkUtil.registerNetworkCallback();

        // Offline with no saved id leads to login. Offline with an id waits up to 500 ms and then
        // offers a retry, except on the outgo write screen, which gets neither.
        if (!networkUtil.isNetworkConnected) {
            final String naverId = MbookPreferences.getInstance(context).getNaverId();
            if (naverId == null || naverId.trim().equals(EMPTY_TEXT)) {
                // WriteOutgoItem 에서는 로그인 처리를 하지 않는다.
                if (!this.isWriteOutgoItemActivity()) {
                    doLogIn();
                }
            } else {
                // 시간텀을 두고 네트워크 연결을 다시 확인한다.
                waitForNetwork(NETWORK_RETRY_COUNT);

                if (!networkUtil.isNetworkConnected && !this.isIntroActivity()) {
                    // WriteOutgoItem 에서는 재시도 다이얼로그를 띄우지 않는다.
                    if (!this.isWriteOutgoItemActivity()) {
                        showNetworkRetryDialog();
                        return;
                    }
                }
            }
        } else {
            // Online: ask for login if the session is gone, then refresh the notice marker.
            if (!NidLoginManager.INSTANCE.isLoggedIn()) {
                doLogIn();
            }

            updateNewNoticeIcon();
        }

        // Flags still set here mean the lock branch above did not run, for example when lock is
        // off or LockActivity is already on top; they are cleared and the return is counted as a
        // page view.
        if (MbookApplication.isWasBackground() || MbookApplication.isWasScreenOff()) {
            // reset is background flag
            MbookApplication.setWasBackground(false);
            MbookApplication.setWasScreenOff(false);

            isPageViewTarget = true;
        }

        if (isPageViewTarget) {
            MbookApplication.increaseNclicksPV();
            this.pageViewPending = true;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Marks the app as backgrounded when another package is on top, and saves the flag under
        // the key that onRestoreInstanceState reads.
        String currentPackageName = ActivityUtils.getTopActivityPackageName(this);
        if ((currentPackageName.compareTo(getPackageName()) != 0)) {
            MbookApplication.setWasBackground(true);
        }

        outState.putBoolean(this.context.getPackageName() + ".isBackground", MbookApplication.isWasBackground());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // On focus gain, outside the lock and intro screens and while no auto-save dialog is up,
        // the auto-saved message check runs before the clipboard check.
        if (hasFocus) {
            if (!dialogShowing) {
                if (!ActivityUtils.getTopActivityClassName(context).endsWith("LockActivity")
                        && !ActivityUtils.getTopActivityClassName(context).endsWith("IntroActivity")) {
                    showAutoSavedMessageDialog();
                    checkClipboardForMessage();
                }
            }
        }
    }

    /**
     * 서버로부터 데이터를 가지고오는 과정에서 발생한 예외를 처리한다.
     *
     * @param e 서버로부터 데이터를 가지고 오는 과정에서 발생한 예외
     */
    public void processRemoteDataHandlingException(WrappedException e) {
        // Unwraps to the root cause; branches are tested in order, so a cause that matches several
        // types takes the first matching branch.
        final Exception cause = ActivityUtils.getOriginException(e);

        if (e != null && cause != null) {
            // Each of the three network causes waits up to 250 ms; if a network is back, the
            // method returns with no dialog and nothing retried, and otherwise a retry or
            // unavailable dialog follows.
            if (cause instanceof UnknownHostException) {
                waitForNetwork(SHORT_RETRY_COUNT);

                if (NetworkUtils.isActiveNetworkAvailable(MbookApplication.getContext())) {
                    return;
                }

                showNetworkRetryDialog();
            } else if (cause instanceof NetworkException) {
                waitForNetwork(SHORT_RETRY_COUNT);

                if (NetworkUtils.isActiveNetworkAvailable(MbookApplication.getContext())) {
                    return;
                }

                showNetworkRetryDialog();
            } else if (cause instanceof NetworkUnavailableException) {
                waitForNetwork(SHORT_RETRY_COUNT);

                if (NetworkUtils.isActiveNetworkAvailable(MbookApplication.getContext())) {
                    return;
                }

                // Unlike the two branches above, this one ends in the dialog that sends the user
                // to the outgo write screen.
                showNetworkUnavailableDialog();
            } else if (cause instanceof MaintenanceException) {
                MaintenanceException originException = (MaintenanceException) cause;

                // The exception message fills the maintenance time slot of the dialog.
                showNetworkCheckingDialog(originException.getMessage());
            } else if (cause instanceof EOFException) {
                // 서버와 패킷 전송 도중 끊길경우 발생하는 Exception
                mHandler = new Handler(Looper.getMainLooper());
                // Unlike showNetworkRetryDialog, this dialog and the retry dialogs below have no
                // showing flag, so each call posts a new one; confirm reloads, and cancel or back
                // calls handleNetworkRetryAlertCancel.
                Runnable dialogNetEof = new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MBookBaseActivity.this);
                        builder.setMessage("네트워크가 불안정하여," +
                                "\n통신이 일시적으로 단락되었습니다." +
                                "\n다시 시도하시겠습니까?");
                        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                reload();
                            }
                        });
                        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                handleNetworkRetryAlertCancel();
                            }
                        });
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                handleNetworkRetryAlertCancel();
                            }
                        });

                        showDialogIfActive(builder.create());
                    }
                };
                mHandler.post(dialogNetEof);
            } else if (cause instanceof AppException) {
                // Alert 메시지를 보여주고 로그아웃한다.
                mHandler = new Handler(Looper.getMainLooper());
                // The only button logs out with an alert and finishes this activity;
                // logoutCallback then calls doLogIn.
                Runnable dialogAppException = new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MBookBaseActivity.this);
                        String msg = "로그인에 실패하였습니다.\n재로그인해주세요.";

                        builder.setMessage(msg);
                        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                doLogOut();
                                finish();
                            }
                        });

                        showDialogIfActive(builder.create());
                    }
                };
                mHandler.post(dialogAppException);
            } else if (cause instanceof IllegalAccessException) {
                mHandler = new Handler(Looper.getMainLooper());
                // Shows the cause's own message with the same retry and cancel choices as the
                // connection dialogs.
                Runnable authTimeout = new Runnable() {
                    @Override
                    public void run() {
                        String msg = ExceptionUtils.getMessage(cause);
                        AlertDialog.Builder builder = new AlertDialog.Builder(MBookBaseActivity.this);
                        builder.setMessage(msg);
                        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                reload();
                            }
                        });
                        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                handleNetworkRetryAlertCancel();
                            }
                        });
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                handleNetworkRetryAlertCancel();
                            }
                        });

                        showDialogIfActive(builder.create());
                    }
                };
                mHandler.post(authTimeout);
            } else if (cause instanceof ForceRestartException) {
                // Logs out, then starts the package's launch intent with CLEAR_TOP, so the app
                // restarts from its entry screen.
                doLogOut();
                // 런처 액티비티를 다시 시작한다.
                Intent mStartActivity =
                        getBaseContext().getPackageManager().getLaunchIntentForPackage(
                                getBaseContext().getPackageName());
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mStartActivity);
            } else if (cause instanceof com.fasterxml.jackson.core.JsonProcessingException) {
                mHandler = new Handler(Looper.getMainLooper());
                Runnable dialogApiJson = new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MBookBaseActivity.this);
                        builder.setMessage("서버와 통신중 오류가 발생되었습니다." +
                                "\n다시 시도하시겠습니까?");
                        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                reload();
                            }
                        });
                        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                handleNetworkRetryAlertCancel();
                            }
                        });
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                handleNetworkRetryAlertCancel();
                            }
                        });

                        showDialogIfActive(builder.create());
                    }
                };
                mHandler.post(dialogApiJson);
            } else if (cause instanceof SocketTimeoutException) {
                mHandler = new Handler(Looper.getMainLooper());
                Runnable dialogSocketTimeout = new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MBookBaseActivity.this);
                        builder.setMessage("서버와 통신 시간이 초과되었습니다." +
                                "\n다시 시도하시겠습니까?");
                        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                reload();
                            }
                        });
                        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                handleNetworkRetryAlertCancel();
                            }
                        });
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                handleNetworkRetryAlertCancel();
                            }
                        });

                        showDialogIfActive(builder.create());
                    }
                };
                mHandler.post(dialogSocketTimeout);
            } else if (cause instanceof ServerBusyException) {
                // A busy server only logs a warning and logs out without an alert; logoutCallback
                // then opens the login screen.
                com.naver.nelo.sdk.android.AppLogger.get().w(ExceptionUtils.getMessage(cause), cause);
                doLogOut(false);
            } else {
                // Any other cause is logged as an error and gets a generic retry dialog.
                com.naver.nelo.sdk.android.AppLogger.get().e(ExceptionUtils.getMessage(cause), cause);
                cause.printStackTrace();

                mHandler = new Handler(Looper.getMainLooper());
                Runnable dialogGenericHttpException = new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MBookBaseActivity.this);
                        builder.setMessage("프로그램 오류가 발생되었습니다." +
                                "\n다시 시도하시겠습니까?");
                        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                reload();
                            }
                        });
                        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                handleNetworkRetryAlertCancel();
                            }
                        });
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                handleNetworkRetryAlertCancel();
                            }
                        });

                        showDialogIfActive(builder.create());
                    }
                };
                mHandler.post(dialogGenericHttpException);
            }
        }
    }

    /**
     * 네트워크 재시도 다이얼로그를 취소한 경우
     */
    protected void handleNetworkRetryAlertCancel() {
        // 취소시 동작
    }

    /**
     * Empty hooks that only reload calls, not the lifecycle; subclasses override them, and in this
     * class reload does nothing.
     */
    protected void handleOnCreate() {

    }

    protected void handleOnResume() {

    }

    /**
     * Every retry confirm button ends here; handleOnCreate always runs before handleOnResume.
     */
    public void reload() {
        handleOnCreate();
        handleOnResume();
    }

    /**
     * Indeterminate spinner, shown only if the activity is not finishing; backgroundCheckTask
     * dismisses it after the next pause.
     */
    public void showProgressDialog(String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(msg);

        showDialogIfActive(progressDialog);
    }

    /**
     * Clears the first-show flag and opens the login screen with request code 100; returning from
     * it without a login kills the process in onActivityResult.
     */
    public void doLogIn() {
        MbookApplication.setFirstShowLoginActivity(false);
        NidLoginManager.INSTANCE.startLoginActivityForResult(this, 100);
    }

    public void doLogOut() {
        doLogOut(true);
    }

    /**
     * enableAlert is passed on to the logout call, and its result reaches logoutCallback, which
     * opens the login screen again.
     */
    public void doLogOut(boolean enableAlert) {
        MbookApplication.setFirstShowLoginActivity(false);
        NidLoginManager.INSTANCE.nonBlockingLogout(this, enableAlert, logoutCallback);
    }

    /**
     * Dated overload: logs the same lnb.year click and passes the stamp as itemYmd.
     */
    public void goAnnualSmryActivity(String dateStamp) {
        ObvarelTracker.getInstance().requestNClick("lnb.year", 0, 0);

        Intent intent = new Intent(this, AnnualSmryActivity.class);
        intent.putExtra("itemYmd", dateStamp);
        startActivity(intent);
    }

    /**
     * Undated overload used by the options menu's hope goal item.
     */
    public void goHopeGoalActivity() {
        Intent intent = new Intent(this, HopeGoalListActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * Used by the home menu item; it logs no click, unlike the no-argument version.
     */
    public void goMonthlySmryActivity(String dateStamp) {
        Intent intent = new Intent(context, MonthlySmryActivity.class);
        intent.putExtra("itemYmd", dateStamp);
        startActivity(intent);
    }

    public void goReflectBudgetActivity() {
        Intent intent = new Intent(this, BudgetReflectActivity.class);
        startActivityForResult(intent, 0);
    }
}

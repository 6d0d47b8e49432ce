/*
 * Settings screen that shows and changes the user's stored preferences and starts the other
 * configuration screens. onCreate inflates the layout, loads the user's preferences through
 * MbookPreferences and binds the views. onResume redraws every setting from those preferences each
 * time the screen returns. onClick sends each tapped view id to one of three kinds of action: a
 * direct preference toggle, a screen or browser launch, or a chain of dialogs (data reset, consent
 * withdrawal, month start day, SMS save method). Turning on SMS auto-save goes through runtime
 * permission request 770, an app-settings return 771 and a battery-optimization return 772. The
 * back key uses a static flag and a delayed handler message to require a second press within two
 * seconds.
 */
package com.nhn.android.obvarel.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.MbookBuildConfig;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.handler.AccountCardInfoManager;
import com.nhn.android.obvarel.handler.CategoryHandler;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.notice.AppNotice;
import com.nhn.android.obvarel.notice.NoticeManager;
import com.nhn.android.obvarel.util.PermissionUtil;
import com.nhn.android.obvarel.util.ShareUtil;

import app.databinding.ConfigBinding;
import app.databinding.SmsSaveMethodBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.Calendar;

public class ConfigActivity extends MBookBaseActivity implements OnClickListener {
    /**
     * Labels written into lockStatusText by refreshSettingViews for the lock preference.
     */
    private static final String ON_TEXT = "ON";
    private static final String OFF_TEXT = "OFF";

    /**
     * Static, so the flag is shared by every instance of this activity. The first back press sets
     * it, and either a second press or exitHandler's message 2 clears it.
     */
    private static boolean exitPending = false;
    /**
     * Reacts only to message code 2, which resetExitFlagDelayed posts; any other code is ignored.
     * The no-argument constructor ties it to the looper of the thread that initializes the class.
     */
    private static Handler exitHandler = new Handler() {
        public void handleMessage(Message msg){
            if(msg.what == 2) exitPending = false;
        }
    };

    private TextView userIdText;
    private TextView lockStatusText;
    private TextView monthStartDayText;

    private ImageButton includeCardPaymentButton;
    private ImageButton accountEnableButton;
    private ImageButton decimalEnableButton;
    private ImageButton smsAutoSaveButton;

    private TextView smsSaveMethodGuideText;
    private TextView smsSaveMethodText;
    private TextView registerSpamwordText;
    private TextView registerReliablewordText;

    private TextView appVersionText;

    /**
     * Inflated in onCreate; bindViews and refreshNoticeInfo read views from it, so both must run
     * after inflation.
     */
    private ConfigBinding binding;

    private View smsFunctionLayout;

    private View accountManageLayout;

    /**
     * Reassigned every time showSmsSaveMethodDialog builds the dialog, so that dialog's click
     * listeners can dismiss it once a choice is stored.
     */
    private Dialog smsSaveMethodDialog;

    /**
     * Title shared by the reset and withdrawal dialogs. onClick sets it before the first dialog,
     * and each follow-up dialog in the same chain reuses it.
     */
    private String dialogTitle;
    /**
     * Scope value passed to MbookApi.resetInitData. onClick sets it to "" for the
     * income/expense-only reset and to "all" for the full reset.
     */
    private String initTarget;
    /**
     * Stays null until refreshNoticeInfo finds an update notice.
     */
    private String latestVersionName;
    private String currentVersionName;

    /**
     * Time in milliseconds of the first back press; onBackPressed compares the second press
     * against this plus 2000.
     */
    private long lastBackPressTime = 0;

    /**
     * Non-cancelable confirmation before withdrawing consent. The positive button calls
     * MbookApi.withdrawMbookUser inside the click callback and passes the boolean it returns to
     * showWithdrawResultDialog. The negative button has a null listener, so it only dismisses the
     * dialog.
     */
    private void showWithdrawConfirmDialog() {
        AlertDialog.Builder ald = new AlertDialog.Builder(this);
        ald.setTitle(this.dialogTitle);
        ald.setMessage("사용 내역 및 작성하신 비공개 게시물은 모두 삭제됩니다.\n사용내역 백업은 PC버전을 이용해 주세요.");
        ald.setCancelable(false);
        ald.setPositiveButton("동의 철회하기", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // 동의 철회 요청하기
                    boolean requestSuccess = MbookApi.withdrawMbookUser();
                    // Reached only when the request did not throw. A WrappedException skips the
                    // result dialog and goes to the shared exception handler instead.
                    showWithdrawResultDialog(requestSuccess);
                } catch (WrappedException e) {
                    ConfigActivity.this.processRemoteDataHandlingException(e);
                }
            }
        });
        ald.setNegativeButton("취소", null);
        showDialogIfActive(ald.create());
    }

    /**
     * Builds the save-method chooser from its own binding each time it opens. The radio that
     * starts checked comes from the stored method. Every option tap, on a radio or on its row,
     * does the same four steps: set both radios, update the label on this screen, store the
     * method, and dismiss.
     */
    private void showSmsSaveMethodDialog() {
        SmsSaveMethodBinding smsSaveMethodBinding = SmsSaveMethodBinding.inflate(getLayoutInflater());
        final RadioButton smsSaveAutoRadio = smsSaveMethodBinding.rdoSmsSaveAuto;
        final RadioButton smsSaveConfirmRadio = smsSaveMethodBinding.rdoSmsSaveConfirm;
        View layoutSmsSaveAuto = smsSaveMethodBinding.layoutSmsSaveAuto;
        View layoutSmsSaveConfirm = smsSaveMethodBinding.layoutSmsSaveConfirm;

        ObvarelTracker.getInstance().requestNClick("set.smshelp", 0, 0);

        // The comparison ignores case, so a stored "sms_save_auto" also counts as auto; any other
        // value checks the confirm radio.
        if (MbookPreferences.getInstance(this.context).getMsgSaveMethod().equalsIgnoreCase("SMS_SAVE_AUTO") == true) {
            smsSaveAutoRadio.setChecked(true);
        } else {
            smsSaveConfirmRadio.setChecked(true);
        }
        // Sets both radios by hand rather than relying on the layout, then stores "SMS_SAVE_AUTO".
        // The row listener below repeats these steps so a tap anywhere on the row works too.
        smsSaveAutoRadio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                smsSaveAutoRadio.setChecked(true);
                smsSaveConfirmRadio.setChecked(false);
                smsSaveMethodText.setText("바로등록");
                MbookPreferences.getInstance(ConfigActivity.this.context).setMsgSaveMethod("SMS_SAVE_AUTO");
                smsSaveMethodDialog.dismiss();
            }
        });
        smsSaveConfirmRadio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                smsSaveAutoRadio.setChecked(false);
                smsSaveConfirmRadio.setChecked(true);
                smsSaveMethodText.setText("확인 후 선택등록");
                MbookPreferences.getInstance(ConfigActivity.this.context).setMsgSaveMethod("SMS_SAVE_CONFIRM");
                smsSaveMethodDialog.dismiss();
            }
        });

        // Same effect as tapping the auto radio, for taps on the surrounding row.
        layoutSmsSaveAuto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                smsSaveAutoRadio.setChecked(true);
                smsSaveConfirmRadio.setChecked(false);
                smsSaveMethodText.setText("바로등록");
                MbookPreferences.getInstance(ConfigActivity.this.context).setMsgSaveMethod("SMS_SAVE_AUTO");
                smsSaveMethodDialog.dismiss();
            }
        });

        // Same effect as tapping the confirm radio, for taps on the surrounding row.
        layoutSmsSaveConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                smsSaveAutoRadio.setChecked(false);
                smsSaveConfirmRadio.setChecked(true);
                smsSaveMethodText.setText("확인 후 선택등록");
                MbookPreferences.getInstance(ConfigActivity.this.context).setMsgSaveMethod("SMS_SAVE_CONFIRM");
                smsSaveMethodDialog.dismiss();
            }
        });

        AlertDialog.Builder ald = new AlertDialog.Builder(this);
        ald.setTitle("인식된 문자 내역 등록방법");
        ald.setView(smsSaveMethodBinding.getRoot());
        ald.setInverseBackgroundForced(true);
        // Assigned to the field before the dialog is shown, because the listeners above dismiss it
        // through the field when they run later.
        smsSaveMethodDialog = ald.create();
        showDialogIfActive(smsSaveMethodDialog);
    }

    /**
     * Produces "[app name] message" followed by a newline and the download URL, all taken from
     * string resources. Two of the share buttons in onClick send this full text.
     */
    private String buildRecommendMessage() {
        return "[" + context.getString(R.string.app_name) + "] " + context.getString(R.string.recommend_app_msg) + "\n" + context.getString(R.string.app_download_url);
    }

    private void goLockModeActivity() {
        Intent intent = new Intent(this, ConfigLockModeActivity.class);
        this.startActivity(intent);
    }

    private void goNidLoginInfoActivity() {
        // Request code 101 is not one of the cases in this class's onActivityResult (771, 772), so
        // its result is left to the superclass call.
        NidLoginManager.INSTANCE.startLoginInfoActivityForResult(this, 101);
    }

    /**
     * Shows the same value as both current and latest. refreshNoticeInfo replaces the latest part
     * when an update notice exists.
     */
    private void initVersionText() {
        currentVersionName = "1.6.5";
        appVersionText.setText("현재 버전 " + currentVersionName + " / 최신 버전 " + currentVersionName);
    }


    /**
     * Copies binding views into fields. This must run after inflation and before
     * refreshSettingViews, setMsgAutoSaveUi or any click handler touches these fields, which is
     * why onCreate calls it before onResume runs.
     */
    private void bindViews() {
        this.userIdText = binding.naverUserId;
        this.lockStatusText = binding.txtEnableLock;
        this.monthStartDayText = binding.txtMonthStartDay;

        this.includeCardPaymentButton = binding.btnIncludeCardPayment;
        this.accountEnableButton = binding.btnAccountEnable;
        this.decimalEnableButton = binding.btnDecimalEnable;
        this.smsAutoSaveButton = binding.btnSmsAutoSave;

        this.smsSaveMethodGuideText = binding.txtSmsSaveMethodGuide;
        this.registerSpamwordText = binding.txtRegisterSpamword;
        this.registerReliablewordText = binding.txtRegisterReliableword;
        this.smsFunctionLayout = binding.llSmsFunction;

        this.accountManageLayout = binding.llAccountManageFunction;

        this.smsSaveMethodText = binding.txtSmsSaveMethod;

        this.appVersionText = binding.layoutAppVersionName;
    }


    /**
     * Redraws every setting row from the login state and the stored preferences. onResume calls
     * it, so changes made on other screens, such as lock mode, show up on return.
     */
    private void refreshSettingViews() {
        if(NidLoginManager.INSTANCE.isLoggedIn()){
            userIdText.setText(MbookApplication.getNaverId());
        } else {
            userIdText.setText("로그인 하세요");
        }

        if(MbookPreferences.getInstance(context).isLockEnable() == true){
            lockStatusText.setText(ON_TEXT);
        } else {
            lockStatusText.setText(OFF_TEXT);
        }

        // 99 stands for the last day of the month
        int monthStartDay = MbookPreferences.getInstance(this).getMonthStartDay();
        if(monthStartDay == 99){
            monthStartDayText.setText("말 일");
        } else {
            // A stored 15, for example, is shown as "15일".
            monthStartDayText.setText(String.valueOf(monthStartDay)+"일");
        }

        if(MbookPreferences.getInstance(this).isIncludeCardPayment() == true) {
            includeCardPaymentButton.setBackgroundResource(R.drawable.checkbox_on);
        } else {
            includeCardPaymentButton.setBackgroundResource(R.drawable.checkbox_off);
        }

        if(MbookPreferences.getInstance(this).isAccountEnable() == true) {
            accountEnableButton.setBackgroundResource(R.drawable.checkbox_on);
            // The account management rows are visible only while the account feature is enabled;
            // the toggle in onClick and showAccountDisableDialog keep the same pairing.
            this.accountManageLayout.setVisibility(View.VISIBLE);
        } else {
            accountEnableButton.setBackgroundResource(R.drawable.checkbox_off);
            this.accountManageLayout.setVisibility(View.GONE);
        }

        if(MbookPreferences.getInstance(this).isDecimalEnable() == true) {
            decimalEnableButton.setBackgroundResource(R.drawable.checkbox_on);
        } else {
            decimalEnableButton.setBackgroundResource(R.drawable.checkbox_off);
        }

        // setMsgAutoSaveUi also writes the flag back to preferences, so each refresh stores the
        // current value again.
        setMsgAutoSaveUi(MbookPreferences.getInstance(this).isUseMsgAutoSave());

        // Same case-insensitive rule as in showSmsSaveMethodDialog: any value other than auto
        // shows the confirm label.
        if(MbookPreferences.getInstance(context).getMsgSaveMethod().equalsIgnoreCase("SMS_SAVE_AUTO") == true){
            smsSaveMethodText.setText("바로등록");
        } else {
            smsSaveMethodText.setText("확인 후 선택등록");
        }
    }

    private void showMonthStartDayDialog(){
        AlertDialog.Builder ald = new AlertDialog.Builder(this);
        ald.setTitle("시작일 설정");

        // list index is zero-based; index 28 is the "last day" entry stored as 99
        int selected = MbookPreferences.getInstance(context).getMonthStartDay();
        // Example: a stored 5 preselects index 4, and a stored 99 preselects index 28.
        if(selected == 99){
            selected = 28;
        } else {
            selected = selected - 1;
        }
        // A selection is saved at once and the dialog closes, with no separate confirm button.
        // Index 28 stores 99 and shows "말 일"; index 9 stores 10 and shows "10일".
        ald.setSingleChoiceItems(R.array.days, selected, new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            if(which == 28){
                                                MbookPreferences.getInstance(context).setMonthStartDay(99);
                                                monthStartDayText.setText("말 일");
                                            } else {
                                                MbookPreferences.getInstance(context).setMonthStartDay(which+1);
                                                monthStartDayText.setText(String.valueOf(which+1)+"일");
                                            }
                                        } catch(WrappedException e) {
                                            processRemoteDataHandlingException(e);
                                        }
                                        // Outside the try, so the dialog closes even when saving
                                        // failed.
                                        dialog.dismiss();
                                    }
                                }
        );
        ald.setNegativeButton("취소", null);
        showDialogIfActive(ald.create());
    }

    /**
     * Asks NoticeManager to show any pending dialogs first. If there is a current update notice,
     * the version label is rebuilt with that notice's version name. The new-notice icon follows
     * the manager's marker, which the notice row in onClick clears.
     */
    private void refreshNoticeInfo() {
        NoticeManager.getInstance(context).showOrderedDialog(context);
        AppNotice latestNotice = NoticeManager.getInstance(context).getCurrentUpdateNotice();
        if(latestNotice != null){
            latestVersionName = latestNotice.getAppUpdateVersionName();
            appVersionText.setText("현재 버전 " + currentVersionName + " / 최신 버전 " + latestVersionName);
        }
        ImageView newNoticeIcon = binding.newNoticeIconForList;
        if(NoticeManager.getInstance(context).isNewNoticeMarker() == true){
            newNoticeIcon.setVisibility(View.VISIBLE);
        } else {
            newNoticeIcon.setVisibility(View.GONE);
        }
    }

    private void resetExitFlagDelayed() {
        // Posts message 2 to clear exitPending after 2000 ms. Because exitHandler is static, the
        // flag is still cleared if this activity has already gone.
        exitHandler.sendEmptyMessageDelayed(2,2000);
    }

    /**
     * Turning the feature on requires SMS permission. If it is missing, a request goes out with
     * code 770 and the UI stays off until onRequestPermissionsResult. If it is granted, the
     * feature is switched on and the battery-optimization check follows with code 772. Turning the
     * feature off needs no checks.
     */
    private void toggleMsgAutoSave() {
        boolean isUseMsgAutoSave = MbookPreferences.getInstance(this).isUseMsgAutoSave();
        boolean willUseMsgAutoSave = !isUseMsgAutoSave;

        if(isUseMsgAutoSave == false) {
            ObvarelTracker.getInstance().requestNClick("set.smson", 0, 0);
            if(PermissionUtil.permissionCheck(this, PermissionUtil.getSmsPermissionList()) == false){
                // Requests getAllPermissionList with code 770; the answer arrives in
                // onRequestPermissionsResult, not here.
                PermissionUtil.permissionRequest(this, PermissionUtil.getAllPermissionList(), 770);
            } else {
                setMsgAutoSaveUi(willUseMsgAutoSave);
                PermissionUtil.checkAndShowBatteryOptimizationDialog(this, 772);
            }
        } else {
            ObvarelTracker.getInstance().requestNClick("set.smsoff", 0, 0);
            setMsgAutoSaveUi(willUseMsgAutoSave);
        }
    }

    /**
     * Renders and stores the auto-save state together. When on, it shows the checked box and dark
     * text (51, 51, 51) on the dependent SMS rows; when off, it shows the empty box and grey text
     * (186, 186, 184). It then saves the flag. Every path that switches the feature goes through
     * this method, so screen and storage stay in step.
     */
    private void setMsgAutoSaveUi(boolean isUse) {
        if(isUse == true) {
            smsAutoSaveButton.setBackgroundResource(R.drawable.checkbox_on);
            this.smsSaveMethodGuideText.setTextColor(Color.rgb(51, 51, 51));
            this.smsSaveMethodText.setTextColor(Color.rgb(51, 51, 51));
            this.registerSpamwordText.setTextColor(Color.rgb(51, 51, 51));
            this.registerReliablewordText.setTextColor(Color.rgb(51, 51, 51));

            MbookPreferences.getInstance(this).setMsgAutoSaveOnOffSetting(true);
        } else {
            smsAutoSaveButton.setBackgroundResource(R.drawable.checkbox_off);
            this.smsSaveMethodGuideText.setTextColor(Color.rgb(186, 186, 184));
            this.smsSaveMethodText.setTextColor(Color.rgb(186, 186, 184));
            this.registerSpamwordText.setTextColor(Color.rgb(186, 186, 184));
            this.registerReliablewordText.setTextColor(Color.rgb(186, 186, 184));

            MbookPreferences.getInstance(this).setMsgAutoSaveOnOffSetting(false);
        }
    }

    /**
     * Turning the account feature off asks for confirmation first, while turning it on in onClick
     * is immediate. On confirmation it stores false, clears the checkbox and hides the account
     * management rows.
     */
    private void showAccountDisableDialog() {
        AlertDialog.Builder ald = new AlertDialog.Builder(this);
        ald.setTitle("설정 변경");
        ald.setMessage("통장(현금계좌)관리 기능을 해제할까요?\r\n\r\n통장관리를 해제 하시면 현금계정을 여러개 등록 할 수 없어 자산관리 및 계정쪼개기를 하실 수 없습니다. (이체/대체 분류 사용불가)\r\n\r\n반대로 현금계정이 하나이므로 내역입력시 통장을 일일이 지정하지 않아도 되며 자산은 '저축/보험' 분류를 통해 심플하게 관리할 수있습니다.");
        ald.setCancelable(false);
        ald.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ObvarelTracker.getInstance().requestNClick("set.accountoff", 0, 0);
                try {
                    MbookPreferences.getInstance(context).setAccountEnable(false);
                    accountEnableButton.setBackgroundResource(R.drawable.checkbox_off);

                    accountManageLayout.setVisibility(View.GONE);
                } catch (WrappedException e) {
                    processRemoteDataHandlingException(e);
                }
            }
        });
        ald.setNegativeButton("취소", null);
        showDialogIfActive(ald.create());
    }

    /**
     * Non-cancelable, so the user must press OK. On success, OK opens MBookAgreementActivity. On
     * failure, OK only closes the dialog.
     */
    private void showWithdrawResultDialog(boolean requestSuccess) {
        AlertDialog.Builder ald = new AlertDialog.Builder(this);
        ald.setCancelable(false);
        if (requestSuccess) {
            ald.setTitle("철회 성공");
            ald.setMessage("이용 동의 철회에 성공하였습니다.");
            ald.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getApplicationContext(), MBookAgreementActivity.class);
                    ConfigActivity.this.startActivity(intent);
                }
            });
        } else {
            ald.setTitle("철회 실패");
            ald.setMessage("잠시 후에 재시도하거나 PC 버전을 통해 이용 동의 철회 신청 부탁드립니다.");
            ald.setPositiveButton("확인", null);
        }
        showDialogIfActive(ald.create());
    }

    /**
     * First of two confirmations before a reset. "예" opens the second confirmation in
     * resetAllData; "아니오" only dismisses.
     */
    private void showInitAllDataDialog() {
        AlertDialog.Builder ald = new AlertDialog.Builder(this);
        ald.setTitle(this.dialogTitle);
        ald.setMessage("※ 가계부 PC버전에 접속하시면 그동안 입력하신 내역을 엑셀로 백업해드리는 기능이 제공되며, " +
                "백업 받으신 파일로 내역 복원도 가능합니다.\r\n\r\n백업없이 초기화를 진행하시겠습니까?");
        ald.setCancelable(false);
        ald.setPositiveButton("예", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetAllData();
            }
        });
        ald.setNegativeButton("아니오", null);
        showDialogIfActive(ald.create());
    }

    /**
     * Shows the second confirmation. Only its "예" button sends the reset for initTarget.
     */
    private void resetAllData() {
        AlertDialog.Builder ald = new AlertDialog.Builder(this);
        ald.setTitle(this.dialogTitle);
        ald.setMessage("※ 삭제된 사용 내역은 별도로 보관하지 않아 삭제 후 복구가 불가능합니다.\r\n\r\n그래도 초기화를 진행하시겠습니까?");
        ald.setCancelable(false);
        ald.setPositiveButton("예", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Sends the reset, then refreshes the cached card, income category, expense
                    // category and account lists. If any call throws, the refreshes after it are
                    // skipped.
                    MbookApi.resetInitData(initTarget);
                    new AccountCardInfoManager().updateCardInfoList();
                    new CategoryHandler().updateIncomeCatList();
                    new CategoryHandler().updateOutgoCatList();
                    new AccountCardInfoManager().updateCardInfoList();
                    new AccountCardInfoManager().updateAccountInfoList();
                } catch (WrappedException e) {
                    processRemoteDataHandlingException(e);
                }
                // Outside the try, so the "reset requested" notice appears even when one of the
                // calls above failed.
                showInitRequestedDialog();
            }
        });
        ald.setNegativeButton("아니오", null);
        showDialogIfActive(ald.create());
    }

    private void showInitRequestedDialog() {
        AlertDialog.Builder ald = new AlertDialog.Builder(this);
        ald.setTitle(this.dialogTitle);
        ald.setMessage("초기화가 요청되었습니다.\r\n\r\n※ 초기화 완료까지 최장 1분 소요됩니다");
        ald.setCancelable(false);
        ald.setPositiveButton("확인", null);
        showDialogIfActive(ald.create());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 771:
                if (PermissionUtil.permissionCheck(this, PermissionUtil.getSmsPermissionList()) == true) {
                    setMsgAutoSaveUi(true);
                    PermissionUtil.checkAndShowBatteryOptimizationDialog(this, 772);
                } else {
                    PermissionUtil.showSimpleConfirmDialog(this, R.string.permission_sms_failed);
                }
                break;
            case 772:
                if (PermissionUtil.isBatteryOptimizationIgnored(this) != true) {
                    PermissionUtil.showSimpleConfirmDialog(this, R.string.permission_battery_failed);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if(exitPending == true){
            exitPending = false;
            // Covers a flag that is still set past the window: the flag is cleared and nothing
            // else happens.
            if(Calendar.getInstance().getTimeInMillis() <= lastBackPressTime + 2000) {
                Intent intent = new Intent(this, IntroActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing IntroActivity and removes the
                // activities above it. The finishApplication extra is passed as true.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("finishApplication", true);
                startActivity(intent);
            }
        } else {
            exitPending = true;
            lastBackPressTime = Calendar.getInstance().getTimeInMillis();
            Toast.makeText(this, "'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show();
            resetExitFlagDelayed();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.loginStatusInfo:
                    goNidLoginInfoActivity();
                    break;
                case R.id.layoutEnableLock:
                    ObvarelTracker.getInstance().requestNClick("set.lock", 0, 0);
                    goLockModeActivity();
                    break;
                case R.id.goWritePageBtn:
                    ObvarelTracker.getInstance().requestNClick("set.wrt", 0, 0);
                    goWriteOutgoItemActivity();
                    break;
                case R.id.go_home_btn:
                    ObvarelTracker.getInstance().requestNClick("set.home", 0, 0);
                    goHomeActivity();
                    break;
                case R.id.go_statistics_page:
                    goStatisticsActivity();
                    break;
                case R.id.go_monthly_smry_page:
                    goMonthlySmryActivity();
                    break;
                case R.id.go_annual_summry_page:
                    goAnnualSmryActivity();
                    break;

                case R.id.layer_include_card_payment:
                case R.id.btnIncludeCardPayment:
                    // Reads the current value, stores the opposite and updates the checkbox, with
                    // no confirmation.
                    if(MbookPreferences.getInstance(this).isIncludeCardPayment() == true){
                        MbookPreferences.getInstance(this.context).setIncludeCardPayment(false);
                        includeCardPaymentButton.setBackgroundResource(R.drawable.checkbox_off);
                    } else {
                        MbookPreferences.getInstance(this.context).setIncludeCardPayment(true);
                        includeCardPaymentButton.setBackgroundResource(R.drawable.checkbox_on);
                    }
                    break;
                case R.id.layer_account_enable:
                case R.id.btnAccountEnable:
                    // Disabling goes through showAccountDisableDialog. Enabling is immediate: it
                    // logs the click, stores true and shows the account rows.
                    if(MbookPreferences.getInstance(this).isAccountEnable() == true){
                        showAccountDisableDialog();
                    } else {
                        ObvarelTracker.getInstance().requestNClick("set.accounton", 0, 0);
                        MbookPreferences.getInstance(this.context).setAccountEnable(true);
                        accountEnableButton.setBackgroundResource(R.drawable.checkbox_on);
                        accountManageLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.layer_decimal_enable:
                case R.id.btnDecimalEnable:
                    if(MbookPreferences.getInstance(this).isDecimalEnable() == true){
                        MbookPreferences.getInstance(this.context).setDecimalEnable(false);
                        decimalEnableButton.setBackgroundResource(R.drawable.checkbox_off);
                    } else {
                        MbookPreferences.getInstance(this.context).setDecimalEnable(true);
                        decimalEnableButton.setBackgroundResource(R.drawable.checkbox_on);
                    }
                    break;

                case R.id.btnSmsSaveMethod:
                    // Opens only while auto-save is on; otherwise the tap does nothing, in line
                    // with the greyed-out text from setMsgAutoSaveUi.
                    if (MbookPreferences.getInstance(this.context).isUseMsgAutoSave() == true) {
                        showSmsSaveMethodDialog();
                    }
                    break;
                case R.id.layer_sms_save_method:
                // The layer_sms_save_method row toggles the feature itself; the method chooser
                // opens from btnSmsSaveMethod.
                case R.id.btnSmsAutoSave:
                    toggleMsgAutoSave();
                    break;
                case R.id.layer_sms_manage_spamword:
                    // The click is logged even when auto-save is off and the list screen does not
                    // open.
                    ObvarelTracker.getInstance().requestNClick("set.smsblock", 0, 0);
                    if(MbookPreferences.getInstance(this.context).isUseMsgAutoSave() == true) {
                        this.startActivity(new Intent(this, ConfigSmsSpamwordListActivity.class));
                    }
                    break;
                case R.id.layer_sms_review:
                    // Opens the review screen whatever the auto-save setting is.
                    ObvarelTracker.getInstance().requestNClick("set.bringsms", 0, 0);
                    {
                        Intent intent = new Intent(ConfigActivity.this, SmsReviewActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.layer_sms_manage_reliableword:
                    ObvarelTracker.getInstance().requestNClick("set.smsaccept", 0, 0);
                    if(MbookPreferences.getInstance(this.context).isUseMsgAutoSave() == true) {
                        this.startActivity(new Intent(this, ConfigSmsReliablewordListActivity.class));
                    }
                    break;
                case R.id.layoutAccount:
                    startActivity(new Intent(this, ConfigAccountListActivity.class));
                    break;
                case R.id.layoutCard:
                    startActivity(new Intent(this, ConfigCardListActivity.class));
                    break;
                case R.id.layoutIncomeCat:
                    startActivity(new Intent(this, ConfigIncomeCatActivity.class));
                    break;
                case R.id.layoutOutgoCat:
                    startActivity(new Intent(this, ConfigOutgoCatActivity.class));
                    break;
                case R.id.layoutFixedItem:
                    startActivity(new Intent(this, ConfigFixedItemListActivity.class));
                    break;
                case R.id.layoutFreqItem:
                    startActivity(new Intent(this, ConfigFrequentlyUsedItemListActivity.class));
                    break;
                case R.id.layoutMonthStartDay:
                    showMonthStartDayDialog();
                    break;

                case R.id.layoutQuestionAndReport: {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://help.pay.naver.com/faq/alias/obvarel_form.help"));
                    startActivity(intent);
                    break;
                }
                case R.id.layoutNotice: {
                    // Clears the marker before opening the notice page, so refreshNoticeInfo hides
                    // the icon when the user comes back.
                    NoticeManager.getInstance(context).clearNewMarker();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(MbookBuildConfig.NOTICE_URL + "notices/moneybookapp"));
                    startActivity(intent);
                    break;
                }
                case R.id.layoutHelp: {
                    ObvarelTracker.getInstance().requestNClick("set.help",0,0);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://help.pay.naver.com/faq/alias/obvarel.help"));
                    startActivity(intent);
                    break;
                }

                case R.id.layoutAppInfo:
                    startActivity(new Intent(this, ConfigProgramInfoActivity.class));
                    break;

                case R.id.layoutInitIncomeAndExpense:
                    ObvarelTracker.getInstance().requestNClick("set.wrtreset", 0, 0);
                    // dialogTitle is carried through all three reset dialogs, and initTarget
                    // decides the scope sent by resetAllData.
                    this.dialogTitle = "수입/지출 내역만 초기화";
                    this.initTarget = "";
                    showInitAllDataDialog();
                    break;
                case R.id.layoutInitAllData:
                    ObvarelTracker.getInstance().requestNClick("set.allreset", 0, 0);
                    this.dialogTitle = "가계부 전체 초기화";
                    this.initTarget = "all";
                    showInitAllDataDialog();
                    break;
                case R.id.layoutMbookWithdrawal:
                    this.dialogTitle = "이용 동의 철회";
                    showWithdrawConfirmDialog();
                    break;

                case R.id.btnRecommendByKakaotalk:
                    ObvarelTracker.getInstance().requestNClick("set.rcmkko", 0, 0);
                    // Sends only recommend_app_msg, unlike the two share buttons below, which send
                    // the full text from buildRecommendMessage.
                    ShareUtil.sendMessageByKakaoTalkLink(context, context.getString(R.string.recommend_app_msg));
                    break;
                case R.id.btnRecommendByLine:
                    ObvarelTracker.getInstance().requestNClick("set.rcmline", 0, 0);
                    ShareUtil.sendMessageByLine(context, buildRecommendMessage());
                    break;
                case R.id.btnRecommendByOtherways:
                    ObvarelTracker.getInstance().requestNClick("set.rcmetc", 0, 0);
                    ShareUtil.showAppChooser(context, buildRecommendMessage());
                    break;
            }
        } catch (WrappedException e) {
            processRemoteDataHandlingException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            MbookPreferences.getInstance(this).selectMbookUserPreference();
        } catch(WrappedException e) {
            // A failure here does not stop creation; the views are still bound and the version
            // label is still set.
            processRemoteDataHandlingException(e);
        }
        bindViews();
        initVersionText();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 770:
                if (PermissionUtil.permissionCheck(this, PermissionUtil.getSmsPermissionList()) == true) {
                    setMsgAutoSaveUi(true);
                    PermissionUtil.checkAndShowBatteryOptimizationDialog(this, 772);
                } else {
                    PermissionUtil.showAppSettingsDialog(this, R.string.permission_sms_needs_move_settings, 771);
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshNoticeInfo();
        refreshSettingViews();
    }
}

/*
 * Shows the account-book terms page and handles its agree button. With the checkbox ticked, it
 * registers the user on the server, records the user selection and the getNaverId value in
 * MbookPreferences, then opens the SMS auto-save settings screen. With the box unticked, a
 * non-cancelable dialog offers to tick it. The agreeInProgress flag blocks repeated taps until one
 * of these paths ends, and a server-busy failure ends in logout. Back presses use a two-press
 * exit: the first press arms backPressPending, and a delayed handler message clears it after two
 * seconds.
 */
package com.nhn.android.obvarel.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.handler.MbookApi;

import app.databinding.CustomDialog01Binding;
import app.databinding.UseAgreePageBinding;

import api.exception.ServerBusyException;
import api.exception.WrappedException;

import java.util.Calendar;

public class MBookAgreementActivity extends MBookBaseActivity implements View.OnClickListener {

    /**
     * The only message code the handler reacts to; it clears the pending back-press state.
     */
    private static final int MESSAGE_RESET_DOUBLE_CLICK = 2;
    private UseAgreePageBinding agreementBinding;

    private AlertDialog agreeDialog;
    private boolean backPressPending = false;
    /**
     * True from an agree tap until registration succeeds or fails, or until the consent dialog's
     * button is pressed; while it is set, further agree taps are ignored.
     */
    private boolean agreeInProgress = false;

    /**
     * Wall-clock time of the first back press, used for the two-second exit window.
     */
    private long lastBackPressTime = 0;

    private Handler messageHandler = new Handler() {
        public void handleMessage(Message message) {
            int what = message.what;
            if (what == MESSAGE_RESET_DOUBLE_CLICK) {
                backPressPending = false;
                return;
            }
        }
    };

    private void goConfigSmsAutoSave() {

        Intent intent = new Intent(this, ConfigSmsAutoSaveActivity.class);
        startActivity(intent);


    }

    private void setupClickListeners() {
        agreementBinding.mbookTermsAgreeButton.setOnClickListener(this);
    }

    /**
     * Clears backPressPending 2000 ms after the first press, so a later press starts the sequence
     * over instead of exiting.
     */
    private void scheduleBackPressReset() {
        messageHandler.sendEmptyMessageDelayed(MESSAGE_RESET_DOUBLE_CLICK, 2000);
    }


    public void onBackPressed() {
        long timeWindow;

        // Second press exits only within 2000 ms of the first: a first press at t=10000 and a
        // second at t=11500 pass because 11500 <= 12000. The delayed reset usually clears the flag
        // before the window ends, so the time test is a second guard.
        if (backPressPending) {
            backPressPending = false;
            timeWindow = lastBackPressTime + 2000;
            if (Calendar.getInstance().getTimeInMillis() <= timeWindow) {
                // Exit goes through IntroActivity: CLEAR_TOP pops the activities above it, and
                // SINGLE_TOP lets an existing instance receive finishApplication=true.
                Intent intent = new Intent(this, IntroActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("finishApplication", true);
                startActivity(intent);

            }
        } else {
            // First press: arm the flag, note the time, warn with a toast, then schedule the
            // reset.
            backPressPending = true;
            lastBackPressTime = Calendar.getInstance().getTimeInMillis();
            Toast.makeText(this, "'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show();
            scheduleBackPressReset();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mbook_terms_agree_button) {

            if (agreeInProgress)
                return;

            // Set before either branch, so a second tap during the server call or while the dialog
            // is up returns early.
            agreeInProgress = true;

            if (agreementBinding.mbookTermsAgreeCheck.isChecked()) {

                try {
                    // 가계부 유저 생성
                    MbookApi.registerMbookUser(MbookApplication.getNaverId());


                    // Preferences are written only after registration returns without an
                    // exception, so a failed registration leaves them untouched.
                    MbookPreferences.getInstance(context).selectMbookUserPreference();

                    MbookPreferences.getInstance(context).setNaverId(MbookApplication.getNaverId());

                    goConfigSmsAutoSave();

                    // Cleared after navigation, so returning to this screen allows another tap.
                    agreeInProgress = false;

                } catch (WrappedException e) {

                    // Released first, so every failure path leaves the button usable again.
                    agreeInProgress = false;

                    // A server-busy error gets its own dialog saying the agreement withdrawal is
                    // in progress. Both confirming and cancelling it log out, and the generic
                    // error handling is skipped.
                    if (e.getOriginException() instanceof ServerBusyException) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);

                        builder.setMessage("약관 동의 철회 중입니다.\n최대 10분 소요 됩니다.");

                        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {

                                dialogInterface.dismiss();

                                doLogOut(false);



                            }
                        });
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {

                                doLogOut(false);


                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        showDialogIfActive(alertDialog);

                        return;
                    }


                    // Any other wrapped failure goes to the base class's shared remote-error
                    // handling.
                    processRemoteDataHandlingException(e);

                }
            } else {
                // The dialog is built once and reused; the isShowing check stops a second copy
                // from opening while it is already up.
                if (agreeDialog == null) {
                    AlertDialog.Builder alertDialogbuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
                    agreeDialog = alertDialogbuilder.create();
                }

                if (agreeDialog.isShowing()) {
                    return;
                }

                 // The content view is inflated anew each time and replaces the previous one
                 // through setView.
                 CustomDialog01Binding dialogBinding = CustomDialog01Binding.inflate(getLayoutInflater());

                 dialogBinding.customDialogMessage.setText("가계부 이용약관 동의 후\n이용이 가능합니다.");


                Button button1 = dialogBinding.dialogDismissButton;
                button1.setText("동의하기");
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Ticks the box for the user but does not register; the user must tap
                        // agree again, which the cleared flag allows.
                        agreementBinding.mbookTermsAgreeCheck.setChecked(true);

                        agreeDialog.dismiss();

                        agreeInProgress = false;

                    }
                });

                agreeDialog.setView(dialogBinding.getRoot());
                // Not cancelable, so this button is the only way out and the only place
                // agreeInProgress is released on this path.
                agreeDialog.setCancelable(false);
                showDialogIfActive(agreeDialog);
                limitDialogWidth(agreeDialog);

            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        agreementBinding = UseAgreePageBinding.inflate(getLayoutInflater());
        setContentView(agreementBinding.getRoot());

        setupClickListeners();

        showLoginInfoIfFirst();

    }


    public void onPause() {
        super.onPause();
    }


}

/*
 * Terms-agreement screen. The start button registers the user only when the agreement box is
 * checked, then stores preference values and opens the SMS auto-save settings screen. Two back
 * presses within two seconds send the user to IntroActivity with a finishApplication extra. The
 * back-press state lives in backPressedOnce and lastBackPressTime: onBackPressed sets it, and
 * either a second press or a delayed Handler message clears it.
 */
package com.nhn.android.obvarel.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.navercorp.nelo2.android.AlroNia;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.exception.NotRegisteredMBookUserException;
import com.nhn.android.obvarel.exception.RemoteDataHandlingException;
import com.nhn.android.obvarel.handler.MbookApiGatewayHandler;
import com.nhn.android.obvarel.handler.PreferenceHandler;
import com.nhn.android.obvarel.util.ExceptionUtils;

import api.exception.WrappedException;

import java.util.Calendar;

/**
 * 약관 동의 후 서비스 이용을 시작하는 페이지.
 */
public class AgreementActivity extends MBookBaseActivity
    implements View.OnClickListener
{
    /**
     * Window for the second back press. It serves both as the deadline in onBackPressed and as the
     * delay of the reset message.
     */
    public static final int backPressTimeoutMillis = 2000; // 2초
    /**
     * Message code the handler acts on; it ignores any other code.
     */
    public static final int backPressResetWhat = 2;
    
    public boolean backPressedOnce = false;
    public long lastBackPressTime = 0;
    
    public CheckBox agreeCheckBox;
    public Button  startButton;

    private void openSmsAutoSaveSettings() {
        Intent i = new Intent(this, ConfigSmsAutoSaveActivity.class);
        startActivity(i);
    }
    


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.use_agree_page);

        // Must follow setContentView, because findViewById searches the layout that call inflated.
        bindViews();
    }



    private void bindViews() {
        startButton = (Button) findViewById(R.id.startServiceButton);
        startButton.setOnClickListener(this);
        
        agreeCheckBox = (CheckBox) findViewById(R.id.agreeCheck);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Static setter used by the handler; it returns the value it stored.
     */
    public static boolean setBackPressedFlag(AgreementActivity activity, boolean _backPressedOnce) {
        activity.backPressedOnce = _backPressedOnce;
        return _backPressedOnce;
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case backPressResetWhat: {
                    setBackPressedFlag(AgreementActivity.this, false);
                    break;
                }
            }
        }
    };

    private void scheduleBackPressReset() {
        // After 2000 ms the handler clears backPressedOnce, so a later single press starts the
        // sequence over.
        handler.sendEmptyMessageDelayed(backPressResetWhat, backPressTimeoutMillis); // 2초후 백버튼 플래그 off(초기화)
    }

    @Override
    public void onBackPressed() {
        // On the second press the flag is cleared first, then the time is checked. Example: a
        // first press at t=10,000 ms sets the deadline to 12,000. A press at 11,500 opens
        // IntroActivity; a press at 12,500 only clears the flag.
        if(backPressedOnce) {
            backPressedOnce = false;
            long backPressDeadline = lastBackPressTime + backPressTimeoutMillis;
            if(Calendar.getInstance().getTimeInMillis() <= backPressDeadline) {
                Intent firstActivity = new Intent(AgreementActivity.this, IntroActivity.class);
                // If an IntroActivity is in the task, CLEAR_TOP with SINGLE_TOP removes the
                // activities above it and delivers this intent to that instance instead of
                // creating a new one.
                firstActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                firstActivity.putExtra("finishApplication", true);
                startActivity(firstActivity);
            }
        } else {
            // First press: record the time, show the prompt and schedule the reset, so the flag
            // does not stay set indefinitely.
            backPressedOnce = true;
            lastBackPressTime = Calendar.getInstance().getTimeInMillis();
            Toast.makeText(AgreementActivity.this, "'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show();
            scheduleBackPressReset();
        }
    }

    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.startServiceButton:
                // With the box unchecked, only an alert is shown and no registration call is made.
                if(agreeCheckBox.isChecked()) {
                    try {
                        // The preference writes and openSmsAutoSaveSettings run only if
                        // registration returns without throwing; both catch blocks skip them.
                        MbookApiGatewayHandler.registerMbookUser(MbookApplication.getNaverId());
                        PreferenceHandler.getInstance(context).selectMbookUserPreference();
                        PreferenceHandler.getInstance(context).setNaverId(MbookApplication.getNaverId());

                        openSmsAutoSaveSettings();
                    } catch( RemoteDataHandlingException e ) {
                        // Passes the exception's original cause, rewrapped in WrappedException, to
                        // processRemoteDataHandlingException.
                        processRemoteDataHandlingException(new WrappedException(e.getOriginException()));
                    } catch (NotRegisteredMBookUserException e) {
                        // This case is only logged as a warning, with the full stack trace and the
                        // class-and-method name; nothing is shown to the user.
                        AlroNia.warn("mbook", ExceptionUtils.getFullStackTrace(this, e), ExceptionUtils.getClassDotMethodName(this, e));
                    }
                } else {
                    new AlertDialog.Builder(this).setTitle("약관 동의")
                                            .setMessage("약관 동의 후 이용하실 수 있습니다.")
                                            .setPositiveButton("확인", null)
                                            .show();
                }
            break;
        }
    }

}

/*
 * Lets the user type several spending entries into one text box, separated by semicolons, and send
 * them to the server in one call. Each save button records the follow-up it wants in saveAction.
 * showSaveConfirmDialog then asks for confirmation and, on OK, sends the text, marks data as
 * changed, and either clears the box or leaves the screen. Leaving goes to the monthly summary
 * when that activity started this one for a result; otherwise it just finishes.
 */
package com.nhn.android.obvarel.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.handler.MbookApi;

import app.databinding.QuickWriteBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import org.apache.commons.lang3.StringUtils;

public class QuickWriteActivity extends MBookBaseActivity implements View.OnClickListener {

    /**
     * Values of saveAction: after saving, either stay with an empty box or leave the screen.
     */
    static final String ACTION_SAVE_AND_QUICKWRITE = "save_and_quickwrite";
    static final String ACTION_SAVE_AND_FINISH = "save_and_finish";
    private QuickWriteBinding binding;
    /**
     * Read inside the confirm dialog's OK handler, so onClick must set it before showing the
     * dialog.
     */
    private String saveAction = ACTION_SAVE_AND_FINISH;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Consumes the menu key so no options menu opens.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU)
            return true;
        return super.dispatchKeyEvent(event);
    }

    public void onBackPressed() {
        finishOrReturnToMonthly();
    }

    private void showSaveConfirmDialog() {

        if (!StringUtils.isBlank(binding.etQuickWrite.getText().toString())) {

            // Entry count is the number of semicolon pieces: "coffee 3000;lunch 8000" gives 2. A
            // trailing semicolon adds nothing, because split drops trailing empty pieces.
            String[] lines = binding.etQuickWrite.getText().toString().split(";");

            String lineCount = String.valueOf(lines.length);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("저장");
            builder.setMessage("총 " + lineCount + "건을 입력하였습니다.\r\n이 내역을 저장하시겠습니까?");
            builder.setPositiveButton(
                    "확인",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            try {
                                // The whole raw text is sent, not the split pieces; the count
                                // above is only used for the message.
                                MbookApi.addQuickWrite(binding.etQuickWrite.getText().toString());

                                // Marks the shared data as changed after a successful save.
                                MbookApplication.setDataChanged(true);

                                if (saveAction.equalsIgnoreCase(ACTION_SAVE_AND_QUICKWRITE))
                                    binding.etQuickWrite.setText("");
                                else
                                    finishOrReturnToMonthly();
                            } catch (WrappedException e) {
                                // On failure the text stays in the box and the screen stays open.
                                processRemoteDataHandlingException(e);
                            }


                        }
                    }
            );
            // Cancel only closes the dialog and keeps the text.
            builder.setNegativeButton(
                    "취소",
                    null);

            AlertDialog alertDialog = builder.create();
            showDialogIfActive(alertDialog);
        } else { //컨텐츠가 없을때..


            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("사용내역을 입력해주세요");
            builder.setPositiveButton(
                    "확인",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Whitespace-only input is cleared here, so the user starts again from
                            // an empty, focused box.
                            binding.etQuickWrite.setText("");
                            binding.etQuickWrite.requestFocus();


                        }
                    }
            );

            AlertDialog alertDialog = builder.create();
            showDialogIfActive(alertDialog);

        }

    }

    private void finishOrReturnToMonthly() {

        // getCallingActivity is non-null only when this activity was started for a result; the
        // class-name suffix check picks out the monthly summary caller.
        if (getCallingActivity() != null &&
                StringUtils.endsWith(getCallingActivity().getClassName(), "MonthlySmryActivity")) {
            goMonthlySmryActivity();
        } else
            finish();

    }

    private void setupListeners() {
        binding.goMonthlySmryPage.setOnClickListener(this);
        binding.etQuickWrite.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the character count of the whole text, separators included, not the entry
                // count.
                binding.txtStringCnt.setText(String.valueOf(s.length()));
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // This case and save_and_finish behave the same: save, then leave the screen.
            case R.id.save_quick_write:    // 저장하기 버튼
                saveAction = ACTION_SAVE_AND_FINISH;
                ObvarelTracker.getInstance().requestNClick("qwt.save", 0, 0);
                showSaveConfirmDialog();
                break;

            case R.id.save_and_finish:  // 저장하기 버튼

                saveAction = ACTION_SAVE_AND_FINISH;
                ObvarelTracker.getInstance().requestNClick("qwt.save", 0, 0);
                showSaveConfirmDialog();
                break;

            case R.id.save_and_quickwrite:    // 저장하고 계속 작성하기

                saveAction = ACTION_SAVE_AND_QUICKWRITE;
                ObvarelTracker.getInstance().requestNClick("qwt.cont", 0, 0);
                showSaveConfirmDialog();
                break;

            // Goes home without saving.
            case R.id.go_monthly_smry_page:
                ObvarelTracker.getInstance().requestNClick("qwt.home", 0, 0);
                goHomeActivity();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = QuickWriteBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setupListeners();
    }

    public void onPause() {
        super.onPause();
    }

}

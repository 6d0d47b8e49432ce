/*
 * Shows a financial-service consent screen with five agreement checkboxes (three required, two
 * optional) plus an all-agree toggle. onCreate binds the views, wires the listeners, sets the
 * agree button's initial state and hides optional rows already accepted according to MbookApi. Row
 * clicks go through toggleCheckBox, which keeps the all-agree box and the button in step with the
 * items. Pressing agree saves the two optional choices as Y/N, then 750 ms later reloads the user
 * preference and moves on to the SMS auto-save config page or to lock/home. The agreementSaving
 * flag is shared by these steps to block repeat submits and to stop navigation after a failure.
 */
package com.nhn.android.obvarel.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.util.ActivityUtils;

import app.databinding.FinancialAgreementPageBinding;

import app.obvarel.common.ApiUrls;

import api.exception.AppException;
import exception.AuthRequiredException;
import api.exception.ServerBusyException;
import api.exception.WrappedException;

import java.util.Calendar;
import java.util.Map;

public class FinancialAgreementActivity extends MBookBaseActivity {

    /**
     * View references stay null until bindViews fills them from the binding, so every other method
     * needs onCreate to have run bindViews first.
     */
    private CheckBox allAgreeBox;
    private CheckBox naverFinancialTermsBox;
    private CheckBox personalInfoNaverBox;
    private CheckBox personalInfoNaverFinancialBox;
    private CheckBox personalizationInfoBox;
    private CheckBox naverPersonalizationProvideBox;

    private LinearLayout allAgreeLayout;
    private LinearLayout naverFinancialTermsLayout;
    private LinearLayout personalInfoNaverLayout;
    private LinearLayout personalInfoNaverFinancialLayout;
    private LinearLayout personalizationInfoLayout;
    private LinearLayout naverPersonalizationProvideLayout;

    private ImageView naverFinancialTermsArrow;
    private ImageView personalInfoNaverArrow;
    private ImageView personalInfoNaverFinancialArrow;
    private ImageView personalizationInfoArrow;
    private ImageView naverPersonalizationProvideArrow;

    private TextView optionalProvisionText;
    private View optionalProvisionDivider;
    private Button agreeButton;

    private FinancialAgreementPageBinding binding;

    /**
     * backPressPending and lastBackPressTime form the press-twice-to-exit window. agreementSaving
     * is true from the start of a submit until it fails, and stays true after success.
     */
    private boolean backPressPending = false;
    private boolean agreementSaving = false;
    private long lastBackPressTime = 0;

    /**
     * Only message code 2 is handled; scheduleBackPressReset sends it to clear the pending back
     * press. The handler binds to the thread constructing the activity, which is the main thread.
     */
    private Handler resetHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 2) {
                backPressPending = false;
            }
        }
    };

    /**
     * Only the three required boxes count here, so the button can be enabled while all-agree is
     * unchecked.
     */
    private boolean isRequiredAgreed() {
        return naverFinancialTermsBox.isChecked()
                && personalInfoNaverBox.isChecked()
                && personalInfoNaverFinancialBox.isChecked();
    }

    /**
     * Key "129" drives the personalization row and "130" the provide row, and a missing key counts
     * as not agreed. The heading and divider are hidden only when both keys are agreed. On a null
     * map the views keep their layout visibility.
     */
    private void applyOptionalProvisionVisibility() {
        try {
            Map<String, Boolean> agreed = MbookApi.getUserAgreementOptionalProvision();
            if (agreed == null) {
                return;
            }

            // Boolean.TRUE.equals also treats a null stored under the key as false.
            boolean agreed129 = Boolean.TRUE.equals(agreed.getOrDefault("129", false));
            boolean agreed130 = Boolean.TRUE.equals(agreed.getOrDefault("130", false));

            if (agreed129) {
                personalizationInfoLayout.setVisibility(View.GONE);
            } else {
                personalizationInfoLayout.setVisibility(View.VISIBLE);
            }

            if (agreed130) {
                naverPersonalizationProvideLayout.setVisibility(View.GONE);
            } else {
                naverPersonalizationProvideLayout.setVisibility(View.VISIBLE);
            }

            // Example: 129 true and 130 false hides only the personalization row and keeps the
            // heading and divider visible.
            if (agreed129 && agreed130) {
                optionalProvisionText.setVisibility(View.GONE);
                optionalProvisionDivider.setVisibility(View.GONE);
            } else {
                optionalProvisionText.setVisibility(View.VISIBLE);
                optionalProvisionDivider.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            com.naver.nelo.sdk.android.AppLogger.get().w("파이낸셜 선택 약관 동의 조회 실패. 전체 노출.", e);
            // 조회 실패 시 전체 노출
            personalizationInfoLayout.setVisibility(View.VISIBLE);
            naverPersonalizationProvideLayout.setVisibility(View.VISIBLE);
            optionalProvisionText.setVisibility(View.VISIBLE);
            optionalProvisionDivider.setVisibility(View.VISIBLE);
        }
    }

    private void bindViews() {
        allAgreeBox = binding.cbAllAgree;
        naverFinancialTermsBox = binding.cbNaverFinancialTerms;
        personalInfoNaverBox = binding.cbPersonalInfoNaver;
        personalInfoNaverFinancialBox = binding.cbPersonalInfoNaverFinancial;
        personalizationInfoBox = binding.cbPersonalizationInfo;
        naverPersonalizationProvideBox = binding.cbNaverPersonalizationProvide;

        allAgreeLayout = binding.llAllAgree;
        naverFinancialTermsLayout = binding.llNaverFinancialTerms;
        personalInfoNaverLayout = binding.llPersonalInfoNaver;
        personalInfoNaverFinancialLayout = binding.llPersonalInfoNaverFinancial;
        personalizationInfoLayout = binding.llPersonalizationInfo;
        naverPersonalizationProvideLayout = binding.llNaverPersonalizationProvide;

        naverFinancialTermsArrow = binding.ivArrowNaverFinancialTerms;
        personalInfoNaverArrow = binding.ivArrowPersonalInfoNaver;
        personalInfoNaverFinancialArrow = binding.ivArrowPersonalInfoNaverFinancial;
        personalizationInfoArrow = binding.ivArrowPersonalizationInfo;
        naverPersonalizationProvideArrow = binding.ivArrowNaverPersonalizationProvide;

        optionalProvisionText = binding.tvOptionalProvisionInclude;
        optionalProvisionDivider = binding.hrOptionalProvision;

        agreeButton = binding.btnAgree;
    }

    /**
     * Does nothing unless logged in. A WrappedException is unwrapped to its origin. AppException
     * and ServerBusyException are rethrown to the caller, and AuthRequiredException is dropped
     * silently. Anything else clears agreementSaving and shows the retry dialog.
     */
    private void syncUserPreference() throws ServerBusyException, AppException {
        if (NidLoginManager.INSTANCE.isLoggedIn()) {
            try {
                MbookPreferences.getInstance(context).selectMbookUserPreference();
                MbookPreferences.getInstance(context)
                        .setNaverId(MbookApplication.getNaverId());

                MbookApplication.setDataChanged(true);

            } catch (WrappedException e) {
                Throwable originException = ActivityUtils.getOriginException(e);
                if (originException instanceof AppException) {
                    throw (AppException) originException;
                } else if (originException instanceof ServerBusyException) {
                    throw (ServerBusyException) originException;
                } else if (!(originException instanceof AuthRequiredException)) {
                    // Clearing the flag here makes the caller's agreementSaving check return
                    // before it navigates.
                    agreementSaving = false;
                    originException.printStackTrace();
                    showRetryDialog();
                }
            }
        }
    }

    /**
     * Any failure to start a viewer, such as no activity handling ACTION_VIEW, is only printed.
     */
    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets all five item boxes, including optional rows that applyOptionalProvisionVisibility may
     * have hidden. The caller sets allAgreeBox itself.
     */
    private void setAllChecked(boolean checked) {
        naverFinancialTermsBox.setChecked(checked);
        personalInfoNaverBox.setChecked(checked);
        personalInfoNaverFinancialBox.setChecked(checked);
        personalizationInfoBox.setChecked(checked);
        naverPersonalizationProvideBox.setChecked(checked);
    }

    private void setClickListeners() {

        allAgreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the inverse of the all-agree box, not of the items. With two
                // items checked and all-agree unchecked, one click checks everything.
                boolean checked = !allAgreeBox.isChecked();
                allAgreeBox.setChecked(checked);
                setAllChecked(checked);
                updateSubmitButton();
            }
        });

        naverFinancialTermsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCheckBox(naverFinancialTermsBox);
            }
        });
        personalInfoNaverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCheckBox(personalInfoNaverBox);
            }
        });
        personalInfoNaverFinancialLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCheckBox(personalInfoNaverFinancialBox);
            }
        });
        personalizationInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCheckBox(personalizationInfoBox);
            }
        });
        naverPersonalizationProvideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCheckBox(naverPersonalizationProvideBox);
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Taps during a save, or after a successful one, are ignored.
                if (agreementSaving) {
                    return;
                }
                if (!isRequiredAgreed()) {
                    return;
                }

                // Set before the call so a second tap during the save is rejected.
                agreementSaving = true;

                try {
                    // Only the two optional choices are passed, as "Y" or "N".
                    MbookApi.saveFinancial3rdAgreement(
                            personalizationInfoBox.isChecked() ? "Y" : "N",
                            naverPersonalizationProvideBox.isChecked() ? "Y" : "N"
                    );
                    NidLoginManager.INSTANCE.refreshCookie(getApplicationContext(), 750);
                } catch (WrappedException e) {
                    // A failed save releases the flag so the user can retry. A ServerBusyException
                    // origin shows a notice, and both confirming and cancelling it log out. Any
                    // other failure goes to processRemoteDataHandlingException.
                    agreementSaving = false;
                    if (e.getOriginException() instanceof ServerBusyException) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FinancialAgreementActivity.this);
                        builder.
                                setMessage("예시금융 서비스 이용약관 철회 후 24시간 동안 재가입이 불가능합니다.")
                                .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        doLogOut(false);
                                    }
                                })
                                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        doLogOut(false);
                                    }
                                });

                        AlertDialog dialog = builder.create();
                        showDialogIfActive(dialog);
                        return;
                    }
                    processRemoteDataHandlingException(e);
                    return;
                }

                // The follow-up runs 750 ms later on the current (main) thread's handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            syncUserPreference();
                            // False here means syncUserPreference already showed the retry dialog,
                            // so no navigation happens.
                            if (!agreementSaving) {
                                return;
                            }
                            if (MbookPreferences.getInstance(context).isShowMsgAutoSaveConfigPage()) {
                                goConfigSmsAutoSaveActivity();
                            } else {
                                goLockOrHome();
                            }
                        } catch (ServerBusyException e) {
                            // A busy server leads to the general agreement screen and an
                            // AppException logs out. Both clear agreementSaving first.
                            agreementSaving = false;
                            goMBookAgreementActivity();
                        } catch (AppException e) {
                            agreementSaving = false;
                            doLogOut(false);
                        }
                    }
                }, 750);
            }

        });

        // 화살표 클릭
        naverFinancialTermsArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each arrow opens its matching policy URL from ApiUrls and changes no checkbox.
                openUrl(ApiUrls.FINANCIAL_AGREEMENT_POLICY_1);
            }
        });

        personalInfoNaverArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(ApiUrls.FINANCIAL_AGREEMENT_POLICY_2);
            }
        });

        personalInfoNaverFinancialArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(ApiUrls.FINANCIAL_AGREEMENT_POLICY_3);
            }
        });

        personalizationInfoArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(ApiUrls.FINANCIAL_AGREEMENT_POLICY_4);
            }
        });

        naverPersonalizationProvideArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(ApiUrls.FINANCIAL_AGREEMENT_POLICY_5);
            }
        });

    }

    /**
     * Posts to the main looper so the dialog is built and shown on the main thread, whichever
     * thread calls this, and stores that handler in the inherited mHandler. Confirming relaunches
     * this activity from its own intent with animations suppressed and finishes the current
     * instance. Cancelling only closes the dialog.
     */
    private void showRetryDialog() {
        mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(FinancialAgreementActivity.this);
                builder.setMessage("프로그램 오류가 발생되었습니다.\n다시 시도하시겠습니까?")
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = getIntent();
                                overridePendingTransition(0, 0);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                overridePendingTransition(0, 0);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setNegativeButton("취소", null);
                AlertDialog dialog = builder.create();
                showDialogIfActive(dialog);
            }
        });
    }

    /**
     * The 2000 ms delay matches the window that onBackPressed checks.
     */
    private void scheduleBackPressReset() {
        resetHandler.sendEmptyMessageDelayed(2, 2000);
    }

    /**
     * The box is flipped first so syncAllAgreeCheck and updateSubmitButton see the new state.
     */
    private void toggleCheckBox(CheckBox checkBox) {
        checkBox.setChecked(!checkBox.isChecked());
        syncAllAgreeCheck();
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        boolean agreed = isRequiredAgreed();
        agreeButton.setEnabled(agreed);
    }

    /**
     * Needs all five boxes, optional ones included. Example: three required checked and one
     * optional unchecked leaves all-agree unchecked while the button is enabled.
     */
    private void syncAllAgreeCheck() {
        boolean allChecked = naverFinancialTermsBox.isChecked()
                && personalInfoNaverBox.isChecked()
                && personalInfoNaverFinancialBox.isChecked()
                && personalizationInfoBox.isChecked()
                && naverPersonalizationProvideBox.isChecked();
        allAgreeBox.setChecked(allChecked);
    }

    @Override
    public void onBackPressed() {
        // The first press records the time, shows the exit hint and schedules the reset. A second
        // press clears the flag and returns to IntroActivity with finishApplication, but only if
        // it comes within 2000 ms.
        if (!backPressPending) {
            backPressPending = true;
            lastBackPressTime = Calendar.getInstance().getTimeInMillis();
            Toast.makeText(this, "'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show();
            scheduleBackPressReset();
        } else {
            backPressPending = false;
            long now = Calendar.getInstance().getTimeInMillis();
            // Example: a first press at 10000 ms and a second at 11500 ms passes. After about
            // 12000 ms the reset message has cleared the flag, so a later press counts as a first
            // press again.
            if (now <= lastBackPressTime + 2000l) {
                Intent intent = new Intent(this, IntroActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an IntroActivity already in the task and
                // removes the activities above it, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("finishApplication", true);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before bindViews reads from binding. The listeners and
        // field-based setup follow, and showLoginInfoIfFirst runs last.
        binding  = FinancialAgreementPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
        setClickListeners();
        updateSubmitButton();
        applyOptionalProvisionVisibility();
        showLoginInfoIfFirst();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}

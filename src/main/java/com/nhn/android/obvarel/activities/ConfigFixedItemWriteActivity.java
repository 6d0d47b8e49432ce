/*
 * Runs the form for adding, editing or deleting a fixed expense item: amount, description, tags,
 * day of month, a card or cash account, and an expense category. Creation reads preferences and
 * the launching intent, then builds the card and account adapters and then the category adapters,
 * in that order, because each step reads state the previous one set. Three overlay panels (card
 * grid, account grid, category grid) open and close around the form and share the fields
 * accountType, accountNo, checkCard, selectedLcat and selectedScat. Items in those panels are
 * marked with layout-type numbers that the click handlers read to tell a selectable row from an
 * add button. Saving validates the form, copies it into the FixedItem and sends it through
 * MbookApi.setFixedItem with "C", "U" or "D".
 */
package com.nhn.android.obvarel.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.AccountListAdapter;
import com.nhn.android.obvarel.adapter.CardInfoAdapter;
import com.nhn.android.obvarel.adapter.LcatAdapter;
import com.nhn.android.obvarel.adapter.ScatListAdapter;
import com.nhn.android.obvarel.handler.AccountCardInfoManager;
import com.nhn.android.obvarel.handler.CategoryAutoMatchHandler;
import com.nhn.android.obvarel.handler.CategoryHandler;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.model.CardInfo;
import com.nhn.android.obvarel.model.FixedItem;
import com.nhn.android.obvarel.model.Lcat;
import com.nhn.android.obvarel.model.Scat;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.BackgroundTask;
import com.nhn.android.obvarel.util.CategoryUtils;
import com.nhn.android.obvarel.util.TagNameValidator;
import com.nhn.android.obvarel.view.WhitespaceFilter;

import app.databinding.CommonSelectAccountBinding;
import app.databinding.CommonSelectCardBinding;
import app.databinding.CommonSelectCategoryBinding;
import app.databinding.ConfigFixedItemWriteBinding;

import analytics.ObvarelTracker;

import api.exception.WrappedException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ConfigFixedItemWriteActivity extends MBookBaseActivity implements View.OnKeyListener, TextView.OnEditorActionListener {
    private static final String ADD_FIXED_ITEM_TITLE = "고정 금액 추가";
    private static final String EDIT_FIXED_ITEM_TITLE = "고정 금액 수정";
    private static final String CARD_TYPE = "card";
    private static final String CARD_LABEL = "카드";
    private static final String CASH_TYPE = "cash";
    private static final String CASH_LABEL = "현금";
    private static final String USE_DESC_KEY = "useDesc";
    private static final String AMOUNT_REQUIRED_MSG = "금액을 입력하세요";
    private static final String CASH_ONLY_WARNING_MSG = "고정금액관리에서는 마이너스 내역을 작성하실 수 없습니다";
    private static final String USE_DESC_REQUIRED_MSG = "사용내역을 입력하세요";
    private static final String SAVE_FAILED_MSG = "저장에 실패 했습니다. 등록된 갯수를 확인해 주세요";
    private static final String DELETE_CONFIRM_MSG = "선택하신 항목을 고정금액 목록\n에서 삭제하시겠습니까?";
    private static final String OK_LABEL = "확인";
    private static final String CANCEL_LABEL = "취소";
    private static final String DELETE_TITLE = "고정 금액 내역 삭제";
    private static final String USE_DESC_HINT = "ex) 장보기";
    /**
     * Category codes are six characters: the first three pick the large category (lcat) and the
     * last three the small category (scat). A whole code is built by joining the two halves, as
     * fillFixedItemFromForm does.
     */
    private static final String CARD_LCAT_CODE = "011000";
    private static final String ACCOUNT_RELATED_LCAT_CODE = "012000";
    private static final String ACCOUNT_LCAT_CODE = "013000";
    /**
     * Used as both the fallback whole code and the default for any missing selection; a scat whose
     * last three characters are "999" is also saved as this code.
     */
    private static final String UNCLASSIFIED_CAT_CODE = "999999";
    private static final String EMPTY_STRING = "";
    private static final String CRLF = "\r\n";
    private static final int MAX_SCAT_NAME_LENGTH = 10;
    private static final int LAYOUT_NORMAL = 0;
    private static final int LAYOUT_SELECTED = 1;
    private static final int LAYOUT_ADD_BUTTON = 4;
    private static final int LAYOUT_SETTINGS_BUTTON = 3;
    private static final boolean DEFAULT_FLAG = false;

    /**
     * Root binding of the form; the next three fields are the card, account and category overlay
     * panels embedded in it.
     */
    private ConfigFixedItemWriteBinding binding;
    private CommonSelectCardBinding cardBinding;
    private CommonSelectAccountBinding accountBinding;
    private CommonSelectCategoryBinding catBinding;
    private CardInfoAdapter cardAdapter;
    private AccountListAdapter accountAdapter;
    private LcatAdapter lcatAdapter;
    private ScatListAdapter scatAdapter;
    /**
     * Read from preferences once at creation; it picks both the amount input type and the amount
     * text format used when editing.
     */
    private boolean decimalEnabled;
    /**
     * Starts from preferences but is set to true in the enable dialogs. The account list and the
     * category notices read this field, while selectCashType and onCashTypeClick read the
     * preference directly.
     */
    private boolean accountEnabled;
    /**
     * Set just before opening the card or account creation screen, so that onResume reloads that
     * list on return; the reload methods clear them again.
     */
    private boolean needCardReload;
    private boolean needAccountReload;
    private InputMethodManager inputMethodManager;
    /**
     * Taken from the last field whose focus changed, so that onPause can hide the keyboard for
     * that window.
     */
    private IBinder windowToken;
    private AccountCardInfoManager dataHandler;
    private CategoryHandler categoryHandler;
    private CategoryAutoMatchHandler autoMatchHandler;
    /**
     * Item being edited or created; in modify mode it comes from the intent, otherwise it starts
     * as a new FixedItem and is filled from the form just before saving.
     */
    private FixedItem fixedItem;
    /**
     * "modify" selects edit mode (update and delete available); any other value is treated as a
     * new item.
     */
    private String writeMode;
    /**
     * Only meaningful for card payments: when true, fillFixedItemFromForm books the amount as a
     * cash amount while keeping the card number.
     */
    private boolean checkCard;
    /**
     * Either CARD_TYPE or CASH_TYPE; an empty value is turned into CASH_TYPE by
     * updateOutgoAccountLabel.
     */
    private String accountType;
    /**
     * Holds a card number when accountType is card and an account number when it is cash; 0 means
     * nothing has been chosen, which onKey uses to decide whether to open a picker.
     */
    private int accountNo;
    /**
     * Current large and small category. They may point at objects from an older category list
     * until refreshCategories or hideScatGrid rebinds them to the adapter's objects.
     */
    private Lcat selectedLcat;
    private Scat selectedScat;

    /**
     * Looks up a category code for the entered description off the form and applies it afterwards.
     * A failed lookup yields an empty string rather than an error, so auto matching never blocks
     * the form.
     */
    private class AutoMatchCategoryTask extends BackgroundTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String useDesc = params[0] != null ? params[0] : EMPTY_STRING;
            String useDescOrField = params[1] != null ? params[1] : EMPTY_STRING;
            String autoCatCode = EMPTY_STRING;
            try {
                // The first parameter is the description text and the second is whatever the
                // caller passes in, here the USE_DESC_KEY constant; both are turned into empty
                // strings when null.
                autoCatCode = autoMatchHandler.getOutgoCatCodeByAutoMatch(useDesc, useDescOrField);
            } catch (WrappedException e) {
                // auto matching is optional; keep the category unchanged
            }
            return autoCatCode;
        }

        @Override
        protected void onPostExecute(String autoCatCode) {
            // Only a non-empty code is applied, so a failed or unmatched lookup leaves the current
            // category as it was.
            if (autoCatCode != null && !autoCatCode.equals(EMPTY_STRING)) {
                applyCategoryCode(autoCatCode);
            }
        }
    }

    /**
     * Save mode 1 sends "U" (update) and any other value sends "C" (create). On failure the form
     * stays open with a message; on success the chosen payment source is remembered and the screen
     * closes.
     */
    private void saveFixedItem(final int saveMode) throws WrappedException {
        // Moving focus to the content area first ends editing in the text fields, which hides the
        // keyboard through the focus listeners before the form is read.
        binding.contentArea.requestFocus();
        ObvarelTracker.getInstance().requestNClick("sfx.save", 0, 0);
        // Must run before the API call so the item carries the current form values rather than
        // those loaded at creation.
        fillFixedItemFromForm();
        boolean isSuccess = saveMode == 1 ? MbookApi.setFixedItem("U", fixedItem) : MbookApi.setFixedItem("C", fixedItem);
        if (!isSuccess) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(SAVE_FAILED_MSG);
            builder.setCancelable(false);
            builder.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    binding.contentArea.requestFocus();
                    dialog.dismiss();
                }
            });
            showDialogIfActive(builder.create());
        } else {
            // Stored so the next new item starts with the same card or account, as read back in
            // readIntentExtras.
            saveLastSelection();
            finish();
        }
    }

    /**
     * Clears the hint while the field is focused and restores it when focus leaves, so the hint
     * only shows on an unfocused empty field.
     */
    private void setHintText(EditText field, boolean hasFocus, String hint) {
        if (hasFocus) {
            field.setHint(EMPTY_STRING);
        } else {
            field.setHint(hint);
        }
    }

    /**
     * Starts a lookup only when a description exists and no real category has been chosen yet, so
     * a category the user picked is never overwritten. For example, if selectedScat is "999999"
     * and the description is non-blank, the task runs; if a real category is already chosen,
     * nothing happens.
     */
    private void autoMatchCategory(String useDesc, String useDescOrField) throws WrappedException {
        if (StringUtils.isBlank(useDesc)) {
            return;
        }
        // Creating an unclassified scat here also ensures later code can read selectedScat's code
        // without a null check.
        if (selectedScat == null) {
            selectedScat = new Scat(UNCLASSIFIED_CAT_CODE);
        }
        String currentCatCode = selectedScat.getCatCode();
        if (StringUtils.isEmpty(currentCatCode) || StringUtils.equals(currentCatCode, UNCLASSIFIED_CAT_CODE)) {
            AutoMatchCategoryTask task = new AutoMatchCategoryTask();
            task.execute(new String[]{useDesc, useDescOrField});
        }
    }

    /**
     * Checks run in a fixed order: amount present, amount not negative, description not blank,
     * tags valid. The first failure shows one dialog, refocuses the offending field when dismissed
     * and stops; only when all pass is the item saved.
     */
    private void validateAndSave(final int saveMode) throws WrappedException {
        if (StringUtils.isEmpty(binding.outgoAmt.getText().toString())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(AMOUNT_REQUIRED_MSG);
            builder.setCancelable(false);
            builder.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    binding.outgoAmt.requestFocus();
                    dialog.dismiss();
                }
            });
            showDialogIfActive(builder.create());
            return;
        }
        // An amount such as -5000 is rejected here, even though the input type allows a sign.
        if (binding.outgoAmt.getDoubleValue() < 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(CASH_ONLY_WARNING_MSG);
            builder.setCancelable(false);
            builder.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    binding.outgoAmt.requestFocus();
                    dialog.dismiss();
                }
            });
            showDialogIfActive(builder.create());
            return;
        }
        if (StringUtils.isBlank(binding.useDesc.getText().toString())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(USE_DESC_REQUIRED_MSG);
            builder.setCancelable(false);
            builder.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A description made only of spaces passes isEmpty but fails isBlank, so it is
                    // wiped before the field is refocused.
                    if (binding.useDesc.getText().toString().length() > 0) {
                        binding.useDesc.setText(EMPTY_STRING);
                    }
                    binding.useDesc.requestFocus();
                    dialog.dismiss();
                }
            });
            showDialogIfActive(builder.create());
            return;
        }
        // Any result other than SUCCESS carries its own message, which is shown as is.
        TagNameValidator.TagNameVerificationResult tagValidationResult = TagNameValidator.tagNamesVerification(binding.tagNames.getText().toString());
        if (tagValidationResult != TagNameValidator.TagNameVerificationResult.SUCCESS) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(tagValidationResult.getMessage());
            builder.setCancelable(false);
            builder.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    binding.tagNames.requestFocus();
                    dialog.dismiss();
                }
            });
            showDialogIfActive(builder.create());
            return;
        }
        saveFixedItem(saveMode);
    }

    /**
     * Copies the form into fixedItem. The amount goes to exactly one of cashAmt and cardAmt, the
     * other being set to 0. Only one of myCardNo and myAccountNo keeps accountNo, the other being
     * 0.
     */
    private void fillFixedItemFromForm() {
        fixedItem.setUseDesc(binding.useDesc.getText().toString());
        if (StringUtils.equals(accountType, CARD_TYPE)) {
            // Example: card type, checkCard true, amount 30000 and accountNo 7 give cashAmt 30000,
            // cardAmt 0, myCardNo 7, myAccountNo 0; with checkCard false the 30000 goes to cardAmt
            // instead.
            if (checkCard) {
                fixedItem.setCashAmt(Double.valueOf(binding.outgoAmt.getDoubleValue()));
                fixedItem.setCardAmt(Double.valueOf(0.0d));
            } else {
                fixedItem.setCashAmt(Double.valueOf(0.0d));
                fixedItem.setCardAmt(Double.valueOf(binding.outgoAmt.getDoubleValue()));
            }
            fixedItem.setMyCardNo(Integer.valueOf(accountNo));
            fixedItem.setMyAccountNo(Integer.valueOf(0));
        } else {
            fixedItem.setCashAmt(Double.valueOf(binding.outgoAmt.getDoubleValue()));
            fixedItem.setCardAmt(Double.valueOf(0.0d));
            fixedItem.setMyCardNo(Integer.valueOf(0));
            fixedItem.setMyAccountNo(Integer.valueOf(accountNo));
        }
        if (selectedLcat == null || selectedScat == null) {
            fixedItem.setCatCode(UNCLASSIFIED_CAT_CODE);
        } else if (StringUtils.substring(selectedScat.getCatCode(), 3, 6).equalsIgnoreCase("999")) {
            fixedItem.setCatCode(UNCLASSIFIED_CAT_CODE);
        } else {
            // Example: lcat code "010000" and scat code "010007" give "010" + "007" = "010007";
            // only the lcat's first half and the scat's second half are used.
            String catCode = StringUtils.substring(selectedLcat.getCatCode(), 0, 3) + StringUtils.substring(selectedScat.getCatCode(), 3, 6);
            fixedItem.setCatCode(catCode);
        }
        // Splitting on commas and rejoining drops empty pieces, so "a,,b," is saved as "a,b".
        fixedItem.setTagNames(StringUtils.join(StringUtils.split(binding.tagNames.getText().toString(), ","), ","));
    }

    /**
     * Asks for a new small-category name and creates it under the current large category. Input is
     * capped at 15 characters by the filter, yet names over 10 are rejected on confirm with a
     * message instead.
     */
    private void showAddScatDialog() {
        final EditText catNameInput = new EditText(context);
        catNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), new WhitespaceFilter()});
        catNameInput.setSingleLine(true);
        catNameInput.setMaxLines(1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("소분류 추가");
        builder.setView(catNameInput);
        builder.setCancelable(false);
        builder.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CharSequence inputText = catNameInput.getText().toString();
                boolean isDuplicate = false;
                // Duplicates are matched by exact name against the scats currently shown, not
                // against every category.
                for (Scat scat : scatAdapter.getScatList()) {
                    if (StringUtils.equals(scat.getCatName(), inputText.toString())) {
                        isDuplicate = true;
                        break;
                    }
                }
                // Order of the checks: blank name, then length over MAX_SCAT_NAME_LENGTH, then
                // duplicate; each shows its own dialog and adds nothing.
                if (StringUtils.isBlank(inputText)) {
                    AlertDialog.Builder warningDialog = new AlertDialog.Builder(context);
                    warningDialog.setMessage("분류명을 입력하세요.");
                    warningDialog.setCancelable(false);
                    warningDialog.setPositiveButton(OK_LABEL, null);
                    showDialogIfActive(warningDialog.create());
                } else if (catNameInput.length() > MAX_SCAT_NAME_LENGTH) {
                    AlertDialog.Builder warningDialog = new AlertDialog.Builder(context);
                    warningDialog.setMessage("분류명은 10자까지" + CRLF + "입력 가능합니다.");
                    warningDialog.setCancelable(false);
                    warningDialog.setPositiveButton(OK_LABEL, null);
                    showDialogIfActive(warningDialog.create());
                } else if (isDuplicate) {
                    AlertDialog.Builder warningDialog = new AlertDialog.Builder(context);
                    warningDialog.setMessage("이미 존재하는 분류명입니다.");
                    warningDialog.setCancelable(false);
                    warningDialog.setPositiveButton(OK_LABEL, null);
                    showDialogIfActive(warningDialog.create());
                } else {
                    String lcatCode;
                    String lcatNameWithSub;
                    // Without a usable lcat the new scat goes under lcat prefix "999" with the
                    // fixed unclassified label as its name.
                    if (selectedLcat == null || selectedLcat.getCatCode() == null || selectedLcat.getLcatName() == null) {
                        lcatCode = "999";
                        lcatNameWithSub = "미분류";
                    } else {
                        lcatCode = StringUtils.substring(selectedLcat.getCatCode(), 0, 3);
                        // The name sent joins the lcat name and the input with ">", for example
                        // "Food" and "Snacks" give "Food>Snacks".
                        lcatNameWithSub = new StringBuilder(selectedLcat.getLcatName()).append(">").append(inputText).toString();
                    }
                    try {
                        categoryHandler.addOutgoScat(lcatCode, lcatNameWithSub);
                        // Reloads the category lists so the new scat shows in the grid and its
                        // parent's count rises, which is what the 15-scat limit in onAddScatClick
                        // reads.
                        refreshCategories();
                    } catch (WrappedException e) {
                        processRemoteDataHandlingException(e);
                    }
                }
            }
        });
        builder.setNegativeButton(CANCEL_LABEL, null);
        Dialog dialog = builder.create();
        // Asks for the keyboard to be visible when the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        showDialogIfActive(dialog);
    }

    /**
     * Counts rows with layout type 0 or 1, that is rows that can be chosen or already are; other
     * rows, such as the add button with type 3, are not counted.
     */
    private int countSelectableAccounts() {
        int count = 0;
        for (AccountInfo info : accountAdapter.getAccountInfoList()) {
            if (info.getLayoutType() == 0 || info.getLayoutType() == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Setup order matters: preferences are read before readIntentExtras formats the amount,
     * readIntentExtras sets accountType and accountNo before initSelectionLists labels the chosen
     * account, and initSelectionLists creates the account adapter that initCategoryAdapters reads.
     */
    @Override
    protected void handleOnCreate() {
        binding = ConfigFixedItemWriteBinding.inflate(getLayoutInflater());
        cardBinding = binding.selectCard;
        accountBinding = binding.selectAccount;
        catBinding = binding.selectCat;
        setContentView(binding.getRoot());
        inputMethodManager = (InputMethodManager) getSystemService("input_method");
        needCardReload = false;
        needAccountReload = false;
        decimalEnabled = MbookPreferences.getInstance(this).isDecimalEnable();
        accountEnabled = MbookPreferences.getInstance(this).isAccountEnable();
        dataHandler = new AccountCardInfoManager();
        categoryHandler = new CategoryHandler();
        autoMatchHandler = new CategoryAutoMatchHandler();
        bindListeners();
        readIntentExtras();
        setAmountInputType(decimalEnabled);
        // A failure in either list load goes to the shared remote error handler; the category
        // adapters are then left unbuilt.
        try {
            initSelectionLists();
            initCategoryAdapters();
        } catch (WrappedException e) {
            processRemoteDataHandlingException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOnCreate();
    }

    /**
     * Example: code "010007" looks up lcat "010" in the current list and scat "007" in that lcat's
     * scats, then marks them and updates the category row.
     */
    private void applyCategoryCode(String autoCatCode) {
        String lcatCode = StringUtils.substring(autoCatCode, 0, 3);
        String scatCode = StringUtils.substring(autoCatCode, 3, 6);
        List<Lcat> lcatList = new ArrayList<Lcat>();
        // Falls back to an empty list while the category adapter does not exist yet, so the lookup
        // runs against nothing instead of a null list.
        if (lcatAdapter != null && lcatAdapter.getLcatList() != null) {
            lcatList = lcatAdapter.getLcatList();
        }
        selectedLcat = categoryHandler.getLcatByLcatCode(lcatList, lcatCode);
        selectedScat = categoryHandler.getScatByScatCode(selectedLcat.getScatList(), scatCode);
        refreshScatList();
        showSelectedScat(selectedScat);
    }

    @Override
    public void onResume() {
        super.onResume();
        handleOnResume();
    }

    /**
     * Reloads only the lists whose creation screen was opened from here, so a plain resume does
     * not reload.
     */
    @Override
    protected void handleOnResume() {
        if (needCardReload) {
            try {
                reloadCards();
            } catch (WrappedException e) {
                processRemoteDataHandlingException(e);
            }
        }
        if (needAccountReload) {
            try {
                reloadAccounts();
            } catch (WrappedException e) {
                processRemoteDataHandlingException(e);
            }
        }
    }

    /**
     * Leaving the screen is the outcome when the user declines a network retry.
     */
    @Override
    protected void handleNetworkRetryAlertCancel() {
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key code 82 is the platform's KeyEvent.KEYCODE_MENU; it is consumed, so the menu key
        // does nothing here while every other key is dispatched normally.
        if (event.getKeyCode() != 82) {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0);
    }

    /**
     * Shared focus styling for the three text rows. With focus the row turns white (-1 is ARGB
     * 0xFFFFFFFF), its clear button shows and the keyboard opens; without focus the row becomes
     * transparent and the clear button goes INVISIBLE, keeping its space.
     */
    private void setFieldFocusState(View container, ImageView clearBtn, EditText field, boolean hasFocus) {
        windowToken = field.getWindowToken();
        if (hasFocus) {
            container.setBackgroundColor(-1);
            clearBtn.setVisibility(View.VISIBLE);
            // Flag 2 is InputMethodManager.SHOW_FORCED, so the keyboard opens even when focus came
            // from code rather than a tap.
            inputMethodManager.showSoftInput(field, 2);
            return;
        }
        container.setBackgroundColor(0);
        clearBtn.setVisibility(View.INVISIBLE);
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    private void onAmountFocusChange(View v, boolean hasFocus) {
        setFieldFocusState(binding.outgoAmtRow, binding.clearOutgoAmt, binding.outgoAmt, hasFocus);
    }

    private void onUseDescFocusChange(View v, boolean hasFocus) {
        setFieldFocusState(binding.useDescRow, binding.clearUseDesc, binding.useDesc, hasFocus);
        setHintText(binding.useDesc, hasFocus, USE_DESC_HINT);
        // Leaving the description field is the point where category auto matching is tried.
        if (!hasFocus) {
            try {
                autoMatchCategory(binding.useDesc.getText().toString(), USE_DESC_KEY);
            } catch (WrappedException e) {
                processRemoteDataHandlingException(e);
            }
        }
    }

    private void onTagFocusChange(View v, boolean hasFocus) {
        setFieldFocusState(binding.tagNamesRow, binding.clearTagNames, binding.tagNames, hasFocus);
    }

    private void onMonthlyLinkClick(View v) {
        goMonthlySmryActivity();
    }

    private void onDateClick(View v) {
        showDayPicker();
    }

    /**
     * Opens the picker that matches the current payment type and closes the other, so at most one
     * of the two panels is visible.
     */
    private void onOutgoAccountClick(View v) {
        if (StringUtils.equals(accountType, CARD_TYPE)) {
            showCardList();
            hideAccountList();
        } else {
            showAccountList();
            hideCardList();
        }
    }

    /**
     * selectCardType resets accountNo to 0 and clears the highlighted card, so switching type
     * always requires a new pick.
     */
    private void onCardTypeClick(View v) {
        selectCardType();
        showCardList();
        hideAccountList();
    }

    private void onAccountEnableClick(View v) {
        confirmAccountEnable();
    }

    private void onCashTypeClick(View v) {
        selectCashType();
        hideCardList();
        // The account list opens only when account management is enabled in preferences; otherwise
        // choosing cash needs no further pick.
        if (MbookPreferences.getInstance(this).isAccountEnable()) {
            showAccountList();
        }
    }

    private void onCatEtcClick(View v) {
        showScatGrid();
    }

    private void onLcatBtnClick(View v) {
        showScatGrid();
    }

    private void onScatBtnClick(View v) {
        showScatGrid();
    }

    private void onCardPanelBackground(View v) {
        hideCardList();
    }

    private void onAccountPanelBackground(View v) {
        hideAccountList();
    }

    private void onCatPanelBackground(View v) {
        hideScatGrid();
    }

    private void clearAmount(View v) {
        binding.outgoAmt.setText(EMPTY_STRING);
    }

    private void clearUseDesc(View v) {
        binding.useDesc.setText(EMPTY_STRING);
    }

    private void clearTagNames(View v) {
        binding.tagNames.setText(EMPTY_STRING);
    }

    private void onDeleteClick(View v) {
        // The action runs only when checkRepeatedActionDefault returns false for this view id.
        if (!checkRepeatedActionDefault(v.getId())) {
            showDeleteConfirmDialog();
        }
    }

    private void onSaveClick(View v) {
        if (!checkRepeatedActionDefault(v.getId())) {
            try {
                // "modify" maps to save mode 1 (update); anything else to 0 (create).
                if (StringUtils.equals(writeMode, "modify")) {
                    validateAndSave(1);
                } else {
                    validateAndSave(0);
                }
            } catch (WrappedException e) {
                processRemoteDataHandlingException(e);
            }
        }
    }

    private void bindListeners() {
        binding.goMonthlySmryPage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onMonthlyLinkClick(v);
            }
        });
        binding.btnFixedItemDay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onDateClick(v);
            }
        });
        binding.outgoAmt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                onAmountFocusChange(v, hasFocus);
            }
        });
        binding.useDesc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                onUseDescFocusChange(v, hasFocus);
            }
        });
        binding.tagNames.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                onTagFocusChange(v, hasFocus);
            }
        });
        binding.outgoAmt.setOnKeyListener(this);
        // 5 is EditorInfo.IME_ACTION_NEXT; onEditorAction checks for the same value to move from
        // the amount to the description.
        binding.outgoAmt.setImeOptions(5);
        binding.outgoAmt.setOnEditorActionListener(this);
        binding.useDesc.setOnKeyListener(this);
        binding.tagNames.setOnKeyListener(this);
        binding.clearOutgoAmt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearAmount(v);
            }
        });
        binding.clearUseDesc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearUseDesc(v);
            }
        });
        binding.clearTagNames.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearTagNames(v);
            }
        });
        View.OnClickListener cardTypeListener = new View.OnClickListener() {
            public void onClick(View v) {
                onCardTypeClick(v);
            }
        };
        View.OnClickListener cashTypeListener = new View.OnClickListener() {
            public void onClick(View v) {
                onCashTypeClick(v);
            }
        };
        View.OnClickListener outgoAccountListener = new View.OnClickListener() {
            public void onClick(View v) {
                onOutgoAccountClick(v);
            }
        };
        binding.typeCard.setOnClickListener(cardTypeListener);
        binding.typeCash.setOnClickListener(cashTypeListener);
        binding.outgoAccountType.setOnClickListener(outgoAccountListener);
        binding.outgoAccountDetail.setOnClickListener(outgoAccountListener);
        binding.catEtc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onCatEtcClick(v);
            }
        });
        binding.lcatBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onLcatBtnClick(v);
            }
        });
        binding.scatBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onScatBtnClick(v);
            }
        });
        // Tapping the panel background, outside its grid, closes the panel; the account and
        // category panels work the same way.
        cardBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onCardPanelBackground(v);
            }
        });
        // The tab in the account panel switches to card payment and the tab in the card panel
        // switches to cash, reusing the type button listeners.
        accountBinding.tabCard.setOnClickListener(cardTypeListener);
        accountBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onAccountPanelBackground(v);
            }
        });
        cardBinding.tabAccount.setOnClickListener(cashTypeListener);
        catBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onCatPanelBackground(v);
            }
        });
        binding.deleteFixedItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onDeleteClick(v);
            }
        });
        binding.saveFixedItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onSaveClick(v);
            }
        });
        // Drops typing of exactly one space in the tag field; text inserted in one go that
        // contains spaces is not filtered.
        binding.tagNames.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (StringUtils.equals(source.toString(), " ")) {
                    return EMPTY_STRING;
                }
                return null;
            }
        }});
    }

    /**
     * The add button in the scat grid does different things by lcat: the account lcat opens the
     * new-account screen, the card lcat opens the new-card screen, and any other lcat adds a scat
     * if the handler allows more.
     */
    private void onAddScatClick() {
        if (selectedLcat == null) {
            // An empty Lcat stands in when nothing is selected, so the code comparisons below have
            // an object to read.
            selectedLcat = new Lcat();
        }
        if (StringUtils.equals(selectedLcat.getCatCode(), ACCOUNT_LCAT_CODE)) {
            openAddAccount();
        } else if (StringUtils.equals(selectedLcat.getCatCode(), CARD_LCAT_CODE)) {
            openAddCard();
        } else if (categoryHandler.isAbleToAddScat(selectedLcat.getTotalSCatCount())) {
            showAddScatDialog();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("소분류 추가");
            builder.setMessage("소분류는 최대 15개까지 추가할 수 있습니다.");
            builder.setCancelable(false);
            builder.setPositiveButton(OK_LABEL, null);
            showDialogIfActive(builder.create());
        }
    }

    /**
     * Three columns are used for the account lcat and four for all others. Which notice shows
     * depends on the lcat and on accountEnabled.
     */
    private void showScatGrid() {
        binding.contentArea.requestFocus();
        if (selectedLcat == null || !StringUtils.equals(selectedLcat.getCatCode(), ACCOUNT_LCAT_CODE)) {
            catBinding.scatGrid.setNumColumns(4);
        } else {
            catBinding.scatGrid.setNumColumns(3);
        }
        View.OnClickListener ignoreClickListener;
        // For the account-related lcat with account management on, a notice covers the grid.
        if (selectedLcat != null && StringUtils.equals(selectedLcat.getCatCode(), ACCOUNT_RELATED_LCAT_CODE) && accountEnabled) {
            ignoreClickListener = new View.OnClickListener() {
                public void onClick(View v) {
                    ignoreClickInScatGrid(v);
                }
            };
            // A no-op click listener makes the notice consume taps; without one, taps fall through
            // to the panel root, whose listener closes the grid.
            catBinding.notiUseAccount.setOnClickListener(ignoreClickListener);
            catBinding.notiUseAccount.setVisibility(View.VISIBLE);
            catBinding.notiNotUseAccount.setVisibility(View.GONE);
        } else if (selectedLcat == null || !StringUtils.equals(selectedLcat.getCatCode(), ACCOUNT_LCAT_CODE) || accountEnabled) {
            catBinding.notiUseAccount.setVisibility(View.GONE);
            catBinding.notiNotUseAccount.setVisibility(View.GONE);
        } else {
            ignoreClickListener = new View.OnClickListener() {
                public void onClick(View v) {
                    ignoreClickInAccountGrid(v);
                }
            };
            catBinding.notiUseAccount.setOnClickListener(ignoreClickListener);
            // Only this branch offers the enable button; confirming it turns on account management
            // and reopens this grid.
            catBinding.accountEnableInScatGridviewBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onAccountEnableInScatClick(v);
                }
            });
            catBinding.notiUseAccount.setVisibility(View.GONE);
            catBinding.notiNotUseAccount.setVisibility(View.VISIBLE);
        }
        catBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Empty handlers used as click listeners so that notice views swallow taps.
     */
    private static void ignoreClick(View v) {
    }

    private static void ignoreClickInScatGrid(View v) {
    }

    private static void ignoreClickInAccountGrid(View v) {
    }

    /**
     * Opens account creation if the handler allows another account and flags a reload for
     * onResume; otherwise shows the limit message.
     */
    private void openAddAccount() {
        if (dataHandler.isAbleToAddNewAccount()) {
            needAccountReload = true;
            Intent writeIntent = new Intent(context, ConfigAccountWriteActivity.class);
            writeIntent.putExtra("writeMode", "create");
            startActivity(writeIntent);
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle("통장(현금계좌) 추가");
        dialogBuilder.setMessage("통장(현금계좌)은 최대 500개까지 추가할 수 있습니다.");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(OK_LABEL, null);
        showDialogIfActive(dialogBuilder.create());
    }

    private void showCardList() {
        binding.contentArea.requestFocus();
        // The empty-list notice appears when no row has layout type 0 or 1, even if the grid still
        // holds an add row.
        if (countSelectableCards() == 0) {
            cardBinding.notiEmptyCardList.setVisibility(View.VISIBLE);
        } else {
            cardBinding.notiEmptyCardList.setVisibility(View.GONE);
        }
        cardBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as openAddAccount, for cards.
     */
    private void openAddCard() {
        if (dataHandler.isAbleToAddNewCard()) {
            needCardReload = true;
            Intent writeIntent = new Intent(context, ConfigCardWriteActivity.class);
            writeIntent.putExtra("writeMode", "create");
            startActivity(writeIntent);
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle("카드 추가");
        dialogBuilder.setMessage("카드는 최대 100개까지 추가할 수 있습니다.");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(OK_LABEL, null);
        showDialogIfActive(dialogBuilder.create());
    }

    /**
     * Ensures the category list contains the unclassified entry so lookups by "999" always have
     * something to find.
     */
    private void addUnclassifiedCategory(List<Lcat> categoryList) {
        CategoryUtils.addUnclassifiedCategoryIfNotExists(categoryList);
    }

    private void hideCardList() {
        cardBinding.getRoot().setVisibility(View.GONE);
    }

    private void hideAccountList() {
        accountBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Closes the grid, then points selectedLcat at the adapter's lcat whose code equals the
     * selected scat's upper code, and scrolls the lcat list to it. With no match, selectedLcat
     * stays as it was and the list scrolls to position 0.
     */
    private void hideScatGrid() {
        catBinding.getRoot().setVisibility(View.GONE);
        if (lcatAdapter != null) {
            // Defaulting to the unclassified scat lets the upper-code lookup below run even when
            // nothing was picked.
            if (selectedScat == null) {
                selectedScat = new Scat(UNCLASSIFIED_CAT_CODE);
            }
            List<Lcat> lcatList = lcatAdapter.getLcatList();
            int selectedLcatPosition = 0;
            for (int i = 0; i < lcatList.size(); i++) {
                Lcat tempLcat = lcatList.get(i);
                if (tempLcat != null && StringUtils.equals(tempLcat.getCatCode(), selectedScat.getUpperCatCode())) {
                    selectedLcat = tempLcat;
                    selectedLcatPosition = i;
                    break;
                }
            }
            refreshScatList();
            catBinding.lcatList.setSelection(selectedLcatPosition);
        }
    }

    /**
     * Turns on account management after confirmation, saves it, reloads accounts and categories,
     * then opens the account list. Cancel leaves everything unchanged.
     */
    private void confirmAccountEnable() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("설정변경");
        builder.setMessage("통장(현금계좌)관리를 이용하시면 자산을 좀 더 상세하게 관리할 수 있으나 이용은 더 복잡해질 수 있습니다. 사용하시기 전, 반드시 하단 Tip을 읽어주세요.\r\n\r\n그래도 사용하시겠습니까?");
        builder.setCancelable(false);
        builder.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                accountEnabled = true;
                try {
                    MbookPreferences.getInstance(context).setAccountEnable(accountEnabled);
                } catch (WrappedException e) {
                    processRemoteDataHandlingException(e);
                }
                try {
                    reloadAccounts();
                } catch (WrappedException e2) {
                    processRemoteDataHandlingException(e2);
                }
                showAccountList();
            }
        });
        builder.setNegativeButton(CANCEL_LABEL, null);
        showDialogIfActive(builder.create());
    }

    /**
     * Same as confirmAccountEnable but reached from the category grid, so it reopens that grid
     * instead of the account list.
     */
    private void confirmUseAccountEnable() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("설정변경");
        builder.setMessage("통장(현금계좌)관리를 이용하시면 자산을 좀 더 상세하게 관리할 수 있으나 이용은 더 복잡해질 수 있으며 '저축/보험'분류는 더 이상 사용하실 수 없습니다.\r\n사용하시기 전, 반드시 하단 Tip을 읽어주세요.\r\n\r\n그래도 사용하시겠습니까?");
        builder.setCancelable(false);
        builder.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                accountEnabled = true;
                try {
                    MbookPreferences.getInstance(context).setAccountEnable(accountEnabled);
                } catch (WrappedException e) {
                    processRemoteDataHandlingException(e);
                }
                try {
                    reloadAccounts();
                } catch (WrappedException e2) {
                    processRemoteDataHandlingException(e2);
                }
                showScatGrid();
            }
        });
        builder.setNegativeButton(CANCEL_LABEL, null);
        showDialogIfActive(builder.create());
    }

    /**
     * The intent must carry "writeMode", and in modify mode also a FixedItem under "fixedItem". A
     * new item instead restores the last used card or account and check-card flag from
     * preferences.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        writeMode = extras.getString("writeMode");
        if (StringUtils.equals(writeMode, "modify")) {
            binding.title.setText("고정 금액 수정");
            fixedItem = (FixedItem) extras.getParcelable("fixedItem");
            binding.txtFixedItemDay.setText(fixedItem.getItemDay() + "일");
            // Example: cash 5000 and card 0 give true, so the cash amount is shown; cash 0 and
            // card 15000 give false, so the card amount is shown and card type is forced.
            if (isCashAmountOnly(fixedItem.getCashAmt().doubleValue(), fixedItem.getCardAmt().doubleValue(), fixedItem.getMyAccountNo().intValue(), fixedItem.getMyCardNo().intValue())) {
                binding.outgoAmt.setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled, fixedItem.getCashAmt().doubleValue()));
                // When isCashAmountOnly is true but a card number is stored, the item was saved
                // from a check card, so the type goes back to card.
                if (fixedItem.getMyCardNo().intValue() != 0) {
                    accountType = CARD_TYPE;
                    accountNo = fixedItem.getMyCardNo().intValue();
                } else {
                    accountType = CASH_TYPE;
                    accountNo = fixedItem.getMyAccountNo().intValue();
                }
            } else {
                binding.outgoAmt.setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled, fixedItem.getCardAmt().doubleValue()));
                accountType = CARD_TYPE;
                accountNo = fixedItem.getMyCardNo().intValue();
            }
            binding.useDesc.setText(fixedItem.getUseDesc());
            binding.tagNames.setText(fixedItem.getTagNames());
            // Delete is only offered when editing an existing item.
            binding.deleteFixedItemBtn.setVisibility(View.VISIBLE);
        } else {
            binding.title.setText("고정 금액 추가");
            binding.outgoAmt.requestFocus();
            fixedItem = new FixedItem();
            checkCard = MbookPreferences.getInstance(context).getLastAccountIsCheckCard();
            accountType = MbookPreferences.getInstance(context).getLastOutgoAccountType();
            accountNo = MbookPreferences.getInstance(context).getLastOutgoAccountNo();
            binding.deleteFixedItemBtn.setVisibility(View.GONE);
        }
    }

    // false when only a card amount is set, or when nothing but a card number is set
    private boolean isCashAmountOnly(double cashAmt, double cardAmt, int accountNo, int cardNo) {
        // Example: cash 0, card 0, account 0, card number 3 fails the second clause and returns
        // false, so the item opens as a card item with a zero card amount.
        return (cashAmt != 0.0d || !(cardAmt > 0.0d)) && (cashAmt != 0.0d || cardAmt != 0.0d || accountNo != 0 || cardNo <= 0);
    }

    /**
     * Loads the used cards and accounts into their adapters and wires their grids. It must run
     * after readIntentExtras because the final label step reads accountType and accountNo.
     */
    private void initSelectionLists() throws WrappedException {
        List<CardInfo> cardInfoList = dataHandler.getUsedCardInfoList();
        List<AccountInfo> accountInfoList = dataHandler.getUsedAccountInfoList();
        cardAdapter = new CardInfoAdapter(context, cardInfoList);
        accountAdapter = new AccountListAdapter(context, accountInfoList);
        cardBinding.cardGridview.setAdapter(cardAdapter);
        cardBinding.cardGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                CardInfo cardInfo = cardAdapter.getItem(position);
                // Layout type 0 is a row that can be chosen: the previous choice is cleared, this
                // row is marked 1 and the label updated. Type 3 opens card creation; other types
                // are ignored.
                if (cardInfo.getLayoutType() == 0) {
                    clearCardSelection();
                    accountType = CARD_TYPE;
                    accountNo = cardInfo.getMyCardNo();
                    cardInfo.setLayoutType(1);
                    cardAdapter.notifyDataSetChanged();
                    updateOutgoAccountLabel();
                    hideCardList();
                    // After a payment source is chosen the form moves to the next missing step:
                    // the category grid when no real category is set, otherwise the tag field.
                    if (selectedScat == null || StringUtils.equals(selectedScat.getCatCode(), UNCLASSIFIED_CAT_CODE)) {
                        showScatGrid();
                    } else {
                        binding.tagNames.requestFocus();
                    }
                } else if (cardInfo.getLayoutType() == 3) {
                    openAddCard();
                }
            }
        });
        accountBinding.accountGridview.setAdapter(accountAdapter);
        accountBinding.accountGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                AccountInfo accountInfo = accountAdapter.getItem(position);
                if (accountInfo.getLayoutType() == 0) {
                    clearAccountSelection();
                    accountType = CASH_TYPE;
                    accountNo = accountInfo.getMyAccountNo();
                    accountInfo.setLayoutType(1);
                    accountAdapter.notifyDataSetChanged();
                    updateOutgoAccountLabel();
                    hideAccountList();
                    if (selectedScat == null || StringUtils.equals(selectedScat.getCatCode(), UNCLASSIFIED_CAT_CODE)) {
                        showScatGrid();
                    } else {
                        binding.tagNames.requestFocus();
                    }
                } else if (accountInfo.getLayoutType() == 3) {
                    openAddAccount();
                }
            }
        });
        updateOutgoAccountLabel();
    }

    /**
     * Reconciles accountType and accountNo with the loaded lists. If the stored card or account is
     * not found, or none is selectable, the type is reset with nothing selected; otherwise the
     * chosen item's label is shown.
     */
    private void updateOutgoAccountLabel() {
        String label;
        if (StringUtils.equals(accountType, CARD_TYPE)) {
            int selectableCards = countSelectableCards();
            // selectCardLabel also marks the matching card as selected, so this call changes
            // adapter state, not just the text.
            label = selectCardLabel(accountNo);
            // findCardInfo returns a blank CardInfo when the number is unknown, so checkCard then
            // comes from a default object rather than null.
            checkCard = findCardInfo(accountNo).isCheckCard();
            if (StringUtils.isEmpty(label) || selectableCards == 0) {
                selectCardType();
            } else {
                showSelectedAccount(CARD_LABEL, label);
            }
        } else if (StringUtils.equals(accountType, CASH_TYPE) || StringUtils.isEmpty(accountType)) {
            accountType = CASH_TYPE;
            int selectableAccounts = countSelectableAccounts();
            label = selectAccountLabel(accountNo);
            // For cash, a saved account is also dropped when account management is off, even if
            // the account still exists.
            if (StringUtils.isEmpty(label) || selectableAccounts == 0 || !accountEnabled) {
                selectCashType();
            } else {
                showSelectedAccount(CASH_LABEL, label);
            }
        }
    }

    /**
     * Sets card payment with no card chosen and shows the "choose" row instead of the
     * chosen-account row.
     */
    private void selectCardType() {
        accountType = CARD_TYPE;
        accountNo = 0;
        clearCardSelection();
        cardAdapter.notifyDataSetChanged();
        binding.typeCard.setBackgroundResource(R.drawable.con_btn_01_on);
        binding.typeCash.setBackgroundResource(R.drawable.con_btn_02);
        binding.newOutgoAccount.setVisibility(View.VISIBLE);
        binding.selectedOutgoAccount.setVisibility(View.GONE);
    }

    private void selectCashType() {
        accountType = CASH_TYPE;
        accountNo = 0;
        // The account list is only cleared when account management is on, and the adapter null
        // check allows this to run before the adapters exist.
        if (MbookPreferences.getInstance(this).isAccountEnable()) {
            clearAccountSelection();
            if (accountAdapter != null) {
                accountAdapter.notifyDataSetChanged();
            }
        }
        binding.newOutgoAccount.setVisibility(View.VISIBLE);
        binding.selectedOutgoAccount.setVisibility(View.GONE);
        binding.typeCard.setBackgroundResource(R.drawable.con_btn_01);
        binding.typeCash.setBackgroundResource(R.drawable.con_btn_02_on);
    }

    /**
     * Stops at the first row marked 1, relying on at most one card being selected at a time.
     */
    private void clearCardSelection() {
        for (CardInfo cardInfo : cardAdapter.getCardInfoList()) {
            if (cardInfo.getLayoutType() == 1) {
                cardInfo.setLayoutType(0);
                return;
            }
        }
    }

    private void clearAccountSelection() {
        for (AccountInfo accountInfo : accountAdapter.getAccountInfoList()) {
            if (accountInfo.getLayoutType() == 1) {
                accountInfo.setLayoutType(0);
                return;
            }
        }
    }

    /**
     * Clears the old mark, then marks and labels the first selectable card with this number.
     * Example: corp "ABC" and name "Gold" give "[ABC] Gold". Returns an empty string when none
     * matches, which callers treat as "not found".
     */
    private String selectCardLabel(int cardNo) {
        clearCardSelection();
        for (CardInfo cardInfo : cardAdapter.getCardInfoList()) {
            if ((cardInfo.getLayoutType() == 0 || cardInfo.getLayoutType() == 1) && cardInfo.getMyCardNo() == cardNo) {
                String selectedLabel = "[" + cardInfo.getCardCorpName() + "] " + cardInfo.getCardName();
                cardInfo.setLayoutType(1);
                cardAdapter.notifyDataSetChanged();
                return selectedLabel;
            }
        }
        return EMPTY_STRING;
    }

    private String selectAccountLabel(int accountNo) {
        clearAccountSelection();
        for (AccountInfo accountInfo : accountAdapter.getAccountInfoList()) {
            if ((accountInfo.getLayoutType() == 0 || accountInfo.getLayoutType() == 1) && accountInfo.getMyAccountNo() == accountNo) {
                // Only the first two characters of the asset group name are used, for example
                // "Savings" and "Main" give "[Sa] Main".
                String selectedLabel = "[" + StringUtils.substring(accountInfo.getAssetGroupName(), 0, 2) + "] " + accountInfo.getAccountName();
                accountInfo.setLayoutType(1);
                accountAdapter.notifyDataSetChanged();
                return selectedLabel;
            }
        }
        return EMPTY_STRING;
    }

    private int countSelectableCards() {
        int count = 0;
        for (CardInfo info : cardAdapter.getCardInfoList()) {
            if (info.getLayoutType() == 0 || info.getLayoutType() == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Categories are refreshed too because the category list is built from the account list; the
     * flag is cleared only after both succeed.
     */
    private void reloadCards() throws WrappedException {
        List<CardInfo> cardInfoList = dataHandler.getUsedCardInfoList();
        cardAdapter.setCardInfoList(cardInfoList);
        cardAdapter.notifyDataSetChanged();
        refreshCategories();
        needCardReload = false;
    }

    private void reloadAccounts() throws WrappedException {
        List<AccountInfo> accountInfoList = dataHandler.getUsedAccountInfoList();
        accountAdapter.setAccountInfoList(accountInfoList);
        accountAdapter.notifyDataSetChanged();
        refreshCategories();
        needAccountReload = false;
    }

    private CardInfo findCardInfo(int cardNo) {
        for (CardInfo cardInfo : cardAdapter.getCardInfoList()) {
            if (cardInfo.getMyCardNo() == cardNo) {
                return cardInfo;
            }
        }
        return new CardInfo();
    }

    /**
     * Rebuilds the category list and re-marks the current selection in it. selectedLcat keeps its
     * object but takes the new scats and scat count; selectedScat is rebound to the matching new
     * object. Lcat mark 1 and scat mark 2 mean "selected".
     */
    private void refreshCategories() throws WrappedException {
        List<Lcat> categoryList = categoryHandler.getOutgoCatListWithAssetGroupName(accountAdapter.getAccountInfoList());
        addUnclassifiedCategory(categoryList);
        List<Scat> scatList = new ArrayList<Scat>();
        // With no lcat selected, the scat grid is left with an empty list.
        if (selectedLcat != null) {
            for (Lcat tempLcat2 : categoryList) {
                if (tempLcat2 != null && StringUtils.equals(tempLcat2.getCatCode(), selectedLcat.getCatCode())) {
                    tempLcat2.setLayoutType(1);
                    scatList = tempLcat2.getScatList();
                    selectedLcat.setScatList(scatList);
                    selectedLcat.setTotalSCatCount(tempLcat2.getTotalSCatCount());
                    break;
                }
            }
        }
        if (selectedScat != null) {
            for (Scat tempScat2 : scatList) {
                if (tempScat2 != null && StringUtils.equals(tempScat2.getCatCode(), selectedScat.getCatCode())) {
                    tempScat2.setLayoutType(2);
                    selectedScat = tempScat2;
                    break;
                }
            }
        }
        lcatAdapter.setLcatList(categoryList);
        lcatAdapter.notifyDataSetChanged();
        scatAdapter.setScatList(scatList);
        scatAdapter.notifyDataSetChanged();
    }

    /**
     * Both values are InputType bit sets: 4098 is TYPE_CLASS_NUMBER (2) plus
     * TYPE_NUMBER_FLAG_SIGNED (4096), and 12290 adds TYPE_NUMBER_FLAG_DECIMAL (8192) to that.
     */
    private void setAmountInputType(boolean decimalEnabled) {
        int inputType = decimalEnabled ? 12290 : 4098;
        binding.outgoAmt.setRawInputType(inputType);
    }

    /**
     * Asks before deleting. On confirm, sends action "D" for the current item and closes the
     * screen once the call returns without an exception; an exception keeps the screen open.
     */
    private void showDeleteConfirmDialog() {
        ObvarelTracker.getInstance().requestNClick("sfx.del", 0, 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(DELETE_TITLE);
        builder.setMessage(DELETE_CONFIRM_MSG);
        builder.setCancelable(false);
        builder.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                binding.contentArea.requestFocus();
                try {
                    MbookApi.setFixedItem("D", fixedItem);
                    finish();
                } catch (WrappedException e) {
                    processRemoteDataHandlingException(e);
                }
            }
        });
        builder.setNegativeButton(CANCEL_LABEL, null);
        showDialogIfActive(builder.create());
    }

    /**
     * The empty notice covers both "no accounts" and "account management off". The enable panel
     * appears only when off, and its no-op listener stops taps on it from reaching the panel root.
     */
    private void showAccountList() {
        binding.contentArea.requestFocus();
        int numAvailable = countSelectableAccounts();
        if (numAvailable == 0 || !accountEnabled) {
            accountBinding.notiEmptyAccountList.setVisibility(View.VISIBLE);
        } else {
            accountBinding.notiEmptyAccountList.setVisibility(View.GONE);
        }
        if (!accountEnabled) {
            accountBinding.accountEnable.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ignoreClick(v);
                }
            });
            accountBinding.accountEnableBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onAccountEnableClick(v);
                }
            });
            accountBinding.accountEnable.setVisibility(View.VISIBLE);
        } else {
            accountBinding.accountEnable.setVisibility(View.GONE);
        }
        accountBinding.getRoot().setVisibility(View.VISIBLE);
    }

    private void showSelectedAccount(String accountTypeName, String selectedAccountName) {
        binding.newOutgoAccount.setVisibility(View.GONE);
        binding.selectedOutgoAccount.setVisibility(View.VISIBLE);
        binding.outgoAccountTypeName.setText(accountTypeName);
        binding.outgoAccountDetailName.setText(selectedAccountName);
    }

    /**
     * Clears the first scat marked 2, relying on at most one scat being selected.
     */
    private void clearScatSelection(List<Scat> scatList) {
        for (Scat scat : scatList) {
            if (scat.getLayoutType() == 2) {
                scat.setLayoutType(0);
                return;
            }
        }
    }

    /**
     * Preselects the stored day and stores the choice zero-padded to two digits. Example: stored
     * "05" checks index 4; tapping index 8 gives day 9, saved as "09" and shown with the day
     * suffix.
     */
    private void showDayPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("발생일 설정");
        int checkedItem = Integer.parseInt(fixedItem.getItemDay()) - 1;
        builder.setSingleChoiceItems(R.array.fixedItemDays, checkedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int selectedDay = which + 1;
                String convertedDay = selectedDay < 10 ? EMPTY_STRING + "0" + String.valueOf(selectedDay) : String.valueOf(selectedDay);
                binding.txtFixedItemDay.setText(convertedDay + "일");
                fixedItem.setItemDay(convertedDay);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(CANCEL_LABEL, null);
        showDialogIfActive(builder.create());
    }

    /**
     * Used when the unclassified lcat is tapped: its first scat is taken at once and the grid
     * closes, so the user does not pick from a one-step list. An empty or null scat list leaves
     * everything unchanged.
     */
    private void selectFirstScat() {
        if (selectedLcat.getScatList() != null) {
            if (!selectedLcat.getScatList().isEmpty()) {
                selectedScat = (Scat) selectedLcat.getScatList().get(0);
                refreshScatList();
                showSelectedScat(selectedScat);
                hideScatGrid();
                binding.tagNames.requestFocus();
            }
        }
    }

    /**
     * The unclassified code shows the placeholder row instead of a category; any other scat shows
     * its parent's icon and name, found by matching the scat's upper code in the lcat list.
     */
    private void showSelectedScat(Scat selectedScat) {
        String parentLcatName = EMPTY_STRING;
        if (StringUtils.equals(selectedScat.getCatCode(), UNCLASSIFIED_CAT_CODE)) {
            binding.catEtc.setVisibility(View.VISIBLE);
            binding.selectedCat.setVisibility(View.GONE);
            return;
        }
        binding.catEtc.setVisibility(View.GONE);
        binding.selectedCat.setVisibility(View.VISIBLE);
        if (lcatAdapter != null && lcatAdapter.getLcatList() != null) {
            for (Lcat tempLcat : lcatAdapter.getLcatList()) {
                if (tempLcat != null && StringUtils.equals(tempLcat.getCatCode(), selectedScat.getUpperCatCode())) {
                    parentLcatName = tempLcat.getLcatName();
                    break;
                }
            }
        }
        // The icon is chosen by the first three characters of the upper code, for example "010000"
        // uses "010".
        binding.lcatSmallIcon.setImageResource(CategoryUtils.getOutgoLcatSmallIcon(StringUtils.substring(selectedScat.getUpperCatCode(), 0, 3)));
        binding.selectedLcatName.setText(parentLcatName);
        binding.selectedScatName.setText(selectedScat.getCatName());
    }

    /**
     * Chooses the initial selection from the item's category code, defaulting to "999999" for a
     * new item so the unclassified lcat is chosen. Then builds both adapters and wires their
     * clicks. Needs accountAdapter, since the list is built with account info.
     */
    private void initCategoryAdapters() throws WrappedException {
        List<Lcat> categoryList = categoryHandler.getOutgoCatListWithAssetGroupName(accountAdapter.getAccountInfoList());
        addUnclassifiedCategory(categoryList);
        selectedLcat = categoryHandler.getLcatByLcatCode(categoryList, StringUtils.substring(StringUtils.defaultIfEmpty(fixedItem.getCatCode(), UNCLASSIFIED_CAT_CODE), 0, 3));
        // For a new item the code is empty, so the scat lookup receives an empty key.
        selectedScat = categoryHandler.getScatByScatCode(selectedLcat.getScatList(), StringUtils.substring(fixedItem.getCatCode(), 3, 6));
        lcatAdapter = new LcatAdapter(context, true, categoryList);
        catBinding.lcatList.setAdapter(lcatAdapter);
        catBinding.lcatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectedLcat = lcatAdapter.getItem(position);
                // Tapping the unclassified lcat selects its first scat directly instead of
                // redrawing the grid.
                if (StringUtils.equals(selectedLcat.getCatCode(), UNCLASSIFIED_CAT_CODE)) {
                    selectFirstScat();
                    return;
                }
                if (selectedLcat == null || !StringUtils.equals(selectedLcat.getCatCode(), ACCOUNT_LCAT_CODE)) {
                    catBinding.scatGrid.setNumColumns(4);
                } else {
                    catBinding.scatGrid.setNumColumns(3);
                }
                refreshScatList();
                showScatGrid();
            }
        });
        scatAdapter = new ScatListAdapter(context, selectedLcat.getScatList(), false);
        catBinding.scatGrid.setAdapter(scatAdapter);
        catBinding.scatGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Scat scat = scatAdapter.getItem(position);
                // Layout type 0 marks a choosable scat and 4 the add button; other types do
                // nothing.
                if (scat.getLayoutType() == 0) {
                    selectedScat = scat;
                    clearScatSelection(scatAdapter.getScatList());
                    scat.setLayoutType(2);
                    scatAdapter.notifyDataSetChanged();
                    showSelectedScat(scat);
                    // hideScatGrid also resyncs selectedLcat with the chosen scat's parent, so
                    // tapping an lcat and then a scat leaves both consistent.
                    hideScatGrid();
                    binding.tagNames.requestFocus();
                } else if (scat.getLayoutType() == 4) {
                    onAddScatClick();
                }
            }
        });
        refreshScatList();
        showSelectedScat(selectedScat);
    }

    /**
     * Clears the mark on every lcat so that refreshScatList can mark exactly one.
     */
    private void clearLcatLayoutTypes() {
        if (lcatAdapter != null) {
            for (Lcat lcat : lcatAdapter.getLcatList()) {
                lcat.setLayoutType(0);
            }
        }
    }

    /**
     * Marks selectedLcat, fills the scat grid with its scats and marks the scat whose code equals
     * selectedScat's code. It expects selectedScat to be non-null; selectedLcat is replaced by an
     * empty Lcat when null.
     */
    private void refreshScatList() {
        clearLcatLayoutTypes();
        if (selectedLcat == null) {
            selectedLcat = new Lcat();
        }
        selectedLcat.setLayoutType(1);
        if (lcatAdapter != null) {
            lcatAdapter.notifyDataSetChanged();
        }
        List<Scat> scatList = selectedLcat.getScatList();
        // A missing scat list becomes an empty list so the grid is cleared rather than left
        // showing another lcat's scats.
        if (scatList == null) {
            scatList = new ArrayList<Scat>();
        }
        clearScatSelection(scatList);
        for (Scat scat : scatList) {
            if (scat != null && StringUtils.equals(scat.getCatCode(), selectedScat.getCatCode())) {
                scat.setLayoutType(2);
                break;
            }
        }
        scatAdapter.setScatList(scatList);
        scatAdapter.notifyDataSetChanged();
    }

    private void onAccountEnableInScatClick(View v) {
        confirmUseAccountEnable();
    }

    /**
     * Back closes the open overlay first, checking card, account and category panels in that
     * order, and only leaves the screen when none is open.
     */
    @Override
    public void onBackPressed() {
        if (cardBinding.getRoot().getVisibility() == View.VISIBLE) {
            hideCardList();
        } else if (accountBinding.getRoot().getVisibility() == View.VISIBLE) {
            hideAccountList();
        } else if (catBinding.getRoot().getVisibility() == View.VISIBLE) {
            hideScatGrid();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key-up events are consumed without action, so each key is handled once on key-down.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            int id = v.getId();
            if (id == R.id.outgo_amt) {
                binding.useDesc.requestFocus();
                return true;
            }
            // Enter in the description moves to the next missing step: a payment picker when no
            // card or account is set, then the category grid when the category is unclassified,
            // otherwise the tag field.
            if (id == R.id.use_desc) {
                // With cash payment and account management off, no account can be chosen, so the
                // category grid opens instead.
                if (accountNo == 0) {
                    if (StringUtils.equals(accountType, CARD_TYPE)) {
                        showCardList();
                    } else if (accountEnabled) {
                        showAccountList();
                    } else {
                        showScatGrid();
                    }
                    binding.contentArea.requestFocus();
                } else if (selectedScat == null || StringUtils.equals(selectedScat.getCatCode(), UNCLASSIFIED_CAT_CODE)) {
                    showScatGrid();
                    binding.contentArea.requestFocus();
                } else {
                    binding.tagNames.requestFocus();
                }
                return true;
            }
            if (id == R.id.tag_names) {
                binding.contentArea.requestFocus();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cardBinding.getRoot().getVisibility() == View.VISIBLE) {
                hideCardList();
            } else if (accountBinding.getRoot().getVisibility() == View.VISIBLE) {
                hideAccountList();
            } else if (catBinding.getRoot().getVisibility() == View.VISIBLE) {
                hideScatGrid();
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_NEXT (5) from the amount field is handled; all others fall back to
        // default handling.
        if (actionId != 5) {
            return false;
        }
        if (v.getId() == R.id.outgo_amt) {
            binding.useDesc.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Stores the payment choice for the next new item; readIntentExtras reads these three values
     * back.
     */
    private void saveLastSelection() {
        MbookPreferences.getInstance(context).setLastAccountIsCheckCard(checkCard);
        MbookPreferences.getInstance(context).setLastOutgoAccountType(accountType);
        MbookPreferences.getInstance(context).setLastOutgoAccountNo(accountNo);
    }
}

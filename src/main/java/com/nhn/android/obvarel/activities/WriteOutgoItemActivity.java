/*
 * Drives the form for writing, viewing, copying or loading one outgo entry: amount, description,
 * place, card or cash account, category, tags, date, card installment and an optional
 * foreign-currency conversion. handleOnCreate inflates the bindings, reads writeMode from the
 * intent and fills the form. handleOnResume either starts LoadWriteDataTask on the first pass or
 * rebuilds the card, account and category lists from the current adapters, reloading any list
 * whose dirty flag was set. The fields item, selectedLcat/selectedScat and
 * outgoAccountType/outgoAccountNo hold the current selection that the panels change and the save
 * path reads. Saving runs saveItem (validation), then saveItemByMode, then buildMbookItem and one
 * of modifyItem, addItemAndContinue or addItemAndFinish; while offline, new items go to temporary
 * storage instead. dataLoading blocks saving until the background load has been applied.
 */
package com.nhn.android.obvarel.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.AccountListAdapter;
import com.nhn.android.obvarel.adapter.CardInfoAdapter;
import com.nhn.android.obvarel.adapter.ExchangeInfoAdapter;
import com.nhn.android.obvarel.adapter.LcatAdapter;
import com.nhn.android.obvarel.adapter.MbookItemRowAdapter;
import com.nhn.android.obvarel.adapter.ScatListAdapter;
import com.nhn.android.obvarel.handler.AccountCardInfoManager;
import com.nhn.android.obvarel.handler.CategoryAutoMatchHandler;
import com.nhn.android.obvarel.handler.CategoryHandler;
import com.nhn.android.obvarel.handler.ExchangeRateHandler;
import com.nhn.android.obvarel.handler.FrequentlyUsedItemHandler;
import com.nhn.android.obvarel.handler.MbookItemHandler;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.handler.TemporarilySavedItemDao;
import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.model.CardInfo;
import com.nhn.android.obvarel.model.ExchangeInfo;
import com.nhn.android.obvarel.model.ExchangeItem;
import com.nhn.android.obvarel.model.Lcat;
import com.nhn.android.obvarel.model.MbookItem;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.Scat;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.BackgroundTask;
import com.nhn.android.obvarel.util.CategoryUtils;
import com.nhn.android.obvarel.util.DateUtil;
import com.nhn.android.obvarel.util.TagNameValidator;
import com.nhn.android.obvarel.view.EditNumber;
import com.nhn.android.obvarel.view.WhitespaceFilter;
import com.nhn.android.obvarel.worker.TemporarilySavedItemControlWorker;

import api.exception.WrappedException;

import app.databinding.CommonSelectAccountBinding;
import app.databinding.CommonSelectCardBinding;
import app.databinding.CommonSelectCategoryBinding;
import app.databinding.LoadFrequentlyUsedItemBinding;
import app.databinding.SelectExchangeListBinding;
import app.databinding.WriteOutgoItemBinding;

import analytics.ObvarelTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.RegExUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * One instance serves as the click, focus, key and editor-action listener for every view that
 * bindListeners and the panel setup methods wire to this, so each handler switches on the view id.
 */
public class WriteOutgoItemActivity extends MBookBaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
        View.OnKeyListener, TextView.OnEditorActionListener {

    /**
     * CARD_KEY and CASH_KEY are the only values outgoAccountType is set to, and they are also sent
     * as the amount type in MbookItem; updateOutgoAccountView turns an empty type into CASH_KEY.
     */
    private static final String CARD_KEY = "card";
    /**
     * Type labels shown next to the chosen source by showSelectedAccount; the installment
     * constants build the text of the installment row and the unit that the description regex
     * strips.
     */
    private static final String CARD_LABEL = "\uce74\ub4dc";
    private static final String CASH_KEY = "cash";
    private static final String CASH_LABEL = "\ud604\uae08";
    private static final String NO_INSTALLMENT_LABEL = "\uc77c\uc2dc\ubd88";
    private static final String INSTALLMENT_UNIT = "\uac1c\uc6d4";
    /**
     * Sent as the second argument of the auto-match task so the handler knows whether the text
     * came from the description field or the place field.
     */
    private static final String USE_DESC_KEY = "useDesc";
    private static final String USE_PLACE_KEY = "usePlace";

    /**
     * Message and button texts for the validation, delete and tag dialogs, shown exactly as
     * written.
     */
    private static final String ENTER_AMOUNT_MSG = "\uae08\uc561\uc744 \uc785\ub825\ud558\uc138\uc694";
    private static final String ENTER_USE_DESC_MSG = "\uc0ac\uc6a9\ub0b4\uc5ed\uc744 \uc785\ub825\ud558\uc138\uc694";
    private static final String TAG_LENGTH_MSG = "\ud0dc\uadf8 \ud558\ub098\uc758 \uae38\uc774\ub294 10\uc790\ub97c \ub118\uc9c0 \ubabb\ud569\ub2c8\ub2e4.";
    private static final String TAG_SPECIAL_CHAR_MSG = "\ud0dc\uadf8\uc5d0 \ud2b9\uc218\ubb38\uc790\ub294 \uc0ac\uc6a9 \ubd88\uac00\ub2a5\ud569\ub2c8\ub2e4.";
    private static final String CONFIRM_DELETE_MSG = "\uc774 \ub0b4\uc5ed\uc744 \uc0ad\uc81c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?";
    private static final String OK_LABEL = "\ud655\uc778";
    private static final String CANCEL_LABEL = "\ucde8\uc18c";
    private static final String DELETE_LABEL = "\uc0ad\uc81c";

    /**
     * Hints that setHintOrClear puts back on the description and place fields when they lose
     * focus.
     */
    private static final String HINT_USE_DESC = "ex) \uc7a5\ubcf4\uae30";
    private static final String HINT_USE_PLACE = "ex) \u25b3\u25b3\ub9c8\ud2b8";

    /**
     * Category codes have six characters: throughout the file the first three are split off as the
     * Lcat code and the last three as the Scat code. CODE_ETC_CAT marks the unclassified choice,
     * and its prefix 999 is tested on its own in showCategoryLabels and collectFormIntoItem.
     */
    private static final String CODE_CARD_LCAT = "011000";
    private static final String CODE_CASH_LCAT = "012000";
    private static final String CODE_TRANSFER_LCAT = "013000";
    private static final String CODE_ETC_CAT = "999999";
    private static final String EMPTY_TEXT = "";

    private static final String NEW_LINE = "\r\n";

    private static final String ITEM_TYPE_OUTGO = "outgo";

    /**
     * Largest Scat name length that is accepted; showAddScatDialog tests it on OK, after the
     * 15-character input filter has already capped the typing.
     */
    private static final int MAX_NAME_LENGTH = 10;

    /**
     * Layout types stored on card, account, Lcat and Scat rows. NORMAL and SELECTED rows count as
     * visible, CHECKED marks the chosen Scat, and ADD and ADD_SCAT mark the tiles that open the
     * add flows.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SELECTED = 1;
    private static final int TYPE_CHECKED = 2;
    private static final int TYPE_ADD_SCAT = 4;
    private static final int TYPE_ADD = 3;

    /**
     * Passed as the third ScatListAdapter constructor argument; what it controls is defined in
     * that adapter.
     */
    private static final boolean UNUSED_FLAG = false;
    /**
     * Starting value of currencyCode; saveLastCurrency never stores this code as the last used
     * currency.
     */
    private static final String CURRENCY_KRW = "KRW";

    /**
     * Static, so it is shared by every instance of this activity. onKey sets it on a first back
     * press and clears it on the second, and backPressHandler also clears it two seconds after the
     * first.
     */
    private static boolean backPressed;

    private static final String TITLE_WRITE = "\ub0b4\uc5ed \uc785\ub825";
    private static final String TITLE_VIEW = "\ub0b4\uc5ed \ubcf4\uae30";
    /**
     * itemYmd is always kept in DATE_FORMAT; SHORT_DATE_FORMAT is used only to build the date
     * label.
     */
    private static final String DATE_FORMAT = "yyyyMMdd";
    private static final String SHORT_DATE_FORMAT = "MM.dd.";

    /**
     * cardBinding, accountBinding and catBinding are sub-bindings inside the main layout and are
     * shown or hidden in place. exchangeBinding and frequentBinding are inflated separately and
     * hosted by PopupWindows.
     */
    private WriteOutgoItemBinding binding;
    private CommonSelectCardBinding cardBinding;
    private CommonSelectAccountBinding accountBinding;
    private CommonSelectCategoryBinding catBinding;
    private SelectExchangeListBinding exchangeBinding;

    private LoadFrequentlyUsedItemBinding frequentBinding;

    private ListView frequentItemList;

    /**
     * The card and account adapters are rebuilt by setupSelectionLists, and the Lcat and Scat
     * adapters by setupCategoryLists, on every resume after the first. A null card or account
     * adapter marks the first resume, which starts the background load.
     */
    private CardInfoAdapter cardAdapter;
    private AccountListAdapter accountAdapter;
    private LcatAdapter lcatAdapter;
    private ScatListAdapter scatAdapter;
    private MbookItemRowAdapter frequentAdapter;

    private ExchangeInfoAdapter exchangeAdapter;

    /**
     * Read once from preferences in handleOnCreate. It sets whether the amount fields accept
     * decimals and how AmountFormatter prints amounts.
     */
    private boolean decimalEnabled;
    /**
     * State of the add-to-frequent checkbox. When it is true, a successful save also inserts item
     * into the frequent list and shows a notice before leaving.
     */
    private boolean frequentChecked;
    /**
     * Whether account management is on. When it is off, cash is shown without an account and the
     * account panel shows its enable prompt; both enable dialogs set it to true and store the
     * preference.
     */
    private boolean accountEnabled;

    /**
     * Set just before starting a screen that can add cards, accounts or frequent items.
     * handleOnResume reloads the matching list, and the reload clears the flag.
     */
    private boolean cardDirty;
    private boolean accountDirty;
    private boolean frequentDirty;

    /**
     * Passed to the handler's add and modify calls. checkEtcCategory sets it whenever the
     * description or place focus changes while no real Scat is chosen; picking a Scat or applying
     * an auto-match clears it.
     */
    private boolean unclassifiedSelected;

    private InputMethodManager inputMethodManager;
    /**
     * Window token of the field whose focus last changed, set by setFocusHighlight. onPause and
     * showDatePicker hide the keyboard through it.
     */
    private IBinder windowToken;

    /**
     * Currency picker popup. setupExchangePopup creates a new one on every open.
     */
    private PopupWindow exchangePopup;

    private AccountCardInfoManager accountHandler;
    private CategoryHandler categoryHandler;
    private CategoryAutoMatchHandler autoMatchHandler;
    private MbookItemHandler outgoItemHandler;

    private FrequentlyUsedItemHandler frequentItemHandler;

    private ExchangeRateHandler exchangeHandler;

    /**
     * The row being edited: the parcelable from the intent in modify, copy and load modes, or a
     * new outgo row otherwise. A frequent-item pick replaces it but keeps the current item number.
     */
    private MbookItemRow item;
    /**
     * Chosen from the intent extra: modify, copy and load have their own branches in
     * readIntentExtras, and any other value (create, continue) takes the new-item branch.
     */
    private String writeMode;
    private boolean fromMonthlySmry;
    private String itemYmd;
    /**
     * True when the chosen card is a check card. Such cards hide the installment row, and
     * buildMbookItem sends them with amount type cash and installment period 0.
     */
    private boolean lastAccountIsCheckCard;

    /**
     * Current payment source: a type key plus a card or account number, where 0 means nothing is
     * picked yet. onKey, buildMbookItem and the preference save all read these two fields.
     */
    private String outgoAccountType;
    private int outgoAccountNo;
    private PopupWindow frequentPopup;

    /**
     * Current category choice. selectedScat falls back to a Scat with CODE_ETC_CAT in several
     * places before its code is read, and selectedLcat falls back to an empty Lcat.
     */
    private Lcat selectedLcat;
    private Scat selectedScat;
    private List<Lcat> outgoLcatList;
    private List<Lcat> incomeLcatList;

    /**
     * N leaves the installment as it is. The installment dialog sets C when a period above 1 is
     * set on an item with no installment number, U when the item already has one, and D when the
     * period drops to none.
     */
    private String installmentReqType = "N";
    /**
     * Stays N until determineExchangeItem confirms a conversion, then becomes C for an item with
     * no exchange record (number 0) or U for one that has a record.
     */
    private String exchangeReqType = "N";

    private ExchangeInfo exchangeInfo;

    /**
     * Currency code and foreign amount of the last confirmed conversion; buildMbookItem copies
     * both into the saved item.
     */
    private String currencyCode = CURRENCY_KRW;
    private double exchangeOriginAmt = 0;

    /**
     * Time in milliseconds of the first back press, compared against the second press in onKey.
     */
    private long backPressTime = 0;

    /**
     * Volatile because the flag is read by click handlers and cleared in
     * LoadWriteDataTask.onPostExecute. While it is true, saveItem refuses to save and some panels
     * show a toast instead of opening.
     */
    private volatile boolean dataLoading = true;

    /**
     * Made with the no-argument Handler constructor, so it uses the looper of the thread that
     * first initializes this class. Only message 2 is handled; scheduleBackPressReset posts it two
     * seconds after a first back press, and handling it resets backPressed.
     */
    private static Handler backPressHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                backPressed = false;
            }
        }
    };

    /**
     * Blanks the hint while the field has focus and restores the given hint when focus leaves.
     */
    private void setHintOrClear(EditText edit, boolean isFocused, String hint) {
        if (isFocused) {
            edit.setHint(EMPTY_TEXT);
        } else {
            edit.setHint(hint);
        }
    }

    /**
     * Builds the currency grid popup each time it is opened. If the rate list is missing,
     * setupExchangePopup has already shown a toast and nothing opens.
     */
    private void showExchangePopup() {
        if (!setupExchangePopup()) {
            return;
        }

        // Moving focus to contentArea takes it off the edit fields before the full-screen popup
        // covers them.
        binding.contentArea.requestFocus();
        exchangePopup.showAtLocation(binding.contentArea, Gravity.CENTER, 0, 0);
    }

    /**
     * Used only by the two exchange amount fields. On focus the keyboard is opened with
     * SHOW_FORCED; on blur it is hidden through the field's own window token.
     */
    private void toggleSoftInput(EditText edit, boolean isFocused) {
        if (isFocused) {
            inputMethodManager.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
        } else {
            inputMethodManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }

    /**
     * Loads the exchange record and rate list and binds the converting watchers before showing the
     * inline panel. On a load failure the error has already been reported and the panel stays
     * hidden.
     */
    private void showExchangePanel() {
        if (!setupExchangeItem()) {
            return;
        }

        binding.popupExchange.setVisibility(View.VISIBLE);
        binding.exchangeOriginAmt.requestFocus();
    }

    /**
     * Treats a null Scat, an empty code and CODE_ETC_CAT alike as unclassified and sets the flag.
     * This method never clears the flag; that happens only when a real Scat is picked.
     */
    private void checkEtcCategory() {
        if (selectedScat == null) {
            selectedScat = new Scat(CODE_ETC_CAT);
        }

        String catCode = selectedScat.getCatCode();
        if (StringUtils.isEmpty(catCode) || StringUtils.equals(catCode, CODE_ETC_CAT)) {
            unclassifiedSelected = true;
        }
    }

    private void showFrequentItemPopup() {
        binding.contentArea.requestFocus();
        frequentPopup.showAtLocation(binding.contentArea, Gravity.CENTER, 0, 0);
    }

    /**
     * Checks in this order: background load finished, amount present, description not blank, tags
     * valid. The first failure shows one dialog that puts focus back on the failing field; only a
     * full pass reaches saveItemByMode. requestType 0 means save and continue; 1 and 2 lead to a
     * save that finishes, and in modify mode the mode alone chooses modifyItem.
     */
    private void saveItem(final int requestType)
            throws WrappedException {
        if (dataLoading) {
            Toast.makeText(context, "\uc7a0\uc2dc \ud6c4 \uc2dc\ub3c4 \ubd80\ud0c1 \ub4dc\ub9bd\ub2c8\ub2e4.", Toast.LENGTH_LONG).show();
        } else if (StringUtils.isEmpty(binding.outgoAmt.getText().toString())) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(ENTER_AMOUNT_MSG);
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL,
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            binding.outgoAmt.requestFocus();
                            dialog.dismiss();
                        }
            });
            showDialogIfActive(dialog.create());
        } else if (StringUtils.isBlank(binding.useDesc.getText().toString())) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage(ENTER_USE_DESC_MSG);
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL,
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A description made only of spaces is emptied so the user starts
                            // again from an empty field.
                            if (binding.useDesc.getText().toString().length() > 0) {
                                binding.useDesc.setText("");
                            }
                            binding.useDesc.requestFocus();
                            dialog.dismiss();
                        }
            });
            showDialogIfActive(dialog.create());
        } else {
            // Tag names are checked as a whole string; any result other than SUCCESS carries the
            // message shown in the dialog.
            TagNameValidator.TagNameVerificationResult result = TagNameValidator.tagNamesVerification(binding.tagNames.getText().toString());
            if (result == TagNameValidator.TagNameVerificationResult.SUCCESS) {
                // A place made only of spaces is emptied before saving; a place with real text is
                // kept as typed.
                if (StringUtils.isBlank(binding.usePlace.getText().toString()) && binding.usePlace.getText().toString().length() > 0) {
                    binding.usePlace.setText("");
                }
                saveItemByMode(requestType);
            }else{
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage(result.getMessage());
                dialog.setCancelable(false);
                dialog.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.tagNames.requestFocus();
                        dialog.dismiss();
                    }
                });
                showDialogIfActive(dialog.create());
            }
        }
    }

    /**
     * Asks for a card installment period from 0 to 60 months; NumberRangeFilter rejects any edit
     * outside that range. If the value is unchanged nothing happens. Otherwise the installment
     * prefix is stripped from the description, installmentReqType and the label are updated, and
     * the period is stored on item.
     */
    private void showInstallmentDialog() {
        final EditNumber eni = new EditNumber(context);
        eni.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        eni.setFilters(new InputFilter[] {new NumberRangeFilter(0, 60)});

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("\ud560\ubd80\uac1c\uc6d4 (\ucd5c\ub300" + 60 + INSTALLMENT_UNIT + ")");
        dialog.setView(eni);
        eni.requestFocus();
        dialog.setCancelable(false);

        dialog.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int inputVal = eni.getIntValue();
                // Both 0 and 1 mean a single payment, so an entry of 1 is stored as 0; for
                // example, changing 0 to 1 counts as no change.
                if (inputVal == 1) {
                    inputVal = 0;
                }

                if (item.getCardInstallmentPeriod() != inputVal) {
                    // strip an existing "[n/m]" installment prefix from the description
                    String usedSubject = binding.useDesc.getText().toString();
                    // Removes a bracketed prefix of two numbers with a slash, with or without the
                    // month unit after the second number, together with the spaces after it; for
                    // example, "[3/12] lunch" becomes "lunch".
                    binding.useDesc.setText(RegExUtils.removeAll(usedSubject, "\\[[0-9]+\\/[0-9]+("
                            + INSTALLMENT_UNIT + "|)\\]\\s*"));

                    // For example, period 6 on an item whose installment number is 0 gives C and a
                    // label of 6 plus the unit; the same change on a numbered item gives U;
                    // choosing 0 or 1 gives D and the single-payment label.
                    if (inputVal > 1) {
                        if (item.getCardInstallmentNo() == 0) {
                            installmentReqType = "C";
                        } else {
                            installmentReqType = "U";
                        }
                        binding.installmentPeriod.setText(inputVal + INSTALLMENT_UNIT);
                    } else {
                        installmentReqType = "D";
                        binding.installmentPeriod.setText(NO_INSTALLMENT_LABEL);
                    }

                    item.setCardInstallmentPeriod(inputVal);
                }
            }
        });

        dialog.setNegativeButton(CANCEL_LABEL, null);

        // The keyboard opens together with the dialog, so the number can be typed straight away.
        Dialog dlg = dialog.create();
        // The keyboard opens with the dialog, so the number can be typed straight away.
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        showDialogIfActive(dlg);
    }

    /**
     * Deletes item after confirmation. A WrappedException is reported and the screen stays open;
     * on success the application's data-changed flag is set before leaving through
     * finishWithReturn.
     */
    private void confirmDeleteItem() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(DELETE_LABEL);
        dialog.setMessage(CONFIRM_DELETE_MSG);
        dialog.setCancelable(false);
        dialog.setPositiveButton(OK_LABEL,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        binding.contentArea.requestFocus();

                        try {
                            outgoItemHandler.deleteOutgoItem(item.getItemNo());
                        } catch (WrappedException e) {
                            processRemoteDataHandlingException(e);

                            return;
                        }

                        MbookApplication.setDataChanged(true);
                        finishWithReturn();
                    }
                });

        dialog.setNegativeButton(CANCEL_LABEL, null);
        showDialogIfActive(dialog.create());
    }

    /**
     * Shown by toggleFrequentItem when the handler reports that no more frequent items can be
     * added.
     */
    private void showFrequentLimitDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("\uc790\uc8fc\uc4f0\ub294 \ub0b4\uc5ed \ucd94\uac00");
        dialog.setMessage("\ucd5c\ub300 30\uac1c\uae4c\uc9c0 \ucd94\uac00\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
        dialog.setCancelable(false);
        dialog.setPositiveButton(OK_LABEL, null);
        showDialogIfActive(dialog.create());
    }

    /**
     * Starts the background category match only for non-blank text when no real Scat is chosen, so
     * a Scat the user has picked is never replaced. A null selectedScat is first set to the
     * unclassified Scat.
     */
    private void autoMatchCategory(String targetText, String targetType)
            throws WrappedException {
        if (StringUtils.isBlank(targetText)) {
            return;
        }

        if (selectedScat == null) {
            selectedScat = new Scat(CODE_ETC_CAT);
        }

        String catCode = selectedScat.getCatCode();
        if (StringUtils.isEmpty(catCode) || StringUtils.equals(catCode, CODE_ETC_CAT)) {
            new AutoCatMatchTask().execute(targetText, targetType);
        }
    }

    /**
     * DatePicker months start at 0 and the old Date constructor takes the year minus 1900;
     * showDatePicker applies the reverse offsets. The label is the short month-and-day date
     * followed by the weekday name and a fixed suffix, the same format updateItemDate builds.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener =  new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Date date = new Date(year - 1900, month, dayOfMonth);
            itemYmd = DateUtil.dateToString(date, DATE_FORMAT);

            String dateLabel = DateUtil.convertDateFormat(itemYmd, DATE_FORMAT, SHORT_DATE_FORMAT)
                        + DateUtil.getDayOfWeekShortName(itemYmd) + "\uc694\uc77c";
            binding.itemYmd.setText(dateLabel);
        }
    };

    /**
     * Clears backPressed after 2000 ms through backPressHandler, so a second press after that
     * counts as a new first press.
     */
    private void scheduleBackPressReset() {
        backPressHandler.sendEmptyMessageDelayed(2, 2000);
    }

    /**
     * On OK turns account management on, stores the preference, and reloads the accounts and
     * categories, then opens the account panel. A reload failure is only printed, and the panel
     * opens anyway.
     */
    private void showAccountEnableDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("\uc124\uc815\ubcc0\uacbd");
        dialog.setMessage("\ud1b5\uc7a5(\ud604\uae08\uacc4\uc88c)\uad00\ub9ac\ub97c \uc774\uc6a9\ud558\uc2dc\uba74 \uc790\uc0b0\uc744 \uc880 \ub354 \uc0c1\uc138\ud558\uac8c \uad00\ub9ac\ud560 \uc218 \uc788\uc73c\ub098 \uc774\uc6a9\uc740 \ub354 \ubcf5\uc7a1\ud574\uc9c8 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc0ac\uc6a9\ud558\uc2dc\uae30 \uc804, \ubc18\ub4dc\uc2dc \ud558\ub2e8 Tip\uc744 \uc77d\uc5b4\uc8fc\uc138\uc694.\r\n\r\n\uadf8\ub798\ub3c4 \uc0ac\uc6a9\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?");
        dialog.setCancelable(false);
        dialog.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                accountEnabled = true;

                try {
                    MbookPreferences.getInstance(context).setAccountEnable(accountEnabled);
                    reloadAccountList();
                } catch (WrappedException e) {
                    e.printStackTrace();
                }

                showAccountPanel();
            }
        });

        dialog.setNegativeButton(CANCEL_LABEL, null);
        showDialogIfActive(dialog.create());
    }

    /**
     * Flips the checkbox image and flag only while the handler reports room for another frequent
     * item for the current user; otherwise it shows the limit dialog and leaves the flag as it is.
     */
    private void toggleFrequentItem() {
        if (frequentItemHandler.isAbleToAddFrequentlyUsedMbookItem(MbookApplication.getNaverId())) {
            if (frequentChecked) {
                binding.addFrequentlyUsedMbookItem.setImageResource(R.drawable.checkbox_off);
                frequentChecked = false;
            } else {
                binding.addFrequentlyUsedMbookItem.setImageResource(R.drawable.checkbox_on);
                frequentChecked = true;
            }
        } else {
            showFrequentLimitDialog();
        }
    }

    /**
     * Same steps as showAccountEnableDialog, but it returns to the category panel; it is reached
     * from the enable button inside the Scat grid.
     */
    private void showAccountEnableInCatDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("\uc124\uc815\ubcc0\uacbd");
        dialog.setMessage("\ud1b5\uc7a5(\ud604\uae08\uacc4\uc88c)\uad00\ub9ac\ub97c \uc774\uc6a9\ud558\uc2dc\uba74 \uc790\uc0b0\uc744 \uc880 \ub354 \uc0c1\uc138\ud558\uac8c \uad00\ub9ac\ud560 \uc218 \uc788\uc73c\ub098 \uc774\uc6a9\uc740 \ub354 \ubcf5\uc7a1\ud574\uc9c8 \uc218 \uc788\uc73c\uba70 '\uc800\ucd95/\ubcf4\ud5d8'\ubd84\ub958\ub294 \ub354 \uc774\uc0c1 \uc0ac\uc6a9\ud558\uc2e4 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\r\n\uc0ac\uc6a9\ud558\uc2dc\uae30 \uc804, \ubc18\ub4dc\uc2dc \ud558\ub2e8 Tip\uc744 \uc77d\uc5b4\uc8fc\uc138\uc694.\r\n\r\n\uadf8\ub798\ub3c4 \uc0ac\uc6a9\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?");
        dialog.setCancelable(false);
        dialog.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                accountEnabled = true;

                try {
                    MbookPreferences.getInstance(context).setAccountEnable(accountEnabled);
                    reloadAccountList();
                } catch (WrappedException e) {
                    e.printStackTrace();
                }

                showCategoryPanel();
            }
        });

        dialog.setNegativeButton(CANCEL_LABEL, null);
        showDialogIfActive(dialog.create());
    }

    /**
     * The category lists are rebuilt as well, because the outgo Lcats are fetched together with
     * the account list's asset group names.
     */
    private void reloadAccountList()
            throws WrappedException {
        List<AccountInfo> accountInfoList = accountHandler.getUsedAccountInfoList();
        accountAdapter.setAccountInfoList(accountInfoList);
        accountAdapter.notifyDataSetChanged();

        refreshCategoryLists();
        accountDirty = false;
    }

    /**
     * When the screen was opened from the monthly summary, that screen is started for itemYmd
     * before this one finishes.
     */
    private void finishWithReturn() {
        if(fromMonthlySmry){
            goMonthlySmryActivity(itemYmd);
        }
        finish();
    }

    /**
     * Splits a six-character code into Lcat and Scat parts, e.g. "011000" into "011" and "000". If
     * the category adapters do not exist yet, the codes are stored on item so that
     * setupCategoryLists picks them up later; otherwise the match is selected and shown at once.
     */
    private void applyAutoMatchedCategory(String autoMatchedCatCode) {
        String lcatCode = StringUtils.substring(autoMatchedCatCode, 0, 3);
        String scatCode = StringUtils.substring(autoMatchedCatCode, 3, 6);
        if (categoryHandler != null && lcatAdapter != null) {
            selectedLcat = categoryHandler.getLcatByLcatCode(lcatAdapter.getLcatList(), lcatCode);
            selectedScat = categoryHandler.getScatByScatCode(selectedLcat.getScatList(), scatCode);
            unclassifiedSelected = false;
            refreshScatGrid();
            showSelectedCategory(selectedScat);
        } else {
            item.setLcatCode(lcatCode);
            item.setScatCode(scatCode);
        }
    }

    /**
     * Clears the current account highlight, then returns "[" + the first two characters of the
     * asset group name + "] " + the account name for the first visible account with the given
     * number. It returns an empty string when none matches, which updateOutgoAccountView treats as
     * no selection. This method searches the handler's account list, not the adapter's list.
     */
    private String getCashAccountLabel(int accountNo) {
        clearAccountSelection();

        String result = StringUtils.EMPTY;
        for (AccountInfo accountInfo : accountHandler.getAccountInfoList()) {
            int layoutType = accountInfo.getLayoutType();
            if ((layoutType == TYPE_NORMAL || layoutType == TYPE_SELECTED) && accountInfo.getMyAccountNo() == accountNo) {
                String companyLabel = StringUtils.substring(accountInfo.getAssetGroupName(), 0, 2);
                result = "[" + companyLabel + "] " + accountInfo.getAccountName();
                break;
            }
        }

        return result;
    }

    /**
     * The category lists are rebuilt as well, and the dirty flag is cleared only after everything
     * succeeds; a WrappedException leaves cardDirty set.
     */
    private void reloadCardList()
            throws WrappedException {
        List<CardInfo> readyCardList = accountHandler.getUsedCardInfoList();
        cardAdapter.setCardInfoList(readyCardList);
        cardAdapter.notifyDataSetChanged();

        refreshCategoryLists();
        cardDirty = false;
    }

    /**
     * Counts rows whose layout is NORMAL or SELECTED, so add tiles are left out. It returns 0
     * before the adapter exists.
     */
    private int countVisibleAccounts() {
        if (accountAdapter == null) {
            return 0;
        }

        int displayedCount = 0;
        for (AccountInfo accountInfo : accountAdapter.getAccountInfoList()) {
            int layoutType = accountInfo.getLayoutType();
            if (layoutType == TYPE_NORMAL || layoutType == TYPE_SELECTED) {
                ++displayedCount;
            }
        }

        return displayedCount;
    }

    /**
     * Fetches the outgo Lcats again and reapplies the current choice: the Lcat whose code matches
     * is marked SELECTED and its Scat list and count are copied into selectedLcat, and the
     * matching Scat is marked CHECKED and becomes selectedScat. With no selectedLcat yet, it only
     * creates an empty one and returns without fetching.
     */
    private void refreshCategoryLists()
            throws WrappedException {
        if (selectedLcat == null) {
            selectedLcat = new Lcat();

            return;
        }

        outgoLcatList = categoryHandler.getOutgoCatListWithAssetGroupName(accountAdapter.getAccountInfoList());

        List<Scat> scatListOfLcat = new ArrayList<Scat>();
        for (Lcat lcat : outgoLcatList) {
            if (lcat == null) {
                continue;
            }

            // Only the first Lcat with a matching code is marked; if none matches, scatListOfLcat
            // stays empty and the Scat grid is cleared.
            if (StringUtils.equals(lcat.getCatCode(), selectedLcat.getCatCode())) {
                lcat.setLayoutType(TYPE_SELECTED);
                scatListOfLcat = lcat.getScatList();
                selectedLcat.setScatList(scatListOfLcat);
                selectedLcat.setTotalSCatCount(lcat.getTotalSCatCount());
                break;
            }
        }

        if (selectedScat != null) {
            for (Scat scat : scatListOfLcat) {
                if (scat == null) {
                    continue;
                }

                if (StringUtils.equals(scat.getCatCode(), selectedScat.getCatCode())) {
                    scat.setLayoutType(TYPE_CHECKED);
                    selectedScat = scat;
                    break;
                }
            }
        }

        // On the first call the adapters do not exist yet, so setupCategoryLists builds them; that
        // also resets the selection from item's codes.
        if ((lcatAdapter == null) || (scatAdapter == null)) {
            setupCategoryLists(outgoLcatList, incomeLcatList);
        }

        lcatAdapter.setLcatList(outgoLcatList);
        lcatAdapter.notifyDataSetChanged();

        scatAdapter.setScatList(scatListOfLcat);
        scatAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a new CardInfo rather than null when no card matches, so callers can read
     * isCheckCard without a null check; the value then depends on CardInfo's defaults.
     */
    private CardInfo findCardInfo(int cardNo) {
        for (CardInfo cardInfo : cardAdapter.getCardInfoList()) {
            if (cardInfo.getMyCardNo() == cardNo) {
                return cardInfo;
            }
        }

        return new CardInfo();
    }

    /**
     * CODE_ETC_CAT shows the unclassified button. Any other Scat looks up its parent Lcat's name
     * by the Scat's upper code and passes the first three characters of that code as the icon
     * code.
     */
    private void showSelectedCategory(Scat scat) {
        if (StringUtils.equals(scat.getCatCode(), CODE_ETC_CAT)) {
            binding.catEtc.setVisibility(View.VISIBLE);
            binding.selectedCat.setVisibility(View.GONE);
        } else {
            binding.catEtc.setVisibility(View.GONE);
            binding.selectedCat.setVisibility(View.VISIBLE);

            String lcatName = EMPTY_TEXT;
            if (lcatAdapter != null && lcatAdapter.getLcatList() != null) {
                for (Lcat lcat : lcatAdapter.getLcatList()) {
                    if (lcat != null && StringUtils.equals(lcat.getCatCode(), scat.getUpperCatCode())) {
                        lcatName = lcat.getLcatName();
                        break;
                    }
                }
            }

            showCategoryLabels(scat.getCatName(), lcatName, StringUtils.substring(scat.getUpperCatCode(), 0, 3));
        }
    }

    /**
     * Clears the current highlight, then marks the first visible card with this number SELECTED
     * and returns "[card company] card name". It returns an empty string when no visible card has
     * the number.
     */
    private String getCardLabel(int cardNo) {
        clearCardSelection();

        String result = StringUtils.EMPTY;
        for (CardInfo cardInfo : cardAdapter.getCardInfoList()) {
            int layoutType = cardInfo.getLayoutType();
            if ((layoutType == TYPE_NORMAL || layoutType == TYPE_SELECTED) && cardInfo.getMyCardNo() == cardNo) {
                result = "[" + cardInfo.getCardCorpName() + "] " + cardInfo.getCardName();
                cardInfo.setLayoutType(TYPE_SELECTED);
                cardAdapter.notifyDataSetChanged();
                break;
            }
        }

        return result;
    }

    /**
     * Falls back to the unclassified button when any of the three parts is null or blank, or when
     * the Lcat code is 999, the prefix of CODE_ETC_CAT.
     */
    private void showCategoryLabels(String scatName, String lcatName, String lcatCode) {
        if (scatName == null || scatName.trim().equals("")
                || lcatName == null || lcatName.trim().equals("")
                || lcatCode == null || lcatCode.trim().equals("")
                || lcatCode.trim().equals("999" )) {
            binding.catEtc.setVisibility(View.VISIBLE);
            binding.selectedCat.setVisibility(View.GONE);
            return;
        }

        // The small Lcat icon is chosen from the three-character Lcat code.
        binding.lcatSmallIcon.setImageResource(CategoryUtils.getOutgoLcatSmallIcon(lcatCode));
        binding.selectedLcatName.setText(lcatName);
        binding.selectedScatName.setText(scatName);

        binding.catEtc.setVisibility(View.GONE);
        binding.selectedCat.setVisibility(View.VISIBLE);
    }

    /**
     * Counts rows whose layout is NORMAL or SELECTED; unlike countVisibleAccounts it expects
     * cardAdapter to exist.
     */
    private int countVisibleCards() {
        int displayedCount = 0;

        for (CardInfo cardInfo : cardAdapter.getCardInfoList()) {
            int layoutType = cardInfo.getLayoutType();
            if (layoutType == TYPE_NORMAL || layoutType == TYPE_SELECTED) {
                ++displayedCount;
            }
        }

        return displayedCount;
    }

    /**
     * The unchecked casts rely on the four keys LoadWriteDataTask puts in the map. The selection
     * lists are built before the category lists; the frequent adapter then receives the loaded
     * category lists for its rows.
     */
    private void applyLoadedData(Map<String, Object> loadedMap) {
        setupSelectionLists((List<CardInfo>) loadedMap.get("cardInfoList"), (List<AccountInfo>) loadedMap.get("accountInfoList"));
        setupCategoryLists((List<Lcat>) loadedMap.get("outgoLcatList"), (List<Lcat>) loadedMap.get("incomeLcatList"));
        frequentAdapter.setOutgoLcatList(outgoLcatList);
        frequentAdapter.setIncomeLcatList(incomeLcatList);
        frequentAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the current row and mode to the income write screen and closes this one, so the two
     * screens never stay stacked.
     */
    private void openIncomeWriteWithMode(MbookItemRow row, String mode) {
        Intent writeIncomeItem = new Intent(this, WriteIncomeItemActivity.class);
        writeIncomeItem.putExtra("isComeFromMonthlySmryActivity", fromMonthlySmry);
        writeIncomeItem.putExtra("writeMode", mode);
        writeIncomeItem.putExtra("mbookItem", row);
        startActivity(writeIncomeItem);
        finish();
    }

    /**
     * Reloads the frequent items for the current user id and shows the empty notice when the list
     * has none.
     */
    private void reloadFrequentItems() {
        List<MbookItemRow> frequentlyUsedMbookItemList = frequentItemHandler.getFrequentlyUsedMbookItemList(MbookApplication.getNaverId());
        frequentAdapter.setMbookItemRowList(frequentlyUsedMbookItemList);
        frequentAdapter.notifyDataSetChanged();

        if (frequentAdapter.getCount() > 0) {
            frequentBinding.frequentlyUsedItemListEmpty.setVisibility(android.view.View.GONE);
        } else {
            frequentBinding.frequentlyUsedItemListEmpty.setVisibility(android.view.View.VISIBLE);
        }

        frequentDirty = false;
    }

    /**
     * Opens the income write screen in create mode for the same date and closes this one.
     */
    private void openIncomeWriteCreate(String targetYmd) {
        Intent writeIncomeItem = new Intent(this, WriteIncomeItemActivity.class);
        writeIncomeItem.putExtra("isComeFromMonthlySmryActivity", fromMonthlySmry);
        writeIncomeItem.putExtra("writeMode", "create");
        writeIncomeItem.putExtra("itemYmd", targetYmd);
        startActivity(writeIncomeItem);
        finish();
    }

    /**
     * Clears the highlight on every Lcat and marks selectedLcat; the mark shows in the list when
     * selectedLcat is one of the adapter's own objects. It then unchecks the old Scat, checks the
     * one whose code matches selectedScat and hands the list to scatAdapter. selectedScat must not
     * be null when the Scat list is non-null, since its code is read in the loop.
     */
    private void refreshScatGrid() {
        clearLcatLayout();

        if (selectedLcat == null) {
            selectedLcat = new Lcat();
        }
        selectedLcat.setLayoutType(TYPE_SELECTED);
        lcatAdapter.notifyDataSetChanged();

        List<Scat> scatList = selectedLcat.getScatList();
        clearScatSelection(scatList);

        if (scatList != null) {
            for (Scat scat : scatList) {
                if (scat == null) {
                    continue;
                }

                if (StringUtils.equals(scat.getCatCode(), selectedScat.getCatCode())) {
                    scat.setLayoutType(TYPE_CHECKED);
                    break;
                }
            }
        }

        scatAdapter.setScatList(scatList);
        scatAdapter.notifyDataSetChanged();
    }

    /**
     * Used when the unclassified Lcat is tapped: its first Scat is chosen at once, the panel
     * closes and focus moves to tags. An empty Scat list does nothing.
     */
    private void selectFirstScat() {
        if (selectedLcat.getScatList() == null || selectedLcat.getScatList().isEmpty()) {
            return;
        }

        selectedScat = selectedLcat.getScatList().get(0);
        unclassifiedSelected = false;
        refreshScatGrid();
        showSelectedCategory(selectedScat);
        hideCategoryPanel();
        binding.tagNames.requestFocus();
    }

    /**
     * Shows the payment source from outgoAccountType and outgoAccountNo. For a card, a missing
     * label or no visible cards resets to card type with nothing selected; a check card hides the
     * installment row and other cards show it. For cash or an empty type, the type becomes cash,
     * and a missing label, no accounts or disabled accounts resets to cash with no account.
     */
    private void updateOutgoAccountView() {
        if (StringUtils.equals(outgoAccountType, CARD_KEY)) {
            int cardCount = countVisibleCards();
            String cardLabel = getCardLabel(outgoAccountNo);
            CardInfo selectedCard = findCardInfo(outgoAccountNo);
            // The check-card flag is taken from findCardInfo even when the label is empty, in
            // which case it reflects a new CardInfo.
            lastAccountIsCheckCard = selectedCard.isCheckCard();

            boolean showFallback = StringUtils.isEmpty(cardLabel) || cardCount == 0;
            if (showFallback) {
                selectCardType();
            } else {
                showSelectedAccount(CARD_LABEL, cardLabel);
            }

            if (lastAccountIsCheckCard) {
                binding.monthlyInstallment.setVisibility(View.GONE);
            } else {
                binding.monthlyInstallment.setVisibility(View.VISIBLE);

                if (item.getCardInstallmentPeriod() > 1) {
                    binding.installmentPeriod.setText(item.getCardInstallmentPeriod() + INSTALLMENT_UNIT);
                } else {
                    binding.installmentPeriod.setText(NO_INSTALLMENT_LABEL);
                }
            }
        } else if (StringUtils.equals(outgoAccountType, CASH_KEY) || StringUtils.isEmpty(outgoAccountType)) {
            outgoAccountType = CASH_KEY;

            int accountCount = countVisibleAccounts();
            String accountLabel = getCashAccountLabel(outgoAccountNo);

            // For example, with accounts turned off, a stored account number is dropped:
            // selectCashType sets outgoAccountNo to 0 and shows the unselected view.
            boolean showFallback = StringUtils.isEmpty(accountLabel) || accountCount == 0 || !accountEnabled;
            if (showFallback) {
                selectCashType();
            } else {
                showSelectedAccount(CASH_LABEL, accountLabel);
            }
            binding.monthlyInstallment.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the account panel without changing the selection.
     */
    private void hideAccountPanel() {
        accountBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Swaps the unselected prompt for the chosen source and writes the type label and the detail
     * text.
     */
    private void showSelectedAccount(String labelText, String accountText) {
        binding.newOutgoAccount.setVisibility(View.GONE);
        binding.selectedOutgoAccount.setVisibility(View.VISIBLE);
        binding.outgoAccountTypeName.setText(labelText);
        binding.outgoAccountDetailName.setText(accountText);
    }

    private void hideCardPanel() {
        cardBinding.getRoot().setVisibility(View.GONE);
    }

    private void hideExchangePopup() {
        binding.popupExchange.setVisibility(View.GONE);
    }

    /**
     * Closing the panel brings the Lcat list in line with the chosen Scat: selectedLcat becomes
     * the Lcat whose code equals the Scat's upper code, and the list scrolls to it. If none
     * matches, selectedLcat is kept and the list scrolls to position 0.
     */
    private void hideCategoryPanel() {
        catBinding.getRoot().setVisibility(View.GONE);
        if (lcatAdapter == null) {
            return;
        }

        if (selectedScat == null) {
            selectedScat = new Scat(CODE_ETC_CAT);
        }

        List<Lcat> lcatList = lcatAdapter.getLcatList();
        int selectPos = 0;
        for (int i = 0; i < lcatList.size(); ++i) {
            Lcat targetLcat = lcatList.get(i);
            if (targetLcat != null && StringUtils.equals(targetLcat.getCatCode(), selectedScat.getUpperCatCode())) {
                selectedLcat = targetLcat;
                selectPos = i;
                break;
            }
        }

        refreshScatGrid();
        catBinding.lcatList.setSelection(selectPos);
    }

    /**
     * Stops after the first SELECTED row, so it resets at most one row.
     */
    private void clearAccountSelection() {
        if (accountAdapter == null) {
            return;
        }

        for (AccountInfo accountInfo : accountAdapter.getAccountInfoList()) {
            if (accountInfo.getLayoutType() == TYPE_SELECTED) {
                accountInfo.setLayoutType(TYPE_NORMAL);
                break;
            }
        }
    }

    /**
     * Signed number input, with the decimal flag added when decimals are on; it applies to the
     * main amount field and to the won field of the exchange panel.
     */
    private void setAmountInputType(boolean decimalEnabled) {
        int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
        if (decimalEnabled) {
            inputType |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }

        binding.outgoAmt.setRawInputType(inputType);
        binding.calculatedKoreanWonAmt.setRawInputType(inputType);
    }

    private void clearCardSelection() {
        if (cardAdapter == null) {
            return;
        }

        for (CardInfo cardInfo : cardAdapter.getCardInfoList()) {
            if (cardInfo.getLayoutType() == TYPE_SELECTED) {
                cardInfo.setLayoutType(TYPE_NORMAL);
                break;
            }
        }
    }

    /**
     * Installs the category lists and picks the Lcat and Scat from item's codes, using
     * CODE_ETC_CAT when item has no Lcat code. An unclassified Lcat is added to outgoLcatList if
     * it is missing. New adapters and click listeners are created on every call, which also
     * rebuilds the highlight state.
     */
    private void setupCategoryLists(List<Lcat> preparedOutgoLcatList, List<Lcat> preparedIncomeLcatList) {
        if (preparedOutgoLcatList == null) {
            preparedOutgoLcatList = new ArrayList<Lcat>();
        } else {
            outgoLcatList = preparedOutgoLcatList;
        }

        addUnclassifiedCategory();

        if (preparedIncomeLcatList == null) {
            incomeLcatList = new ArrayList<Lcat>();
        } else {
            incomeLcatList = preparedIncomeLcatList;
        }

        // getLcatByLcatCode gets the passed list, and the result's Scat list feeds the Scat
        // lookup, so the lookup depends on selectedLcat being non-null here.
        selectedLcat = categoryHandler.getLcatByLcatCode(preparedOutgoLcatList,
                StringUtils.defaultIfEmpty(item.getLcatCode(), CODE_ETC_CAT));
        selectedScat = categoryHandler.getScatByScatCode(selectedLcat.getScatList(), item.getScatCode());

        lcatAdapter = new LcatAdapter(context, true, preparedOutgoLcatList);
        catBinding.lcatList.setAdapter(lcatAdapter);
        catBinding.lcatList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the unclassified Lcat picks its first Scat at once; the transfer Lcat
                // uses 3 grid columns and the others 4, as in showCategoryPanel.
                selectedLcat = lcatAdapter.getItem(position);

                if (StringUtils.equals(selectedLcat.getCatCode(), CODE_ETC_CAT)) {
                    selectFirstScat();
                    return;
                }

                if (StringUtils.equals(selectedLcat.getCatCode(), CODE_TRANSFER_LCAT)) {
                    catBinding.scatGrid.setNumColumns(3);
                } else {
                    catBinding.scatGrid.setNumColumns(4);
                }

                refreshScatGrid();
                showCategoryPanel();
            }
        });

        scatAdapter = new ScatListAdapter(context, selectedLcat.getScatList(), UNUSED_FLAG);
        catBinding.scatGrid.setAdapter(scatAdapter);
        catBinding.scatGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a NORMAL Scat is selected, and picking one closes the panel and moves to
                // tags. A CHECKED Scat is ignored, and the ADD_SCAT tile starts the add flow.
                Scat scat = scatAdapter.getItem(position);
                if (scat.getLayoutType() == TYPE_NORMAL) {
                    selectedScat = scat;
                    unclassifiedSelected = false;
                    clearScatSelection(scatAdapter.getScatList());

                    scat.setLayoutType(TYPE_CHECKED);
                    scatAdapter.notifyDataSetChanged();
                    showSelectedCategory(scat);
                    hideCategoryPanel();
                    binding.tagNames.requestFocus();
                } else if (scat.getLayoutType() == TYPE_ADD_SCAT) {
                    onAddScatRequested();
                }
            }
        });
        refreshScatGrid();
        showSelectedCategory(selectedScat);
    }

    /**
     * Needs setupExchangeItem to have run first, since that creates exchangeAdapter and
     * exchangeInfo. The currency grid sits in a full-screen, focusable popup; picking a currency
     * recomputes the won amount from the current foreign amount at the new currency's standard
     * rate.
     */
    private boolean setupExchangePopup() {
        if (exchangeAdapter == null || exchangeAdapter.getExchangeInfoList() == null) {
            Toast.makeText(this, "\ud1b5\uc2e0 \ubb38\uc81c\ub85c \ud658\uc728 \uc815\ubcf4\ub97c \uac00\uc838\uc624\uc9c0 \ubabb \ud588\uc2b5\ub2c8\ub2e4. \ucd94\ud6c4 \uc7ac\uc2dc\ub3c4 \ubc14\ub78d\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();

            return false;
        }

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        exchangePopup = new PopupWindow(exchangeBinding.getRoot(), display.getWidth(), display.getHeight(), true);
        exchangePopup.setBackgroundDrawable(new BitmapDrawable());

        GridView gridView = exchangeBinding.gvSelectExchangeList;
        gridView.setAdapter(exchangeAdapter);
        gridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                exchangeInfo = exchangeAdapter.getItem(position);
                exchangeAdapter.setExchangeInfo(exchangeInfo);
                binding.currencyName.setText(exchangeInfo.getHname());

                double calcKoreanWon = exchangeHandler.convertForeignCurrencyAmtToKoreanWonAmt(
                        binding.exchangeOriginAmt.getDoubleValue(),
                        exchangeInfo.getCurrencyCode(),
                        exchangeInfo.getStandardRate());
                binding.calculatedKoreanWonAmt.setText(
                        AmountFormatter.convertDoubleAmtToStr(decimalEnabled, calcKoreanWon));

                exchangePopup.dismiss();
            }
        });

        // Scrolls the grid to the current currency; if no currency matches, no position is set.
        int selectedPos = 0;
        for (ExchangeInfo prepareExchangeInfo : exchangeAdapter.getExchangeInfoList()) {
            if (StringUtils.equals(prepareExchangeInfo.getCurrencyCode(), exchangeInfo.getCurrencyCode())) {
                gridView.setSelection(selectedPos);
                break;
            }
            ++selectedPos;
        }

        exchangeBinding.btnSelectCurrencyCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                exchangePopup.dismiss();
            }
        });

        return true;
    }

    /**
     * Creates empty card and account adapters for use while LoadWriteDataTask runs. Setting both
     * dirty flags makes the next resume reload these lists from the handler.
     */
    private void initAdapters() {
        cardDirty = true;
        accountDirty = true;

        List<CardInfo> cardInfoList = new ArrayList<CardInfo>();
        cardAdapter = new CardInfoAdapter(context, cardInfoList);

        List<AccountInfo> accountInfoList = new ArrayList<AccountInfo>();
        accountAdapter = new AccountListAdapter(context, accountInfoList);
    }

    /**
     * Reads the stored exchange record for item and the current rate list. While exchangeReqType
     * is N the currency comes from the record; after a confirmed conversion, the confirmed
     * currencyCode is kept. An existing record fills both amounts; otherwise the won amount is
     * copied from outgoAmt and the foreign amount is computed back from it.
     */
    private boolean setupExchangeItem() {
        try {
            // This local item is the exchange record; this.item is the row being edited.
            ExchangeItem item = exchangeHandler.getExchangeItem(this.item.getExchangeItemNo());
            List<ExchangeInfo> exchangeInfoList = exchangeHandler.getExchangeInfoList();
            if (StringUtils.equals(exchangeReqType, "N")) {
                currencyCode = item.getCurrencyCode();
            }

            exchangeInfo = exchangeHandler.getExchangeInfo(context, currencyCode, exchangeInfoList);
            exchangeAdapter = new ExchangeInfoAdapter(this, exchangeInfo, exchangeInfoList);

            binding.currencyName.setText(exchangeInfo.getHname());
            // An exchange item number other than 0 means a record exists, so its stored foreign
            // amount is shown as is rather than recalculated.
            if (item.getExchangeItemNo() != 0) {
                binding.exchangeOriginAmt.setText(AmountFormatter.convertDoubleAmtToStr(true, item.getOriginAmt()));
                binding.calculatedKoreanWonAmt.setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled,
                        binding.outgoAmt.getDoubleValue()));
            } else {
                if (StringUtils.isNotEmpty(binding.outgoAmt.getText().toString())) {
                    binding.calculatedKoreanWonAmt.setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled,
                            binding.outgoAmt.getDoubleValue()));
                    double calcExchangeAmt = exchangeHandler.convertKoreanWonAmtToForeignCurrencyAmt(
                            binding.calculatedKoreanWonAmt.getDoubleValue(),
                            exchangeInfo.getCurrencyCode(),
                            exchangeInfo.getStandardRate());
                    binding.exchangeOriginAmt.setText(AmountFormatter.convertDoubleAmtToStr(true, calcExchangeAmt));
                } else {
                    binding.exchangeOriginAmt.setText(StringUtils.EMPTY);
                    binding.calculatedKoreanWonAmt.setText(StringUtils.EMPTY);
                }
            }

            //TextChange Listener
            binding.exchangeOriginAmt.addTextChangedListener(new TextWatcher()
            {
                // Holds the text from before each change. Only the focused field converts, and
                // only when its text really changed, so the setText on the other field (which is
                // not focused) does not convert back.
                String prevText = StringUtils.EMPTY;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    prevText = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!binding.exchangeOriginAmt.isFocused()) {
                        return;
                    }

                    if (!StringUtils.equals(prevText, s.toString())) {
                        double calcKoreanWon = exchangeHandler.convertForeignCurrencyAmtToKoreanWonAmt(binding.exchangeOriginAmt.getDoubleValue(),
                                exchangeInfo.getCurrencyCode(), exchangeInfo.getStandardRate());
                        binding.calculatedKoreanWonAmt.setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled,
                                calcKoreanWon));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            binding.calculatedKoreanWonAmt.addTextChangedListener(new TextWatcher()
            {
                // Mirror of the foreign-amount watcher: the won field converts into the foreign
                // amount, which is always printed with decimals.
                String prevText = StringUtils.EMPTY;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    prevText = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!binding.calculatedKoreanWonAmt.isFocused()) {
                        return;
                    }
                    if (!StringUtils.equals(prevText, s.toString())) {
                        double calcExchangeAmt = exchangeHandler.convertKoreanWonAmtToForeignCurrencyAmt(binding.calculatedKoreanWonAmt.getDoubleValue(),
                                exchangeInfo.getCurrencyCode(), exchangeInfo.getStandardRate());
                        binding.exchangeOriginAmt.setText(AmountFormatter.convertDoubleAmtToStr(true, calcExchangeAmt));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        } catch (WrappedException e) {
            processRemoteDataHandlingException(e);
            return false;
        }

        return true;
    }

    /**
     * Built once in handleOnCreate, before any category lists exist; applyLoadedData hands the
     * loaded lists to the adapter later. The popup fills the screen and is focusable.
     */
    private void setupFrequentPopup() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        frequentPopup = new PopupWindow(frequentBinding.getRoot(), display.getWidth(), display.getHeight(), true);
        frequentPopup.setBackgroundDrawable(new BitmapDrawable());

        frequentItemHandler = new FrequentlyUsedItemHandler(context);
        List<MbookItemRow> frequentlyUsedMbookItemList = frequentItemHandler.getFrequentlyUsedMbookItemList(MbookApplication
                .getNaverId());
        frequentItemList = frequentBinding.frequentylUseItemList;
        frequentAdapter = new MbookItemRowAdapter(context, decimalEnabled, frequentlyUsedMbookItemList, outgoLcatList,
                incomeLcatList);
        frequentItemList.setAdapter(frequentAdapter);
        frequentItemList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the current item number so that loading a template into an existing row
                // still saves to that row.
                long currentItemNo = item.getItemNo();
                item = frequentAdapter.getItem(position);
                item.setItemNo(currentItemNo);

                // An outgo template fills this form, refreshes the source and the category, and
                // clears the frequent checkbox. Any other type goes to the income write screen in
                // load mode with the current date.
                if (StringUtils.equals(item.getItemType(), ITEM_TYPE_OUTGO)) {
                    fillFormFromItem();
                    updateOutgoAccountView();
                    List<Lcat> lcatList = new ArrayList<Lcat>();
                    if (lcatAdapter != null && lcatAdapter.getLcatList() != null) {
                        lcatList = lcatAdapter.getLcatList();
                    }
                    selectedLcat = categoryHandler.getLcatByLcatCode(lcatList, item.getLcatCode());
                    selectedScat = categoryHandler.getScatByScatCode(selectedLcat.getScatList(), item.getScatCode());
                    refreshScatGrid();
                    showSelectedCategory(selectedScat);
                    binding.addFrequentlyUsedMbookItem.setImageResource(R.drawable.checkbox_off);
                    frequentChecked = false;
                    frequentPopup.dismiss();
                } else {
                    frequentPopup.dismiss();
                    item.setItemYmd(itemYmd);
                    openIncomeWriteWithMode(item, "load");
                }
            }
        });

        if (frequentAdapter.getCount() > 0) {
            frequentBinding.frequentlyUsedItemListEmpty.setVisibility(android.view.View.GONE);
        } else {
            frequentBinding.frequentlyUsedItemListEmpty.setVisibility(android.view.View.VISIBLE);
        }

        View manageItem = frequentBinding.manageItem;
        View cancel = frequentBinding.cancel;

        manageItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // frequentDirty makes handleOnResume reload the list when the management screen
                // returns.
                frequentDirty = true;
                goFrequentlyUsedItemListActivity();
                frequentPopup.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                frequentPopup.dismiss();
            }
        });
    }

    /**
     * Uses today's date when no date came in with the intent or the row.
     */
    private void updateItemDate() {
        if (StringUtils.isEmpty(itemYmd)) {
            itemYmd = DateUtil.currentDateFormat(DATE_FORMAT);
        }
        String dateLabel = DateUtil.convertDateFormat(itemYmd, DATE_FORMAT, SHORT_DATE_FORMAT)
                + DateUtil.getDayOfWeekShortName(itemYmd) + "\uc694\uc77c";
        binding.itemYmd.setText(dateLabel);
    }

    /**
     * Sets every Lcat row back to NORMAL; does nothing before the adapter exists.
     */
    private void clearLcatLayout() {
        if (lcatAdapter == null) {
            return;
        }

        for (Lcat lcat : lcatAdapter.getLcatList()) {
            lcat.setLayoutType(TYPE_NORMAL);
        }
    }

    /**
     * Creates the card and account adapters over the given lists, using empty lists for null, and
     * wires the grid taps. Tapping a NORMAL row makes it the payment source, closes the panel and
     * opens the category panel if no real Scat is chosen, or else moves focus to tags. Add tiles
     * log a click and open the add flow.
     */
    private void setupSelectionLists(List<CardInfo> readyCardList, List<AccountInfo> readyAccountList) {
        if (readyCardList == null) {
            readyCardList = new ArrayList<CardInfo>();
        }

        if (readyAccountList == null) {
            readyAccountList = new ArrayList<AccountInfo>();
        }

        cardAdapter = new CardInfoAdapter(context, readyCardList);
        accountAdapter = new AccountListAdapter(context, readyAccountList);

        cardBinding.cardGridview.setAdapter(cardAdapter);
        cardBinding.cardGridview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CardInfo cardInfo = cardAdapter.getItem(position);
                int layoutType = cardInfo.getLayoutType();

                if (layoutType == TYPE_NORMAL) {
                    clearCardSelection();
                    outgoAccountType = CARD_KEY;
                    outgoAccountNo = cardInfo.getMyCardNo();
                    cardInfo.setLayoutType(TYPE_SELECTED);
                    cardAdapter.notifyDataSetChanged();
                    updateOutgoAccountView();
                    hideCardPanel();
                    if (selectedScat == null || StringUtils.equals(selectedScat.getCatCode(), CODE_ETC_CAT)) {
                        showCategoryPanel();
                    } else {
                        binding.tagNames.requestFocus();
                    }
                } else if (layoutType == TYPE_ADD) {
                    if (StringUtils.equals(writeMode, "modify")) {
                        ObvarelTracker.getInstance().requestNClick("dac.card", 0, 0);
                    } else {
                        ObvarelTracker.getInstance().requestNClick("wac.card", 0, 0);
                    }
                    showAddCardDialog();
                }
            }
        });

        accountBinding.accountGridview.setAdapter(accountAdapter);
        accountBinding.accountGridview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AccountInfo accountInfo = accountAdapter.getItem(position);
                int layoutType = accountInfo.getLayoutType();

                if (layoutType == TYPE_NORMAL) {
                    clearAccountSelection();
                    outgoAccountType = CASH_KEY;
                    outgoAccountNo = accountInfo.getMyAccountNo();
                    accountInfo.setLayoutType(TYPE_SELECTED);
                    accountAdapter.notifyDataSetChanged();
                    updateOutgoAccountView();
                    hideAccountPanel();
                    if (selectedScat == null || StringUtils.equals(selectedScat.getCatCode(), CODE_ETC_CAT)) {
                        showCategoryPanel();
                    } else {
                        binding.tagNames.requestFocus();
                    }
                } else if (layoutType == TYPE_ADD) {
                    if (StringUtils.equals(writeMode, "modify")) {
                        ObvarelTracker.getInstance().requestNClick("dac.cash", 0, 0);
                    } else {
                        ObvarelTracker.getInstance().requestNClick("wac.cash", 0, 0);
                    }

                    showAddAccountDialog();
                }
            }
        });

        // The empty-account notice also covers disabled accounts, as in showAccountPanel.
        if (countVisibleAccounts() == 0 || !accountEnabled) {
            accountBinding.notiEmptyAccountList.setVisibility(View.VISIBLE);
        } else {
            accountBinding.notiEmptyAccountList.setVisibility(View.GONE);
        }

        // Runs last, so the header reflects the newly built adapters.
        updateOutgoAccountView();
    }

    /**
     * Resets the source to cash with no account and shows the unselected prompt. It does nothing
     * before the account adapter exists; the account highlight is cleared only when the preference
     * has accounts enabled.
     */
    private void selectCashType() {
        if (accountAdapter == null) {
            return;
        }

        outgoAccountType = CASH_KEY;
        outgoAccountNo = 0;
        boolean isEnabled = MbookPreferences.getInstance(this).isAccountEnable();
        if (isEnabled) {
            clearAccountSelection();
            if (accountAdapter != null) {
                accountAdapter.notifyDataSetChanged();
            }
        }
        binding.newOutgoAccount.setVisibility(View.VISIBLE);
        binding.selectedOutgoAccount.setVisibility(View.GONE);

        highlightCashType();
    }

    /**
     * Resets the source to card with no card, clears the card highlight and shows the unselected
     * prompt; it expects cardAdapter to exist.
     */
    private void selectCardType() {
        outgoAccountType = CARD_KEY;
        outgoAccountNo = 0;
        clearCardSelection();
        cardAdapter.notifyDataSetChanged();

        highlightCardType();

        binding.newOutgoAccount.setVisibility(View.VISIBLE);
        binding.selectedOutgoAccount.setVisibility(View.GONE);
    }

    /**
     * Unchecks the first CHECKED Scat only; a null list does nothing.
     */
    private void clearScatSelection(List<Scat> scatList) {
        if (scatList == null) {
            return;
        }

        for (Scat scat : scatList) {
            if (scat.getLayoutType() == TYPE_CHECKED) {
                scat.setLayoutType(TYPE_NORMAL);
                break;
            }
        }
    }

    /**
     * modify shows the view title and the delete button. copy keeps the row but not its date, so
     * updateItemDate later uses today. load keeps the row's date. Any other mode starts a new
     * outgo row from the last used source stored in preferences.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        writeMode = extras.getString("writeMode");
        fromMonthlySmry = extras.getBoolean("isComeFromMonthlySmryActivity", false);

        if (StringUtils.equals(writeMode, "modify")) {
            binding.title.setText(TITLE_VIEW);
            item = (MbookItemRow) extras.getParcelable("mbookItem");
            itemYmd = item.getItemYmd();
            fillFormFromItem();
            binding.saveAndWriteOutgoItemBtn.setVisibility(View.GONE);
            binding.deleteOutgoItemBtn.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals(writeMode, "copy")) {
            binding.title.setText(TITLE_WRITE);
            item = (MbookItemRow) extras.getParcelable("mbookItem");
            fillFormFromItem();
            binding.saveAndWriteOutgoItemBtn.setVisibility(View.VISIBLE);
            binding.deleteOutgoItemBtn.setVisibility(View.GONE);
        } else if (StringUtils.equals(writeMode, "load")) {
            binding.title.setText(TITLE_WRITE);
            item = (MbookItemRow) extras.getParcelable("mbookItem");
            itemYmd = item.getItemYmd();
            fillFormFromItem();
            binding.saveAndWriteOutgoItemBtn.setVisibility(View.VISIBLE);
            binding.deleteOutgoItemBtn.setVisibility(View.GONE);
        } else {
            binding.title.setText(TITLE_WRITE);
            binding.outgoAmt.requestFocus();
            itemYmd = extras.getString("itemYmd");
            item = new MbookItemRow();
            item.setItemType(ITEM_TYPE_OUTGO);
            lastAccountIsCheckCard = MbookPreferences.getInstance(context).getLastAccountIsCheckCard();
            outgoAccountType = MbookPreferences.getInstance(context).getLastOutgoAccountType();
            outgoAccountNo = MbookPreferences.getInstance(context).getLastOutgoAccountNo();
            binding.saveAndWriteOutgoItemBtn.setVisibility(View.VISIBLE);
            binding.deleteOutgoItemBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Loads cards, accounts and both category lists off the main thread. A category failure is
     * logged and replaced with an empty list, so the result still has all four keys.
     */
    private class LoadWriteDataTask extends BackgroundTask<Void, Void, Map<String, Object>>
    {
        private LoadWriteDataTask() {
            super();
        }

        @Override
        protected Map<String, Object> doInBackground(Void... params) {
            Map<String, Object> resultMap = new HashMap<String, Object>();
            resultMap.put("cardInfoList", accountHandler.getUsedCardInfoList());
            resultMap.put("accountInfoList", accountHandler.getUsedAccountInfoList());
            try {
                // The outgo Lcats are built with the account list fetched just above.
                resultMap.put("outgoLcatList", categoryHandler.getOutgoCatListWithAssetGroupName(
                        (List<AccountInfo>) resultMap.get("accountInfoList")));
            } catch (WrappedException e) {
                AppLogger.get().w(ExceptionUtils.getMessage(e), e);

                List<Lcat> emptyLcatList = new ArrayList<Lcat>();
                resultMap.put("outgoLcatList", emptyLcatList);
            }
            try {
                resultMap.put("incomeLcatList", categoryHandler.getIncomeCatList());
            } catch (WrappedException e) {
                AppLogger.get().w(ExceptionUtils.getMessage(e), e);

                List<Lcat> emptyLcatList = new ArrayList<Lcat>();
                resultMap.put("incomeLcatList", emptyLcatList);
            }

            return resultMap;
        }

        @Override
        protected void onPostExecute(Map<String, Object> resultMap) {
            // The flag is cleared before the lists are applied.
            dataLoading = false;
            applyLoadedData(resultMap);
        }
    }

    /**
     * Null parameters become empty text. A WrappedException yields an empty result, and a null or
     * empty result leaves the category unchanged.
     */
    private class AutoCatMatchTask extends BackgroundTask<String, Void, String>
    {
        private AutoCatMatchTask() {
            super();
        }

        @Override
        protected String doInBackground(String... params) {
            String targetText = params[0];
            if (targetText == null) {
                targetText = EMPTY_TEXT;
            }

            String targetType = params[1];
            if (targetType == null) {
                targetType = EMPTY_TEXT;
            }

            try {
                return autoMatchHandler.getOutgoCatCodeByAutoMatch(targetText, targetType);
            } catch (WrappedException e) {
            }

            return EMPTY_TEXT;
        }

        @Override
        protected void onPostExecute(String result) {
            if ((result == null) || result.equals(EMPTY_TEXT)) {
                return;
            }

            applyAutoMatchedCategory(result);
        }
    }

    /**
     * Accepts an edit only if the whole text it would produce is a number within [minValue,
     * maxValue]. Returning null keeps the edit; returning EMPTY replaces the inserted text with
     * nothing.
     */
    class NumberRangeFilter implements InputFilter
    {
        protected int minValue;
        protected int maxValue;

        // Initializes the range parameters
        public NumberRangeFilter(int min, int max) {
            minValue = min;
            maxValue = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dStart, int dEnd) {

            // Resulting input text will be this
            String newText = StringUtils.join(dest.subSequence(0, dStart), source, dest.subSequence(dEnd, dest.length()));

            // Filter out empty and non-numeric input
            if (StringUtils.isEmpty(newText)) {
                // For a deletion the inserted text is already empty, so returning EMPTY still lets
                // the characters be removed.
                return StringUtils.EMPTY;
            } else if (!StringUtils.isNumeric(newText)) {
                return StringUtils.EMPTY;
            }

            try {
                // A digit string too long for int throws, and the catch falls through to
                // rejection.
                int numValue = Integer.parseInt(newText);
                if (numValue <= maxValue && numValue >= minValue) {
                    return null;
                }
            } catch (NumberFormatException nfe) {
            }

            return StringUtils.EMPTY;
        }

    }

    /**
     * Turns the form state into the MbookItem sent to the handler, with setItemType(0) for every
     * item from this screen. A check card is sent with amount type cash but keeps its card number,
     * with installment period 0. Cash sends the account number and zero card fields; a card sends
     * the card number, installment data and account 0. The exchange fields come from the last
     * confirmed conversion.
     */
    private MbookItem buildMbookItem() {
        MbookItem mbookItem = new MbookItem();
        mbookItem.setItemNo(item.getItemNo());
        mbookItem.setItemYmd(itemYmd);
        mbookItem.setUseDesc(binding.useDesc.getText().toString());
        mbookItem.setUsePlace(binding.usePlace.getText().toString());

        // A null Scat is saved as CODE_ETC_CAT.
        if (selectedScat == null) {
            selectedScat = new Scat(CODE_ETC_CAT);
        }
        mbookItem.setItemType(0);
        mbookItem.setCatCode(selectedScat.getCatCode());

        if (lastAccountIsCheckCard && StringUtils.equals(outgoAccountType, CARD_KEY)) {
            mbookItem.setAmtType(CASH_KEY);
        } else {
            mbookItem.setAmtType(outgoAccountType);
        }
        mbookItem.setAmt(binding.outgoAmt.getDoubleValue());

        if (StringUtils.equals(outgoAccountType, CASH_KEY)) {
            mbookItem.setCardNo(0);
            mbookItem.setCardInstallmentPeriod(0);
            mbookItem.setAccountNo(outgoAccountNo);
        } else {
            mbookItem.setCardNo(outgoAccountNo);

            if (lastAccountIsCheckCard) {
                mbookItem.setCardInstallmentPeriod(0);
            } else {
                mbookItem.setCardInstallmentPeriod(item.getCardInstallmentPeriod());
            }

            mbookItem.setCardInstallmentReqType(installmentReqType);
            mbookItem.setCardInstallmentNo(item.getCardInstallmentNo());
            mbookItem.setAccountNo(0);
        }

        mbookItem.setTagNames(binding.tagNames.getText().toString());

        mbookItem.setExchangeItemNo(item.getExchangeItemNo());
        mbookItem.setExchangeReqType(exchangeReqType);
        mbookItem.setCurrencyCode(currencyCode);
        mbookItem.setExchangeOriginAmt(exchangeOriginAmt);
        return mbookItem;
    }

    /**
     * Logs a different click code in modify mode, shows the empty-list notice when no card is
     * visible, then shows the panel.
     */
    private void showCardPanel() {
        if (StringUtils.equals(writeMode, "modify")) {
            ObvarelTracker.getInstance().requestNClick("dtl.card", 0, 0);
        } else {
            ObvarelTracker.getInstance().requestNClick("wrt.card", 0, 0);
        }

        binding.contentArea.requestFocus();

        if (countVisibleCards() == 0) {
            cardBinding.notiEmptyCardList.setVisibility(View.VISIBLE);
        } else {
            cardBinding.notiEmptyCardList.setVisibility(View.GONE);
        }

        cardBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * On focus the row turns white and its clear icon appears, and the keyboard is opened 400 ms
     * later through a post on the field. On blur the row turns transparent, the icon is hidden and
     * the keyboard is closed.
     */
    private void setFocusHighlight(final View target, ImageView icon, final EditText editView, boolean hasFocus) {
        windowToken = editView.getWindowToken();

        if (hasFocus) {
            target.setBackgroundColor(Color.WHITE);
            icon.setVisibility(View.VISIBLE);
            editView.postDelayed(new Runnable()
            {
                @Override
                public void run() {
                    inputMethodManager.showSoftInput(editView, 0);
                }
            }, 400);
        } else {
            target.setBackgroundColor(Color.TRANSPARENT);
            icon.setVisibility(View.INVISIBLE);
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * Shows a toast when the Scat grid has no data yet, but opens the panel anyway. The column
     * count and the account notices depend on the selected Lcat: the cash Lcat with accounts on
     * shows one notice, and the transfer Lcat with accounts off shows the other notice with its
     * enable button.
     */
    private void showCategoryPanel() {
        if (StringUtils.equals(writeMode, "modify")) {
            ObvarelTracker.getInstance().requestNClick("dtl.ctg", 0, 0);
        } else {
            ObvarelTracker.getInstance().requestNClick("wrt.ctg", 0, 0);
        }

        binding.contentArea.requestFocus();

        if (catBinding.scatGrid == null || catBinding.scatGrid.getAdapter() == null
                || catBinding.scatGrid.getAdapter().getCount() == 0) {
            Toast.makeText(context, "\ubd84\ub958 \uc815\ubcf4 \uac00\uc838\uc624\ub294 \uc911 \uc785\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
        }

        if (selectedLcat == null) {
            selectedLcat = new Lcat();
        }

        if (StringUtils.equals(selectedLcat.getCatCode(), CODE_TRANSFER_LCAT)) {
            catBinding.scatGrid.setNumColumns(3);
        } else {
            catBinding.scatGrid.setNumColumns(4);
        }

        if (StringUtils.equals(selectedLcat.getCatCode(), CODE_CASH_LCAT) && accountEnabled) {
            catBinding.notiUseAccount.setOnClickListener(this);
            catBinding.notiUseAccount.setVisibility(View.VISIBLE);
            catBinding.notiNotUseAccount.setVisibility(View.GONE);
        } else if (StringUtils.equals(selectedLcat.getCatCode(), CODE_TRANSFER_LCAT) && !accountEnabled) {
            catBinding.notiNotUseAccount.setOnClickListener(this);
            catBinding.accountEnableInScatGridviewBtn.setOnClickListener(this);
            catBinding.notiUseAccount.setVisibility(View.GONE);
            catBinding.notiNotUseAccount.setVisibility(View.VISIBLE);
        } else {
            catBinding.notiUseAccount.setVisibility(View.GONE);
            catBinding.notiNotUseAccount.setVisibility(View.GONE);
        }

        catBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Confirms the exchange panel. The request type is C or U depending on whether item has an
     * exchange record, the currency code is the text after the last space of the currency label
     * (e.g. a label ending " USD" gives USD), the foreign amount is stored, and the won amount is
     * copied into the main amount field.
     */
    public void determineExchangeItem() {
        if (item.getExchangeItemNo() == 0) {
            exchangeReqType = "C";
        } else {
            exchangeReqType = "U";
        }

        currencyCode = StringUtils.substringAfterLast((String) binding.currencyName.getText(), " ");
        exchangeOriginAmt = binding.exchangeOriginAmt.getDoubleValue();
        binding.outgoAmt.setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled,
                binding.calculatedKoreanWonAmt.getDoubleValue()));

        binding.popupExchange.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The menu key is swallowed entirely.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        // Back closes the exchange panel before any other back handling runs.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (binding.popupExchange.getVisibility() == View.VISIBLE)) {
            hideExchangePopup();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    public void goFrequentlyUsedItemListActivity() {
        Intent intent = new Intent(context, ConfigFrequentlyUsedItemListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Order matters: the bindings come first, and preferences and handlers are set before
     * readIntentExtras, because fillFormFromItem uses outgoItemHandler and decimalEnabled.
     * setupFrequentPopup runs last, while the category lists are still unset.
     */
    @Override
    public void handleOnCreate() {
        binding = WriteOutgoItemBinding.inflate(getLayoutInflater());
        cardBinding = binding.selectCard;
        accountBinding = binding.selectAccount;
        catBinding = binding.selectCat;
        exchangeBinding = SelectExchangeListBinding.inflate(getLayoutInflater());
        frequentBinding = LoadFrequentlyUsedItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        frequentChecked = false;

        cardDirty = false;
        accountDirty = false;
        frequentDirty = false;

        unclassifiedSelected = false;

        decimalEnabled = MbookPreferences.getInstance(this).isDecimalEnable();
        accountEnabled = MbookPreferences.getInstance(this).isAccountEnable();

        accountHandler = new AccountCardInfoManager();
        categoryHandler = new CategoryHandler();
        autoMatchHandler = new CategoryAutoMatchHandler();
        outgoItemHandler = new MbookItemHandler();
        exchangeHandler = new ExchangeRateHandler();

        bindListeners();
        readIntentExtras();
        updateItemDate();
        setAmountInputType(decimalEnabled);
        setupFrequentPopup();
    }

    /**
     * Runs on every resume. On the first pass the adapters are null, so empty ones are created and
     * the background load starts. On later passes the dirty lists are reloaded, then the selection
     * and category lists are rebuilt from the adapters' data, which creates new adapters.
     */
    @Override
    public void handleOnResume() {
        if (item != null) {
            // Redraws the category labels and type highlight from item's stored names and amounts,
            // so the form shows the row even before the lists load.
            showCategoryLabels(item.getScatName(), item.getLcatName(), item.getLcatCode());

            if (item.getCardAmt() > 0) {
                highlightCardType();
            } else if (item.getCashAmt() > 0) {
                highlightCashType();
            }
        }

        if (cardDirty) {
            try {
                reloadCardList();
            } catch (WrappedException e) {
                AppLogger.get().w(ExceptionUtils.getMessage(e), e);
            }
        }

        if (accountDirty) {
            try {
                reloadAccountList();
            } catch (WrappedException e) {
                AppLogger.get().w(ExceptionUtils.getMessage(e), e);
            }
        }

        if (frequentDirty) {
            reloadFrequentItems();
        }

        if (cardAdapter != null || accountAdapter != null) {
            setupSelectionLists(cardAdapter.getCardInfoList(), accountAdapter.getAccountInfoList());
            setupCategoryLists(outgoLcatList, incomeLcatList);
        } else {
            initAdapters();
            new LoadWriteDataTask().execute();
        }
    }

    /**
     * An open panel is closed first, checked in card, account, category order. With no panel open,
     * the screen finishes directly when it came from the monthly summary.
     */
    @Override
    public void onBackPressed() {
        if (cardBinding.getRoot().getVisibility() == View.VISIBLE) {
            hideCardPanel();
        } else if (accountBinding.getRoot().getVisibility() == View.VISIBLE) {
            hideAccountPanel();
        } else if (catBinding.getRoot().getVisibility() == View.VISIBLE) {
            hideCategoryPanel();
        } else if (fromMonthlySmry) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.go_monthly_smry_page:
                if (StringUtils.equals(writeMode, "modify")) {
                    ObvarelTracker.getInstance().requestNClick("dtl.home", 0, 0);
                } else {
                    ObvarelTracker.getInstance().requestNClick("wrt.home", 0, 0);
                }

                goHomeActivity();
                break;
            case R.id.item_ymd:
                showDatePicker();
                break;
            case R.id.item_ymd_icon:
                showDatePicker();
                break;
            case R.id.type_income_item:

                // Network state is refreshed before switching to the income screen; while offline
                // only outgo can be written, and a dialog says so instead.
                MBookBaseActivity.networkUtil.registerNetworkCallback();

                if (!MBookBaseActivity.networkUtil.isNetworkConnected) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(WriteOutgoItemActivity.this);
                    dialog.setMessage("\uc784\uc2dc \uc800\uc7a5 \uc2dc\uc5d0\ub294 \uc9c0\ucd9c\ub9cc \uc785\ub825 \uac00\ub2a5\ud569\ub2c8\ub2e4.");
                    dialog.setCancelable(false);
                    dialog.setPositiveButton("\ud655\uc778", null);
                    showDialogIfActive(dialog.create());

                    return;
                }

                openIncomeWriteCreate(itemYmd);
                break;
            case R.id.clear_outgo_amt:
                binding.outgoAmt.setText(StringUtils.EMPTY);
                break;
            case R.id.clear_use_desc:
                binding.useDesc.setText(StringUtils.EMPTY);
                break;
            case R.id.clear_use_place:
                binding.usePlace.setText(StringUtils.EMPTY);
                break;
            case R.id.clear_tag_names:
                binding.tagNames.setText(StringUtils.EMPTY);
                break;
            case R.id.monthly_installment:
                ObvarelTracker.getInstance().requestNClick("wrt.mip", 0, 0);
                showInstallmentDialog();
                break;
            // No break here: after logging, a type_card click goes on to the tab_card steps.
            case R.id.type_card:
                if (StringUtils.equals(writeMode, "modify")) {
                    ObvarelTracker.getInstance().requestNClick("dtl.card", 0, 0);
                } else {
                    ObvarelTracker.getInstance().requestNClick("wrt.card", 0, 0);
                }
            case R.id.tab_card:

                // Once loading is over, an Lcat with a null code blocks the switch with a toast.
                if (!dataLoading && selectedLcat != null && selectedLcat.getCatCode() == null) {
                    Toast.makeText(context, "\ud1b5\uc2e0 \ubb38\uc81c\ub85c \ubcc4\ub3c4 \ud1b5\uc7a5 \uc120\ud0dd\uc774 \ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_LONG).show();
                    return;
                }

                selectCardType();
                showCardPanel();
                hideAccountPanel();
                break;
            case R.id.type_cash:
                if (StringUtils.equals(writeMode, "modify")) {
                    ObvarelTracker.getInstance().requestNClick("dtl.cash", 0, 0);
                } else {
                    ObvarelTracker.getInstance().requestNClick("wrt.cash", 0, 0);
                }
            // Also reached from type_cash after its log, because that case has no break.
            case R.id.tab_account:

                if (!dataLoading && selectedLcat != null && selectedLcat.getCatCode() == null) {
                    Toast.makeText(context, "\ud1b5\uc2e0 \ubb38\uc81c\ub85c \ubcc4\ub3c4 \ud1b5\uc7a5 \uc120\ud0dd\uc774 \ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_LONG).show();
                    return;
                }

                selectCashType();
                hideCardPanel();

                // The account panel opens only when accounts are enabled; otherwise cash is
                // selected with no account.
                if (MbookPreferences.getInstance(this).isAccountEnable()) {
                    showAccountPanel();
                }
                break;

            case R.id.outgo_account_type:
            case R.id.outgo_account_detail:
                // Reopens the panel of the current source type: card shows cards, and anything
                // else shows accounts.
                if (StringUtils.equals(outgoAccountType, CARD_KEY)) {
                    showCardPanel();
                    hideAccountPanel();
                } else {
                    showAccountPanel();
                    hideCardPanel();
                }

                break;
            case R.id.lcat_btn:
            case R.id.scat_btn:
                showCategoryPanel();
                break;
            case R.id.cat_etc:
                if (StringUtils.equals(writeMode, "modify")) {
                    ObvarelTracker.getInstance().requestNClick("dtl.ctg", 0, 0);
                } else {
                    ObvarelTracker.getInstance().requestNClick("wrt.ctg", 0, 0);
                }

                // While loading with no Lcat yet, the panel is refused with a retry toast.
                if (selectedLcat == null && dataLoading) {
                    Toast.makeText(context, "\uc7a0\uc2dc \ud6c4 \uc7ac\uc2dc\ub3c4 \ubc14\ub78d\ub2c8\ub2e4.",
                            Toast.LENGTH_LONG).show();
                    return;
                }

                if (!dataLoading && selectedLcat != null && selectedLcat.getCatCode() == null) {
                    Toast.makeText(context, "\ud1b5\uc2e0 \ubb38\uc81c\ub85c \ubcc4\ub3c4 \ubd84\ub958 \uc120\ud0dd\uc774 \ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_LONG).show();
                    return;
                }

                showCategoryPanel();
                break;
            case R.id.add_frequently_used_mbook_item:
                if (StringUtils.equals(writeMode, "modify")) {
                    ObvarelTracker.getInstance().requestNClick("dtl.often", 0, 0);
                } else {
                    ObvarelTracker.getInstance().requestNClick("wrt.often", 0, 0);
                }

                toggleFrequentItem();
                break;
            case R.id.load_frequently_used_mbook_item:
                if (StringUtils.equals(writeMode, "modify")) {
                    ObvarelTracker.getInstance().requestNClick("dtl.import", 0, 0);
                } else {
                    ObvarelTracker.getInstance().requestNClick("wrt.import", 0, 0);
                }

                // The frequent popup waits for the first load only while no Lcat exists yet.
                if (selectedLcat == null && dataLoading) {
                    Toast.makeText(context, "\uc7a0\uc2dc \ud6c4 \uc7ac\uc2dc\ub3c4 \ubc14\ub78d\ub2c8\ub2e4.",
                            Toast.LENGTH_LONG).show();
                    return;
                }

                showFrequentItemPopup();
                break;
            case R.id.account_enable_btn:
                showAccountEnableDialog();
                break;
            case R.id.account_enable_in_scat_gridview_btn:
                showAccountEnableInCatDialog();
                break;
            case R.id.save_outgo_item:
                // checkRepeatedActionDefault stops double taps. Modify mode passes 2 and other
                // modes pass 1; both end with the screen closing.
                if (checkRepeatedActionDefault(v.getId())) {
                    return;
                }

                try {
                    if (StringUtils.equals(writeMode, "modify")) {
                        ObvarelTracker.getInstance().requestNClick("dtl.save", 0, 0);
                        saveItem(2);
                    } else {
                        ObvarelTracker.getInstance().requestNClick("wrt.save", 0, 0);
                        saveItem(1);
                    }
                } catch (WrappedException e) {
                    processRemoteDataHandlingException(e);
                    return;
                }

                break;
            case R.id.save_and_write_outgo_item:
                if (checkRepeatedActionDefault(v.getId())) {
                    return;
                }

                try {
                    ObvarelTracker.getInstance().requestNClick("wrt.cont", 0, 0);
                    // requestType 0 saves and keeps the screen open for the next entry.
                    saveItem(0);
                } catch (WrappedException e) {
                    processRemoteDataHandlingException(e);
                    return;
                }

                break;
            case R.id.delete_outgo_item:
                if (checkRepeatedActionDefault(v.getId())) {
                    return;
                }

                ObvarelTracker.getInstance().requestNClick("dtl.del", 0, 0);
                confirmDeleteItem();
                break;
            case R.id.select_cat:
                hideCategoryPanel();
                break;
            case R.id.select_account:
                hideAccountPanel();
                break;
            case R.id.select_card:
                hideCardPanel();
                break;
            case R.id.btn_exchange:
                // The exchange buttons use a 2000 ms repeat guard.
                if (checkRepeatedAction(v.getId(),2000)) return;
                ObvarelTracker.getInstance().requestNClick("wrt.exch", 0, 0);
                showExchangePanel();
                break;

            case R.id.btn_select_currency:
                if (checkRepeatedAction(v.getId(),2000)) return;
                showExchangePopup();
                break;

            case R.id.btn_ok_for_exchange_popup:
                determineExchangeItem();
                break;

            case R.id.btn_cancel_for_exchange_popup:
                hideExchangePopup();
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleOnCreate();
    }

    /**
     * Next on the amount field moves focus to the description; every other action keeps the
     * default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_NEXT:
                switch (v.getId()) {
                    case R.id.outgo_amt:
                        binding.useDesc.requestFocus();
                        return true;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Each field row is highlighted while focused. When the description or place loses focus, the
     * typed text is sent for a category match, after checkEtcCategory has updated the unclassified
     * flag. The exchange fields only toggle the keyboard.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.outgo_amt:
                setFocusHighlight(binding.outgoAmtRow, binding.clearOutgoAmt, binding.outgoAmt, hasFocus);
                break;
            case R.id.use_desc:
                setFocusHighlight(binding.useDescRow, binding.clearUseDesc, binding.useDesc, hasFocus);
                setHintOrClear(binding.useDesc, hasFocus, HINT_USE_DESC);
                checkEtcCategory();

                try {
                    if (!hasFocus) {
                        autoMatchCategory(binding.useDesc.getText().toString(), USE_DESC_KEY);
                    }
                } catch (WrappedException e) {
                    AppLogger.get().w(ExceptionUtils.getMessage(e), e);
                }
                break;
            case R.id.use_place:
                setFocusHighlight(binding.usePlaceRow, binding.clearUsePlace, binding.usePlace, hasFocus);
                setHintOrClear(binding.usePlace, hasFocus, HINT_USE_PLACE);
                checkEtcCategory();

                try {
                    if (!hasFocus) {
                        autoMatchCategory(binding.usePlace.getText().toString(), USE_PLACE_KEY);
                    }
                } catch (WrappedException e) {
                    AppLogger.get().w(ExceptionUtils.getMessage(e), e);
                }
                break;
            case R.id.tag_names:
                setFocusHighlight(binding.tagNamesRow, binding.clearTagNames, binding.tagNames, hasFocus);
                break;
            case R.id.exchange_origin_amt:
                toggleSoftInput(binding.exchangeOriginAmt, hasFocus);
                break;
            case R.id.calculated_korean_won_amt:
                toggleSoftInput(binding.calculatedKoreanWonAmt, hasFocus);
                break;
        }
    }

    /**
     * Every key-up is consumed, so only key-down is acted on. Enter moves through the fields:
     * amount, description, place, then a panel or tags; and in the exchange panel, foreign amount,
     * then won, then out of the fields.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                switch (v.getId()) {
                    case R.id.outgo_amt:
                        binding.useDesc.requestFocus();
                        return true;
                    case R.id.use_desc:
                        binding.usePlace.requestFocus();
                        return true;
                    case R.id.use_place:
                        // With no source picked, Enter on place opens the card panel, or the
                        // account panel when accounts are on, or else the category panel.
                        if (outgoAccountNo == 0) {
                            if (StringUtils.equals(outgoAccountType, CARD_KEY)) {
                                showCardPanel();
                            } else {
                                if (accountEnabled) {
                                    showAccountPanel();
                                } else {
                                    showCategoryPanel();
                                }
                            }
                            binding.contentArea.requestFocus();
                        } else if (selectedLcat == null && dataLoading) {
                            Toast.makeText(context, "\ubd84\ub958 \uc815\ubcf4\ub97c \ub85c\ub529 \uc911\uc785\ub2c8\ub2e4.", Toast.LENGTH_LONG).show();
                        } else if (StringUtils.equals(selectedScat.getCatCode(), CODE_ETC_CAT)) {
                            showCategoryPanel();
                            binding.contentArea.requestFocus();
                        } else {
                            binding.tagNames.requestFocus();
                        }
                        return true;
                    case R.id.tag_names:
                        binding.contentArea.requestFocus();
                        return true;
                    case R.id.exchange_origin_amt:
                        binding.calculatedKoreanWonAmt.requestFocus();
                        return true;
                    case R.id.calculated_korean_won_amt:
                        binding.contentArea.requestFocus();
                        return true;
                }

                break;
            case KeyEvent.KEYCODE_BACK:
                // The double-back exit applies only after loading, when selectedLcat has a null
                // code; in every other case back finishes this screen. For example, a first press
                // at time t stores t; a second press at t+1500 ms is within t+2000 and ends the
                // app, while by t+2500 the handler has reset the flag and the press counts as a
                // first one again.
                if (!dataLoading && selectedLcat != null && selectedLcat.getCatCode() == null) {
                    if (backPressed) {
                        backPressed = false;

                        long afterPressTime = backPressTime + 2000; // a second press within 2 seconds exits the app
                        long calNowTime = Calendar.getInstance().getTimeInMillis();
                        if (calNowTime <= afterPressTime) {
                            killApplication();
                        }
                    } else {
                        backPressed = true;
                        backPressTime  = Calendar.getInstance().getTimeInMillis();
                        Toast.makeText(this, "'\ub4a4\ub85c' \ubc84\ud2bc\uc744 \ud55c\ubc88 \ub354 \ub204\ub974\uc2dc\uba74 \uc885\ub8cc\ub429\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                        scheduleBackPressReset();
                        return true;
                    }
                }

                // Reached after a second press that came too late, or when the exit rule does not
                // apply.
                finish();
                return true;
            default:
                return false;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard through the last stored token, so it does not stay open over the next
        // screen.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        handleOnResume();
    }

    /**
     * Wires this activity's listeners to the form views and the panel roots. Tapping a panel root
     * closes that panel through onClick.
     */
    private void bindListeners() {
        binding.goMonthlySmryPage.setOnClickListener(this);
        binding.loadFrequentlyUsedMbookItem.setOnClickListener(this);

        binding.itemYmd.setOnClickListener(this);
        binding.itemYmdIcon.setOnClickListener(this);
        binding.typeIncomeItem.setOnClickListener(this);

        binding.outgoAmt.setOnFocusChangeListener(this);
        binding.useDesc.setOnFocusChangeListener(this);
        binding.usePlace.setOnFocusChangeListener(this);
        binding.tagNames.setOnFocusChangeListener(this);
        binding.exchangeOriginAmt.setOnFocusChangeListener(this);
        binding.calculatedKoreanWonAmt.setOnFocusChangeListener(this);

        binding.outgoAmt.setOnKeyListener(this);
        binding.outgoAmt.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.outgoAmt.setOnEditorActionListener(this);
        binding.useDesc.setOnKeyListener(this);
        binding.usePlace.setOnKeyListener(this);
        binding.tagNames.setOnKeyListener(this);
        binding.exchangeOriginAmt.setOnKeyListener(this);
        binding.calculatedKoreanWonAmt.setOnKeyListener(this);

        binding.clearOutgoAmt.setOnClickListener(this);
        binding.clearUseDesc.setOnClickListener(this);
        binding.clearUsePlace.setOnClickListener(this);
        binding.clearTagNames.setOnClickListener(this);

        binding.monthlyInstallment.setOnClickListener(this);

        binding.typeCard.setOnClickListener(this);
        binding.typeCash.setOnClickListener(this);
        binding.outgoAccountType.setOnClickListener(this);
        binding.outgoAccountDetail.setOnClickListener(this);
        binding.catEtc.setOnClickListener(this);
        binding.lcatBtn.setOnClickListener(this);
        binding.scatBtn.setOnClickListener(this);
        binding.addFrequentlyUsedMbookItem.setOnClickListener(this);

        cardBinding.getRoot().setOnClickListener(this);
        cardBinding.tabAccount.setOnClickListener(this);
        accountBinding.getRoot().setOnClickListener(this);
        accountBinding.tabCard.setOnClickListener(this);
        catBinding.getRoot().setOnClickListener(this);

        binding.saveAndWriteOutgoItem.setOnClickListener(this);
        binding.deleteOutgoItem.setOnClickListener(this);
        binding.saveOutgoItem.setOnClickListener(this);

        // The tag filter drops an insertion that is exactly one space; a space inside a longer
        // pasted insertion passes.
        binding.tagNames.setFilters(new InputFilter[] {new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if(StringUtils.equals(source.toString(), " ")) {
                    return StringUtils.EMPTY;
                } else {
                    return null;
                }
            }
        }});

    }

    /**
     * Highlights the card button and resets the cash button.
     */
    private void highlightCardType() {
        binding.typeCard.setBackgroundResource(R.drawable.con_btn_01_on);
        binding.typeCash.setBackgroundResource(R.drawable.con_btn_02);
    }

    private void highlightCashType() {
        binding.typeCard.setBackgroundResource(R.drawable.con_btn_01);
        binding.typeCash.setBackgroundResource(R.drawable.con_btn_02_on);
    }

    /**
     * Saves through the handler, stores the last source and currency, then copies the form into
     * item so that it can be added to the frequent list. With the checkbox on, a notice is shown
     * and the screen leaves only when it is dismissed.
     */
    private void modifyItem(final MbookItem outgoItem)
            throws WrappedException {
        outgoItemHandler.modifyOutgoItem(outgoItem, unclassifiedSelected);
        saveLastAccountPrefs();
        saveLastCurrency();
        collectFormIntoItem();

        if (frequentChecked) {
            frequentItemHandler.insertFrequentlyUsedMbookItem(item, MbookApplication.getNaverId());

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("\uc54c\ub9bc");
            dialog.setMessage("\uc785\ub825\ud55c \ub0b4\uc6a9\uc774 '\uc790\uc8fc\uc4f0\ub294 \ub0b4\uc5ed'\uc5d0\r\n\ucd94\uac00\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL,
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finishWithReturn();
                        }
                    });
            showDialogIfActive(dialog.create());
        } else {
            finishWithReturn();
        }
    }

    /**
     * When offline, the item goes to temporary storage and the screen reloads. Online, it is
     * added, the preferences are stored and the intent's mode becomes continue, which
     * readIntentExtras handles like create. With the checkbox on, the form is copied into item,
     * stored as a frequent item and confirmed before the reload.
     */
    private void addItemAndContinue(final MbookItem outgoItem)
            throws WrappedException {
        if (saveOfflineIfDisconnected(outgoItem)) {
            reload();
            return;
        }

        outgoItemHandler.addOutgoItem(outgoItem, unclassifiedSelected);
        saveLastAccountPrefs();
        saveLastCurrency();

        getIntent().putExtra("writeMode", "continue");

        if (frequentChecked) {
            collectFormIntoItem();
            frequentItemHandler.insertFrequentlyUsedMbookItem(item, MbookApplication.getNaverId());

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("\uc54c\ub9bc");
            dialog.setMessage("\uc785\ub825\ud55c \ub0b4\uc6a9\uc774 '\uc790\uc8fc\uc4f0\ub294 \ub0b4\uc5ed'\uc5d0\r\n\ucd94\uac00\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL,
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            reload();
                        }
                    });
            showDialogIfActive(dialog.create());
        } else {
            reload();
        }
    }

    /**
     * Refreshes the network callback, then reads isNetworkConnected. When offline, the item is
     * stored in TemporarilySavedItemDao, the worker's unique work is enqueued and a dialog
     * explains; returning true tells callers to skip the online add.
     */
    private boolean saveOfflineIfDisconnected(MbookItem outgoItem) {
        MBookBaseActivity.networkUtil.registerNetworkCallback();
        if (!MBookBaseActivity.networkUtil.isNetworkConnected) {
            new TemporarilySavedItemDao(context).insertTemporarilySavedItem(outgoItem);

            TemporarilySavedItemControlWorker.enqueueUniqueWork(context);

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("\ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0 \uc624\ub958");
            dialog.setMessage("\ub124\ud2b8\uc6cc\ud06c \ubb38\uc81c\ub85c \uc784\uc2dc\uc800\uc7a5 \ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0\uc2dc \uc790\ub3d9\uc73c\ub85c \uc9c0\ucd9c/\uc218\uc785 \ubaa9\ub85d\uc5d0 \ubc18\uc601\ub429\ub2c8\ub2e4.");
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            showDialogIfActive(dialog.create());

            return true;
        }

        return false;
    }

    /**
     * Only a confirmed conversion in a currency other than KRW and not empty is remembered; for
     * example, with exchangeReqType N nothing is stored.
     */
    private void saveLastCurrency(){
        if (!StringUtils.equals(exchangeReqType, "N") && !StringUtils.equals(currencyCode, CURRENCY_KRW) && StringUtils.isNotEmpty(currencyCode)) {
            MbookPreferences.getInstance(context).setLastUsedCurrencyCode(currencyCode);
        }
    }

    /**
     * These three preferences are what readIntentExtras reads when the next new item starts.
     */
    private void saveLastAccountPrefs() {
        MbookPreferences.getInstance(context).setLastAccountIsCheckCard(lastAccountIsCheckCard);
        MbookPreferences.getInstance(context).setLastOutgoAccountType(outgoAccountType);
        MbookPreferences.getInstance(context).setLastOutgoAccountNo(outgoAccountNo);
    }

    /**
     * Focus moves off the fields first, so their blur handlers run before the form is read. The
     * data-changed flag is set once the call returns, which can be while a notice dialog is still
     * open, and also after an offline save.
     */
    private void saveItemByMode(final int requestType)
            throws WrappedException {
        binding.contentArea.requestFocus();

        final MbookItem outgoItem = buildMbookItem();
        if (StringUtils.equals(writeMode, "modify")) {
            modifyItem(outgoItem);
        } else {
            if(requestType == 0){
                addItemAndContinue(outgoItem);
            } else {
                addItemAndFinish(outgoItem);
            }
        }

        MbookApplication.setDataChanged(true);
    }

    /**
     * Marks accounts dirty and opens the account create screen when the handler allows another
     * account; otherwise it shows the limit dialog.
     */
    private void showAddAccountDialog() {
        if (accountHandler.isAbleToAddNewAccount()) {
            accountDirty = true;

            Intent configAccountWrite = new Intent(context, ConfigAccountWriteActivity.class);
            configAccountWrite.putExtra("writeMode", "create");
            startActivity(configAccountWrite);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("\ud1b5\uc7a5(\ud604\uae08\uacc4\uc88c) \ucd94\uac00");
            dialog.setMessage("\ud1b5\uc7a5(\ud604\uae08\uacc4\uc88c)\uc740 \ucd5c\ub300 500\uac1c\uae4c\uc9c0 \ucd94\uac00\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL, null);
            showDialogIfActive(dialog.create());
        }
    }

    /**
     * Same flow as addItemAndContinue, but it leaves through finishWithReturn, and the form is
     * always copied into item after the add.
     */
    private void addItemAndFinish(final MbookItem outgoItem)
            throws WrappedException {
        if (saveOfflineIfDisconnected(outgoItem)) {
            reload();
            return;
        }

        outgoItemHandler.addOutgoItem(outgoItem, unclassifiedSelected);
        saveLastAccountPrefs();
        saveLastCurrency();
        collectFormIntoItem();

        if (frequentChecked) {
            frequentItemHandler.insertFrequentlyUsedMbookItem(item, MbookApplication.getNaverId());

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("\uc54c\ub9bc");
            dialog.setMessage("\uc785\ub825\ud55c \ub0b4\uc6a9\uc774 '\uc790\uc8fc\uc4f0\ub294 \ub0b4\uc5ed'\uc5d0\r\n\ucd94\uac00\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL,
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finishWithReturn();
                        }
                    });
            showDialogIfActive(dialog.create());
        } else {
            finishWithReturn();
        }
    }

    /**
     * Marks cards dirty and opens the card create screen when the handler allows another card;
     * otherwise it shows the limit dialog.
     */
    private void showAddCardDialog() {
        if (accountHandler.isAbleToAddNewCard()) {
            cardDirty = true;

            Intent configCardWrite = new Intent(context, ConfigCardWriteActivity.class);
            configCardWrite.putExtra("writeMode", "create");
            startActivity(configCardWrite);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("\uce74\ub4dc \ucd94\uac00");
            dialog.setMessage("\uce74\ub4dc\ub294 \ucd5c\ub300 100\uac1c\uae4c\uc9c0 \ucd94\uac00\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL, null);
            showDialogIfActive(dialog.create());
        }
    }

    /**
     * Turns itemYmd back into picker values, undoing the offsets applied in dateSetListener. From
     * Android N on, the dialog uses a light device-default dialog theme.
     */
    private void showDatePicker() {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);

        Date date = DateUtil.stringToDate(itemYmd, DATE_FORMAT);
        Context dialogContext = WriteOutgoItemActivity.this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialogContext = new ContextThemeWrapper(WriteOutgoItemActivity.this, android.R.style.Theme_DeviceDefault_Light_Dialog);

        }
        Dialog dlg = new DatePickerDialog(dialogContext, dateSetListener, date.getYear() + 1900, date
                .getMonth(), date.getDate());
        dlg.getWindow().setGravity(Gravity.CENTER);
        showDialogIfActive(dlg);
    }

    /**
     * The add tile depends on the Lcat: the transfer Lcat adds an account, the card Lcat adds a
     * card, and any other adds a Scat if the Lcat's total Scat count still allows it.
     */
    private void onAddScatRequested() {
        if (selectedLcat == null) {
            selectedLcat = new Lcat();
        }

        if (StringUtils.equals(selectedLcat.getCatCode(), CODE_TRANSFER_LCAT)) {
            showAddAccountDialog();
        } else if (StringUtils.equals(selectedLcat.getCatCode(), CODE_CARD_LCAT)) {
            showAddCardDialog();
        } else {
            if (categoryHandler.isAbleToAddScat(selectedLcat.getTotalSCatCount())) {
                showAddScatDialog();
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("\uc18c\ubd84\ub958 \ucd94\uac00");
                dialog.setMessage("\uc18c\ubd84\ub958\ub294 \ucd5c\ub300 15\uac1c\uae4c\uc9c0 \ucd94\uac00\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.");
                dialog.setCancelable(false);
                dialog.setPositiveButton(OK_LABEL, null);
                showDialogIfActive(dialog.create());
            }
        }
    }

    /**
     * The handler's isCashAmtType decides between cash and card. A cash-type row can still carry a
     * card number, as buildMbookItem produces for check cards; in that case the card becomes the
     * source. Both paths set the source fields, which updateOutgoAccountView later renders.
     */
    private void fillFormFromItem() {
        if (outgoItemHandler.isCashAmtType(item.getCashAmt(), item.getCardAmt(), item.getAccountNo(), item.getCardNo())) {
            binding.outgoAmt.setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled, item.getCashAmt()));
            if (item.getCardNo() != 0) {
                outgoAccountType = CARD_KEY;
                outgoAccountNo = item.getCardNo();
            } else {
                outgoAccountType = CASH_KEY;
                outgoAccountNo = item.getAccountNo();
            }
            binding.monthlyInstallment.setVisibility(View.GONE);
        } else {
            binding.outgoAmt.setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled, item.getCardAmt()));
            outgoAccountType = CARD_KEY;
            outgoAccountNo = item.getCardNo();
            binding.monthlyInstallment.setVisibility(View.VISIBLE);

            if (item.getCardInstallmentPeriod() > 1) {
                binding.installmentPeriod.setText(item.getCardInstallmentPeriod() + INSTALLMENT_UNIT);
            } else {
                binding.installmentPeriod.setText(NO_INSTALLMENT_LABEL);
            }
        }

        binding.useDesc.setText(item.getUseDesc());
        binding.usePlace.setText(item.getUsePlace());
        binding.tagNames.setText(item.getTagNames());
    }

    /**
     * Adds the unclassified Lcat to outgoLcatList when it is missing.
     */
    private void addUnclassifiedCategory() {
        CategoryUtils.addUnclassifiedCategoryIfNotExists(outgoLcatList);
    }

    /**
     * Shows the empty notice when no account is visible or accounts are off; with accounts off it
     * also shows the enable prompt and wires its buttons.
     */
    private void showAccountPanel() {
        if (StringUtils.equals(writeMode, "modify")) {
            ObvarelTracker.getInstance().requestNClick("dtl.cash", 0, 0);
        } else {
            ObvarelTracker.getInstance().requestNClick("wrt.cash", 0, 0);
        }

        binding.contentArea.requestFocus();

        if (countVisibleAccounts() == 0 || !accountEnabled) {
            accountBinding.notiEmptyAccountList.setVisibility(
                    View.VISIBLE);
        } else {
            accountBinding.notiEmptyAccountList.setVisibility(
                    View.GONE);
        }

        if (!accountEnabled) {
            accountBinding.accountEnable.setOnClickListener(this);
            accountBinding.accountEnableBtn.setOnClickListener(this);
            accountBinding.accountEnable.setVisibility(View.VISIBLE);
        } else {
            accountBinding.accountEnable.setVisibility(View.GONE);
        }

        accountBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Copies the form back into item in the row shape the frequent list stores: a card or cash
     * amount with the matching number and zero for the other, category codes and tags. For
     * example, a Scat code ending in 999 forces the Lcat code to 999.
     */
    private void collectFormIntoItem() {
        item.setUseDesc(binding.useDesc.getText().toString());
        item.setUsePlace(binding.usePlace.getText().toString());

        if (StringUtils.equals(outgoAccountType, CARD_KEY)) {
            item.setCardAmt(binding.outgoAmt.getDoubleValue());
            item.setCashAmt(0);
            item.setCardNo(outgoAccountNo);
            item.setAccountNo(0);
        } else {
            item.setCardAmt(0);
            item.setCashAmt(binding.outgoAmt.getDoubleValue());
            item.setCardNo(0);
            item.setAccountNo(outgoAccountNo);
        }

        String lcatCode = "999";
        String scatCode = "999";
        // If either selection is null, the exception is printed and the 999 defaults stay, except
        // for any part assigned before it.
        try{
            lcatCode = StringUtils.substring(selectedLcat.getCatCode(), 0, 3);
            scatCode = StringUtils.substring(selectedScat.getCatCode(), 3, 6);
        }catch(NullPointerException e){
            e.printStackTrace();
        }

        if (StringUtils.equals(scatCode, StringUtils.substring(CODE_ETC_CAT, 3, 6))) {
            lcatCode = StringUtils.substring(CODE_ETC_CAT, 0, 3);
        }

        item.setLcatCode(lcatCode);
        item.setScatCode(scatCode);
        item.setTagNames(binding.tagNames.getText().toString());
    }

    /**
     * Typing is capped at 15 characters and whitespace is filtered, but on OK a blank name, a name
     * over MAX_NAME_LENGTH or a name already in the grid is rejected with a dialog. Otherwise the
     * handler receives the three-character Lcat code and "Lcat name>new name", and the category
     * lists refresh.
     */
    private void showAddScatDialog() {
        final EditText input = new EditText(context);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(15), new WhitespaceFilter()});
        input.setSingleLine(true);
        input.setMaxLines(1);

        if (StringUtils.equals(writeMode, "modify")) {
            ObvarelTracker.getInstance().requestNClick("dct.add", 0, 0);
        } else {
            ObvarelTracker.getInstance().requestNClick("wct.add", 0, 0);
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("\uc18c\ubd84\ub958 \ucd94\uac00");
        dialog.setView(input);
        dialog.setCancelable(false);

        dialog.setPositiveButton(OK_LABEL,
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String scatName = input.getText().toString();
                        boolean flagExist = false;
                        for (Scat scat : scatAdapter.getScatList()) {
                            if (StringUtils.equals(scat.getCatName(), scatName.toString())) {
                                flagExist = true;
                                break;
                            }
                        }

                        if (StringUtils.isBlank(scatName)) {
                            AlertDialog.Builder dlg = new AlertDialog.Builder(WriteOutgoItemActivity.this);
                            dlg.setMessage("\ubd84\ub958\uba85\uc744 \uc785\ub825\ud558\uc138\uc694.");
                            dlg.setCancelable(false);
                            dlg.setPositiveButton("\ud655\uc778", null);

                            showDialogIfActive(dlg.create());
                        } else if (input.length() > MAX_NAME_LENGTH) {
                            AlertDialog.Builder dlg = new AlertDialog.Builder(WriteOutgoItemActivity.this);
                            dlg.setMessage("\ubd84\ub958\uba85\uc740 10\uc790\uae4c\uc9c0\r\n\uc785\ub825 \uac00\ub2a5\ud569\ub2c8\ub2e4.");
                            dlg.setCancelable(false);
                            dlg.setPositiveButton("\ud655\uc778", null);

                            showDialogIfActive(dlg.create());
                        } else if (flagExist) {
                            AlertDialog.Builder dlg = new AlertDialog.Builder(WriteOutgoItemActivity.this);
                            dlg.setMessage("\uc774\ubbf8 \uc874\uc7ac\ud558\ub294 \ubd84\ub958\uba85\uc785\ub2c8\ub2e4.");
                            dlg.setCancelable(false);
                            dlg.setPositiveButton("\ud655\uc778", null);

                            showDialogIfActive(dlg.create());
                        } else {
                            String lcatCode;
                            String lcatName;
                            // Without a usable Lcat, code 999 and a fixed name are sent, and the
                            // typed name is not included.
                            if (selectedLcat == null
                                    || selectedLcat.getCatCode() == null
                                    || selectedLcat.getLcatName() == null) {
                                lcatCode = "999";
                                lcatName = "\ubbf8\ubd84\ub958";
                            } else {
                                lcatCode = StringUtils.substring(selectedLcat.getCatCode(), 0, 3);
                                lcatName = new StringBuilder(selectedLcat.getLcatName()).append(">").append(scatName).toString();
                            }

                            try {
                                categoryHandler.addOutgoScat(lcatCode, lcatName);
                                refreshCategoryLists();
                            } catch (WrappedException e) {
                                processRemoteDataHandlingException(e);
                            }
                        }
                    }
                });

        dialog.setNegativeButton(CANCEL_LABEL, null);

        Dialog dlg = dialog.create();
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        showDialogIfActive(dlg);
    }
}

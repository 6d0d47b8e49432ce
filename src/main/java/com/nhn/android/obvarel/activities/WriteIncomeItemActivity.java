/*
 * Runs a single screen for entering, viewing, copying or loading one income record: amount,
 * description, tags, an optional account and an income category. handleOnCreate binds the views,
 * reads the write mode and the starting record from the intent, and builds the frequent-items
 * popup. Each resume while dataLoading is still true starts AccountCategoryLoadTask, and its
 * result fills the account grid and the category selector through onDataLoaded. Until that result
 * arrives, saving and the category and frequent-item buttons are refused. The selection lives in
 * accountNo, selectedLcat, selectedScat and currentItem, and buildMbookItem reads it at save time
 * to send the record, or to store it offline when there is no network, before the screen finishes
 * or reloads. Frequent items of the outgo type, and the outgo button, hand off to
 * WriteOutgoItemActivity.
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
import android.os.IBinder;
import android.text.InputFilter;
import android.text.Spanned;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.AccountListAdapter;
import com.nhn.android.obvarel.adapter.LcatAdapter;
import com.nhn.android.obvarel.adapter.MbookItemRowAdapter;
import com.nhn.android.obvarel.adapter.ScatListAdapter;
import com.nhn.android.obvarel.handler.AccountCardInfoManager;
import com.nhn.android.obvarel.handler.CategoryAutoMatchHandler;
import com.nhn.android.obvarel.handler.CategoryHandler;
import com.nhn.android.obvarel.handler.FrequentlyUsedItemHandler;
import com.nhn.android.obvarel.handler.MbookItemHandler;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.handler.TemporarilySavedItemDao;
import com.nhn.android.obvarel.model.AccountInfo;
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
import com.nhn.android.obvarel.view.HorizontalListView;
import com.nhn.android.obvarel.view.WhitespaceFilter;
import com.nhn.android.obvarel.worker.TemporarilySavedItemControlWorker;

import app.databinding.CommonSelectAccountBinding;
import app.databinding.CommonSelectCategoryBinding;
import app.databinding.LoadFrequentlyUsedItemBinding;
import app.databinding.WriteIncomeItemBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * 내역 직접 입력 페이지
 */
public class WriteIncomeItemActivity extends MBookBaseActivity implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener, EditText.OnEditorActionListener {
    /**
     * Title used by every entry mode; readIntentExtras switches to the next constant only when
     * writeMode is "modify".
     */
    private static final String incomeEntryTitle = "내역 입력";
    private static final String incomeViewTitle = "내역 보기";
    /**
     * itemYmd is always kept in this eight-digit form; the short form below is used only to build
     * the visible date label.
     */
    private static final String dateFormatFull = "yyyyMMdd";
    private static final String dateFormatShort = "MM.dd.";
    private static final String ENTER_AMOUNT_MSG = "금액을 입력하세요";
    private static final String ENTER_USE_DESC_MSG = "내역을 입력하세요";
    private static final String CONFIRM_DELETE_MSG = "이 내역을 삭제하시겠습니까?";
    private static final String OK_LABEL = "확인";
    private static final String CANCEL_LABEL = "취소";
    private static final String DELETE_LABEL = "삭제";
    /**
     * showCategorySelector shows the account notice only when the selected Lcat carries exactly
     * this code and accounts are enabled.
     */
    private static final String CODE_ACCOUNT_LCAT = "112000";
    /**
     * The first three and the last three digits of this code are the Lcat and Scat parts that
     * fillItemFromForm compares against. A selected Scat with this code leaves the category label
     * on its placeholder and makes ensureDefaultScat set noCategorySelected.
     */
    private static final String CODE_UNCLASSIFIED = "999999";
    private static final String EMPTY_TEXT = "";
    private static final String NEW_LINE = "\r\n";
    private static final String ITEM_TYPE_OUTGO = "outgo";
    private static final String ITEM_TYPE_INCOME = "income";
    private static final int MAX_CAT_NAME_LENGTH = 10;
    /**
     * saveItem tells apart only MODE_CONTINUE; MODE_SAVE and MODE_MODIFY both reach the plain
     * save, unless writeMode is "modify", which overrides the mode entirely.
     */
    private static final int MODE_CONTINUE = 0;
    private static final int MODE_SAVE = 1;
    private static final int MODE_MODIFY = 2;
    /**
     * Holds false; handleOnCreate uses it to reset four flags, and it is passed as the boolean
     * argument of both category adapters.
     */
    private static final boolean UNUSED_FLAG = false;
    private static final String SEND_TEMP_ITEM_WORK_NAME = "SEND_TEMPORARY_SAVED_ITEM_WORK";

    /**
     * Cleared only in AccountCategoryLoadTask.onPostExecute. While it stays true, each resume
     * starts a fresh load and several click handlers refuse to act. It is volatile because a
     * background load and the UI thread both touch it.
     */
    private volatile boolean dataLoading = true;
    /**
     * Read from preferences in handleOnCreate before bindViews, which passes it to the amount
     * field, so that order must hold.
     */
    private boolean decimalEnabled;
    private boolean accountEnabled;
    /**
     * Follows the checkbox toggled in toggleFrequentlyUsed; every save path checks it to decide
     * whether currentItem is also inserted into the frequent list.
     */
    private boolean saveAsFrequent;
    /**
     * Set when the user leaves for the frequent-item management screen, so that handleOnResume
     * re-reads the list once on return.
     */
    private boolean frequentReloadNeeded;
    /**
     * Read from the intent; it decides whether finishing also opens the monthly summary, and it is
     * forwarded to the outgo screen.
     */
    private boolean comeFromMonthlySmry;
    /**
     * readIntentExtras knows "modify", "copy" and "load" and treats any other value as a new
     * entry. Save-and-continue writes "continue" back into the intent, which falls into that
     * new-entry branch.
     */
    private String writeMode;
    private String itemYmd;
    /**
     * Record the form started from. bindCategories reads its category codes, fillFieldsFromItem
     * reads its values, and fillItemFromForm copies the form back into it before it is added to
     * the frequent list.
     */
    private MbookItemRow currentItem;
    /**
     * Zero shows the cash view: resetCashAccount sets it, and updateAccountDisplay forces it when
     * accounts are disabled.
     */
    private int accountNo;
    /**
     * Window token of the last field whose focus changed, reused to hide the soft keyboard from
     * the date picker and onPause.
     */
    private IBinder focusWindowToken;
    private InputMethodManager inputMethodManager;
    private Scat selectedScat;
    private Lcat selectedLcat;
    /**
     * Cached after the first load; handleOnResume rebinds from them instead of loading again, and
     * the frequent adapter needs them to show item categories.
     */
    private List<Lcat> incomeLcatList;
    private List<Lcat> outgoLcatList;
    private MbookItemHandler incomeItemHandler;
    private FrequentlyUsedItemHandler frequentItemHandler;
    private AccountCardInfoManager accountHandler;
    private CategoryHandler categoryHandler;
    private CategoryAutoMatchHandler autoMatchHandler;
    private AccountListAdapter accountAdapter;
    private LcatAdapter lcatAdapter;
    private ScatListAdapter scatAdapter;
    private MbookItemRowAdapter frequentAdapter;
    /**
     * DatePicker reports a zero-based month and the deprecated Date constructor expects the year
     * minus 1900 with a zero-based month, so only the year is shifted before itemYmd is rebuilt.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            Date date = new Date(year - 1900, month, dayOfMonth);
            itemYmd = DateUtil.dateToString(date, dateFormatFull);
            // The label joins the short date, the short weekday name taken from itemYmd and a
            // fixed weekday suffix.
            String dateText = DateUtil.convertDateFormat(itemYmd, dateFormatFull, dateFormatShort)
                    + DateUtil.getDayOfWeekShortName(itemYmd) + "요일";
            itemYmdText.setText(dateText);
        }
    };
    private PopupWindow frequentPopup;
    private View deleteView;
    private View saveView;
    private View saveAndWriteView;
    private View typeOutgoButton;
    private View contentArea;
    private View useDescRow;
    private View tagNamesRow;
    private View cashTypeView;
    private View selectedAccountView;
    private View accountTypeView;
    private View accountDetailView;
    private View catEtcView;
    private View selectedCatView;
    private View loadFrequentButton;
    private View incomeAmtRow;
    private View deleteButton;
    private View saveAndWriteButton;
    private View accountLayout;
    private View goMonthlySmryPage;
    private View lcatButton;
    private View scatButton;
    private View accountPanel;
    private View catPanel;
    private ImageView itemYmdIcon;
    private ImageView clearIncomeAmtButton;
    private ImageView clearUseDescButton;
    private ImageView clearTagNamesButton;
    private ImageView addFrequentButton;
    private EditText useDescInput;
    private EditText tagNamesInput;
    private EditNumber incomeAmtInput;
    private TextView itemYmdText;
    private TextView titleText;
    private HorizontalListView lcatListView;
    private ListView frequentListView;
    private View frequentEmptyView;
    private GridView accountGridView;
    private GridView scatGridView;
    private WriteIncomeItemBinding binding;
    private CommonSelectAccountBinding selectAccountBinding;
    private CommonSelectCategoryBinding selectCatBinding;
    private LoadFrequentlyUsedItemBinding frequentPopupBinding;
    /**
     * Passed to the add and modify handler calls. ensureDefaultScat sets it when the category is
     * empty or unclassified, and it is cleared whenever a Scat is picked or auto-matched.
     */
    private boolean noCategorySelected;
    /**
     * Set just before the add-account screen opens, so that handleOnResume reloads the
     * used-account list once on return.
     */
    private boolean accountCreatePending;
    /**
     * Both tasks are kept in fields only so that onStop can cancel them.
     */
    private AccountCategoryLoadTask accountLoadTask;
    private AutoMatchTask autoMatchTask;


    /**
     * Fetches the account lists and both category lists off the UI thread into one map keyed by
     * name. A failed category fetch is logged and replaced by an empty list, so the screen still
     * binds. The account fetches have no catch here. onDataLoaded reads only the used-account
     * list, not "allAccountInfoList".
     */
    private class AccountCategoryLoadTask extends BackgroundTask<Void, Void, Map<String, Object>> {
        @Override
        protected Map<String, Object> doInBackground(Void... voids) {
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("allAccountInfoList", accountHandler.getAccountInfoList());
            data.put("useAccountInfoList", accountHandler.getUsedAccountInfoList());
            try {
                data.put("outgoLcatList", categoryHandler.getOutgoCatList());
            } catch (WrappedException e) {
                com.naver.nelo.sdk.android.AppLogger.get().w(ExceptionUtils.getMessage(e), e);
                data.put("outgoLcatList", new ArrayList());
            }
            try {
                data.put("incomeLcatList", categoryHandler.getIncomeCatList());
            } catch (WrappedException e) {
                com.naver.nelo.sdk.android.AppLogger.get().w(ExceptionUtils.getMessage(e), e);
                data.put("incomeLcatList", new ArrayList());
            }
            return data;
        }

        @Override
        protected void onPostExecute(Map<String, Object> data) {
            // The flag is cleared before binding, so from here on the save path and the category
            // buttons stop refusing.
            dataLoading = false;
            onDataLoaded(data);
        }
    }

    /**
     * Asks the auto-match handler for an income category code matching a description. A null
     * description is sent as empty text. A failure is logged and yields empty text, which
     * onPostExecute ignores, so the current category stays.
     */
    private class AutoMatchTask extends BackgroundTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            String useDesc = strings[0];
            if (useDesc == null) useDesc = "";
            String catCode = "";
            try {
                catCode = autoMatchHandler.getIncomeCatCodeByAutoMatch(useDesc);
            } catch (WrappedException e) {
                com.naver.nelo.sdk.android.AppLogger.get().w(ExceptionUtils.getMessage(e), e);
            }
            return catCode;
        }

        @Override
        protected void onPostExecute(String catCode) {
            if (catCode != null && !catCode.equals(EMPTY_TEXT))
                applyAutoMatchedCategory(catCode);
        }
    }

    /**
     * Only hides the account grid; the selection has already been applied when the tile was
     * tapped.
     */
    private void hideAccountPanel() {
        accountPanel.setVisibility(View.GONE);
    }

    /**
     * Besides hiding the panel, it re-syncs selectedLcat to the parent of selectedScat by
     * comparing Lcat codes with the Scat's upper code, then refreshes the marks and scrolls the
     * Lcat strip to that parent. It returns early before the category adapters exist.
     */
    private void hideCatPanel() {
        catPanel.setVisibility(View.GONE);
        if (lcatAdapter == null) return;
        if (selectedScat == null)
            selectedScat = new Scat(CODE_UNCLASSIFIED);
        // When no Lcat matches, targetIdx stays 0 and selectedLcat keeps its old value, so the
        // strip scrolls to the first entry.
        int targetIdx = 0;
        List<Lcat> lcatList = lcatAdapter.getLcatList();
        for (int i = 0; i < lcatList.size(); i++) {
            Lcat lcat = lcatList.get(i);
            if (lcat == null) continue;
            if (StringUtils.equals(lcat.getCatCode(), selectedScat.getUpperCatCode())) {
                selectedLcat = lcat;
                targetIdx = i;
                break;
            }
        }
        refreshScatList();
        lcatListView.setSelection(targetIdx);
    }

    /**
     * Resets the first account marked with layout type 1 back to 0 and stops there, so it relies
     * on at most one account being marked at a time.
     */
    private void clearSelectedAccountLayouts() {
        List<AccountInfo> accounts = accountAdapter.getAccountInfoList();
        for (AccountInfo account : accounts) {
            if (account.getLayoutType() == 1) {
                account.setLayoutType(0);
                break;
            }
        }
    }

    /**
     * Builds the category selector from the loaded lists and selects the Lcat and Scat named by
     * currentItem. A null list is bound as an empty list and leaves the cached field untouched. It
     * creates new adapters and listeners on every call, which happens on each resume after the
     * first load.
     */
    private void bindCategories(List<Lcat> outgoLcats, List<Lcat> lcatList) {
        if (lcatList == null)
            lcatList = new ArrayList<Lcat>();
        else
            incomeLcatList = lcatList;
        // The unclassified entry is added to the incomeLcatList field. That field is the same list
        // that is bound below only when a non-null income list was passed.
        addUnclassifiedCategory();
        if (outgoLcats == null)
            outgoLcats = new ArrayList<Lcat>();
        else
            outgoLcatList = outgoLcats;
        // An item without an Lcat code falls back to the unclassified code, so a new entry starts
        // in the unclassified category.
        selectedLcat = categoryHandler.getLcatByLcatCode(lcatList,
                StringUtils.defaultIfEmpty(currentItem.getLcatCode(), CODE_UNCLASSIFIED));
        selectedScat = categoryHandler.getScatByScatCode(
                selectedLcat.getScatList(), currentItem.getScatCode());
        lcatAdapter = new LcatAdapter(WriteIncomeItemActivity.this.context, UNUSED_FLAG, lcatList);
        lcatListView.setAdapter(lcatAdapter);
        lcatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the unclassified Lcat skips the grid and selects its first Scat at once;
                // any other Lcat reloads the Scat grid and keeps the panel open.
                selectedLcat = lcatAdapter.getItem(position);
                if (StringUtils.equals(selectedLcat.getCatCode(), CODE_UNCLASSIFIED)) {
                    selectFirstScat();
                    return;
                }
                refreshScatList();
                showCategorySelector();
            }
        });
        scatAdapter = new ScatListAdapter(WriteIncomeItemActivity.this.context, selectedLcat.getScatList(), UNUSED_FLAG);
        scatGridView.setAdapter(scatAdapter);
        scatGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Scat tappedScat = scatAdapter.getItem(position);
                // Layout type 0 marks an ordinary selectable Scat and type 4 the tile that adds a
                // sub-category; taps on any other type do nothing.
                if (tappedScat.getLayoutType() == 0) {
                    selectedScat = tappedScat;
                    noCategorySelected = false;
                    // The old mark has to be cleared before the new one is set, because
                    // clearScatLayouts stops at the first marked Scat it finds.
                    clearScatLayouts(scatAdapter.getScatList());
                    selectedScat.setLayoutType(2);
                    scatAdapter.notifyDataSetChanged();
                    updateCategoryLabel(selectedScat);
                    hideCatPanel();
                    tagNamesInput.requestFocus();
                    return;
                }
                if (tappedScat.getLayoutType() == 4) {
                    addSubCategory();
                    return;
                }
            }
        });
        // Applies the initial Lcat and Scat marks, then shows the label for the chosen Scat or the
        // placeholder for the unclassified one.
        refreshScatList();
        updateCategoryLabel(selectedScat);
    }

    /**
     * Gives accountAdapter an empty list so that the code reading it has a list before the
     * background load replaces the adapter in setupAccountGrid.
     */
    private void initAccountAdapter() {
        List<AccountInfo> emptyList = new ArrayList<AccountInfo>();
        accountAdapter = new AccountListAdapter(WriteIncomeItemActivity.this.context, emptyList);
    }

    /**
     * Builds the frequent-items popup once, in handleOnCreate, from the list stored for the
     * current user. Tapping a row loads it into this form, or hands it to the outgo screen when it
     * is an outgo item. The manage button marks the list for reload on return.
     */
    private void setupFrequentPopup() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The popup covers the whole display and is focusable, so it takes input until it is
        // dismissed.
        frequentPopup = new PopupWindow(frequentPopupBinding.getRoot(), display.getWidth(), display.getHeight(), true);
        frequentPopup.setBackgroundDrawable(new BitmapDrawable());
        frequentItemHandler = new FrequentlyUsedItemHandler(this.context);
        List<MbookItemRow> frequentItems = frequentItemHandler.getFrequentlyUsedMbookItemList(
                MbookApplication.getNaverId());
        frequentListView = frequentPopupBinding.frequentylUseItemList;
        // On the first create both category lists are still null here; onDataLoaded hands the
        // loaded lists to this adapter later and refreshes it.
        frequentAdapter = new MbookItemRowAdapter(this.context, decimalEnabled,
                frequentItems, outgoLcatList, incomeLcatList);
        frequentListView.setAdapter(frequentAdapter);
        frequentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The current itemNo is carried over so that, in modify mode, the loaded values
                // replace the record being edited instead of the frequent row's own number.
                long savedItemNo = currentItem.getItemNo();
                currentItem = frequentAdapter.getItem(position);
                currentItem.setItemNo(savedItemNo);
                // Outgo rows cannot be edited here, so the row gets this screen's date and is
                // opened in the outgo screen with the "load" mode, and this activity finishes.
                if (StringUtils.equals(currentItem.getItemType(), ITEM_TYPE_OUTGO)) {
                    frequentPopup.dismiss();
                    currentItem.setItemYmd(itemYmd);
                    goEditOutgo(currentItem, "load");
                    return;
                }
                fillFieldsFromItem();
                updateAccountDisplay();
                // Falls back to an empty list when the category adapter has not been built yet
                // because the load is still running.
                List<Lcat> lcatList = new ArrayList<Lcat>();
                if (lcatAdapter != null && lcatAdapter.getLcatList() != null)
                    lcatList = lcatAdapter.getLcatList();
                selectedLcat = categoryHandler.getLcatByLcatCode(lcatList, currentItem.getLcatCode());
                selectedScat = categoryHandler.getScatByScatCode(
                        selectedLcat.getScatList(), currentItem.getScatCode());
                refreshScatList();
                updateCategoryLabel(selectedScat);
                // Loading an item always unchecks the add-to-frequent box and clears the matching
                // flag.
                addFrequentButton.setImageResource(R.drawable.checkbox_off);
                saveAsFrequent = false;
                frequentPopup.dismiss();
            }
        });
        frequentEmptyView = frequentPopupBinding.frequentlyUsedItemListEmpty;
        // The empty-list message is shown only when the adapter has no rows.
        if (frequentAdapter.getCount() > 0)
            frequentEmptyView.setVisibility(View.GONE);
        else
            frequentEmptyView.setVisibility(View.VISIBLE);

        View manageItem = frequentPopupBinding.manageItem;
        View cancel = frequentPopupBinding.cancel;
        manageItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                frequentReloadNeeded = true;
                goFrequentlyUsedItemListActivity();
                frequentPopup.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                frequentPopup.dismiss();
            }
        });
    }

    /**
     * Replaces the account adapter with the given list and wires the tile taps. Layout type 0
     * selects an account, and type 3 starts the add-account flow. It then shows the empty-list
     * notice when no usable account exists or accounts are disabled, and refreshes the account
     * line on the form.
     */
    private void setupAccountGrid(List<AccountInfo> accountList) {
        if (accountList == null)
            accountList = new ArrayList<AccountInfo>();
        accountAdapter = new AccountListAdapter(this.context, accountList);
        accountGridView.setAdapter(accountAdapter);
        accountGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (accountAdapter != null) {
                    if (accountAdapter.getCount() - position < 0) return;
                }
                AccountInfo tappedAccount = accountAdapter.getItem(position);
                if (tappedAccount.getLayoutType() == 0) {
                    // The previous selection is cleared before the tapped account is marked, so
                    // only one tile is marked at a time.
                    clearSelectedAccountLayouts();
                    accountNo = tappedAccount.getMyAccountNo();
                    tappedAccount.setLayoutType(1);
                    accountAdapter.notifyDataSetChanged();
                    updateAccountDisplay();
                    hideAccountPanel();
                    // After an account is picked, the form moves on to the category selector if
                    // the category is still unclassified, and to the tag field otherwise.
                    if (selectedScat == null)
                        selectedScat = new Scat(CODE_UNCLASSIFIED);
                    if (StringUtils.equals(selectedScat.getCatCode(), CODE_UNCLASSIFIED))
                        showCategorySelector();
                    else
                        tagNamesInput.requestFocus();
                    return;
                }
                if (tappedAccount.getLayoutType() == 3) {
                    // Tracking codes use one prefix in modify mode and another in every other
                    // mode; the same pattern repeats in the handlers below.
                    if (StringUtils.equals(writeMode, "modify"))
                        ObvarelTracker.getInstance().requestNClick("dac.cash", 0, 0);
                    else
                        ObvarelTracker.getInstance().requestNClick("wac.cash", 0, 0);
                    goAddAccount();
                    return;
                }
            }
        });
        // Counts only accounts with layout type 0 or 1, so the add-account tile does not count as
        // a usable account.
        int usableCount = countEnabledAccounts();
        View notiEmptyAccountList = selectAccountBinding.notiEmptyAccountList;
        if (usableCount != 0 && accountEnabled)
            notiEmptyAccountList.setVisibility(View.GONE);
        else
            notiEmptyAccountList.setVisibility(View.VISIBLE);
        updateAccountDisplay();
    }

    /**
     * Switches the form back to cash: it clears the account number and the grid mark and shows the
     * cash view instead of the account name.
     */
    private void resetCashAccount() {
        accountNo = 0;
        clearSelectedAccountLayouts();
        accountAdapter.notifyDataSetChanged();
        cashTypeView.setVisibility(View.VISIBLE);
        selectedAccountView.setVisibility(View.GONE);
    }

    /**
     * The amount field gets the second raw input type only when decimal entry is enabled in
     * preferences.
     */
    private void setAmountInputType(boolean decimal) {
        int type = 4098;
        if (decimal)
            type = 12290;
        incomeAmtInput.setRawInputType(type);
    }

    /**
     * An empty itemYmd, which happens in the copy mode and whenever the intent has no date,
     * becomes today's date before the label is built.
     */
    private void setInitialDate() {
        if (StringUtils.isEmpty(itemYmd))
            itemYmd = DateUtil.currentDateFormat(dateFormatFull);
        String dateText = DateUtil.convertDateFormat(itemYmd, dateFormatFull, dateFormatShort)
                + DateUtil.getDayOfWeekShortName(itemYmd) + "요일";
        itemYmdText.setText(dateText);
    }

    /**
     * Resets every Lcat mark in the bound list; it does nothing before the category adapter
     * exists.
     */
    private void clearLcatLayouts() {
        if (lcatAdapter == null) return;
        List<Lcat> lcatList = lcatAdapter.getLcatList();
        for (Lcat lcat : lcatList)
            lcat.setLayoutType(0);
    }

    /**
     * Like the account version, it resets only the first Scat marked with layout type 2 and then
     * stops.
     */
    private void clearScatLayouts(List<Scat> scats) {
        for (Scat scat : scats) {
            if (scat.getLayoutType() == 2) {
                scat.setLayoutType(0);
                break;
            }
        }
    }

    /**
     * Chooses the title, the starting record, the date and the visible buttons from the intent's
     * write mode. Only modify mode shows delete and hides save-and-continue. Every branch assumes
     * the intent has extras, and all branches except the default one assume a parcelable
     * "mbookItem".
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        writeMode = extras.getString("writeMode");
        comeFromMonthlySmry = extras.getBoolean("isComeFromMonthlySmryActivity", false);
        if (StringUtils.equals(writeMode, "modify")) {
            titleText.setText(incomeViewTitle);
            currentItem = (MbookItemRow) extras.getParcelable("mbookItem");
            itemYmd = currentItem.getItemYmd();
            fillFieldsFromItem();
            saveAndWriteButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals(writeMode, "copy")) {
            titleText.setText(incomeEntryTitle);
            currentItem = (MbookItemRow) extras.getParcelable("mbookItem");
            fillFieldsFromItem();
            saveAndWriteButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        } else if (StringUtils.equals(writeMode, "load")) {
            titleText.setText(incomeEntryTitle);
            currentItem = (MbookItemRow) extras.getParcelable("mbookItem");
            itemYmd = currentItem.getItemYmd();
            fillFieldsFromItem();
            saveAndWriteButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        } else {
            // Default branch for a new entry: the record starts empty, typed as income, with the
            // account used last for income.
            titleText.setText(incomeEntryTitle);
            incomeAmtInput.requestFocus();
            itemYmd = extras.getString("itemYmd");
            currentItem = new MbookItemRow();
            currentItem.setItemType("income");
            accountNo = MbookPreferences.getInstance(this.context).getLastIncomeAccountNo();
            saveAndWriteButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            catEtcView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the binding's views into fields and registers this activity as the listener for
     * clicks, focus, keys and editor actions. The account and category panels come from included
     * layouts inside the main binding.
     */
    private void bindViews() {
        goMonthlySmryPage = binding.goMonthlySmryPage;
        titleText = binding.title;
        loadFrequentButton = binding.loadFrequentlyUsedMbookItem;
        contentArea = binding.contentArea;
        itemYmdText = binding.itemYmd;
        itemYmdIcon = binding.itemYmdIcon;
        typeOutgoButton = binding.typeOutgoItem;
        incomeAmtRow = binding.incomeAmtRow;
        incomeAmtInput = binding.incomeAmt;
        incomeAmtInput.setDecimalEnable(decimalEnabled);
        clearIncomeAmtButton = binding.clearIncomeAmt;
        useDescRow = binding.useDescRow;
        useDescInput = binding.useDesc;
        clearUseDescButton = binding.clearUseDesc;
        tagNamesRow = binding.tagNamesRow;
        tagNamesInput = binding.tagNames;
        clearTagNamesButton = binding.clearTagNames;
        accountLayout = binding.llAccount;
        cashTypeView = binding.typeCash;
        selectedAccountView = binding.selectedAccount;
        accountTypeView = binding.accountType;
        accountDetailView = binding.accountDetail;
        catEtcView = binding.catEtc;
        selectedCatView = binding.selectedCat;
        addFrequentButton = binding.addFrequentlyUsedMbookItem;
        accountPanel = selectAccountBinding.getRoot();
        catPanel = selectCatBinding.getRoot();
        lcatButton = binding.lcatBtn;
        scatButton = binding.scatBtn;
        saveAndWriteButton = binding.saveAndWriteIncomeItemBtn;
        saveAndWriteView = binding.saveAndWriteIncomeItem;
        deleteButton = binding.deleteIncomeItemBtn;
        deleteView = binding.deleteIncomeItem;
        saveView = binding.saveIncomeItem;
        lcatListView = selectCatBinding.lcatList;
        accountGridView = selectAccountBinding.accountGridview;
        scatGridView = selectCatBinding.scatGrid;
        // Card tabs and the account-not-used notice belong to the shared panels and are never
        // shown on this screen.
        selectAccountBinding.tabCard.setVisibility(View.GONE);
        selectCatBinding.notiNotUseAccount.setVisibility(View.GONE);
        goMonthlySmryPage.setOnClickListener(this);
        loadFrequentButton.setOnClickListener(this);
        itemYmdText.setOnClickListener(this);
        itemYmdIcon.setOnClickListener(this);
        typeOutgoButton.setOnClickListener(this);
        incomeAmtInput.setOnFocusChangeListener(this);
        useDescInput.setOnFocusChangeListener(this);
        tagNamesInput.setOnFocusChangeListener(this);
        incomeAmtInput.setOnKeyListener(this);
        incomeAmtInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        incomeAmtInput.setOnEditorActionListener(this);
        useDescInput.setOnKeyListener(this);
        tagNamesInput.setOnKeyListener(this);
        clearIncomeAmtButton.setOnClickListener(this);
        clearUseDescButton.setOnClickListener(this);
        clearTagNamesButton.setOnClickListener(this);
        cashTypeView.setOnClickListener(this);
        accountTypeView.setOnClickListener(this);
        accountDetailView.setOnClickListener(this);
        catEtcView.setOnClickListener(this);
        lcatButton.setOnClickListener(this);
        scatButton.setOnClickListener(this);
        addFrequentButton.setOnClickListener(this);
        accountPanel.setOnClickListener(this);
        catPanel.setOnClickListener(this);
        saveAndWriteView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        // Drops an insertion that is exactly one space; text typed or pasted together with other
        // characters is kept whole, because returning null accepts the change.
        tagNamesInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (StringUtils.equals(source.toString(), " "))
                    return EMPTY_TEXT;
                else
                    return null;
            }
        }});
    }

    /**
     * Modify mode has no offline fallback: the remote update runs first and any failure propagates
     * to the caller. The form is then copied into currentItem so that an optional frequent-list
     * insert stores the edited values. The confirmation dialog finishes the screen only after it
     * is dismissed.
     */
    private void saveModifiedItem(MbookItem item) throws WrappedException {
        incomeItemHandler.modifyIncomeItem(item, noCategorySelected);
        saveLastAccountNo();
        fillItemFromForm();
        if (saveAsFrequent) {
            frequentItemHandler.insertFrequentlyUsedMbookItem(currentItem, MbookApplication.getNaverId());
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("알림");
            dialog.setMessage("입력한 내용이 '자주쓰는 내역'에\r\n추가되었습니다.");
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    finishOrGoMonthly();
                }
            });
            showDialogIfActive(dialog.create());
        } else {
            finishOrGoMonthly();
        }
    }

    /**
     * Saves a new record and then reloads the form for another entry. Without a network the record
     * goes to offline storage and the method returns before the remote add and the frequent-list
     * insert.
     */
    private void saveAndContinueItem(MbookItem item) throws WrappedException {
        if (saveOfflineIfNoNetwork(item)) {
            reload();
            return;
        }
        incomeItemHandler.addIncomeItem(item, noCategorySelected);
        saveLastAccountNo();
        // Rewriting the intent's mode makes a reloaded screen take the new-entry branch of
        // readIntentExtras even when this screen was opened as copy or load.
        getIntent().putExtra("writeMode", "continue");
        if (saveAsFrequent) {
            // Here the form is copied into currentItem only when a frequent insert needs it;
            // saveNewItem copies it on every successful save.
            fillItemFromForm();
            frequentItemHandler.insertFrequentlyUsedMbookItem(currentItem, MbookApplication.getNaverId());
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("알림");
            dialog.setMessage("입력한 내용이 '자주쓰는 내역'에\r\n추가되었습니다.");
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    reload();
                }
            });
            showDialogIfActive(dialog.create());
        } else {
            reload();
        }
    }

    /**
     * Stores the last account, builds the record from the form and sends it down one of three save
     * paths. In modify mode the write mode alone decides the path, whatever mode is passed.
     */
    private void saveItem(int mode) throws WrappedException {
        // Focus is requested on the content area before the fields are read, so no input field
        // keeps focus while the record is built.
        contentArea.requestFocus();
        saveLastAccountNo();
        MbookItem item = buildMbookItem();
        if (StringUtils.equals(writeMode, "modify")) {
            saveModifiedItem(item);
        } else if (mode == MODE_CONTINUE) {
            saveAndContinueItem(item);
        } else {
            saveNewItem(item);
        }
        // Reached whenever the chosen path returns without throwing, including when the record was
        // only stored offline.
        MbookApplication.setDataChanged(true);
    }

    /**
     * Plain save of a new record. Without a network the record is stored offline and the screen
     * reloads instead of finishing. Otherwise the remote add runs, the form is copied into
     * currentItem, and the screen finishes or opens the monthly summary, after a confirmation
     * dialog when the item was also added to the frequent list.
     */
    private void saveNewItem(MbookItem item) throws WrappedException {
        if (saveOfflineIfNoNetwork(item)) {
            reload();
            return;
        }
        incomeItemHandler.addIncomeItem(item, noCategorySelected);
        saveLastAccountNo();
        fillItemFromForm();
        if (saveAsFrequent) {
            frequentItemHandler.insertFrequentlyUsedMbookItem(currentItem, MbookApplication.getNaverId());
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("알림");
            dialog.setMessage("입력한 내용이 '자주쓰는 내역'에\r\n추가되었습니다.");
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    finishOrGoMonthly();
                }
            });
            showDialogIfActive(dialog.create());
        } else {
            finishOrGoMonthly();
        }
    }

    /**
     * Registers the network callback and checks connectivity. When disconnected, the record goes
     * into the temporarily-saved store, a toast tells the user, and the unique background work is
     * queued to send it later. The return value tells callers to skip the remote call.
     */
    private boolean saveOfflineIfNoNetwork(MbookItem item) {
        networkUtil.registerNetworkCallback();
        if (!networkUtil.isNetworkConnected) {
            TemporarilySavedItemDao temporarilySavedItemDao = new TemporarilySavedItemDao(this.context);
            temporarilySavedItemDao.insertTemporarilySavedItem(item);
            Toast.makeText(this.context, "네트워크가 불안정하여, 임시저장 되었습니다.", Toast.LENGTH_SHORT).show();
            TemporarilySavedItemControlWorker.enqueueUniqueWork(this.context);
            return true;
        }
        return false;
    }

    private void saveLastAccountNo() {
        MbookPreferences.getInstance(this.context).setLastIncomeAccountNo(accountNo);
    }

    /**
     * Hides the keyboard, then opens a date picker preset to itemYmd. The Date getters return the
     * year minus 1900 and a zero-based month, so only the year is shifted back. On API level 24
     * and later the dialog gets a light device-default dialog theme through a ContextThemeWrapper.
     */
    private void showDatePicker() {
        inputMethodManager.hideSoftInputFromWindow(focusWindowToken, 0);
        Date date = DateUtil.stringToDate(itemYmd, dateFormatFull);
        DatePickerDialog datePicker;
        if (Build.VERSION.SDK_INT >= 24) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(
                    WriteIncomeItemActivity.this,
                    android.R.style.Theme_DeviceDefault_Light_Dialog);
            datePicker = new DatePickerDialog(contextThemeWrapper, dateSetListener,
                    date.getYear() + 1900, date.getMonth(), date.getDate());
        } else {
            datePicker = new DatePickerDialog(WriteIncomeItemActivity.this, dateSetListener,
                    date.getYear() + 1900, date.getMonth(), date.getDate());
        }
        datePicker.getWindow().setGravity(Gravity.CENTER);
        showDialogIfActive(datePicker);
    }

    /**
     * Fills only the account number, the formatted amount, the description and the tags; category
     * codes in currentItem are applied later by bindCategories.
     */
    private void fillFieldsFromItem() {
        accountNo = currentItem.getAccountNo();
        String formattedAmt = AmountFormatter.convertDoubleAmtToStr(decimalEnabled, currentItem.getIncomeAmt());
        incomeAmtInput.setText(formattedAmt);
        String desc = currentItem.getUseDesc();
        useDescInput.setText(desc);
        String tags = currentItem.getTagNames();
        tagNamesInput.setText(tags);
    }

    /**
     * Opens the account panel after updating its two notices. The empty-list notice shows when no
     * usable account exists or accounts are disabled. The enable prompt and its button are wired
     * and shown only while accounts are disabled.
     */
    private void showAccountSelector() {
        if (StringUtils.equals(writeMode, "modify"))
            ObvarelTracker.getInstance().requestNClick("dtl.cash", 0, 0);
        else
            ObvarelTracker.getInstance().requestNClick("wrt.cash", 0, 0);
        contentArea.requestFocus();
        int usableCount = countEnabledAccounts();
        View notiEmptyAccountList = selectAccountBinding.notiEmptyAccountList;
        View accountEnable = selectAccountBinding.accountEnable;
        View accountEnableBtn = selectAccountBinding.accountEnableBtn;
        if (usableCount != 0 && accountEnabled)
            notiEmptyAccountList.setVisibility(View.GONE);
        else
            notiEmptyAccountList.setVisibility(View.VISIBLE);
        if (!accountEnabled) {
            accountEnable.setOnClickListener(this);
            accountEnableBtn.setOnClickListener(this);
            accountEnable.setVisibility(View.VISIBLE);
        } else {
            accountEnable.setVisibility(View.GONE);
        }
        accountPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for a new sub-category name under the selected Lcat. Input is capped at 15 characters
     * with a whitespace filter, but names longer than 10 are rejected when the user confirms. The
     * checks run in this order: blank, too long, duplicate. On success the name is sent and the
     * Scat grid is refreshed. The dialog closes on either button, so a rejected name has to be
     * typed again.
     */
    private void showAddSubCategoryDialog() {
        final EditText input = new EditText(this);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), new WhitespaceFilter()});
        input.setSingleLine(true);
        input.setMaxLines(1);
        if (StringUtils.equals(writeMode, "modify"))
            ObvarelTracker.getInstance().requestNClick("dct.add", 0, 0);
        else
            ObvarelTracker.getInstance().requestNClick("wct.add", 0, 0);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("소분류 추가");
        dialog.setView(input);
        dialog.setCancelable(false);
        dialog.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String scatName = input.getText().toString();
                // The duplicate scan runs against the grid's current Scat list before the blank
                // check, and it compares names exactly, case included.
                boolean duplicate = false;
                List<Scat> scats = scatAdapter.getScatList();
                for (Scat s : scats) {
                    if (StringUtils.equals(s.getCatName(), scatName.toString())) {
                        duplicate = true;
                        break;
                    }
                }
                if (StringUtils.isBlank(scatName)) {
                    AlertDialog.Builder dupDialog = new AlertDialog.Builder(WriteIncomeItemActivity.this);
                    dupDialog.setMessage("분류명을 입력하세요.");
                    dupDialog.setCancelable(false);
                    dupDialog.setPositiveButton(OK_LABEL, null);
                    showDialogIfActive(dupDialog.create());
                } else if (input.length() > MAX_CAT_NAME_LENGTH) {
                    AlertDialog.Builder dupDialog = new AlertDialog.Builder(WriteIncomeItemActivity.this);
                    dupDialog.setMessage("분류명은 10자까지\r\n입력 가능합니다.");
                    dupDialog.setCancelable(false);
                    dupDialog.setPositiveButton(OK_LABEL, null);
                    showDialogIfActive(dupDialog.create());
                } else if (duplicate) {
                    AlertDialog.Builder dupDialog = new AlertDialog.Builder(WriteIncomeItemActivity.this);
                    dupDialog.setMessage("이미 존재하는 분류명입니다.");
                    dupDialog.setCancelable(false);
                    dupDialog.setPositiveButton(OK_LABEL, null);
                    showDialogIfActive(dupDialog.create());
                } else {
                    // These defaults are sent when the selected Lcat has no code or no name; in
                    // that case the typed name does not appear in the value that is sent.
                    String upperCode = "999";
                    String upperName = "미분류";
                    if (selectedLcat != null && selectedLcat.getCatCode() != null && selectedLcat.getLcatName() != null) {
                        // For a selected Lcat with code "201000" and name "N" and the typed name
                        // "S", this sends the upper code "201" and the name "N>S".
                        upperCode = StringUtils.substring(selectedLcat.getCatCode(), 0, 3);
                        upperName = new StringBuilder(selectedLcat.getLcatName()).append(">").append(scatName).toString();
                    }
                    try {
                        categoryHandler.addIncomeScat(upperCode, upperName);
                        refreshIncomeCats();
                    } catch (WrappedException e) {
                        processRemoteDataHandlingException(e);
                    }
                }
            }
        });
        dialog.setNegativeButton(CANCEL_LABEL, null);
        Dialog d = dialog.create();
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        showDialogIfActive(d);
    }

    /**
     * Opens the category panel, showing the account notice only for the Lcat code
     * CODE_ACCOUNT_LCAT while accounts are enabled. It dereferences selectedLcat, so callers need
     * the categories bound first.
     */
    private void showCategorySelector() {
        if (StringUtils.equals(writeMode, "modify"))
            ObvarelTracker.getInstance().requestNClick("dtl.ctg", 0, 0);
        else
            ObvarelTracker.getInstance().requestNClick("wrt.ctg", 0, 0);
        contentArea.requestFocus();
        View notiUseAccount = selectCatBinding.notiUseAccount;
        if (StringUtils.equals(selectedLcat.getCatCode(), CODE_ACCOUNT_LCAT) && accountEnabled) {
            notiUseAccount.setOnClickListener(this);
            notiUseAccount.setVisibility(View.VISIBLE);
        } else {
            notiUseAccount.setVisibility(View.GONE);
        }
        catPanel.setVisibility(View.VISIBLE);
    }

    private void showMaxFrequentDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("자주쓰는 내역 추가");
        dialog.setMessage("최대 30개까지 추가할 수 있습니다.");
        dialog.setCancelable(false);
        dialog.setPositiveButton(OK_LABEL, null);
        showDialogIfActive(dialog.create());
    }

    private void showFrequentPopup() {
        contentArea.requestFocus();
        RelativeLayout mainView = binding.writeIncomeItem;
        frequentPopup.showAtLocation(mainView, Gravity.CENTER, 0, 0);
    }

    /**
     * The capacity check runs before each toggle, so once the frequent list is full the box cannot
     * be switched in either direction and the limit dialog appears instead.
     */
    private void toggleFrequentlyUsed() {
        if (frequentItemHandler.isAbleToAddFrequentlyUsedMbookItem(MbookApplication.getNaverId())) {
            if (saveAsFrequent) {
                addFrequentButton.setImageResource(R.drawable.checkbox_off);
                saveAsFrequent = false;
            } else {
                addFrequentButton.setImageResource(R.drawable.checkbox_on);
                saveAsFrequent = true;
            }
        } else {
            showMaxFrequentDialog();
        }
    }

    /**
     * Re-reads the used accounts into the existing adapter. The pending flag is cleared only after
     * the fetch succeeds, so a failed reload is tried again on the next resume.
     */
    private void reloadUsedAccounts() throws WrappedException {
        List<AccountInfo> accountList = accountHandler.getUsedAccountInfoList();
        accountAdapter.setAccountInfoList(accountList);
        accountAdapter.notifyDataSetChanged();
        accountCreatePending = false;
    }

    /**
     * Splits a six-digit code into its parts, for example "201004" into "201" and "004". Once the
     * category adapters exist, it selects the matching Lcat and Scat and updates the label. Before
     * that, it stores the parts in currentItem, where bindCategories picks them up after the load
     * finishes.
     */
    private void applyAutoMatchedCategory(String catCode) {
        String upperCode = StringUtils.substring(catCode, 0, 3);
        String scatCode = StringUtils.substring(catCode, 3, 6);
        if (categoryHandler != null && lcatAdapter != null) {
            selectedLcat = categoryHandler.getLcatByLcatCode(lcatAdapter.getLcatList(), upperCode);
            selectedScat = categoryHandler.getScatByScatCode(selectedLcat.getScatList(), scatCode);
            noCategorySelected = false;
            refreshScatList();
            updateCategoryLabel(selectedScat);
        } else {
            currentItem.setLcatCode(upperCode);
            currentItem.setScatCode(scatCode);
        }
    }

    /**
     * Shows the placeholder for the unclassified code. For any other code it shows the Lcat icon,
     * the parent name found by matching the Scat's upper code in the bound list, and the Scat
     * name. The parent name stays empty when no Lcat matches.
     */
    private void updateCategoryLabel(Scat scat) {
        if (StringUtils.equals(scat.getCatCode(), CODE_UNCLASSIFIED)) {
            catEtcView.setVisibility(View.VISIBLE);
            selectedCatView.setVisibility(View.GONE);
            return;
        }
        catEtcView.setVisibility(View.GONE);
        selectedCatView.setVisibility(View.VISIBLE);
        ImageView smallIcon = binding.lcatSmallIcon;
        TextView lcatLabel = binding.selectedLcatName;
        TextView scatLabel = binding.selectedScatName;
        String lcatName = EMPTY_TEXT;
        if (lcatAdapter != null && lcatAdapter.getLcatList() != null) {
            List<Lcat> cats = lcatAdapter.getLcatList();
            for (Lcat lcat : cats) {
                if (lcat == null) continue;
                if (StringUtils.equals(lcat.getCatCode(), scat.getUpperCatCode())) {
                    lcatName = lcat.getLcatName();
                    break;
                }
            }
        }
        // The icon is chosen by the first three digits of the Scat's upper code.
        int iconResId = CategoryUtils.getIncomeLcatSmallIcon(StringUtils.substring(scat.getUpperCatCode(), 0, 3));
        smallIcon.setImageResource(iconResId);
        lcatLabel.setText(lcatName);
        scatLabel.setText(scat.getCatName());
    }

    /**
     * Applies the background load on the UI thread. Accounts are bound first, then both category
     * lists, and only then are the cached lists passed to the frequent adapter, because
     * bindCategories is where the fields get assigned.
     */
    private void onDataLoaded(Map<String, Object> data) {
        List<AccountInfo> accounts = (List<AccountInfo>) data.get("useAccountInfoList");
        setupAccountGrid(accounts);
        List<Lcat> outgoCats = (List<Lcat>) data.get("outgoLcatList");
        List<Lcat> incomeCats = (List<Lcat>) data.get("incomeLcatList");
        bindCategories(outgoCats, incomeCats);
        frequentAdapter.setOutgoLcatList(outgoLcatList);
        frequentAdapter.setIncomeLcatList(incomeLcatList);
        frequentAdapter.notifyDataSetChanged();
    }

    /**
     * Re-reads the frequent list for the current user after returning from the management screen
     * and switches the empty-list message to match.
     */
    private void reloadFrequentItems() {
        List<MbookItemRow> items = frequentItemHandler.getFrequentlyUsedMbookItemList(MbookApplication.getNaverId());
        frequentAdapter.setMbookItemRowList(items);
        frequentAdapter.notifyDataSetChanged();
        if (frequentAdapter.getCount() > 0)
            frequentEmptyView.setVisibility(View.GONE);
        else
            frequentEmptyView.setVisibility(View.VISIBLE);
        frequentReloadNeeded = false;
    }

    /**
     * Shows the cash view when accounts are disabled, when no usable account exists, or when
     * accountNo matches no account; otherwise it shows the matched account name.
     */
    private void updateAccountDisplay() {
        if (!accountEnabled)
            accountNo = 0;
        int usableCount = countEnabledAccounts();
        String accountName = findAccountName(accountNo);
        if (StringUtils.isEmpty(accountName) || usableCount == 0 || !accountEnabled) {
            resetCashAccount();
        } else {
            showSelectedAccount(accountName);
        }
    }

    private void showSelectedAccount(String accountName) {
        cashTypeView.setVisibility(View.GONE);
        selectedAccountView.setVisibility(View.VISIBLE);
        TextView nameText = binding.accountDetailName;
        nameText.setText(accountName);
    }

    /**
     * Opens the account creation screen when the handler allows another account; the pending flag
     * makes the next resume reload the list. Otherwise only the limit dialog is shown.
     */
    private void goAddAccount() {
        if (accountHandler.isAbleToAddNewAccount()) {
            accountCreatePending = true;
            Intent intent = new Intent(this.context, ConfigAccountWriteActivity.class);
            intent.putExtra("writeMode", "create");
            startActivity(intent);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("통장(현금계좌) 추가");
            dialog.setMessage("통장(현금계좌)은 최대 500개까지 추가할 수 있습니다.");
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL, null);
            showDialogIfActive(dialog.create());
        }
    }

    /**
     * Moves the Lcat mark to selectedLcat and marks the Scat whose code equals selectedScat's,
     * then hands that Lcat's Scats to the grid. It needs both category adapters and a non-null
     * selectedScat whenever the list is not empty. A null selectedLcat is replaced by an empty
     * Lcat that is not part of the bound list.
     */
    private void refreshScatList() {
        clearLcatLayouts();
        if (selectedLcat == null)
            selectedLcat = new Lcat();
        selectedLcat.setLayoutType(1);
        lcatAdapter.notifyDataSetChanged();
        List<Scat> scats = selectedLcat.getScatList();
        if (scats == null)
            scats = new ArrayList<Scat>();
        clearScatLayouts(scats);
        for (Scat scat : scats) {
            if (scat == null) continue;
            if (StringUtils.equals(scat.getCatCode(), selectedScat.getCatCode()))
                scat.setLayoutType(2);
        }
        scatAdapter.setScatList(scats);
        scatAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the category handler whether the selected Lcat's current Scat count leaves room for one
     * more, and opens the name dialog or the limit dialog.
     */
    private void addSubCategory() {
        if (categoryHandler.isAbleToAddScat(selectedLcat.getTotalSCatCount())) {
            showAddSubCategoryDialog();
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("소분류 추가");
            dialog.setMessage("소분류는 최대 15개까지 추가할 수 있습니다.");
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL, null);
            showDialogIfActive(dialog.create());
        }
    }

    /**
     * Runs after a Scat is added. It re-fetches the income categories, copies the matching Lcat's
     * Scats and Scat count into selectedLcat, and re-marks the selected Scat in the refreshed
     * grid. The Lcat mark is set on the freshly fetched list, not on the one bound to the Lcat
     * strip.
     */
    private void refreshIncomeCats() throws WrappedException {
        if (selectedLcat == null) {
            selectedLcat = new Lcat();
            return;
        }
        List<Lcat> lcatList = categoryHandler.getIncomeCatList();
        List<Scat> scats = new ArrayList<Scat>();
        for (Lcat lcat : lcatList) {
            if (lcat == null) continue;
            if (StringUtils.equals(lcat.getCatCode(), selectedLcat.getCatCode())) {
                lcat.setLayoutType(1);
                scats = lcat.getScatList();
                selectedLcat.setScatList(scats);
                selectedLcat.setTotalSCatCount(lcat.getTotalSCatCount());
                break;
            }
        }
        if (selectedScat != null) {
            // selectedScat is swapped for the refreshed object with the same code, so later marks
            // land on the objects the grid now shows.
            for (Scat scat : scats) {
                if (scat == null) continue;
                if (StringUtils.equals(scat.getCatCode(), selectedScat.getCatCode())) {
                    scat.setLayoutType(2);
                    selectedScat = scat;
                    break;
                }
            }
        }
        scatAdapter.setScatList(scats);
        scatAdapter.notifyDataSetChanged();
    }

    /**
     * Delegates to CategoryUtils, which is passed the cached income list and adds the unclassified
     * Lcat when it is not already there.
     */
    private void addUnclassifiedCategory() {
        CategoryUtils.addUnclassifiedCategoryIfNotExists(incomeLcatList);
    }

    /**
     * Copies the form back into currentItem for the frequent-list insert. Both codes default to
     * "999", and a null selection leaves those defaults through the caught exception. For an Lcat
     * "201000" and a Scat "201004" it stores "201" and "004". A Scat part of "999" forces the Lcat
     * part to "999" as well.
     */
    private void fillItemFromForm() {
        currentItem.setUseDesc(useDescInput.getText().toString());
        currentItem.setIncomeAmt(incomeAmtInput.getDoubleValue());
        currentItem.setAccountNo(accountNo);
        String scatCode = "999";
        String lcatCode = "999";
        try {
            lcatCode = StringUtils.substring(selectedLcat.getCatCode(), 0, 3);
            scatCode = StringUtils.substring(selectedScat.getCatCode(), 3, 6);
        } catch (NullPointerException e) {
        }
        if (StringUtils.equals(scatCode, StringUtils.substring(CODE_UNCLASSIFIED, 3, 6)))
            lcatCode = StringUtils.substring(CODE_UNCLASSIFIED, 0, 3);
        currentItem.setLcatCode(lcatCode);
        currentItem.setScatCode(scatCode);
        currentItem.setTagNames(tagNamesInput.getText().toString());
    }

    /**
     * Builds the record that is actually sent. It carries the full six-digit Scat code, the date,
     * the amount, the account and the tags, and it always sets item type 1 on this screen. A
     * missing Scat is replaced by the unclassified one first.
     */
    private MbookItem buildMbookItem() {
        MbookItem item = new MbookItem();
        item.setItemNo(currentItem.getItemNo());
        item.setItemYmd(itemYmd);
        item.setUseDesc(useDescInput.getText().toString());
        if (selectedScat == null)
            selectedScat = new Scat(CODE_UNCLASSIFIED);
        item.setItemType(1);
        item.setCatCode(selectedScat.getCatCode());
        item.setAmt(incomeAmtInput.getDoubleValue());
        item.setAccountNo(accountNo);
        item.setTagNames(tagNamesInput.getText().toString());
        return item;
    }

    /**
     * Highlights the row and shows its clear button while the field has focus, and reverses both
     * when focus leaves. The keyboard is forced open or hidden with the field's window token,
     * which is also kept for later hiding.
     */
    private void toggleFieldFocus(View row, ImageView clearBtn, EditText field, boolean hasFocus) {
        focusWindowToken = field.getWindowToken();
        if (hasFocus) {
            row.setBackgroundColor(Color.WHITE);
            clearBtn.setVisibility(View.VISIBLE);
            inputMethodManager.showSoftInput(field, InputMethodManager.SHOW_FORCED);
        } else {
            row.setBackgroundColor(Color.TRANSPARENT);
            clearBtn.setVisibility(View.INVISIBLE);
            inputMethodManager.hideSoftInputFromWindow(focusWindowToken, 0);
        }
    }

    /**
     * Sets noCategorySelected when the category is empty or unclassified but never clears it; only
     * picking or auto-matching a Scat clears it.
     */
    private void ensureDefaultScat() {
        if (selectedScat == null)
            selectedScat = new Scat(CODE_UNCLASSIFIED);
        String catCode = selectedScat.getCatCode();
        if (StringUtils.isEmpty(catCode) || StringUtils.equals(catCode, CODE_UNCLASSIFIED)) {
            noCategorySelected = true;
        }
    }

    /**
     * Checks run in a fixed order: the data load has finished, the amount is not empty, the
     * description is not blank, and the tag validator returns SUCCESS. Each failure shows a dialog
     * that refocuses the offending field, and only a form that passes every check reaches
     * saveItem. The amount check only looks for empty text; the value itself is read later by the
     * number field.
     */
    private void validateAndSave(final int mode) throws WrappedException {
        if (dataLoading) {
            Toast.makeText(this.context, "잠시 후 시도 부탁 드립니다.", Toast.LENGTH_LONG).show();
            return;
        }
        if (StringUtils.isEmpty(incomeAmtInput.getText().toString())) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(WriteIncomeItemActivity.this);
            dialog.setMessage(ENTER_AMOUNT_MSG);
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    incomeAmtInput.requestFocus();
                    dialogInterface.dismiss();
                }
            });
            showDialogIfActive(dialog.create());
        } else if (StringUtils.isBlank(useDescInput.getText().toString())) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(WriteIncomeItemActivity.this);
            dialog.setMessage(ENTER_USE_DESC_MSG);
            dialog.setCancelable(false);
            dialog.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // A description made only of whitespace passes the empty check but fails the
                    // blank check, so it is cleared before the field is refocused.
                    if (useDescInput.getText().toString().length() > 0)
                        useDescInput.setText("");
                    useDescInput.requestFocus();
                    dialogInterface.dismiss();
                }
            });
            showDialogIfActive(dialog.create());
        } else {

            TagNameValidator.TagNameVerificationResult result =
                    TagNameValidator.tagNamesVerification(tagNamesInput.getText().toString());
            if (result != TagNameValidator.TagNameVerificationResult.SUCCESS) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(WriteIncomeItemActivity.this);
                dialog.setMessage(result.getMessage());
                dialog.setCancelable(false);
                dialog.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        tagNamesInput.requestFocus();
                        dialogInterface.dismiss();
                    }
                });
                showDialogIfActive(dialog.create());
                return;
            }

            saveItem(mode);
        }
    }

    /**
     * After the user confirms, deletes the record by its itemNo, marks the application data as
     * changed and leaves the screen; a failure goes to the shared exception handling and the
     * screen stays open.
     */
    private void confirmDelete() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(WriteIncomeItemActivity.this);
        dialog.setTitle(DELETE_LABEL);
        dialog.setMessage(CONFIRM_DELETE_MSG);
        dialog.setCancelable(false);
        dialog.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                contentArea.requestFocus();
                try {
                    incomeItemHandler.deleteIncomeItem(currentItem.getItemNo());
                    MbookApplication.setDataChanged(true);
                    finishOrGoMonthly();
                } catch (WrappedException e) {
                    processRemoteDataHandlingException(e);
                }
            }
        });
        dialog.setNegativeButton(CANCEL_LABEL, null);
        showDialogIfActive(dialog.create());
    }

    /**
     * Starts a background category match only for a non-blank description while the current
     * category is empty or unclassified, so a category the user picked is never overwritten.
     */
    private void autoMatchCategory(String useDesc) throws WrappedException {
        if (StringUtils.isBlank(useDesc)) return;
        if (selectedScat == null)
            selectedScat = new Scat(CODE_UNCLASSIFIED);
        String catCode = selectedScat.getCatCode();
        if (StringUtils.isEmpty(catCode) || StringUtils.equals(catCode, CODE_UNCLASSIFIED)) {
            autoMatchTask = new AutoMatchTask();
            autoMatchTask.execute(useDesc);
        }
    }

    /**
     * After the user confirms, it turns account management on, reloads the used accounts and
     * reopens the account panel. The in-memory flag is set even when saving the preference fails,
     * and each failure is handled on its own so the remaining steps still run.
     */
    private void showAccountEnableDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(WriteIncomeItemActivity.this);
        dialog.setTitle("설정변경");
        dialog.setMessage("통장(현금계좌)관리를 이용하시면 자산을 좀 더 상세하게 관리할 수 있으나 " +
                "이용은 더 복잡해질 수 있습니다. 사용하시기 전, 반드시 하단 Tip을 읽어주세요.\r\n\r\n" +
                "그래도 사용하시겠습니까?");
        dialog.setCancelable(false);
        dialog.setPositiveButton(OK_LABEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                accountEnabled = true;
                try {
                    MbookPreferences.getInstance(context).setAccountEnable(accountEnabled);
                } catch (WrappedException e) {
                    processRemoteDataHandlingException(e);
                }
                try {
                    reloadUsedAccounts();
                } catch (WrappedException e) {
                    processRemoteDataHandlingException(e);
                }
                showAccountSelector();
            }
        });
        dialog.setNegativeButton(CANCEL_LABEL, null);
        showDialogIfActive(dialog.create());
    }

    /**
     * The screen always finishes; when it was opened from the monthly summary, that screen is
     * opened first for itemYmd.
     */
    private void finishOrGoMonthly() {
        if (comeFromMonthlySmry)
            goMonthlySmryActivity(itemYmd);
        finish();
    }

    /**
     * Searches every account known to the handler, not only the grid's list, for one with layout
     * type 0 or 1 and the given number. For an asset group named "ABCD" and the account "X" it
     * returns "[AB] X", and empty text when nothing matches. It first clears the grid's selection
     * mark.
     */
    private String findAccountName(int accountNo) {
        String accountName = EMPTY_TEXT;
        clearSelectedAccountLayouts();
        List<AccountInfo> accounts = accountHandler.getAccountInfoList();
        for (AccountInfo account : accounts) {
            if (account.getLayoutType() == 0
                    || account.getLayoutType() == 1) {
                if (account.getMyAccountNo() == accountNo) {
                    String prefix = StringUtils.substring(account.getAssetGroupName(), 0, 2);
                    accountName = new StringBuilder("[").append(prefix).append("] ")
                            .append(account.getAccountName()).toString();
                    break;
                }
            }
        }
        return accountName;
    }

    /**
     * Counts accounts with layout type 0 or 1 in the grid's current list; the add-account tile and
     * other types are left out.
     */
    private int countEnabledAccounts() {
        int count = 0;
        List<AccountInfo> accounts = accountAdapter.getAccountInfoList();
        for (AccountInfo account : accounts) {
            if (account.getLayoutType() == 0
                    || account.getLayoutType() == 1)
                count++;
        }
        return count;
    }

    /**
     * Passes the record and the summary flag to the outgo screen under the given write mode and
     * finishes this one, so only one write screen stays on the stack.
     */
    private void goEditOutgo(MbookItemRow item, String mode) {
        Intent intent = new Intent(this, WriteOutgoItemActivity.class);
        intent.putExtra("isComeFromMonthlySmryActivity", comeFromMonthlySmry);
        intent.putExtra("writeMode", mode);
        intent.putExtra("mbookItem", item);
        startActivity(intent);
        finish();
    }

    /**
     * Same hand-off as goEditOutgo, but for a new outgo entry on the given date.
     */
    private void goCreateOutgo(String date) {
        Intent intent = new Intent(this, WriteOutgoItemActivity.class);
        intent.putExtra("isComeFromMonthlySmryActivity", comeFromMonthlySmry);
        intent.putExtra("writeMode", "create");
        intent.putExtra("itemYmd", date);
        startActivity(intent);
        finish();
    }

    /**
     * Used for the unclassified Lcat, which has no grid step: its first Scat is selected directly,
     * and an Lcat without Scats leaves the selection as it was.
     */
    private void selectFirstScat() {
        if (selectedLcat.getScatList() == null || selectedLcat.getScatList().isEmpty()) return;
        selectedScat = selectedLcat.getScatList().get(0);
        noCategorySelected = false;
        refreshScatList();
        updateCategoryLabel(selectedScat);
        hideCatPanel();
        tagNamesInput.requestFocus();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The menu key is consumed and never reaches the base dispatch.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU) return true;
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Opens the management screen through the stored context; frequentReloadNeeded is set by the
     * caller before this runs.
     */
    public void goFrequentlyUsedItemListActivity() {
        Intent intent = new Intent(this.context, ConfigFrequentlyUsedItemListActivity.class);
        this.context.startActivity(intent);
    }

    /**
     * Order matters here. Bindings exist before bindViews, preferences are read before bindViews
     * hands the decimal flag to the amount field, views are bound before readIntentExtras sets
     * titles and buttons, and the intent is read before setInitialDate uses itemYmd.
     */
    @Override
    public void handleOnCreate() {
        binding = WriteIncomeItemBinding.inflate(getLayoutInflater());
        selectAccountBinding = binding.selectAccount;
        selectCatBinding = binding.selectCat;
        frequentPopupBinding = LoadFrequentlyUsedItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        saveAsFrequent = UNUSED_FLAG;
        accountCreatePending = UNUSED_FLAG;
        frequentReloadNeeded = UNUSED_FLAG;
        noCategorySelected = UNUSED_FLAG;
        decimalEnabled = MbookPreferences.getInstance(this).isDecimalEnable();
        accountEnabled = MbookPreferences.getInstance(this).isAccountEnable();
        accountHandler = new AccountCardInfoManager();
        categoryHandler = new CategoryHandler();
        autoMatchHandler = new CategoryAutoMatchHandler();
        incomeItemHandler = new MbookItemHandler();
        bindViews();
        readIntentExtras();
        setInitialDate();
        setAmountInputType(decimalEnabled);
        setupFrequentPopup();
        // The category lists are defaulted to empty only after the popup is built, so the frequent
        // adapter sees null lists until the data load finishes.
        if (incomeLcatList == null)
            incomeLcatList = new ArrayList<Lcat>();
        if (outgoLcatList == null)
            outgoLcatList = new ArrayList<Lcat>();
    }

    /**
     * Finishes pending reloads first, then either starts the background load or rebinds the grid
     * and categories from the cached lists. While dataLoading stays true, for example after onStop
     * cancelled an unfinished load, each resume starts a new load.
     */
    @Override
    public void handleOnResume() {
        if (accountCreatePending) {
            try {
                reloadUsedAccounts();
            } catch (WrappedException e) {
                processRemoteDataHandlingException(e);
            }
        }
        if (frequentReloadNeeded)
            reloadFrequentItems();
        if (!accountEnabled)
            accountLayout.setVisibility(View.GONE);
        if (dataLoading) {
            initAccountAdapter();
            accountLoadTask = new AccountCategoryLoadTask();
            accountLoadTask.execute();
        } else {
            // After the first load, no network fetch runs here; the grid is rebuilt from the
            // adapter's own list and the categories from the cached fields.
            setupAccountGrid(accountAdapter.getAccountInfoList());
            bindCategories(outgoLcatList, incomeLcatList);
        }
    }

    /**
     * Back closes an open account panel, then an open category panel, before it leaves the screen.
     * When the screen came from the monthly summary, it finishes directly instead of using the
     * default back handling.
     */
    @Override
    public void onBackPressed() {
        if (accountPanel.getVisibility() == View.VISIBLE) {
            hideAccountPanel();
        } else if (catPanel.getVisibility() == View.VISIBLE) {
            hideCatPanel();
        } else if (comeFromMonthlySmry) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_detail:
            case R.id.account_type:
                showAccountSelector();
                break;
            case R.id.account_enable_btn:
                showAccountEnableDialog();
                break;
            case R.id.add_frequently_used_mbook_item:
                if (StringUtils.equals(writeMode, "modify"))
                    ObvarelTracker.getInstance().requestNClick("dtl.often", 0, 0);
                else
                    ObvarelTracker.getInstance().requestNClick("wrt.often", 0, 0);
                toggleFrequentlyUsed();
                break;
            // After its checks this case has no break, so it falls through to the Scat and Lcat
            // buttons and opens the category selector.
            case R.id.cat_etc:
                if (selectedLcat == null && dataLoading) {
                    Toast.makeText(this.context, "잠시 후 재시도 바랍니다.", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!dataLoading && selectedLcat != null) {
                    if (selectedLcat.getCatCode() == null) {
                        Toast.makeText(this.context, "통신 문제로 별도 분류 선택이 되지 않습니다.", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            case R.id.scat_btn:
            case R.id.lcat_btn:
                showCategorySelector();
                break;
            case R.id.clear_income_amt:
                incomeAmtInput.setText("");
                break;
            case R.id.clear_tag_names:
                tagNamesInput.setText("");
                break;
            case R.id.clear_use_desc:
                useDescInput.setText("");
                break;
            // The save and delete buttons return early when the base check reports a repeated
            // action for the same view.
            case R.id.delete_income_item:
                if (checkRepeatedActionDefault(view.getId()))
                    return;
                ObvarelTracker.getInstance().requestNClick("dtl.del", 0, 0);
                confirmDelete();
                break;
            case R.id.go_monthly_smry_page:
                if (StringUtils.equals(writeMode, "modify"))
                    ObvarelTracker.getInstance().requestNClick("dtl.home", 0, 0);
                else
                    ObvarelTracker.getInstance().requestNClick("wrt.home", 0, 0);
                goHomeActivity();
                break;
            case R.id.item_ymd:
                showDatePicker();
                break;
            case R.id.item_ymd_icon:
                showDatePicker();
                break;
            case R.id.load_frequently_used_mbook_item:
                if (StringUtils.equals(writeMode, "modify"))
                    ObvarelTracker.getInstance().requestNClick("dtl.import", 0, 0);
                else
                    ObvarelTracker.getInstance().requestNClick("wrt.import", 0, 0);
                if (selectedLcat == null && dataLoading) {
                    Toast.makeText(this.context, "잠시 후 재시도 바랍니다.", Toast.LENGTH_LONG).show();
                    return;
                }
                showFrequentPopup();
                break;
            case R.id.save_and_write_income_item:
                if (checkRepeatedActionDefault(view.getId()))
                    return;
                try {
                    ObvarelTracker.getInstance().requestNClick("wrt.cont", 0, 0);
                    validateAndSave(MODE_CONTINUE);
                } catch (WrappedException e) {
                    processRemoteDataHandlingException(e);
                }
                break;
            case R.id.save_income_item:
                if (checkRepeatedActionDefault(view.getId()))
                    return;
                try {
                    // The mode passed here is only read by saveItem outside modify mode, where the
                    // write mode decides the path by itself.
                    if (StringUtils.equals(writeMode, "modify")) {
                        ObvarelTracker.getInstance().requestNClick("dtl.save", 0, 0);
                        validateAndSave(MODE_MODIFY);
                    } else {
                        ObvarelTracker.getInstance().requestNClick("wrt.save", 0, 0);
                        validateAndSave(MODE_SAVE);
                    }
                } catch (WrappedException e) {
                    processRemoteDataHandlingException(e);
                }
                break;
            case R.id.select_account:
                hideAccountPanel();
                break;
            case R.id.select_cat:
                hideCatPanel();
                break;
            // Tapping the cash view first resets the form to cash, then opens the account panel so
            // another account can be chosen.
            case R.id.type_cash:
                resetCashAccount();
                showAccountSelector();
                break;
            case R.id.type_outgo_item:
                goCreateOutgo(itemYmd);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOnCreate();
    }

    /**
     * The IME next action on the amount field moves to the description; other fields and actions
     * get the default handling.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (textView.getId() == R.id.income_amt) {
                useDescInput.requestFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * Besides the row highlight, losing focus on the description starts the category auto-match.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.income_amt:
                toggleFieldFocus(incomeAmtRow, clearIncomeAmtButton, incomeAmtInput, hasFocus);
                break;
            case R.id.use_desc:
                toggleFieldFocus(useDescRow, clearUseDescButton, useDescInput, hasFocus);
                // This runs on both focus gain and loss, so noCategorySelected is set as soon as
                // the description is touched while no category is chosen.
                ensureDefaultScat();
                if (!hasFocus) {
                    try {
                        autoMatchCategory(useDescInput.getText().toString());
                    } catch (WrappedException e) {
                        processRemoteDataHandlingException(e);
                    }
                }
                break;
            case R.id.tag_names:
                toggleFieldFocus(tagNamesRow, clearTagNamesButton, tagNamesInput, hasFocus);
                break;
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Key-up events are consumed here and never reach the Enter handling below.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP)
            return true;
        // Enter moves the user on through the form. From the amount it goes to the description.
        // From the description it opens the account panel if accounts are enabled and none is
        // chosen, shows a toast while categories are loading, opens the category panel for an
        // unclassified category, and otherwise moves to the tags. From the tags it leaves the
        // field. Each of these is consumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            switch (view.getId()) {
                case R.id.income_amt:
                    useDescInput.requestFocus();
                    return true;
                case R.id.use_desc:
                    if (accountEnabled && accountNo == 0) {
                        showAccountSelector();
                        contentArea.requestFocus();
                    } else if (selectedLcat == null && dataLoading) {
                        Toast.makeText(this.context, "분류 정보를 로딩 중입니다.", Toast.LENGTH_LONG).show();
                    } else if (StringUtils.equals(selectedScat.getCatCode(), CODE_UNCLASSIFIED)) {
                        showCategorySelector();
                        contentArea.requestFocus();
                    } else {
                        tagNamesInput.requestFocus();
                    }
                    return true;
                case R.id.tag_names:
                    contentArea.requestFocus();
                    return true;
            }
            return false;
        }
        // The back key on a field finishes the screen straight away, skipping the panel handling
        // in onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Hides the soft keyboard with the last stored window token when the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        inputMethodManager.hideSoftInputFromWindow(focusWindowToken, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        handleOnResume();
    }

    /**
     * Cancels any running load or auto-match task and drops the reference, so a later resume
     * starts fresh and a stopped screen does not keep either task.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (accountLoadTask != null) {
            accountLoadTask.cancel(true);
            accountLoadTask = null;
        }
        if (autoMatchTask != null) {
            autoMatchTask.cancel(true);
            autoMatchTask = null;
        }
    }
}

/*
 * Lets the user add or edit one saved "frequently used" income entry, made of an amount, a
 * description, an optional account, a category and tags. handleOnCreate reads the preferences and
 * the launch extras, then fills the account grid and the category panels, which open as overlays
 * over the form. When the description field loses focus with no real category chosen, a background
 * lookup may pick a category from the text. Saving checks the fields in order, copies them into
 * the shared item row, inserts or updates it through FrequentlyUsedItemHandler, stores the account
 * number and closes the screen. Most methods read and change the same state: accountNo, lcat, scat
 * and the selection marks held in each adapter's entries.
 */
package com.nhn.android.obvarel.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.AccountListAdapter;
import com.nhn.android.obvarel.adapter.LcatAdapter;
import com.nhn.android.obvarel.adapter.ScatListAdapter;
import com.nhn.android.obvarel.handler.AccountCardInfoManager;
import com.nhn.android.obvarel.handler.CategoryAutoMatchHandler;
import com.nhn.android.obvarel.handler.CategoryHandler;
import com.nhn.android.obvarel.handler.FrequentlyUsedItemHandler;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.model.Lcat;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.Scat;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.BackgroundTask;
import com.nhn.android.obvarel.util.CategoryUtils;
import com.nhn.android.obvarel.util.TagNameValidator;
import com.nhn.android.obvarel.view.EditNumber;
import com.nhn.android.obvarel.view.HorizontalListView;
import com.nhn.android.obvarel.view.WhitespaceFilter;

import app.databinding.CommonSelectAccountBinding;
import app.databinding.CommonSelectCategoryBinding;
import app.databinding.FrequentlyUsedIncomeItemBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Serves as the click, focus, key and editor-action listener for its own views, and each callback
 * branches on the id of the view that fired it.
 */
public class ConfigWriteFrequentlyUsedIncomeItemActivity extends MBookBaseActivity implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener,
        TextView.OnEditorActionListener {

    private static final String   TITLE_ADD = "자주쓰는 내역 추가";
    private static final String   TITLE_MODIFY = "자주쓰는 내역 수정";
    private static final String   MSG_INPUT_AMOUNT = "금액을 입력하세요";
    private static final String   MSG_INPUT_USE_DESC = "내역을 입력하세요";
    private static final String   MSG_DELETE_CONFIRM                  = "선택하신 항목을 자주쓰는 내역\n목록에서 삭제하시겠습니까?";
    private static final String   LABEL_CONFIRM = "확인";
    private static final String   LABEL_CANCEL = "취소";
    private static final String   TITLE_DELETE = "자주쓰는 내역 삭제";
    /**
     * Large-category code for which showCatSelect shows the account notice inside the category
     * panel, and only while accounts are enabled.
     */
    private static final String   ACCOUNT_NOTICE_LCAT_CODE    = "112000";
    /**
     * Six-character code of the unclassified category. When a row is saved, its first three
     * characters are used as the large-category part and its last three as the small-category
     * part.
     */
    private static final String   UNCLASSIFIED_CAT_CODE    = "999999";
    private static final String   EMPTY_STRING             = "";
    private static final String   LINE_BREAK = "\r\n";
    private static final String   ITEM_TYPE_INCOME                  = "income";
    /**
     * Length limit checked when the add-subcategory dialog is confirmed. The dialog's input filter
     * allows up to 15 characters, so a name of 11 to 15 characters can be typed but gets the
     * length message on confirm.
     */
    private static final int      MAX_SCAT_NAME_LENGTH                     = 10;
    /**
     * MODE_ADD and MODE_MODIFY are passed through validateAndSave into saveItem, but saveItem
     * chooses between insert and update from writeMode.
     */
    private static final int      MODE_ADD        = 0;
    private static final int      MODE_MODIFY        = 1;
    private static final boolean  FEATURE_ENABLED                   = false;
    
    private TextView              titleView ;
    private View                  contentArea;
    private View                  typeOutgoItem;
    private View                  incomeAmtRow;
    private EditNumber            incomeAmtInput;
    private ImageView             clearIncomeAmt;
    private View                  useDescRow;    
    private EditText              useDescInput;
    private ImageView             clearUseDesc;
    private View                  accountSelectRow;
    private View                  typeCash;
    private View                  selectedAccount;
    private View                  accountTypeView;
    private View                  accountDetail;
    private View                  catEtc;
    private View                  selectedCat;
    private View                  tagNamesRow;
    private EditText              tagNamesInput;
    private ImageView             clearTagNames;
    private View                  accountSelectRoot;
    private View                  catSelectRoot;
    private View                  lcatBtn;
    private View                  scatBtn;
    private View                  deleteItemBtn;
    private View                  deleteItem;
    private View                  saveItem;
    private HorizontalListView    lcatListView;
    private GridView              accountGrid;
    private GridView              scatGrid;
    
    /**
     * Root view binding of the screen. The account and category panels are nested bindings taken
     * from it in handleOnCreate.
     */
    private FrequentlyUsedIncomeItemBinding binding; 
    private CommonSelectAccountBinding selectAccountBinding;
    private CommonSelectCategoryBinding selectCatBinding;

    private AccountListAdapter    accountAdapter;
    private LcatAdapter           lcatAdapter;
    private ScatListAdapter       scatAdapter;
    /**
     * Read from preferences once, before bindViews, which passes it to the amount field. It also
     * decides how stored amounts are formatted and which keyboard type the amount field uses.
     */
    private boolean               decimalEnabled; 
    /**
     * Can switch from false to true at runtime through the enable dialog. While it is false,
     * refreshAccountSelection forces accountNo to 0, so the row is saved as cash.
     */
    private boolean               accountEnabled;
    /**
     * Set just before the add-account screen starts, so that the next onResume reloads the account
     * list once. reloadAccounts clears it.
     */
    private boolean               needsAccountRefresh;
    private InputMethodManager    inputMethodManager;
    /**
     * The last window token captured by setInputFocusStyle. onPause uses it to hide the keyboard.
     */
    private IBinder               windowToken;
    private AccountCardInfoManager accountInfoHandler;
    private CategoryHandler       incomeCatHandler;
    private CategoryAutoMatchHandler autoMatchHandler;
    private FrequentlyUsedItemHandler frequentItemHandler;
    /**
     * The row being edited. In modify mode it comes from the launch extras; otherwise it is a new
     * income row. fillItemFromInputs overwrites its fields just before it is saved.
     */
    private MbookItemRow          item;
    /**
     * Only the exact value "modify" counts as edit mode. Any other value, including null, is
     * treated as add.
     */
    private String                writeMode;
    /**
     * Number of the chosen account. A value of 0 stands for the cash choice (no account).
     */
    private int                   accountNo;
    /**
     * The current large and small category. They are kept in step with the selection marks in the
     * two category adapters, and several methods replace a null scat with an unclassified
     * placeholder before reading its code.
     */
    private Lcat                  lcat;
    private Scat                  scat;
    private View                  goMonthlySmryPage;
    

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch(id) {
            case R.id.go_monthly_smry_page:
                ObvarelTracker.getInstance().requestNClick("sct", 0, 0);
                goMonthlySmryActivity();
                break;
            case R.id.clear_income_amt:
                incomeAmtInput.setText("");
                break;
            case R.id.clear_use_desc:
                useDescInput.setText(""); 
                break;
            case R.id.clear_tag_names:
                tagNamesInput.setText("");               
                break;
            case R.id.type_outgo_item:
                goWriteFrequentlyUsedOutgoItemActivity();
                break;
            case R.id.account_type:
            case R.id.account_detail:
                showAccountSelect();
                break;
            case R.id.type_cash:
                // The cash choice first clears the account and sets accountNo to 0, then opens the
                // account panel so a different account can still be picked.
                selectCashType();
                showAccountSelect();
                break;
            case R.id.cat_etc:
            case R.id.lcat_btn:
            case R.id.scat_btn:
                showCatSelect();
                break;
            case R.id.delete_frequently_used_income_item:
                // If the base-class repeat check returns true, the handler stops before tracking
                // the click or showing the dialog.
                if (checkRepeatedActionDefault(view.getId()))
                    return;
                
                ObvarelTracker.getInstance().requestNClick("sof.del", 0, 0);
                showDeleteConfirm();
                break;
            case R.id.save_frequently_used_income_item:
                if (checkRepeatedActionDefault(view.getId()))
                    return;
                
                ObvarelTracker.getInstance().requestNClick("sof.save", 0, 0);
                
                // The mode comes from writeMode, so it follows how the screen was launched, not
                // which button is showing.
                if (StringUtils.equals(writeMode, "modify")) {
                    validateAndSave(MODE_MODIFY);
                } else {
                    validateAndSave(MODE_ADD);
                }
                break;
            case R.id.account_enable_btn:
                // This listener is attached only by showAccountSelect, and only while accounts are
                // disabled.
                showAccountEnableDialog(); 
                break;
            case R.id.select_account:
                hideAccountSelect();
                break;
            case R.id.select_cat:
                hideCatSelect();
                break;
        }
    }
    
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key-up events are consumed here, so only key-down events reach the navigation below.
        if(event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }
        
        if(keyCode == KeyEvent.KEYCODE_ENTER) {
            int id = view.getId();
            
            if(id == R.id.income_amt) {
                useDescInput.requestFocus();
            } else if(id == R.id.use_desc) {
                if (accountEnabled && accountNo == 0) {
                    showAccountSelect();
                    // Moving focus to the content area makes the description field lose focus.
                    // That hides the keyboard and can start the category auto-match in
                    // onFocusChange.
                    contentArea.requestFocus();
                } else {
                    // A null scat, or one with the unclassified code, sends the user to the
                    // category panel instead of the tags field.
                    if(scat != null && !StringUtils.equals(scat.getCatCode(), UNCLASSIFIED_CAT_CODE))
                        tagNamesInput.requestFocus();
                    else {
                        showCatSelect();
                        contentArea.requestFocus();
                    }
                }
            } else if(id == R.id.tag_names) {
                contentArea.requestFocus();
            } else {
                return false;
            }
            return true;
        } else if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(accountSelectRoot.getVisibility() == View.VISIBLE) {
                hideAccountSelect();
            } else if(catSelectRoot.getVisibility() == View.VISIBLE) {
                hideCatSelect();
            } else {
                // After finish() the method still falls through and returns false, so the event
                // also reaches default handling.
                finish();
            }
        }
        
        return false;
    }
    
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int id = view.getId();
        
        switch(id) {
            case R.id.income_amt:
                setInputFocusStyle(incomeAmtRow, clearIncomeAmt, incomeAmtInput, hasFocus);
                break;
            case R.id.use_desc:
                setInputFocusStyle(useDescRow, clearUseDesc, useDescInput, hasFocus);
                if (!hasFocus) {
                    try {
                        autoMatchScat(useDescInput.getText().toString());
                    } catch (WrappedException e) {
                        // A failure while starting the lookup goes to the base-class handler for
                        // remote errors and is not thrown further.
                        processRemoteDataHandlingException(e);
                    }
                }
                break;
            case R.id.tag_names:
                setInputFocusStyle(tagNamesRow, clearTagNames, tagNamesInput, hasFocus);
                break;
        }
    }
    
    private void setInputFocusStyle(View row, ImageView clear, EditText input, boolean hasFocus) {
        // Saves the token on every focus change, so onPause can hide the keyboard even after the
        // field has lost focus. The focused row turns white and shows its clear icon. An unfocused
        // row keeps the icon's space (INVISIBLE, not GONE).
        windowToken = input.getWindowToken();

        if(hasFocus) {
            row.setBackgroundColor(Color.WHITE);
            clear.setVisibility(View.VISIBLE);
            // SHOW_FORCED opens the keyboard even when the system would not open it on its own.
            inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_FORCED);
        } else {
            row.setBackgroundColor(Color.TRANSPARENT);
            clear.setVisibility(View.INVISIBLE);
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }
    
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch(actionId) {
            case EditorInfo.IME_ACTION_NEXT:
                if(view.getId() == R.id.income_amt) {
                    useDescInput.requestFocus();
                    return true;
                }
        }
        
        return false;
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // Reloads only after returning from the add-account screen. Ordinary resumes keep the
        // adapter's current list and its selection marks.
        if (needsAccountRefresh) {        
            try {
                reloadAccounts();
            } catch (WrappedException e) {
                processRemoteDataHandlingException(e);
            }
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Uses the last token from setInputFocusStyle, so a keyboard opened by any of the three
        // inputs is closed when the screen pauses.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        handleOnCreate();
    }
    
    @Override
    public void handleOnCreate() {      
        binding = FrequentlyUsedIncomeItemBinding.inflate(getLayoutInflater());
        selectAccountBinding = binding.selectAccount;
        selectCatBinding = binding.selectCat;
        View view = binding.getRoot();
        setContentView(view);
               
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        needsAccountRefresh = false;
        decimalEnabled = MbookPreferences.getInstance(this).isDecimalEnable();
        accountEnabled = MbookPreferences.getInstance(this).isAccountEnable();
        accountInfoHandler = new AccountCardInfoManager();
        incomeCatHandler = new CategoryHandler();
        autoMatchHandler = new CategoryAutoMatchHandler();
        frequentItemHandler = new FrequentlyUsedItemHandler(context);
        bindViews();
        initWriteMode();
        setAmountInputType(decimalEnabled);
        
        try {
            initAccountSelection();
            initCatSelection();
        } catch(WrappedException e) {
            AppLogger.get().w(ExceptionUtils.getMessage(e), e);
        }
    }
    
    /**
     * Caches the views from the bindings and registers this activity as their listener. It does
     * not read the item or the preferences apart from decimalEnabled.
     */
    private void bindViews() {
        goMonthlySmryPage = binding.goMonthlySmryPage;
        titleView = binding.title;
        contentArea = binding.contentArea;
        typeOutgoItem = binding.typeOutgoItem;
        incomeAmtRow = binding.incomeAmtRow;
        incomeAmtInput = binding.incomeAmt;
        incomeAmtInput.setDecimalEnable(decimalEnabled);
        clearIncomeAmt = binding.clearIncomeAmt; 
        useDescRow = binding.useDescRow; 
        useDescInput = binding.useDesc; 
        clearUseDesc = binding.clearUseDesc; 
        tagNamesRow = binding.tagNamesRow; 
        tagNamesInput = binding.tagNames; 
        clearTagNames = binding.clearTagNames;
        accountSelectRow = binding.llAccount;
        typeCash = binding.typeCash; 
        selectedAccount = binding.selectedAccount; 
        accountTypeView = binding.accountType; 
        accountDetail = binding.accountDetail; 
        catEtc = binding.catEtc; 
        selectedCat = binding.selectedCat; 
        accountSelectRoot = selectAccountBinding.getRoot();
        catSelectRoot = selectCatBinding.getRoot();
        lcatBtn = binding.lcatBtn; 
        scatBtn = binding.scatBtn;
        deleteItemBtn = binding.deleteFrequentlyUsedIncomeItemBtn;
        deleteItem = binding.deleteFrequentlyUsedIncomeItem; 
        saveItem = binding.saveFrequentlyUsedIncomeItem;
        lcatListView = selectCatBinding.lcatList;
        accountGrid = selectAccountBinding.accountGridview;
        scatGrid = selectCatBinding.scatGrid;
     
        // Trims the shared panels for this screen: the account panel's card tab and the category
        // panel's not-using-account notice are hidden.
        selectAccountBinding.tabCard.setVisibility(View.GONE);
        selectCatBinding.notiNotUseAccount.setVisibility(View.GONE);
        
        goMonthlySmryPage.setOnClickListener(this);
        typeOutgoItem.setOnClickListener(this);
        incomeAmtInput.setOnFocusChangeListener(this);
        useDescInput.setOnFocusChangeListener(this);
        tagNamesInput.setOnFocusChangeListener(this);   
        incomeAmtInput.setOnKeyListener(this);
        // Gives the amount keyboard a Next action, which onEditorAction turns into a move to the
        // description field.
        incomeAmtInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        incomeAmtInput.setOnEditorActionListener(this);
        useDescInput.setOnKeyListener(this);
        tagNamesInput.setOnKeyListener(this);
        clearIncomeAmt.setOnClickListener(this);    
        clearUseDesc.setOnClickListener(this);
        clearTagNames.setOnClickListener(this);
        typeCash.setOnClickListener(this);
        accountTypeView.setOnClickListener(this);
        accountDetail.setOnClickListener(this);
        catEtc.setOnClickListener(this);
        lcatBtn.setOnClickListener(this);
        scatBtn.setOnClickListener(this);
        accountSelectRoot.setOnClickListener(this);
        catSelectRoot.setOnClickListener(this);
        deleteItem.setOnClickListener(this);
        saveItem.setOnClickListener(this);  
        
        /* BEGIN: 자주쓰는 내역 입력시 공백을 입력하지못하도록 하기위한 condition */
        tagNamesInput.setFilters(new InputFilter[] { new InputFilter() {

            // Rejects an inserted piece of text only when it is exactly one space: returning an
            // empty string drops it, and returning null accepts the text as typed. A pasted string
            // that contains spaces among other characters still gets through.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (StringUtils.equals(source.toString(), " "))
                    return EMPTY_STRING;
                return null;
            }

        } });
        /* END: 자주쓰는 내역 입력시 공백을 입력하지못하도록 하기위한 condition */
        
    }
    
    private void initWriteMode() {
        // Requires extras on the launching intent; modify mode also needs a parcelable
        // "mbookItem". In add mode the account defaults to the last income account saved in
        // preferences, and the amount field takes focus.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String tempWriteMode = bundle.getString("writeMode");
        writeMode = tempWriteMode;
        
        if (StringUtils.equals(writeMode, "modify")) {
            titleView.setText(TITLE_MODIFY);
            item = bundle.getParcelable("mbookItem");
            accountNo = item.getAccountNo();
            // The stored amount is turned back into text using the same decimal setting that the
            // input field uses.
            incomeAmtInput.setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled, item.getIncomeAmt()));
            useDescInput.setText(item.getUseDesc());
            tagNamesInput.setText(item.getTagNames());
            deleteItemBtn.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(TITLE_ADD);
            incomeAmtInput.requestFocus();
            item = new MbookItemRow();
            item.setItemType(ITEM_TYPE_INCOME);
            accountNo = MbookPreferences.getInstance(context).getLastIncomeAccountNo();
            deleteItemBtn.setVisibility(View.GONE);
        }
    }
    
    private void setAmountInputType(boolean decimalEnabled) {
        // Both keyboard types are signed numbers, and the decimal flag is added only when decimals
        // are enabled. setRawInputType changes the keyboard without setting up a key listener for
        // that input type.
        int inputType = 0;
        
        if(decimalEnabled) {
            inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_NORMAL;    
        } else {
            inputType = InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_NORMAL;
        }
        
        incomeAmtInput.setRawInputType(inputType);
    }
    
    private void initAccountSelection() throws WrappedException {
        // With accounts disabled, the account row is hidden and no account adapter is created.
        if(!accountEnabled) {
            accountSelectRow.setVisibility(View.GONE);
            return;
        }
        
        List<AccountInfo> list = accountInfoHandler.getUsedAccountInfoList();
        accountAdapter = new AccountListAdapter(context, list);
        accountGrid.setAdapter(accountAdapter);
        accountGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Account entries use layout type 0 for a normal entry, 1 for the selected one and
                // 3 for the add button. Any other type is ignored.
                AccountInfo account = accountAdapter.getItem(position);
                
                // 0: 일반 항목, 1: 선택된 항목, 3: 추가 버튼
                if(account.getLayoutType() == 0) {
                    clearAccountSelection();
                    accountNo = account.getMyAccountNo();
                    account.setLayoutType(1);
                    accountAdapter.notifyDataSetChanged();
                    // Refreshing after setting accountNo rebuilds the label and shows the chosen
                    // account in place of the cash choice.
                    refreshAccountSelection();
                    hideAccountSelect();
                    
                    // Ensures scat is not null before its code is read. With no category yet, the
                    // flow continues to the category panel.
                    if(scat == null)
                        scat = new Scat(UNCLASSIFIED_CAT_CODE);
                    
                    if(StringUtils.equals(scat.getCatCode(), UNCLASSIFIED_CAT_CODE)) {
                        showCatSelect();
                    } else {
                        tagNamesInput.requestFocus();
                    }
                } else if(account.getLayoutType() == 3) {
                    onAddAccountClick();
                }
            }
        });
        
        // Shows the initial account from accountNo, or the cash choice when no usable account
        // matches it.
        refreshAccountSelection();
    }
    
    private void refreshAccountSelection() {
        // Falls back to cash when accounts are off, when no entry has type 0 or 1, or when no such
        // entry has the number in accountNo. For example, accountNo 0 with no account numbered 0
        // gives an empty name and the cash choice.
        if (!accountEnabled)
            accountNo = 0;
        int accountCount = countAvailableAccounts();
        String accountName = selectAccountByNo(accountNo);
        
        if (StringUtils.isEmpty(accountName) || accountCount == 0 || !accountEnabled){
            selectCashType();
        }else {
            showSelectedAccount(accountName);
        }
    }
    
    private int countAvailableAccounts() {
        // Counts only entries of layout type 0 or 1, so the add-button entry is not counted as an
        // account.
        int count = 0;
        List<AccountInfo> list = accountAdapter.getAccountInfoList();
        
        for(AccountInfo account : list) {
            if(account.getLayoutType() == 0 || account.getLayoutType() == 1)
                ++count;
        }
        
        return count;
    }
    
    private String selectAccountByNo(int accountNo) {
        // Returns the display label of the matching account and marks that entry as selected, or
        // returns an empty string when nothing matches. The label is the first two characters of
        // the asset group name in brackets, then the account name; for example, group "Bank" and
        // name "Salary" give "[Ba] Salary".
        clearAccountSelection();
        List<AccountInfo> list = accountAdapter.getAccountInfoList();
        String accountName = EMPTY_STRING;
        for (AccountInfo account : list) {
            if (account.getLayoutType() == 0 || account.getLayoutType() == 1) {
                if (account.getMyAccountNo() == accountNo ) {
                    accountName = "["+StringUtils.substring(account.getAssetGroupName(), 0, 2)+"] "+account.getAccountName();
                    account.setLayoutType(1);
                    accountAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        return accountName;
    }
    
    /**
     * 선택된 계좌 초기화 
     */
    private void clearAccountSelection() {
        // Resets the first entry marked as selected and stops there. This relies on callers
        // keeping at most one entry marked.
        List<AccountInfo> list = accountAdapter.getAccountInfoList();
        
        for(AccountInfo account : list) {
            if(account.getLayoutType() == 1) {
                account.setLayoutType(0);
                break;
            }
        }
    }
    
    private void showAccountSelect() {
        // Taking focus first makes any text field lose focus, which hides the keyboard. If the
        // description field loses focus, a category auto-match can also start.
        contentArea.requestFocus();
        int accountCount = countAvailableAccounts();
        View notiEmptyRoot = selectAccountBinding.notiEmptyAccountList;
        View notiDiabledRoot = selectAccountBinding.accountEnable;
        View notiBtn = selectAccountBinding.accountEnableBtn;
        
        // The empty notice covers two cases: no usable accounts, or accounts disabled. The
        // disabled notice adds the enable button, which is wired only here.
        if (accountCount == 0 || !accountEnabled) {
            notiEmptyRoot.setVisibility(View.VISIBLE);
        } else {
            notiEmptyRoot.setVisibility(View.GONE);
        }

        if (!accountEnabled) {
            notiBtn.setOnClickListener(this);
            notiDiabledRoot.setOnClickListener(this);
            notiDiabledRoot.setVisibility(View.VISIBLE);
        } else {
            notiDiabledRoot.setVisibility(View.GONE);
        }
        
        accountSelectRoot.setVisibility(View.VISIBLE);
    }
    
    private void showSelectedAccount(String accountName) {
        // Switches the account row from the cash view to the account view and sets the label built
        // by selectAccountByNo.
        typeCash.setVisibility(View.GONE);
        selectedAccount.setVisibility(View.VISIBLE);
        TextView name = binding.accountDetailName;
        name.setText(accountName);
    }
    
    private void hideAccountSelect() {
        accountSelectRoot.setVisibility(View.GONE);
    }
    
    private void selectCashType() {
        // Setting accountNo to 0 is what marks the row as cash when it is saved. Clearing the
        // adapter mark keeps the grid in step with that.
        accountNo = 0;
        clearAccountSelection();
        accountAdapter.notifyDataSetChanged();     
        typeCash.setVisibility(View.VISIBLE);
        selectedAccount.setVisibility(View.GONE);
    }
    
    private void onAddAccountClick() {
        // The flag is set before the account screen starts, so that onResume reloads the list when
        // the user comes back. If the handler refuses a new account, only a limit dialog is shown.
        if(accountInfoHandler.isAbleToAddNewAccount()) {
            needsAccountRefresh = true;
            Intent intent = new Intent(context, ConfigAccountWriteActivity.class);
            intent.putExtra("writeMode", "create");
            startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("통장(현금계좌) 추가");
            builder.setMessage("통장(현금계좌)은 최대 500개까지 추가할 수 있습니다.");
            builder.setCancelable(false);
            builder.setPositiveButton(LABEL_CONFIRM, null);
            showDialogIfActive(builder.create());
        }
    }
    
    private void initCatSelection() throws WrappedException {
        // The list gets the unclassified entry before the lookup. A new item has no large-category
        // code, so the lookup then uses UNCLASSIFIED_CAT_CODE and starts on the unclassified
        // category.
        List<Lcat> list = incomeCatHandler.getIncomeCatList();
        addUnclassifiedCategory(list);
        
        lcat = incomeCatHandler.getLcatByLcatCode(list, StringUtils.defaultIfEmpty(item.getLcatCode(), UNCLASSIFIED_CAT_CODE));
        scat = incomeCatHandler.getScatByScatCode(lcat.getScatList(), item.getScatCode());
        
        lcatAdapter = new LcatAdapter(context, false, list);
        lcatListView.setAdapter(lcatAdapter);
        lcatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the unclassified large category picks its first small category right
                // away and closes the panel. Any other choice refreshes the grid and leaves the
                // panel open, and showCatSelect checks the account notice again for the new
                // category.
                lcat = lcatAdapter.getItem(position);
                
                if(StringUtils.equals(lcat.getCatCode(), UNCLASSIFIED_CAT_CODE)) {
                    selectFirstScat();
                } else {
                    refreshCatSelection();
                    showCatSelect();
                }
            }
        });
        
        scatAdapter = new ScatListAdapter(context, lcat.getScatList(), false);
        scatGrid.setAdapter(scatAdapter);
        scatGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Scat category = scatAdapter.getItem(position);
                // Small-category entries use layout type 0 for a normal entry, 2 for the selected
                // one and 4 for the add button. Any other type is ignored.
                int layoutType = category.getLayoutType();
                
                // 0: 일반 항목, 2: 선택된 항목, 4: 추가 버튼
                if(layoutType == 0) {
                    // The new scat is stored before clearing the old mark, and it is then shown on
                    // the form and focus moves to the tags field.
                    scat = category;
                    clearScatSelection(scatAdapter.getScatList());
                    category.setLayoutType(2);
                    scatAdapter.notifyDataSetChanged();
                    showSelectedCat(category);
                    hideCatSelect();
                    tagNamesInput.requestFocus();
                } else if(layoutType == 4) {
                    onAddScatClick();
                }
            }
        });
        
        // Sets the initial highlights and the form label from the item's stored codes.
        refreshCatSelection();
        showSelectedCat(scat);
    }

    
    private void showCatSelect() {
        // Needs lcat to be set, because the notice depends on the current large-category code.
        contentArea.requestFocus();
        View notiUseAccount = selectCatBinding.notiUseAccount;
        
        if(StringUtils.equals(lcat.getCatCode(), ACCOUNT_NOTICE_LCAT_CODE) && accountEnabled) {
            notiUseAccount.setOnClickListener(this);
            notiUseAccount.setVisibility(View.VISIBLE);
        } else {
            notiUseAccount.setVisibility(View.GONE);
        }
        
        catSelectRoot.setVisibility(View.VISIBLE);
    }
    
    private void hideCatSelect() {
        // Closing the panel moves lcat back to the parent of the current scat, found by its upper
        // code. So browsing another large category without choosing a small one does not change
        // the saved selection. If no parent matches, lcat stays as it is and the list scrolls to
        // position 0.
        catSelectRoot.setVisibility(View.GONE);
        
        // A null adapter means the category setup did not run, so there is nothing to realign.
        if(lcatAdapter == null)
            return;
        
        if(scat == null) {
            scat = new Scat(UNCLASSIFIED_CAT_CODE);
        }
        
        int index = 0;
        List<Lcat> lcatList = lcatAdapter.getLcatList();
        
        for(int i = 0; i < lcatList.size(); ++i) {
            Lcat category = lcatList.get(i);
            
            if(category != null && StringUtils.equals(category.getCatCode(), scat.getUpperCatCode())) {
                lcat = category;
                index = i;
                break;
            }
        }
        
        refreshCatSelection();
        lcatListView.setSelection(index);
    }
    
    private void refreshCatSelection() {
        // Clears every large-category mark and marks the current one. It then fills the grid with
        // that category's small categories, marking the entry whose code equals scat's code. A
        // null lcat or scat list is replaced with an empty placeholder so the adapters always get
        // a list.
        clearLcatSelection();
        
        if(lcat == null) {
            lcat = new Lcat();
        }
        
        lcat.setLayoutType(1);
        lcatAdapter.notifyDataSetChanged();
        List<Scat> list = lcat.getScatList();
        
        if(list == null) {
            list = new ArrayList<Scat>();
        }
        
        clearScatSelection(list);
        
        for(Scat category : list) {
            if(category == null) {
                continue;
            }
             
            if(StringUtils.equals(category.getCatCode(), scat.getCatCode())) {
                category.setLayoutType(2);
            }
        }
        
        scatAdapter.setScatList(list);
        scatAdapter.notifyDataSetChanged();
    }
    
    private void clearLcatSelection() {
        // Resets every large-category entry, unlike the small-category clear, which stops after
        // the first one.
        if(lcatAdapter == null) {
            return;
        }
        
        List<Lcat> list = lcatAdapter.getLcatList();
        
        for(Lcat category : list) {
            category.setLayoutType(0);
        }
    }
    
    private void clearScatSelection(List<Scat> list) {
        // Resets only the first entry of type 2 and stops, relying on at most one small category
        // being marked.
        for(Scat category : list) {
            if(category.getLayoutType() == 2) {
                category.setLayoutType(0);
                break;
            }
        }
    }
    
    private void selectFirstScat() {
        // If the unclassified category has no small categories, nothing changes and the panel
        // stays open.
        if(lcat.getScatList() == null || lcat.getScatList().isEmpty()) {
            return;
        }
        
        scat = lcat.getScatList().get(0);
        refreshCatSelection();
        showSelectedCat(scat);
        hideCatSelect();
        tagNamesInput.requestFocus();
    }
    
    private void addUnclassifiedCategory(List<Lcat> originList) {
        // Delegates to CategoryUtils, which adds the unclassified entry to the list when it is
        // missing.
        CategoryUtils.addUnclassifiedCategoryIfNotExists(originList);
    }
    
    private void showSelectedCat(Scat category) {
        // The unclassified code shows the placeholder view. Any other code shows the
        // large-category icon and names. The large-category name is looked up by the small
        // category's upper code and stays empty if not found, and the icon is chosen by the first
        // three characters of that code.
        if(StringUtils.equals(category.getCatCode(), UNCLASSIFIED_CAT_CODE)) {
            catEtc.setVisibility(View.VISIBLE);
            selectedCat.setVisibility(View.GONE);
        } else {
            catEtc.setVisibility(View.GONE);
            selectedCat.setVisibility(View.VISIBLE);
            ImageView smallLcatIcon = binding.lcatSmallIcon;
            TextView lcatName = binding.selectedLcatName;
            TextView scatName = binding.selectedScatName;
            String lcatNameStr = EMPTY_STRING;
            
            if(lcatAdapter != null && lcatAdapter.getLcatList() != null) {
                List<Lcat> list = lcatAdapter.getLcatList();
                
                for(Lcat lcat : list) {
                    if(lcat != null && StringUtils.equals(lcat.getCatCode(), category.getUpperCatCode())) {
                        lcatNameStr = lcat.getLcatName();
                        break;
                    }
                }
            }
            
            smallLcatIcon.setImageResource(CategoryUtils.getIncomeLcatSmallIcon(StringUtils.substring(category.getUpperCatCode(), 0, 3)));
            lcatName.setText(lcatNameStr);
            scatName.setText(category.getCatName());
        }
    }
    
    private void selectCatByCode(String catCode) {
        // Splits a six-character code into its two parts; for example, UNCLASSIFIED_CAT_CODE
        // splits into "999" and "999". An empty list is used when the adapter is missing, so the
        // lookup still gets a list.
        String lcatCode = StringUtils.substring(catCode, 0, 3);
        String scatCode = StringUtils.substring(catCode, 3, 6);
        List<Lcat> list = new ArrayList<Lcat>();
        
        if (lcatAdapter != null && lcatAdapter.getLcatList() != null) {
            list = lcatAdapter.getLcatList();
        }
        
        lcat = incomeCatHandler.getLcatByLcatCode(list, lcatCode);
        scat = incomeCatHandler.getScatByScatCode(lcat.getScatList(), scatCode);
        refreshCatSelection();
        showSelectedCat(scat);
    }
    
    private void onAddScatClick() {
        // The check uses the large category's total small-category count, which refreshScatList
        // updates after each addition.
        if(incomeCatHandler.isAbleToAddScat(lcat.getTotalSCatCount())) {
            showAddScatDialog();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("소분류 추가");
            builder.setMessage("소분류는 최대 15개까지 추가할 수 있습니다.");
            builder.setCancelable(false);
            builder.setPositiveButton(LABEL_CONFIRM, null);
            showDialogIfActive(builder.create());
        }
    }
    
    private void showAddScatDialog() {
        // The input is capped at 15 characters and is also passed through WhitespaceFilter. The
        // dialog opens with the keyboard showing.
        final EditText input = new EditText(context);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(15), new WhitespaceFilter()});
        input.setSingleLine(true);
        input.setMaxLines(1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("소분류 추가");
        builder.setView(input);
        builder.setCancelable(false);
        builder.setPositiveButton(LABEL_CONFIRM, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checks run in order: blank name, then too long, then the same name already in
                // the grid. The first failure shows its own message. Because AlertDialog closes on
                // any button press, the input dialog is gone by then and must be opened again.
                boolean isDuplicated = false;                
                String catNameStr = input.getText().toString();
                List<Scat> list = scatAdapter.getScatList();               
                
                for(Scat scat : list) {
                    if(StringUtils.equals(scat.getCatName(), catNameStr.toString())) {
                        isDuplicated = true;
                        break;
                    }
                }
                
                if(StringUtils.isBlank(catNameStr)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("분류명을 입력하세요.");
                    builder.setCancelable(false);
                    builder.setPositiveButton(LABEL_CONFIRM, null);
                    showDialogIfActive(builder.create());  
                } else if(input.length() > MAX_SCAT_NAME_LENGTH) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("분류명은 10자까지\r\n입력 가능합니다.");
                    builder.setCancelable(false);
                    builder.setPositiveButton(LABEL_CONFIRM, null);
                    showDialogIfActive(builder.create());
                } else if(isDuplicated) { 
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("이미 존재하는 분류명입니다.");
                    builder.setCancelable(false);
                    builder.setPositiveButton(LABEL_CONFIRM, null);
                    showDialogIfActive(builder.create());
                } else {
                    String lcatCode = StringUtils.EMPTY;
                    String scatName = StringUtils.EMPTY;
                    
                    if (lcat != null && lcat.getCatCode() != null && lcat.getLcatName() != null) {
                        // The new small category is stored under the first three characters of the
                        // current large-category code, with the name "<large name>><input>". If
                        // lcat has no code or name, a fixed fallback code and name are used.
                        lcatCode = StringUtils.substring(lcat.getCatCode(), 0, 3);             
                        scatName = new StringBuilder(lcat.getLcatName()).append(">").append(catNameStr).toString();
                    } else {
                        lcatCode = "999";
                        scatName = "미분류";
                    }
                    
                    try {
                        incomeCatHandler.addIncomeScat(lcatCode, scatName);
                        // Reloading after the addition updates both the grid and the total count
                        // used by the limit check.
                        refreshScatList();
                    } catch (WrappedException e) {
                        processRemoteDataHandlingException(e);
                    }
                }
            }
        });
        
        builder.setNegativeButton(LABEL_CANCEL, null);
        Dialog dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        // Makes the keyboard appear as soon as the dialog opens.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        showDialogIfActive(dialog);        
    }
    
    private void refreshScatList() throws WrappedException {
        // With no current large category, only a placeholder is set and the grid keeps its
        // contents.
        if (lcat == null) {
            lcat = new Lcat();
        } else {
            // Reloads all income categories and copies the fresh small-category list and total
            // count of the matching large category into the current lcat. If no large category
            // matches, the grid is left empty.
            List<Lcat> catList = incomeCatHandler.getIncomeCatList();
            List<Scat> listScat = new ArrayList<Scat>();   
            
            for(Lcat lcat : catList) {
                if(lcat != null && StringUtils.equals(lcat.getCatCode(), this.lcat.getCatCode())) {
                    lcat.setLayoutType(1);

                    listScat = lcat.getScatList();
                    this.lcat.setScatList(listScat);
                    this.lcat.setTotalSCatCount(lcat.getTotalSCatCount());
                    break;
                }
            }
            
            if(scat != null){
                for(Scat category : listScat) {
                    if(category != null && StringUtils.equals(category.getCatCode(), scat.getCatCode())) {
                        category.setLayoutType(2);
                        // Points scat at the fresh object, so later selection marks apply to the
                        // entries the adapter now holds.
                        this.scat = category;
                        break;
                    }
                }
            }
            
            scatAdapter.setScatList(listScat);
            scatAdapter.notifyDataSetChanged();
        }
    }
    
    private void validateAndSave(final int mode) {        
        // Checks run in order: an empty amount, a blank description, then the tag validator. The
        // first failure shows a dialog whose confirm button focuses that field, and nothing is
        // saved.
        if (StringUtils.isEmpty(incomeAmtInput.getText().toString())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(MSG_INPUT_AMOUNT);
            builder.setCancelable(false);
            builder.setPositiveButton(LABEL_CONFIRM, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    incomeAmtInput.requestFocus();
                    dialog.dismiss();
                }
            });
            showDialogIfActive(builder.create());
        } else if (StringUtils.isBlank(useDescInput.getText().toString())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(MSG_INPUT_USE_DESC);
            builder.setCancelable(false);
            builder.setPositiveButton(LABEL_CONFIRM, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A description made only of spaces passes the empty check but fails the blank
                    // check, so it is cleared here before the user types again.
                    if (useDescInput.getText().toString().length() > 0) {
                        useDescInput.setText(EMPTY_STRING);
                    }
                    useDescInput.requestFocus();
                    dialog.dismiss();
                }
            });
            showDialogIfActive(builder.create()); 
        } else {
            TagNameValidator.TagNameVerificationResult result = TagNameValidator.tagNamesVerification(tagNamesInput.getText().toString());
            if (result != TagNameValidator.TagNameVerificationResult.SUCCESS) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(result.getMessage());
                builder.setCancelable(false);
                builder.setPositiveButton(LABEL_CONFIRM, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tagNamesInput.requestFocus();
                        dialog.dismiss();
                    }
                });
                showDialogIfActive(builder.create());
                return;
            }  
            // Only when all three checks pass is the item written.
            saveItem(mode);
        }
    }
    
    private void saveItem(int mode) {
        // Focus moves away first, so the keyboard closes before the screen finishes.
        contentArea.requestFocus();
        fillItemFromInputs();
        // Insert or update is chosen from writeMode. Both calls use the same user id from
        // MbookApplication.
        if (StringUtils.equals(writeMode, "modify"))
            frequentItemHandler.updateFrequentlyUsedMbookItem(item, MbookApplication.getNaverId());
        else 
            frequentItemHandler.insertFrequentlyUsedMbookItem(item, MbookApplication.getNaverId());
        // Saving the account number makes it the default account for the next new income entry,
        // which initWriteMode reads.
        saveLastAccountNo();
        finish();
    }
    
    private void saveLastAccountNo() {
        MbookPreferences.getInstance(context).setLastIncomeAccountNo(accountNo);
    }
    
    private void fillItemFromInputs() {
        // Overwrites every editable field of the item from the current inputs and state, so the
        // last values on screen win.
        item.setUseDesc(useDescInput.getText().toString());
        item.setIncomeAmt(incomeAmtInput.getDoubleValue());
        item.setAccountNo(accountNo);
        
        // Both parts start at "999". The NullPointerException catch keeps whatever was assigned
        // before a null lcat or scat was reached.
        String lcatCode = "999";
        String scatCode = "999";
        
        try {
            lcatCode = StringUtils.substring(lcat.getCatCode(), 0, 3);
            scatCode = StringUtils.substring(scat.getCatCode(), 3, 6);
        } catch(NullPointerException e) {
            // 분류가 선택되지 않았으면 미분류 코드를 그대로 쓴다
        }
        
        // An unclassified small-category part forces the large-category part to unclassified too.
        // For example, lcat "123xxx" with a null scat gives "123" and "999", which becomes "999"
        // and "999".
        if (StringUtils.equals(scatCode, StringUtils.substring(UNCLASSIFIED_CAT_CODE, 3, 6)))
            lcatCode = StringUtils.substring(UNCLASSIFIED_CAT_CODE, 0, 3);
        
        item.setLcatCode(lcatCode);
        item.setScatCode(scatCode);
        item.setTagNames(tagNamesInput.getText().toString());
    }
    
    
    private void autoMatchScat(String useDescStr) throws WrappedException {
        // Blank text never starts a lookup. A lookup is started only while no real category is
        // chosen, so a choice made by the user is never overwritten here.
        if(StringUtils.isBlank(useDescStr)) {
            return;
        }
        
        if(scat == null) {
            scat = new Scat(UNCLASSIFIED_CAT_CODE);
        }
        
        String catCode = scat.getCatCode();

        if(StringUtils.isEmpty(catCode) || StringUtils.equals(catCode, UNCLASSIFIED_CAT_CODE)) {
            AutoMatchIncomeCatTask task = new AutoMatchIncomeCatTask();
            task.execute(new String[] { useDescStr });
        }
    }
    
    /**
     * Looks up a category code for the description text off the main thread. A failure is logged
     * and treated as no match.
     */
    private class AutoMatchIncomeCatTask extends BackgroundTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // A null text is replaced with an empty string, so the handler is never called with
            // null.
            String useDescStr = params[0];
            
            if(useDescStr == null) {
                useDescStr = EMPTY_STRING;
            }
            
            String catCode = EMPTY_STRING;
            
            try {
                catCode = autoMatchHandler.getIncomeCatCodeByAutoMatch(useDescStr);
            } catch(WrappedException e) {
                AppLogger.get().w(ExceptionUtils.getMessage(e), e);
            }
            
            return catCode;
        }
        
        @Override
        protected void onPostExecute(String result) {

            // An empty or null result means no match. Only a non-empty code changes the selection,
            // and only while no category or the unclassified one is still set.
            if (result != null && (!result.equals(EMPTY_STRING))
                    && (scat == null || StringUtils.isEmpty(scat.getCatCode()) || StringUtils.equals(scat.getCatCode(), UNCLASSIFIED_CAT_CODE))) {
                selectCatByCode(result);
            }
        }
    }

    private void showAccountEnableDialog() {
        // On confirm, accounts are enabled both in memory and in preferences, the list is reloaded
        // and the account panel is opened again. If the reload throws, the error handler runs and
        // the panel is not reopened.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("설정변경");
        builder.setMessage("통장(현금계좌)관리를 이용하시면 자산을 좀 더 상세하게 관리할 수 있으나 이용은 더 복잡해질 수 있습니다. 사용하시기 전, 반드시 하단 Tip을 읽어주세요.\r\n\r\n그래도 사용하시겠습니까?");
        builder.setCancelable(false);
        builder.setPositiveButton(LABEL_CONFIRM, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                accountEnabled = true;
                try {
                    MbookPreferences.getInstance(context).setAccountEnable(accountEnabled);
                    reloadAccounts();
                } catch (WrappedException e) {
                    processRemoteDataHandlingException(e);
                    return;
                }
                
                showAccountSelect();
            }
        });
        builder.setNegativeButton(LABEL_CANCEL, null);
        showDialogIfActive(builder.create());
    }
    
    private void reloadAccounts() throws WrappedException {
        // Replaces the adapter's list with a fresh copy from the handler and clears the refresh
        // flag, so onResume does not reload again.
        List<AccountInfo> list = accountInfoHandler.getUsedAccountInfoList();
        accountAdapter.setAccountInfoList(list);
        accountAdapter.notifyDataSetChanged();
        needsAccountRefresh = false;
    }
    
    public void goFrequentlyUsedItemListActivity() {
        Intent intent = new Intent(context, ConfigFrequentlyUsedItemListActivity.class);
        context.startActivity(intent);
    }
    
    /**
     * Opens the outgo-entry screen in create mode without finishing this one, so Back returns
     * here.
     */
    public void goWriteFrequentlyUsedOutgoItemActivity() {
        Intent intent = new Intent(ConfigWriteFrequentlyUsedIncomeItemActivity.this, ConfigWriteFrequentlyUsedOutgoItemActivity.class);
        intent.putExtra("writeMode", "create");
        startActivity(intent);
    }
    
    
    private void showDeleteConfirm() {       
        // Confirming deletes the item by its number, using the same user id as saving, and closes
        // the screen. Cancel does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(TITLE_DELETE);
        builder.setMessage(MSG_DELETE_CONFIRM);
        builder.setCancelable(false);
        builder.setPositiveButton(LABEL_CONFIRM, new DialogInterface.OnClickListener() {          
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                contentArea.requestFocus();
                frequentItemHandler.deleteFrequentlyUsedMbookItem(item.getItemNo(), MbookApplication.getNaverId());
                finish();
            }
        });
        
        builder.setNegativeButton(LABEL_CANCEL, null);
        showDialogIfActive(builder.create());      
        
    }
    
    @Override
    public void onBackPressed() {
        /* 선택창이 보여지는 상태에서는 선택창을 먼저 닫는다 */
        if(accountSelectRoot.getVisibility() == View.VISIBLE) {
            hideAccountSelect();
        } else if(catSelectRoot.getVisibility() == View.VISIBLE) {
            hideCatSelect();
        } else {
            super.onBackPressed();
        }
    }

}

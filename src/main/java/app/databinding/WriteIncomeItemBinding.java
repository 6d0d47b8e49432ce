/*
 * Holds typed references to the views of the write_income_item layout, so callers reach them
 * through fields instead of repeated lookups. inflate inflates the layout, optionally attaches it
 * to a parent, and passes the root to bind. bind looks up each required child by id in a fixed
 * order and wraps the select_account and select_cat sections in their own binding classes. It then
 * builds the instance through the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming the resource, so it never returns a partly filled binding; every
 * field is final and set once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.view.EditNumber;

public final class WriteIncomeItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind stores the same object here and in writeIncomeItem, so both fields
     * always refer to one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field holds the descendant with the matching id, typed as declared here. A
     * view of a different class under that id makes bind fail with ClassCastException rather than
     * a missing-view error.
     */
    @NonNull
    public final RelativeLayout accountDetail;

    @NonNull
    public final TextView accountDetailName;

    @NonNull
    public final RelativeLayout accountType;

    @NonNull
    public final ImageView addFrequentlyUsedMbookItem;

    @NonNull
    public final RelativeLayout automatchHelp;

    @NonNull
    public final RelativeLayout catEtc;

    @NonNull
    public final ImageView catEtcIcon;

    @NonNull
    public final ImageView clearIncomeAmt;

    @NonNull
    public final ImageView clearTagNames;

    @NonNull
    public final ImageView clearUseDesc;

    @NonNull
    public final RelativeLayout contentArea;

    @NonNull
    public final RelativeLayout deleteIncomeItem;

    @NonNull
    public final RelativeLayout deleteIncomeItemBtn;

    @NonNull
    public final TextView frequentlyUsedMbookItemStr;

    @NonNull
    public final RelativeLayout goMonthlySmryPage;

    /**
     * Typed as the app's EditNumber, so the view under income_amt must be that class or a subclass
     * for bind to succeed.
     */
    @NonNull
    public final EditNumber incomeAmt;

    @NonNull
    public final RelativeLayout incomeAmtRow;

    @NonNull
    public final ImageView incomeIcon;

    @NonNull
    public final TextView itemYmd;

    @NonNull
    public final ImageView itemYmdIcon;

    @NonNull
    public final RelativeLayout lcatBtn;

    @NonNull
    public final ImageView lcatSmallIcon;

    /**
     * The one LinearLayout field; the view under ll_account must be a LinearLayout or a subclass
     * of it.
     */
    @NonNull
    public final LinearLayout llAccount;

    @NonNull
    public final RelativeLayout loadFrequentlyUsedMbookItem;

    @NonNull
    public final ImageView outgoIcon;

    @NonNull
    public final RelativeLayout saveAndWriteIncomeItem;

    @NonNull
    public final RelativeLayout saveAndWriteIncomeItemBtn;

    @NonNull
    public final RelativeLayout saveIncomeItem;

    @NonNull
    public final RelativeLayout scatBtn;

    /**
     * Holds a binding for an included section, not a view. That binding's root is the view found
     * under select_account.
     */
    @NonNull
    public final CommonSelectAccountBinding selectAccount;

    /**
     * Same pattern as selectAccount, wrapping the view found under select_cat.
     */
    @NonNull
    public final CommonSelectCategoryBinding selectCat;

    @NonNull
    public final RelativeLayout selectedAccount;

    @NonNull
    public final RelativeLayout selectedCat;

    @NonNull
    public final TextView selectedLcatName;

    @NonNull
    public final TextView selectedScatName;

    @NonNull
    public final EditText tagNames;

    @NonNull
    public final RelativeLayout tagNamesRow;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView txtAutomatchHelp1;

    @NonNull
    public final TextView txtAutomatchHelp2;

    @NonNull
    public final RelativeLayout typeCash;

    @NonNull
    public final RelativeLayout typeOutgoItem;

    @NonNull
    public final EditText useDesc;

    @NonNull
    public final RelativeLayout useDescRow;

    @NonNull
    public final RelativeLayout writeInTitle;

    /**
     * Not looked up by id. bind assigns the root view itself, so this is the same object as
     * rootView.
     */
    @NonNull
    public final RelativeLayout writeIncomeItem;

    /**
     * Arguments are positional and many share a type. A swapped pair of RelativeLayout or TextView
     * arguments would still compile and silently wire fields to the wrong views, so the order here
     * must match the call in bind one for one.
     */
    private WriteIncomeItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout accountDetail,
            @NonNull TextView accountDetailName, @NonNull RelativeLayout accountType,
            @NonNull ImageView addFrequentlyUsedMbookItem, @NonNull RelativeLayout automatchHelp,
            @NonNull RelativeLayout catEtc, @NonNull ImageView catEtcIcon, @NonNull ImageView clearIncomeAmt,
            @NonNull ImageView clearTagNames, @NonNull ImageView clearUseDesc, @NonNull RelativeLayout contentArea,
            @NonNull RelativeLayout deleteIncomeItem, @NonNull RelativeLayout deleteIncomeItemBtn,
            @NonNull TextView frequentlyUsedMbookItemStr, @NonNull RelativeLayout goMonthlySmryPage,
            @NonNull EditNumber incomeAmt, @NonNull RelativeLayout incomeAmtRow, @NonNull ImageView incomeIcon,
            @NonNull TextView itemYmd, @NonNull ImageView itemYmdIcon, @NonNull RelativeLayout lcatBtn,
            @NonNull ImageView lcatSmallIcon, @NonNull LinearLayout llAccount,
            @NonNull RelativeLayout loadFrequentlyUsedMbookItem, @NonNull ImageView outgoIcon,
            @NonNull RelativeLayout saveAndWriteIncomeItem, @NonNull RelativeLayout saveAndWriteIncomeItemBtn,
            @NonNull RelativeLayout saveIncomeItem, @NonNull RelativeLayout scatBtn,
            @NonNull CommonSelectAccountBinding selectAccount, @NonNull CommonSelectCategoryBinding selectCat,
            @NonNull RelativeLayout selectedAccount, @NonNull RelativeLayout selectedCat,
            @NonNull TextView selectedLcatName, @NonNull TextView selectedScatName, @NonNull EditText tagNames,
            @NonNull RelativeLayout tagNamesRow, @NonNull TextView title, @NonNull TextView txtAutomatchHelp1,
            @NonNull TextView txtAutomatchHelp2, @NonNull RelativeLayout typeCash,
            @NonNull RelativeLayout typeOutgoItem, @NonNull EditText useDesc, @NonNull RelativeLayout useDescRow,
            @NonNull RelativeLayout writeInTitle, @NonNull RelativeLayout writeIncomeItem) {
        // Plain assignments only. bind has already stopped on any null lookup before calling this,
        // so nothing is rechecked here.
        this.rootView = rootView;
        this.accountDetail = accountDetail;
        this.accountDetailName = accountDetailName;
        this.accountType = accountType;
        this.addFrequentlyUsedMbookItem = addFrequentlyUsedMbookItem;
        this.automatchHelp = automatchHelp;
        this.catEtc = catEtc;
        this.catEtcIcon = catEtcIcon;
        this.clearIncomeAmt = clearIncomeAmt;
        this.clearTagNames = clearTagNames;
        this.clearUseDesc = clearUseDesc;
        this.contentArea = contentArea;
        this.deleteIncomeItem = deleteIncomeItem;
        this.deleteIncomeItemBtn = deleteIncomeItemBtn;
        this.frequentlyUsedMbookItemStr = frequentlyUsedMbookItemStr;
        this.goMonthlySmryPage = goMonthlySmryPage;
        this.incomeAmt = incomeAmt;
        this.incomeAmtRow = incomeAmtRow;
        this.incomeIcon = incomeIcon;
        this.itemYmd = itemYmd;
        this.itemYmdIcon = itemYmdIcon;
        this.lcatBtn = lcatBtn;
        this.lcatSmallIcon = lcatSmallIcon;
        this.llAccount = llAccount;
        this.loadFrequentlyUsedMbookItem = loadFrequentlyUsedMbookItem;
        this.outgoIcon = outgoIcon;
        this.saveAndWriteIncomeItem = saveAndWriteIncomeItem;
        this.saveAndWriteIncomeItemBtn = saveAndWriteIncomeItemBtn;
        this.saveIncomeItem = saveIncomeItem;
        this.scatBtn = scatBtn;
        this.selectAccount = selectAccount;
        this.selectCat = selectCat;
        this.selectedAccount = selectedAccount;
        this.selectedCat = selectedCat;
        this.selectedLcatName = selectedLcatName;
        this.selectedScatName = selectedScatName;
        this.tagNames = tagNames;
        this.tagNamesRow = tagNamesRow;
        this.title = title;
        this.txtAutomatchHelp1 = txtAutomatchHelp1;
        this.txtAutomatchHelp2 = txtAutomatchHelp2;
        this.typeCash = typeCash;
        this.typeOutgoItem = typeOutgoItem;
        this.useDesc = useDesc;
        this.useDescRow = useDescRow;
        this.writeInTitle = writeInTitle;
        this.writeIncomeItem = writeIncomeItem;
    }

    /**
     * Declared to return RelativeLayout rather than View, so callers get the layout type without a
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WriteIncomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WriteIncomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false because LayoutInflater.inflate with true returns the parent rather
        // than the inflated view, and bind would then receive the wrong root. Passing parent still
        // lets the inflater create layout params for that container. The attaching is done by
        // addView below, which fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.write_income_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as its root is a RelativeLayout containing
     * every id looked up below.
     */
    @NonNull
    public static WriteIncomeItemBinding bind(@NonNull View rootView) {
        // The first missing view leaves the block with its id, which is reported below.
        int id;
        // Only the successful path returns from inside this block; every failed lookup exits to
        // the shared error path at the end. Because lookups run in a fixed order, the reported id
        // is the first missing one in that order. For example, if both tag_names and use_desc were
        // absent, tag_names is checked first and is the one named.
        missingId: {
            // Each lookup sets id before searching, so a break reports the id just searched for
            // and not the previous one.
            id = R.id.account_detail;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when no descendant carries the id.
            RelativeLayout accountDetail = ViewBindings.findChildViewById(rootView, id);
            if (accountDetail == null) {
                break missingId;
            }

            id = R.id.account_detail_name;
            TextView accountDetailName = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailName == null) {
                break missingId;
            }

            id = R.id.account_type;
            RelativeLayout accountType = ViewBindings.findChildViewById(rootView, id);
            if (accountType == null) {
                break missingId;
            }

            id = R.id.add_frequently_used_mbook_item;
            ImageView addFrequentlyUsedMbookItem = ViewBindings.findChildViewById(rootView, id);
            if (addFrequentlyUsedMbookItem == null) {
                break missingId;
            }

            id = R.id.automatch_help;
            RelativeLayout automatchHelp = ViewBindings.findChildViewById(rootView, id);
            if (automatchHelp == null) {
                break missingId;
            }

            id = R.id.cat_etc;
            RelativeLayout catEtc = ViewBindings.findChildViewById(rootView, id);
            if (catEtc == null) {
                break missingId;
            }

            id = R.id.cat_etc_icon;
            ImageView catEtcIcon = ViewBindings.findChildViewById(rootView, id);
            if (catEtcIcon == null) {
                break missingId;
            }

            id = R.id.clear_income_amt;
            ImageView clearIncomeAmt = ViewBindings.findChildViewById(rootView, id);
            if (clearIncomeAmt == null) {
                break missingId;
            }

            id = R.id.clear_tag_names;
            ImageView clearTagNames = ViewBindings.findChildViewById(rootView, id);
            if (clearTagNames == null) {
                break missingId;
            }

            id = R.id.clear_use_desc;
            ImageView clearUseDesc = ViewBindings.findChildViewById(rootView, id);
            if (clearUseDesc == null) {
                break missingId;
            }

            id = R.id.content_area;
            RelativeLayout contentArea = ViewBindings.findChildViewById(rootView, id);
            if (contentArea == null) {
                break missingId;
            }

            id = R.id.delete_income_item;
            RelativeLayout deleteIncomeItem = ViewBindings.findChildViewById(rootView, id);
            if (deleteIncomeItem == null) {
                break missingId;
            }

            id = R.id.delete_income_item_btn;
            RelativeLayout deleteIncomeItemBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteIncomeItemBtn == null) {
                break missingId;
            }

            id = R.id.frequently_used_mbook_item_str;
            TextView frequentlyUsedMbookItemStr = ViewBindings.findChildViewById(rootView, id);
            if (frequentlyUsedMbookItemStr == null) {
                break missingId;
            }

            id = R.id.go_monthly_smry_page;
            RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
            if (goMonthlySmryPage == null) {
                break missingId;
            }

            id = R.id.income_amt;
            // The generic return type is inferred from this declaration through an unchecked cast.
            // A mismatched view class therefore surfaces as ClassCastException on this assignment,
            // not as null.
            EditNumber incomeAmt = ViewBindings.findChildViewById(rootView, id);
            if (incomeAmt == null) {
                break missingId;
            }

            id = R.id.income_amt_row;
            RelativeLayout incomeAmtRow = ViewBindings.findChildViewById(rootView, id);
            if (incomeAmtRow == null) {
                break missingId;
            }

            id = R.id.income_icon;
            ImageView incomeIcon = ViewBindings.findChildViewById(rootView, id);
            if (incomeIcon == null) {
                break missingId;
            }

            id = R.id.item_ymd;
            TextView itemYmd = ViewBindings.findChildViewById(rootView, id);
            if (itemYmd == null) {
                break missingId;
            }

            id = R.id.item_ymd_icon;
            ImageView itemYmdIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemYmdIcon == null) {
                break missingId;
            }

            id = R.id.lcat_btn;
            RelativeLayout lcatBtn = ViewBindings.findChildViewById(rootView, id);
            if (lcatBtn == null) {
                break missingId;
            }

            id = R.id.lcat_small_icon;
            ImageView lcatSmallIcon = ViewBindings.findChildViewById(rootView, id);
            if (lcatSmallIcon == null) {
                break missingId;
            }

            id = R.id.ll_account;
            LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.load_frequently_used_mbook_item;
            RelativeLayout loadFrequentlyUsedMbookItem = ViewBindings.findChildViewById(rootView, id);
            if (loadFrequentlyUsedMbookItem == null) {
                break missingId;
            }

            id = R.id.outgo_icon;
            ImageView outgoIcon = ViewBindings.findChildViewById(rootView, id);
            if (outgoIcon == null) {
                break missingId;
            }

            id = R.id.save_and_write_income_item;
            RelativeLayout saveAndWriteIncomeItem = ViewBindings.findChildViewById(rootView, id);
            if (saveAndWriteIncomeItem == null) {
                break missingId;
            }

            id = R.id.save_and_write_income_item_btn;
            RelativeLayout saveAndWriteIncomeItemBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveAndWriteIncomeItemBtn == null) {
                break missingId;
            }

            id = R.id.save_income_item;
            RelativeLayout saveIncomeItem = ViewBindings.findChildViewById(rootView, id);
            if (saveIncomeItem == null) {
                break missingId;
            }

            id = R.id.scat_btn;
            RelativeLayout scatBtn = ViewBindings.findChildViewById(rootView, id);
            if (scatBtn == null) {
                break missingId;
            }

            id = R.id.select_account;
            // Looked up as a plain View because the whole section is then handed to
            // CommonSelectAccountBinding.bind.
            View selectAccount = ViewBindings.findChildViewById(rootView, id);
            if (selectAccount == null) {
                break missingId;
            }
            // Any exception thrown inside this call leaves bind directly and does not pass through
            // the missing-id report at the end.
            CommonSelectAccountBinding binding_selectAccount = CommonSelectAccountBinding.bind(selectAccount);

            id = R.id.select_cat;
            View selectCat = ViewBindings.findChildViewById(rootView, id);
            if (selectCat == null) {
                break missingId;
            }
            // Same handling as select_account; the field receives this binding rather than the raw
            // view.
            CommonSelectCategoryBinding binding_selectCat = CommonSelectCategoryBinding.bind(selectCat);

            id = R.id.selected_account;
            RelativeLayout selectedAccount = ViewBindings.findChildViewById(rootView, id);
            if (selectedAccount == null) {
                break missingId;
            }

            id = R.id.selected_cat;
            RelativeLayout selectedCat = ViewBindings.findChildViewById(rootView, id);
            if (selectedCat == null) {
                break missingId;
            }

            id = R.id.selected_lcat_name;
            TextView selectedLcatName = ViewBindings.findChildViewById(rootView, id);
            if (selectedLcatName == null) {
                break missingId;
            }

            id = R.id.selected_scat_name;
            TextView selectedScatName = ViewBindings.findChildViewById(rootView, id);
            if (selectedScatName == null) {
                break missingId;
            }

            id = R.id.tag_names;
            EditText tagNames = ViewBindings.findChildViewById(rootView, id);
            if (tagNames == null) {
                break missingId;
            }

            id = R.id.tag_names_row;
            RelativeLayout tagNamesRow = ViewBindings.findChildViewById(rootView, id);
            if (tagNamesRow == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txt_automatch_help1;
            TextView txtAutomatchHelp1 = ViewBindings.findChildViewById(rootView, id);
            if (txtAutomatchHelp1 == null) {
                break missingId;
            }

            id = R.id.txt_automatch_help2;
            TextView txtAutomatchHelp2 = ViewBindings.findChildViewById(rootView, id);
            if (txtAutomatchHelp2 == null) {
                break missingId;
            }

            id = R.id.type_cash;
            RelativeLayout typeCash = ViewBindings.findChildViewById(rootView, id);
            if (typeCash == null) {
                break missingId;
            }

            id = R.id.type_outgo_item;
            RelativeLayout typeOutgoItem = ViewBindings.findChildViewById(rootView, id);
            if (typeOutgoItem == null) {
                break missingId;
            }

            id = R.id.use_desc;
            EditText useDesc = ViewBindings.findChildViewById(rootView, id);
            if (useDesc == null) {
                break missingId;
            }

            id = R.id.use_desc_row;
            RelativeLayout useDescRow = ViewBindings.findChildViewById(rootView, id);
            if (useDescRow == null) {
                break missingId;
            }

            // Last id lookup; once it passes, every required child has been found and the block
            // can construct the binding.
            id = R.id.write_in_title;
            RelativeLayout writeInTitle = ViewBindings.findChildViewById(rootView, id);
            if (writeInTitle == null) {
                break missingId;
            }

            // The root is taken directly rather than searched for, because findChildViewById only
            // looks at descendants. The cast requires the layout's root to be a RelativeLayout.
            RelativeLayout writeIncomeItem = (RelativeLayout) rootView;

            // rootView reaches the constructor twice: once as the root, and once as
            // writeIncomeItem in the last argument.
            return new WriteIncomeItemBinding((RelativeLayout) rootView, accountDetail, accountDetailName,
                    accountType, addFrequentlyUsedMbookItem, automatchHelp, catEtc, catEtcIcon, clearIncomeAmt,
                    clearTagNames, clearUseDesc, contentArea, deleteIncomeItem, deleteIncomeItemBtn,
                    frequentlyUsedMbookItemStr, goMonthlySmryPage, incomeAmt, incomeAmtRow, incomeIcon,
                    itemYmd, itemYmdIcon, lcatBtn, lcatSmallIcon, llAccount, loadFrequentlyUsedMbookItem,
                    outgoIcon, saveAndWriteIncomeItem, saveAndWriteIncomeItemBtn, saveIncomeItem, scatBtn,
                    binding_selectAccount, binding_selectCat, selectedAccount, selectedCat, selectedLcatName,
                    selectedScatName, tagNames, tagNamesRow, title, txtAutomatchHelp1, txtAutomatchHelp2,
                    typeCash, typeOutgoItem, useDesc, useDescRow, writeInTitle, writeIncomeItem);
        }
        // Reached only through a break. getResourceName turns the numeric id held in id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name in the message points to the layout entry that lacks the required
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

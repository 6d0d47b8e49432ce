/*
 * Binds the views of the write_outgo_item layout to typed, final fields, so callers reach them
 * without doing their own id lookups. A caller either gets an instance from inflate, which
 * inflates the layout and hands its root to bind, or calls bind directly on a root it already has.
 * bind looks up every required id under the root in a fixed order, wraps three included
 * sub-layouts in their own binding classes, and passes everything to the private constructor. If
 * any lookup returns null it throws instead of returning a partly filled object, so every field of
 * a returned instance is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.view.EditNumber;

/**
 * Implements ViewBinding, so generic code can reach the layout's root through getRoot without
 * knowing the concrete fields.
 */
public final class WriteOutgoItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as writeOutgoItem, because
   * bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor from bind's lookups, so a view
   * cannot be swapped out later. Callers read the fields directly.
   */
  @NonNull
  public final ImageView addFrequentlyUsedMbookItem;

  @NonNull
  public final RelativeLayout automatchHelp;

  @NonNull
  public final RelativeLayout btnCancelForExchangePopup;

  @NonNull
  public final RelativeLayout btnExchange;

  @NonNull
  public final RelativeLayout btnOkForExchangePopup;

  @NonNull
  public final RelativeLayout btnSelectCurrency;

  /**
   * Typed as the project's EditNumber view class, so the layout must declare this id with that
   * class or a subclass; otherwise bind fails with a ClassCastException at the lookup.
   */
  @NonNull
  public final EditNumber calculatedKoreanWonAmt;

  @NonNull
  public final RelativeLayout catEtc;

  @NonNull
  public final ImageView catEtcIcon;

  @NonNull
  public final ImageView clearOutgoAmt;

  @NonNull
  public final ImageView clearTagNames;

  @NonNull
  public final ImageView clearUseDesc;

  @NonNull
  public final ImageView clearUsePlace;

  @NonNull
  public final RelativeLayout contentArea;

  @NonNull
  public final TextView currencyName;

  @NonNull
  public final RelativeLayout deleteOutgoItem;

  @NonNull
  public final RelativeLayout deleteOutgoItemBtn;

  @NonNull
  public final EditNumber exchangeOriginAmt;

  @NonNull
  public final TextView frequentlyUsedMbookItemStr;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final ImageView incomeIcon;

  @NonNull
  public final TextView installmentPeriod;

  @NonNull
  public final TextView itemYmd;

  @NonNull
  public final ImageView itemYmdIcon;

  @NonNull
  public final RelativeLayout lcatBtn;

  @NonNull
  public final ImageView lcatSmallIcon;

  @NonNull
  public final RelativeLayout loadFrequentlyUsedMbookItem;

  @NonNull
  public final RelativeLayout monthlyInstallment;

  @NonNull
  public final RelativeLayout newOutgoAccount;

  @NonNull
  public final RelativeLayout outgoAccountDetail;

  @NonNull
  public final TextView outgoAccountDetailName;

  @NonNull
  public final RelativeLayout outgoAccountType;

  @NonNull
  public final TextView outgoAccountTypeName;

  @NonNull
  public final EditNumber outgoAmt;

  @NonNull
  public final RelativeLayout outgoAmtRow;

  @NonNull
  public final ImageView outgoIcon;

  @NonNull
  public final RelativeLayout popupExchange;

  @NonNull
  public final RelativeLayout saveAndWriteOutgoItem;

  @NonNull
  public final RelativeLayout saveAndWriteOutgoItemBtn;

  @NonNull
  public final RelativeLayout saveOutgoItem;

  @NonNull
  public final RelativeLayout scatBtn;

  /**
   * Holds a nested binding for an included layout rather than a raw View. The views inside the
   * include are reached through that binding's own fields.
   */
  @NonNull
  public final CommonSelectAccountBinding selectAccount;

  /**
   * Same pattern as selectAccount, for the select_card include.
   */
  @NonNull
  public final CommonSelectCardBinding selectCard;

  /**
   * Same pattern as selectAccount, for the select_cat include.
   */
  @NonNull
  public final CommonSelectCategoryBinding selectCat;

  @NonNull
  public final RelativeLayout selectedCat;

  @NonNull
  public final TextView selectedLcatName;

  @NonNull
  public final RelativeLayout selectedOutgoAccount;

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
  public final TextView txtWon;

  @NonNull
  public final RelativeLayout typeCard;

  @NonNull
  public final RelativeLayout typeCash;

  @NonNull
  public final RelativeLayout typeIncomeItem;

  @NonNull
  public final RelativeLayout typeOut;

  @NonNull
  public final EditText useDesc;

  @NonNull
  public final RelativeLayout useDescRow;

  @NonNull
  public final EditText usePlace;

  @NonNull
  public final RelativeLayout usePlaceRow;

  @NonNull
  public final RelativeLayout writeOutTitle;

  /**
   * Same object as rootView. It is kept as a public field so callers can reach the root through
   * its id-based name as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout writeOutgoItem;

  /**
   * Private, so every instance comes from bind, which has already checked all arguments for null.
   * The parameter order must match the call at the end of bind exactly: many neighbouring
   * parameters share a type, so a swap would still compile but put views in the wrong fields.
   */
  private WriteOutgoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addFrequentlyUsedMbookItem, @NonNull RelativeLayout automatchHelp,
      @NonNull RelativeLayout btnCancelForExchangePopup, @NonNull RelativeLayout btnExchange,
      @NonNull RelativeLayout btnOkForExchangePopup, @NonNull RelativeLayout btnSelectCurrency,
      @NonNull EditNumber calculatedKoreanWonAmt, @NonNull RelativeLayout catEtc,
      @NonNull ImageView catEtcIcon, @NonNull ImageView clearOutgoAmt,
      @NonNull ImageView clearTagNames, @NonNull ImageView clearUseDesc,
      @NonNull ImageView clearUsePlace, @NonNull RelativeLayout contentArea,
      @NonNull TextView currencyName, @NonNull RelativeLayout deleteOutgoItem,
      @NonNull RelativeLayout deleteOutgoItemBtn, @NonNull EditNumber exchangeOriginAmt,
      @NonNull TextView frequentlyUsedMbookItemStr, @NonNull RelativeLayout goMonthlySmryPage,
      @NonNull ImageView incomeIcon, @NonNull TextView installmentPeriod,
      @NonNull TextView itemYmd, @NonNull ImageView itemYmdIcon, @NonNull RelativeLayout lcatBtn,
      @NonNull ImageView lcatSmallIcon, @NonNull RelativeLayout loadFrequentlyUsedMbookItem,
      @NonNull RelativeLayout monthlyInstallment, @NonNull RelativeLayout newOutgoAccount,
      @NonNull RelativeLayout outgoAccountDetail, @NonNull TextView outgoAccountDetailName,
      @NonNull RelativeLayout outgoAccountType, @NonNull TextView outgoAccountTypeName,
      @NonNull EditNumber outgoAmt, @NonNull RelativeLayout outgoAmtRow,
      @NonNull ImageView outgoIcon, @NonNull RelativeLayout popupExchange,
      @NonNull RelativeLayout saveAndWriteOutgoItem,
      @NonNull RelativeLayout saveAndWriteOutgoItemBtn, @NonNull RelativeLayout saveOutgoItem,
      @NonNull RelativeLayout scatBtn, @NonNull CommonSelectAccountBinding selectAccount,
      @NonNull CommonSelectCardBinding selectCard, @NonNull CommonSelectCategoryBinding selectCat,
      @NonNull RelativeLayout selectedCat, @NonNull TextView selectedLcatName,
      @NonNull RelativeLayout selectedOutgoAccount, @NonNull TextView selectedScatName,
      @NonNull EditText tagNames, @NonNull RelativeLayout tagNamesRow, @NonNull TextView title,
      @NonNull TextView txtAutomatchHelp1, @NonNull TextView txtAutomatchHelp2,
      @NonNull TextView txtWon, @NonNull RelativeLayout typeCard, @NonNull RelativeLayout typeCash,
      @NonNull RelativeLayout typeIncomeItem, @NonNull RelativeLayout typeOut,
      @NonNull EditText useDesc, @NonNull RelativeLayout useDescRow, @NonNull EditText usePlace,
      @NonNull RelativeLayout usePlaceRow, @NonNull RelativeLayout writeOutTitle,
      @NonNull RelativeLayout writeOutgoItem) {
    // Plain field copies with no checks or side effects; all null checks happen in bind before
    // this point.
    this.rootView = rootView;
    this.addFrequentlyUsedMbookItem = addFrequentlyUsedMbookItem;
    this.automatchHelp = automatchHelp;
    this.btnCancelForExchangePopup = btnCancelForExchangePopup;
    this.btnExchange = btnExchange;
    this.btnOkForExchangePopup = btnOkForExchangePopup;
    this.btnSelectCurrency = btnSelectCurrency;
    this.calculatedKoreanWonAmt = calculatedKoreanWonAmt;
    this.catEtc = catEtc;
    this.catEtcIcon = catEtcIcon;
    this.clearOutgoAmt = clearOutgoAmt;
    this.clearTagNames = clearTagNames;
    this.clearUseDesc = clearUseDesc;
    this.clearUsePlace = clearUsePlace;
    this.contentArea = contentArea;
    this.currencyName = currencyName;
    this.deleteOutgoItem = deleteOutgoItem;
    this.deleteOutgoItemBtn = deleteOutgoItemBtn;
    this.exchangeOriginAmt = exchangeOriginAmt;
    this.frequentlyUsedMbookItemStr = frequentlyUsedMbookItemStr;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.incomeIcon = incomeIcon;
    this.installmentPeriod = installmentPeriod;
    this.itemYmd = itemYmd;
    this.itemYmdIcon = itemYmdIcon;
    this.lcatBtn = lcatBtn;
    this.lcatSmallIcon = lcatSmallIcon;
    this.loadFrequentlyUsedMbookItem = loadFrequentlyUsedMbookItem;
    this.monthlyInstallment = monthlyInstallment;
    this.newOutgoAccount = newOutgoAccount;
    this.outgoAccountDetail = outgoAccountDetail;
    this.outgoAccountDetailName = outgoAccountDetailName;
    this.outgoAccountType = outgoAccountType;
    this.outgoAccountTypeName = outgoAccountTypeName;
    this.outgoAmt = outgoAmt;
    this.outgoAmtRow = outgoAmtRow;
    this.outgoIcon = outgoIcon;
    this.popupExchange = popupExchange;
    this.saveAndWriteOutgoItem = saveAndWriteOutgoItem;
    this.saveAndWriteOutgoItemBtn = saveAndWriteOutgoItemBtn;
    this.saveOutgoItem = saveOutgoItem;
    this.scatBtn = scatBtn;
    this.selectAccount = selectAccount;
    this.selectCard = selectCard;
    this.selectCat = selectCat;
    this.selectedCat = selectedCat;
    this.selectedLcatName = selectedLcatName;
    this.selectedOutgoAccount = selectedOutgoAccount;
    this.selectedScatName = selectedScatName;
    this.tagNames = tagNames;
    this.tagNamesRow = tagNamesRow;
    this.title = title;
    this.txtAutomatchHelp1 = txtAutomatchHelp1;
    this.txtAutomatchHelp2 = txtAutomatchHelp2;
    this.txtWon = txtWon;
    this.typeCard = typeCard;
    this.typeCash = typeCash;
    this.typeIncomeItem = typeIncomeItem;
    this.typeOut = typeOut;
    this.useDesc = useDesc;
    this.useDescRow = useDescRow;
    this.usePlace = usePlace;
    this.usePlaceRow = usePlaceRow;
    this.writeOutTitle = writeOutTitle;
    this.writeOutgoItem = writeOutgoItem;
  }

  /**
   * Returns the same RelativeLayout on every call. The covariant return type narrows ViewBinding's
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteOutgoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
    // against. The caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteOutgoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, because LayoutInflater.inflate with attach
    // set to true returns the parent instead of the inflated root. Supplying the parent still lets
    // the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.write_outgo_item, parent, false);
    // parent must be non-null when attachToParent is true; otherwise the addView call throws a
    // NullPointerException after inflation has already run.
    if (attachToParent) {
      // Adds the root only after inflation finishes, carrying the layout params the inflater built
      // from parent.
      parent.addView(root);
    }
    // Lookups run after attaching, so if a view is missing, the root has already been added to
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Requires a root that is a RelativeLayout with every id below somewhere among its descendants.
   * On success all fields are non-null; on the first absent id it throws instead of returning.
   */
  @NonNull
  public static WriteOutgoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is kept for the error message.
    int id;
    // The labeled block carries the control flow: each failed lookup breaks out past the return,
    // so code after the block runs only when a view is missing, and the normal path never reaches
    // it.
    missingId: {
      // Each step stores the id before the lookup, so after a break, id names exactly the view
      // that was not found.
      id = R.id.add_frequently_used_mbook_item;
      // ViewBindings.findChildViewById searches the root's children and their descendants and
      // returns the match typed to the receiving variable, ImageView here. A match of another
      // class throws ClassCastException at this assignment rather than breaking to the error
      // below.
      ImageView addFrequentlyUsedMbookItem = ViewBindings.findChildViewById(rootView, id);
      if (addFrequentlyUsedMbookItem == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the id names, not the layout order. When several
      // views are missing, the message names the first in this order: with both cat_etc and
      // txt_won absent, the error reports cat_etc.
      id = R.id.automatch_help;
      RelativeLayout automatchHelp = ViewBindings.findChildViewById(rootView, id);
      if (automatchHelp == null) {
        break missingId;
      }

      id = R.id.btn_cancel_for_exchange_popup;
      RelativeLayout btnCancelForExchangePopup = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelForExchangePopup == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      RelativeLayout btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btn_ok_for_exchange_popup;
      RelativeLayout btnOkForExchangePopup = ViewBindings.findChildViewById(rootView, id);
      if (btnOkForExchangePopup == null) {
        break missingId;
      }

      id = R.id.btn_select_currency;
      RelativeLayout btnSelectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCurrency == null) {
        break missingId;
      }

      id = R.id.calculated_korean_won_amt;
      EditNumber calculatedKoreanWonAmt = ViewBindings.findChildViewById(rootView, id);
      if (calculatedKoreanWonAmt == null) {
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

      id = R.id.clear_outgo_amt;
      ImageView clearOutgoAmt = ViewBindings.findChildViewById(rootView, id);
      if (clearOutgoAmt == null) {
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

      id = R.id.clear_use_place;
      ImageView clearUsePlace = ViewBindings.findChildViewById(rootView, id);
      if (clearUsePlace == null) {
        break missingId;
      }

      id = R.id.content_area;
      RelativeLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.currency_name;
      TextView currencyName = ViewBindings.findChildViewById(rootView, id);
      if (currencyName == null) {
        break missingId;
      }

      id = R.id.delete_outgo_item;
      RelativeLayout deleteOutgoItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteOutgoItem == null) {
        break missingId;
      }

      id = R.id.delete_outgo_item_btn;
      RelativeLayout deleteOutgoItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteOutgoItemBtn == null) {
        break missingId;
      }

      id = R.id.exchange_origin_amt;
      EditNumber exchangeOriginAmt = ViewBindings.findChildViewById(rootView, id);
      if (exchangeOriginAmt == null) {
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

      id = R.id.income_icon;
      ImageView incomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (incomeIcon == null) {
        break missingId;
      }

      id = R.id.installment_period;
      TextView installmentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (installmentPeriod == null) {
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

      id = R.id.load_frequently_used_mbook_item;
      RelativeLayout loadFrequentlyUsedMbookItem = ViewBindings.findChildViewById(rootView, id);
      if (loadFrequentlyUsedMbookItem == null) {
        break missingId;
      }

      id = R.id.monthly_installment;
      RelativeLayout monthlyInstallment = ViewBindings.findChildViewById(rootView, id);
      if (monthlyInstallment == null) {
        break missingId;
      }

      id = R.id.new_outgo_account;
      RelativeLayout newOutgoAccount = ViewBindings.findChildViewById(rootView, id);
      if (newOutgoAccount == null) {
        break missingId;
      }

      id = R.id.outgo_account_detail;
      RelativeLayout outgoAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (outgoAccountDetail == null) {
        break missingId;
      }

      id = R.id.outgo_account_detail_name;
      TextView outgoAccountDetailName = ViewBindings.findChildViewById(rootView, id);
      if (outgoAccountDetailName == null) {
        break missingId;
      }

      id = R.id.outgo_account_type;
      RelativeLayout outgoAccountType = ViewBindings.findChildViewById(rootView, id);
      if (outgoAccountType == null) {
        break missingId;
      }

      id = R.id.outgo_account_type_name;
      TextView outgoAccountTypeName = ViewBindings.findChildViewById(rootView, id);
      if (outgoAccountTypeName == null) {
        break missingId;
      }

      id = R.id.outgo_amt;
      EditNumber outgoAmt = ViewBindings.findChildViewById(rootView, id);
      if (outgoAmt == null) {
        break missingId;
      }

      id = R.id.outgo_amt_row;
      RelativeLayout outgoAmtRow = ViewBindings.findChildViewById(rootView, id);
      if (outgoAmtRow == null) {
        break missingId;
      }

      id = R.id.outgo_icon;
      ImageView outgoIcon = ViewBindings.findChildViewById(rootView, id);
      if (outgoIcon == null) {
        break missingId;
      }

      id = R.id.popup_exchange;
      RelativeLayout popupExchange = ViewBindings.findChildViewById(rootView, id);
      if (popupExchange == null) {
        break missingId;
      }

      id = R.id.save_and_write_outgo_item;
      RelativeLayout saveAndWriteOutgoItem = ViewBindings.findChildViewById(rootView, id);
      if (saveAndWriteOutgoItem == null) {
        break missingId;
      }

      id = R.id.save_and_write_outgo_item_btn;
      RelativeLayout saveAndWriteOutgoItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveAndWriteOutgoItemBtn == null) {
        break missingId;
      }

      id = R.id.save_outgo_item;
      RelativeLayout saveOutgoItem = ViewBindings.findChildViewById(rootView, id);
      if (saveOutgoItem == null) {
        break missingId;
      }

      id = R.id.scat_btn;
      RelativeLayout scatBtn = ViewBindings.findChildViewById(rootView, id);
      if (scatBtn == null) {
        break missingId;
      }

      id = R.id.select_account;
      // Included layouts are fetched as plain View because only their root is checked here. The
      // views inside the include are handled by the nested binding's own bind.
      View selectAccount = ViewBindings.findChildViewById(rootView, id);
      if (selectAccount == null) {
        break missingId;
      }
      // Wraps the include's root in its binding; the constructor receives this wrapper, not the
      // raw View.
      CommonSelectAccountBinding binding_selectAccount = CommonSelectAccountBinding.bind(selectAccount);

      id = R.id.select_card;
      View selectCard = ViewBindings.findChildViewById(rootView, id);
      if (selectCard == null) {
        break missingId;
      }
      // Same two steps as select_account: find the include root, break if it is absent, then wrap
      // it.
      CommonSelectCardBinding binding_selectCard = CommonSelectCardBinding.bind(selectCard);

      id = R.id.select_cat;
      View selectCat = ViewBindings.findChildViewById(rootView, id);
      if (selectCat == null) {
        break missingId;
      }
      // Third and last include. Plain lookups resume after it.
      CommonSelectCategoryBinding binding_selectCat = CommonSelectCategoryBinding.bind(selectCat);

      // A null from here on still breaks to the error, and the three wrappers built above are
      // simply discarded.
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

      id = R.id.selected_outgo_account;
      RelativeLayout selectedOutgoAccount = ViewBindings.findChildViewById(rootView, id);
      if (selectedOutgoAccount == null) {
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

      id = R.id.txt_won;
      TextView txtWon = ViewBindings.findChildViewById(rootView, id);
      if (txtWon == null) {
        break missingId;
      }

      id = R.id.type_card;
      RelativeLayout typeCard = ViewBindings.findChildViewById(rootView, id);
      if (typeCard == null) {
        break missingId;
      }

      id = R.id.type_cash;
      RelativeLayout typeCash = ViewBindings.findChildViewById(rootView, id);
      if (typeCash == null) {
        break missingId;
      }

      id = R.id.type_income_item;
      RelativeLayout typeIncomeItem = ViewBindings.findChildViewById(rootView, id);
      if (typeIncomeItem == null) {
        break missingId;
      }

      id = R.id.type_out;
      RelativeLayout typeOut = ViewBindings.findChildViewById(rootView, id);
      if (typeOut == null) {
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

      id = R.id.use_place;
      EditText usePlace = ViewBindings.findChildViewById(rootView, id);
      if (usePlace == null) {
        break missingId;
      }

      id = R.id.use_place_row;
      RelativeLayout usePlaceRow = ViewBindings.findChildViewById(rootView, id);
      if (usePlaceRow == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, id keeps this value but is not read again on the success
      // path.
      id = R.id.write_out_title;
      RelativeLayout writeOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeOutTitle == null) {
        break missingId;
      }

      // The root itself is the writeOutgoItem view, so it is taken directly instead of searched
      // for. The cast throws ClassCastException if the layout's root element is not a
      // RelativeLayout.
      RelativeLayout writeOutgoItem = (RelativeLayout) rootView;

      // Argument order follows the constructor's parameter list one for one. The three include
      // fields receive the wrapper bindings built above, and the root appears twice, as rootView
      // and as writeOutgoItem.
      return new WriteOutgoItemBinding((RelativeLayout) rootView, addFrequentlyUsedMbookItem,
          automatchHelp, btnCancelForExchangePopup, btnExchange, btnOkForExchangePopup,
          btnSelectCurrency, calculatedKoreanWonAmt, catEtc, catEtcIcon, clearOutgoAmt,
          clearTagNames, clearUseDesc, clearUsePlace, contentArea, currencyName, deleteOutgoItem,
          deleteOutgoItemBtn, exchangeOriginAmt, frequentlyUsedMbookItemStr, goMonthlySmryPage,
          incomeIcon, installmentPeriod, itemYmd, itemYmdIcon, lcatBtn, lcatSmallIcon,
          loadFrequentlyUsedMbookItem, monthlyInstallment, newOutgoAccount, outgoAccountDetail,
          outgoAccountDetailName, outgoAccountType, outgoAccountTypeName, outgoAmt, outgoAmtRow,
          outgoIcon, popupExchange, saveAndWriteOutgoItem, saveAndWriteOutgoItemBtn,
          saveOutgoItem, scatBtn, binding_selectAccount, binding_selectCard, binding_selectCat,
          selectedCat, selectedLcatName, selectedOutgoAccount, selectedScatName, tagNames,
          tagNamesRow, title, txtAutomatchHelp1, txtAutomatchHelp2, txtWon, typeCard, typeCash,
          typeIncomeItem, typeOut, useDesc, useDescRow, usePlace, usePlaceRow, writeOutTitle,
          writeOutgoItem);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name of the form package:id/entry, so a missing select_card yields a name ending in
    // :id/select_card.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null because callers rely on the @NonNull result and on every
    // field being set. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

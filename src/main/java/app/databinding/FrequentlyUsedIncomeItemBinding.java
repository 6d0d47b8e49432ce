/*
 * Binds the write_frequently_used_income_item layout to typed references, so callers reach its
 * views through final fields instead of repeated id lookups. Either inflate overload inflates the
 * layout and passes the root to bind. bind resolves every child id in a fixed order and descends
 * into the two included layouts through their own binding classes. Only then does it call the
 * private constructor. If any lookup returns null, bind stops at that point and throws with the
 * resource name of the missing id, so it never returns a partly filled binding. All fields are
 * final and set once, so one binding stays tied to the view tree it was built from.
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

/**
 * 자주 사용하는 수입 항목 화면(write_frequently_used_income_item)의 Layout을 보여주는 클래스입니다.
 *
 * @see ViewBinding
 */
public final class FrequentlyUsedIncomeItemBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind gets it by casting the view it receives, so that view must
   * be a RelativeLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * @see RelativeLayout id는 @+id/account_detail가 됩니다.
   */
  @NonNull
  public final RelativeLayout accountDetail;

  /**
   * @see TextView id는 @+id/account_detail_name가 됩니다.
   */
  @NonNull
  public final TextView accountDetailName;

  /**
   * @see RelativeLayout id는 @+id/account_type가 됩니다.
   */
  @NonNull
  public final RelativeLayout accountType;

  /**
   * @see RelativeLayout id는 @+id/cat_etc가 됩니다.
   */
  @NonNull
  public final RelativeLayout catEtc;

  /*
   @see ImageView id는 @+id/cat_etc_icon가 됩니다.
  */
  @NonNull
  public final ImageView catEtcIcon;

  /*
   @see ImageView id는 clear_income_amt가 됩니다.
  */
  @NonNull
  public final ImageView clearIncomeAmt;

  /*
   @see ImageView id는 clear_tag_names가 됩니다.
  */
  @NonNull
  public final ImageView clearTagNames;

  /*
   @see ImageView id는 clear_use_desc가 됩니다.
  */
  @NonNull
  public final ImageView clearUseDesc;

  /**
   * @see RelativeLayout id는 @+id/content_area가 됩니다.
   */
  @NonNull
  public final RelativeLayout contentArea;

  /**
   * @see RelativeLayout id는 @+id/delete_frequently_used_income_item가 됩니다.
   */
  @NonNull
  public final RelativeLayout deleteFrequentlyUsedIncomeItem;

  /*
   @see RelativeLayout id는 @+id/delete_frequently_used_income_item_btn가 됩니다.
  */
  @NonNull
  public final RelativeLayout deleteFrequentlyUsedIncomeItemBtn;

  /**
   * @see RelativeLayout id는 @+id/freq_item_header가 됩니다.
   */
  @NonNull
  public final RelativeLayout freqItemHeader;

  /**
   * @see RelativeLayout id는 @+id/go_monthly_smry_page가 됩니다.
   */
  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  /*
   @see EditNumber id는 income_amt가 됩니다.
  */
  @NonNull
  public final EditNumber incomeAmt;

  /**
   * @see RelativeLayout id는 @+id/income_amt_row가 됩니다.
   */
  @NonNull
  public final RelativeLayout incomeAmtRow;

  /*
   @see ImageView id는 income_icon가 됩니다.
  */
  @NonNull
  public final ImageView incomeIcon;

  /*
   @see RelativeLayout id는 @+id/lcat_btn가 됩니다.
  */
  @NonNull
  public final RelativeLayout lcatBtn;

  /*
   @see ImageView id는 @+id/lcat_small_icon가 됩니다.
  */
  @NonNull
  public final ImageView lcatSmallIcon;

  /**
   * @see LinearLayout id는 @+id/ll_account가 됩니다.
   */
  @NonNull
  public final LinearLayout llAccount;

  /**
   * @see ImageView id는 @+id/outgo_icon가 됩니다.
   */
  @NonNull
  public final ImageView outgoIcon;

  /**
   * @see RelativeLayout id는 @+id/save_frequently_used_income_item가 됩니다.
   */
  @NonNull
  public final RelativeLayout saveFrequentlyUsedIncomeItem;

  /*
   @see RelativeLayout id는 @+id/scat_btn가 됩니다.
  */
  @NonNull
  public final RelativeLayout scatBtn;

  /*
   @see CommonSelectAccountBinding id는 select_account가 됩니다.
  */
  @NonNull
  public final CommonSelectAccountBinding selectAccount;

  /*
   @see CommonSelectCategoryBinding id는 select_cat가 됩니다.
  */
  @NonNull
  public final CommonSelectCategoryBinding selectCat;

  /**
   * @see RelativeLayout id는 @+id/selected_account가 됩니다.
   */
  @NonNull
  public final RelativeLayout selectedAccount;

  /**
   * @see RelativeLayout id는 @+id/selected_cat가 됩니다.
   */
  @NonNull
  public final RelativeLayout selectedCat;

  /*
   @see TextView id는 @+id/selected_lcat_name가 됩니다.
  */
  @NonNull
  public final TextView selectedLcatName;

  /*
   @see TextView id는 @+id/selected_scat_name가 됩니다.
  */
  @NonNull
  public final TextView selectedScatName;

  /*
   @see EditText id는 tag_names가 됩니다.
  */
  @NonNull
  public final EditText tagNames;

  /**
   * @see RelativeLayout id는 @+id/tag_names_row가 됩니다.
   */
  @NonNull
  public final RelativeLayout tagNamesRow;

  /**
   * @see TextView id는 @+id/title가 됩니다.
   */
  @NonNull
  public final TextView title;

  /**
   * @see RelativeLayout id는 @+id/type_cash가 됩니다.
   */
  @NonNull
  public final RelativeLayout typeCash;

  /**
   * @see RelativeLayout id는 @+id/type_outgo_item가 됩니다.
   */
  @NonNull
  public final RelativeLayout typeOutgoItem;

  /*
   @see EditText id는 use_desc가 됩니다.
  */
  @NonNull
  public final EditText useDesc;

  /**
   * @see RelativeLayout id는 @+id/use_desc_row가 됩니다.
   */
  @NonNull
  public final RelativeLayout useDescRow;

  /**
   * Private; bind is the only caller and passes each argument only after its lookup succeeded.
   * selectAccount and selectCat arrive as already built nested bindings rather than views.
   */
  private FrequentlyUsedIncomeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountDetail, @NonNull TextView accountDetailName,
      @NonNull RelativeLayout accountType, @NonNull RelativeLayout catEtc,
      @NonNull ImageView catEtcIcon, @NonNull ImageView clearIncomeAmt,
      @NonNull ImageView clearTagNames, @NonNull ImageView clearUseDesc,
      @NonNull RelativeLayout contentArea, @NonNull RelativeLayout deleteFrequentlyUsedIncomeItem,
      @NonNull RelativeLayout deleteFrequentlyUsedIncomeItemBtn,
      @NonNull RelativeLayout freqItemHeader, @NonNull RelativeLayout goMonthlySmryPage,
      @NonNull EditNumber incomeAmt, @NonNull RelativeLayout incomeAmtRow,
      @NonNull ImageView incomeIcon, @NonNull RelativeLayout lcatBtn,
      @NonNull ImageView lcatSmallIcon, @NonNull LinearLayout llAccount,
      @NonNull ImageView outgoIcon, @NonNull RelativeLayout saveFrequentlyUsedIncomeItem,
      @NonNull RelativeLayout scatBtn, @NonNull CommonSelectAccountBinding selectAccount,
      @NonNull CommonSelectCategoryBinding selectCat, @NonNull RelativeLayout selectedAccount,
      @NonNull RelativeLayout selectedCat, @NonNull TextView selectedLcatName,
      @NonNull TextView selectedScatName, @NonNull EditText tagNames,
      @NonNull RelativeLayout tagNamesRow, @NonNull TextView title,
      @NonNull RelativeLayout typeCash, @NonNull RelativeLayout typeOutgoItem,
      @NonNull EditText useDesc, @NonNull RelativeLayout useDescRow) {
    // Plain field copies with no checks; the non-null guarantee comes entirely from bind stopping
    // at the first missing view.
    this.rootView = rootView;
    this.accountDetail = accountDetail;
    this.accountDetailName = accountDetailName;
    this.accountType = accountType;
    this.catEtc = catEtc;
    this.catEtcIcon = catEtcIcon;
    this.clearIncomeAmt = clearIncomeAmt;
    this.clearTagNames = clearTagNames;
    this.clearUseDesc = clearUseDesc;
    this.contentArea = contentArea;
    this.deleteFrequentlyUsedIncomeItem = deleteFrequentlyUsedIncomeItem;
    this.deleteFrequentlyUsedIncomeItemBtn = deleteFrequentlyUsedIncomeItemBtn;
    this.freqItemHeader = freqItemHeader;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.incomeAmt = incomeAmt;
    this.incomeAmtRow = incomeAmtRow;
    this.incomeIcon = incomeIcon;
    this.lcatBtn = lcatBtn;
    this.lcatSmallIcon = lcatSmallIcon;
    this.llAccount = llAccount;
    this.outgoIcon = outgoIcon;
    this.saveFrequentlyUsedIncomeItem = saveFrequentlyUsedIncomeItem;
    this.scatBtn = scatBtn;
    // These two store the nested binding objects, not the included root views that bind found by
    // id.
    this.selectAccount = selectAccount;
    this.selectCat = selectCat;
    this.selectedAccount = selectedAccount;
    this.selectedCat = selectedCat;
    this.selectedLcatName = selectedLcatName;
    this.selectedScatName = selectedScatName;
    this.tagNames = tagNames;
    this.tagNamesRow = tagNamesRow;
    this.title = title;
    this.typeCash = typeCash;
    this.typeOutgoItem = typeOutgoItem;
    this.useDesc = useDesc;
    this.useDescRow = useDescRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view bind received, so it is the whole inflated tree.
    return rootView;
  }

  @NonNull
  public static FrequentlyUsedIncomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a parent
    // and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequentlyUsedIncomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; parent only supplies
    // layout parameters, and attaching happens through the explicit addView below.
    View root = inflater.inflate(R.layout.write_frequently_used_income_item, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves each child by id inside rootView, so it works whether rootView was inflated here or
   * came from elsewhere, as long as it is a RelativeLayout holding every required id.
   */
  @NonNull
  public static FrequentlyUsedIncomeItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the code after the block can report it.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null; for example, if both cat_etc and
      // use_desc were absent, the error would name cat_etc because it is checked first.
      id = R.id.account_detail;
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

      // Both delete_frequently_used_income_item and delete_frequently_used_income_item_btn are
      // required, so a layout carrying only one of them fails at the first one missing.
      id = R.id.delete_frequently_used_income_item;
      RelativeLayout deleteFrequentlyUsedIncomeItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteFrequentlyUsedIncomeItem == null) {
        break missingId;
      }

      id = R.id.delete_frequently_used_income_item_btn;
      RelativeLayout deleteFrequentlyUsedIncomeItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteFrequentlyUsedIncomeItemBtn == null) {
        break missingId;
      }

      id = R.id.freq_item_header;
      RelativeLayout freqItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (freqItemHeader == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      // The result is typed as EditNumber, so the view with this id must be an EditNumber; any
      // other view class fails at this assignment with ClassCastException rather than at the null
      // check.
      id = R.id.income_amt;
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

      // ll_account is the only LinearLayout lookup; changing that element's type in the layout
      // means changing this declaration, the field and the constructor parameter together.
      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.outgo_icon;
      ImageView outgoIcon = ViewBindings.findChildViewById(rootView, id);
      if (outgoIcon == null) {
        break missingId;
      }

      id = R.id.save_frequently_used_income_item;
      RelativeLayout saveFrequentlyUsedIncomeItem = ViewBindings.findChildViewById(rootView, id);
      if (saveFrequentlyUsedIncomeItem == null) {
        break missingId;
      }

      id = R.id.scat_btn;
      RelativeLayout scatBtn = ViewBindings.findChildViewById(rootView, id);
      if (scatBtn == null) {
        break missingId;
      }

      id = R.id.select_account;
      // The included layout is looked up as a plain View because only its id is checked here. Its
      // children are resolved by CommonSelectAccountBinding.bind below.
      View selectAccount = ViewBindings.findChildViewById(rootView, id);
      if (selectAccount == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so a missing select_account id is
      // reported by this method, while lookups inside the included layout are handled by
      // CommonSelectAccountBinding.bind.
      CommonSelectAccountBinding binding_selectAccount = CommonSelectAccountBinding.bind(selectAccount);

      // select_cat follows the same two steps: check the include's own id, then pass its view to
      // the category binding class.
      id = R.id.select_cat;
      View selectCat = ViewBindings.findChildViewById(rootView, id);
      if (selectCat == null) {
        break missingId;
      }
      // If this nested bind throws, the exception leaves this method directly and skips the
      // missing-id message built after the block.
      CommonSelectCategoryBinding binding_selectCat = CommonSelectCategoryBinding.bind(selectCat);

      // selected_account and selected_cat are ids separate from the includes select_account and
      // select_cat above, so both pairs must be present.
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

      // tag_names and use_desc are plain EditText lookups; their row containers and clear icons
      // have ids of their own in this sequence, so each of those views must exist separately.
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

      // Reached only when every lookup above returned non-null. The argument order mirrors the
      // constructor's parameters, and swapping two same-typed arguments such as two
      // RelativeLayouts would compile but wire the wrong views to fields.
      return new FrequentlyUsedIncomeItemBinding((RelativeLayout) rootView, accountDetail,
          accountDetailName, accountType, catEtc, catEtcIcon, clearIncomeAmt, clearTagNames,
          clearUseDesc, contentArea, deleteFrequentlyUsedIncomeItem,
          deleteFrequentlyUsedIncomeItemBtn, freqItemHeader, goMonthlySmryPage, incomeAmt,
          incomeAmtRow, incomeIcon, lcatBtn, lcatSmallIcon, llAccount, outgoIcon,
          saveFrequentlyUsedIncomeItem, scatBtn, binding_selectAccount, binding_selectCat,
          selectedAccount, selectedCat, selectedLcatName, selectedScatName, tagNames, tagNamesRow,
          title, typeCash, typeOutgoItem, useDesc, useDescRow);
    }
    // Turns the numeric id left in id into its full resource name, so the message reads in
    // package:type/entry form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never hand back a
    // null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

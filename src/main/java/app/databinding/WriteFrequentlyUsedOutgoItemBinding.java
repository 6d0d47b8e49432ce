/*
 * Holds typed references to the child views of the write_frequently_used_outgo_item layout, plus
 * three nested bindings for the select_account, select_card and select_cat views. Callers get an
 * instance from inflate, which inflates the layout and hands the root to bind, or they call bind
 * directly on a view that is already inflated. bind looks up each id in a fixed order inside one
 * labeled block and builds the holder only when every lookup succeeds; the first absent id becomes
 * a NullPointerException naming that resource. All fields are final, so the references stay fixed
 * for the life of the binding.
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

public final class WriteFrequentlyUsedOutgoItemBinding implements ViewBinding {
  /**
   * The inflated layout's root, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final RelativeLayout deleteFrequentlyUsedOutgoItem;

  @NonNull
  public final RelativeLayout deleteFrequentlyUsedOutgoItemBtn;

  @NonNull
  public final RelativeLayout freqOutgoHeader;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final ImageView incomeIcon;

  @NonNull
  public final RelativeLayout lcatBtn;

  @NonNull
  public final ImageView lcatSmallIcon;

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
  public final RelativeLayout saveFrequentlyUsedOutgoItem;

  @NonNull
  public final RelativeLayout scatBtn;

  /**
   * Not a view but a binding, built during this class's bind by passing the view found under
   * select_account to CommonSelectAccountBinding.bind; selectCard and selectCat below are filled
   * the same way.
   */
  @NonNull
  public final CommonSelectAccountBinding selectAccount;

  @NonNull
  public final CommonSelectCardBinding selectCard;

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

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view; it
   * only stores references and runs no checks of its own.
   */
  private WriteFrequentlyUsedOutgoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout catEtc, @NonNull ImageView catEtcIcon,
      @NonNull ImageView clearOutgoAmt, @NonNull ImageView clearTagNames,
      @NonNull ImageView clearUseDesc, @NonNull ImageView clearUsePlace,
      @NonNull RelativeLayout contentArea, @NonNull RelativeLayout deleteFrequentlyUsedOutgoItem,
      @NonNull RelativeLayout deleteFrequentlyUsedOutgoItemBtn,
      @NonNull RelativeLayout freqOutgoHeader, @NonNull RelativeLayout goMonthlySmryPage,
      @NonNull ImageView incomeIcon, @NonNull RelativeLayout lcatBtn,
      @NonNull ImageView lcatSmallIcon, @NonNull RelativeLayout newOutgoAccount,
      @NonNull RelativeLayout outgoAccountDetail, @NonNull TextView outgoAccountDetailName,
      @NonNull RelativeLayout outgoAccountType, @NonNull TextView outgoAccountTypeName,
      @NonNull EditNumber outgoAmt, @NonNull RelativeLayout outgoAmtRow,
      @NonNull ImageView outgoIcon, @NonNull RelativeLayout saveFrequentlyUsedOutgoItem,
      @NonNull RelativeLayout scatBtn, @NonNull CommonSelectAccountBinding selectAccount,
      @NonNull CommonSelectCardBinding selectCard, @NonNull CommonSelectCategoryBinding selectCat,
      @NonNull RelativeLayout selectedCat, @NonNull TextView selectedLcatName,
      @NonNull RelativeLayout selectedOutgoAccount, @NonNull TextView selectedScatName,
      @NonNull EditText tagNames, @NonNull RelativeLayout tagNamesRow, @NonNull TextView title,
      @NonNull RelativeLayout typeCard, @NonNull RelativeLayout typeCash,
      @NonNull RelativeLayout typeIncomeItem, @NonNull RelativeLayout typeOut,
      @NonNull EditText useDesc, @NonNull RelativeLayout useDescRow,
      @NonNull EditText usePlace, @NonNull RelativeLayout usePlaceRow) {
    this.rootView = rootView;
    this.catEtc = catEtc;
    this.catEtcIcon = catEtcIcon;
    this.clearOutgoAmt = clearOutgoAmt;
    this.clearTagNames = clearTagNames;
    this.clearUseDesc = clearUseDesc;
    this.clearUsePlace = clearUsePlace;
    this.contentArea = contentArea;
    this.deleteFrequentlyUsedOutgoItem = deleteFrequentlyUsedOutgoItem;
    this.deleteFrequentlyUsedOutgoItemBtn = deleteFrequentlyUsedOutgoItemBtn;
    this.freqOutgoHeader = freqOutgoHeader;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.incomeIcon = incomeIcon;
    this.lcatBtn = lcatBtn;
    this.lcatSmallIcon = lcatSmallIcon;
    this.newOutgoAccount = newOutgoAccount;
    this.outgoAccountDetail = outgoAccountDetail;
    this.outgoAccountDetailName = outgoAccountDetailName;
    this.outgoAccountType = outgoAccountType;
    this.outgoAccountTypeName = outgoAccountTypeName;
    this.outgoAmt = outgoAmt;
    this.outgoAmtRow = outgoAmtRow;
    this.outgoIcon = outgoIcon;
    this.saveFrequentlyUsedOutgoItem = saveFrequentlyUsedOutgoItem;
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
    this.typeCard = typeCard;
    this.typeCash = typeCash;
    this.typeIncomeItem = typeIncomeItem;
    this.typeOut = typeOut;
    this.useDesc = useDesc;
    this.useDescRow = useDescRow;
    this.usePlace = usePlace;
    this.usePlaceRow = usePlaceRow;
  }

  /**
   * Returns the same view bind received, typed as RelativeLayout to satisfy ViewBinding with the
   * narrower type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is not given layout parameters from a parent and stays
   * detached for the caller to add.
   */
  @NonNull
  public static WriteFrequentlyUsedOutgoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteFrequentlyUsedOutgoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach false, so the root's layout attributes are resolved against the
    // parent's type without attaching. Attaching is then done by hand only when asked, and
    // attachToParent true with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.write_frequently_used_outgo_item, parent, false);
    // When requested, the root is added with addView and no index, which places it after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child surfaces as an exception after the root may
    // already have been attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all the ids below and whose own type is
   * RelativeLayout, not only on one produced by inflate. The lookups search beneath rootView
   * rather than matching rootView itself.
   */
  @NonNull
  public static WriteFrequentlyUsedOutgoItemBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
// Each check leaves this block with id still holding the id just tried. For example, if cat_etc
// and cat_etc_icon are found but clear_outgo_amt is not, id equals R.id.clear_outgo_amt when
// control reaches the name lookup after the block, and later ids are never tried.
missingId: {
      // Ids are tried in this fixed order, so when several are absent only the first one in this
      // sequence appears in the exception.
      id = R.id.cat_etc;
      // findChildViewById returns null rather than throwing when nothing carries the id, and every
      // null check below relies on that.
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

      id = R.id.delete_frequently_used_outgo_item;
      RelativeLayout deleteFrequentlyUsedOutgoItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteFrequentlyUsedOutgoItem == null) {
        break missingId;
      }

      id = R.id.delete_frequently_used_outgo_item_btn;
      RelativeLayout deleteFrequentlyUsedOutgoItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteFrequentlyUsedOutgoItemBtn == null) {
        break missingId;
      }

      id = R.id.freq_outgo_header;
      RelativeLayout freqOutgoHeader = ViewBindings.findChildViewById(rootView, id);
      if (freqOutgoHeader == null) {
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

      // The declared type decides the cast: a view with this id that is not an EditNumber throws
      // ClassCastException here, not the missing-view exception.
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

      id = R.id.save_frequently_used_outgo_item;
      RelativeLayout saveFrequentlyUsedOutgoItem = ViewBindings.findChildViewById(rootView, id);
      if (saveFrequentlyUsedOutgoItem == null) {
        break missingId;
      }

      id = R.id.scat_btn;
      RelativeLayout scatBtn = ViewBindings.findChildViewById(rootView, id);
      if (scatBtn == null) {
        break missingId;
      }

      // Looked up as a plain View, because only its presence is checked here before it goes to
      // CommonSelectAccountBinding.bind. An exception thrown inside that call leaves this method
      // directly, without passing through the missing-id report below.
      id = R.id.select_account;
      View selectAccount = ViewBindings.findChildViewById(rootView, id);
      if (selectAccount == null) {
        break missingId;
      }
      CommonSelectAccountBinding binding_selectAccount = CommonSelectAccountBinding.bind(selectAccount);

      // Same two steps as select_account: presence is checked here, then the view is handed to
      // CommonSelectCardBinding.bind.
      id = R.id.select_card;
      View selectCard = ViewBindings.findChildViewById(rootView, id);
      if (selectCard == null) {
        break missingId;
      }
      CommonSelectCardBinding binding_selectCard = CommonSelectCardBinding.bind(selectCard);

      // The last nested binding, again checked for presence first and then passed to
      // CommonSelectCategoryBinding.bind.
      id = R.id.select_cat;
      View selectCat = ViewBindings.findChildViewById(rootView, id);
      if (selectCat == null) {
        break missingId;
      }
      CommonSelectCategoryBinding binding_selectCat = CommonSelectCategoryBinding.bind(selectCat);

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

      // This is the last lookup, so reaching the return below means every id resolved and no
      // constructor argument can be null.
      id = R.id.use_place_row;
      RelativeLayout usePlaceRow = ViewBindings.findChildViewById(rootView, id);
      if (usePlaceRow == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type such as
      // RelativeLayout, ImageView or EditText, so a swapped pair would still compile but would
      // point fields at the wrong views.
      return new WriteFrequentlyUsedOutgoItemBinding((RelativeLayout) rootView, catEtc, catEtcIcon,
          clearOutgoAmt, clearTagNames, clearUseDesc, clearUsePlace, contentArea,
          deleteFrequentlyUsedOutgoItem, deleteFrequentlyUsedOutgoItemBtn, freqOutgoHeader,
          goMonthlySmryPage, incomeIcon, lcatBtn, lcatSmallIcon, newOutgoAccount,
          outgoAccountDetail, outgoAccountDetailName, outgoAccountType, outgoAccountTypeName,
          outgoAmt, outgoAmtRow, outgoIcon, saveFrequentlyUsedOutgoItem, scatBtn,
          binding_selectAccount, binding_selectCard, binding_selectCat, selectedCat,
          selectedLcatName, selectedOutgoAccount, selectedScatName, tagNames, tagNamesRow, title,
          typeCard, typeCash, typeIncomeItem, typeOut, useDesc, useDescRow, usePlace, usePlaceRow);
    }
    // Reached only after a break. getResourceName turns the stored id into its full name of the
    // form package:id/entry, for example one ending in id/clear_outgo_amt, and throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

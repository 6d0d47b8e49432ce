/*
 * Binds the children of the config_fixed_item_write layout to typed fields, so callers reach each
 * view without repeated lookups. Either inflate method builds the hierarchy from the layout
 * resource and passes its root to bind. bind looks up 37 required children by ID, one after
 * another, and wraps three included sub-layouts in their own binding objects. It then hands
 * everything to the private constructor. If any lookup comes back null, bind stops at that ID and
 * throws, naming it by its resource name. Every field is final, so an instance keeps the views
 * that were found when it was bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * Holds one public, final reference per required child, plus the root. Because instances come only
 * from bind, after every null check has passed, callers can use any field without checking it for
 * null.
 */
public final class ConfigFixedItemWriteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object passed to bind, cast to
   * RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnFixedItemDay;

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
  public final RelativeLayout contentArea;

  @NonNull
  public final RelativeLayout deleteFixedItem;

  @NonNull
  public final RelativeLayout deleteFixedItemBtn;

  @NonNull
  public final RelativeLayout fixedItemHeader;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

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

  /**
   * Declared as EditNumber, so the view found at outgo_amt must be of that class. A view of
   * another class at that ID makes the assignment in bind fail with a ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final EditNumber outgoAmt;

  @NonNull
  public final RelativeLayout outgoAmtRow;

  @NonNull
  public final RelativeLayout saveFixedItem;

  @NonNull
  public final RelativeLayout scatBtn;

  /**
   * This and the next two fields hold nested binding objects rather than views. bind builds each
   * one from the root of an included layout, so their own lookups run during this bind.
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
  public final TextView txtFixedItemDay;

  @NonNull
  public final RelativeLayout typeCard;

  @NonNull
  public final RelativeLayout typeCash;

  @NonNull
  public final EditText useDesc;

  @NonNull
  public final RelativeLayout useDescRow;

  /**
   * Private, so bind is the only way to get an instance. It does no null checks of its own and
   * relies on bind having rejected every null lookup first.
   */
  private ConfigFixedItemWriteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnFixedItemDay, @NonNull RelativeLayout catEtc,
      @NonNull ImageView catEtcIcon, @NonNull ImageView clearOutgoAmt,
      @NonNull ImageView clearTagNames, @NonNull ImageView clearUseDesc,
      @NonNull RelativeLayout contentArea, @NonNull RelativeLayout deleteFixedItem,
      @NonNull RelativeLayout deleteFixedItemBtn, @NonNull RelativeLayout fixedItemHeader,
      @NonNull RelativeLayout goMonthlySmryPage, @NonNull RelativeLayout lcatBtn,
      @NonNull ImageView lcatSmallIcon, @NonNull RelativeLayout newOutgoAccount,
      @NonNull RelativeLayout outgoAccountDetail, @NonNull TextView outgoAccountDetailName,
      @NonNull RelativeLayout outgoAccountType, @NonNull TextView outgoAccountTypeName,
      @NonNull EditNumber outgoAmt, @NonNull RelativeLayout outgoAmtRow,
      @NonNull RelativeLayout saveFixedItem, @NonNull RelativeLayout scatBtn,
      @NonNull CommonSelectAccountBinding selectAccount, @NonNull CommonSelectCardBinding selectCard,
      @NonNull CommonSelectCategoryBinding selectCat, @NonNull RelativeLayout selectedCat,
      @NonNull TextView selectedLcatName, @NonNull RelativeLayout selectedOutgoAccount,
      @NonNull TextView selectedScatName, @NonNull EditText tagNames,
      @NonNull RelativeLayout tagNamesRow, @NonNull TextView title,
      @NonNull TextView txtFixedItemDay, @NonNull RelativeLayout typeCard,
      @NonNull RelativeLayout typeCash, @NonNull EditText useDesc,
      @NonNull RelativeLayout useDescRow) {
    this.rootView = rootView;
    this.btnFixedItemDay = btnFixedItemDay;
    this.catEtc = catEtc;
    this.catEtcIcon = catEtcIcon;
    this.clearOutgoAmt = clearOutgoAmt;
    this.clearTagNames = clearTagNames;
    this.clearUseDesc = clearUseDesc;
    this.contentArea = contentArea;
    this.deleteFixedItem = deleteFixedItem;
    this.deleteFixedItemBtn = deleteFixedItemBtn;
    this.fixedItemHeader = fixedItemHeader;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.lcatBtn = lcatBtn;
    this.lcatSmallIcon = lcatSmallIcon;
    this.newOutgoAccount = newOutgoAccount;
    this.outgoAccountDetail = outgoAccountDetail;
    this.outgoAccountDetailName = outgoAccountDetailName;
    this.outgoAccountType = outgoAccountType;
    this.outgoAccountTypeName = outgoAccountTypeName;
    this.outgoAmt = outgoAmt;
    this.outgoAmtRow = outgoAmtRow;
    this.saveFixedItem = saveFixedItem;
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
    this.txtFixedItemDay = txtFixedItemDay;
    this.typeCard = typeCard;
    this.typeCash = typeCash;
    this.useDesc = useDesc;
    this.useDescRow = useDescRow;
  }

  /**
   * Returns the exact view given to bind, so for inflated instances it is the layout's own root,
   * not any parent it was added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. The root's layout parameters from the layout file then
   * have no parent to be resolved against, and the caller must add the root somewhere itself.
   */
  @NonNull
  public static ConfigFixedItemWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to give the root its layout parameters and, when attachToParent
   * is true, to receive the root. attachToParent true with a null parent makes parent.addView
   * throw a NullPointerException, so callers must pair attachment with a parent.
   */
  @NonNull
  public static ConfigFixedItemWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true, so the inflater returns the
    // layout root itself rather than the parent. That root is what bind needs to search.
    View root = inflater.inflate(R.layout.config_fixed_item_write, parent, false);
    // Attachment happens here, after inflation, as a plain addView on the parent. With
    // attachToParent false the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must contain a child for each of the 37 IDs below and must itself be a
   * RelativeLayout, because of the cast before construction. Views are looked up in a fixed order,
   * and the first null ends the search.
   */
  @NonNull
  public static ConfigFixedItemWriteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, which the message below needs.
    int id;
    // The labeled block gives all failures one exit. Each null check breaks out of it, skipping
    // the return, and control falls through to the throw after the block.
    missingId: {
      id = R.id.btnFixedItemDay;
      // The result is tested for null before the next lookup. So no later ID is tried once one is
      // missing, and id is not overwritten.
      ImageButton btnFixedItemDay = ViewBindings.findChildViewById(rootView, id);
      if (btnFixedItemDay == null) {
        break missingId;
      }

      // Worked case: if btnFixedItemDay is found but cat_etc is not, id is set to R.id.cat_etc,
      // this lookup returns null, and the break sends control to the throw. The message then names
      // cat_etc, not any ID after it.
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

      id = R.id.content_area;
      RelativeLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.delete_fixed_item;
      RelativeLayout deleteFixedItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteFixedItem == null) {
        break missingId;
      }

      id = R.id.delete_fixed_item_btn;
      RelativeLayout deleteFixedItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteFixedItemBtn == null) {
        break missingId;
      }

      id = R.id.fixed_item_header;
      RelativeLayout fixedItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (fixedItemHeader == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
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

      id = R.id.save_fixed_item;
      RelativeLayout saveFixedItem = ViewBindings.findChildViewById(rootView, id);
      if (saveFixedItem == null) {
        break missingId;
      }

      id = R.id.scat_btn;
      RelativeLayout scatBtn = ViewBindings.findChildViewById(rootView, id);
      if (scatBtn == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout. Its typed children
      // are reached through the nested binding built just below.
      id = R.id.select_account;
      View selectAccount = ViewBindings.findChildViewById(rootView, id);
      if (selectAccount == null) {
        break missingId;
      }
      // The nested binding is created before the next lookup. Any exception it throws leaves this
      // method at once, so select_card and later IDs are not checked.
      CommonSelectAccountBinding binding_selectAccount = CommonSelectAccountBinding.bind(selectAccount);

      // Same pattern as select_account: a plain View lookup, a null check, then a nested binding
      // built from it.
      id = R.id.select_card;
      View selectCard = ViewBindings.findChildViewById(rootView, id);
      if (selectCard == null) {
        break missingId;
      }
      CommonSelectCardBinding binding_selectCard = CommonSelectCardBinding.bind(selectCard);

      // Last of the three included layouts. After its nested binding is built, the remaining
      // lookups go back to typed views.
      id = R.id.select_cat;
      View selectCat = ViewBindings.findChildViewById(rootView, id);
      if (selectCat == null) {
        break missingId;
      }
      CommonSelectCategoryBinding binding_selectCat = CommonSelectCategoryBinding.bind(selectCat);

      // From here on every lookup is again typed directly, so a view of the wrong class at one of
      // these IDs fails on assignment rather than on the null check.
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

      id = R.id.txtFixedItemDay;
      TextView txtFixedItemDay = ViewBindings.findChildViewById(rootView, id);
      if (txtFixedItemDay == null) {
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

      // Reached only when all 37 lookups were non-null. The cast to RelativeLayout happens last,
      // so a root of another type passes every lookup and only then fails with a
      // ClassCastException.
      return new ConfigFixedItemWriteBinding((RelativeLayout) rootView, btnFixedItemDay, catEtc,
          catEtcIcon, clearOutgoAmt, clearTagNames, clearUseDesc, contentArea, deleteFixedItem,
          deleteFixedItemBtn, fixedItemHeader, goMonthlySmryPage, lcatBtn, lcatSmallIcon,
          newOutgoAccount, outgoAccountDetail, outgoAccountDetailName, outgoAccountType,
          outgoAccountTypeName, outgoAmt, outgoAmtRow, saveFixedItem, scatBtn, binding_selectAccount,
          binding_selectCard, binding_selectCat, selectedCat, selectedLcatName,
          selectedOutgoAccount, selectedScatName, tagNames, tagNamesRow, title, txtFixedItemDay,
          typeCard, typeCash, useDesc, useDescRow);
    }
    // Reached only through a break, so id is the failing lookup's ID. getResourceName turns it
    // into its package:type/entry form to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the absent required view. The message is the fixed prefix
    // joined with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

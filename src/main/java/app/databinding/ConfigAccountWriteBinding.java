/*
 * Binds the views of the config_account_write layout to typed, final fields so callers reach each
 * widget without doing their own lookups. Callers get an instance from one of the static inflate
 * methods, which inflate the layout and pass its root to bind, or they call bind directly on a
 * view tree that already exists. bind looks up every required child in a fixed order and stops at
 * the first one that is absent, throwing with that view's resource name. Otherwise it passes all
 * the views to the private constructor. Once built, the instance holds no other state: its fields
 * never change and all point into the one tree returned by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.view.EditNumber;

/**
 * Implements ViewBinding so generic code can treat it like any other binding; because it is final
 * and its constructor is private, instances come only from the static factories below.
 */
public final class ConfigAccountWriteBinding implements ViewBinding {
  /**
   * The inflated top-level view; bind sets it to the same object as rlAccountWriteMain, so both
   * names refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountComment;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final LinearLayout accountWriteDetail;

  @NonNull
  public final RelativeLayout accountWriteTitle;

  @NonNull
  public final ImageButton btnAccountNameClear;

  @NonNull
  public final ImageButton btnAccountStartAmtClear;

  @NonNull
  public final ImageButton btnAccountStartYmd;

  @NonNull
  public final ImageButton btnIsAccountUse;

  @NonNull
  public final RelativeLayout contentArea;

  @NonNull
  public final Button deleteAccount;

  @NonNull
  public final RelativeLayout deleteAccountItemBtn;

  @NonNull
  public final EditText editAccountName;

  /**
   * Typed as the EditNumber class rather than a platform widget, so the view with this id in the
   * layout must be an EditNumber or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final EditNumber editAccountStartAmt;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final RelativeLayout layerAccountName;

  @NonNull
  public final RelativeLayout layerAccountStartAmt;

  @NonNull
  public final RelativeLayout layerTodayAsset;

  @NonNull
  public final ImageView requireAccountName;

  /**
   * Unlike the other fields, this one is not found by id: bind fills it with the root view itself,
   * cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlAccountWriteMain;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final Button saveAccount;

  @NonNull
  public final Spinner spinnerAccountCorp;

  @NonNull
  public final Spinner spinnerAsset;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView txtAccountCorpName;

  @NonNull
  public final TextView txtAccountStartYmd;

  @NonNull
  public final TextView txtAssetName;

  @NonNull
  public final TextView txtAssetStatusAmt;

  @NonNull
  public final TextView txtAssetStatusAmtText;

  /**
   * Only stores references and checks nothing, because bind, its only caller, has already rejected
   * any null view.
   */
  private ConfigAccountWriteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountComment, @NonNull TextView accountTitle,
      @NonNull LinearLayout accountWriteDetail, @NonNull RelativeLayout accountWriteTitle,
      @NonNull ImageButton btnAccountNameClear, @NonNull ImageButton btnAccountStartAmtClear,
      @NonNull ImageButton btnAccountStartYmd, @NonNull ImageButton btnIsAccountUse,
      @NonNull RelativeLayout contentArea, @NonNull Button deleteAccount,
      @NonNull RelativeLayout deleteAccountItemBtn, @NonNull EditText editAccountName,
      @NonNull EditNumber editAccountStartAmt, @NonNull RelativeLayout goMonthlySmryPage,
      @NonNull RelativeLayout layerAccountName, @NonNull RelativeLayout layerAccountStartAmt,
      @NonNull RelativeLayout layerTodayAsset, @NonNull ImageView requireAccountName,
      @NonNull RelativeLayout rlAccountWriteMain, @NonNull RelativeLayout rlBalance,
      @NonNull Button saveAccount, @NonNull Spinner spinnerAccountCorp,
      @NonNull Spinner spinnerAsset, @NonNull TextView tvBalance,
      @NonNull TextView txtAccountCorpName, @NonNull TextView txtAccountStartYmd,
      @NonNull TextView txtAssetName, @NonNull TextView txtAssetStatusAmt,
      @NonNull TextView txtAssetStatusAmtText) {
    this.rootView = rootView;
    this.accountComment = accountComment;
    this.accountTitle = accountTitle;
    this.accountWriteDetail = accountWriteDetail;
    this.accountWriteTitle = accountWriteTitle;
    this.btnAccountNameClear = btnAccountNameClear;
    this.btnAccountStartAmtClear = btnAccountStartAmtClear;
    this.btnAccountStartYmd = btnAccountStartYmd;
    this.btnIsAccountUse = btnIsAccountUse;
    this.contentArea = contentArea;
    this.deleteAccount = deleteAccount;
    this.deleteAccountItemBtn = deleteAccountItemBtn;
    this.editAccountName = editAccountName;
    this.editAccountStartAmt = editAccountStartAmt;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.layerAccountName = layerAccountName;
    this.layerAccountStartAmt = layerAccountStartAmt;
    this.layerTodayAsset = layerTodayAsset;
    this.requireAccountName = requireAccountName;
    this.rlAccountWriteMain = rlAccountWriteMain;
    this.rlBalance = rlBalance;
    this.saveAccount = saveAccount;
    this.spinnerAccountCorp = spinnerAccountCorp;
    this.spinnerAsset = spinnerAsset;
    this.tvBalance = tvBalance;
    this.txtAccountCorpName = txtAccountCorpName;
    this.txtAccountStartYmd = txtAccountStartYmd;
    this.txtAssetName = txtAssetName;
    this.txtAssetStatusAmt = txtAssetStatusAmt;
    this.txtAssetStatusAmtText = txtAssetStatusAmtText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root as that
   * layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static ConfigAccountWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigAccountWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot is always false here and any attaching is done below, so the call returns the
    // layout's own root rather than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.config_account_write, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one produced by inflate; rootView must
   * be a RelativeLayout, since it is cast to one below.
   */
  @NonNull
  public static ConfigAccountWriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each missing view breaks out to the throw below with id still holding that
    // view's id, and the block ends in a return only when every lookup succeeds. The lookups run
    // in field order, so if several views are missing, only the first one is named.
    missingId: {
      id = R.id.accountComment;
      // findChildViewById infers its return type from this variable, so a view with this id but a
      // different class causes a ClassCastException here rather than the missing-view error.
      TextView accountComment = ViewBindings.findChildViewById(rootView, id);
      if (accountComment == null) {
        break missingId;
      }

      id = R.id.account_title;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.account_write_detail;
      LinearLayout accountWriteDetail = ViewBindings.findChildViewById(rootView, id);
      if (accountWriteDetail == null) {
        break missingId;
      }

      id = R.id.account_write_title;
      RelativeLayout accountWriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountWriteTitle == null) {
        break missingId;
      }

      id = R.id.btnAccountNameClear;
      ImageButton btnAccountNameClear = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountNameClear == null) {
        break missingId;
      }

      id = R.id.btnAccountStartAmtClear;
      ImageButton btnAccountStartAmtClear = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountStartAmtClear == null) {
        break missingId;
      }

      id = R.id.btnAccountStartYmd;
      ImageButton btnAccountStartYmd = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountStartYmd == null) {
        break missingId;
      }

      id = R.id.btnIsAccountUse;
      ImageButton btnIsAccountUse = ViewBindings.findChildViewById(rootView, id);
      if (btnIsAccountUse == null) {
        break missingId;
      }

      id = R.id.content_area;
      RelativeLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.delete_account;
      Button deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.delete_account_item_btn;
      RelativeLayout deleteAccountItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountItemBtn == null) {
        break missingId;
      }

      id = R.id.editAccountName;
      EditText editAccountName = ViewBindings.findChildViewById(rootView, id);
      if (editAccountName == null) {
        break missingId;
      }

      id = R.id.editAccountStartAmt;
      EditNumber editAccountStartAmt = ViewBindings.findChildViewById(rootView, id);
      if (editAccountStartAmt == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      id = R.id.layerAccountName;
      RelativeLayout layerAccountName = ViewBindings.findChildViewById(rootView, id);
      if (layerAccountName == null) {
        break missingId;
      }

      id = R.id.layerAccountStartAmt;
      RelativeLayout layerAccountStartAmt = ViewBindings.findChildViewById(rootView, id);
      if (layerAccountStartAmt == null) {
        break missingId;
      }

      id = R.id.layerTodayAsset;
      RelativeLayout layerTodayAsset = ViewBindings.findChildViewById(rootView, id);
      if (layerTodayAsset == null) {
        break missingId;
      }

      id = R.id.requireAccountName;
      ImageView requireAccountName = ViewBindings.findChildViewById(rootView, id);
      if (requireAccountName == null) {
        break missingId;
      }

      // The root itself, taken without a lookup and so without updating id; if rootView is not a
      // RelativeLayout, this cast throws ClassCastException before the remaining lookups run.
      RelativeLayout rlAccountWriteMain = (RelativeLayout) rootView;

      id = R.id.rl_balance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.save_account;
      Button saveAccount = ViewBindings.findChildViewById(rootView, id);
      if (saveAccount == null) {
        break missingId;
      }

      id = R.id.spinnerAccountCorp;
      Spinner spinnerAccountCorp = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccountCorp == null) {
        break missingId;
      }

      id = R.id.spinnerAsset;
      Spinner spinnerAsset = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAsset == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.txtAccountCorpName;
      TextView txtAccountCorpName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountCorpName == null) {
        break missingId;
      }

      id = R.id.txtAccountStartYmd;
      TextView txtAccountStartYmd = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountStartYmd == null) {
        break missingId;
      }

      id = R.id.txtAssetName;
      TextView txtAssetName = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetName == null) {
        break missingId;
      }

      id = R.id.txtAssetStatusAmt;
      TextView txtAssetStatusAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetStatusAmt == null) {
        break missingId;
      }

      id = R.id.txtAssetStatusAmtText;
      TextView txtAssetStatusAmtText = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetStatusAmtText == null) {
        break missingId;
      }

      // The root argument and rlAccountWriteMain are the same rootView object.
      return new ConfigAccountWriteBinding((RelativeLayout) rootView, accountComment, accountTitle,
          accountWriteDetail, accountWriteTitle, btnAccountNameClear, btnAccountStartAmtClear,
          btnAccountStartYmd, btnIsAccountUse, contentArea, deleteAccount, deleteAccountItemBtn,
          editAccountName, editAccountStartAmt, goMonthlySmryPage, layerAccountName,
          layerAccountStartAmt, layerTodayAsset, requireAccountName, rlAccountWriteMain, rlBalance,
          saveAccount, spinnerAccountCorp, spinnerAsset, tvBalance, txtAccountCorpName,
          txtAccountStartYmd, txtAssetName, txtAssetStatusAmt, txtAssetStatusAmtText);
    }
    // Reached only after a break; getResourceName turns the stored id into its full name, in the
    // form package:id/save_account when the save button is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a binding with a null field keeps every public field
    // non-null, as annotated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root RelativeLayout and twelve child views of
 * R.layout.report_cash_account_list. Callers normally get an instance through inflate, which
 * builds the view tree and delegates to bind. bind finds every child by id and returns a populated
 * instance or throws, so code holding an instance can use any field without null checks.
 * btn_selection, go_monthly_smry_page and layer_toggle_selection are the same ids that
 * ReliablewordDeleteBinding looks up, so code written against those fields applies to both
 * layouts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ReportCashAccountListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountListHeader;

  @NonNull
  public final RelativeLayout btnSelection;

  @NonNull
  public final TextView configTitle;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final ImageView imgAccountImage;

  @NonNull
  public final RelativeLayout layerAccountList;

  @NonNull
  public final RelativeLayout layerEmptyAccountList;

  @NonNull
  public final Button layerToggleSelection;

  @NonNull
  public final ListView lstAccountList;

  @NonNull
  public final Button saveCashAccount;

  @NonNull
  public final TextView txtAccountTitleTop1;

  @NonNull
  public final TextView txtAccountTitleTop2;

  /**
   * Arguments arrive in the same order bind looks them up, and each is stored unchanged in its
   * matching final field.
   */
  private ReportCashAccountListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountListHeader, @NonNull RelativeLayout btnSelection,
      @NonNull TextView configTitle, @NonNull RelativeLayout goMonthlySmryPage,
      @NonNull ImageView imgAccountImage, @NonNull RelativeLayout layerAccountList,
      @NonNull RelativeLayout layerEmptyAccountList, @NonNull Button layerToggleSelection,
      @NonNull ListView lstAccountList, @NonNull Button saveCashAccount,
      @NonNull TextView txtAccountTitleTop1, @NonNull TextView txtAccountTitleTop2) {
    this.rootView = rootView;
    this.accountListHeader = accountListHeader;
    this.btnSelection = btnSelection;
    this.configTitle = configTitle;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.imgAccountImage = imgAccountImage;
    this.layerAccountList = layerAccountList;
    this.layerEmptyAccountList = layerEmptyAccountList;
    this.layerToggleSelection = layerToggleSelection;
    this.lstAccountList = lstAccountList;
    this.saveCashAccount = saveCashAccount;
    this.txtAccountTitleTop1 = txtAccountTitleTop1;
    this.txtAccountTitleTop2 = txtAccountTitleTop2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCashAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCashAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so root is the layout's own root
    // view. Attaching is done separately and throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.report_cash_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCashAccountListBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the id of the first missing one is reported.
    int id;
    // A break at any of the twelve checks jumps past the constructor with id naming the failed
    // lookup. For example, if account_list_header is present but btn_selection is absent, the
    // second check breaks with id equal to R.id.btn_selection and the remaining ten lookups are
    // skipped.
    missingId: {
      id = R.id.account_list_header;
      RelativeLayout accountListHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountListHeader == null) {
        break missingId;
      }

      id = R.id.btn_selection;
      RelativeLayout btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) {
        break missingId;
      }

      id = R.id.config_title;
      // The generic result is cast to TextView on assignment, so a view of another class under
      // config_title throws ClassCastException rather than reaching the null check.
      TextView configTitle = ViewBindings.findChildViewById(rootView, id);
      if (configTitle == null) {
        break missingId;
      }

      id = R.id.go_monthly_smry_page;
      RelativeLayout goMonthlySmryPage = ViewBindings.findChildViewById(rootView, id);
      if (goMonthlySmryPage == null) {
        break missingId;
      }

      id = R.id.imgAccountImage;
      ImageView imgAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountImage == null) {
        break missingId;
      }

      id = R.id.layerAccountList;
      RelativeLayout layerAccountList = ViewBindings.findChildViewById(rootView, id);
      if (layerAccountList == null) {
        break missingId;
      }

      // Both the account list layer and the empty-list layer are required at once, so the layout
      // must contain both even if only one is visible at a time.
      id = R.id.layerEmptyAccountList;
      RelativeLayout layerEmptyAccountList = ViewBindings.findChildViewById(rootView, id);
      if (layerEmptyAccountList == null) {
        break missingId;
      }

      id = R.id.layer_toggle_selection;
      Button layerToggleSelection = ViewBindings.findChildViewById(rootView, id);
      if (layerToggleSelection == null) {
        break missingId;
      }

      id = R.id.lstAccountList;
      ListView lstAccountList = ViewBindings.findChildViewById(rootView, id);
      if (lstAccountList == null) {
        break missingId;
      }

      id = R.id.save_cash_account;
      Button saveCashAccount = ViewBindings.findChildViewById(rootView, id);
      if (saveCashAccount == null) {
        break missingId;
      }

      id = R.id.txtAccountTitleTop1;
      TextView txtAccountTitleTop1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountTitleTop1 == null) {
        break missingId;
      }

      id = R.id.txtAccountTitleTop2;
      TextView txtAccountTitleTop2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountTitleTop2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ReportCashAccountListBinding((RelativeLayout) rootView, accountListHeader,
          btnSelection, configTitle, goMonthlySmryPage, imgAccountImage, layerAccountList,
          layerEmptyAccountList, layerToggleSelection, lstAccountList, saveCashAccount,
          txtAccountTitleTop1, txtAccountTitleTop2);
    }
    // Runs only after a break, with id set to the first missing view's id. The numeric id becomes
    // its resource name, so the message reads "Missing required view with ID: " followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

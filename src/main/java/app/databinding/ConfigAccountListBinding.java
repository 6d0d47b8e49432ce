/*
 * Turns the config_account_list layout into an object whose public final fields point at its named
 * child views, so callers reach them without repeated findViewById calls. Callers get an instance
 * from inflate, which builds the view tree and passes it to bind, or from bind directly on a tree
 * inflated elsewhere. bind resolves every required id in a fixed sequence. It then either builds
 * the object in one constructor call or throws on the first id it cannot find, so a returned
 * binding never holds a null field.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the private
 * constructor leaves bind as the only way to create an instance.
 */
public final class ConfigAccountListBinding implements ViewBinding {
  /**
   * The top-level view that was inflated or passed to bind; kept private and exposed through
   * getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountListHeader;

  @NonNull
  public final Button addAccount;

  @NonNull
  public final Button btnAccount;

  @NonNull
  public final TextView configTitle;

  @NonNull
  public final RelativeLayout goMonthlySmryPage;

  @NonNull
  public final ImageView imgAccountImage;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final RelativeLayout layerAccountList;

  /**
   * Bound unconditionally alongside layerAccountList; this class sets no visibility on either, so
   * choosing which one shows is up to the caller.
   */
  @NonNull
  public final RelativeLayout layerEmptyAccountList;

  @NonNull
  public final ListView lstAccountList;

  @NonNull
  public final TextView txtAccountBottomTitle1;

  @NonNull
  public final TextView txtAccountBottomTitle2;

  @NonNull
  public final TextView txtAccountBottomTitle3;

  @NonNull
  public final TextView txtAccountBottomTitle4;

  @NonNull
  public final TextView txtAccountBottomTitle5;

  @NonNull
  public final TextView txtAccountTitleTop1;

  @NonNull
  public final TextView txtAccountTitleTop2;

  private ConfigAccountListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountListHeader, @NonNull Button addAccount,
      @NonNull Button btnAccount, @NonNull TextView configTitle,
      @NonNull RelativeLayout goMonthlySmryPage, @NonNull ImageView imgAccountImage,
      @NonNull ImageView imgTip, @NonNull RelativeLayout layerAccountList,
      @NonNull RelativeLayout layerEmptyAccountList, @NonNull ListView lstAccountList,
      @NonNull TextView txtAccountBottomTitle1, @NonNull TextView txtAccountBottomTitle2,
      @NonNull TextView txtAccountBottomTitle3, @NonNull TextView txtAccountBottomTitle4,
      @NonNull TextView txtAccountBottomTitle5, @NonNull TextView txtAccountTitleTop1,
      @NonNull TextView txtAccountTitleTop2) {
    this.rootView = rootView;
    this.accountListHeader = accountListHeader;
    this.addAccount = addAccount;
    this.btnAccount = btnAccount;
    this.configTitle = configTitle;
    this.goMonthlySmryPage = goMonthlySmryPage;
    this.imgAccountImage = imgAccountImage;
    this.imgTip = imgTip;
    this.layerAccountList = layerAccountList;
    this.layerEmptyAccountList = layerEmptyAccountList;
    this.lstAccountList = lstAccountList;
    this.txtAccountBottomTitle1 = txtAccountBottomTitle1;
    this.txtAccountBottomTitle2 = txtAccountBottomTitle2;
    this.txtAccountBottomTitle3 = txtAccountBottomTitle3;
    this.txtAccountBottomTitle4 = txtAccountBottomTitle4;
    this.txtAccountBottomTitle5 = txtAccountBottomTitle5;
    this.txtAccountTitleTop1 = txtAccountTitleTop1;
    this.txtAccountTitleTop2 = txtAccountTitleTop2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to generate LayoutParams from, so layout_*
    // attributes on the XML root are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView below is called
   * on null and throws NullPointerException.
   */
  @NonNull
  public static ConfigAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets LayoutInflater build LayoutParams from it without
    // adding the view, keeping the attach step under this method's control.
    View root = inflater.inflate(R.layout.config_account_list, parent, false);
    // Attaching here rather than through the inflater keeps root as the layout's own root;
    // inflating with attach true would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigAccountListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that the first missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit. Each failed lookup breaks past the return to
    // the throw, with id still holding the id that was not found. Example: if btn_account is
    // absent, accountListHeader and addAccount resolve, id becomes R.id.btn_account, the break
    // fires and the remaining lookups never run.
    missingId: {
      id = R.id.account_list_header;
      // The generic result is cast to the declared local type, so a view that exists under this id
      // but has another class fails with ClassCastException, not the missing-view message.
      RelativeLayout accountListHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountListHeader == null) {
        break missingId;
      }

      id = R.id.add_account;
      Button addAccount = ViewBindings.findChildViewById(rootView, id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.btn_account;
      Button btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.config_title;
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

      id = R.id.imgTip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.layerAccountList;
      RelativeLayout layerAccountList = ViewBindings.findChildViewById(rootView, id);
      if (layerAccountList == null) {
        break missingId;
      }

      id = R.id.layerEmptyAccountList;
      RelativeLayout layerEmptyAccountList = ViewBindings.findChildViewById(rootView, id);
      if (layerEmptyAccountList == null) {
        break missingId;
      }

      id = R.id.lstAccountList;
      ListView lstAccountList = ViewBindings.findChildViewById(rootView, id);
      if (lstAccountList == null) {
        break missingId;
      }

      id = R.id.txtAccountBottomTitle1;
      TextView txtAccountBottomTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountBottomTitle1 == null) {
        break missingId;
      }

      id = R.id.txtAccountBottomTitle2;
      TextView txtAccountBottomTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountBottomTitle2 == null) {
        break missingId;
      }

      id = R.id.txtAccountBottomTitle3;
      TextView txtAccountBottomTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountBottomTitle3 == null) {
        break missingId;
      }

      id = R.id.txtAccountBottomTitle4;
      TextView txtAccountBottomTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountBottomTitle4 == null) {
        break missingId;
      }

      id = R.id.txtAccountBottomTitle5;
      TextView txtAccountBottomTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountBottomTitle5 == null) {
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

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the tree's
      // root is not a RelativeLayout.
      return new ConfigAccountListBinding((RelativeLayout) rootView, accountListHeader, addAccount,
          btnAccount, configTitle, goMonthlySmryPage, imgAccountImage, imgTip, layerAccountList,
          layerEmptyAccountList, lstAccountList, txtAccountBottomTitle1, txtAccountBottomTitle2,
          txtAccountBottomTitle3, txtAccountBottomTitle4, txtAccountBottomTitle5,
          txtAccountTitleTop1, txtAccountTitleTop2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // something like id/btn_account instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nid_simple_menu_non_token_popup_window layout. The layout has two text views (account
 * and otn), one divider, and two LinearLayoutCompat containers (logout and option). There is no
 * delete container. inflate builds the tree and hands it to bind, which checks each child in order
 * and throws at the first one missing, naming its ID. contentView is rootView itself, so it always
 * equals root.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidSimpleMenuNonTokenPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView account;

  /**
   * Same object as root, taken from rootView in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * A single divider, taken as a plain View with no cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat logout;

  @NonNull
  public final LinearLayoutCompat option;

  @NonNull
  public final AppCompatTextView otn;

  private NidSimpleMenuNonTokenPopupWindowBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView account, @NonNull ConstraintLayout contentView,
      @NonNull View divider, @NonNull LinearLayoutCompat logout, @NonNull LinearLayoutCompat option,
      @NonNull AppCompatTextView otn) {
    this.root = root;
    this.account = account;
    this.contentView = contentView;
    this.divider = divider;
    this.logout = logout;
    this.option = option;
    this.otn = otn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NidSimpleMenuNonTokenPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static NidSimpleMenuNonTokenPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout params. The addView below then attaches the
    // tree when requested.
    View root = inflater.inflate(R.layout.nid_simple_menu_non_token_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleMenuNonTokenPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // account is looked up before rootView is cast. A missing account is therefore reported even
      // when the root is not a ConstraintLayout.
      id = R.id.account;
      AppCompatTextView account = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      // The root layout doubles as the content view
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayoutCompat logout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.option;
      LinearLayoutCompat option = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.otn;
      AppCompatTextView otn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (otn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. root and contentView share one reference.
      return new NidSimpleMenuNonTokenPopupWindowBinding((ConstraintLayout) rootView, account,
          contentView, divider, logout, option, otn);
    }
    // Example: if option is absent, id holds R.id.option, the message names option, and otn is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

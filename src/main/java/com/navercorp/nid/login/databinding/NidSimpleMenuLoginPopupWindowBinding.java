/*
 * Binds the nid_simple_menu_login_popup_window layout. The layout has two text views (account and
 * otn), three LinearLayoutCompat containers (delete, logout and option) and two plain divider
 * views. Callers build it through either inflate overload, or pass an existing tree to bind. bind
 * resolves the children one at a time and stops at the first that is not found, throwing with that
 * ID's resource name. contentView and root are the same object, both taken from rootView, so the
 * layout's top element must be a ConstraintLayout.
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

public final class NidSimpleMenuLoginPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView account;

  /**
   * Refers to the same view as root. bind assigns it from rootView without any lookup.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayoutCompat delete;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayoutCompat logout;

  @NonNull
  public final LinearLayoutCompat option;

  @NonNull
  public final AppCompatTextView otn;

  private NidSimpleMenuLoginPopupWindowBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView account, @NonNull ConstraintLayout contentView,
      @NonNull LinearLayoutCompat delete, @NonNull View divider1, @NonNull View divider2,
      @NonNull LinearLayoutCompat logout, @NonNull LinearLayoutCompat option,
      @NonNull AppCompatTextView otn) {
    this.root = root;
    this.account = account;
    this.contentView = contentView;
    this.delete = delete;
    this.divider1 = divider1;
    this.divider2 = divider2;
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
  public static NidSimpleMenuLoginPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it without a
   * check.
   */
  @NonNull
  public static NidSimpleMenuLoginPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the tree is attached only by the explicit addView below.
    View root = inflater.inflate(R.layout.nid_simple_menu_login_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleMenuLoginPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the ID it tried in id and jumps to the message-building code after
    // this block.
    missingId: {
      // account is checked first, so a layout missing both account and delete reports account.
      id = R.id.account;
      AppCompatTextView account = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      // The root layout doubles as the content view
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.delete;
      LinearLayoutCompat delete = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // divider1 and divider2 are taken as plain Views. Only their presence is checked, and no
      // cast is applied.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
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

      // root and contentView both receive the same rootView reference.
      return new NidSimpleMenuLoginPopupWindowBinding((ConstraintLayout) rootView, account,
          contentView, delete, divider1, divider2, logout, option, otn);
    }
    // Example: if logout is absent, id is R.id.logout, so the message names logout, and option and
    // otn are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

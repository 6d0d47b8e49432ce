/*
 * Inflates the nid_find_and_sign_up_popup_window layout, or binds a copy that already exists, and
 * holds its ConstraintLayout root, two plain View dividers and three FrameLayout children. bind
 * fetches divider1, divider2, findId, findPassword and signUp in that order, and returns a binding
 * only when every one is found. Otherwise it throws a NullPointerException carrying the resource
 * name of the first absent id. contentView is not looked up by id at all: it is the root itself.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidFindAndSignUpPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is always the same object as rootView, so contentView and getRoot() both refer to the
   * layout's top ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout findId;

  @NonNull
  public final FrameLayout findPassword;

  @NonNull
  public final FrameLayout signUp;

  private NidFindAndSignUpPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull View divider1, @NonNull View divider2,
      @NonNull FrameLayout findId, @NonNull FrameLayout findPassword, @NonNull FrameLayout signUp) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.findId = findId;
    this.findPassword = findPassword;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidFindAndSignUpPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidFindAndSignUpPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; when a
    // parent is given, the root still gets layout params from it.
    View root = inflater.inflate(R.layout.nid_find_and_sign_up_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidFindAndSignUpPopupWindowBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This is taken from the root before any lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException here, ahead of any missing-id error.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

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

      id = R.id.findId;
      FrameLayout findId = ViewBindings.findChildViewById(rootView, id);
      if (findId == null) {
        break missingId;
      }

      id = R.id.findPassword;
      FrameLayout findPassword = ViewBindings.findChildViewById(rootView, id);
      if (findPassword == null) {
        break missingId;
      }

      id = R.id.signUp;
      FrameLayout signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      return new NidFindAndSignUpPopupWindowBinding((ConstraintLayout) rootView, contentView,
          divider1, divider2, findId, findPassword, signUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

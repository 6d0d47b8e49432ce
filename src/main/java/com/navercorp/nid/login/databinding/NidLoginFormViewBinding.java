/*
 * Inflates the nid_login_form_view layout, or binds a copy that already exists, and exposes its
 * ConstraintLayout root together with ten child views: three image views, a plain View, two
 * TextInputLayouts, two RelativeLayouts and two AutoCompleteTextViews. Both inflate overloads end
 * in bind, which fetches the ten ids one by one in a fixed order. It hands them to the private
 * constructor only when none is absent. The first absent id stops the sequence and is named in a
 * NullPointerException, so a returned binding never holds a null field and the later lookups are
 * never tried.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.navercorp.nid.login.R;

public final class NidLoginFormViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteId;

  @NonNull
  public final AppCompatImageView deletePassword;

  @NonNull
  public final View divider;

  /**
   * TextInputLayout comes from the Material Components library rather than AppCompat, so that
   * library must be on the classpath for this binding to load.
   */
  @NonNull
  public final TextInputLayout idInputLayout;

  @NonNull
  public final RelativeLayout idLayout;

  @NonNull
  public final AutoCompleteTextView idText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final AutoCompleteTextView passwordText;

  @NonNull
  public final AppCompatImageView visiblePassword;

  /**
   * Arguments arrive in the same order as bind's lookups, which is alphabetical by id. Swapping
   * two views of the same type, such as idText and passwordText, would still compile but would
   * bind the wrong views.
   */
  private NidLoginFormViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteId, @NonNull AppCompatImageView deletePassword,
      @NonNull View divider, @NonNull TextInputLayout idInputLayout,
      @NonNull RelativeLayout idLayout, @NonNull AutoCompleteTextView idText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull RelativeLayout passwordLayout,
      @NonNull AutoCompleteTextView passwordText, @NonNull AppCompatImageView visiblePassword) {
    this.rootView = rootView;
    this.deleteId = deleteId;
    this.deletePassword = deletePassword;
    this.divider = divider;
    this.idInputLayout = idInputLayout;
    this.idLayout = idLayout;
    this.idText = idText;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordLayout = passwordLayout;
    this.passwordText = passwordText;
    this.visiblePassword = visiblePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidLoginFormViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidLoginFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself so bind can search from it; a true attachToParent with
    // a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.nid_login_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidLoginFormViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookup order matters only for errors. If both deleteId and visiblePassword are absent, the
      // message names deleteId, since the checks stop at the first failure.
      id = R.id.deleteId;
      AppCompatImageView deleteId = ViewBindings.findChildViewById(rootView, id);
      if (deleteId == null) {
        break missingId;
      }

      id = R.id.deletePassword;
      AppCompatImageView deletePassword = ViewBindings.findChildViewById(rootView, id);
      if (deletePassword == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.idInputLayout;
      TextInputLayout idInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (idInputLayout == null) {
        break missingId;
      }

      id = R.id.idLayout;
      RelativeLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.idText;
      AutoCompleteTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // passwordText is checked after passwordLayout; if only passwordText is absent, eight
      // lookups have already succeeded before the error.
      id = R.id.passwordText;
      AutoCompleteTextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.visiblePassword;
      AppCompatImageView visiblePassword = ViewBindings.findChildViewById(rootView, id);
      if (visiblePassword == null) {
        break missingId;
      }

      return new NidLoginFormViewBinding((ConstraintLayout) rootView, deleteId, deletePassword,
          divider, idInputLayout, idLayout, idText, passwordInputLayout, passwordLayout,
          passwordText, visiblePassword);
    }
    // For instance, with the first nine views found and visiblePassword absent, id still holds
    // visiblePassword's value. The message then ends with the full resource name whose entry is
    // visiblePassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

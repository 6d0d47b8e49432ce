/*
 * Binds the views of the privacy consent modal layout to typed fields, so callers can reach each
 * child without repeated lookups. The inflate methods inflate the layout and pass its root to
 * bind. Callers can also call bind directly on a view that already holds this layout. bind looks
 * up eight children in a fixed order and builds an instance only when every one is found;
 * otherwise it throws. The root and the eight children are kept in final fields that are set once
 * in the private constructor.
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

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidModalHandleView;
import com.navercorp.nid.login.ui.widget.NidRoundedButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NidUrePrivacyConsentModalViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout in bind and exposed only through
   * getRoot.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final NidRoundedButtonView button;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final NidModalHandleView handle;

  @NonNull
  public final ConstraintLayout image;

  @NonNull
  public final AppCompatTextView openTerm;

  @NonNull
  public final ConstraintLayout skip;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which passes children it has already checked are
   * non-null.
   */
  private NidUrePrivacyConsentModalViewBinding(ConstraintLayout rootView,
      NidRoundedButtonView button, LinearLayoutCompat buttonContainer,
      ConstraintLayout contentView, NidModalHandleView handle,
      ConstraintLayout image, AppCompatTextView openTerm,
      ConstraintLayout skip, AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.contentView = contentView;
    this.handle = handle;
    this.image = image;
    this.openTerm = openTerm;
    this.skip = skip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidUrePrivacyConsentModalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must place it in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidUrePrivacyConsentModalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and attaching is done separately
    // below. With attachToRoot true, LayoutInflater would return the parent instead of the
    // layout's own root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.nid_ure_privacy_consent_modal_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; the caller must then supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidUrePrivacyConsentModalViewBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // Each lookup stores its id before searching. When a break leaves this block, id still holds
    // the id that was not found, which the code after the block reports. For example, if button
    // and buttonContainer exist but contentView does not, id is R.id.contentView at the break.
    missingId: {
      id = R.id.button;
      NidRoundedButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.handle;
      NidModalHandleView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.image;
      ConstraintLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.openTerm;
      AppCompatTextView openTerm = ViewBindings.findChildViewById(rootView, id);
      if (openTerm == null) {
        break missingId;
      }

      id = R.id.skip;
      ConstraintLayout skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // fails here with ClassCastException, even after all eight lookups succeeded.
      return new NidUrePrivacyConsentModalViewBinding((ConstraintLayout) rootView, button,
          buttonContainer, contentView, handle, image, openTerm, skip, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the nid_delete_popup layout, or binds a copy that already exists, and holds its
 * FrameLayout root plus four text views. inflate always routes through bind, which checks the ids
 * in the order message, negative, positive, title, and builds the binding only when all four are
 * found. A failed lookup ends in a NullPointerException that names the first id not found, so
 * callers never receive a binding with a null field.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidDeletePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView negative;

  @NonNull
  public final AppCompatTextView positive;

  @NonNull
  public final AppCompatTextView title;

  private NidDeletePopupBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView message,
      @NonNull AppCompatTextView negative, @NonNull AppCompatTextView positive,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidDeletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so any
    // layout_ sizes on the root tag are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidDeletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_delete_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidDeletePopupBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      AppCompatTextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      AppCompatTextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a FrameLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new NidDeletePopupBinding((FrameLayout) rootView, message, negative, positive, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

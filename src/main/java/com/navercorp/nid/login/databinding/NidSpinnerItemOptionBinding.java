/*
 * Binds the nid_spinner_item_option layout, a ConstraintLayout root with one AppCompatTextView,
 * text. Either inflate overload builds the tree and calls bind. bind resolves text by ID and
 * throws a NullPointerException naming that ID when it is missing.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidSpinnerItemOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found by ID and cast to AppCompatTextView in bind. A view of another type under that ID throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView text;

  private NidSpinnerItemOptionBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NidSpinnerItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static NidSpinnerItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only shapes layout params. The addView below performs any
    // attaching.
    View root = inflater.inflate(R.layout.nid_spinner_item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSpinnerItemOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so the layout's top element must be of that
      // type.
      return new NidSpinnerItemOptionBinding((ConstraintLayout) rootView, text);
    }
    // Only R.id.text is ever assigned to id, so the message always names text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

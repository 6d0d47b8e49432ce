/*
 * Wraps the passkey focus bubble layout, whose only bound view is its LinearLayout root, so bind
 * does no child lookups and just checks and casts the root.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.navercorp.nid.login.R;

public final class PasskeyFocusBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PasskeyFocusBubbleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasskeyFocusBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasskeyFocusBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent value of true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.passkey_focus_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasskeyFocusBubbleBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView" before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new PasskeyFocusBubbleBinding((LinearLayout) rootView);
  }
}

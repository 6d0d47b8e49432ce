/*
 * Wraps the nid_rounded_button_view layout, pairing its button with a Lottie progressAnimation
 * view under a ConstraintLayout root. Both inflate overloads end in bind, which looks the two
 * children up in order. It throws a NullPointerException naming the first id it cannot find, and
 * it casts the root instead of searching for it.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.navercorp.nid.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NidRoundedButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LottieAnimationView progressAnimation;

  private NidRoundedButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull LottieAnimationView progressAnimation) {
    this.rootView = rootView;
    this.button = button;
    this.progressAnimation = progressAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidRoundedButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidRoundedButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate from attaching, so the single addView below decides attachment
    // while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.nid_rounded_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidRoundedButtonViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      // The assignment casts the found view to AppCompatButton, so a view of another type under
      // this id throws ClassCastException instead of the missing-view error.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressAnimation;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      // rootView is cast only after both children are found, so when a child is absent that is
      // reported first, even if the root is not a ConstraintLayout.
      return new NidRoundedButtonViewBinding((ConstraintLayout) rootView, button,
          progressAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

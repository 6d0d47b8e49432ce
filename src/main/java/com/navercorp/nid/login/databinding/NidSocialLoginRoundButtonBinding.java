/*
 * Binds the nid_social_login_round_button layout, a ConstraintLayout root holding one
 * AppCompatImageView, logo. inflate builds the tree and passes it to bind. bind finds logo by ID
 * and throws a NullPointerException naming it if it is absent.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidSocialLoginRoundButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found by ID in bind and cast to AppCompatImageView, so a differently typed view under that ID
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView logo;

  private NidSocialLoginRoundButtonBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView logo) {
    this.root = root;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NidSocialLoginRoundButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static NidSocialLoginRoundButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. parent only supplies layout params, and the addView below
    // attaches the tree when asked.
    View root = inflater.inflate(R.layout.nid_social_login_round_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSocialLoginRoundButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new NidSocialLoginRoundButtonBinding((ConstraintLayout) rootView, logo);
    }
    // id can only be R.id.logo here, so the message always names logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nid_social_login_container layout: a ConstraintLayout holding three
 * NidSocialLoginRoundButton children. inflate builds the tree and delegates to bind. bind finds
 * each button by ID, in the order the fields are declared, and builds the binding only if all
 * three exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.idp.ui.widget.NidSocialLoginRoundButton;
import com.navercorp.nid.login.R;

public final class NidSocialLoginContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Each of the three button fields is typed as NidSocialLoginRoundButton. bind casts each lookup
   * result to that type, so a view of another type under one of these IDs throws
   * ClassCastException.
   */
  @NonNull
  public final NidSocialLoginRoundButton facebookLogin;

  @NonNull
  public final NidSocialLoginRoundButton googleLogin;

  @NonNull
  public final NidSocialLoginRoundButton lineLogin;

  private NidSocialLoginContainerBinding(@NonNull ConstraintLayout root,
      @NonNull NidSocialLoginRoundButton facebookLogin,
      @NonNull NidSocialLoginRoundButton googleLogin,
      @NonNull NidSocialLoginRoundButton lineLogin) {
    this.root = root;
    this.facebookLogin = facebookLogin;
    this.googleLogin = googleLogin;
    this.lineLogin = lineLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NidSocialLoginContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it unguarded.
   */
  @NonNull
  public static NidSocialLoginContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false, so parent only shapes layout params. The addView below does any attaching.
    View root = inflater.inflate(R.layout.nid_social_login_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSocialLoginContainerBinding bind(@NonNull View rootView) {
    int id;
    // The block ends early at the first null lookup, leaving that ID in id for the error message.
    missingId: {
      id = R.id.facebookLogin;
      NidSocialLoginRoundButton facebookLogin =
          (NidSocialLoginRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.googleLogin;
      NidSocialLoginRoundButton googleLogin =
          (NidSocialLoginRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      // The last button checked. It is searched only if the first two buttons were found.
      id = R.id.lineLogin;
      NidSocialLoginRoundButton lineLogin =
          (NidSocialLoginRoundButton) ViewBindings.findChildViewById(rootView, id);
      if (lineLogin == null) {
        break missingId;
      }

      // Reached only when all three buttons were found.
      return new NidSocialLoginContainerBinding((ConstraintLayout) rootView, facebookLogin,
          googleLogin, lineLogin);
    }
    // Example: if the second button is absent, id is R.id.googleLogin and the message carries that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

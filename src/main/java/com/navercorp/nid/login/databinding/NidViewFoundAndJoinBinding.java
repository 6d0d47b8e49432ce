/*
 * Binds the layout holding three text views, for forgotten id, forgotten password and sign up,
 * under a LinearLayout root. The inflate methods inflate the layout and hand its root to bind.
 * bind looks up the three text views in a fixed order. It builds an instance only if all three are
 * present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.nid.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NidViewFoundAndJoinBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView nidViewFoundAndJoinForgotId;

  @NonNull
  public final TextView nidViewFoundAndJoinForgotPw;

  @NonNull
  public final TextView nidViewFoundAndJoinSignUp;

  /**
   * Private, so instances come only from bind, which has already verified the three text views.
   */
  private NidViewFoundAndJoinBinding(LinearLayout rootView,
      TextView nidViewFoundAndJoinForgotId, TextView nidViewFoundAndJoinForgotPw,
      TextView nidViewFoundAndJoinSignUp) {
    this.rootView = rootView;
    this.nidViewFoundAndJoinForgotId = nidViewFoundAndJoinForgotId;
    this.nidViewFoundAndJoinForgotPw = nidViewFoundAndJoinForgotPw;
    this.nidViewFoundAndJoinSignUp = nidViewFoundAndJoinSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidViewFoundAndJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidViewFoundAndJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the layout's own root even when a parent is given;
    // the parent is attached below only on request.
    View root = inflater.inflate(R.layout.nid_view_found_and_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidViewFoundAndJoinBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      // If forgot_id is present but forgot_pw is not, the break happens with id equal to
      // R.id.nid_view_found_and_join_forgot_pw. The sign-up lookup is then never attempted.
      id = R.id.nid_view_found_and_join_forgot_id;
      TextView nidViewFoundAndJoinForgotId = ViewBindings.findChildViewById(rootView, id);
      if (nidViewFoundAndJoinForgotId == null) {
        break missingId;
      }

      id = R.id.nid_view_found_and_join_forgot_pw;
      TextView nidViewFoundAndJoinForgotPw = ViewBindings.findChildViewById(rootView, id);
      if (nidViewFoundAndJoinForgotPw == null) {
        break missingId;
      }

      id = R.id.nid_view_found_and_join_sign_up;
      TextView nidViewFoundAndJoinSignUp = ViewBindings.findChildViewById(rootView, id);
      if (nidViewFoundAndJoinSignUp == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown here.
      return new NidViewFoundAndJoinBinding((LinearLayout) rootView, nidViewFoundAndJoinForgotId,
          nidViewFoundAndJoinForgotPw, nidViewFoundAndJoinSignUp);
    }
    // Reached only through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

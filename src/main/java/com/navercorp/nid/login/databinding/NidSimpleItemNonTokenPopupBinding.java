/*
 * Wraps the nid_simple_item_non_token_popup layout, a LinearLayout root with view_logout and
 * view_otn FrameLayout entries. bind resolves view_logout and then view_otn. The first one missing
 * ends the labeled block and is reported by resource name in a NullPointerException; otherwise
 * both go to the private constructor along with the cast root.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.nid.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NidSimpleItemNonTokenPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout viewLogout;

  @NonNull
  public final FrameLayout viewOtn;

  private NidSimpleItemNonTokenPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout viewLogout, @NonNull FrameLayout viewOtn) {
    this.rootView = rootView;
    this.viewLogout = viewLogout;
    this.viewOtn = viewOtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleItemNonTokenPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidSimpleItemNonTokenPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. With attachToParent set, addView adds the root after
    // parent's existing children, and parent must then be non-null.
    View root = inflater.inflate(R.layout.nid_simple_item_non_token_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleItemNonTokenPopupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_logout;
      FrameLayout viewLogout = ViewBindings.findChildViewById(rootView, id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.view_otn;
      // This is reached only when view_logout exists, so a failure here always reports view_otn.
      FrameLayout viewOtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOtn == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for any other root type.
      return new NidSimpleItemNonTokenPopupBinding((LinearLayout) rootView, viewLogout, viewOtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

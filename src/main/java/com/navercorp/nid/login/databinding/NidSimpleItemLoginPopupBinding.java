/*
 * Wraps the nid_simple_item_login_popup layout, a LinearLayout root with three FrameLayout entries
 * (view_delete_id, view_logout and view_otn) exposed as fields. bind resolves them in that order
 * and stops at the first absent one, throwing a NullPointerException with that id's resource name.
 * The root is cast only after all three are found.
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

public final class NidSimpleItemLoginPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the ids looked up in bind; for example, view_delete_id is stored as
   * viewDeleteId.
   */
  @NonNull
  public final FrameLayout viewDeleteId;

  @NonNull
  public final FrameLayout viewLogout;

  @NonNull
  public final FrameLayout viewOtn;

  private NidSimpleItemLoginPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout viewDeleteId, @NonNull FrameLayout viewLogout,
      @NonNull FrameLayout viewOtn) {
    this.rootView = rootView;
    this.viewDeleteId = viewDeleteId;
    this.viewLogout = viewLogout;
    this.viewOtn = viewOtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleItemLoginPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidSimpleItemLoginPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and addView attaches when asked. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.nid_simple_item_login_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleItemLoginPopupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_delete_id;
      FrameLayout viewDeleteId = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteId == null) {
        break missingId;
      }

      // This is reached only after view_delete_id is found. If view_logout is absent, id now holds
      // its value, so the error names view_logout.
      id = R.id.view_logout;
      FrameLayout viewLogout = ViewBindings.findChildViewById(rootView, id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.view_otn;
      FrameLayout viewOtn = ViewBindings.findChildViewById(rootView, id);
      if (viewOtn == null) {
        break missingId;
      }

      return new NidSimpleItemLoginPopupBinding((LinearLayout) rootView, viewDeleteId, viewLogout,
          viewOtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nid_simple_menu_logout_popup_window layout, which needs only one child, delete, under
 * a ConstraintLayout root that also serves as contentView. inflate builds the tree and calls bind.
 * bind resolves delete by ID and throws an exception naming it when it is absent.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidSimpleMenuLogoutPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayoutCompat delete;

  private NidSimpleMenuLogoutPopupWindowBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentView, @NonNull LinearLayoutCompat delete) {
    this.root = root;
    this.contentView = contentView;
    this.delete = delete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NidSimpleMenuLogoutPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static NidSimpleMenuLogoutPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. parent only shapes the layout params, and the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.nid_simple_menu_logout_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleMenuLogoutPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // The cast of rootView inside this block runs before any lookup. A root of the wrong type
    // therefore throws ClassCastException before a missing delete could be reported.
    missingId: {
      // The root layout doubles as the content view
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.delete;
      LinearLayoutCompat delete = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Both root and contentView get the same rootView reference.
      return new NidSimpleMenuLogoutPopupWindowBinding((ConstraintLayout) rootView, contentView,
          delete);
    }
    // delete is the only ID assigned, so reaching this line always means delete was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

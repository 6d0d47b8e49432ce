/*
 * Wraps the nid_simple_item_logout_popup layout, a LinearLayout root whose one required child is
 * the view_delete_id FrameLayout. Inflating or binding gives either a binding whose viewDeleteId
 * is found once and is never null, or a NullPointerException naming view_delete_id.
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

public final class NidSimpleItemLogoutPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout viewDeleteId;

  private NidSimpleItemLogoutPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout viewDeleteId) {
    this.rootView = rootView;
    this.viewDeleteId = viewDeleteId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleItemLogoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidSimpleItemLogoutPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_simple_item_logout_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleItemLogoutPopupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_delete_id;
      // findChildViewById searches within rootView's hierarchy. A match that is not a FrameLayout
      // throws ClassCastException at this assignment instead of the named missing-view error.
      FrameLayout viewDeleteId = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteId == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the child lookup succeeds, so a missing child is
      // reported before a wrong root type.
      return new NidSimpleItemLogoutPopupBinding((LinearLayout) rootView, viewDeleteId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

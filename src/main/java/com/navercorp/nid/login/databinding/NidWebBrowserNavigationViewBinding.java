/*
 * Binds the browser navigation bar layout to typed fields: four image views for back, exit,
 * forward and refresh under a ConstraintLayout root. The inflate methods inflate the layout and
 * pass the root to bind. bind finds the four images in that order and builds the instance only
 * when all exist. Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.navercorp.nid.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NidWebBrowserNavigationViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView exit;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final AppCompatImageView refresh;

  /**
   * Private, so instances come only from bind after all four images are verified.
   */
  private NidWebBrowserNavigationViewBinding(ConstraintLayout rootView,
      AppCompatImageView back, AppCompatImageView exit,
      AppCompatImageView forward, AppCompatImageView refresh) {
    this.rootView = rootView;
    this.back = back;
    this.exit = exit;
    this.forward = forward;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidWebBrowserNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidWebBrowserNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind searches the navigation layout's own root; the parent is
    // added to below only when attachToParent is true.
    View root = inflater.inflate(R.layout.nid_web_browser_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidWebBrowserNavigationViewBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // If back and exit are found but forward is not, id is R.id.forward at the break, and refresh
    // is never looked up.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.exit;
      AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.forward;
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.refresh;
      AppCompatImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new NidWebBrowserNavigationViewBinding((ConstraintLayout) rootView, back, exit,
          forward, refresh);
    }
    // Reached only through a break; the resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

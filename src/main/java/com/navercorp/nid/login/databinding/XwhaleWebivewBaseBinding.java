/*
 * Binds the web view base layout: a ConstraintLayout root holding a modal FrameLayout, a
 * NidWebView and a LinearLayout, all of them required. inflate builds the tree and calls bind.
 * bind uses the root itself as the container field, then looks up the three children in order. If
 * one is not found, it throws a NullPointerException naming the first missing child.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.webkit.NidWebView;

public final class XwhaleWebivewBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind does no lookup for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout modalContainer;

  @NonNull
  public final NidWebView webView;

  @NonNull
  public final LinearLayout wholeView;

  private XwhaleWebivewBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout modalContainer,
      @NonNull NidWebView webView, @NonNull LinearLayout wholeView) {
    this.rootView = rootView;
    this.container = container;
    this.modalContainer = modalContainer;
    this.webView = webView;
    this.wholeView = wholeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XwhaleWebivewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XwhaleWebivewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params. addView attaches the view
    // when asked and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.xwhale_webivew_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XwhaleWebivewBaseBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children exist.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      // The order is modalContainer, webView, wholeView. If only wholeView is missing, id ends as
      // R.id.wholeView and the message names it.
      id = R.id.modalContainer;
      FrameLayout modalContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      NidWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.wholeView;
      LinearLayout wholeView = ViewBindings.findChildViewById(rootView, id);
      if (wholeView == null) {
        break missingId;
      }

      return new XwhaleWebivewBaseBinding((ConstraintLayout) rootView, container, modalContainer,
          webView, wholeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

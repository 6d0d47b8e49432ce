/*
 * Binds the web browser activity layout to typed fields: a RelativeLayout root holding a
 * LinearLayout container, a loading ProgressBar, a NidWebBrowserNavigationView and a NidWebView.
 * The inflate methods inflate the layout and call bind on its root. bind requires all four
 * children, checking them in the order container, loadingBar, navigation, webView. It throws on
 * the first one that is missing.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidWebBrowserNavigationView;
import com.navercorp.nid.webkit.NidWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NidWebBrowserActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final NidWebBrowserNavigationView navigation;

  @NonNull
  public final NidWebView webView;

  /**
   * Private, so instances come only from bind with all four children already found.
   */
  private NidWebBrowserActivityBinding(RelativeLayout rootView,
      LinearLayout container, ProgressBar loadingBar,
      NidWebBrowserNavigationView navigation, NidWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.loadingBar = loadingBar;
    this.navigation = navigation;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidWebBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidWebBrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the RelativeLayout root itself and not the parent;
    // attaching is done below only on request.
    View root = inflater.inflate(R.layout.nid_web_browser_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidWebBrowserActivityBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // id is updated before each lookup. If, for example, container and loadingBar are found but
    // navigation is not, the exception names R.id.navigation, and webView is never looked up.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.navigation;
      NidWebBrowserNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.webView;
      NidWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another type fails here with
      // ClassCastException.
      return new NidWebBrowserActivityBinding((RelativeLayout) rootView, container, loadingBar,
          navigation, webView);
    }
    // Reached only through a break, with id holding the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

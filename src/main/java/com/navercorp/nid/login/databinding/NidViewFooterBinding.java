/*
 * Binds the footer layout, a LinearLayout root holding a divider and two text views, to typed
 * fields. inflate inflates the layout and passes the root to bind. bind finds the three children
 * in order and throws a NullPointerException naming the first one it cannot find.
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

public final class NidViewFooterBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerAccount;

  @NonNull
  public final TextView footerHelp;

  /**
   * Private, so instances come only from bind after all three children are verified.
   */
  private NidViewFooterBinding(LinearLayout rootView, View divider,
      TextView footerAccount, TextView footerHelp) {
    this.rootView = rootView;
    this.divider = divider;
    this.footerAccount = footerAccount;
    this.footerHelp = footerHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the footer's own root; attaching to parent is a
    // separate step below.
    View root = inflater.inflate(R.layout.nid_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidViewFooterBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as plain View, so a child of any view class with this id satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer_account;
      TextView footerAccount = ViewBindings.findChildViewById(rootView, id);
      if (footerAccount == null) {
        break missingId;
      }

      id = R.id.footer_help;
      TextView footerHelp = ViewBindings.findChildViewById(rootView, id);
      if (footerHelp == null) {
        break missingId;
      }

      // The cast requires the footer layout's root to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new NidViewFooterBinding((LinearLayout) rootView, divider, footerAccount, footerHelp);
    }
    // Reached only through a break, with id naming the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the nid_activity_login_info layout: a back button, a list, an
 * add area, an info section and a footer. The inflate overloads build the tree and call bind. bind
 * finds each view by id and requires all five, so every field of a returned binding is non-null.
 * If any view is missing, bind throws a NullPointerException naming its id instead of returning.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.widget.NidFooterView;

public final class NidActivityLoginInfoBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so the layout root must be a NestedScrollView or binding fails with
   * a ClassCastException.
   */
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout viewAdd;

  @NonNull
  public final LinearLayout viewConfidentIdInfo;

  @NonNull
  public final NidFooterView viewFooter;

  /**
   * Reached only from bind, after all five child lookups succeeded.
   */
  private NidActivityLoginInfoBinding(NestedScrollView rootView,
      ImageView buttonBack, RecyclerView recyclerView,
      RelativeLayout viewAdd, LinearLayout viewConfidentIdInfo,
      NidFooterView viewFooter) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.recyclerView = recyclerView;
    this.viewAdd = viewAdd;
    this.viewConfidentIdInfo = viewConfidentIdInfo;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NidActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching the tree, while parent still supplies its
    // layout parameters. The attach below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.nid_activity_login_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidActivityLoginInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out and is reported by its id.
    int id;
    // id is updated before each lookup, so after a break it holds the id that could not be found.
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_add;
      RelativeLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.view_confident_id_info;
      LinearLayout viewConfidentIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewConfidentIdInfo == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      NidFooterView viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      return new NidActivityLoginInfoBinding((NestedScrollView) rootView, buttonBack, recyclerView,
          viewAdd, viewConfidentIdInfo, viewFooter);
    }
    // Lookups run in field order, so the first absent view is the one reported; with recyclerView
    // and viewFooter both missing, the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the nid_simple_login_recycler_view layout, whose ConstraintLayout root holds one
 * RecyclerView. The inflate overloads build the tree and delegate to bind. bind finds the
 * RecyclerView by ID, or throws a NullPointerException naming that ID if the view is absent.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidSimpleLoginRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  private NidSimpleLoginRecyclerViewBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NidSimpleLoginRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidSimpleLoginRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view. Here parent only supplies layout params,
    // and attaching happens in the addView below, and only when asked.
    View root = inflater.inflate(R.layout.nid_simple_login_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleLoginRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, but the label still sends its failure to the shared error path
    // after the block.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new NidSimpleLoginRecyclerViewBinding((ConstraintLayout) rootView, recyclerView);
    }
    // id can only be R.id.recyclerView here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

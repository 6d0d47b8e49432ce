/*
 * Holds typed references to the views of the nid_simple_login_modal_view layout, so callers can
 * reach them without repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and passes the new tree to bind. They can also call bind directly on a tree
 * that was inflated elsewhere. bind looks up eight child views by ID in a fixed order and passes
 * them, with the root, to the private constructor only if every lookup succeeds. The first missing
 * view ends the search with an exception naming its ID. Every field is final and assigned once, so
 * a binding stays tied to the single tree it was built from.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidModalHandleView;
import com.navercorp.nid.login.ui.widget.NidModalHeaderView;
import com.navercorp.nid.login.ui.widget.NidSimpleLoginRecyclerView;

public final class NidSimpleLoginModalViewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts the view it receives to ConstraintLayout, so
   * the layout's top element must be one, or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Holds the ViewStub as found at bind time. Inflating the stub replaces it in the tree, but this
   * field keeps pointing at the stub, not at the inflated view.
   */
  @NonNull
  public final ViewStub customToast;

  @NonNull
  public final NidModalHandleView handle;

  @NonNull
  public final NidModalHeaderView header;

  @NonNull
  public final LinearLayoutCompat idListContainer;

  @NonNull
  public final NidSimpleLoginRecyclerView recyclerView;

  @NonNull
  public final View space;

  @NonNull
  public final LinearLayoutCompat toastContainer;

  private NidSimpleLoginModalViewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentView, @NonNull ViewStub customToast,
      @NonNull NidModalHandleView handle, @NonNull NidModalHeaderView header,
      @NonNull LinearLayoutCompat idListContainer, @NonNull NidSimpleLoginRecyclerView recyclerView,
      @NonNull View space, @NonNull LinearLayoutCompat toastContainer) {
    this.root = root;
    this.contentView = contentView;
    this.customToast = customToast;
    this.handle = handle;
    this.header = header;
    this.idListContainer = idListContainer;
    this.recyclerView = recyclerView;
    this.space = space;
    this.toastContainer = toastContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NidSimpleLoginModalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. The one-argument overload passes null and false, which yields a detached tree.
   */
  @NonNull
  public static NidSimpleLoginModalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater only uses parent to build layout params.
    // The addView below does the attaching, and bind then runs the same way in both cases.
    View root = inflater.inflate(R.layout.nid_simple_login_modal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleLoginModalViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. The
    // code after the block turns that ID into the error message.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.customToast;
      ViewStub customToast = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (customToast == null) {
        break missingId;
      }

      id = R.id.handle;
      NidModalHandleView handle = (NidModalHandleView) ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header;
      NidModalHeaderView header = (NidModalHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.idListContainer;
      LinearLayoutCompat idListContainer =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (idListContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NidSimpleLoginRecyclerView recyclerView =
          (NidSimpleLoginRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toastContainer;
      LinearLayoutCompat toastContainer =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a non-null view.
      return new NidSimpleLoginModalViewBinding((ConstraintLayout) rootView, contentView,
          customToast, handle, header, idListContainer, recyclerView, space, toastContainer);
    }
    // Example: if the header lookup returns null, id is R.id.header, so the exception message
    // carries header's full resource name. The views after header are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

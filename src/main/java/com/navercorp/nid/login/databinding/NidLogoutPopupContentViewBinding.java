/*
 * Binds the logout popup content layout to eight typed children, four of them NidRadioButtonView
 * instances. inflate creates the tree from the layout resource and forwards the root to bind. bind
 * resolves each id in order and returns a binding only if all eight exist. Otherwise it throws,
 * carrying the name of the first missing id.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidRadioButtonView;

public final class NidLogoutPopupContentViewBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. bind casts to ConstraintLayout only after every child
   * lookup has passed.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final NidRadioButtonView deleteAllId;

  @NonNull
  public final NidRadioButtonView deleteCurrentId;

  @NonNull
  public final LinearLayout deleteView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final NidRadioButtonView logout;

  @NonNull
  public final LinearLayout logoutView;

  @NonNull
  public final NidRadioButtonView openDelete;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reached only from bind with all eight views non-null.
   */
  private NidLogoutPopupContentViewBinding(ConstraintLayout rootView,
      NidRadioButtonView deleteAllId, NidRadioButtonView deleteCurrentId,
      LinearLayout deleteView, AppCompatTextView description,
      NidRadioButtonView logout, LinearLayout logoutView,
      NidRadioButtonView openDelete, AppCompatTextView title) {
    this.rootView = rootView;
    this.deleteAllId = deleteAllId;
    this.deleteCurrentId = deleteCurrentId;
    this.deleteView = deleteView;
    this.description = description;
    this.logout = logout;
    this.logoutView = logoutView;
    this.openDelete = openDelete;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params for the root.
   */
  @NonNull
  public static NidLogoutPopupContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidLogoutPopupContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the returned view is this layout's own root, not parent.
    // Attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.nid_logout_popup_content_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidLogoutPopupContentViewBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing id is still known after a break.
    int id;
    // Lookups run in a fixed order, each assigning id first. The first null exits the block, so
    // only that missing view is reported.
    missingId: {
      id = R.id.deleteAllId;
      NidRadioButtonView deleteAllId = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllId == null) {
        break missingId;
      }

      id = R.id.deleteCurrentId;
      NidRadioButtonView deleteCurrentId = ViewBindings.findChildViewById(rootView, id);
      if (deleteCurrentId == null) {
        break missingId;
      }

      id = R.id.deleteView;
      LinearLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logout;
      NidRadioButtonView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.logoutView;
      LinearLayout logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.openDelete;
      NidRadioButtonView openDelete = ViewBindings.findChildViewById(rootView, id);
      if (openDelete == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NidLogoutPopupContentViewBinding((ConstraintLayout) rootView, deleteAllId,
          deleteCurrentId, deleteView, description, logout, logoutView, openDelete, title);
    }
    // Example: if deleteAllId and deleteCurrentId are found but deleteView is not, id is
    // R.id.deleteView here. The message ends with that id's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

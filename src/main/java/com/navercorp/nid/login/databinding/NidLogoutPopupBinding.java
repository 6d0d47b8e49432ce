/*
 * Binds the logout popup layout, rooted at a FrameLayout, to nine typed child views. inflate
 * builds the tree from the layout resource and passes its root to bind. bind resolves every child
 * in a fixed order and either returns a complete binding or throws with the resource name of the
 * first id it could not find. Each field is final and assigned once in the private constructor, so
 * a binding never holds a null child.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidLogoutPopupBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts the incoming view to FrameLayout only after all
   * nine lookups pass, so a root of any other type fails at that cast.
   */
  private final FrameLayout rootView;

  @NonNull
  public final ImageView nidLogoutPopupButtonClose;

  @NonNull
  public final Button nidLogoutPopupButtonOk;

  @NonNull
  public final TextView nidLogoutPopupCheckboxMessageRemoveId;

  @NonNull
  public final TextView nidLogoutPopupDescription;

  @NonNull
  public final ImageView nidLogoutPopupImageRemoveAll;

  @NonNull
  public final ImageView nidLogoutPopupImageRemoveId;

  @NonNull
  public final TextView nidLogoutPopupTitle;

  @NonNull
  public final LinearLayout nidLogoutPopupViewRemoveAll;

  @NonNull
  public final LinearLayout nidLogoutPopupViewRemoveId;

  /**
   * Called only from bind, and only with views already checked against null, which is what backs
   * the NonNull annotations on the public fields.
   */
  private NidLogoutPopupBinding(FrameLayout rootView,
      ImageView nidLogoutPopupButtonClose, Button nidLogoutPopupButtonOk,
      TextView nidLogoutPopupCheckboxMessageRemoveId,
      TextView nidLogoutPopupDescription, ImageView nidLogoutPopupImageRemoveAll,
      ImageView nidLogoutPopupImageRemoveId, TextView nidLogoutPopupTitle,
      LinearLayout nidLogoutPopupViewRemoveAll,
      LinearLayout nidLogoutPopupViewRemoveId) {
    this.rootView = rootView;
    this.nidLogoutPopupButtonClose = nidLogoutPopupButtonClose;
    this.nidLogoutPopupButtonOk = nidLogoutPopupButtonOk;
    this.nidLogoutPopupCheckboxMessageRemoveId = nidLogoutPopupCheckboxMessageRemoveId;
    this.nidLogoutPopupDescription = nidLogoutPopupDescription;
    this.nidLogoutPopupImageRemoveAll = nidLogoutPopupImageRemoveAll;
    this.nidLogoutPopupImageRemoveId = nidLogoutPopupImageRemoveId;
    this.nidLogoutPopupTitle = nidLogoutPopupTitle;
    this.nidLogoutPopupViewRemoveAll = nidLogoutPopupViewRemoveAll;
    this.nidLogoutPopupViewRemoveId = nidLogoutPopupViewRemoveId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The returned root is detached and carries no
   * parent-derived layout params.
   */
  @NonNull
  public static NidLogoutPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidLogoutPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the popup's own FrameLayout
    // root, which bind casts. With true it would return parent instead.
    View root = inflater.inflate(R.layout.nid_logout_popup, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidLogoutPopupBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and identifies the missing
    // view.
    int id;
    // Nine lookups in fixed order, each setting id before searching under rootView. The first null
    // leaves the block and skips the rest.
    missingId: {
      id = R.id.nid_logout_popup_button_close;
      ImageView nidLogoutPopupButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupButtonClose == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_button_ok;
      Button nidLogoutPopupButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupButtonOk == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_checkbox_message_remove_id;
      TextView nidLogoutPopupCheckboxMessageRemoveId = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupCheckboxMessageRemoveId == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_description;
      TextView nidLogoutPopupDescription = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupDescription == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_image_remove_all;
      ImageView nidLogoutPopupImageRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupImageRemoveAll == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_image_remove_id;
      ImageView nidLogoutPopupImageRemoveId = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupImageRemoveId == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_title;
      TextView nidLogoutPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupTitle == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_view_remove_all;
      LinearLayout nidLogoutPopupViewRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupViewRemoveAll == null) {
        break missingId;
      }

      id = R.id.nid_logout_popup_view_remove_id;
      LinearLayout nidLogoutPopupViewRemoveId = ViewBindings.findChildViewById(rootView, id);
      if (nidLogoutPopupViewRemoveId == null) {
        break missingId;
      }

      return new NidLogoutPopupBinding((FrameLayout) rootView, nidLogoutPopupButtonClose,
          nidLogoutPopupButtonOk, nidLogoutPopupCheckboxMessageRemoveId, nidLogoutPopupDescription,
          nidLogoutPopupImageRemoveAll, nidLogoutPopupImageRemoveId, nidLogoutPopupTitle,
          nidLogoutPopupViewRemoveAll, nidLogoutPopupViewRemoveId);
    }
    // Example: if the close and OK lookups succeed but the checkbox message text is missing, id
    // still holds R.id.nid_logout_popup_checkbox_message_remove_id. The exception message is then
    // "Missing required view with ID: " plus that id's qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

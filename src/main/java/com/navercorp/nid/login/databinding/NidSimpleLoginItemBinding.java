/*
 * Wraps the nid_simple_login_item layout, a RelativeLayout root with iconDelete, iconMore, textId
 * and viewIcon children, plus itemLayout, which is the root itself. bind looks up the four
 * children by id and throws a NullPointerException naming the first absent one. Every inflate call
 * ends in bind, so callers get a binding only when all views were found.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.nid.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NidSimpleLoginItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final ImageView iconMore;

  /**
   * Holds the root, not a child: bind casts rootView into this field, so itemLayout is the same
   * object as getRoot().
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView textId;

  @NonNull
  public final FrameLayout viewIcon;

  private NidSimpleLoginItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconDelete, @NonNull ImageView iconMore,
      @NonNull RelativeLayout itemLayout, @NonNull TextView textId,
      @NonNull FrameLayout viewIcon) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.iconMore = iconMore;
    this.itemLayout = itemLayout;
    this.textId = textId;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidSimpleLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false or parent null, the returned root is detached. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.nid_simple_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleLoginItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_delete;
      // The ImageView cast happens at this assignment, so an icon_delete view of an incompatible
      // type throws ClassCastException, not the missing-view error.
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      // The root is cast here without a lookup, after two children are found. A root that is not a
      // RelativeLayout throws ClassCastException before text_id and view_icon are checked.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.text_id;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.view_icon;
      FrameLayout viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      return new NidSimpleLoginItemBinding((RelativeLayout) rootView, iconDelete, iconMore,
          itemLayout, textId, viewIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one list row layout to typed fields: two check icons, a delete ImageButton, a text field,
 * a RelativeLayout and the row LinearLayout. The row field and getRoot refer to the same object,
 * the layout's root. The inflate methods inflate the layout and pass its root to bind. bind looks
 * up the five children in order and throws a NullPointerException naming the first one missing.
 * When all five are found, bind uses the root as the sixth view.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.navercorp.nid.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NloginresourceListviewRowSimpleIdBinding implements ViewBinding {
  /**
   * Holds the same object as nloginresourceSimpleloginlistviewRow; both come from the one rootView
   * cast in bind.
   */
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView nloginglobalSimpleIdDefaultCheckIcon;

  @NonNull
  public final ImageButton nloginglobalSimpleIdManagingBtnDelete;

  @NonNull
  public final AppCompatImageView nloginglobalSimpleIdManagingCheckIcon;

  @NonNull
  public final TextView nloginglobalSimpleIdManagingTvField;

  @NonNull
  public final RelativeLayout nloginresourceSimpleIdManagingIsOnlyloginid;

  /**
   * Not looked up by id. bind fills it with the root itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout nloginresourceSimpleloginlistviewRow;

  /**
   * Private, so instances come only from bind, which passes five verified children and the root
   * twice.
   */
  private NloginresourceListviewRowSimpleIdBinding(LinearLayout rootView,
      AppCompatImageView nloginglobalSimpleIdDefaultCheckIcon,
      ImageButton nloginglobalSimpleIdManagingBtnDelete,
      AppCompatImageView nloginglobalSimpleIdManagingCheckIcon,
      TextView nloginglobalSimpleIdManagingTvField,
      RelativeLayout nloginresourceSimpleIdManagingIsOnlyloginid,
      LinearLayout nloginresourceSimpleloginlistviewRow) {
    this.rootView = rootView;
    this.nloginglobalSimpleIdDefaultCheckIcon = nloginglobalSimpleIdDefaultCheckIcon;
    this.nloginglobalSimpleIdManagingBtnDelete = nloginglobalSimpleIdManagingBtnDelete;
    this.nloginglobalSimpleIdManagingCheckIcon = nloginglobalSimpleIdManagingCheckIcon;
    this.nloginglobalSimpleIdManagingTvField = nloginglobalSimpleIdManagingTvField;
    this.nloginresourceSimpleIdManagingIsOnlyloginid = nloginresourceSimpleIdManagingIsOnlyloginid;
    this.nloginresourceSimpleloginlistviewRow = nloginresourceSimpleloginlistviewRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NloginresourceListviewRowSimpleIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NloginresourceListviewRowSimpleIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters suited to that parent while
    // leaving the row unattached. bind then receives the row root, not the parent.
    View root = inflater.inflate(R.layout.nloginresource_listview_row_simple_id, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NloginresourceListviewRowSimpleIdBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // id is set before each of the five lookups. For example, if the two check icons and the
    // delete button are found but the text field is not, id is
    // R.id.nloginglobal_simple_id_managing_tv_field at the break.
    missingId: {
      id = R.id.nloginglobal_simple_id_default_check_icon;
      AppCompatImageView nloginglobalSimpleIdDefaultCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (nloginglobalSimpleIdDefaultCheckIcon == null) {
        break missingId;
      }

      id = R.id.nloginglobal_simple_id_managing_btn_delete;
      ImageButton nloginglobalSimpleIdManagingBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (nloginglobalSimpleIdManagingBtnDelete == null) {
        break missingId;
      }

      id = R.id.nloginglobal_simple_id_managing_check_icon;
      AppCompatImageView nloginglobalSimpleIdManagingCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (nloginglobalSimpleIdManagingCheckIcon == null) {
        break missingId;
      }

      id = R.id.nloginglobal_simple_id_managing_tv_field;
      TextView nloginglobalSimpleIdManagingTvField = ViewBindings.findChildViewById(rootView, id);
      if (nloginglobalSimpleIdManagingTvField == null) {
        break missingId;
      }

      id = R.id.nloginresource_simple_id_managing_is_onlyloginid;
      RelativeLayout nloginresourceSimpleIdManagingIsOnlyloginid = ViewBindings.findChildViewById(rootView, id);
      if (nloginresourceSimpleIdManagingIsOnlyloginid == null) {
        break missingId;
      }

      // The row view is the root itself.
      LinearLayout nloginresourceSimpleloginlistviewRow = (LinearLayout) rootView;

      // The root argument and the row argument are the same rootView. A root that is not a
      // LinearLayout fails with ClassCastException at the row cast, before this constructor runs.
      return new NloginresourceListviewRowSimpleIdBinding((LinearLayout) rootView,
          nloginglobalSimpleIdDefaultCheckIcon, nloginglobalSimpleIdManagingBtnDelete,
          nloginglobalSimpleIdManagingCheckIcon, nloginglobalSimpleIdManagingTvField,
          nloginresourceSimpleIdManagingIsOnlyloginid, nloginresourceSimpleloginlistviewRow);
    }
    // Reached only through a break; the row itself never triggers it, since the row is not looked
    // up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

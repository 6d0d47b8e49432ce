/*
 * Wraps a checkbox-and-label layout rooted in a LinearLayout so callers get typed references to
 * its checkbox and text view. Both inflate overloads lead into bind. bind looks up each required
 * child once and either builds the holder or throws a NullPointerException naming the first absent
 * id. The same LinearLayout object is exposed twice, as the root and as
 * nloginglobalViewCheckboxWithTextview.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NloginresourceViewCheckboxWithTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox nloginglobalViewCheckboxCheckbox;

  @NonNull
  public final TextView nloginglobalViewCheckboxTextview;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout nloginglobalViewCheckboxWithTextview;

  private NloginresourceViewCheckboxWithTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox nloginglobalViewCheckboxCheckbox,
      @NonNull TextView nloginglobalViewCheckboxTextview,
      @NonNull LinearLayout nloginglobalViewCheckboxWithTextview) {
    this.rootView = rootView;
    this.nloginglobalViewCheckboxCheckbox = nloginglobalViewCheckboxCheckbox;
    this.nloginglobalViewCheckboxTextview = nloginglobalViewCheckboxTextview;
    this.nloginglobalViewCheckboxWithTextview = nloginglobalViewCheckboxWithTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NloginresourceViewCheckboxWithTextviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NloginresourceViewCheckboxWithTextviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for the
    // parent without adding the view. The addView below attaches it only on request, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.nloginresource_view_checkbox_with_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NloginresourceViewCheckboxWithTextviewBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and the return is the only
    // normal exit, so a returned holder never has a null view.
    missingId: {
      id = R.id.nloginglobal_view_checkbox_checkbox;
      CheckBox nloginglobalViewCheckboxCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (nloginglobalViewCheckboxCheckbox == null) {
        break missingId;
      }

      id = R.id.nloginglobal_view_checkbox_textview;
      TextView nloginglobalViewCheckboxTextview = ViewBindings.findChildViewById(rootView, id);
      if (nloginglobalViewCheckboxTextview == null) {
        break missingId;
      }
      // This cast throws ClassCastException if the bound root is not a LinearLayout.
      final LinearLayout root = (LinearLayout) rootView;

      return new NloginresourceViewCheckboxWithTextviewBinding((LinearLayout) rootView,
          nloginglobalViewCheckboxCheckbox, nloginglobalViewCheckboxTextview, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

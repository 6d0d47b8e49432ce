/*
 * Holds typed references to the three required child views of the income_lcat_cell layout and its
 * RelativeLayout root. Inflation goes through bind, which checks lcat_icon, lcat_name and
 * select_on_lcat in that order. bind throws on the first one that is absent, so a returned binding
 * always has all three.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.obvarel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncomeLcatCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lcatIcon;

  @NonNull
  public final TextView lcatName;

  @NonNull
  public final RelativeLayout selectOnLcat;

  private IncomeLcatCellBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lcatIcon,
      @NonNull TextView lcatName, @NonNull RelativeLayout selectOnLcat) {
    this.rootView = rootView;
    this.lcatIcon = lcatIcon;
    this.lcatName = lcatName;
    this.selectOnLcat = selectOnLcat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeLcatCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeLcatCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the cell layout params from the parent without
    // adding it. The addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.income_lcat_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeLcatCellBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lcat_icon;
      ImageView lcatIcon = ViewBindings.findChildViewById(rootView, id);
      if (lcatIcon == null) {
        break missingId;
      }

      id = R.id.lcat_name;
      TextView lcatName = ViewBindings.findChildViewById(rootView, id);
      if (lcatName == null) {
        break missingId;
      }

      id = R.id.select_on_lcat;
      // select_on_lcat is looked up as a RelativeLayout, so a layout that gives this id to another
      // view class fails here with ClassCastException rather than a missing-view error.
      RelativeLayout selectOnLcat = ViewBindings.findChildViewById(rootView, id);
      if (selectOnLcat == null) {
        break missingId;
      }

      // The root cast means the layout's top element must be a RelativeLayout. The three children
      // were found under it, so the binding's fields all belong to this one tree.
      return new IncomeLcatCellBinding((RelativeLayout) rootView, lcatIcon, lcatName, selectOnLcat);
    }
    // Only the id of the first failed lookup is named; for example, a missing lcat_name stops the
    // check before select_on_lcat is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

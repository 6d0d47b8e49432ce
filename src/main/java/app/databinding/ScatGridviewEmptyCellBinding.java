/*
 * Wraps a scat_gridview_empty_cell layout whose only bound view is its RelativeLayout root, so
 * bind performs no child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nhn.android.obvarel.R;

public final class ScatGridviewEmptyCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ScatGridviewEmptyCellBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScatGridviewEmptyCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScatGridviewEmptyCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the cell itself; a parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.scat_gridview_empty_cell, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScatGridviewEmptyCellBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation bind performs. A
    // null root fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here instead of being reported
    // by id.
    return new ScatGridviewEmptyCellBinding((RelativeLayout) rootView);
  }
}

/*
 * Wraps one inflated selected-cell layout, a RelativeLayout root holding a single TextView, so
 * callers reach the text view through a field instead of a lookup. Either inflate overload builds
 * the view tree and hands its root to bind, which finds the child by ID, casts the root and
 * returns the binding. A missing child ends in a NullPointerException that names its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class AccountGridSelectedCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cellData;

  private AccountGridSelectedCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cellData) {
    this.rootView = rootView;
    this.cellData = cellData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountGridSelectedCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountGridSelectedCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without adding the view.
    // Attaching happens only below, and when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.account_gridview_selected_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountGridSelectedCellBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that is reported.
    int id;
    missingId: {
      id = R.id.cell_data;
      TextView cellData = ViewBindings.findChildViewById(rootView, id);
      if (cellData == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and it is cast only once cell_data has been found.
      return new AccountGridSelectedCellBinding((RelativeLayout) rootView, cellData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

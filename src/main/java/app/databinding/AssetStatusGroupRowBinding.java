/*
 * Wraps the report_asset_status_asset_group_row layout so callers get its RelativeLayout root and
 * three child views as typed, non-null fields. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each view by id, then either returns the holder or throws with the
 * first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.obvarel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssetStatusGroupRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assetStatusName;

  @NonNull
  public final RelativeLayout assetStatusRow;

  @NonNull
  public final TextView totalAmt;

  private AssetStatusGroupRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView assetStatusName, @NonNull RelativeLayout assetStatusRow,
      @NonNull TextView totalAmt) {
    this.rootView = rootView;
    this.assetStatusName = assetStatusName;
    this.assetStatusRow = assetStatusRow;
    this.totalAmt = totalAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetStatusGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetStatusGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the row itself rather than the
    // parent. addView then attaches it, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.report_asset_status_asset_group_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetStatusGroupRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.asset_status_name;
      TextView assetStatusName = ViewBindings.findChildViewById(rootView, id);
      if (assetStatusName == null) {
        break missingId;
      }

      id = R.id.asset_status_row;
      RelativeLayout assetStatusRow = ViewBindings.findChildViewById(rootView, id);
      if (assetStatusRow == null) {
        break missingId;
      }

      id = R.id.total_amt;
      TextView totalAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalAmt == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new AssetStatusGroupRowBinding((RelativeLayout) rootView, assetStatusName,
          assetStatusRow, totalAmt);
    }
    // Lookups run in the order name, row, total. If asset_status_row and total_amt are both
    // absent, id still holds asset_status_row, and only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

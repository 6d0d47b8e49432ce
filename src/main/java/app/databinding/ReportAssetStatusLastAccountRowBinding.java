/*
 * Binds the report_asset_status_last_account_row layout, a RelativeLayout root holding two
 * TextViews, one nested RelativeLayout and one ImageView. It looks up the same four ids as
 * ReportAssetStatusDefaultAccountRowBinding, so both layouts must define all four of them. inflate
 * delegates to bind, which returns the binding or throws naming a missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ReportAssetStatusLastAccountRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assetStatusName;

  @NonNull
  public final RelativeLayout assetStatusRow;

  @NonNull
  public final ImageView imgDetail;

  @NonNull
  public final TextView totalAmt;

  /**
   * Private: bind is the only caller, and it calls this once all four lookups have succeeded.
   */
  private ReportAssetStatusLastAccountRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView assetStatusName, @NonNull RelativeLayout assetStatusRow,
      @NonNull ImageView imgDetail, @NonNull TextView totalAmt) {
    this.rootView = rootView;
    this.assetStatusName = assetStatusName;
    this.assetStatusRow = assetStatusRow;
    this.imgDetail = imgDetail;
    this.totalAmt = totalAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAssetStatusLastAccountRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAssetStatusLastAccountRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates this row's own layout. Passing parent here without attaching lets the inflater
    // build layout params while still returning the row.
    View root = inflater.inflate(R.layout.report_asset_status_last_account_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAssetStatusLastAccountRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, so the error can name it.
    int id;
    missingId: {
      // The ids match the default-row binding, so a view tree built from either layout passes
      // these lookups, provided its root is a RelativeLayout.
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

      id = R.id.img_detail;
      ImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgDetail == null) {
        break missingId;
      }

      id = R.id.total_amt;
      TextView totalAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalAmt == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ReportAssetStatusLastAccountRowBinding((RelativeLayout) rootView, assetStatusName,
          assetStatusRow, imgDetail, totalAmt);
    }
    // For example, with asset_status_row missing, the first lookup passes, the second breaks, and
    // the message ends in id/asset_status_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the report_asset_status_total_asset_row layout to a row object. Besides the root, it holds
 * two TextViews, an ImageView and an inner RelativeLayout. inflate turns the layout resource into
 * views and forwards the root to bind. bind looks up the four children in field order and builds
 * the binding only when all of them are found; otherwise it throws NullPointerException naming the
 * first missing id.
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

public final class ReportAssetStatusTotalAssetRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assetStatusName;

  @NonNull
  public final RelativeLayout assetStatusRow;

  @NonNull
  public final ImageView faceIcon;

  @NonNull
  public final TextView totalAmt;

  private ReportAssetStatusTotalAssetRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView assetStatusName, @NonNull RelativeLayout assetStatusRow,
      @NonNull ImageView faceIcon, @NonNull TextView totalAmt) {
    this.rootView = rootView;
    this.assetStatusName = assetStatusName;
    this.assetStatusRow = assetStatusRow;
    this.faceIcon = faceIcon;
    this.totalAmt = totalAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAssetStatusTotalAssetRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAssetStatusTotalAssetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater size the root from the
    // parent's layout params without adding it. This method therefore returns the row root, not
    // the parent.
    View root = inflater.inflate(R.layout.report_asset_status_total_asset_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAssetStatusTotalAssetRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    missingId: {
      id = R.id.asset_status_name;
      TextView assetStatusName = ViewBindings.findChildViewById(rootView, id);
      if (assetStatusName == null) {
        break missingId;
      }

      // asset_status_row is stored separately from rootView. getRoot returns the root, not this
      // field.
      id = R.id.asset_status_row;
      RelativeLayout assetStatusRow = ViewBindings.findChildViewById(rootView, id);
      if (assetStatusRow == null) {
        break missingId;
      }

      id = R.id.face_icon;
      ImageView faceIcon = ViewBindings.findChildViewById(rootView, id);
      if (faceIcon == null) {
        break missingId;
      }

      id = R.id.total_amt;
      TextView totalAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalAmt == null) {
        break missingId;
      }

      // All four locals are non-null here, because every failed lookup left the block through a
      // break.
      return new ReportAssetStatusTotalAssetRowBinding((RelativeLayout) rootView, assetStatusName,
          assetStatusRow, faceIcon, totalAmt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name of the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

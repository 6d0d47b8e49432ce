/*
 * Holds direct references to the views of one inflated row layout: two text views and an inner
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each required child, throws a NullPointerException naming the first one that is absent, and
 * otherwise builds the binding through the private constructor.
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

public final class AssetStatusAssetGroupRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assetStatusName;

  @NonNull
  public final RelativeLayout assetStatusRow;

  @NonNull
  public final TextView totalAmt;

  private AssetStatusAssetGroupRowBinding(@NonNull RelativeLayout rootView,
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
  public static AssetStatusAssetGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetStatusAssetGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the row's own root view. A given parent
    // only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.report_asset_status_asset_group_row_without_child, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument overload passes
      // null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetStatusAssetGroupRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so a break leaves the id of the first view
    // not found. For example, if asset_status_name exists but asset_status_row does not, the
    // exception names asset_status_row.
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

      // The root cast runs only after all three lookups succeed. A missing child is therefore
      // reported before a non-RelativeLayout root can raise ClassCastException.
      return new AssetStatusAssetGroupRowBinding((RelativeLayout) rootView, assetStatusName,
          assetStatusRow, totalAmt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

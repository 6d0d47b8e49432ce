/*
 * Holds typed references to the four child views of the report_total_accumulated_asset_list_row
 * layout and its RelativeLayout root. inflate creates the tree from that layout and hands it to
 * bind. bind checks img_detail, the amount text, the name text and the row layout in that order.
 * If all are found it returns one holder with those references; otherwise it throws on the first
 * one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.obvarel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportTotalAccumulatedAssetListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDetail;

  @NonNull
  public final TextView totalAccumulatedAssetAmt;

  @NonNull
  public final TextView totalAccumulatedAssetName;

  /**
   * This row container is a LinearLayout inside the RelativeLayout root, so it is distinct from
   * getRoot(); listeners or backgrounds set here do not cover the whole root.
   */
  @NonNull
  public final LinearLayout totalAccumulatedAssetRow;

  private ReportTotalAccumulatedAssetListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDetail, @NonNull TextView totalAccumulatedAssetAmt,
      @NonNull TextView totalAccumulatedAssetName,
      @NonNull LinearLayout totalAccumulatedAssetRow) {
    this.rootView = rootView;
    this.imgDetail = imgDetail;
    this.totalAccumulatedAssetAmt = totalAccumulatedAssetAmt;
    this.totalAccumulatedAssetName = totalAccumulatedAssetName;
    this.totalAccumulatedAssetRow = totalAccumulatedAssetRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportTotalAccumulatedAssetListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportTotalAccumulatedAssetListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the tree is only added to the parent by the addView
    // below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.report_total_accumulated_asset_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportTotalAccumulatedAssetListRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // img_detail is checked first, so a layout without it is reported under that id even if the
      // text views are also missing.
      id = R.id.img_detail;
      ImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgDetail == null) {
        break missingId;
      }

      id = R.id.totalAccumulatedAssetAmt;
      TextView totalAccumulatedAssetAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalAccumulatedAssetAmt == null) {
        break missingId;
      }

      id = R.id.totalAccumulatedAssetName;
      TextView totalAccumulatedAssetName = ViewBindings.findChildViewById(rootView, id);
      if (totalAccumulatedAssetName == null) {
        break missingId;
      }

      id = R.id.totalAccumulatedAssetRow;
      LinearLayout totalAccumulatedAssetRow = ViewBindings.findChildViewById(rootView, id);
      if (totalAccumulatedAssetRow == null) {
        break missingId;
      }

      // All four lookups have returned non-null views at this point. The cast requires the
      // layout's top element to be a RelativeLayout, or a ClassCastException replaces the binding.
      return new ReportTotalAccumulatedAssetListRowBinding((RelativeLayout) rootView, imgDetail,
          totalAccumulatedAssetAmt, totalAccumulatedAssetName, totalAccumulatedAssetRow);
    }
    // getResourceName turns the failed numeric id back into its resource name, so the message
    // names the view, for example one ending in ":id/totalAccumulatedAssetRow" when only the row
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

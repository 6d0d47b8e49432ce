/*
 * Binds the root and two text views of a report_asset_detail_list_header layout. inflate creates
 * the tree and calls bind, which finds both children and either returns a binding or throws
 * NullPointerException naming the absent one.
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

public final class ReportAssetDetailListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtAccountAmount;

  @NonNull
  public final TextView txtAccountName;

  private ReportAssetDetailListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtAccountAmount, @NonNull TextView txtAccountName) {
    this.rootView = rootView;
    this.txtAccountAmount = txtAccountAmount;
    this.txtAccountName = txtAccountName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAssetDetailListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAssetDetailListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; a non-null parent still provides its layout
    // parameters.
    View root = inflater.inflate(R.layout.report_asset_detail_list_header, parent, false);
    // attachToParent set with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAssetDetailListHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // txtAccountAmount is checked first, so if both views are missing only R.id.txtAccountAmount
    // is named.
    missingId: {
      id = R.id.txtAccountAmount;
      TextView txtAccountAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountAmount == null) {
        break missingId;
      }

      id = R.id.txtAccountName;
      TextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a RelativeLayout for the cast.
      return new ReportAssetDetailListHeaderBinding((RelativeLayout) rootView, txtAccountAmount,
          txtAccountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

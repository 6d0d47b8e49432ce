/*
 * Binds the report_asset_status_list_footer layout by keeping only its RelativeLayout root; no
 * child views are looked up. Both inflate overloads funnel into bind, which checks the view for
 * null and casts it.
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

public final class ReportAssetStatusListFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ReportAssetStatusListFooterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportAssetStatusListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAssetStatusListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_asset_status_list_footer, parent, false);
    // Attaching happens after inflation and before bind, so the returned binding's root is already
    // a child of parent; this needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAssetStatusListFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReportAssetStatusListFooterBinding((RelativeLayout) rootView);
  }
}

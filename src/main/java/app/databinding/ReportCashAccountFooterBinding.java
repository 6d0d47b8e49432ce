/*
 * Wraps the report_cash_account_footer layout as a binding with no child fields, only its
 * RelativeLayout root. Callers use inflate, optionally attaching to a parent, or call bind on an
 * existing view, and then reach the view through getRoot.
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

public final class ReportCashAccountFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private ReportCashAccountFooterBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportCashAccountFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCashAccountFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_cash_account_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCashAccountFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not a RelativeLayout. A null root
    // never reaches this line because of the check above, which matters since casting null would
    // otherwise succeed.
    return new ReportCashAccountFooterBinding((RelativeLayout) rootView);
  }
}

/*
 * Binds the report_cash_account_header layout and exposes its two text views, txtCardCorpName and
 * txtCardName, on a RelativeLayout root. Both inflate overloads inflate the layout, optionally
 * attach it to a parent, then call bind, which resolves each child or throws naming the missing
 * id.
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

public final class ReportCashAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtCardCorpName;

  @NonNull
  public final TextView txtCardName;

  /**
   * Private and called only from bind after both text views were found, so neither field can be
   * null.
   */
  private ReportCashAccountHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtCardCorpName, @NonNull TextView txtCardName) {
    this.rootView = rootView;
    this.txtCardCorpName = txtCardCorpName;
    this.txtCardName = txtCardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCashAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's own layout_ attributes, since there is no
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCashAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_cash_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCashAccountHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both text views are absent the error names
      // txtCardCorpName.
      id = R.id.txtCardCorpName;
      TextView txtCardCorpName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardCorpName == null) {
        break missingId;
      }

      id = R.id.txtCardName;
      TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardName == null) {
        break missingId;
      }

      return new ReportCashAccountHeaderBinding((RelativeLayout) rootView, txtCardCorpName,
          txtCardName);
    }
    // The labeled block ends only by return or by break, so this line runs exactly when a lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

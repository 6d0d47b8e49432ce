/*
 * Binds the cash account row layout R.layout.report_cash_account_row. inflate creates the tree and
 * passes its root to bind. bind resolves five descendant views by id, in a fixed order, into
 * public final fields. If any of them is absent it throws instead of returning, so callers can use
 * the fields without null checks or further lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class CashAccountRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountItemBackground;

  @NonNull
  public final CheckBox chkAccountId;

  @NonNull
  public final TextView txtAccountName;

  @NonNull
  public final TextView txtAssetName;

  @NonNull
  public final TextView txtAssetStatusAmt;

  private CashAccountRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountItemBackground, @NonNull CheckBox chkAccountId,
      @NonNull TextView txtAccountName, @NonNull TextView txtAssetName,
      @NonNull TextView txtAssetStatusAmt) {
    this.rootView = rootView;
    this.accountItemBackground = accountItemBackground;
    this.chkAccountId = chkAccountId;
    this.txtAccountName = txtAccountName;
    this.txtAssetName = txtAssetName;
    this.txtAssetStatusAmt = txtAssetStatusAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashAccountRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashAccountRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply the root's layout parameters without attaching it; addView
    // attaches it afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.report_cash_account_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashAccountRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.account_item_background;
      // The result type is inferred from the variable, so a view with this id but a different
      // class throws ClassCastException at this assignment rather than reaching the missing-id
      // message.
      LinearLayout accountItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (accountItemBackground == null) {
        break missingId;
      }

      id = R.id.chkAccountId;
      CheckBox chkAccountId = ViewBindings.findChildViewById(rootView, id);
      if (chkAccountId == null) {
        break missingId;
      }

      id = R.id.txtAccountName;
      TextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txtAssetName;
      TextView txtAssetName = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetName == null) {
        break missingId;
      }

      id = R.id.txtAssetStatusAmt;
      TextView txtAssetStatusAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtAssetStatusAmt == null) {
        break missingId;
      }

      // At this point all five children are non-null; the only remaining failure is the root cast,
      // which throws ClassCastException if the root is not a RelativeLayout.
      return new CashAccountRowBinding((RelativeLayout) rootView, accountItemBackground, chkAccountId,
          txtAccountName, txtAssetName, txtAssetStatusAmt);
    }
    // Example: if txtAssetName is absent, the first three lookups succeed and id holds
    // R.id.txtAssetName at the break, so the message names it; txtAssetStatusAmt is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

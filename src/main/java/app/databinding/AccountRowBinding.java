/*
 * Holds typed references to the views of the config_account_row layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id, stops at the first one absent and throws a
 * NullPointerException naming it. Otherwise it returns a binding whose fields stay fixed for its
 * lifetime, and callers that already hold an inflated row can call bind directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class AccountRowBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the view it receives to RelativeLayout, so a layout with another
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountItemBackground;

  @NonNull
  public final ImageView btnViewDetail;

  @NonNull
  public final TextView txtAccountName;

  @NonNull
  public final TextView txtAssetName;

  @NonNull
  public final TextView txtAssetStatusAmt;

  private AccountRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountItemBackground, @NonNull ImageView btnViewDetail,
      @NonNull TextView txtAccountName, @NonNull TextView txtAssetName,
      @NonNull TextView txtAssetStatusAmt) {
    this.rootView = rootView;
    this.accountItemBackground = accountItemBackground;
    this.btnViewDetail = btnViewDetail;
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
  public static AccountRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached and its root's layout_ attributes
    // have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it; adding is left to the next lines, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.config_account_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still set to the view that was not found, so only the
    // first missing view is reported; if txtAccountName is absent, the message names it and
    // txtAssetName is never searched.
    missingId: {
      id = R.id.account_item_background;
      LinearLayout accountItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (accountItemBackground == null) {
        break missingId;
      }

      id = R.id.btnViewDetail;
      ImageView btnViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetail == null) {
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

      return new AccountRowBinding((RelativeLayout) rootView, accountItemBackground, btnViewDetail,
          txtAccountName, txtAssetName, txtAssetStatusAmt);
    }
    // getResourceName turns the numeric id into its resource name so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

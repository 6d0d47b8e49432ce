/*
 * Binds the report_income_lcat_row layout, giving typed access to its two ImageViews, one
 * background LinearLayout and three TextViews. Inflation always goes through bind, which resolves
 * the six children by id in a fixed order. bind either returns a binding holding all six with the
 * RelativeLayout root, or throws a NullPointerException naming the first child it could not find.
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

public final class IncomeLcatRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed RelativeLayout because bind casts the root, so any other root
   * type fails with a ClassCastException before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLcatIcon;

  @NonNull
  public final ImageView ivScatLink;

  @NonNull
  public final LinearLayout reportItemBackground;

  @NonNull
  public final TextView txtLcatAmt;

  @NonNull
  public final TextView txtLcatName;

  @NonNull
  public final TextView txtLcatRate;

  /**
   * Private: instances come only from bind, after every reference has been checked to be non-null.
   */
  private IncomeLcatRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLcatIcon,
      @NonNull ImageView ivScatLink, @NonNull LinearLayout reportItemBackground,
      @NonNull TextView txtLcatAmt, @NonNull TextView txtLcatName, @NonNull TextView txtLcatRate) {
    this.rootView = rootView;
    this.ivLcatIcon = ivLcatIcon;
    this.ivScatLink = ivScatLink;
    this.reportItemBackground = reportItemBackground;
    this.txtLcatAmt = txtLcatAmt;
    this.txtLcatName = txtLcatName;
    this.txtLcatRate = txtLcatRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeLcatRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeLcatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes the root's layout params; attaching is left to the explicit
    // addView, so the returned binding is the same whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.report_income_lcat_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeLcatRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and a break skips the rest; if report_item_background is
    // missing, id still holds that id, and txtLcatAmt, txtLcatName and txtLcatRate are never
    // searched.
    missingId: {
      id = R.id.ivLcatIcon;
      ImageView ivLcatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLcatIcon == null) {
        break missingId;
      }

      id = R.id.ivScatLink;
      ImageView ivScatLink = ViewBindings.findChildViewById(rootView, id);
      if (ivScatLink == null) {
        break missingId;
      }

      id = R.id.report_item_background;
      LinearLayout reportItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (reportItemBackground == null) {
        break missingId;
      }

      id = R.id.txtLcatAmt;
      TextView txtLcatAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtLcatAmt == null) {
        break missingId;
      }

      id = R.id.txtLcatName;
      TextView txtLcatName = ViewBindings.findChildViewById(rootView, id);
      if (txtLcatName == null) {
        break missingId;
      }

      id = R.id.txtLcatRate;
      TextView txtLcatRate = ViewBindings.findChildViewById(rootView, id);
      if (txtLcatRate == null) {
        break missingId;
      }

      return new IncomeLcatRowBinding((RelativeLayout) rootView, ivLcatIcon, ivScatLink,
          reportItemBackground, txtLcatAmt, txtLcatName, txtLcatRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

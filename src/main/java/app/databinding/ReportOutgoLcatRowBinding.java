/*
 * Binds one report_outgo_lcat_row layout: its RelativeLayout root and six required children (two
 * ImageViews, one LinearLayout and three TextViews). inflate builds the tree and passes it to
 * bind. bind resolves each child by id in field order, stopping at the first miss and throwing
 * with that id's resource name. On success it returns an instance whose final fields are all
 * non-null.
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

public final class ReportOutgoLcatRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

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
   * The three TextView parameters sit side by side, so an ordering slip would compile yet swap the
   * views. bind passes them in field order.
   */
  private ReportOutgoLcatRowBinding(@NonNull RelativeLayout root, @NonNull ImageView ivLcatIcon,
      @NonNull ImageView ivScatLink, @NonNull LinearLayout reportItemBackground,
      @NonNull TextView txtLcatAmt, @NonNull TextView txtLcatName, @NonNull TextView txtLcatRate) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static ReportOutgoLcatRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportOutgoLcatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the row's own root rather than parent.
    // parent, when given, still supplies the root's layout params, and attachment is done manually
    // afterward.
    View root = inflater.inflate(R.layout.report_outgo_lcat_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportOutgoLcatRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id keeps the last attempted lookup. For example, if report_item_background is missing, the
    // two image lookups have already passed and the message names report_item_background.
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

      // Only reached when all six lookups succeeded. rootView must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new ReportOutgoLcatRowBinding((RelativeLayout) rootView, ivLcatIcon, ivScatLink,
          reportItemBackground, txtLcatAmt, txtLcatName, txtLcatRate);
    }
    // The numeric id is resolved to its resource name for the message, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the report_outgo_scat_header layout's image view and two text views to fields. inflate
 * produces the view tree, and bind resolves each required child or throws if one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ReportOutgoScatHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLcatIcon;

  @NonNull
  public final TextView txtScatAmt;

  @NonNull
  public final TextView txtScatName;

  private ReportOutgoScatHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLcatIcon, @NonNull TextView txtScatAmt,
      @NonNull TextView txtScatName) {
    this.rootView = rootView;
    this.ivLcatIcon = ivLcatIcon;
    this.txtScatAmt = txtScatAmt;
    this.txtScatName = txtScatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportOutgoScatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportOutgoScatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent only providing layout parameters. addView attaches the view
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.report_outgo_scat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ReportOutgoScatHeaderBinding.bind(root);
  }

  @NonNull
  public static ReportOutgoScatHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run ivLcatIcon, txtScatAmt, then txtScatName. A break skips every later lookup, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.ivLcatIcon;
      ImageView ivLcatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLcatIcon == null) {
        break missingId;
      }

      id = R.id.txtScatAmt;
      TextView txtScatAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtScatAmt == null) {
        break missingId;
      }

      id = R.id.txtScatName;
      TextView txtScatName = ViewBindings.findChildViewById(rootView, id);
      if (txtScatName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // three children were found.
      return new ReportOutgoScatHeaderBinding((RelativeLayout) rootView, ivLcatIcon, txtScatAmt,
          txtScatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking txtScatAmt leaves id at R.id.txtScatAmt, so the message names that
    // id and txtScatName is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

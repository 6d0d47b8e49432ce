/*
 * Binds the report_income_scat_header layout, whose RelativeLayout root holds an icon and two
 * TextViews. inflate creates the tree and defers to bind, which checks each of the three children
 * by id. bind throws a NullPointerException naming the first absent child, or returns a binding
 * that exposes all three.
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

public final class IncomeScatHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLcatIcon;

  @NonNull
  public final TextView txtScatAmt;

  @NonNull
  public final TextView txtScatName;

  private IncomeScatHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLcatIcon,
      @NonNull TextView txtScatAmt, @NonNull TextView txtScatName) {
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

  /**
   * Shorthand for inflating with no parent and no attaching; the header is left for the caller to
   * place.
   */
  @NonNull
  public static IncomeScatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeScatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_income_scat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeScatHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failure path breaks here with id set to the view just searched, so only the first
    // missing id is reported; with three children there are three possible messages.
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

      return new IncomeScatHeaderBinding((RelativeLayout) rootView, ivLcatIcon, txtScatAmt,
          txtScatName);
    }
    // Resolves the numeric id to its resource name so the error names the view rather than giving
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references for one report row: a date RelativeLayout, a background LinearLayout and
 * four text views under a RelativeLayout root. The inflate overloads create the row from its
 * layout resource and pass the root to bind. bind resolves all six children by ID, then casts the
 * root and calls the private constructor. Any absent child stops bind with a NullPointerException
 * that names that child's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class ReportOutgoScatRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final LinearLayout reportItemBackground;

  @NonNull
  public final TextView txtItemAmt;

  @NonNull
  public final TextView txtItemDayOfWeek;

  @NonNull
  public final TextView txtItemDesc;

  @NonNull
  public final TextView txtItemYmd;

  /**
   * The constructor is private and bind is its only caller, so every stored reference has already
   * been checked as non-null.
   */
  private ReportOutgoScatRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutDate, @NonNull LinearLayout reportItemBackground,
      @NonNull TextView txtItemAmt, @NonNull TextView txtItemDayOfWeek,
      @NonNull TextView txtItemDesc, @NonNull TextView txtItemYmd) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.reportItemBackground = reportItemBackground;
    this.txtItemAmt = txtItemAmt;
    this.txtItemDayOfWeek = txtItemDayOfWeek;
    this.txtItemDesc = txtItemDesc;
    this.txtItemYmd = txtItemYmd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportOutgoScatRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportOutgoScatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only supplies layout params. The real attachment is the addView
    // below, done only when requested, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.report_outgo_scat_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportOutgoScatRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that is reported.
    int id;
    // The six lookups run in field order, and the first null breaks here with id still naming it.
    // For example, a layout lacking both txtItemDesc and txtItemYmd reports txtItemDesc, since the
    // txtItemYmd lookup never runs.
    missingId: {
      id = R.id.layoutDate;
      RelativeLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.report_item_background;
      LinearLayout reportItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (reportItemBackground == null) {
        break missingId;
      }

      id = R.id.txtItemAmt;
      TextView txtItemAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtItemAmt == null) {
        break missingId;
      }

      id = R.id.txtItemDayOfWeek;
      TextView txtItemDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtItemDayOfWeek == null) {
        break missingId;
      }

      id = R.id.txtItemDesc;
      TextView txtItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtItemDesc == null) {
        break missingId;
      }

      id = R.id.txtItemYmd;
      TextView txtItemYmd = ViewBindings.findChildViewById(rootView, id);
      if (txtItemYmd == null) {
        break missingId;
      }

      // Casting the root only after all children are found means a missing child is reported
      // before a wrong root type would be.
      return new ReportOutgoScatRowBinding((RelativeLayout) rootView, layoutDate,
          reportItemBackground, txtItemAmt, txtItemDayOfWeek, txtItemDesc, txtItemYmd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

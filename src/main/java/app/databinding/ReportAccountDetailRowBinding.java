/*
 * Binds the report_account_detail_row layout to fields: its layoutDate container, a background
 * container and five text views. inflate builds the tree from the layout resource and passes it to
 * bind. bind checks seven children in a fixed order and returns a binding only if every one is
 * present; the first absent one stops the lookups and is reported by resource name.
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

public final class ReportAccountDetailRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final LinearLayout reportItemBackground;

  @NonNull
  public final TextView txtItemAmt;

  @NonNull
  public final TextView txtItemCat;

  @NonNull
  public final TextView txtItemDayOfWeek;

  @NonNull
  public final TextView txtItemDesc;

  @NonNull
  public final TextView txtItemYmd;

  private ReportAccountDetailRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutDate, @NonNull LinearLayout reportItemBackground,
      @NonNull TextView txtItemAmt, @NonNull TextView txtItemCat,
      @NonNull TextView txtItemDayOfWeek, @NonNull TextView txtItemDesc,
      @NonNull TextView txtItemYmd) {
    this.rootView = rootView;
    this.layoutDate = layoutDate;
    this.reportItemBackground = reportItemBackground;
    this.txtItemAmt = txtItemAmt;
    this.txtItemCat = txtItemCat;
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
  public static ReportAccountDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no parent layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAccountDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the view with addView when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.report_account_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ReportAccountDetailRowBinding.bind(root);
  }

  @NonNull
  public static ReportAccountDetailRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // layoutDate is a RelativeLayout found among the children, separate from the RelativeLayout
    // root that is cast further down.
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

      id = R.id.txtItemCat;
      TextView txtItemCat = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCat == null) {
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

      // txtItemYmd is checked last, so it is named in an error only when the six views before it
      // were all found.
      id = R.id.txtItemYmd;
      TextView txtItemYmd = ViewBindings.findChildViewById(rootView, id);
      if (txtItemYmd == null) {
        break missingId;
      }

      // Reaching here means all seven lookups returned non-null. The cast requires the layout's
      // outer view to be a RelativeLayout.
      return new ReportAccountDetailRowBinding((RelativeLayout) rootView, layoutDate,
          reportItemBackground, txtItemAmt, txtItemCat, txtItemDayOfWeek, txtItemDesc, txtItemYmd);
    }
    // getResourceName turns the stored int id into a full resource name for the message. id holds
    // the lookup that just failed, because each break follows directly after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the monthly_smry_daily_total_amt_row layout, a RelativeLayout root holding one
 * LinearLayout and two TextViews. inflate builds the row and delegates to bind. bind finds each
 * child by id and either returns the binding or throws, naming the first id it could not find.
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

public final class MonthlySmryDailyTotalAmtRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dailyAmtSumBackground;

  @NonNull
  public final TextView incomeTotalAmt;

  @NonNull
  public final TextView outgoTotalAmt;

  /**
   * Private: only bind constructs instances, once all three children have been found.
   */
  private MonthlySmryDailyTotalAmtRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dailyAmtSumBackground, @NonNull TextView incomeTotalAmt,
      @NonNull TextView outgoTotalAmt) {
    this.rootView = rootView;
    this.dailyAmtSumBackground = dailyAmtSumBackground;
    this.incomeTotalAmt = incomeTotalAmt;
    this.outgoTotalAmt = outgoTotalAmt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlySmryDailyTotalAmtRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlySmryDailyTotalAmtRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it is left to the check below, so bind
    // always receives the row itself.
    View root = inflater.inflate(R.layout.monthly_smry_daily_total_amt_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlySmryDailyTotalAmtRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, so the error can name it.
    int id;
    missingId: {
      // daily_amt_sum_background is looked up first, so its id is reported whenever it is missing,
      // whatever else is absent.
      id = R.id.daily_amt_sum_background;
      LinearLayout dailyAmtSumBackground = ViewBindings.findChildViewById(rootView, id);
      if (dailyAmtSumBackground == null) {
        break missingId;
      }

      id = R.id.income_total_amt;
      TextView incomeTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (incomeTotalAmt == null) {
        break missingId;
      }

      id = R.id.outgo_total_amt;
      TextView outgoTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (outgoTotalAmt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, while daily_amt_sum_background is a LinearLayout child.
      // Passing that child to bind fails at this cast.
      return new MonthlySmryDailyTotalAmtRowBinding((RelativeLayout) rootView,
          dailyAmtSumBackground, incomeTotalAmt, outgoTotalAmt);
    }
    // Reached only by a break. If outgo_total_amt alone is missing, the message ends in
    // id/outgo_total_amt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

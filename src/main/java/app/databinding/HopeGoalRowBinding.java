/*
 * Gives typed access to the thirteen child views of a hope-goal row: three RelativeLayouts, a
 * progress bar and nine text views. The inflate overloads inflate the row layout and call bind,
 * which resolves every child by ID in declaration order, then casts the root to RelativeLayout and
 * builds the binding. If any child is absent, bind stops at that one and throws a
 * NullPointerException carrying its resource name, so it never returns a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhn.android.obvarel.R;

public final class HopeGoalRowBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the exact view handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout hopeGoalItemBackground;

  @NonNull
  public final ProgressBar pbHopeGoalBar;

  @NonNull
  public final RelativeLayout rlHopeGoal;

  @NonNull
  public final RelativeLayout rlHopeGoalChart;

  @NonNull
  public final TextView tvHopeAchieveAmt;

  @NonNull
  public final TextView tvHopeAchieveAmtTitle;

  @NonNull
  public final TextView tvHopeGoalAchieveAmt;

  @NonNull
  public final TextView tvHopeGoalAchieveAmtTitle;

  @NonNull
  public final TextView tvHopeGoalAchieveRate;

  @NonNull
  public final TextView tvHopeGoalAchieveRateTitle;

  @NonNull
  public final TextView tvHopeGoalAchieveRateTitleEnd;

  @NonNull
  public final TextView tvHopeGoalDayLeft;

  @NonNull
  public final TextView tvHopeGoalListTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view; it just stores the references.
   */
  private HopeGoalRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout hopeGoalItemBackground, @NonNull ProgressBar pbHopeGoalBar,
      @NonNull RelativeLayout rlHopeGoal, @NonNull RelativeLayout rlHopeGoalChart,
      @NonNull TextView tvHopeAchieveAmt, @NonNull TextView tvHopeAchieveAmtTitle,
      @NonNull TextView tvHopeGoalAchieveAmt, @NonNull TextView tvHopeGoalAchieveAmtTitle,
      @NonNull TextView tvHopeGoalAchieveRate, @NonNull TextView tvHopeGoalAchieveRateTitle,
      @NonNull TextView tvHopeGoalAchieveRateTitleEnd, @NonNull TextView tvHopeGoalDayLeft,
      @NonNull TextView tvHopeGoalListTitle) {
    this.rootView = rootView;
    this.hopeGoalItemBackground = hopeGoalItemBackground;
    this.pbHopeGoalBar = pbHopeGoalBar;
    this.rlHopeGoal = rlHopeGoal;
    this.rlHopeGoalChart = rlHopeGoalChart;
    this.tvHopeAchieveAmt = tvHopeAchieveAmt;
    this.tvHopeAchieveAmtTitle = tvHopeAchieveAmtTitle;
    this.tvHopeGoalAchieveAmt = tvHopeGoalAchieveAmt;
    this.tvHopeGoalAchieveAmtTitle = tvHopeGoalAchieveAmtTitle;
    this.tvHopeGoalAchieveRate = tvHopeGoalAchieveRate;
    this.tvHopeGoalAchieveRateTitle = tvHopeGoalAchieveRateTitle;
    this.tvHopeGoalAchieveRateTitleEnd = tvHopeGoalAchieveRateTitleEnd;
    this.tvHopeGoalDayLeft = tvHopeGoalDayLeft;
    this.tvHopeGoalListTitle = tvHopeGoalListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HopeGoalRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HopeGoalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent provide layout params without adding the view. The
    // addView below attaches it only on request, and then parent must be non-null. With the
    // one-argument inflate, parent is null, so the row gets no parent layout params and stays
    // detached.
    View root = inflater.inflate(R.layout.hope_goal_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HopeGoalRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that is reported.
    int id;
    // Breaking out of this block skips the constructor call, so a binding is returned only when
    // all thirteen lookups succeed.
    missingId: {
      // Lookups run in a fixed order and the first absent view wins. If tv_hope_goal_day_left and
      // tv_hope_goal_list_title are both missing, the exception names only tv_hope_goal_day_left.
      id = R.id.hope_goal_item_background;
      RelativeLayout hopeGoalItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (hopeGoalItemBackground == null) {
        break missingId;
      }

      id = R.id.pb_hope_goal_bar;
      ProgressBar pbHopeGoalBar = ViewBindings.findChildViewById(rootView, id);
      if (pbHopeGoalBar == null) {
        break missingId;
      }

      id = R.id.rl_hope_goal;
      RelativeLayout rlHopeGoal = ViewBindings.findChildViewById(rootView, id);
      if (rlHopeGoal == null) {
        break missingId;
      }

      id = R.id.rl_hope_goal_chart;
      RelativeLayout rlHopeGoalChart = ViewBindings.findChildViewById(rootView, id);
      if (rlHopeGoalChart == null) {
        break missingId;
      }

      id = R.id.tv_hope_achieve_amt;
      TextView tvHopeAchieveAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeAchieveAmt == null) {
        break missingId;
      }

      id = R.id.tv_hope_achieve_amt_title;
      TextView tvHopeAchieveAmtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeAchieveAmtTitle == null) {
        break missingId;
      }

      id = R.id.tv_hope_goal_achieve_amt;
      TextView tvHopeGoalAchieveAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalAchieveAmt == null) {
        break missingId;
      }

      id = R.id.tv_hope_goal_achieve_amt_title;
      TextView tvHopeGoalAchieveAmtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalAchieveAmtTitle == null) {
        break missingId;
      }

      id = R.id.tv_hope_goal_achieve_rate;
      TextView tvHopeGoalAchieveRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalAchieveRate == null) {
        break missingId;
      }

      id = R.id.tv_hope_goal_achieve_rate_title;
      TextView tvHopeGoalAchieveRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalAchieveRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_hope_goal_achieve_rate_title_end;
      TextView tvHopeGoalAchieveRateTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalAchieveRateTitleEnd == null) {
        break missingId;
      }

      id = R.id.tv_hope_goal_day_left;
      TextView tvHopeGoalDayLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalDayLeft == null) {
        break missingId;
      }

      id = R.id.tv_hope_goal_list_title;
      TextView tvHopeGoalListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeGoalListTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found; a root that is not a
      // RelativeLayout then fails with ClassCastException.
      return new HopeGoalRowBinding((RelativeLayout) rootView, hopeGoalItemBackground,
          pbHopeGoalBar, rlHopeGoal, rlHopeGoalChart, tvHopeAchieveAmt, tvHopeAchieveAmtTitle,
          tvHopeGoalAchieveAmt, tvHopeGoalAchieveAmtTitle, tvHopeGoalAchieveRate,
          tvHopeGoalAchieveRateTitle, tvHopeGoalAchieveRateTitleEnd, tvHopeGoalDayLeft,
          tvHopeGoalListTitle);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

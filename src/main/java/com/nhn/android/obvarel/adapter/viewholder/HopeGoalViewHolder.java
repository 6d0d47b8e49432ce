package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

/**
 * Caches one hope-goal row's views: title, days left, progress bar, rate, amounts and background.
 * Each is found once.
 */
public class HopeGoalViewHolder {

    private View rootView;
    private TextView titleText;
    private TextView dayLeftText;
    private ProgressBar goalBar;
    private TextView achieveRateText;
    private TextView achieveAmtText;
    private TextView hopeAchieveText;
    private View backgroundView;

    public HopeGoalViewHolder() { }

    public HopeGoalViewHolder(View view) {
        rootView = view;
    }

    public View getBgrView() {
        if (backgroundView == null)
            backgroundView = rootView.findViewById(R.id.hope_goal_item_background);
        return backgroundView;
    }

    /**
     * Bound to tv_hope_achieve_amt, separate from tv_hope_goal_achieve_amt below; the two getters
     * must not be interchanged.
     */
    public TextView getHopeAchieveAmt() {
        if (hopeAchieveText == null)
            hopeAchieveText = (TextView) rootView.findViewById(R.id.tv_hope_achieve_amt);
        return hopeAchieveText;
    }

    /**
     * Bound to tv_hope_goal_achieve_amt, distinct from the hope-achieve amount above.
     */
    public TextView getHopeGoalAchieveAmt() {
        if (achieveAmtText == null)
            achieveAmtText = (TextView) rootView.findViewById(R.id.tv_hope_goal_achieve_amt);
        return achieveAmtText;
    }

    public TextView getHopeGoalAchieveRate() {
        if (achieveRateText == null)
            achieveRateText = (TextView) rootView.findViewById(R.id.tv_hope_goal_achieve_rate);
        return achieveRateText;
    }

    /**
     * Returns a ProgressBar; the cast fails if the id names any other view type.
     */
    public ProgressBar getHopeGoalChart() {
        if (goalBar == null)
            goalBar = (ProgressBar) rootView.findViewById(R.id.pb_hope_goal_bar);
        return goalBar;
    }

    public TextView getHopeGoalDayLeft() {
        if (dayLeftText == null)
            dayLeftText = (TextView) rootView.findViewById(R.id.tv_hope_goal_day_left);
        return dayLeftText;
    }

    public TextView getHopeGoalTitle() {
        if (titleText == null)
            titleText = (TextView) rootView.findViewById(R.id.tv_hope_goal_list_title);
        return titleText;
    }

}

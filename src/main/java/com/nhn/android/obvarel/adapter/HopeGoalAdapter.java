/*
 * Shows hope goals as striped rows with days left, title, a progress bar, the achievement rate and
 * the goal and achieved amounts. The view-type methods report one layout and always pick index 0
 * of ROW_LAYOUTS, so every row is inflated from the same layout and recycled views always fit.
 * Amount formatting reads the decimal preference on each bind, and setHopeGoalList replaces the
 * list and refreshes at once.
 */
package com.nhn.android.obvarel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.HopeGoalViewHolder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.HopeGoal;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.DateUtil;

import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

public class HopeGoalAdapter extends BaseAdapter {

    private static final String TRANSPARENT_COLOR =  "#00000000";
    private static final String STRIPE_COLOR = "#33d5d2be";

    /**
     * Indexed by the value from getItemViewType, while getViewTypeCount returns its length, so
     * both must change together when a layout is added.
     */
    private static final int[] ROW_LAYOUTS = new int[]{
            R.layout.hope_goal_row,
    };

    private static final int VIEW_TYPE_DEFAULT = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private List<HopeGoal> hopeGoals;
    private AppCompatActivity activity;
    private LayoutInflater inflater;

    public HopeGoalAdapter(AppCompatActivity activity, List<HopeGoal> hopeGoals){
        this.activity = activity;
        this.hopeGoals = hopeGoals;
        inflater = activity.getLayoutInflater();
    }

    private boolean isEvenRow(int position){
        return position % 2 == 0;
    }

    @Override
    public int getViewTypeCount() {
        return ROW_LAYOUTS.length;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_DEFAULT;
    }

    @Override
    public int getCount() {
        return hopeGoals.size();
    }

    @Override
    public Object getItem(int i) {
        return hopeGoals.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);

       if(convertView == null){
            convertView = inflater.inflate(ROW_LAYOUTS[type], null);
            convertView.setTag(new HopeGoalViewHolder(convertView));
        }

        HopeGoalViewHolder holder = (HopeGoalViewHolder)convertView.getTag();
        String color = isEvenRow(position) ? TRANSPARENT_COLOR : STRIPE_COLOR;
        holder.getBgrView().setBackgroundColor(Color.parseColor(color));

        // Days from today to the goal end date, both as yyyyMMdd strings. A positive result shows
        // as a countdown, so 5 gives "D-5"; zero and any negative value show the end label
        // instead.
        int daysBetween = DateUtil.daysBetween(DateUtil.getToday("yyyyMMdd"),
                hopeGoals.get(position).getGoalEndYmd(),"yyyyMMdd");

        if(daysBetween > 0 ) {
            holder.getHopeGoalDayLeft().setText("D-" + String.valueOf(daysBetween));
        }else{
            holder.getHopeGoalDayLeft().setText("종료");
        }

        // HTML entities in the title are unescaped before display, so stored text such as "A &amp;
        // B" appears as "A & B".
        holder.getHopeGoalTitle().setText(StringEscapeUtils.unescapeHtml4(hopeGoals.get(position).getGoal()));
        // The progress bar takes the rate truncated to an int, so 45.8 draws as 45, while the text
        // beside it is always formatted with decimals enabled and given a percent sign.
        holder.getHopeGoalChart().setProgress(hopeGoals.get(position).getAchvRate().intValue());
        holder.getHopeGoalAchieveRate().setText(AmountFormatter.convertDoubleAmtToStr(true, hopeGoals.get(position).getAchvRate().doubleValue()) + "%");
        holder.getHopeGoalAchieveAmt().setText(AmountFormatter.convertDoubleAmtToStr(MbookPreferences.getInstance(activity).isDecimalEnable(), hopeGoals.get(position).getGoalAmt().doubleValue()));
        holder.getHopeAchieveAmt().setText(AmountFormatter.convertDoubleAmtToStr(MbookPreferences.getInstance(activity).isDecimalEnable(), hopeGoals.get(position).getAchvAmt().doubleValue()));
        return convertView;
    }

    public void setHopeGoalList(List<HopeGoal> hopeGoals){
        this.hopeGoals =  hopeGoals;
        notifyDataSetChanged();
    }
}

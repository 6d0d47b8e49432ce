/*
 * Shows one row per HopeGoal with a days-left label, the unescaped goal title, a progress bar and
 * the rate, goal and achieved amounts. A row view and its HopeGoalViewHolder are created only when
 * no recycled view is given. Every field is then rebound on each call. The activity is kept so
 * each bind can read the decimal setting through PreferenceHandler, so a setting change shows up
 * on the next redraw. setHopeGoalList swaps the list and redraws.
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
import com.nhn.android.obvarel.handler.PreferenceHandler;
import com.nhn.android.obvarel.model.HopeGoal;
import com.nhn.android.obvarel.util.AmtValueUtil;
import com.nhn.android.obvarel.util.DateUtil;

import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

public class HopeGoalListAdapter extends BaseAdapter {
    private static final String transparentColor = "#00000000";
    private static final String stripeColor = "#33d5d2be";

    private static final int viewTypeZero = 0;
    private static final int viewTypeOne = 1;

    /**
     * Indexed by getItemViewType, which only returns 0, so this one layout serves every row.
     */
    private static final int[] rowLayoutIds = new int[] { R.layout.hope_goal_row };

    private LayoutInflater inflater;
    private List<HopeGoal> hopeGoalList;
    private AppCompatActivity activity;

    /**
     * The list parameter is stored by reference as the goal list.
     */
    public HopeGoalListAdapter(final AppCompatActivity activity, final List<HopeGoal> cardList) {
        this.activity = activity;
        this.hopeGoalList = cardList;
        this.inflater = activity.getLayoutInflater();
    }

    private boolean isEvenPosition(final int position) {
        return position % 2 == 0;
    }

    @Override
    public int getCount() {
        return hopeGoalList.size();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(final int position) {
        return viewTypeZero;
    }

    @Override
    public Object getItem(final int position) {
        return hopeGoalList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final int type = getItemViewType(position);

        if (convertView == null) {
            convertView = inflater.inflate(rowLayoutIds[type], null);
            convertView.setTag(new HopeGoalViewHolder(convertView));
        }

        final HopeGoalViewHolder holder = (HopeGoalViewHolder) convertView.getTag();

        final String stripe;
        if (isEvenPosition(position)) {
            stripe = transparentColor;
        } else {
            stripe = stripeColor;
        }

        holder.getBgrView().setBackgroundColor(Color.parseColor(stripe));

        // Days from today to the goal end date, both as yyyyMMdd; 3 days left gives "D-3", while 0
        // or a negative count shows the fixed label instead.
        int dDay = DateUtil.daysBetween(DateUtil.getToday("yyyyMMdd"), hopeGoalList.get(position).getGoalEndYmd(), "yyyyMMdd");
        if(dDay > 0){
            holder.getHopeGoalDayLeft().setText("D-"+String.valueOf(dDay));
        }else{
            holder.getHopeGoalDayLeft().setText("종료");
        }

        // The goal text is unescaped from HTML entities, e.g. "&amp;" is shown as "&".
        holder.getHopeGoalTitle().setText(StringEscapeUtils.unescapeHtml4(hopeGoalList.get(position).getGoal()));
        // The bar takes the rate truncated by intValue, so 45.9 shows as 45, while the text below
        // formats the rate with decimals enabled.
        holder.getHopeGoalChart().setProgress(hopeGoalList.get(position).getAchvRate().intValue());
        holder.getHopeGoalAchieveRate().setText(AmtValueUtil.convertDoubleAmtToStr(true, hopeGoalList.get(position).getAchvRate().doubleValue()) + "%");
        // Goal and achieved amounts follow the user's decimal setting, read fresh on each bind.
        holder.getHopeGoalAchieveAmt().setText(AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(activity).isDecimalEnable(), hopeGoalList.get(position).getGoalAmt().doubleValue()));
        holder.getHopeAchieveAmt().setText(AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(activity).isDecimalEnable(), hopeGoalList.get(position).getAchvAmt().doubleValue()));

        return convertView;
    }

    public void setHopeGoalList(final List<HopeGoal> hopeGoalList) {
        // The new list replaces the old reference, and the redraw rebinds every visible row from
        // it.
        this.hopeGoalList = hopeGoalList;
        this.notifyDataSetChanged();
    }

}

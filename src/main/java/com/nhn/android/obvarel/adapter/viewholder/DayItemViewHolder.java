/*
 * Caches the background, card icon and the amount, day of week, description and Ymd labels of one
 * day item row. Each getter searches the root view only while its field is still null, so a
 * recycled row is searched at most until each child is found. The getters share only the root view
 * and can run in any order.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class DayItemViewHolder {
    private View rootView;
    private TextView ymdText;
    private TextView descText;
    private TextView amtText;
    private TextView dayOfWeekText;
    private View rowBackground;
    private ImageView cardIcon;

    public DayItemViewHolder() { }

    /**
     * With the no-argument constructor this field stays null, so the getters need an instance
     * created here.
     */
    public DayItemViewHolder(View view) {
        rootView = view;
    }

    public View getBgrView() {
        if (rowBackground == null)
            rowBackground = rootView.findViewById(R.id.ll_result_item_background);
        return rowBackground;
    }

    public ImageView getIvCardIcon() {
        if (cardIcon == null)
            cardIcon = (ImageView) rootView.findViewById(R.id.iv_card_icon);
        return cardIcon;
    }

    public TextView getTvItemAmt() {
        if (amtText == null)
            amtText = (TextView) rootView.findViewById(R.id.tv_item_amt);
        return amtText;
    }

    public TextView getTvItemDayOfWeek() {
        if (dayOfWeekText == null)
            dayOfWeekText = (TextView) rootView.findViewById(R.id.tv_item_day_of_week);
        return dayOfWeekText;
    }

    public TextView getTvItemDesc() {
        if (descText == null)
            descText = (TextView) rootView.findViewById(R.id.tv_item_desc);
        return descText;
    }

    public TextView getTvItemYmd() {
        // The found label is kept in ymdText, so later calls return it without a new search.
        if (ymdText == null)
            ymdText = (TextView) rootView.findViewById(R.id.tv_item_ymd);
        return ymdText;
    }
}

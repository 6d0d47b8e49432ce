/*
 * Caches the background and the amount, day of week, description, sub description and Ymd labels
 * of one report item row. Each getter searches the root view only while its field is null and
 * reuses the found reference afterwards. None of the getters depends on another, so they can be
 * called in any order.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class ReportItemViewHolder {
    private View rootView;
    private TextView descText;
    private TextView descSubText;
    private TextView amtText;
    private TextView dayOfWeekText;
    private TextView ymdText;
    private View backgroundView;

    public ReportItemViewHolder() { }

    /**
     * Getters search only this view, so it must be the row layout holding all six ids.
     */
    public ReportItemViewHolder(View view) {
        rootView = view;
    }

    public View getBgrView() {
        if (backgroundView == null)
            backgroundView = rootView.findViewById(R.id.report_item_background);
        return backgroundView;
    }

    public TextView getItemAmt() {
        // The cast throws ClassCastException if txtItemAmt names a widget that is not a TextView.
        if (amtText == null)
            amtText = (TextView) rootView.findViewById(R.id.txtItemAmt);
        return amtText;
    }

    public TextView getItemDayOfWeek() {
        if (dayOfWeekText == null)
            dayOfWeekText = (TextView) rootView.findViewById(R.id.txtItemDayOfWeek);
        return dayOfWeekText;
    }

    public TextView getItemDesc() {
        if (descText == null)
            descText = (TextView) rootView.findViewById(R.id.txtItemDesc);
        return descText;
    }

    public TextView getItemDescSub() {
        if (descSubText == null)
            descSubText = (TextView) rootView.findViewById(R.id.txtItemDescSub);
        return descSubText;
    }

    public TextView getItemYmd() {
        if (ymdText == null)
            ymdText = (TextView) rootView.findViewById(R.id.txtItemYmd);
        return ymdText;
    }
}

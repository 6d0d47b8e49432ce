/*
 * Serves an adapter that binds SMS review rows: the row root given to the view constructor is the
 * only state the getters share, and each getter fills its own field from that root on first use.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

/**
 * Caches one SMS-review row's views. Each is searched once in this row's root and then reused.
 */
public class SmsReviewViewHolder {
    private View rootView;
    private CheckBox smsCheck;
    private TextView bodyText;
    private TextView ymdText;
    private TextView dayOfWeekText;
    private View backgroundView;

    /**
     * No root is set here, so every getter would throw NullPointerException on its first call.
     */
    public SmsReviewViewHolder() { }

    public SmsReviewViewHolder(View view) {
        rootView = view;
    }

    public View getBgrView() {
        // If the layout lacks this id, findViewById returns null, the field stays null and the
        // search runs again on each call.
        if (backgroundView == null)
            backgroundView = rootView.findViewById(R.id.ll_sms_review_background);
        return backgroundView;
    }

    /**
     * The cast throws ClassCastException if chk_sms_id does not name a CheckBox.
     */
    public CheckBox getSelectSmsCheckBox() {
        if (smsCheck == null)
            smsCheck = (CheckBox) rootView.findViewById(R.id.chk_sms_id);
        return smsCheck;
    }

    public TextView getTvSmsBody() {
        if (bodyText == null) {
            bodyText = (TextView) rootView.findViewById(R.id.tv_sms_body);
        }
        return bodyText;
    }

    public TextView getTvSmsDayOfWeek() {
        if (dayOfWeekText == null)
            dayOfWeekText = (TextView) rootView.findViewById(R.id.tv_sms_day_of_week);
        return dayOfWeekText;
    }

    public TextView getTvSmsYmd() {
        if (ymdText == null)
            ymdText = (TextView) rootView.findViewById(R.id.tv_sms_ymd);
        return ymdText;
    }
}

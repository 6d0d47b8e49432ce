/*
 * Holds one message-review row and hands out its background, date, weekday, body and checkbox
 * children, each looked up by id on first request and reused afterward. An adapter is expected to
 * build it with the row View, keep it with that row, and call the getters when binding, so
 * repeated binds skip the tree search.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class MsgReviewViewHolder {

    /**
     * Root row view that every getter searches; only the one-argument constructor sets it, so the
     * getters need that constructor.
     */
    private View itemView;

    public MsgReviewViewHolder() {

    }

    public MsgReviewViewHolder(View v) {
        this.itemView = v;
    }

    private View bgrView;
    private TextView tvSmsYmd;
    private TextView tvSmsDayOfWeek;
    private TextView tvSmsBody;
    private CheckBox selectSmsCheckBox;

    public View getBgrView() {
        if(bgrView == null) {
            bgrView = itemView.findViewById(R.id.ll_sms_review_background);
        }
        return bgrView;
    }

    public CheckBox getSelectSmsCheckBox() {
        if(selectSmsCheckBox == null) {
            selectSmsCheckBox = (CheckBox) itemView.findViewById(R.id.chk_sms_id);
        }
        return selectSmsCheckBox;
    }

    public TextView getTvSmsBody() {
        if(tvSmsBody == null) {
            tvSmsBody = (TextView) itemView.findViewById(R.id.tv_sms_body);
        }
        return tvSmsBody;
    }

    public TextView getTvSmsDayOfWeek() {
        if(tvSmsDayOfWeek == null) {
            tvSmsDayOfWeek = (TextView) itemView.findViewById(R.id.tv_sms_day_of_week);
        }
        return tvSmsDayOfWeek;
    }

    public TextView getTvSmsYmd() {
        if(tvSmsYmd == null) {
            tvSmsYmd = (TextView) itemView.findViewById(R.id.tv_sms_ymd);
        }
        return tvSmsYmd;
    }

}

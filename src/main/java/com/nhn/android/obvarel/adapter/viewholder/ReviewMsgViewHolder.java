/*
 * Caches the selection checkbox and message body text of one message row, each found by id on the
 * first getter call and reused afterward.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class ReviewMsgViewHolder {

    private View itemView;

    public ReviewMsgViewHolder() {

    }

    public ReviewMsgViewHolder(View v) {
        this.itemView = v;
    }

    private CheckBox selectSmsCheckBox;
    private TextView smsMsgBody;

    public CheckBox getSelectSmsCheckBox() {
        // Searches select_sms, not the chk_sms_id that MsgReviewViewHolder searches, so the two
        // holders fit different row layouts.
        if(selectSmsCheckBox == null) {
            selectSmsCheckBox = (CheckBox) itemView.findViewById(R.id.select_sms);
        }
        return selectSmsCheckBox;
    }

    public TextView getSmsMsgBodyTextView() {
        if(smsMsgBody == null) {
            smsMsgBody = (TextView) itemView.findViewById(R.id.sms_msg_body);
        }
        return smsMsgBody;
    }
}

/*
 * Lazily looks up and caches the checkbox and message-body text of one SMS selection row, so each
 * findViewById runs again only while its result is still null.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class SmsSelectViewHolder {
    private View itemView ;
   
    private TextView bodyView ;
    private CheckBox checkBoxView ;
    

    public SmsSelectViewHolder(){
    }

    public SmsSelectViewHolder(View itemView){
        this.itemView = itemView ;   
    }
    public CheckBox getSelectSmsCheckBox(){
    	// The cast assumes the select_sms element is a CheckBox.
    	if(checkBoxView == null) checkBoxView = (CheckBox) itemView.findViewById(R.id.select_sms) ;
    	return checkBoxView ;    	
    }

    public TextView getSmsMsgBodyTextView() {
        if(bodyView == null) bodyView = (TextView) itemView.findViewById(R.id.sms_msg_body);        
        return bodyView;
    }
    

}

/*
 * Lazily finds and keeps the background, word label and selection checkbox of one SMS word row.
 * Each getter searches the root only while its field is null.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class SmsWordViewHolder {

    private View rootView;
    private CheckBox smsWordCheck;
    private TextView smsWordText;
    private View backgroundView;

    public SmsWordViewHolder() { }

    /**
     * All three lookups run against this view.
     */
    public SmsWordViewHolder(View view) {
        rootView = view;
    }

    public View getBgrView() {
        if (backgroundView == null) {
            // Uses the item_background id, which the card calculate holder also looks up in its
            // own root.
            backgroundView = rootView.findViewById(R.id.item_background);
        }
        return backgroundView;
    }

    public TextView getLabelSmsword() {
        if (smsWordText == null) {
            smsWordText = (TextView) rootView.findViewById(R.id.label_smsword);
        }
        return smsWordText;
    }

    public CheckBox getSelectSmswordCheckBox() {
        if (smsWordCheck == null) {
            // Throws ClassCastException if check_smsword resolves to a widget other than a
            // CheckBox.
            smsWordCheck = (CheckBox) rootView.findViewById(R.id.check_smsword);
        }
        return smsWordCheck;
    }
}

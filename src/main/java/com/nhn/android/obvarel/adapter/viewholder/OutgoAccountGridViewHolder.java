/*
 * Wraps one grid cell view and caches its cell_data TextView, which the getter finds by id on its
 * first call and returns from the field on later calls.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class OutgoAccountGridViewHolder {

    private TextView outgoAccountNameTextView;

    private View itemView;

    public OutgoAccountGridViewHolder() {

    }

    public OutgoAccountGridViewHolder(View v) {
        this.itemView = v;
    }

    public TextView getOutgoAccountNameTextView() {
        if(outgoAccountNameTextView == null) {
            outgoAccountNameTextView = (TextView) itemView.findViewById(R.id.cell_data);
        }
        return outgoAccountNameTextView;
    }
}

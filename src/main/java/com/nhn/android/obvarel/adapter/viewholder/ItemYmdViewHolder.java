/*
 * Lazily finds and keeps the single Ymd label of one row, searching the root only while the field
 * is null.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class ItemYmdViewHolder {
	private View rootView;
	
	private TextView ymdText;

	public ItemYmdViewHolder() { }
	
	/**
	 * The view the getter searches.
	 */
	public ItemYmdViewHolder(View view) {
    	rootView = view;
    }
	
	public TextView getItemYmdTextView() {
		if (ymdText == null)
			ymdText = (TextView) rootView.findViewById(R.id.item_ymd);

		return ymdText;
	}
}

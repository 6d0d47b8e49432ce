/*
 * Wraps a date row and lazily finds and caches its single date text view by id.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class DateRowViewHolder {
	/**
	 * Null after the empty constructor, so the getter then fails.
	 */
	private View rootView;

	public DateRowViewHolder() {}

	public DateRowViewHolder(View convertView) {
		this.rootView = convertView;
	}

	private TextView itemYmdTextView;

	public TextView getItemYmdTextView() {
		if (itemYmdTextView == null) {
			itemYmdTextView = rootView.findViewById(R.id.item_ymd);
		}
		return itemYmdTextView;
	}
}

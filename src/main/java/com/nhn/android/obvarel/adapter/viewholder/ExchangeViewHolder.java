/*
 * Lazily finds and keeps the selection checkbox, hname label and separator view of one exchange
 * row. Each getter searches the root only while its field is null.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class ExchangeViewHolder {

	private CheckBox selectCheck;
	private TextView hnameText;
	private View separatorView;
	private View rootView;

	public ExchangeViewHolder() {
	}

	/**
	 * All three lookups run inside this view.
	 */
	public ExchangeViewHolder(View view) {
		rootView = view;
	}

	public TextView getExchangeHname() {
		if (hnameText == null)
			hnameText = (TextView) rootView.findViewById(R.id.tv_exchange_hname);
		return hnameText;
	}

	public CheckBox getExchangeSelect() {
		if (selectCheck == null)
			selectCheck = (CheckBox) rootView.findViewById(R.id.cb_exchange_select);
		return selectCheck;
	}

	public View getExchangeSeperator() {
		// Fetched as a plain View, so any widget under that id is accepted.
		if (separatorView == null)
			separatorView = rootView.findViewById(R.id.v_exchange_seperator);
		return separatorView;
	}

}

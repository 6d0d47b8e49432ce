/*
 * Wraps one exchange row, giving its name text, selection check box and separator view; each is
 * found by id on first request and kept in a field afterwards.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class ExchangeInfoViewHolder {

	/**
	 * Set only through the one-argument constructor; with the empty one, every getter throws
	 * NullPointerException.
	 */
	private View rootView;

	public ExchangeInfoViewHolder() {}

	public ExchangeInfoViewHolder(View convertView) {
		this.rootView = convertView;
	}

	private View exchangeSeperatorView;
	private TextView exchangeHnameTextView;
	private CheckBox exchangeSelectCheckBox;

	public TextView getExchangeHname() {
		if (exchangeHnameTextView == null) {
			exchangeHnameTextView = rootView.findViewById(R.id.tv_exchange_hname);
		}
		return exchangeHnameTextView;
	}

	public CheckBox getExchangeSelect() {
		if (exchangeSelectCheckBox == null) {
			exchangeSelectCheckBox = rootView.findViewById(R.id.cb_exchange_select);
		}
		return exchangeSelectCheckBox;
	}

	public View getExchangeSeperator() {
		if (exchangeSeperatorView == null) {
			exchangeSeperatorView = rootView.findViewById(R.id.v_exchange_seperator);
		}
		return exchangeSeperatorView;
	}
}

/*
 * Wraps one daily sum row holding income total, outgo total and background views, each found by id
 * on first use and cached for later binds.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class DailyAmtSumRowViewHolder {

	/**
	 * Left null by the empty constructor; the getters need the row from the other constructor.
	 */
	private View rootView;

	public DailyAmtSumRowViewHolder() {}

	public DailyAmtSumRowViewHolder(View convertView) {
		this.rootView = convertView;
	}

	private TextView incomeTotAmtTextView;
	private TextView outgoTotAmtTextView;
	private View bgrView;

	public View getBgrView() {
		if (bgrView == null) {
			bgrView = rootView.findViewById(R.id.daily_amt_sum_background);
		}
		return bgrView;
	}

	public TextView getIncomeTotAmtTextView() {
		if (incomeTotAmtTextView == null) {
			incomeTotAmtTextView = rootView.findViewById(R.id.income_total_amt);
		}
		return incomeTotAmtTextView;
	}

	public TextView getOutgoTotAmtTextView() {
		if (outgoTotAmtTextView == null) {
			outgoTotAmtTextView = rootView.findViewById(R.id.outgo_total_amt);
		}
		return outgoTotAmtTextView;
	}
}

/*
 * Lets a list adapter reach a daily total row's views without searching the layout on every bind:
 * the view constructor stores the row root, and each getter calls findViewById on that root only
 * while its own field is still null.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

/**
 * Caches the income total, outgo total and background views of one daily-sum row, each found once.
 */
public class DailyAmtSumViewHolder {
	private View rootView;
	
	private TextView incomeTotalText;
	private TextView outgoTotalText;
	private View backgroundView;

	/**
	 * Leaves rootView null, so any getter called before a root is set throws NullPointerException.
	 */
	public DailyAmtSumViewHolder() { }
	
	public DailyAmtSumViewHolder(View view) {
    	rootView = view;
    }

	public View getBgrView() {
		if (backgroundView == null)
			backgroundView = (View) rootView.findViewById(R.id.daily_amt_sum_background);
		return backgroundView;
	}
	
	public TextView getIncomeTotAmtTextView() {
		if (incomeTotalText == null)
			incomeTotalText = (TextView) rootView.findViewById(R.id.income_total_amt);

		return incomeTotalText;
	}
	
	public TextView getOutgoTotAmtTextView() {
		if (outgoTotalText == null)
			outgoTotalText = (TextView) rootView.findViewById(R.id.outgo_total_amt);

		return outgoTotalText;
	}
}

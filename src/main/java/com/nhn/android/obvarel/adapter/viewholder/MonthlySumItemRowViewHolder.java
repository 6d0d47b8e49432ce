/*
 * Wraps one monthly summary row and exposes its face icon, numeric and alphabetic month texts,
 * income, outgo and balance amounts, and background view. Each getter looks up its view by id only
 * while its cached field is null. The first call per row does the search and later calls return
 * the kept view.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class MonthlySumItemRowViewHolder {

	/**
	 * Null after the empty constructor; the getters then throw NullPointerException.
	 */
	private View rootView;

	public MonthlySumItemRowViewHolder() {}

	public MonthlySumItemRowViewHolder(View convertView) {
		this.rootView = convertView;
	}

	private ImageView faceIconImageView;
	private TextView numericMonthTextView;
	private TextView alphabetMonthTextView;
	private TextView incomeAmtTextView;
	private TextView outgoAmtTextView;
	private TextView balanceAmtTextView;
	private View bgrView;

	public TextView getAlphabetMonthTextView() {
		if (alphabetMonthTextView == null) {
			alphabetMonthTextView = rootView.findViewById(R.id.month_alphabet);
		}
		return alphabetMonthTextView;
	}

	public TextView getBalanceAmtTextView() {
		if (balanceAmtTextView == null) {
			balanceAmtTextView = rootView.findViewById(R.id.balance_amt);
		}
		return balanceAmtTextView;
	}

	public View getBgrView() {
		if (bgrView == null) {
			// findViewById returns null if the row lacks this id, and the next call then searches
			// again.
			bgrView = rootView.findViewById(R.id.annual_smry_item_background);
		}
		return bgrView;
	}

	public ImageView getFaceIconImageView() {
		if (faceIconImageView == null) {
			faceIconImageView = rootView.findViewById(R.id.face_icon);
		}
		return faceIconImageView;
	}

	public TextView getIncomeAmtTextView() {
		if (incomeAmtTextView == null) {
			incomeAmtTextView = rootView.findViewById(R.id.income_amt);
		}
		return incomeAmtTextView;
	}

	public TextView getNumericMonthTextView() {
		if (numericMonthTextView == null) {
			numericMonthTextView = rootView.findViewById(R.id.month_numeric);
		}
		return numericMonthTextView;
	}

	public TextView getOutgoAmtTextView() {
		if (outgoAmtTextView == null) {
			outgoAmtTextView = rootView.findViewById(R.id.outgo_amt);
		}
		return outgoAmtTextView;
	}
}

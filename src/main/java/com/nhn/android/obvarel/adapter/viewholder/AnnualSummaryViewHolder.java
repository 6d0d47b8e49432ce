/*
 * Caches the seven children of one annual summary row: the two month labels, the income, outgo and
 * balance amounts, the face icon and the background. Every getter searches the root view once it
 * is first asked for its child and reuses the found reference afterwards. The getters can be
 * called in any order, since none depends on another's field.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class AnnualSummaryViewHolder {
	private View rootView;
	
	private TextView numericMonthText;
	private TextView alphabetMonthText;
	private TextView incomeAmtText;
	private TextView outgoAmtText;
	private TextView balanceAmtText;
	private ImageView faceIcon;
	private View backgroundView;

	public AnnualSummaryViewHolder() { }
	
	/**
	 * The view passed here is searched by all seven getters; with the no-argument constructor it
	 * stays null and the getters have nothing to search.
	 */
	public AnnualSummaryViewHolder(View view) {
    	rootView = view;
    }

	public TextView getAlphabetMonthTextView() {
		if (alphabetMonthText == null)
			alphabetMonthText = (TextView) rootView.findViewById(R.id.month_alphabet);

		return alphabetMonthText;
	}
	
	public TextView getBalanceAmtTextView() {
		if (balanceAmtText == null)
			balanceAmtText = (TextView) rootView.findViewById(R.id.balance_amt);

		return balanceAmtText;
	}
	
	public View getBgrView() {
		// Looked up as a plain View, so any widget type under that id is accepted.
		if (backgroundView == null)
			backgroundView = (View) rootView.findViewById(R.id.annual_smry_item_background);
		return backgroundView;
	}

	public ImageView getFaceIconImageView() {
		// The cast to ImageView throws ClassCastException if the face_icon id belongs to a
		// different widget in this layout.
		if (faceIcon == null)
			faceIcon = (ImageView) rootView.findViewById(R.id.face_icon);

		return faceIcon;
	}
	
	public TextView getIncomeAmtTextView() {
		if (incomeAmtText == null)
			incomeAmtText = (TextView) rootView.findViewById(R.id.income_amt);

		return incomeAmtText;
	}
	
	public TextView getNumericMonthTextView() {
		if (numericMonthText == null)
			numericMonthText = (TextView) rootView.findViewById(R.id.month_numeric);

		return numericMonthText;
	}
	
	public TextView getOutgoAmtTextView() {
		if (outgoAmtText == null)
			outgoAmtText = (TextView) rootView.findViewById(R.id.outgo_amt);

		return outgoAmtText;
	}
}

/*
 * Caches the two icons, the use description, scat name and amount labels and the background of one
 * income and outgo row. Each getter searches the root view on first use and returns the kept field
 * afterwards. Apart from the amount, the ids it looks up are also used by the transaction holder.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class IncomeOutgoViewHolder {
	private View rootView;
	
	private ImageView lcatIcon;
	private ImageView cardIcon;
	private TextView useDescText;
	private TextView scatNameText;
	private TextView outgoAmtText;
	private View backgroundView;

	public IncomeOutgoViewHolder() { }
	
	/**
	 * The view every getter searches; the no-argument constructor leaves it null.
	 */
	public IncomeOutgoViewHolder(View view) {
    	rootView = view;
    }

	public View getBgrView() {
		if (backgroundView == null)
			backgroundView = (View) rootView.findViewById(R.id.item_background);
		return backgroundView;
	}
	
	public ImageView getCardIconImageView() {
		// The cast throws ClassCastException if card_icon resolves to something other than an
		// ImageView.
		if (cardIcon == null)
			cardIcon = (ImageView) rootView.findViewById(R.id.card_icon);

		return cardIcon;
	}
	
	public ImageView getLcatIconImageView() {
		if (lcatIcon == null)
			lcatIcon = (ImageView) rootView.findViewById(R.id.lcat_icon);

		return lcatIcon;
	}
	
	public TextView getOutgoAmtTextView() {
		// Unlike the transaction holder, the amount is read from the income_outgo_amt id.
		if (outgoAmtText == null)
			outgoAmtText = (TextView) rootView.findViewById(R.id.income_outgo_amt);

		return outgoAmtText;
	}
	
	public TextView getScatNameTextView() {
		if (scatNameText == null)
			scatNameText = (TextView) rootView.findViewById(R.id.scat_name);

		return scatNameText;
	}
	
	public TextView getUseDescTextView() {
		if (useDescText == null)
			useDescText = (TextView) rootView.findViewById(R.id.use_desc);

		return useDescText;
	}
}

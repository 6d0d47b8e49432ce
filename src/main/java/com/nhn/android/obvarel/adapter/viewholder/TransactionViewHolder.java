/*
 * Caches the two icons, the use description, scat name and amount labels and the background of one
 * transaction row. Each getter searches the root view on first use and returns the kept field
 * afterwards. The lookups match those of the income and outgo holder, except that the amount comes
 * from the item_amt id.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class TransactionViewHolder {
	private View rootView;
	
	private ImageView lcatIcon;
	private ImageView cardIcon;
	private TextView useDescText;
	private TextView scatNameText;
	private TextView amtText;
	private View backgroundView;

	public TransactionViewHolder() { }
	
	/**
	 * The view all six getters search; the no-argument constructor leaves it null.
	 */
	public TransactionViewHolder(View view) {
    	rootView = view;
    }

	public View getBgrView() {
		// Looked up as a plain View, so any widget under this id is accepted.
		if (backgroundView == null)
			backgroundView = (View) rootView.findViewById(R.id.item_background);
		return backgroundView;
	}
	
	public ImageView getCardIconImageView() {
		if (cardIcon == null)
			cardIcon = (ImageView) rootView.findViewById(R.id.card_icon);

		return cardIcon;
	}
	
	public TextView getItemAmtTextView() {
		if (amtText == null)
			amtText = (TextView) rootView.findViewById(R.id.item_amt);

		return amtText;
	}
	
	public ImageView getLcatIconImageView() {
		// The cast throws ClassCastException if lcat_icon belongs to a widget that is not an
		// ImageView.
		if (lcatIcon == null)
			lcatIcon = (ImageView) rootView.findViewById(R.id.lcat_icon);

		return lcatIcon;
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

/*
 * Wraps one frequently used item row and exposes its amount, use description, category name, two
 * icons and background view. Each getter finds its view by id only while the cached field is null,
 * so repeated binds of a recycled row skip the search.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class FrequentlyUsedItemViewHolder {
	/**
	 * Null after the empty constructor; every getter then throws NullPointerException on its first
	 * lookup.
	 */
	private View rootView;

	public FrequentlyUsedItemViewHolder() {}

	public FrequentlyUsedItemViewHolder(View convertView) {
		this.rootView = convertView;
	}

	private TextView itemAmtTextView;
	private TextView useDescTextView;
	private ImageView lcatIconImageView;
	private TextView scatNameTextView;
	private ImageView cardIconImageView;
	private View bgrView;

	public View getBgrView() {
		if (bgrView == null) {
			bgrView = rootView.findViewById(R.id.item_background);
		}
		return bgrView;
	}

	public ImageView getCardIconImageView() {
		if (cardIconImageView == null) {
			cardIconImageView = rootView.findViewById(R.id.card_icon);
		}
		return cardIconImageView;
	}

	public TextView getItemAmtTextView() {
		if (itemAmtTextView == null) {
			// A missing id leaves the field null, so the search runs again on each call.
			itemAmtTextView = rootView.findViewById(R.id.item_amt);
		}
		return itemAmtTextView;
	}

	public ImageView getLcatIconImageView() {
		if (lcatIconImageView == null) {
			lcatIconImageView = rootView.findViewById(R.id.lcat_icon);
		}
		return lcatIconImageView;
	}

	public TextView getScatNameTextView() {
		if (scatNameTextView == null) {
			scatNameTextView = rootView.findViewById(R.id.scat_name);
		}
		return scatNameTextView;
	}

	public TextView getUseDescTextView() {
		if (useDescTextView == null) {
			useDescTextView = rootView.findViewById(R.id.use_desc);
		}
		return useDescTextView;
	}
}

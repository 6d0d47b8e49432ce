/*
 * Wraps one item row and hands out its background, category icon, category name, use description,
 * card icon and amount views. Each is found by id on first request and cached afterwards.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class MbookItemRowViewHolder {
	/**
	 * Left null by the empty constructor, in which case any getter fails with
	 * NullPointerException.
	 */
	private View rootView;

	public MbookItemRowViewHolder() {}

	public MbookItemRowViewHolder(View convertView) {
		this.rootView = convertView;
	}

	private View bgrView;
	private ImageView lcatIconImageView;
	private TextView scatNameTextView;
	private TextView useDescTextView;
	private ImageView cardIconImageView;
	private TextView outgoAmtTextView;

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

	public ImageView getLcatIconImageView() {
		if (lcatIconImageView == null) {
			lcatIconImageView = rootView.findViewById(R.id.lcat_icon);
		}
		return lcatIconImageView;
	}

	/**
	 * Although the getter is named for outgo, it looks up the view with id income_outgo_amt.
	 */
	public TextView getOutgoAmtTextView() {
		if (outgoAmtTextView == null) {
			outgoAmtTextView = rootView.findViewById(R.id.income_outgo_amt);
		}
		return outgoAmtTextView;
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

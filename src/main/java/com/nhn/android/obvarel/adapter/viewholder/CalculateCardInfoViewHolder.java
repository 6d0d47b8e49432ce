/*
 * Wraps one card row with a selection check box, card name text and background view, finding each
 * by id on first request and caching it.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class CalculateCardInfoViewHolder {
	/**
	 * Stays null after the empty constructor, and every getter would then fail with
	 * NullPointerException.
	 */
	private View rootView;

	public CalculateCardInfoViewHolder() {}

	public CalculateCardInfoViewHolder(View convertView) {
		this.rootView = convertView;
	}

	private CheckBox selectCheckBox;
	private TextView cardName;
	private View bgrView;

	public View getBgrView() {
		if (bgrView == null) {
			bgrView = rootView.findViewById(R.id.item_background);
		}
		return bgrView;
	}

	public TextView getCardName() {
		if (cardName == null) {
			cardName = rootView.findViewById(R.id.label_cardname);
		}
		return cardName;
	}

	public CheckBox getSelectCheckBox() {
		if (selectCheckBox == null) {
			selectCheckBox = rootView.findViewById(R.id.check_calculate);
		}
		return selectCheckBox;
	}
}

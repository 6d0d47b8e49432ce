/*
 * Wraps one card list row, giving its card name, card company name, settlement day text and
 * background view; each is found by id the first time it is asked for and then kept.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class CardInfoViewHolder {

	/**
	 * Null when built with the empty constructor, in which case each getter throws
	 * NullPointerException.
	 */
	private View rootView;

	public CardInfoViewHolder() {}

	public CardInfoViewHolder(View convertView) {
		this.rootView = convertView;
	}

	private TextView cardNameTextView;
	private TextView cardCorpNameTextView;
	private TextView settlementDayTextView;
	private View bgrView;

	public View getBgrView() {
		if (bgrView == null) {
			bgrView = rootView.findViewById(R.id.card_item_background);
		}
		return bgrView;
	}

	public TextView getCardCorpName() {
		if (cardCorpNameTextView == null) {
			cardCorpNameTextView = rootView.findViewById(R.id.txtCardCorpName);
		}
		return cardCorpNameTextView;
	}

	public TextView getCardName() {
		if (cardNameTextView == null) {
			cardNameTextView = rootView.findViewById(R.id.txtCardName);
		}
		return cardNameTextView;
	}

	public TextView getSettlementDay() {
		if (settlementDayTextView == null) {
			settlementDayTextView = rootView.findViewById(R.id.txtSettlementDay);
		}
		return settlementDayTextView;
	}
}

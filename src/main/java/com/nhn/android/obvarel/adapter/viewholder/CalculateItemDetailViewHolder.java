/*
 * Wraps one item detail row and lazily fetches its date, weekday, description, sub-description,
 * amount and background views by id. Each getter searches only while its field is still null. The
 * first call pays for the lookup and later calls reuse the cached view, which suits rows recycled
 * by a list.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class CalculateItemDetailViewHolder {
	/**
	 * Must be the row passed to the one-argument constructor; the empty constructor leaves it null
	 * and the getters then fail.
	 */
	private View rootView;

	public CalculateItemDetailViewHolder() {}

	public CalculateItemDetailViewHolder(View convertView) {
		this.rootView = convertView;
	}

	private TextView itemYmdTextView;
	private TextView itemDayOfWeekTextView;
	private TextView itemDescTextView;
	private TextView itemDescSubTextView;
	private TextView itemAmtTextView;
	private View bgrView;

	public View getBgrView() {
		if (bgrView == null) {
			bgrView = rootView.findViewById(R.id.report_item_background);
		}
		return bgrView;
	}

	public TextView getItemAmt() {
		if (itemAmtTextView == null) {
			itemAmtTextView = rootView.findViewById(R.id.txtItemAmt);
		}
		return itemAmtTextView;
	}

	public TextView getItemDayOfWeek() {
		if (itemDayOfWeekTextView == null) {
			itemDayOfWeekTextView = rootView.findViewById(R.id.txtItemDayOfWeek);
		}
		return itemDayOfWeekTextView;
	}

	public TextView getItemDesc() {
		if (itemDescTextView == null) {
			itemDescTextView = rootView.findViewById(R.id.txtItemDesc);
		}
		return itemDescTextView;
	}

	public TextView getItemDescSub() {
		if (itemDescSubTextView == null) {
			itemDescSubTextView = rootView.findViewById(R.id.txtItemDescSub);
		}
		return itemDescSubTextView;
	}

	public TextView getItemYmd() {
		if (itemYmdTextView == null) {
			itemYmdTextView = rootView.findViewById(R.id.txtItemYmd);
		}
		return itemYmdTextView;
	}
}

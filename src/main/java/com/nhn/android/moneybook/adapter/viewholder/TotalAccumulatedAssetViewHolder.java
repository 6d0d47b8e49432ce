/*
 * Caches lookups of the name, amount and row children inside one inflated row view, so a reused
 * row can be bound again without searching its view tree. All three getters use the same pattern:
 * search the root on first call, keep the result in a field, return the field afterwards.
 */
package com.nhn.android.moneybook.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.moneybook.R;

public class TotalAccumulatedAssetViewHolder {
	private View rootView;
	private TextView nameText;
	private TextView amtText;
	private View rowView;

	public TotalAccumulatedAssetViewHolder() { }
	
	/**
	 * Stores the view whose subtree every getter searches; the no-argument constructor leaves it
	 * null, so the getters need an instance built here.
	 */
	public TotalAccumulatedAssetViewHolder(View view) {
    	rootView = view;
    }

	public TextView getTotalAccumulatedAssetAmtTextView() {
		// A null lookup result is not kept, so a later call searches the tree again instead of
		// returning a stale miss.
		if (amtText == null)
			amtText = (TextView) rootView.findViewById(R.id.totalAccumulatedAssetAmt);

		return amtText;
	}
	
	public TextView getTotalAccumulatedAssetNameTextView() {
		if (nameText == null)
			nameText = (TextView) rootView.findViewById(R.id.totalAccumulatedAssetName);

		return nameText;
	}
	
	public View getTotalAccumulatedAssetRowView() {
		if (rowView == null)
			rowView = (View) rootView.findViewById(R.id.totalAccumulatedAssetRow);

		return rowView;
	}
}

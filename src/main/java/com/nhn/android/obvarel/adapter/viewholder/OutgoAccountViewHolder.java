/*
 * Keeps a lazily found reference to the one text cell of an outgo account row.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class OutgoAccountViewHolder {
	private View rootView;
	
	private TextView accountNameText;

	public OutgoAccountViewHolder() { }
	
	/**
	 * The view the lookup searches.
	 */
	public OutgoAccountViewHolder(View view) {
    	rootView = view;
    }
	
	public TextView getOutgoAccountNameTextView() {
		// The cell_data id is the only lookup; a null result is searched for again next call.
		if (accountNameText == null)
			accountNameText = (TextView) rootView.findViewById(R.id.cell_data);

		return accountNameText;
	}
}

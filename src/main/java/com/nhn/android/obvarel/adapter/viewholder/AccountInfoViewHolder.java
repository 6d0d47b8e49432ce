/*
 * Wraps one account row view and hands out its check box, text views and background view; each is
 * found by id on first request and cached in a field for later calls.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class AccountInfoViewHolder {

	/**
	 * Set only by the one-argument constructor; after the empty constructor it is null and any
	 * getter throws NullPointerException.
	 */
	private View rootView;

	public AccountInfoViewHolder() {}

	public AccountInfoViewHolder(View convertView) {
		this.rootView = convertView;
	}

	private CheckBox accountIdCheckBox;
	private TextView accountNameTextView;
	private TextView assetNameTextView;
	private TextView assetStatusAmtTextView;
	private View bgrView;

	public CheckBox getAccountId() {
		// If the id is absent from the row, findViewById gives null, nothing is cached and the
		// search repeats on each call.
		if (accountIdCheckBox == null) {
			accountIdCheckBox = rootView.findViewById(R.id.chkAccountId);
		}
		return accountIdCheckBox;
	}

	public TextView getAccountName() {
		if (accountNameTextView == null) {
			accountNameTextView = rootView.findViewById(R.id.txtAccountName);
		}
		return accountNameTextView;
	}

	public TextView getAssetName() {
		if (assetNameTextView == null) {
			assetNameTextView = rootView.findViewById(R.id.txtAssetName);
		}
		return assetNameTextView;
	}

	public TextView getAssetStatusAmt() {
		if (assetStatusAmtTextView == null) {
			assetStatusAmtTextView = rootView.findViewById(R.id.txtAssetStatusAmt);
		}
		return assetStatusAmtTextView;
	}

	public View getBgrView() {
		if (bgrView == null) {
			bgrView = rootView.findViewById(R.id.account_item_background);
		}
		return bgrView;
	}
}

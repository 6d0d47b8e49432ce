/*
 * Holds lazily found references to the checkbox, the three text fields and the background of one
 * account row view. Each getter searches the root view only while its field is still null, then
 * returns the kept reference on later calls.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class AccountViewHolder {

    private View rootView;
    private TextView accountNameText;
    private TextView assetNameText;
    private TextView assetStatusAmtText;
    private CheckBox accountIdCheck;
    private View backgroundView;
    
    public AccountViewHolder() { }
	
	/**
	 * Getters search only inside this view, so it must be the row layout that holds the listed
	 * ids.
	 */
	public AccountViewHolder(View view) {
    	rootView = view;
    }

	public CheckBox getAccountId() {
		// The cast throws ClassCastException if the id resolves to a widget that is not a
		// CheckBox.
		if (accountIdCheck == null)
			accountIdCheck = (CheckBox) rootView.findViewById(R.id.chkAccountId);
		return accountIdCheck;
	} 
	
	public TextView getAccountName() {
		if (accountNameText == null)
			accountNameText = (TextView)rootView.findViewById(R.id.txtAccountName);
		return accountNameText;
	} 
	
	public TextView getAssetName() {
		if (assetNameText == null)
			assetNameText = (TextView)rootView.findViewById(R.id.txtAssetName);
		return assetNameText;
	} 
	
	public TextView getAssetStatusAmt() {
		if (assetStatusAmtText == null)
			assetStatusAmtText = (TextView)rootView.findViewById(R.id.txtAssetStatusAmt);
		return assetStatusAmtText;
	} 
	
	/**
	 * The background is fetched as a plain View, so no cast can fail here whatever widget carries
	 * the id.
	 */
	public View getBgrView() {
		if (backgroundView == null)
			backgroundView = (View) rootView.findViewById(R.id.account_item_background);
		return backgroundView;
	}
}

/*
 * Wraps one asset status row and lazily finds its face icon, total amount text, name text and row
 * view by id. Each is kept after the first lookup, so rebinding a recycled row costs no extra
 * searches.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class AssetStatusRowViewHolder {
	/**
	 * Null after the empty constructor, so the getters then fail; the constructor that takes the
	 * row must be used.
	 */
	private View rootView;

	public AssetStatusRowViewHolder() {}

	public AssetStatusRowViewHolder(View convertView) {
		this.rootView = convertView;
	}

	private ImageView faceIconImageView;
	private TextView totalAmtTextView;
	private TextView assetStatusNameTextView;
	private View assetStatusRowView;

	public TextView getAssetStatusNameTextView() {
		if (assetStatusNameTextView == null) {
			assetStatusNameTextView = rootView.findViewById(R.id.asset_status_name);
		}
		return assetStatusNameTextView;
	}

	public View getAssetStatusRowView() {
		if (assetStatusRowView == null) {
			assetStatusRowView = rootView.findViewById(R.id.asset_status_row);
		}
		return assetStatusRowView;
	}

	public ImageView getFaceIconImageView() {
		if (faceIconImageView == null) {
			faceIconImageView = rootView.findViewById(R.id.face_icon);
		}
		return faceIconImageView;
	}

	public TextView getTotalAmtTextView() {
		if (totalAmtTextView == null) {
			totalAmtTextView = rootView.findViewById(R.id.total_amt);
		}
		return totalAmtTextView;
	}
}

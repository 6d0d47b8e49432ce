/*
 * Lazily finds and keeps the face icon, status name, total amount and row views of one asset
 * status row. Each getter searches the root only while its field is null.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class AssetStatusViewHolder {
	private View rootView;
	
	private ImageView faceIcon;
	private TextView statusNameText;
	private TextView totalAmtText;
	private View rowView;

	public AssetStatusViewHolder() { }
	
	/**
	 * All four lookups run against this view.
	 */
	public AssetStatusViewHolder(View view) {
    	rootView = view;
    }
	
	public TextView getAssetStatusNameTextView() {
		if (statusNameText == null)
			statusNameText = (TextView) rootView.findViewById(R.id.asset_status_name);

		return statusNameText;
	}
	
	public View getAssetStatusRowView() {
		if (rowView == null)
			rowView = (View) rootView.findViewById(R.id.asset_status_row);

		return rowView;
	}
	
	public ImageView getFaceIconImageView() {
		// The face_icon id is also used by the annual summary holder; each holder searches only
		// its own root, so the two do not clash.
		if (faceIcon == null)
			faceIcon = (ImageView) rootView.findViewById(R.id.face_icon);

		return faceIcon;
	}
	
	public TextView getTotalAmtTextView() {
		if (totalAmtText == null)
			totalAmtText = (TextView) rootView.findViewById(R.id.total_amt);

		return totalAmtText;
	}
}

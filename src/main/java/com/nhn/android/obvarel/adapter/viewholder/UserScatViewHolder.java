/*
 * Lazily finds and keeps the scat name label and user scat image of one row. Each getter searches
 * the root only while its field is null.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class UserScatViewHolder {
	private View rootView;
	
	private TextView scatNameText;
	private ImageView userScatImage;

	public UserScatViewHolder() { }
	
	/**
	 * The view both getters search.
	 */
	public UserScatViewHolder(View view) {
    	rootView = view;
    }
	
	public TextView getScatNameTextView() {
		if (scatNameText == null)
			scatNameText = (TextView) rootView.findViewById(R.id.scat_name);

		return scatNameText;
	}
	
	public ImageView getUserScatImageView() {
		// Throws ClassCastException if user_scat is not an ImageView; a null result is searched
		// for again next call.
		if (userScatImage == null)
			userScatImage = (ImageView) rootView.findViewById(R.id.user_scat);

		return userScatImage;
	}
}

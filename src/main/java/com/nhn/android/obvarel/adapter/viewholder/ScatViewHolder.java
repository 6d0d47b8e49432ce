/*
 * Caches the name text and user image of one small-category row, finding each by id in the row
 * view on first request and returning the stored reference afterward.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class ScatViewHolder {

    /**
     * Root row view; the no-argument constructor leaves it null.
     */
    private View itemView;

    public ScatViewHolder() {

    }

    public ScatViewHolder(View v) {
        this.itemView = v;
    }

    private TextView scatName;

    private ImageView userScatImage;

    public TextView getScatNameTextView() {
        if(scatName == null) {
            scatName = (TextView) itemView.findViewById(R.id.scat_name);
        }
        return scatName;
    }

    public ImageView getUserScatImageView() {
        if(userScatImage == null) {
            userScatImage = (ImageView) itemView.findViewById(R.id.user_scat);
        }
        return userScatImage;
    }

}

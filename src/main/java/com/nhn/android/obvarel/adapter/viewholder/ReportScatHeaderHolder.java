/*
 * Caches the header views of a small-category section: an image, a name and an amount, each found
 * by id in the header view on first request and reused after.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class ReportScatHeaderHolder {

    private View itemView;

    public ReportScatHeaderHolder() {

    }

    public ReportScatHeaderHolder(View v) {
        this.itemView = v;
    }

    private ImageView scatImage;
    private TextView scatName;
    private TextView scatAmt;

    public TextView getScatAmt() {
        if(scatAmt == null) {
            scatAmt = (TextView) itemView.findViewById(R.id.txtScatAmt);
        }
        return scatAmt;
    }

    public ImageView getScatImage() {
        if(scatImage == null) {
            // Searches ivLcatIcon, the id ReportLcatViewHolder uses for the large-category icon,
            // so the header layout must define that id as an ImageView.
            scatImage = (ImageView) itemView.findViewById(R.id.ivLcatIcon);
        }
        return scatImage;
    }

    public TextView getScatName() {
        if(scatName == null) {
            scatName = (TextView) itemView.findViewById(R.id.txtScatName);
        }
        return scatName;
    }
}

/*
 * Caches the name text, amount text and row view of one total accumulated asset entry, each found
 * by id inside the item view on first request and kept for later calls.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class TotalAccumulatedAssetViewHolder {

    public TotalAccumulatedAssetViewHolder() {

    }

    public TotalAccumulatedAssetViewHolder(View v) {
        this.itemView = v;
    }

    /**
     * Declared after the constructors but assigned by the View constructor; all three getters
     * search it.
     */
    private View itemView;

    private TextView nameTextView;

    private TextView amtTextView;

    private View rowView;

    public TextView getTotalAccumulatedAssetAmtTextView() {
        if(amtTextView == null) {
            amtTextView = (TextView) itemView.findViewById(R.id.totalAccumulatedAssetAmt);
        }
        return amtTextView;
    }

    public TextView getTotalAccumulatedAssetNameTextView() {
        if(nameTextView == null) {
            nameTextView = (TextView) itemView.findViewById(R.id.totalAccumulatedAssetName);
        }
        return nameTextView;
    }

    public View getTotalAccumulatedAssetRowView() {
        if(rowView == null) {
            // Returned as a plain View, so no cast is applied to the row.
            rowView = itemView.findViewById(R.id.totalAccumulatedAssetRow);
        }
        return rowView;
    }
}

package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

/**
 * Caches one fixed-item row's views: category, description, amount, two date views and background.
 * Each is found once.
 */
public class FixedItemViewHolder {

    private View rootView;

    private TextView catText;
    private TextView descText;
    private TextView amtText;
    private TextView ymdText;
    private TextView ymdLabelText;
    private View backgroundView;

    public FixedItemViewHolder() { }

    public FixedItemViewHolder(View view) {
        rootView = view;
    }

    public View getBgrView() {
        if (backgroundView == null) {
            backgroundView = rootView.findViewById(R.id.fixed_item_background);
        }
        return backgroundView;
    }

    public TextView getTxtFixedItemAmt() {
        if (amtText == null) {
            amtText = (TextView) rootView.findViewById(R.id.txtFixedItemAmt);
        }
        return amtText;
    }

    public TextView getTxtFixedItemCat() {
        if (catText == null) {
            catText = (TextView) rootView.findViewById(R.id.txtFixedItemCat);
        }
        return catText;
    }

    public TextView getTxtFixedItemDesc() {
        if (descText == null) {
            descText = (TextView) rootView.findViewById(R.id.txtFixedItemDesc);
        }
        return descText;
    }

    /**
     * This is the date value view. The getter below returns a separate view under a different id.
     */
    public TextView getTxtFixedItemYmd() {
        if (ymdText == null) {
            ymdText = (TextView) rootView.findViewById(R.id.txtFixedItemYmd);
        }
        return ymdText;
    }

    /**
     * Uses the id txtFixedItemYmdText, distinct from txtFixedItemYmd above. Mixing the two up
     * swaps the views.
     */
    public TextView getTxtFixedItemYmdText() {
        if (ymdLabelText == null) {
            ymdLabelText = (TextView) rootView.findViewById(R.id.txtFixedItemYmdText);
        }
        return ymdLabelText;
    }
}

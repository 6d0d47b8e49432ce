/*
 * Lazily looks up and keeps the background, card name label and selection checkbox of one card
 * row. Each getter searches the root only while its field is null.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class CardCalculateViewHolder {

    private View backgroundView;

    private TextView cardNameText;
    private CheckBox selectCheck;

    private View rootView;

    public CardCalculateViewHolder() {}

    /**
     * Getters search this view, so it must be the inflated row containing the three ids.
     */
    public CardCalculateViewHolder(View view) {
        rootView = view;
    }

    public View getBgrView() {
        if (backgroundView == null) {
            // No cast is needed, since findViewById already returns a View.
            backgroundView = rootView.findViewById(R.id.item_background);
        }
        return backgroundView;
    }

    public TextView getCardName() {
        if (cardNameText == null) {
            cardNameText = (TextView) rootView.findViewById(R.id.label_cardname);
        }
        return cardNameText;
    }

    public CheckBox getSelectCheckBox() {
        if (selectCheck == null) {
            // Throws ClassCastException if the check_calculate id resolves to a widget other than
            // a CheckBox.
            selectCheck = (CheckBox) rootView.findViewById(R.id.check_calculate);
        }
        return selectCheck;
    }
}

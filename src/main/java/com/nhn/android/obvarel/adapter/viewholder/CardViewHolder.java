/*
 * Keeps lazily found references to the background, card name, card corp name and settlement day
 * views of one card row. Each getter searches the root view once its field is first needed and
 * reuses it afterwards.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

public class CardViewHolder {

    private View rootView;
    private TextView cardNameText;
    private TextView cardCorpNameText;
    private TextView settlementDayText;
    private View backgroundView;
    
    public CardViewHolder() { }
	
	/**
	 * The row view all four getters search.
	 */
	public CardViewHolder(View view) {
    	rootView = view;
    }

	public View getBgrView() {
		if (backgroundView == null)
			backgroundView = (View) rootView.findViewById(R.id.card_item_background);
		return backgroundView;
	}
	
	public TextView getCardCorpName() {
		if (cardCorpNameText == null)
			cardCorpNameText = (TextView)rootView.findViewById(R.id.txtCardCorpName);
		return cardCorpNameText;
	} 
	
	public TextView getCardName() {
		if (cardNameText == null)
			cardNameText = (TextView)rootView.findViewById(R.id.txtCardName);
		return cardNameText;
	} 
	
	public TextView getSettlementDay() {
		// A failed lookup leaves the field null, so the next call searches again.
		if (settlementDayText == null)
			settlementDayText = (TextView)rootView.findViewById(R.id.txtSettlementDay);
		return settlementDayText;
	} 
}

/*
 * Supplies a list view with one row per CardInfo, showing the card name, the card corporation name
 * and the settlement day on alternately tinted rows. A row view is inflated and given a
 * CardInfoViewHolder in its tag only when the list passes no view to recycle. Every getView call
 * then rebinds every field, so a reused row never keeps another card's text. setCardInfoList swaps
 * the backing list and asks the list to redraw.
 */
package com.nhn.android.obvarel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.CardInfoViewHolder;
import com.nhn.android.obvarel.model.CardInfo;

import java.util.List;

public class CardListAdapter extends BaseAdapter {
    /**
     * Even positions get a fully transparent background and odd positions the translucent tint, so
     * row 0 is clear, row 1 tinted, row 2 clear again.
     */
    private static final String transparentColor = "#00000000";
    private static final String stripeColor = "#33d5d2be";

    private static final int viewTypeZero = 0;
    private static final int viewTypeOne = 1;

    /**
     * Indexed by the value from getItemViewType, so every type it returns must be a valid index
     * here, and only 0 is.
     */
    private static final int[] rowLayoutIds = new int[] { R.layout.config_card_row };

    private LayoutInflater inflater;
    private List<CardInfo> cardInfoList;

    public CardListAdapter(final AppCompatActivity activity, final List<CardInfo> cardList) {
        // The caller's list is stored by reference, so later changes to it show up after the next
        // redraw.
        this.cardInfoList = cardList;
        this.inflater = activity.getLayoutInflater();
    }

    private boolean isEvenPosition(final int position) {
        return position % 2 == 0;
    }

    @Override
    public int getCount() {
        return cardInfoList.size();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(final int position) {
        return viewTypeZero;
    }

    @Override
    public Object getItem(final int position) {
        return cardInfoList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final int type = getItemViewType(position);

        if (convertView == null) {
            // The holder is created once per inflated view and reused with it, which avoids
            // repeated view lookups while scrolling.
            convertView = inflater.inflate(rowLayoutIds[type], null);
            convertView.setTag(new CardInfoViewHolder(convertView));
        }

        final CardInfoViewHolder holder = (CardInfoViewHolder) convertView.getTag();

        final String stripe;
        if (isEvenPosition(position)) {
            stripe = transparentColor;
        } else {
            stripe = stripeColor;
        }

        // Set on every bind because a recycled row may come from a position of the other parity.
        holder.getBgrView().setBackgroundColor(Color.parseColor(stripe));
        holder.getCardName().setText(cardInfoList.get(position).getCardName());
        holder.getCardCorpName().setText(cardInfoList.get(position).getCardCorpName());
        // String.valueOf turns the day into text, because a raw int given to setText would be
        // looked up as a string resource id.
        holder.getSettlementDay().setText(String.valueOf(cardInfoList.get(position).getSettlementDay()));

        return convertView;
    }

    public void setCardInfoList(final List<CardInfo> cardInfoList) {
        this.cardInfoList = cardInfoList;
        this.notifyDataSetChanged();
    }

}

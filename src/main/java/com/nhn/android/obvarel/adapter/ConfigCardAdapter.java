/*
 * Shows the card settings list with a single row layout, bound through a CardViewHolder kept in
 * the view's tag. Each row gets the card name, card company and settlement day. The background
 * alternates so that even positions stay clear and odd positions get the stripe colour.
 */
package com.nhn.android.obvarel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.CardViewHolder;
import com.nhn.android.obvarel.model.CardInfo;

import java.util.List;

/**
 * 카드 설정 목록 표시를 위한 list view 용 어댑터 클래스.
 */
public class ConfigCardAdapter extends BaseAdapter {

    private static final String CLEAR_COLOR = "#00000000";
    private static final String STRIPE_COLOR = "#33d5d2be";

    private final static int VIEW_TYPE_CARD = 0;
    private final static int VIEW_TYPE_COUNT = 1;

    /**
     * Indexed by getItemViewType, which always returns 0.
     */
    private final static int[] LAYOUTS = {
            R.layout.config_card_row,
    };

    private LayoutInflater inflater;
    private List<CardInfo> cards;

    public ConfigCardAdapter(AppCompatActivity activity, List<CardInfo> cards) {
        this.cards = cards;
        inflater = activity.getLayoutInflater();
    }

    private boolean isEvenRow(int position) {
        return 0 == position % 2;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_CARD;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int rowType = getItemViewType(position);

        if (convertView == null) {
            convertView = inflater.inflate(LAYOUTS[rowType], null);
            convertView.setTag(new CardViewHolder(convertView));
        }

        CardViewHolder cardViewHolder = (CardViewHolder) convertView.getTag();
        // Position 0 is clear, 1 striped, 2 clear and so on. The background is set on every bind,
        // so a recycled view never keeps another row's stripe.
        String rowColor = isEvenRow(position) ? CLEAR_COLOR : STRIPE_COLOR;
        cardViewHolder.getBgrView().setBackgroundColor(Color.parseColor(rowColor));
        cardViewHolder.getCardName().setText(cards.get(position).getCardName());
        cardViewHolder.getCardCorpName().setText(cards.get(position).getCardCorpName());
        // The value is turned into a String, because an int passed to setText would be read as a
        // string resource id.
        cardViewHolder.getSettlementDay().setText(String.valueOf(cards.get(position).getSettlementDay()));

        return convertView;
    }

    /**
     * Replaces the list and redraws.
     */
    public void setCardInfoList(List<CardInfo> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }
}

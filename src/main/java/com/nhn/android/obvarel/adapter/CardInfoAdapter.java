/*
 * Lists cards using the account layouts of WriteMbookItemLayoutType, picked by each card's layout
 * type. Every inflated view gets an OutgoAccountViewHolder tag. Only layout types 0 and 1 are
 * bound, showing the card company in brackets before the card name; other types show their layout
 * unchanged.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.contants.WriteMbookItemLayoutType;

import com.nhn.android.obvarel.adapter.viewholder.OutgoAccountViewHolder;
import com.nhn.android.obvarel.model.CardInfo;

import java.util.List;

/**
 * 카드 목록 표시를 위한 list view 용 어댑터 클래스.
 */
public class CardInfoAdapter extends BaseAdapter {

    private Context context;
    private List<CardInfo> cards;

    public CardInfoAdapter(Context context, List<CardInfo> cards) {
        this.context = context;
        this.cards = cards;
    }

    private void bindCard(View convertView, CardInfo cardInfo) {
        OutgoAccountViewHolder cardViewHolder = (OutgoAccountViewHolder) convertView.getTag();
        String cardCorpName = cardInfo.getCardCorpName();
        String cardName = cardInfo.getCardName();
        // For company "A" and card name "B", the text is "[A] B".
        cardViewHolder.getOutgoAccountNameTextView().setText("[" + cardCorpName + "] " + cardName);
    }

    public List<CardInfo> getCardInfoList() {
        return cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public CardInfo getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        CardInfo cardInfo = getItem(position);
        // Layout types must stay in 0..3 to match getViewTypeCount, and they index
        // WriteMbookItemLayoutType.ACCOUNT_LAYOUT.
        return cardInfo.getLayoutType();
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardInfo cardInfo = getItem(position);
        int layoutType = getItemViewType(position);
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with the parent and false applies the parent's layout parameters without
            // attaching the view, which the list view does itself.
            convertView = inflater.inflate(WriteMbookItemLayoutType.ACCOUNT_LAYOUT[layoutType], parent, false);
            convertView.setTag(new OutgoAccountViewHolder(convertView));
        }
        switch (layoutType) {
            case 0:
            case 1:
                bindCard(convertView, cardInfo);
                break;
        }
        return convertView;
    }

    /**
     * The list is swapped without notifyDataSetChanged, so the caller must trigger the refresh.
     */
    public void setCardInfoList(List<CardInfo> cards) {
        this.cards = cards;
    }
}

/*
 * Shows FilterWord text in plain rows with alternating background tint. getView inflates a row and
 * its FilterWordViewHolder only when no recycled view is given, then sets the stripe and word text
 * on every call. setFilterWordList replaces the list and redraws it.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.FilterWordViewHolder;
import com.nhn.android.obvarel.model.FilterWord;

import java.util.ArrayList;
import java.util.List;

public class FilterWordListAdapter extends BaseAdapter {
    private static final String transparentColor = "#00000000";
    private static final String stripeColor = "#33d5d2be";

    private Context context;
    private List<FilterWord> filterWordList;

    public FilterWordListAdapter(final Context context, final List<FilterWord> filterWordList) {
        this.context = context;

        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        if (filterWordList != null) {
            this.filterWordList = filterWordList;
        } else {
            this.filterWordList = new ArrayList<FilterWord>();
        }
    }

    private boolean isEvenPosition(final int position) {
        return position % 2 == 0;
    }

    @Override
    public int getCount() {
        return filterWordList.size();
    }

    @Override
    public FilterWord getItem(final int position) {
        return filterWordList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // The item is fetched before any inflation; a position outside the list fails here before
        // a view is created.
        final FilterWord filterWord = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.config_sms_common_row, null);
            final FilterWordViewHolder viewHolder = new FilterWordViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        final String stripe;

        // Position 0 is transparent and position 1 tinted; it is set each time because recycled
        // rows may come from the other parity.
        if (isEvenPosition(position)) {
            stripe = transparentColor;
        } else {
            stripe = stripeColor;
        }

        final FilterWordViewHolder viewHolder = (FilterWordViewHolder) convertView.getTag();
        viewHolder.getBgrView().setBackgroundColor(Color.parseColor(stripe));
        viewHolder.getLabelSmsword().setText(filterWord.getFilterWord());

        return convertView;
    }

    /**
     * Unlike the constructor, a null list is stored as given.
     */
    public void setFilterWordList(final List<FilterWord> filterWordList) {
        this.filterWordList = filterWordList;
        notifyDataSetChanged();
    }
}

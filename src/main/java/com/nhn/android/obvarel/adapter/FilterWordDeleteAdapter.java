/*
 * Shows FilterWord entries with a checkbox each, so several words can be picked for deletion. The
 * picks are kept as a set of word ids rather than positions, so they survive row recycling and
 * scrolling. toggleChecked and selectAllFilterWord change the set and redraw the list, and
 * getSelectedIdList and getSelectedFilterWordCount read it back. getView inflates a row with its
 * holder once, then bindFilterWord sets the stripe, the check state and the text.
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterWordDeleteAdapter extends BaseAdapter {
    private static final String transparentColor = "#00000000";
    private static final String stripeColor = "#33d5d2be";

    private Context context;
    private List<FilterWord> filterWordList;
    /**
     * Ids of the checked words; as a set, a repeated id is stored once, so two words sharing an id
     * are checked and unchecked together.
     */
    private Set<Integer> selectedIds;

    public FilterWordDeleteAdapter(final Context context, final List<FilterWord> filterWordList) {
        this.context = context;

        if (filterWordList != null) {
            this.filterWordList = filterWordList;
        } else {
            this.filterWordList = new ArrayList<FilterWord>();
        }

        this.selectedIds = new HashSet<Integer>();
    }

    private boolean isEvenPosition(final int position) {
        return position % 2 == 0;
    }

    private void bindFilterWord(final View convertView, final int position) {
        final FilterWord filterWord = getItem(position);
        final FilterWordViewHolder viewHolder = (FilterWordViewHolder) convertView.getTag();
        final String stripe;

        if (isEvenPosition(position)) {
            stripe = transparentColor;
        } else {
            stripe = stripeColor;
        }

        // The check state is recomputed from the set on every bind, so a recycled checkbox never
        // keeps another row's state.
        viewHolder.getSelectSmswordCheckBox().setChecked(
                selectedIds.contains(filterWord.getId()));

        viewHolder.getBgrView().setBackgroundColor(Color.parseColor(stripe));
        viewHolder.getLabelSmsword().setText(filterWord.getFilterWord());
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
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.config_sms_common_select_row, null);
            final FilterWordViewHolder viewHolder = new FilterWordViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        bindFilterWord(convertView, position);

        return convertView;
    }

    public void selectAllFilterWord(final boolean checked) {
        // Cleared first, so false unchecks everything, while true checks exactly the words
        // currently in the list.
        selectedIds.clear();

        if (checked) {
            FilterWord filterWord = null;

            for (int i = 0; i < filterWordList.size(); i++) {
                filterWord = filterWordList.get(i);
                selectedIds.add(filterWord.getId());
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The selection set is kept and no redraw is requested, so ids of words no longer listed still
     * count in getSelectedFilterWordCount.
     */
    public void setFilterWordList(final List<FilterWord> filterWordList) {
        this.filterWordList = filterWordList;
    }

    public int getSelectedFilterWordCount() {
        return selectedIds.size();
    }

    public List<Integer> getSelectedIdList() {
        // Returns a new list, so changes to it do not touch the selection; its order follows the
        // set's iteration, not the row order.
        return new ArrayList<Integer>(selectedIds);
    }

    public void toggleChecked(final int position) {
        final FilterWord filterWord = getItem(position);

        // Flips membership of the row's word id, then redraws so the checkbox reflects the new
        // state.
        if (selectedIds.contains(filterWord.getId())) {
            selectedIds.remove(filterWord.getId());
        } else {
            selectedIds.add(filterWord.getId());
        }

        notifyDataSetChanged();
    }
}

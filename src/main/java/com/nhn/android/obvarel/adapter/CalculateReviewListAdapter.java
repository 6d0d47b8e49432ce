/*
 * Backs a review list where the user checks which cards to include. Row roles are fixed by
 * position: 0 and 2 are headers, 1 is the account row, and 3 onward are card rows. Selection lives
 * in a set of card numbers taken from getMyCardNo, not in the rows. selectAll and toggleChecked
 * change that set and call notifyDataSetChanged, and getView copies membership into each row's
 * checkbox. Callers read the result through getSelectedCount and getSelectedIdList.
 */
package com.nhn.android.obvarel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.CalculateCardInfoViewHolder;
import com.nhn.android.obvarel.model.CardInfo;
import com.nhn.android.obvarel.model.HeaderRow;
import com.nhn.android.obvarel.model.RowItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CalculateReviewListAdapter extends BaseAdapter {

    private static final int MAX_VIEW_TYPES = 4;

    private LayoutInflater layoutInflater;
    private Set<Integer> selectedCardNos;
    private List<RowItem> rows;

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ACCOUNT = 1;
    private static final int VIEW_TYPE_CARD = 2;

    /**
     * This array is indexed by the VIEW_TYPE constants, so its order must match them.
     */
    private static final int[] rowLayoutIds = new int[] {
            R.layout.calculate_header_row,
            R.layout.calculate_review_account_row,
            R.layout.calculate_review_card_row
    };

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public int getViewTypeCount() {
        return MAX_VIEW_TYPES;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on position, not on the item's class, so the list must be
        // ordered header, account, header, then cards.
        return (position == 0 || position == 2) ? VIEW_TYPE_HEADER : (position == 1) ? VIEW_TYPE_ACCOUNT : VIEW_TYPE_CARD;
    }

    @Override
    public RowItem getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedCount() {
        return this.selectedCardNos.size();
    }

    /**
     * The list is a new copy, and its order follows HashSet iteration.
     */
    public List<Integer> getSelectedIdList() {
        return new ArrayList<>(this.selectedCardNos);
    }

    public CalculateReviewListAdapter(AppCompatActivity activity, List<RowItem> cardList) {

        if (cardList != null) {
            this.rows = cardList;
        } else {
            this.rows = new ArrayList<>();
        }

        this.layoutInflater = activity.getLayoutInflater();
        this.selectedCardNos = new HashSet<>();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        int layoutType = this.getItemViewType(position);
        RowItem item = this.getItem(position);

        if (view == null) {
            // Only card rows get a holder; header and account rows look up their views by id on
            // every bind.
            view = this.layoutInflater.inflate(rowLayoutIds[layoutType], null);
            if (layoutType == CalculateReviewListAdapter.VIEW_TYPE_CARD) {
                view.setTag(new CalculateCardInfoViewHolder(view));
            }
        }

        // Binding chooses by the item's class, so an item at position 1 that is not a CardInfo
        // leaves the account checkbox untouched.
        if (item instanceof HeaderRow) {

            ((TextView) view.findViewById(R.id.label_header_title)).setText(((HeaderRow) item).getTitle());

        } else if (item instanceof CardInfo) {

            // The account row at position 1 has its own checkbox id and no holder.
            if (position == 1) {
                ((CheckBox) view.findViewById(R.id.check_calculate)).setChecked(this.selectedCardNos.contains(((CardInfo) item).getMyCardNo()));
            } else {

                CalculateCardInfoViewHolder vh = (CalculateCardInfoViewHolder) view.getTag();
                vh.getSelectCheckBox().setChecked(this.selectedCardNos.contains(((CardInfo) item).getMyCardNo()));
                vh.getCardName().setText(((CardInfo) item).getCardName());

            }

        }

        return view;

    }

    /**
     * The set is cleared first, so false deselects everything. True adds the number of every
     * CardInfo row, including the account row.
     */
    public void selectAll (boolean allChecked) {
        this.selectedCardNos.clear();
        if (allChecked) {
            for (RowItem row : this.rows) {
                if (row instanceof CardInfo) {
                    this.selectedCardNos.add(((CardInfo) row).getMyCardNo());
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setCardInfoList(List<RowItem> newRows) {
        this.rows = newRows;
        notifyDataSetChanged();
    }

    /**
     * A position equal to the row count returns without any change. Every row that is not a header
     * is cast to CardInfo, so those rows must be CardInfo. Toggling an already selected card
     * number removes it; toggling an unselected one adds it.
     */
    public void toggleChecked(int position) {

        if (position == this.rows.size()) {
            return;
        }

        RowItem item = this.getItem(position);

        if (item instanceof HeaderRow) {
            return;
        }

        if (this.selectedCardNos.contains(((CardInfo) item).getMyCardNo())) {
            this.selectedCardNos.remove(((CardInfo) item).getMyCardNo());
        } else {
            this.selectedCardNos.add(((CardInfo) item).getMyCardNo());
        }

        this.notifyDataSetChanged();

    }

}

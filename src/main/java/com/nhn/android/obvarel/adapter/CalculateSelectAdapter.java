/*
 * Lists cards for selection with a fixed shape, decided by position alone rather than by item
 * type. Positions 0 and 2 are headers, position 1 is an account row and every later position is a
 * card row. The selection is kept as a set of card numbers from getMyCardNo, so it does not depend
 * on positions and survives a list swap. getView reads the set to tick each checkbox, while
 * toggleChecked and selectAll change it and trigger a redraw. Only views inflated for card rows
 * get a CardCalculateViewHolder tag.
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
import com.nhn.android.obvarel.adapter.viewholder.CardCalculateViewHolder;
import com.nhn.android.obvarel.model.CardInfo;
import com.nhn.android.obvarel.model.HeaderRow;
import com.nhn.android.obvarel.model.RowItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 정산 대상 카드 선택을 위한 list view 용 어댑터 클래스.
 */
public class CalculateSelectAdapter extends BaseAdapter {

    private final static int VIEW_TYPE_HEADER = 0;
    private final static int VIEW_TYPE_ACCOUNT = 1;
    private final static int VIEW_TYPE_CARD = 2;
    private final static int VIEW_TYPE_COUNT = 4;

    private final static int[] LAYOUTS = {
            R.layout.calculate_header_row,
            R.layout.calculate_review_account_row,
            R.layout.calculate_review_card_row,
    };

    private LayoutInflater inflater; // layout inflater
    private List<RowItem> rows; // card 및 헤더를 포함한 데이터
    private Set<Integer> selectedIds; // 선택된 Row ID 목록 (card number)

    public CalculateSelectAdapter(AppCompatActivity activity, List<RowItem> rows) {
        if (rows != null) {
            this.rows = rows;
        } else {
            this.rows = new ArrayList<>();
        }
        inflater = activity.getLayoutInflater();
        selectedIds = new HashSet<>();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    public List<Integer> getSelectedIdList() {
        // Returns a copy, so callers can change it without touching the selection. Its order
        // follows the hash set, not the list.
        List<Integer> selectedIdList = new ArrayList<>(selectedIds);
        return selectedIdList;
    }

    @Override
    public RowItem getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the position, so the list needs headers at 0 and 2 and the
        // account at 1 for each layout to match its item.
        if (position == 0 || position == 2) {
            return VIEW_TYPE_HEADER;
        } else if (position == 1) {
            return VIEW_TYPE_ACCOUNT;
        } else {
            return VIEW_TYPE_CARD;
        }
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int rowType = getItemViewType(position);
        RowItem rowItem = getItem(position);

        if (convertView == null) {
            convertView = inflater.inflate(LAYOUTS[rowType], null);
            if (rowType == VIEW_TYPE_CARD) {
                convertView.setTag(new CardCalculateViewHolder(convertView));
            }
        }
        // Items are still told apart by class. Headers get their title, and CardInfo items fill
        // either the account row or a card row.
        if (rowItem instanceof HeaderRow) {
            ((TextView) convertView.findViewById(R.id.label_header_title)).setText(((HeaderRow) rowItem).getTitle());
        } else if (rowItem instanceof CardInfo) {
            // The account layout has no holder, so its checkbox is looked up by id on each bind.
            if (position == 1) {
                CheckBox selectCheckBox = (CheckBox) convertView.findViewById(R.id.check_calculate);
                selectCheckBox.setChecked(selectedIds.contains(((CardInfo) rowItem).getMyCardNo()));
            } else {
                CardCalculateViewHolder cardCalculateViewHolder = (CardCalculateViewHolder) convertView.getTag();
                cardCalculateViewHolder.getSelectCheckBox().setChecked(selectedIds.contains(((CardInfo) rowItem).getMyCardNo()));
                cardCalculateViewHolder.getCardName().setText(((CardInfo) rowItem).getCardName());
            }
        }

        return convertView;
    }

    /**
     * Clearing first means false empties the selection. True selects every CardInfo in the list,
     * including the account row at position 1.
     */
    public void selectAll(boolean selected) {
        selectedIds.clear();
        if (selected) {
            for (RowItem row : rows) {
                if (row instanceof CardInfo) {
                    selectedIds.add(((CardInfo) row).getMyCardNo());
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setCardInfoList(List<RowItem> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    public void toggleChecked(int position) {
        // A position equal to the count, one past the last row, is ignored.
        if (position == getCount()) {
            // 목록 밖의 위치는 무시한다.
        } else {
            RowItem rowItem = getItem(position);
            // Header rows cannot be selected. Any other row is cast to CardInfo, and its card
            // number is added if absent or removed if present.
            if (rowItem instanceof HeaderRow) {

            } else {
                if (selectedIds.contains(((CardInfo) rowItem).getMyCardNo())) {
                    selectedIds.remove(((CardInfo) rowItem).getMyCardNo());
                } else {
                    selectedIds.add(((CardInfo) rowItem).getMyCardNo());
                }
                notifyDataSetChanged();
            }
        }
    }


}

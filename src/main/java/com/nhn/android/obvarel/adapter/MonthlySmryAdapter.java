/*
 * Shows a flat sequence of mixed rows (DateRow headers, ledger item rows, DailyAmtSumRow totals
 * and MoreViewRow entries) in one list. getItemViewType maps each row class, and for item and
 * MoreViewRow entries their row layout type, to one of eight view types. getView uses that type
 * both to pick the layout from MonthlySmryRowLayout.LAYOUT and to choose the view holder and bind
 * method. Background shading restarts after each date header, so it is found by scanning back from
 * a row to the nearest DateRow. getDailyMbookItemCount counts item rows of layout type 0 across
 * the whole list.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.DailyAmtSumRowViewHolder;
import com.nhn.android.obvarel.adapter.viewholder.DateRowViewHolder;
import com.nhn.android.obvarel.adapter.viewholder.MbookItemRowViewHolder;
import com.nhn.android.obvarel.contants.MonthlySmryRowLayout;
import com.nhn.android.obvarel.handler.MbookItemHandler;
import com.nhn.android.obvarel.model.DailyAmtSumRow;
import com.nhn.android.obvarel.model.DateRow;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.MoreViewRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.AmtValueUtil;
import com.nhn.android.obvarel.util.CatUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MonthlySmryAdapter extends BaseAdapter {
    /**
     * Item types are compared to this exact string; any other value, including null, is treated as
     * income.
     */
    private static final String OUTGO_TYPE = "outgo";
    private static final String HIGHLIGHT_BG_COLOR = "#33d5d2be";
    private static final String TRANSPARENT_BG_COLOR = "#00000000";
    private static final String INCOME_AMT_COLOR = "#27688C";
    private static final String OUTGO_AMT_COLOR = "#f04146";

    private Context context;
    /**
     * Rows are kept in display order, and the shading in isAlternateRow counts from the nearest
     * DateRow above each row.
     */
    private List<RowItem> rowItems;
    private MbookItemHandler mbookItemHandler;
    private boolean decimalEnabled;
    /**
     * Fetched once from the context's system service and reused for every inflate in getView.
     */
    private LayoutInflater layoutInflater;

    public MonthlySmryAdapter(Context context, boolean decimalEnabled, List<RowItem> rowItems) {
        this.context = context;
        this.decimalEnabled = decimalEnabled;
        // The caller's list is kept by reference; only a null is replaced by a fresh empty list.
        this.rowItems = rowItems;

        if (rowItems == null) {
            this.rowItems = new ArrayList<RowItem>();
        }

        mbookItemHandler = new MbookItemHandler();
        layoutInflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The caller must already know the row is a MbookItemRow, as getItemViewType does, or the cast
     * fails. Row layout type 1 maps to view type 1 and any other value, including 0, maps to view
     * type 2.
     */
    private int getMbookItemViewType(int position) {
        MbookItemRow mbookItemRow = (MbookItemRow)rowItems.get(position);
        int rowLayoutType = mbookItemRow.getRowLayoutType();
        int type = 0;

        if (rowLayoutType == 1) {
            type = 1;
        } else {
            type = 2;
        }

        return type;
    }

    /**
     * Maps MoreViewRow layout types 0, 1 and 2 to view types 4, 5 and 6 and any other value to 7,
     * keeping every type inside the eight reported by getViewTypeCount.
     */
    private int getMoreViewItemViewType(int position) {
        MoreViewRow moreViewRow = (MoreViewRow)rowItems.get(position);
        int rowLayoutType = moreViewRow.getRowLayoutType();
        int type = 0;

        switch (rowLayoutType) {
            case 0: type = 4; break;
            case 1: type = 5; break;
            case 2: type = 6; break;
            default: type = 7; break;
        }

        return type;
    }

    /**
     * Walks back from position, inclusive, to the nearest DateRow and shades rows at an odd
     * distance from it. With a date row at 3, position 4 (distance 1) is shaded, position 5
     * (distance 2) is not, and the date row itself (distance 0) is not. If no DateRow lies above,
     * the distance is counted from position 0.
     */
    private boolean isAlternateRow(int position) {
        int i = position;
        int currentDateRowPosition = 0;

        for (; i >= 0; i--) {
            if (rowItems.get(i) instanceof DateRow) {
                currentDateRowPosition = i;
                break;
            }
        }

        int alternatePosition = position - currentDateRowPosition;

        return alternatePosition % 2 == 1 ? true : false;
    }

    private boolean isOutgoType(String itemType) {
        return StringUtils.equals(itemType, OUTGO_TYPE) ? true : false;
    }

    /**
     * The tag cast holds because getView calls this only for view type 3, whose views are tagged
     * with a DailyAmtSumRowViewHolder.
     */
    private void bindDailyAmtSumRow(int position, View convertView, DailyAmtSumRow dailyAmtSumRowItem) {
        DailyAmtSumRowViewHolder holder = (DailyAmtSumRowViewHolder)convertView.getTag();
        String bgColor = isAlternateRow(position) ? HIGHLIGHT_BG_COLOR : TRANSPARENT_BG_COLOR;
        
        holder.getBgrView().setBackgroundColor(Color.parseColor(bgColor));
        // This layered drawable replaces the plain colour set just above, with the band colour at
        // the bottom and the selector drawable from resources drawn over it.
        holder.getBgrView().setBackgroundDrawable(new LayerDrawable(new Drawable[] { new ColorDrawable(Color.parseColor(bgColor)), context.getResources().getDrawable(R.drawable.list_transparent_selector) }));
        // Both daily totals use the same decimal setting as the item rows.
        holder.getIncomeTotAmtTextView().setText(AmtValueUtil.convertDoubleAmtToStr(decimalEnabled, dailyAmtSumRowItem.getIncomeTotAmt()));
        holder.getOutgoTotAmtTextView().setText(AmtValueUtil.convertDoubleAmtToStr(decimalEnabled, dailyAmtSumRowItem.getOutgoTotAmt()));
    }

    private void bindDateRow(View convertView, DateRow dateRowItem) {
        DateRowViewHolder holder = (DateRowViewHolder)convertView.getTag();
        holder.getItemYmdTextView().setText(dateRowItem.getItemMdw());
    }

    /**
     * Called only for view type 2, that is item rows whose layout type is not 1; the subcategory
     * name is taken straight from the row, with no category lookup.
     */
    private void bindMbookItemRow(int position, View convertView, MbookItemRow mbookItemRow) {
        MbookItemRowViewHolder holder = (MbookItemRowViewHolder)convertView.getTag();
        // Reset first because a reused view may still show the card icon from an earlier card row.
        holder.getCardIconImageView().setVisibility(View.GONE);

        String bgColor = isAlternateRow(position) ? HIGHLIGHT_BG_COLOR : TRANSPARENT_BG_COLOR;
        int lcatIconId = isOutgoType(mbookItemRow.getItemType()) ? CatUtil.getOutgoLcatLargeIcon(mbookItemRow.getLcatCode()) : CatUtil.getIncomeLcatLargeIcon(mbookItemRow.getLcatCode());

        holder.getBgrView().setBackgroundColor(Color.parseColor(bgColor));
        holder.getLcatIconImageView().setImageResource(lcatIconId);
        holder.getScatNameTextView().setText(mbookItemRow.getScatName());

        // The description comes first, falling back to the place when the description is null or
        // empty.
        if (!StringUtils.isEmpty(mbookItemRow.getUseDesc())) {
            holder.getUseDescTextView().setText(mbookItemRow.getUseDesc());
        } else {
            holder.getUseDescTextView().setText(mbookItemRow.getUsePlace());
        }

        double amt = 0;
        String amtColor;

        if (isOutgoType(mbookItemRow.getItemType())) {
            // MbookItemHandler chooses cash or card from both amounts plus the account and card
            // numbers; a card row shows the card amount and the card icon.
            if (mbookItemHandler.isCashAmtType(mbookItemRow.getCashAmt(), mbookItemRow.getCardAmt(), mbookItemRow.getAccountNo(), mbookItemRow.getCardNo())) {
                amt = mbookItemRow.getCashAmt();
            } else {
                holder.getCardIconImageView().setVisibility(View.VISIBLE);
                amt = mbookItemRow.getCardAmt();
            }

            amtColor = OUTGO_AMT_COLOR;
        } else {
            // Any item type other than the outgo string is shown as income.
            amt = mbookItemRow.getIncomeAmt();
            amtColor = INCOME_AMT_COLOR;
        }

        // The same amount view holds income amounts too, told apart only by the income colour.
        holder.getOutgoAmtTextView().setTextColor(Color.parseColor(amtColor));
        holder.getOutgoAmtTextView().setText(AmtValueUtil.convertDoubleAmtToStr(decimalEnabled, amt));
    }

    /**
     * 월간 요약에서 행 레이아웃 유형이 0인 가계부 항목의 갯수를 반환한다.
     */
    public int getDailyMbookItemCount() {
        // Other row classes are skipped and item rows of any other layout type are not counted, so
        // an empty list gives 0.
        int itemCount = 0;

        for (RowItem rowItem : rowItems) {
            if (rowItem instanceof MbookItemRow) {
                MbookItemRow mbookItemRow = (MbookItemRow)rowItem;

                if (mbookItemRow.getRowLayoutType() == 0) {
                    itemCount++;
                }
            }
        }

        return itemCount;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public RowItem getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not tied to particular rows.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A row of none of the four classes keeps view type 0.
        RowItem rowItem = rowItems.get(position);
        int itemViewType = 0;

        if (rowItem instanceof DateRow) {
            itemViewType = 0;
        } else if (rowItem instanceof MbookItemRow) {
            itemViewType = getMbookItemViewType(position);
        } else if (rowItem instanceof DailyAmtSumRow) {
            itemViewType = 3;
        } else if (rowItem instanceof MoreViewRow) {
            itemViewType = getMoreViewItemViewType(position);
        }

        return itemViewType;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay above the largest type getItemViewType returns (7), because the list recycles
        // views per type and expects types from 0 to this count minus one.
        return 8;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowItem rowItem = getItem(position);
        // The type is computed first; the list reuses a convertView only within the same view
        // type, so a reused view already carries the matching holder.
        int itemViewType = getItemViewType(position);

        if (convertView == null) {
            // LAYOUT is indexed directly by view type, so it needs an entry for every type that
            // reaches this line.
            convertView = layoutInflater.inflate(MonthlySmryRowLayout.LAYOUT[itemViewType], null);

            // Only types 0, 2 and 3 get a holder; views of the other types carry no tag.
            if (itemViewType == 0) {
                convertView.setTag(new DateRowViewHolder(convertView));
            } else if (itemViewType == 2) {
                convertView.setTag(new MbookItemRowViewHolder(convertView));
            } else if (itemViewType == 3) {
                convertView.setTag(new DailyAmtSumRowViewHolder(convertView));
            }
        }

        // Binding follows the same split, so views of types 1 and 4 to 7 are returned as inflated
        // or reused, with no data bound.
        if (itemViewType == 0) {
            bindDateRow(convertView, (DateRow)rowItem);
        } else if (itemViewType == 2) {
            bindMbookItemRow(position, convertView, (MbookItemRow)rowItem);
        } else if (itemViewType == 3) {
            bindDailyAmtSumRow(position, convertView, (DailyAmtSumRow)rowItem);
        }

        return convertView;
    }

    /**
     * Replaces one row in place without notifying, so the caller must refresh the list.
     */
    public void setItem(int pos, RowItem item) {
        rowItems.set(pos, item);
    }

    /**
     * Swaps the whole list by reference; a null is stored as is and no redraw is triggered.
     */
    public void setRowItemList(List<RowItem> rowItems) {
        this.rowItems = rowItems;
    }
}

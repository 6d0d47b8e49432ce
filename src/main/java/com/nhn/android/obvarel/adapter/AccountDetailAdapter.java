/*
 * Shows each MbookItemRow as one row of a single layout, filling in the day, weekday, description,
 * category path and combined amount. getView inflates a row only when the ListView has no recycled
 * view, keeps a DailyItemViewHolder in the view's tag, and rebinds every field from the item at
 * that position on each call. Rows are shaded by position parity. setMbookItemRowList swaps in a
 * new list and redraws.
 */
package com.nhn.android.obvarel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.DailyItemViewHolder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.DateUtil;
import com.nhn.android.obvarel.util.DecimalCalculator;

import java.util.List;

public class AccountDetailAdapter extends BaseAdapter {

    private static final String transparentColor = "#00000000";
    private static final String selectedColor = "#33d5d2be";

    private static final int defaultViewType = 0;
    private static final int altViewType = 1;
    /**
     * Indexed by getItemViewType, which returns 0 for every row, so one entry is enough.
     */
    private static final int[] rowLayouts = { R.layout.report_account_detail_row, };
    private AppCompatActivity activity;
    private List<MbookItemRow> items;
    private LayoutInflater inflater;

    /**
     * itemList must be non-null, because getCount calls size() on it directly.
     */
    public AccountDetailAdapter(AppCompatActivity aContext, List<MbookItemRow> itemList) {
        this.activity = aContext;
        this.items = itemList;
        this.inflater = aContext.getLayoutInflater();
    }

    // row
    private boolean isEvenRow(int position) {
        // Even positions keep the transparent colour and odd positions get selectedColor. For
        // example, position 3 gives 3 % 2 = 1, so that row is shaded.
        return (position % 2 == 0);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * There is one view type, so every recycled convertView carries a DailyItemViewHolder tag. If
     * types are added, this count, getItemViewType and rowLayouts must change together.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);

        // The holder is built only on first inflation. Recycled views already carry it, and the
        // cast below reads it back.
        if (convertView == null) {
            convertView = inflater.inflate(rowLayouts[type], null);
            DailyItemViewHolder holder = new DailyItemViewHolder(convertView);
            convertView.setTag(holder);
        }

        DailyItemViewHolder holder = (DailyItemViewHolder) convertView.getTag();

        String rowBgrColor = transparentColor;
        if (isEvenRow(position)) {

        } else {
            rowBgrColor = selectedColor;
        }

        holder.getBgrView().setBackgroundColor(Color.parseColor(rowBgrColor));

        // The date appears only when rowLayoutType is 1 and itemYmd is non-empty. Every other row
        // clears both fields, because a recycled view would otherwise keep the previous row's
        // date.
        int dateVisibility = items.get(position).getRowLayoutType();
        if (items.get(position).getItemYmd().length() > 0 && dateVisibility == 1) {
            // substring(6) keeps characters from index 6 onward, so an 8-character value shows its
            // last two characters.
            holder.getItemYmd().setText(items.get(position).getItemYmd().substring(6));
            holder.getItemDayOfWeek().setText(
                    DateUtil.getDayOfWeekShortName(items.get(position).getItemYmd()) + "요일");
        } else {
            holder.getItemYmd().setText("");
            holder.getItemDayOfWeek().setText("");
        }
        String itemDesc = items.get(position).getUseDesc();
        // An empty description falls back to the use place. getUseDesc must not return null, since
        // length() is called on it.
        if (itemDesc.length() == 0) {
            itemDesc = items.get(position).getUsePlace();
        }
        String itemCate = items.get(position).getLcatName() + " > " + items.get(position).getScatName();

        holder.getItemDesc().setText(itemDesc);
        holder.getItemCatName().setText(itemCate);
        // The shown amount is cash plus card, added through DecimalCalculator. It is then
        // formatted with or without decimals according to the preference, which is read on every
        // bind.
        double itemAmtDouble = DecimalCalculator.addDoubleValues(items.get(position).getCashAmt(), items
                .get(position).getCardAmt());
        String itemAmt = AmountFormatter.convertDoubleAmtToStr(
                MbookPreferences.getInstance(activity).isDecimalEnable(), itemAmtDouble);
        holder.getItemAmt().setText(itemAmt);

        return convertView;
    }

    /**
     * The list reference is replaced rather than copied. notifyDataSetChanged makes the ListView
     * query getCount and getView again.
     */
    public void setMbookItemRowList(List<MbookItemRow> item) {
        this.items = item;

        this.notifyDataSetChanged();
    }

}

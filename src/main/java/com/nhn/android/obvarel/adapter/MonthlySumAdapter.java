/*
 * Shows one striped annual_smry_row per MonthlySumItemRow, with the month as digits and a
 * three-letter abbreviation, income, outgo and balance amounts, and a face icon chosen from income
 * and outgo. Each row view gets a touch listener feeding the shared GestureDetector once, when
 * inflated. It also gets a fresh click listener carrying its row and position on every bind. The
 * decimal setting is fixed at construction, and setMonthlySumItemRowList swaps the list without
 * notifying.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.AnnualSummaryViewHolder;
import com.nhn.android.obvarel.model.MonthlySumItemRow;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.BalanceGraphUtil;
import ui.listeners.GestureTouchListener;
import ui.listeners.MonthlySummaryClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MonthlySumAdapter extends BaseAdapter {

    private List<MonthlySumItemRow> rows;
    private Context context;

    private LayoutInflater inflater;
    private GestureDetector gestureDetector;
    private int displayType;
    /**
     * Captured once, so a later change to the decimal preference has no effect until a new adapter
     * is built.
     */
    private boolean decimalEnabled;
    private static final String transparentColor = "#00000000";
    private static final String stripeColor = "#33d5d2be";

    public MonthlySumAdapter(Context context, GestureDetector gestureDetector, int displayType, boolean decimalEnabled, List<MonthlySumItemRow> rows) {
        this.context = context;
        this.gestureDetector = gestureDetector;
        this.displayType = displayType;
        this.decimalEnabled = decimalEnabled;
        this.rows = rows;
        if (this.rows == null) {
            this.rows = new ArrayList<MonthlySumItemRow>();
        }
        // Obtained once here and reused for every inflate in getView.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Any value other than "01" to "11", including "12", an empty string or null, falls through to
     * "DEC"; for example, "07" gives "JUL".
     */
    private String monthAbbreviation(String m) {
        return StringUtils.equals(m, "01") ? "JAN"
                : StringUtils.equals(m, "02") ? "FEB"
                : StringUtils.equals(m, "03") ? "MAR"
                : StringUtils.equals(m, "04") ? "APR"
                : StringUtils.equals(m, "05") ? "MAY"
                : StringUtils.equals(m, "06") ? "JUN"
                : StringUtils.equals(m, "07") ? "JUL"
                : StringUtils.equals(m, "08") ? "AUG"
                : StringUtils.equals(m, "09") ? "SEP"
                : StringUtils.equals(m, "10") ? "OCT"
                : StringUtils.equals(m, "11") ? "NOV" : "DEC";
    }

    private boolean isEvenPosition(int position) {
        return ((position % 2) == 0);
    }

    @Override
    public int getCount() {
        return this.rows.size();
    }

    @Override
    public Object getItem(int position) {
        return this.rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MonthlySumItemRow row = rows.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.annual_smry_row, null);
            AnnualSummaryViewHolder viewHolder = new AnnualSummaryViewHolder(convertView);
            convertView.setTag(viewHolder);
            // Only attached on inflation because the same GestureDetector serves every row, so a
            // recycled view can keep it.
            convertView.setOnTouchListener(new GestureTouchListener(gestureDetector));
        }

        // Replaced on every call because the listener holds the row and position; a recycled view
        // keeping the old one would act on the month it showed before.
        convertView.setOnClickListener(new MonthlySummaryClickListener(this.context, this.displayType, row, position));
        bindRow(position, convertView, row);

        return convertView;
    }

    private void bindRow(int position, View convertView, MonthlySumItemRow row) {
        AnnualSummaryViewHolder holder = (AnnualSummaryViewHolder) convertView.getTag();

        String rowColor = transparentColor;

        if (!isEvenPosition(position)) {
            rowColor = stripeColor;
        }

        holder.getBgrView().setBackgroundColor(Color.parseColor(rowColor));

        // For a null or short selectYm, StringUtils.substring yields null or a shorter string
        // instead of throwing, and the abbreviation then falls back to "DEC".
        String monthStr = StringUtils.substring(row.getSelectYm(), 4, 6);
        String monthAlphabet = monthAbbreviation(monthStr);
        holder.getNumericMonthTextView().setText(monthStr);
        holder.getAlphabetMonthTextView().setText(monthAlphabet);
        holder.getIncomeAmtTextView().setText(AmountFormatter.convertDoubleAmtToStr(this.decimalEnabled, row.getIncomeTotAmt()));
        holder.getOutgoAmtTextView().setText(AmountFormatter.convertDoubleAmtToStr(this.decimalEnabled, row.getOutgoTotAmt()));
        holder.getBalanceAmtTextView().setText(AmountFormatter.convertDoubleAmtToStr(this.decimalEnabled, row.getBalance()));

        int faceIconResId = BalanceGraphUtil.getFaceIcon(context, row.getIncomeTotAmt(), row.getOutgoTotAmt());

        holder.getFaceIconImageView().setImageResource(faceIconResId);
    }

    /**
     * There is no null check and no notifyDataSetChanged here, so the caller must pass a non-null
     * list and refresh the list view itself.
     */
    public void setMonthlySumItemRowList(List<MonthlySumItemRow> rows) {
        this.rows = rows;
    }
}

/*
 * Lists search hits as striped rows with an optional date, a description and an amount, treating
 * every row as outgo or income according to searchType. For outgo, the amount shown is cash plus
 * card in red, and a card icon appears when shouldShowCashAmt returns false. For income, the
 * income amount is shown in incomeColor. getSearchResultTotalAmt totals the matching amounts over
 * all results, and setSearchResultList swaps the list and redraws.
 */
package com.nhn.android.obvarel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.SearchResultViewHolder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.DateUtil;
import com.nhn.android.obvarel.util.DecimalCalculator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchResultAdapter extends BaseAdapter {
    private AppCompatActivity activity;
    private List<MbookItemRow> results;
    /**
     * Any value other than SEARCH_RESULT_TYPE_OUTGO is handled as income, both in the total and in
     * the rows.
     */
    private int searchType;
    public static final int SEARCH_RESULT_TYPE_OUTGO = 0;
    public static final int SEARCH_RESULT_TYPE_INCOME = 1;

    private static final String transparentColor = "#00000000";
    private static final String stripeColor = "#33d5d2be";

    private static final String incomeColor = "#27688C";

    private static final String outgoColor = "#f04146";

    /**
     * True whenever cash is non-zero. With zero cash it is false if card is non-zero, or if card
     * is zero, accountNo is 0 and cardNo is positive. Example: cash 0, card 15000 gives false;
     * cash 0, card 0, accountNo 0, cardNo 3 gives false; cash 0, card 0, accountNo 2 gives true.
     */
    private boolean shouldShowCashAmt(double cashAmt, double cardAmt, int accountNo, int cardNo) {
        return (cashAmt != 0 || cardAmt == 0) && (cashAmt != 0 || cardAmt != 0 || accountNo != 0 || cardNo <= 0);
    }

    public SearchResultAdapter(AppCompatActivity activity, int searchType, List<MbookItemRow> results) {
        this.activity = activity;
        this.searchType = searchType;
        if (results != null) {
            this.results = results;
        } else {
            this.results = new ArrayList<MbookItemRow>();
        }
    }

    private boolean isEvenPosition(int position) {
        return ((position % 2) == 0);
    }

    @Override
    public int getCount() {
        return this.results.size();
    }

    @Override
    public MbookItemRow getItem(int position) {
        return this.results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Walks every result on each call and returns 0.0 for an empty list. Outgo searches pass the
     * cash and card amounts to DecimalCalculator.addDoubleValues, and other searches pass the
     * income amount.
     */
    public double getSearchResultTotalAmt() {
        double totalAmt = 0.0;
        for (MbookItemRow searchResult : results) {
            if (searchType == SEARCH_RESULT_TYPE_OUTGO) {
                totalAmt = DecimalCalculator.addDoubleValues(totalAmt, searchResult.getCashAmt(), searchResult.getCardAmt());
            } else {
                totalAmt = DecimalCalculator.addDoubleValues(totalAmt, searchResult.getIncomeAmt());
            }
        }
        return totalAmt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MbookItemRow item = getItem(position);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);

            convertView = inflater.inflate(R.layout.search_result_item_row, null);
            SearchResultViewHolder viewHolder = new SearchResultViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        String rowColor = transparentColor;

        if (!isEvenPosition(position)) {
            rowColor = stripeColor;
        }
        SearchResultViewHolder viewHolder = (SearchResultViewHolder) convertView.getTag();
        viewHolder.getBgrView().setBackgroundColor(Color.parseColor(rowColor));

        int rowLayoutType = this.results.get(position).getRowLayoutType();
        
        // The date is shown only on rows of layout type 1 with a non-empty itemYmd, which must
        // then hold the month at characters 4 and 5 and the day from index 6. Other rows clear
        // both fields so recycled views show no stale date.
        if (this.results.get(position).getItemYmd().length() > 0 && rowLayoutType == 1) {
            String processedDate;
            String useDate = item.getItemYmd();
            processedDate = DateUtil.convertCompactMonthOrDay(useDate.substring(4, 6))
                    + "/" + DateUtil.convertCompactMonthOrDay(useDate.substring(6));
            viewHolder.getTvItemYmd().setText(processedDate);
            viewHolder.getTvItemDayOfWeek().setText(DateUtil.getDayOfWeekShortName(useDate, Locale.ENGLISH).toUpperCase());
        } else {
            viewHolder.getTvItemYmd().setText("");
            viewHolder.getTvItemDayOfWeek().setText("");
        }

        String itemDesc = item.getUseDesc();
        // useDesc must be non-null; an empty one is replaced by usePlace.
        if (itemDesc.length() == 0) {
            itemDesc = item.getUsePlace();
        }
        viewHolder.getTvItemDesc().setText(itemDesc);

        double itemAmt = 0.0;
        String interColor;
        // Hidden first on every bind so a recycled row that showed the icon does not keep it.
        viewHolder.getIvCardIcon().setVisibility(View.GONE);

        if (searchType == SEARCH_RESULT_TYPE_OUTGO) {
            if (shouldShowCashAmt(item.getCashAmt(), item.getCardAmt(), item.getAccountNo(), item.getCardNo())) {
                itemAmt = item.getCashAmt();
            } else {
                viewHolder.getIvCardIcon().setVisibility(View.VISIBLE);
                itemAmt = item.getCardAmt();
            }
            itemAmt = DecimalCalculator.addDoubleValues(item.getCashAmt(), item.getCardAmt());
            // This literal has the same value as outgoColor.
            interColor = "#f04146";
        } else {
            itemAmt = item.getIncomeAmt();
            interColor = incomeColor;
        }

        viewHolder.getTvItemAmt().setTextColor(Color.parseColor(interColor));
        viewHolder.getTvItemAmt().setText(
                AmountFormatter.convertDoubleAmtToStr(MbookPreferences.getInstance(activity).isDecimalEnable(), itemAmt));
        return convertView;
    }

    public void setSearchResultList(List<MbookItemRow> results) {
        this.results = results;
        notifyDataSetChanged();
    }
}

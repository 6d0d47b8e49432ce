/*
 * Lists AssetDetail entries as striped report rows with description, amount, asset amount,
 * category, a short date and an uppercased English weekday. The amount shown and its color depend
 * on the entry's item type and on the assetType given at construction. An empty assetType selects
 * one rule set and any other value another. A null list passed to the constructor becomes an empty
 * one.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.ResultItemViewHolder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AssetDetail;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AssetDetailAdapter extends BaseAdapter {
    private List<AssetDetail> assetDetails;
    /**
     * Must not be null, because getView calls equals on it for every row.
     */
    private String assetType;

    private Context context;

    private static final String transparentColor = "#00000000";
    private static final String stripeColor = "#33d5d2be";

    private static final String incomeColor = "#27688C";

    private static final String outgoColor = "#CE4145";

    public AssetDetailAdapter(Context mContext, List<AssetDetail> assetDetails, String assetType) {
        this.context = mContext;
        this.assetType = assetType;
        if (assetDetails != null) {
            this.assetDetails = assetDetails;
        } else {
            this.assetDetails = new ArrayList<AssetDetail>();
        }
    }

    private boolean isEvenPosition(int position) {
        return ((position % 2) == 0);
    }

    @Override
    public int getCount() {
        return this.assetDetails.size();
    }

    @Override
    public AssetDetail getItem(int position) {
        return this.assetDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssetDetail assetDetail = getItem(position);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);

            convertView = inflater.inflate(R.layout.report_asset_detail_list_row, null);
            ResultItemViewHolder viewHolder = new ResultItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        String rowColor = transparentColor;

        if (!isEvenPosition(position)) {
            rowColor = stripeColor;
        }

        ResultItemViewHolder viewHolder = (ResultItemViewHolder) convertView.getTag();
        viewHolder.getBgrView().setBackgroundColor(Color.parseColor(rowColor));
        viewHolder.getItemDesc().setText(assetDetail.getUseDesc());

        // For "outgo" with an empty assetType, the cash amount is shown, in incomeColor only when
        // negative. With a non-empty assetType, a zero cash amount is first replaced by the card
        // amount; a negative result is then outgoColor and zero or positive is incomeColor. Any
        // other item type shows the income amount: with an empty assetType it is incomeColor when
        // zero or positive, and with a non-empty one only when negative. Example: outgo, non-empty
        // assetType, cash 0, card 12000 shows 12000 in incomeColor.
        String internColor = outgoColor;
        double CashAmt = assetDetail.getCashAmt();
        double CardAmt = assetDetail.getCardAmt();
        double IncomeAmt = assetDetail.getIncomeAmt();

        if ("outgo".equals(assetDetail.getItemType())) {
            if(assetType.equals("")){
                if (CashAmt<0.0){
                    internColor = incomeColor;
                }
            }else{
                if (CashAmt==0.0){
                    CashAmt = CardAmt;
                }

                if(CashAmt < 0.0){
                    internColor = outgoColor;
                }else {
                    internColor = incomeColor;
                }
            }
        } else{
            if(assetType.equals("")){
                if (IncomeAmt<0.0){
                    CashAmt = IncomeAmt;
                }else {
                    CashAmt = IncomeAmt;
                    internColor = incomeColor;
                }
            }else {
                CashAmt = IncomeAmt;
                if (IncomeAmt<0.0){
                    internColor = incomeColor;
                }
            }
        }

        viewHolder.getItemAmt().setText(String.valueOf(AmountFormatter.convertDoubleAmtToStr(MbookPreferences.getInstance(context).isDecimalEnable(), CashAmt)));
        viewHolder.getAsset().setText(String.valueOf(AmountFormatter.convertDoubleAmtToStr(MbookPreferences.getInstance(context).isDecimalEnable(), assetDetail.getAssetAmt())));
        viewHolder.getCatName().setText(assetDetail.getCatName());

        // itemYmd must have at least six characters, since characters 4 and 5 are taken as the
        // month and everything from index 6 as the day; a shorter value makes substring throw.
        String useDate = assetDetail.getItemYmd();

        String processedDate =
                DateUtil.convertCompactMonthOrDay(useDate.substring(4,6)) + "/" + DateUtil.convertCompactMonthOrDay(useDate.substring(6));

        viewHolder.getItemYmd().setText(processedDate);
        viewHolder.getItemDayOfTheWeek().setText(DateUtil.getDayOfWeekShortName(useDate, Locale.ENGLISH).toUpperCase());
        // The color is set on every bind so a recycled row never keeps the previous row's amount
        // color.
        viewHolder.getItemAmt().setTextColor(Color.parseColor(internColor));
        return convertView;
    }

    /**
     * Unlike the constructor, this stores the list as given, so the caller must pass a non-null
     * list; notifyDataSetChanged then redraws the rows.
     */
    public void setAssetDetailStatusList(List<AssetDetail> assetDetails) {
        this.assetDetails = assetDetails;
        notifyDataSetChanged();
    }


}

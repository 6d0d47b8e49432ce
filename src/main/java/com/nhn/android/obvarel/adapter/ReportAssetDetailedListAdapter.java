/*
 * Backs a ListView of dated asset transactions. Each AssetDetail becomes a striped row with a
 * description, transaction amount, asset amount, category name, a month/day date and an upper-case
 * English weekday. A null list passed to the constructor is replaced by an empty one, so getCount
 * then returns 0. Row views are recycled through a ReportAssetDetailedViewHolder kept in each
 * view's tag, and setAssetDetailStatusList swaps the data and redraws.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.ReportAssetDetailedViewHolder;
import com.nhn.android.obvarel.handler.PreferenceHandler;
import com.nhn.android.obvarel.model.AssetDetail;
import com.nhn.android.obvarel.util.AmtValueUtil;
import com.nhn.android.obvarel.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReportAssetDetailedListAdapter extends BaseAdapter {
    private final static String TRANSPARENT_COLOR = "#00000000";
    private final static String STRIPE_COLOR = "#33d5d2be";

    private final static String INCOME_COLOR = "#27688C";
    private final static String OUTGO_COLOR = "#CE4145";

    private Context context;
    private List<AssetDetail> assetDetails;

    public ReportAssetDetailedListAdapter(Context context, List<AssetDetail> assetDetailStatusList) {
        this.context = context;
        if (assetDetailStatusList != null) {
            this.assetDetails = assetDetailStatusList;
        } else {
            this.assetDetails = new ArrayList<>();
        }
    }

    /**
     * Position 0 counts as even, so the first row is transparent and odd rows get the stripe
     * color.
     */
    private boolean isEvenPosition(int position) {
        return (position % 2 == 0);
    }

    @Override
    public int getCount() {
        return assetDetails.size();
    }

    @Override
    public AssetDetail getItem(int position) {
        return assetDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssetDetail assetDetail = getItem(position);

        if (convertView == null) {
            // Inflation and holder creation happen only for new views; recycled ones reuse the
            // holder from their tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.report_asset_detail_list_row, null);
            convertView.setTag(new ReportAssetDetailedViewHolder(convertView));
        }

        String stripeColor = isEvenPosition(position) ? TRANSPARENT_COLOR : STRIPE_COLOR;
        ReportAssetDetailedViewHolder holder = (ReportAssetDetailedViewHolder) convertView.getTag();

        holder.getBgrView().setBackgroundColor(Color.parseColor(stripeColor));
        holder.getItemDesc().setText(assetDetail.getUseDesc());
        // The cash amount and the asset amount are both formatted with the same decimal-enable
        // preference.
        String itemAmt = String.valueOf(AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(context).isDecimalEnable(), assetDetail.getCashAmt()));
        holder.getItemAmt().setText(itemAmt);
        String assetItemAmt = String.valueOf(AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(context).isDecimalEnable(), assetDetail.getAssetAmt()));
        holder.getAsset().setText(assetItemAmt);
        holder.getCatName().setText(assetDetail.getCatName());

        // itemYmd is read as yyyyMMdd: characters 4–5 give the month and 6 onward the day. For
        // example, a value ending in 0305 yields month "03" and day "05" before
        // DateUtil.convertCompactMonthOrDay formats each part.
        String itemYmd = assetDetail.getItemYmd();
        String month = itemYmd.substring(4, 6);
        String day = itemYmd.substring(6);
        String displayDate = DateUtil.convertCompactMonthOrDay(month) + "/" + DateUtil.convertCompactMonthOrDay(day);
        holder.getItemYmd().setText(displayDate);
        // The weekday name is taken in the English locale and upper-cased, regardless of the
        // device locale.
        String dayOfWeek = DateUtil.getDayOfWeekShortName(itemYmd, Locale.ENGLISH).toUpperCase();
        holder.getItemDayOfTheWeek().setText(dayOfWeek);

        // Only the item type "outgo" gets the outgo color; any other type, including null, falls
        // back to the income color, because equals is called on the literal.
        String textColor = "outgo".equals(assetDetail.getItemType()) ? OUTGO_COLOR : INCOME_COLOR;
        holder.getItemAmt().setTextColor(Color.parseColor(textColor));

        return convertView;
    }

    public void setAssetDetailStatusList(List<AssetDetail> assetDetailStatusList) {
        this.assetDetails = assetDetailStatusList;
        this.notifyDataSetChanged();
    }
}

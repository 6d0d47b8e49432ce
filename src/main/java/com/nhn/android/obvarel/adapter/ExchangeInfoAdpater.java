/*
 * Lists ExchangeInfo choices in a popup and checks the row whose currency code matches the current
 * selection. The separator line is hidden on the final row or rows, using a cut-off index computed
 * once from the list size in the constructor. getView rebinds name, check state and separator on
 * every call so recycled rows stay correct. setExchangeInfo changes the selection without
 * notifying, so the caller must redraw the list.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.ExchangeInfoViewHolder;
import com.nhn.android.obvarel.model.ExchangeInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ExchangeInfoAdpater extends BaseAdapter {

    /**
     * First position whose separator is hidden; it is not recomputed if the list later changes
     * size.
     */
    private int separatorStartIndex = 0;
    private Context context;
    private ExchangeInfo exchangeInfo;
    private List<ExchangeInfo> exchangeInfoList;

    public ExchangeInfoAdpater(final Context context, final ExchangeInfo exchangeInfo,
            final List<ExchangeInfo> exchangeInfoList) {

        this.context = context;
        this.exchangeInfo = exchangeInfo;
        this.exchangeInfoList = exchangeInfoList;

        // An even size hides the separator on the last two rows and an odd size only on the last:
        // size 6 gives 4 (rows 4 and 5), size 5 gives 4 (row 4 only).
        if (exchangeInfoList.size() % 2 == 0) {
            separatorStartIndex = exchangeInfoList.size() - 2;
        } else {
            separatorStartIndex = exchangeInfoList.size() - 1;
        }
    }

    @Override
    public int getCount() {
        return exchangeInfoList.size();
    }

    @Override
    public ExchangeInfo getItem(final int position) {
        return exchangeInfoList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.popup_select_exchange_row, null);
            final ExchangeInfoViewHolder mViewHolder = new ExchangeInfoViewHolder(convertView);
            convertView.setTag(mViewHolder);
        }

        final ExchangeInfoViewHolder holder = (ExchangeInfoViewHolder) convertView.getTag();

        holder.getExchangeHname().setText(exchangeInfoList.get(position).getHname());

        // StringUtils.equals is null-safe, so two null currency codes also count as a match.
        if (StringUtils.equals(exchangeInfo.getCurrencyCode(), exchangeInfoList.get(position).getCurrencyCode())) {
            holder.getExchangeSelect().setChecked(true);
        } else {
            holder.getExchangeSelect().setChecked(false);
        }

        // Both branches set visibility because a recycled row may come from either side of the
        // cut-off.
        if (position >= separatorStartIndex) {
            holder.getExchangeSeperator().setVisibility(View.GONE);
        } else {
            holder.getExchangeSeperator().setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public List<ExchangeInfo> getExchangeInfoList() {
        return exchangeInfoList;
    }

    public void setExchangeInfo(final ExchangeInfo exchangeInfo) {
        this.exchangeInfo = exchangeInfo;
    }
}

/*
 * Supplies rows for a currency-exchange picker list: each row shows an item's name, a check mark
 * when its currency code matches the selected exchange, and a separator line. The constructor
 * works out once, from the list size, where separators stop, and getView uses that index and the
 * selected exchange on every bind. setExchangeInfo only swaps the selected exchange, so check
 * marks change only after the caller refreshes the list.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.ExchangeViewHolder;
import com.nhn.android.obvarel.model.ExchangeInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ExchangeInfoAdapter extends BaseAdapter  {

    private Context context;
    private ExchangeInfo selectedExchange;
    private List<ExchangeInfo> exchangeList;
    /**
     * Rows before this index show a separator. An even count stops two from the end and an odd
     * count one from the end: 6 items give 4, so positions 4 and 5 hide it; 5 items also give 4,
     * hiding only position 4; an empty list gives -2 and a single item 0, so no row shows one.
     */
    private int separatorStartIndex = 0;

    public ExchangeInfoAdapter(Context context,  ExchangeInfo selectedExchange, List<ExchangeInfo> exchangeList){
        this.context = context;
        this.selectedExchange = selectedExchange;
        this.exchangeList = exchangeList;

        if(exchangeList.size() % 2 == 0){
            separatorStartIndex = exchangeList.size() - 2;
        }else{
             separatorStartIndex = exchangeList.size() - 1;
        }


    }


    @Override
    public int getCount() {
        return exchangeList.size();
    }

    public List<ExchangeInfo> getExchangeInfoList(){
        return exchangeList;
    }


    @Override
    public ExchangeInfo getItem(int position) {
        return exchangeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {

        if(rowView == null){
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.popup_select_exchange_row, null);
            rowView.setTag(new ExchangeViewHolder(rowView));
        }

        ExchangeViewHolder viewHolder = (ExchangeViewHolder)rowView.getTag();
        viewHolder.getExchangeHname().setText(exchangeList.get(position).getHname());

        // StringUtils.equals is null-safe, so two null currency codes also count as a match and
        // check the row.
        if(StringUtils.equals(selectedExchange.getCurrencyCode(),
                exchangeList.get(position).getCurrencyCode())){
            viewHolder.getExchangeSelect().setChecked(true);
        }else {
            viewHolder.getExchangeSelect().setChecked(false);
        }

        if(position < separatorStartIndex){
            viewHolder.getExchangeSeperator().setVisibility(View.VISIBLE);
        }else{
            viewHolder.getExchangeSeperator().setVisibility(View.GONE);
        }
        return rowView;
    }



    public void setExchangeInfo(ExchangeInfo exchangeInfo){
        this.selectedExchange = exchangeInfo;
    }

}

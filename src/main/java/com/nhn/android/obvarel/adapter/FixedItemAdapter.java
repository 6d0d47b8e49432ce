/*
 * Shows fixed items as striped rows with a day, category name, description and a total amount. A
 * null list leaves fixedItems null, which getCount reports as zero rows, and setFixedItemList
 * swaps the list without calling notifyDataSetChanged, so the caller must refresh. The decimal
 * flag given at construction controls how every row's amount is formatted.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.FixedItemViewHolder;
import com.nhn.android.obvarel.model.FixedItem;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.DecimalCalculator;

import java.util.List;

public class FixedItemAdapter extends BaseAdapter {

    private Context context;
    private List<FixedItem> fixedItems;
    private boolean decimalEnabled;

    private static final String TRANSPARENT_COLOR =  "#00000000";
    private static final String STRIPE_COLOR = "#33d5d2be";

    public FixedItemAdapter(Context context,boolean decimalEnabled,
                            List<FixedItem> list){
        this.context =context;
        this.decimalEnabled = decimalEnabled;

        if(list != null){
            fixedItems = list;
        }

    }

    private boolean isEvenRow(int position){
        return position % 2 == 0;
    }

    @Override
    public int getCount() {

        if(fixedItems == null){
            return 0;
        }
        return fixedItems.size();
    }

    public  List<FixedItem> getFixedItemList(){
        return fixedItems;
    }

    @Override
    public FixedItem getItem(int position) {

        return fixedItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FixedItem fixedItem = getItem(position);


        if(convertView == null){
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.config_fixed_item_row, null);
            convertView.setTag(new FixedItemViewHolder(convertView));
        }
        bindRow(position, convertView, fixedItem);

        return convertView;
    }

    private void bindRow(int position, View convertView, FixedItem fixedItem){

        FixedItemViewHolder holder = (FixedItemViewHolder)convertView.getTag();
        // Even positions get the transparent background, odd positions the stripe.
        String bgrColor = isEvenRow(position) ? TRANSPARENT_COLOR : STRIPE_COLOR;
        // A non-empty day shows the number plus its suffix label; an empty one blanks both views,
        // which a recycled row needs so it does not keep the day of the item it showed before.
        if(fixedItem.getItemYmd().length() > 0) {
            holder.getTxtFixedItemYmd().setText(fixedItem.getItemYmd());
            holder.getTxtFixedItemYmdText().setText("일");
        } else {
            holder.getTxtFixedItemYmd().setText("");
            holder.getTxtFixedItemYmdText().setText("");
        }
        holder.getBgrView().setBackgroundColor(Color.parseColor(bgrColor));
        holder.getTxtFixedItemCat().setText(fixedItem.getCatName());
        holder.getTxtFixedItemDesc().setText(fixedItem.getUseDesc());

        // The total shown is the card amount plus the cash amount: 12000 on card and 3000 in cash
        // give 15000, which AmountFormatter then formats using decimalEnabled.
        double totalItemAmt =  DecimalCalculator.addDoubleValues(
                new Double[]{fixedItem.getCardAmt(), fixedItem.getCashAmt()});

        holder.getTxtFixedItemAmt().setText(AmountFormatter.convertDoubleAmtToStr(
                decimalEnabled, totalItemAmt
        ));


    }

    public void setFixedItemList(List<FixedItem> list){
        fixedItems = list;
    }
}

/*
 * Lists filter words as striped rows, one label per word. A null list at construction becomes an
 * empty list, and setFilterWordList replaces the list and calls notifyDataSetChanged so the view
 * redraws at once.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.SmsWordViewHolder;
import com.nhn.android.obvarel.model.FilterWord;

import java.util.ArrayList;
import java.util.List;

public class FilterWordAdapter  extends  BaseAdapter{

    private Context context;
    private List<FilterWord> filterWords;

    /**
     * Even positions use the fully transparent color and odd positions the translucent stripe,
     * both parsed as #AARRGGBB by Color.parseColor.
     */
    private static final String TRANSPARENT_COLOR =  "#00000000";
    private static final String STRIPE_COLOR = "#33d5d2be";

    public FilterWordAdapter(Context context, List<FilterWord>list){
        this.context = context;

        if(list != null){
            filterWords = list;
        }else{
            filterWords = new ArrayList<>();
        }
    }

    private boolean isEvenRow(int position){
        return position % 2 == 0;
    }


    @Override
    public int getCount() {
        return filterWords.size();
    }

    @Override
    public FilterWord getItem(int position) {
        return filterWords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterWord filterWord = getItem(position);

        // Only fresh rows are inflated and tagged with a holder; recycled rows reuse theirs, so
        // every field below is rewritten on each call, including the background, which would
        // otherwise keep the stripe of its earlier position.
        if(convertView == null){
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.config_sms_common_row, null);
            convertView.setTag(new SmsWordViewHolder(convertView));
        }

        String bgrColor = isEvenRow(position) ? TRANSPARENT_COLOR : STRIPE_COLOR;
        SmsWordViewHolder holder = (SmsWordViewHolder)convertView.getTag();
        holder.getBgrView().setBackgroundColor(Color.parseColor(bgrColor));
        holder.getLabelSmsword().setText(filterWord.getFilterWord());

        return convertView;
    }

    public void setFilterWordList(List<FilterWord> list){

        filterWords = list;
        notifyDataSetChanged();
    }

}

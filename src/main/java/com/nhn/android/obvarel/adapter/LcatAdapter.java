/*
 * Shows top-level categories as cells with an icon, a name and an optional highlight background,
 * using the outgo or income cell layout and icon set chosen by the flag given at construction.
 * Because that flag never changes, recycled cells always come from the matching layout.
 * setLcatList replaces the list without a refresh, and a null list reads as zero cells.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.LcatViewHolder;
import com.nhn.android.obvarel.model.Lcat;
import com.nhn.android.obvarel.util.CategoryUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LcatAdapter extends BaseAdapter {

    private Context  context;
    private boolean isOutgo;
    List<Lcat> lcats;

    public LcatAdapter(Context context, boolean isOutgo, List<Lcat> list){

        this.context = context;
        this.isOutgo = isOutgo;
        lcats = list;
    }

    @Override
    public int getCount() {

        if(lcats == null){
            return 0;
        }

        return lcats.size();
    }

    @Override
    public Lcat getItem(int position) {
        return lcats.get(position);
    }

    public List<Lcat> getLcatList(){
        return lcats;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        Lcat lcat = getItem(position);

        if(view == null){
            if(isOutgo){
                view = LayoutInflater.from(context).inflate(R.layout.outgo_lcat_cell, parent, false);
            }else{
                view = LayoutInflater.from(context).inflate(R.layout.income_lcat_cell, parent, false);
            }
            view.setTag(new LcatViewHolder(view));
        }

        bindRow(view, lcat);
        return view;
    }

    private void bindRow(View view, Lcat lcat){

        LcatViewHolder holder = (LcatViewHolder)view.getTag();
        // The icon is looked up from the first three characters of the category code;
        // StringUtils.substring returns null for a null code and the whole code when it is
        // shorter.
        int iconResId = isOutgo ?
                CategoryUtils.getOutgoLcatLargeIcon(StringUtils.substring(lcat.getCatCode(),0,3)) :
                CategoryUtils.getIncomeLcatLargeIcon(StringUtils.substring(lcat.getCatCode(),0,3));

        // Zero passed to setBackgroundResource removes the background, so only layout type 1 gets
        // the outgo or income highlight drawable, and other cells have both that view's background
        // and the cell's own background cleared.
        int backgroundResId = 0;

        if(lcat.getLayoutType() == 1){
            backgroundResId = isOutgo ? R.drawable.popup_btn_06 : R.drawable.popup_btn_07;
        }else{
            view.setBackgroundDrawable(null);
        }

        holder.getSelectOnLcatBackground().setBackgroundResource(backgroundResId);
        holder.getLcatIcon().setImageResource(iconResId);
        holder.getLcatNameTextView().setText(lcat.getLcatName());
    }


    public void setLcatList(List<Lcat> list){
        lcats = list;
    }


}

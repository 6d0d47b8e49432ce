/*
 * Shows filter words as striped rows with a checkbox and tracks which are checked by word id
 * rather than by position. Toggling one row or selecting all updates the id set and refreshes the
 * view, and bindRow re-reads the set for each checkbox, so a recycled row never keeps another
 * row's check state. setFilterWordList swaps the words without a refresh and leaves the id set
 * untouched.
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterWordCheckAdapter extends BaseAdapter {

    private Context context;
    private List<FilterWord> filterWords;
    /**
     * Ids of checked words; as a set it holds no duplicates, and toggling the same id twice
     * returns it to unchecked. After setFilterWordList its size can include ids that are no longer
     * in the current list.
     */
    private Set<Integer> selectedIds;

    private static final String TRANSPARENT_COLOR =  "#00000000";
    private static final String STRIPE_COLOR = "#33d5d2be";


    public FilterWordCheckAdapter(Context context, List<FilterWord>list){
        this.context = context;

        if(list != null){
            filterWords = list;
        }else{
            filterWords = new ArrayList<>();
        }


        selectedIds = new HashSet<>();
    }

    private boolean isEvenRow(int position){
        return position % 2 == 0;
    }


    @Override
    public int getCount() {
        return filterWords.size();
    }

    public int getSelectedFilterWordCount(){
        return selectedIds.size();
    }

    public List<Integer> getSelectedIdList(){
        // Returns a new list copied from the set, so callers can change it freely; its order
        // follows HashSet iteration and is not defined.
        return new ArrayList<>(selectedIds);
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

        if(convertView == null){
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.config_sms_common_select_row, null);
            convertView.setTag(new SmsWordViewHolder(convertView));
        }

        bindRow(convertView, position);

        return convertView;
    }

    private void bindRow(View convertView, int position){

        FilterWord filterWord = getItem(position);
        SmsWordViewHolder holder = (SmsWordViewHolder)convertView.getTag();

        String bgrColor = isEvenRow(position) ? TRANSPARENT_COLOR : STRIPE_COLOR;
        holder.getSelectSmswordCheckBox().setChecked(selectedIds.contains(filterWord.getId()));
        holder.getBgrView().setBackgroundColor(Color.parseColor(bgrColor));
        holder.getLabelSmsword().setText(filterWord.getFilterWord());

    }

    /**
     * Clears first, so passing false unchecks everything and passing true rebuilds the set from
     * exactly the words now in the list.
     */
    public void selectAllFilterWord(boolean isChecked){
        selectedIds.clear();
        if(isChecked){
            for(FilterWord filterWord : filterWords){
                selectedIds.add(filterWord.getId());
            }
        }
        notifyDataSetChanged();
    }

    public void setFilterWordList(List<FilterWord> list){
        filterWords = list;
    }


    public void toggleChecked(int position) {

        FilterWord filterWord = getItem(position);
         if (selectedIds.contains(filterWord.getId())) {
             selectedIds.remove(filterWord.getId());
         } else {
             selectedIds.add(filterWord.getId());
         }

         notifyDataSetChanged();

    }
}

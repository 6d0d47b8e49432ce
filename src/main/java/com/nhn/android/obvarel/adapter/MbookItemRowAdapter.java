/*
 * Shows saved transaction rows with a category icon and small-category name, a description and a
 * colored amount, choosing the outgo or income category list by each row's item type. Null lists
 * given to the constructor become empty lists, and the chosen category list is searched through
 * CategoryHandler on every bind. The setters swap lists without calling notifyDataSetChanged, so
 * callers refresh the view themselves.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.TransactionViewHolder;
import com.nhn.android.obvarel.handler.CategoryHandler;
import com.nhn.android.obvarel.handler.MbookItemHandler;
import com.nhn.android.obvarel.model.Lcat;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.CategoryUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MbookItemRowAdapter extends BaseAdapter {

    private Context context;
    private boolean decimalEnabled;
    private MbookItemHandler amountTypeHandler;
    private CategoryHandler categoryNameHandler;
    private List<MbookItemRow> rows;
    private List<Lcat> outgoLcats;
    private List<Lcat> incomeLcats;

    private static final String TRANSPARENT_COLOR =  "#00000000";
    private static final String STRIPE_COLOR = "#33d5d2be";
    private static final String INCOME_COLOR = "#27688C";
    private static final String EXPENSE_COLOR = "#f04146";

    /**
     * Only this exact item type counts as outgo; any other value, including null, is treated as
     * income throughout bindRow.
     */
    private static final String OUTGO_TYPE = "outgo";


    public MbookItemRowAdapter(Context context,boolean decimalEnabled,
                               List<MbookItemRow> rows, List<Lcat>outgoLcats, List<Lcat>incomeLcats){

        this.context = context;
        this.decimalEnabled = decimalEnabled;
        if(rows != null){
            this.rows = rows;
        }else{
            this.rows = new ArrayList<>();
        }

        if(outgoLcats != null){
            this.outgoLcats = outgoLcats;
        }else{
            this.outgoLcats = new ArrayList<>();
        }

        if(incomeLcats != null){
            this.incomeLcats = incomeLcats;
        }else{
            this.incomeLcats = new ArrayList<>();
        }

        amountTypeHandler = new MbookItemHandler();
        categoryNameHandler = new CategoryHandler();
    }

    private boolean isEvenRow(int position){
        return position % 2 == 0;
    }

    private boolean isOutgoType(String itemType){
        if(StringUtils.equals(itemType, OUTGO_TYPE)){
            return true;
        }
        return false;
    }


    @Override
    public int getCount() {
        return rows.size();
    }

    public List<MbookItemRow> getMbookItemRowList(){
        return rows;
    }

    @Override
    public MbookItemRow getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MbookItemRow row = getItem(position);

        if(convertView == null){
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.load_frequently_used_item_row, null);
            convertView.setTag(new TransactionViewHolder(convertView));
        }
        bindRow(position, convertView, row);
        return convertView;
    }

    private void bindRow(int position, View convertView, MbookItemRow mbookItemRow){

        TransactionViewHolder holder = (TransactionViewHolder) convertView.getTag();
        // The card icon is hidden first on every bind because rows are recycled; only the
        // card-amount branch below turns it back on.
        holder.getCardIconImageView().setVisibility(View.GONE);
        // Stripe order is the reverse of the other adapters here: even positions get the stripe
        // and odd positions are transparent.
        String bgrColor = isEvenRow(position) ? STRIPE_COLOR : TRANSPARENT_COLOR;
        // The lookup key is the large-category code followed by the small-category code, so "101"
        // and "02" give "10102", which is passed with the chosen list to getScatNameByCatCode.
        String lcatScatCode = mbookItemRow.getLcatCode() + mbookItemRow.getScatCode();

        int lcatIconResId = 0;
        if(isOutgoType(mbookItemRow.getItemType())){
            holder.getScatNameTextView().setText(
                    categoryNameHandler.getScatNameByCatCode(outgoLcats, lcatScatCode));
            lcatIconResId = CategoryUtils.getOutgoLcatLargeIcon(mbookItemRow.getLcatCode());
        }else{
            holder.getScatNameTextView().setText(
                    categoryNameHandler.getScatNameByCatCode(incomeLcats, lcatScatCode));
            lcatIconResId = CategoryUtils.getIncomeLcatLargeIcon(mbookItemRow.getLcatCode());
        }

        holder.getBgrView().setBackgroundColor(Color.parseColor(bgrColor));
        holder.getLcatIconImageView().setImageResource(lcatIconResId);

        // Falls back to the use place when the description is null or empty; the place is shown as
        // is, even if it is empty too.
        String useDesc = "";
        if(! StringUtils.isEmpty(mbookItemRow.getUseDesc())){
            useDesc = mbookItemRow.getUseDesc();
            holder.getUseDescTextView().setText(useDesc);
        }else{
            useDesc = mbookItemRow.getUsePlace();
            holder.getUseDescTextView().setText(useDesc);
        }



        String amountColor =  "";
        double displayAmt = 0;

        // Outgo rows use the expense color and show either the cash amount or, when
        // MbookItemHandler does not classify the row as cash, the card amount with the card icon;
        // income rows use the income color and the income amount, so the outgo amount fields are
        // never shown for them.
        if(isOutgoType(mbookItemRow.getItemType())) {
            amountColor = EXPENSE_COLOR;
            if(amountTypeHandler.isCashAmtType(mbookItemRow.getCashAmt(), mbookItemRow.getCardAmt(), mbookItemRow.getAccountNo(), mbookItemRow.getCardNo())) {
                displayAmt = mbookItemRow.getCashAmt();
            }else{
                holder.getCardIconImageView().setVisibility(View.VISIBLE);
                displayAmt = mbookItemRow.getCardAmt();
            }
        }else {
            amountColor = INCOME_COLOR;
            displayAmt = mbookItemRow.getIncomeAmt();
        }

        holder.getItemAmtTextView().setTextColor(Color.parseColor(amountColor));
        // The amount text comes from AmountFormatter using the decimal flag fixed at construction.
        holder.getItemAmtTextView().setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled, displayAmt));
    }

    public void setMbookItemRowList(List<MbookItemRow> list){
        rows = list;
    }

    public void setOutgoLcatList(List<Lcat> list){
        outgoLcats = list;
    }

    public void setIncomeLcatList(List<Lcat>list){
        incomeLcats = list;
    }


}

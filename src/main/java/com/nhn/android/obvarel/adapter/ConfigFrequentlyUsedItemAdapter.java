/*
 * Displays MbookItemRow entries, each with a category icon, a subcategory name, a description and
 * a colored amount. getView inflates a row and attaches its holder only when no recycled view is
 * given, and bindItemRow then fills every field from one row. The item type decides everything
 * that varies: which category list the subcategory name is looked up in, which icon set is used,
 * the amount color, and which amount field is shown. Null lists given to the constructor become
 * empty lists, so counting and lookups still work.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.FrequentlyUsedItemViewHolder;
import com.nhn.android.obvarel.handler.CatHandler;
import com.nhn.android.obvarel.handler.MbookItemHandler;
import com.nhn.android.obvarel.model.Lcat;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.util.AmtValueUtil;
import com.nhn.android.obvarel.util.CatUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ConfigFrequentlyUsedItemAdapter extends BaseAdapter {
    private static final String transparentColor = "#00000000";
    private static final String stripeColor = "#33d5d2be";
    /**
     * Only this exact string counts as outgo; any other item type, including null, is shown as
     * income.
     */
    private static final String outgoType = "outgo";

    /**
     * Amount text colors, chosen in bindItemRow from the item type.
     */
    private static final String incomeColor = "#27688C";
    private static final String outgoColor = "#f04146";

    private Context context;
    private List<MbookItemRow> mbookItemRowList;
    private List<Lcat> outgoLcatList;
    private List<Lcat> incomeLcatList;
    private MbookItemHandler mbookItemHandler;
    private CatHandler catHandler;
    /**
     * Passed to AmtValueUtil.convertDoubleAmtToStr for every amount this adapter formats.
     */
    private boolean isDecimalEnable;

    public ConfigFrequentlyUsedItemAdapter(final Context context, final boolean isDecimalEnable,
            final List<MbookItemRow> mbookItemList, final List<Lcat> outgoLcatList,
            final List<Lcat> incomeLcatList) {

        this.context = context;
        this.isDecimalEnable = isDecimalEnable;

        // Each null argument is replaced with an empty list so getCount and the category lookups
        // still have a list to work on.
        if (mbookItemList != null) {
            this.mbookItemRowList = mbookItemList;
        } else {
            this.mbookItemRowList = new ArrayList<MbookItemRow>();
        }

        if (outgoLcatList != null) {
            this.outgoLcatList = outgoLcatList;
        } else {
            this.outgoLcatList = new ArrayList<Lcat>();
        }

        if (incomeLcatList != null) {
            this.incomeLcatList = incomeLcatList;
        } else {
            this.incomeLcatList = new ArrayList<Lcat>();
        }

        mbookItemHandler = new MbookItemHandler();
        catHandler = new CatHandler();
    }

    private boolean isEvenPosition(final int position) {
        return position % 2 == 0;
    }

    @Override
    public int getCount() {
        return mbookItemRowList.size();
    }

    @Override
    public MbookItemRow getItem(final int position) {
        return mbookItemRowList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    private boolean isOutgoType(final String itemType) {
        // StringUtils.equals treats null safely, so a null item type simply returns false.
        if (StringUtils.equals(itemType, outgoType)) {
            return true;
        }

        return false;
    }

    private void bindItemRow(final int position, final View convertView, final MbookItemRow mbookItemRow) {
        // These defaults are overwritten in every branch below before they are used.
        int iconResId = 0;
        String amtTextColor = "";
        double itemAmt = 0;

        final FrequentlyUsedItemViewHolder holder = (FrequentlyUsedItemViewHolder) convertView.getTag();
        // Hidden first because a recycled row may still show the card icon; only rows showing a
        // card amount make it visible again.
        holder.getCardIconImageView().setVisibility(View.GONE);

        final String stripe;
        if (isEvenPosition(position)) {
            stripe = transparentColor;
        } else {
            stripe = stripeColor;
        }

        // Built from the row's two category codes with + and used to find the subcategory name in
        // the list for the row's type.
        final String catCode = mbookItemRow.getLcatCode() + mbookItemRow.getScatCode();

        // Outgo rows look the name up in the outgo categories and use outgo icons; all other rows
        // use the income categories and icons.
        if (isOutgoType(mbookItemRow.getItemType())) {
            holder.getScatNameTextView().setText(catHandler.getScatNameByCatCode(outgoLcatList, catCode));
            iconResId = CatUtil.getOutgoLcatLargeIcon(mbookItemRow.getLcatCode());
        } else {
            holder.getScatNameTextView().setText(catHandler.getScatNameByCatCode(incomeLcatList, catCode));
            iconResId = CatUtil.getIncomeLcatLargeIcon(mbookItemRow.getLcatCode());
        }

        holder.getBgrView().setBackgroundColor(Color.parseColor(stripe));
        holder.getLcatIconImageView().setImageResource(iconResId);

        // StringUtils.isEmpty treats null and "" alike, so the use place is shown whenever the
        // description is missing or blank.
        if (!StringUtils.isEmpty(mbookItemRow.getUseDesc())) {
            holder.getUseDescTextView().setText(mbookItemRow.getUseDesc());
        } else {
            holder.getUseDescTextView().setText(mbookItemRow.getUsePlace());
        }

        if (isOutgoType(mbookItemRow.getItemType())) {
            amtTextColor = outgoColor;

            // The handler decides from the cash amount, card amount, account number and card
            // number; on true the cash amount is shown, otherwise the card amount with the card
            // icon.
            if (mbookItemHandler.isCashAmtType(
                            mbookItemRow.getCashAmt(), mbookItemRow.getCardAmt(), mbookItemRow.getAccountNo(),
                            mbookItemRow.getCardNo())) {

                itemAmt = mbookItemRow.getCashAmt();
            } else {
                holder.getCardIconImageView().setVisibility(View.VISIBLE);
                itemAmt = mbookItemRow.getCardAmt();
            }
        } else {
            // Income rows always show the income amount and keep the card icon hidden.
            amtTextColor = incomeColor;
            itemAmt = mbookItemRow.getIncomeAmt();
        }

        holder.getItemAmtTextView().setTextColor(Color.parseColor(amtTextColor));
        holder.getItemAmtTextView().setText(AmtValueUtil.convertDoubleAmtToStr(isDecimalEnable, itemAmt));
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final MbookItemRow mbookItemRow = getItem(position);

        if (convertView == null) {
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.config_frequently_used_item_row,
                            null);
            // The holder lives in the view's tag, where bindItemRow reads it back on this and
            // every later reuse.
            final FrequentlyUsedItemViewHolder viewHolder = new FrequentlyUsedItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        bindItemRow(position, convertView, mbookItemRow);

        return convertView;
    }

    public List<MbookItemRow> getMbookItemRowList() {
        return mbookItemRowList;
    }

    /**
     * Unlike the constructor, this keeps a null list as given and does not call
     * notifyDataSetChanged, so the caller must refresh the list.
     */
    public void setMbookItemRowList(final List<MbookItemRow> mbookItemRowList) {
        this.mbookItemRowList = mbookItemRowList;
    }
}

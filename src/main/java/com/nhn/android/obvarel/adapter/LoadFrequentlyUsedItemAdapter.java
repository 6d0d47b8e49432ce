/*
 * Shows a list of ledger item rows, one inflated row per item, reusing rows through a view holder
 * kept in each view's tag. bindRow fills that holder from the item and from the category lists
 * passed in. Outgo items look up their subcategory name in the outgo list and show either the cash
 * or the card amount. Every other item uses the income list and the income amount. The three lists
 * are the caller's own references, so the setters only swap them and the caller still has to make
 * the list redraw.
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

public class LoadFrequentlyUsedItemAdapter extends BaseAdapter {
    /**
     * Item types are compared to this exact string; any other value, including null, is treated as
     * income.
     */
    private static final String OUTGO_TYPE = "outgo";
    private static final String HIGHLIGHT_BG_COLOR = "#33d5d2be";
    private static final String TRANSPARENT_BG_COLOR = "#00000000";
    private static final String INCOME_AMT_COLOR = "#27688C";
    private static final String OUTGO_AMT_COLOR = "#f04146";

    private Context context;
    private List<MbookItemRow> mbookItemRowList;
    private List<Lcat> outgoLcatList;
    private List<Lcat> incomeLcatList;
    private MbookItemHandler mbookItemHandler;
    private CatHandler catHandler;
    /**
     * Passed to AmtValueUtil each time an amount is formatted.
     */
    private boolean decimalEnabled;

    public LoadFrequentlyUsedItemAdapter(Context context, boolean decimalEnabled, List<MbookItemRow> mbookItemRowList, List<Lcat> outgoLcatList, List<Lcat> incomeLcatList) {
        this.context = context;
        this.decimalEnabled = decimalEnabled;

        // A null list becomes an empty one so getCount returns 0 instead of throwing; a non-null
        // list is kept by reference, not copied.
        if (mbookItemRowList != null) {
            this.mbookItemRowList = mbookItemRowList;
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

    /**
     * Even positions (0, 2, 4, ...) get the highlight band, so the first row is shaded.
     */
    private boolean isEvenPosition(int position) {
        return position % 2 == 0 ? true : false;
    }

    private boolean isOutgoType(String itemType) {
        return StringUtils.equals(itemType, OUTGO_TYPE) ? true : false;
    }

    /**
     * convertView must already carry a FrequentlyUsedItemViewHolder in its tag, which getView sets
     * up before calling this.
     */
    private void bindRow(int position, View convertView, MbookItemRow item) {
        FrequentlyUsedItemViewHolder holder = (FrequentlyUsedItemViewHolder) convertView.getTag();

        // Hidden first because a reused view may still show the icon from a card row bound
        // earlier; only the card branch below shows it again.
        holder.getCardIconImageView().setVisibility(View.GONE);

        String bgColor = isEvenPosition(position) ? HIGHLIGHT_BG_COLOR : TRANSPARENT_BG_COLOR;
        // The lookup key is the large category code with the subcategory code appended, so codes
        // "01" and "02" give "0102".
        String scatCode = item.getLcatCode() + item.getScatCode();
        int lcatIconId = 0;

        // The item type decides both which category list resolves the name and which icon set
        // supplies the large icon.
        if (isOutgoType(item.getItemType())) {
            holder.getScatNameTextView().setText(catHandler.getScatNameByCatCode(outgoLcatList, scatCode));
            lcatIconId = CatUtil.getOutgoLcatLargeIcon(item.getLcatCode());
        } else {
            holder.getScatNameTextView().setText(catHandler.getScatNameByCatCode(incomeLcatList, scatCode));
            lcatIconId = CatUtil.getIncomeLcatLargeIcon(item.getLcatCode());
        }

        holder.getBgrView().setBackgroundColor(Color.parseColor(bgColor));
        holder.getLcatIconImageView().setImageResource(lcatIconId);

        // The description wins; the place is shown only when the description is null or empty.
        if (!StringUtils.isEmpty(item.getUseDesc())) {
            holder.getUseDescTextView().setText(item.getUseDesc());
        } else {
            holder.getUseDescTextView().setText(item.getUsePlace());
        }

        double amt = 0;
        String amtColor;

        if (isOutgoType(item.getItemType())) {
            // Cash or card is decided from both amounts plus the account and card numbers; a
            // non-cash outgo row shows the card amount and the card icon.
            if (mbookItemHandler.isCashAmtType(item.getCashAmt(), item.getCardAmt(), item.getAccountNo(), item.getCardNo())) {
                amt = item.getCashAmt();
            } else {
                holder.getCardIconImageView().setVisibility(View.VISIBLE);
                amt = item.getCardAmt();
            }

            amtColor = OUTGO_AMT_COLOR;
        } else {
            amt = item.getIncomeAmt();
            amtColor = INCOME_AMT_COLOR;
        }

        // The amount colour depends only on the item type: the outgo colour or the income colour.
        holder.getItemAmtTextView().setTextColor(Color.parseColor(amtColor));
        holder.getItemAmtTextView().setText(AmtValueUtil.convertDoubleAmtToStr(decimalEnabled, amt));
    }

    @Override
    public int getCount() {
        return mbookItemRowList.size();
    }

    public List<MbookItemRow> getMbookItemRowList() {
        return mbookItemRowList;
    }

    @Override
    public MbookItemRow getItem(int position) {
        return mbookItemRowList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MbookItemRow item = getItem(position);

        // A new row is inflated only when no view is handed back for reuse, and its holder is
        // stored in the tag so bindRow can read it back on later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.load_frequently_used_item_row, null);
            convertView.setTag(new FrequentlyUsedItemViewHolder(convertView));
        }

        bindRow(position, convertView, item);

        return convertView;
    }

    /**
     * Only replaces the reference without triggering a redraw, and unlike the constructor a null
     * is stored as is.
     */
    public void setIncomeLcatList(List<Lcat> incomeLcatList) {
        this.incomeLcatList = incomeLcatList;
    }

    public void setMbookItemRowList(List<MbookItemRow> mbookItemRowList) {
        this.mbookItemRowList = mbookItemRowList;
    }

    public void setOutgoLcatList(List<Lcat> outgoLcatList) {
        this.outgoLcatList = outgoLcatList;
    }
}

/*
 * Displays frequently used household-ledger items with one layout, bound through a
 * TransactionViewHolder in the view's tag. For each row, bindItem chooses outgo or income by item
 * type. It looks up the subcategory name in the matching major-category list, sets the category
 * icon and picks the amount, showing the card icon only when the card amount is used. The decimal
 * setting is fixed when the adapter is built rather than read on each bind. Rows alternate between
 * clear and striped backgrounds.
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

/**
 * 자주 사용하는 내역 표시를 위한 list view 용 어댑터 클래스.
 */
public class FrequentlyUsedItemAdapter extends BaseAdapter {

    private static final String ITEM_TYPE_OUTGO = "outgo";
    private static final String CLEAR_COLOR = "#00000000";
    private static final String STRIPE_COLOR = "#33d5d2be";
    private static final String INCOME_COLOR = "#27688C";
    private static final String EXPENSE_COLOR = "#f04146";

    private Context context;
    private boolean decimalEnabled;
    private List<MbookItemRow> items; // 가계부 내역 Row 목록

    private MbookItemHandler cashHandler;

    private CategoryHandler scatHandler;
    private List<Lcat> outgoLcats; // 지출 대분류 목록
    private List<Lcat> incomeLcats; // 수입 대분류 목록

    public FrequentlyUsedItemAdapter(Context context, boolean decimalEnabled, List<MbookItemRow> items,
                                     List<Lcat> outgoLcats, List<Lcat> incomeLcats) {
        this.context = context;
        this.decimalEnabled = decimalEnabled;
        // Null lists are replaced with empty ones, so counts and name lookups work on empty lists
        // rather than null.
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }

        if (outgoLcats != null) {
            this.outgoLcats = outgoLcats;
        } else {
            this.outgoLcats = new ArrayList<>();
        }
        if (incomeLcats != null) {
            this.incomeLcats = incomeLcats;
        } else {
            this.incomeLcats = new ArrayList<>();
        }
        cashHandler = new MbookItemHandler();
        scatHandler = new CategoryHandler();
    }

    private boolean isEvenRow(int position) {
        return 0 == position % 2;
    }

    /**
     * Only the exact string "outgo" counts as outgo; null and every other type are handled as
     * income.
     */
    private boolean isOutgo(String type) {
        if (StringUtils.equals(type, ITEM_TYPE_OUTGO)) {
            return true;
        }
        return false;
    }

    private void bindItem(int position, View convertView, MbookItemRow item) {
        TransactionViewHolder holder = (TransactionViewHolder) convertView.getTag();
        // Hidden first so a recycled row does not keep the icon; it is shown again below only for
        // card amounts.
        holder.getCardIconImageView().setVisibility(View.GONE);

        // 1. 행 줄무늬 처리 및 이미지 변경
        String stripeColor = isEvenRow(position) ? CLEAR_COLOR : STRIPE_COLOR;
        int lcatIconId = 0;
        // The lookup key is the major-category code followed by the subcategory code. It is
        // searched in the outgo or the income list.
        final String scatCode = item.getLcatCode() + item.getScatCode();
        if (isOutgo(item.getItemType())) {
            holder.getScatNameTextView().setText(scatHandler.getScatNameByCatCode(outgoLcats, scatCode));
            lcatIconId = CategoryUtils.getOutgoLcatLargeIcon(item.getLcatCode());
        } else {
            holder.getScatNameTextView().setText(scatHandler.getScatNameByCatCode(incomeLcats, scatCode));
            lcatIconId = CategoryUtils.getIncomeLcatLargeIcon(item.getLcatCode());
        }

        // 2. 개별 항목 수정
        holder.getBgrView().setBackgroundColor(Color.parseColor(stripeColor));
        holder.getLcatIconImageView().setImageResource(lcatIconId);
        // An empty or null description falls back to the place of use.
        if (!StringUtils.isEmpty(item.getUseDesc())) {
            holder.getUseDescTextView().setText(item.getUseDesc());
        } else {
            holder.getUseDescTextView().setText(item.getUsePlace());
        }
        // 금액
        // - 수입 / 지출 체크
        int itemTextColor;
        String itemAmt;
        double amt;
        if (isOutgo(item.getItemType())) {
            // 현금 사용 여부 확인
            if (cashHandler.isCashAmtType(item.getCashAmt(), item.getCardAmt(), item.getAccountNo(), item.getCardNo())) {
                amt = item.getCashAmt();
            } else {
                holder.getCardIconImageView().setVisibility(View.VISIBLE);
                amt = item.getCardAmt();
            }
            itemTextColor = Color.parseColor(EXPENSE_COLOR);
        } else {
            amt = item.getIncomeAmt();
            itemTextColor = Color.parseColor(INCOME_COLOR);
        }
        holder.getItemAmtTextView().setTextColor(itemTextColor);
        itemAmt = AmountFormatter.convertDoubleAmtToStr(decimalEnabled, amt);
        holder.getItemAmtTextView().setText(itemAmt);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MbookItemRow getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<MbookItemRow> getMbookItemRowList() {
        return items;
    }

    /**
     * getItemViewType is not overridden, so all rows share one view type and any recycled view
     * fits the single layout.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MbookItemRow item = getItem(position);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.config_frequently_used_item_row, null);
            convertView.setTag(new TransactionViewHolder(convertView));
        }

        bindItem(position, convertView, item);

        return convertView;
    }

    /**
     * Replaces the list without notifying; callers must call notifyDataSetChanged to refresh.
     */
    public void setMbookItemRowList(List<MbookItemRow> items) {
        this.items = items;
    }

}

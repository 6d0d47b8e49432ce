/*
 * Lists AccountReport entries, one row each, with an icon, a bracketed account label, a count, a
 * formatted amount and a percentage. getView reuses a recycled row whenever one is given, keeping
 * an AccountItemViewHolder in the view's tag, and fills every field from the report at that
 * position. buildAccountLabel chooses the label text from the item type, the code name and the
 * account-enable preference. Row shading alternates by position parity. setAccountReportList
 * replaces the data and redraws.
 */
package com.nhn.android.obvarel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.AccountItemViewHolder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AccountReport;
import com.nhn.android.obvarel.util.AmountFormatter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AccountListAdapter2 extends BaseAdapter {

    private static final String transparentColor = "#00000000";
    private static final String selectedColor = "#33d5d2be";

    private static final int defaultViewType = 0;
    private static final int altViewType = 1;
    private static final int[] rowLayouts = { R.layout.report_account_list_row, };
    private AppCompatActivity activity;

    private List<AccountReport> reports;
    private LayoutInflater inflater;

    public AccountListAdapter2(AppCompatActivity aContext, List<AccountReport> reportList) {
        this.activity = aContext;
        this.reports = reportList;
        this.inflater = aContext.getLayoutInflater();
    }

    /**
     * The label is "[" + kind + "] " + name. For types that do not start with "uncat_", the kind
     * is the code name if it is not blank; otherwise it is "통장" when the type ends in "account"
     * and "카드" when it does not. For "uncat_" types, the kind depends on the suffix and on the
     * account-enable preference. For example, type "uncat_card" with an empty name gives "[카드]
     * 지정안됨".
     */
    private String buildAccountLabel(AccountReport item) {
        StringBuilder sb = new StringBuilder();

        sb.append("[");
        if (!item.getItemType().startsWith("uncat_")) {
            String itemCodeName = item.getItemCodeName();
            if (StringUtils.isBlank(itemCodeName)) {
                if (item.getItemType().endsWith("account")) {
                    sb.append("통장");
                } else {
                    sb.append("카드");
                }
            } else {
                sb.append(itemCodeName);
            }
        } else {
            if (item.getItemType().endsWith("account")) {
                // With the account feature disabled, an uncategorised account row returns the
                // fixed label "[현금] 현금" at once. The item name is ignored in that case.
                if (!MbookPreferences.getInstance(this.activity).isAccountEnable()) {
                    return "[현금] 현금";
                }
                // This reads the account-enable flag through the application context to choose
                // between "통장" and "현금".
                if (MbookPreferences.getInstance(MbookApplication.getContext()).isAccountEnable()) {
                    sb.append("통장");
                } else {
                    sb.append("현금");
                }
            } else {
                sb.append("카드");
            }
        }

        sb.append("] ");
        // getItemName must be non-null. An empty name is shown as "지정안됨".
        if (item.getItemName().length() == 0) {
            sb.append("지정안됨");
        } else {
            sb.append(item.getItemName());
        }

        return sb.toString();
    }

    // row
    private boolean isEvenRow(int position) {
        return (position % 2 == 0);
    }

    public int getCount() {
        return reports.size();
    }

    public Object getItem(int position) {
        return reports.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);

        if (convertView == null) {
            convertView = inflater.inflate(rowLayouts[type], null);
            AccountItemViewHolder holder = new AccountItemViewHolder(convertView);
            convertView.setTag(holder);
        }

        AccountItemViewHolder holder = (AccountItemViewHolder) convertView.getTag();

        String rowBgrColor = transparentColor;
        if (isEvenRow(position)) {

        } else {
            rowBgrColor = selectedColor;
        }

        holder.getBgrView().setBackgroundColor(Color.parseColor(rowBgrColor));

        // This uses the same "account" suffix test as buildAccountLabel, so the icon and the label
        // kind agree.
        if (reports.get(position).getItemType().endsWith("account")) {
            holder.getAccountIcon().setImageResource(R.drawable.icon_14);
        } else {
            holder.getAccountIcon().setImageResource(R.drawable.ex_category_icon_11);
        }

        String itemName = buildAccountLabel(reports.get(position));
        holder.getAccountName().setText(itemName);

        // The count and the rate are appended as plain String.valueOf text with "건" and "%"
        // suffixes. No rounding is applied here.
        String itemCnt = String.valueOf(reports.get(position).getItemCnt());
        holder.getAccountCnt().setText(itemCnt + "건");

        // The amount is formatted with or without decimals according to the preference, which is
        // read on every bind.
        String itemAmt = AmountFormatter.convertDoubleAmtToStr(
                MbookPreferences.getInstance(this.activity).isDecimalEnable(), reports.get(position)
                        .getItemAmt());
        holder.getAccountAmt().setText(itemAmt);

        String itemAmtRate = String.valueOf(reports.get(position).getItemAmtRate());
        holder.getAccountRate().setText(itemAmtRate + "%");

        return convertView;
    }

    /**
     * The list reference is replaced, not copied, and the ListView is told to redraw.
     */
    public void setAccountReportList(List<AccountReport> item) {
        this.reports = item;
        this.notifyDataSetChanged();
    }

}

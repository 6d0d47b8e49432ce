/*
 * Backs a ListView of per-account report rows: each AccountReport becomes one striped row with an
 * icon, a bracketed type-and-name label, an item count, a formatted amount and a percentage. All
 * rows share one layout and one view type. getView inflates report_account_list_row only when no
 * recycled view is passed, and keeps that row's child views in a ReportAccountViewHolder stored as
 * the view's tag. setAccountReportList swaps the whole list and calls notifyDataSetChanged so the
 * list redraws from the new data.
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
import com.nhn.android.obvarel.adapter.viewholder.ReportAccountViewHolder;
import com.nhn.android.obvarel.handler.PreferenceHandler;
import com.nhn.android.obvarel.model.AccountReport;
import com.nhn.android.obvarel.util.AmtValueUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReportAccountListAdapter extends BaseAdapter {
    private final static String TRANSPARENT_COLOR = "#00000000";
    private final static String STRIPE_COLOR = "#33d5d2be";

    private final static int ROW_VIEW_TYPE = 1;
    private final static int DEFAULT_VIEW_TYPE = 0;
    /**
     * Indexed by view type; since getItemViewType only returns 0, this single entry covers every
     * row.
     */
    private final static int[] ROW_LAYOUT_IDS = new int[] {
            R.layout.report_account_list_row,
    };

    private AppCompatActivity activity;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; it must be non-null because getCount calls size on it.
     */
    private List<AccountReport> accountReports;

    public ReportAccountListAdapter(AppCompatActivity activity,
                                    List<AccountReport> accountReportList) {
        this.activity = activity;
        this.accountReports = accountReportList;
        this.inflater = activity.getLayoutInflater();
    }

    /**
     * Position 0 counts as even, so the first row is transparent and rows 1, 3, 5 and so on get
     * the translucent stripe.
     */
    private boolean isEvenPosition(int position) {
        return (position % 2 == 0);
    }

    /**
     * Builds "[type] name". For item types prefixed "uncat_", the type label comes from the item
     * type's suffix and the account-enable preference. Otherwise the item's code name is used,
     * falling back to the account or card label when that name is blank. Example: "uncat_account"
     * with accounts disabled returns the fixed cash label at once, without appending the item
     * name.
     */
    private String buildAccountLabel(AccountReport accountInfo) {
        StringBuilder buff = new StringBuilder();
        buff.append("[");

        if (accountInfo.getItemType().startsWith("uncat_")) {
            if (accountInfo.getItemType().endsWith("account")) {
                if (!PreferenceHandler.getInstance(activity).isAccountEnable()) {
                    return "[현금] 현금";
                }

                if (PreferenceHandler.getInstance(MbookApplication.getContext()).isAccountEnable()) {
                    buff.append("통장");
                } else {
                    buff.append("현금");
                }
            } else {
                buff.append("카드");
            }
        } else {
            String subType = accountInfo.getItemCodeName();
            if (StringUtils.isBlank(subType)) {
                if (accountInfo.getItemType().endsWith("account")) {
                    buff.append("통장");
                } else {
                    buff.append("카드");
                }
            } else {
                buff.append(subType);
            }
        }
        buff.append("] ");

        // An empty item name is replaced by a fixed placeholder label.
        if (accountInfo.getItemName().length() == 0) {
            buff.append("지정안됨");
        } else {
            buff.append(accountInfo.getItemName());
        }

        return buff.toString();
    }

    @Override
    public int getCount() {
        return accountReports.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return accountReports.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return DEFAULT_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        return ROW_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);

        // A recycled convertView already carries its holder tag, so inflation and holder creation
        // happen only for new views.
        if (convertView == null) {
            convertView = inflater.inflate(ROW_LAYOUT_IDS[viewType], null);
            convertView.setTag(new ReportAccountViewHolder(convertView));
        }

        ReportAccountViewHolder holder = (ReportAccountViewHolder) convertView.getTag();
        // The background is set on every bind because a recycled view keeps the color of the row
        // it last showed.
        String stripeColor = isEvenPosition(position) ? TRANSPARENT_COLOR : STRIPE_COLOR;
        holder.getBgrView().setBackgroundColor(Color.parseColor(stripeColor));

        // Item types ending in "account" get the account icon; every other type gets the category
        // icon.
        if (accountReports.get(position).getItemType().endsWith("account")) {
            holder.getAccountIcon().setImageResource(R.drawable.icon_14);
        } else {
            holder.getAccountIcon().setImageResource(R.drawable.ex_category_icon_11);
        }

        holder.getAccountName().setText(buildAccountLabel(accountReports.get(position)));
        holder.getAccountCnt().setText(String.valueOf(accountReports.get(position).getItemCnt()) + "건");
        // Amount formatting follows the decimal-enable preference, which is read again on each
        // bind.
        String amtString = AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(activity).isDecimalEnable(), accountReports.get(position).getItemAmt());
        holder.getAccountAmt().setText(amtString);
        String amtRate = String.valueOf(accountReports.get(position).getItemAmtRate()) + "%";
        holder.getAccountRate().setText(amtRate);

        return convertView;
    }

    /**
     * Replaces the backing list reference and triggers a full redraw.
     */
    public void setAccountReportList(List<AccountReport> accountReportList) {
        this.accountReports = accountReportList;
        this.notifyDataSetChanged();
    }
}

/*
 * Shows each AccountInfo as one striped config_account_row with account name, asset name and a
 * formatted asset amount. getView inflates a row and its AccountViewHolder only when no recycled
 * view is given, then rebinds the holder kept in the view's tag on every call. Amounts use the
 * decimal setting read from MbookPreferences at bind time, and setAccountInfoList swaps the
 * backing list and asks the list view to redraw.
 */
package com.nhn.android.obvarel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.AccountViewHolder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.util.AmountFormatter;

import java.util.List;

public class AccountConfigAdapter extends BaseAdapter {

    private AppCompatActivity activity;
    private static final String transparentColor = "#00000000";
    private static final String stripeColor = "#33d5d2be";

    private static final int VIEW_TYPE_COUNT = 1;
    private static final int DEFAULT_VIEW_TYPE = 0;
    /**
     * Indexed by view type; getItemViewType always returns 0, so only the first entry is ever
     * inflated.
     */
    private static final int[] configRowLayouts = { R.layout.config_account_row };

    private LayoutInflater inflater;
    private List<AccountInfo> accountInfos;

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return DEFAULT_VIEW_TYPE;
    }

    /**
     * The list is kept by reference and must not be null, since getCount and getView read it
     * directly.
     */
    public AccountConfigAdapter(AppCompatActivity activity, List<AccountInfo> accountInfos) {
        this.activity = activity;
        this.accountInfos = accountInfos;
        this.inflater = this.activity.getLayoutInflater();
    }

    /**
     * Position 0 counts as even, so the first row is transparent and the second, fourth and later
     * even-numbered rows get the stripe color.
     */
    private boolean isEvenPosition(int position) {
        return ((position % 2) == 0);
    }

    @Override
    public int getCount() {
        return this.accountInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return this.accountInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutType = getItemViewType(position);
        if (convertView == null) {
            convertView = inflater.inflate(configRowLayouts[layoutType], null);
            AccountViewHolder viewHolder = new AccountViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        AccountViewHolder viewHolder = (AccountViewHolder) convertView.getTag();

        // The background is set on every bind because a recycled row still carries the color of
        // the position it showed before.
        String rowColor = transparentColor;

        if (!isEvenPosition(position)) {
            rowColor = stripeColor;
        }

        viewHolder.getBgrView().setBackgroundColor(Color.parseColor(rowColor));

        viewHolder.getAccountName().setText(accountInfos.get(position).getAccountName());
        viewHolder.getAssetName().setText(accountInfos.get(position).getAssetName());
        viewHolder.getAssetStatusAmt().setText(
                AmountFormatter.convertDoubleAmtToStr(MbookPreferences.getInstance(activity).isDecimalEnable(),
                        accountInfos.get(position).getAssetStatusAmt()));
        return convertView;
    }

    /**
     * Replacing the reference and then calling notifyDataSetChanged makes the list query getCount
     * and getView again with the new data.
     */
    public void setAccountInfoList(List<AccountInfo> accountInfos) {
        this.accountInfos = accountInfos;
        notifyDataSetChanged();
    }
}

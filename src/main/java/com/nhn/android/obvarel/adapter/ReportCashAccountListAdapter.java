/*
 * Backs a checkable ListView of cash accounts, each row showing a check state, account name, asset
 * name and formatted status amount on a striped background. Selection is kept as a set of account
 * numbers from getMyAccountNo rather than positions. toggleChecked and selectAllAccount change
 * that set and redraw, and getView reads it to set each row's checked state. Callers read the
 * result through getSelectedAccountCount and getSelectedAccountNoList, or supply their own set
 * with setSelectedIdSet.
 */
package com.nhn.android.obvarel.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.AccountInfoViewHolder;
import com.nhn.android.obvarel.handler.PreferenceHandler;
import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.util.AmtValueUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReportCashAccountListAdapter extends BaseAdapter {
    private final static String TRANSPARENT_COLOR = "#00000000";
    private final static String STRIPE_COLOR = "#33d5d2be";

    private final static int ROW_VIEW_TYPE = 1;
    private final static int DEFAULT_VIEW_TYPE = 0;

    private final static int[] ROW_LAYOUT_IDS = new int[] {
            R.layout.report_cash_account_row
    };

    private AppCompatActivity activity;
    private LayoutInflater inflater;

    private List<AccountInfo> accountInfos;
    /**
     * Keyed by account number, so two rows sharing a number are checked and unchecked together and
     * count once.
     */
    private Set<Integer> selectedAccountNos;

    public ReportCashAccountListAdapter(AppCompatActivity activity,
                                        List<AccountInfo> accountInfoList) {
        this.activity = activity;
        if (accountInfoList != null) {
            this.accountInfos = accountInfoList;
        } else {
            this.accountInfos = new ArrayList<>();
        }
        // Selection starts empty, so no row is checked until a toggle or select-all.
        this.selectedAccountNos = new HashSet<>();
        this.inflater = activity.getLayoutInflater();
    }

    private boolean isEvenPosition(int position) {
        return (position % 2 == 0);
    }

    @Override
    public int getCount() {
        return accountInfos.size();
    }

    @Override
    public AccountInfo getItem(int position) {
        return accountInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return DEFAULT_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        return ROW_VIEW_TYPE;
    }

    public int getSelectedAccountCount() {
        return this.selectedAccountNos.size();
    }

    public List<Integer> getSelectedAccountNoList() {
        // Returns a new list built from the set, so changes to it don't touch the selection; its
        // order follows HashSet iteration and is not guaranteed.
        return new ArrayList<>(selectedAccountNos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);

        if (convertView == null) {
            convertView = inflater.inflate(ROW_LAYOUT_IDS[viewType], null);
            convertView.setTag(new AccountInfoViewHolder(convertView));
        }

        AccountInfoViewHolder holder = (AccountInfoViewHolder) convertView.getTag();
        String stripeColor = isEvenPosition(position) ? TRANSPARENT_COLOR : STRIPE_COLOR;
        holder.getBgrView().setBackgroundColor(Color.parseColor(stripeColor));

        // The checked state is re-derived from the set on every bind, so a recycled checkbox never
        // keeps a previous row's state.
        holder.getAccountId().setChecked(selectedAccountNos.contains(accountInfos.get(position).getMyAccountNo()));
        holder.getAccountName().setText(accountInfos.get(position).getAccountName());
        holder.getAssetName().setText(accountInfos.get(position).getAssetName());
        String statusAmt = AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(activity).isDecimalEnable(), accountInfos.get(position).getAssetStatusAmt());
        holder.getAssetStatusAmt().setText(statusAmt);

        return convertView;
    }

    /**
     * Clears first, so false deselects everything and true selects exactly the accounts in the
     * current list.
     */
    public void selectAllAccount(boolean allSelected) {
        selectedAccountNos.clear();
        if (allSelected) {
            for (AccountInfo account : accountInfos) {
                selectedAccountNos.add(account.getMyAccountNo());
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * The selection set is left unchanged, so account numbers no longer in the list stay in the
     * count.
     */
    public void setAccountInfoList(List<AccountInfo> accountInfoList) {
        this.accountInfos = accountInfoList;
        this.notifyDataSetChanged();
    }

    /**
     * Stores the caller's set by reference and does not redraw. Later toggles therefore modify the
     * caller's set, and rows only show the new selection after the next notifyDataSetChanged.
     */
    public void setSelectedIdSet(Set<Integer> selectedAccountNos) {
        this.selectedAccountNos = selectedAccountNos;
    }

    /**
     * Flips membership of this row's account number (a selected number is removed, an unselected
     * one added) and redraws so the checkbox updates.
     */
    public void toggleChecked(int position) {
        AccountInfo assetDetailStatus = getItem(position);
        if (selectedAccountNos.contains(assetDetailStatus.getMyAccountNo())) {
            selectedAccountNos.remove(assetDetailStatus.getMyAccountNo());
        } else {
            selectedAccountNos.add(assetDetailStatus.getMyAccountNo());
        }
        this.notifyDataSetChanged();
    }
}

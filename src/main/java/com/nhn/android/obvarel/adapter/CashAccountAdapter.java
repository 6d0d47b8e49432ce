/*
 * Backs a checkable list of cash accounts. Each row shows an AccountInfo's name, asset name and
 * formatted asset amount, and its check box is set when the account number is in selectedIdSet.
 * Callers change the selection through toggleChecked or selectAllAccount, which both redraw
 * through notifyDataSetChanged. They then read the choice back with getSelectedAccountCount and
 * getSelectedAccountNoList. Row backgrounds alternate by position parity.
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CashAccountAdapter extends BaseAdapter  {
	private AppCompatActivity activity;
	private LayoutInflater inflater;
	
	private List<AccountInfo> accountList;
	/**
	 * Holds account numbers rather than positions, so each selection stays with its account when
	 * setAccountInfoList swaps the rows. The Set keeps each number only once.
	 */
	private Set<Integer> selectedIdSet;
	private static final int[] ROW_LAYOUTS = { R.layout.report_cash_account_row };
	private static final String TRANSPARENT_COLOR = "#00000000";
	private static final String STRIPE_COLOR = "#33d5d2be";
	
	private static final int VIEW_TYPE_ROW = 0;
	private static final int VIEW_TYPE_COUNT = 1;
	
	public CashAccountAdapter(AppCompatActivity activity, List<AccountInfo> accountList) {
		this.activity = activity;
		// A null list becomes an empty one, so getCount returns 0 instead of failing.
		if (accountList != null) {
			this.accountList = accountList;
		} else {
			this.accountList = new ArrayList<AccountInfo>();
		}
		selectedIdSet = new HashSet<Integer>();
		this.inflater = activity.getLayoutInflater();
	}
	
	private boolean isEvenRow(int position) {
		return (position % 2 == 0);
	}

	@Override
	public int getCount() {
		return accountList.size();
	}

	public int getSelectedAccountCount() {
		return selectedIdSet.size();
	}
	
	public List<Integer> getSelectedAccountNoList() {
		// Returns a new list, so callers can change it without touching the selection. Its order
		// follows HashSet iteration, not row position.
		return new ArrayList<Integer>(selectedIdSet);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		
		if (convertView == null) {
			convertView = inflater.inflate(ROW_LAYOUTS[viewType], null);
			convertView.setTag(new AccountViewHolder(convertView));
		}

		AccountViewHolder viewHolder = (AccountViewHolder) convertView.getTag();
		// Positions 0, 1 and 2 get transparent, stripe and transparent. The color is set on every
		// bind because a recycled row keeps its old background.
		String bgrColor = isEvenRow(position) ? TRANSPARENT_COLOR : STRIPE_COLOR;
		viewHolder.getBgrView().setBackgroundColor(Color.parseColor(bgrColor));
		
		// The check state is rebuilt from selectedIdSet on every bind, so a recycled row never
		// carries another account's check mark.
		viewHolder.getAccountId().setChecked(selectedIdSet.contains(accountList.get(position).getMyAccountNo()));
		viewHolder.getAccountName().setText(accountList.get(position).getAccountName());
		viewHolder.getAssetName().setText(accountList.get(position).getAssetName());		
		viewHolder.getAssetStatusAmt().setText(
				AmountFormatter.convertDoubleAmtToStr(
						MbookPreferences.getInstance(activity).isDecimalEnable(),
						accountList.get(position).getAssetStatusAmt()));
		
		return convertView;
	}
	
	public void selectAllAccount(boolean isChecked) {
		// Clearing first means false leaves nothing selected, and true leaves exactly the numbers
		// in accountList.
		selectedIdSet.clear();
		if (isChecked) {
			for (AccountInfo accountInfo : accountList) {
				selectedIdSet.add(accountInfo.getMyAccountNo());
			}
		}
		
		notifyDataSetChanged();
	}
	
	public void setAccountInfoList(List<AccountInfo> accountList) {
		this.accountList = accountList;
		notifyDataSetChanged();
	}
	
	public void setSelectedIdSet(Set<Integer> selectedIdSet) {
		// Stores the caller's set itself, so later toggles also change that set. No redraw is
		// requested here.
		this.selectedIdSet = selectedIdSet;
	}

	public void toggleChecked(int position) {
		AccountInfo accountInfo = getItem(position);
		// With the set {3, 7}, toggling the row whose account number is 7 leaves {3}, and toggling
		// it again restores {3, 7}.
		if (selectedIdSet.contains(accountInfo.getMyAccountNo())) {
			selectedIdSet.remove(accountInfo.getMyAccountNo());
		} else {
			selectedIdSet.add(accountInfo.getMyAccountNo());
		}
		
		notifyDataSetChanged();
	}

	@Override
	public AccountInfo getItem(int position) {
		return accountList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		return VIEW_TYPE_ROW;
	}

}

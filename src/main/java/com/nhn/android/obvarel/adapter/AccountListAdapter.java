/*
 * Binds AccountInfo entries to rows whose layout comes from
 * WriteMbookItemLayoutType.ACCOUNT_LAYOUT, indexed by each entry's layout type. Only layout types
 * 0 and 1 get text, as "[xx] account name", where xx is the first two characters of the asset
 * group name. Rows of other types keep their inflated layout. setAccountInfoList swaps the list
 * without notifying, so the caller must call notifyDataSetChanged itself.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.contants.WriteMbookItemLayoutType;
import com.nhn.android.obvarel.adapter.viewholder.OutgoAccountViewHolder;
import com.nhn.android.obvarel.model.AccountInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AccountListAdapter extends BaseAdapter {

    private List<AccountInfo> accountInfos;
    private Context context;

    @Override
    public int getViewTypeCount() {
        // Every AccountInfo.getLayoutType value must lie in 0..3, the range this count allows and
        // the index range used into ACCOUNT_LAYOUT.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayoutType();
    }

    public AccountListAdapter(Context mContext, List<AccountInfo> accountInfos) {
        this.context = mContext;
        this.accountInfos = accountInfos;
    }

    private void bindAccountView(View convertView, AccountInfo accountInfo) {
        OutgoAccountViewHolder holder = (OutgoAccountViewHolder) convertView.getTag();
        String assetGroupName = accountInfo.getAssetGroupName();
        // StringUtils.substring returns null for a null name and the whole string when it is
        // shorter than two characters, so "A" stays "A" and nothing throws.
        String shortAssetName = StringUtils.substring(assetGroupName, 0, 2);
        String accountName = accountInfo.getAccountName();
        holder.getOutgoAccountNameTextView().setText("[" + shortAssetName + "] " + accountName);
    }

    @Override
    public int getCount() {
        return this.accountInfos.size();
    }

    @Override
    public AccountInfo getItem(int position) {
        return this.accountInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<AccountInfo> getAccountInfoList() {
        return accountInfos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountInfo accountInfo = getItem(position);

        int layoutType = getItemViewType(position);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(WriteMbookItemLayoutType.ACCOUNT_LAYOUT[layoutType], parent, false);
            // The list only recycles views of the same view type, so the tag read in
            // bindAccountView belongs to a layout of that type.
            OutgoAccountViewHolder viewHolder = new OutgoAccountViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        if (layoutType == 0 || layoutType == 1) {
            bindAccountView(convertView, accountInfo);
        }
        return convertView;
    }

    public void setAccountInfoList(List<AccountInfo> accountInfos) {
        this.accountInfos = accountInfos;
    }
}

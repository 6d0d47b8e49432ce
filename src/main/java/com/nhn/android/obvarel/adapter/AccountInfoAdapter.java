/*
 * Adapts a list of AccountInfo for an adapter view, one cell per account. Each item's
 * getLayoutType picks both the recycling view type and the layout to inflate from
 * WriteMbookItemLayoutType.ACCOUNT_LAYOUT. Only layout types 0 and 1 get the account label filled
 * in as "[group] name".
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.adapter.viewholder.OutgoAccountGridViewHolder;
import com.nhn.android.obvarel.contants.WriteMbookItemLayoutType;
import com.nhn.android.obvarel.model.AccountInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AccountInfoAdapter extends BaseAdapter {

    private Context context;
    private List<AccountInfo> accountList;

    public AccountInfoAdapter(Context context, List<AccountInfo> accountList) {
        this.context = context;
        this.accountList = accountList;
    }

    public List<AccountInfo> getAccountInfoList() {
        return this.accountList;
    }

    @Override
    public int getViewTypeCount() {
        // Four view types are declared, so every item's getLayoutType must be 0 to 3, and it must
        // also be a valid index into ACCOUNT_LAYOUT.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayoutType();
    }

    @Override
    public int getCount() {
        return accountList.size();
    }

    @Override
    public AccountInfo getItem(int position) {
        return accountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void bindAccountView(View view, AccountInfo item) {

        OutgoAccountGridViewHolder vh = (OutgoAccountGridViewHolder) view.getTag();

        // StringUtils.substring keeps at most the first two characters and returns shorter names
        // whole; for example, a one-character group "A" gives the label "[A] name".
        String assetGroupName = StringUtils.substring(item.getAssetGroupName(), 0, 2);
        String accountName = item.getAccountName();

        vh.getOutgoAccountNameTextView().setText("[" + assetGroupName + "] " + accountName);

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        AccountInfo item = getItem(position);

        int layoutType = getItemViewType(position);

        /* layoutType 별로 뷰홀더 새로운 인스턴스 넣어주기 위함 */
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(WriteMbookItemLayoutType.ACCOUNT_LAYOUT[layoutType], parent, false);
            // The holder is attached only when a view is inflated. A recycled view keeps its
            // holder, because views are reused only within the same view type.
            view.setTag(new OutgoAccountGridViewHolder(view));
        }

        // Views of types 2 and 3 are inflated but their text is never bound.
        if (layoutType == 0 || layoutType == 1) {
            bindAccountView(view, item);
        }

        return view;
    }

    /**
     * This replaces the list but does not call notifyDataSetChanged, so the caller must refresh
     * the view.
     */
    public void setAccountInfoList(List<AccountInfo> newAccountInfoList) {
        this.accountList = newAccountInfoList;
    }

}

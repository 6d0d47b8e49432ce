/*
 * Binds Scat categories to rows whose layout comes from WriteMbookItemLayoutType.SCAT_LAYOUT,
 * indexed by each item's layout type, and every layout shares UserScatViewHolder. Layout types 0,
 * 1 and 2 get the category name. They also get a visible user-mark icon when showUserMarks is on
 * and the category is a user one. Other types keep their inflated layout.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.contants.WriteMbookItemLayoutType;
import com.nhn.android.obvarel.adapter.viewholder.UserScatViewHolder;
import com.nhn.android.obvarel.model.Scat;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ScatListAdapter extends BaseAdapter {

    private List<Scat> scats;
    private Context context;
    private boolean showUserMarks;
    /**
     * Rows whose upper category code equals this value skip the user-mark visibility update and
     * keep whatever visibility their view already has.
     */
    private static final String excludedUpperCatCode = "013000";

    @Override
    public int getViewTypeCount() {
        // getLayoutType values must lie in 0..4, both for this count and for indexing SCAT_LAYOUT.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayoutType();
    }

    public ScatListAdapter(Context mContext, List<Scat> scats, boolean showUserMarks) {
        this.context = mContext;
        this.scats = scats;
        this.showUserMarks = showUserMarks;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than throwing.
        if (scats == null) {
            return 0;
        } else {
            return this.scats.size();
        }
    }

    public List<Scat> getScatList() {
        return scats;
    }

    @Override
    public Scat getItem(int position) {
        return this.scats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Scat scat = getItem(position);
        int layoutType = getItemViewType(position);
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(WriteMbookItemLayoutType.SCAT_LAYOUT[layoutType], parent, false);
            UserScatViewHolder viewHolder = new UserScatViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        if (layoutType == 0 || layoutType == 2 || 
            layoutType == 1) {
            bindScatRow(convertView, scat);
        }
        return convertView;
    }

    private void bindScatRow(View convertView, Scat scat) {
        UserScatViewHolder holder = (UserScatViewHolder) convertView.getTag();
        if (!StringUtils.equals(scat.getUpperCatCode(), excludedUpperCatCode)) {
            if (showUserMarks && scat.getIsUserCat()) {
                holder.getUserScatImageView().setVisibility(View.VISIBLE);
            } else {
                holder.getUserScatImageView().setVisibility(View.GONE);
            }
        }
        holder.getScatNameTextView().setText(scat.getCatName());
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the list view.
     */
    public void setScatList(List<Scat> scats) {
        this.scats = scats;
    }
}

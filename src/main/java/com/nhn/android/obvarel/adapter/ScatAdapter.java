/*
 * Supplies Scat entries to a list whose rows use up to five layouts, chosen by each entry's
 * getLayoutType and looked up in WriteMbookItemLayoutType.SCAT_LAYOUT. Recycled views carry a
 * ScatViewHolder in their tag. Only layout types 0, 1 and 2 are bound, with the name and, where it
 * applies, a user-category marker. setScatList stores a new list without notifying, so callers
 * must request the refresh.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.obvarel.adapter.viewholder.ScatViewHolder;
import com.nhn.android.obvarel.contants.WriteMbookItemLayoutType;
import com.nhn.android.obvarel.model.Scat;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @description : 분류 컬럼용 어댑터
 */
public class ScatAdapter extends BaseAdapter {

	/**
	 * In bindScat, entries whose upper code equals this value leave the user icon's visibility
	 * untouched.
	 */
	private static final String ROOT_UPPER_CAT_CODE = "013000";

	private Context context;

	private List<Scat> scatList;
	private boolean showUserScatIcon;//사용자 분류 아이콘 표시 여부

	public ScatAdapter(Context context, List<Scat> scatList, boolean showUserScatIcon) {
		this.context = context;
		this.scatList = scatList;
		this.showUserScatIcon = showUserScatIcon;
	}

	private void bindScat(View convertView, Scat scat) {
		ScatViewHolder holder = (ScatViewHolder) convertView.getTag();
		// For those entries a recycled view keeps whatever icon visibility it had before.
		if (!StringUtils.equals(scat.getUpperCatCode(), ROOT_UPPER_CAT_CODE)) {
			if (showUserScatIcon && scat.getIsUserCat()) {
				holder.getUserScatImageView().setVisibility(View.VISIBLE);
			} else {
				holder.getUserScatImageView().setVisibility(View.GONE);
			}
		}
		holder.getScatNameTextView().setText(scat.getCatName());
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		if (scatList == null) {
			return 0;
		}
		return scatList.size();
	}

	@Override
	public Scat getItem(int position) {
		return scatList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 5;
	}

	@Override
	public int getItemViewType(int position) {
		Scat scat = getItem(position);
		// Must return 0 to 4 to stay within getViewTypeCount and within the SCAT_LAYOUT index.
		return scat.getLayoutType();
	}

	/**
	 * Returns the held list itself, not a copy.
	 */
	public List<Scat> getScatList() {
		return this.scatList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Scat scat = getItem(position);
		int layoutType = getItemViewType(position);
		if (convertView == null) {
			LayoutInflater inflate = LayoutInflater.from(context);
			convertView = inflate.inflate(WriteMbookItemLayoutType.SCAT_LAYOUT[layoutType], parent, false);
			convertView.setTag(new ScatViewHolder(convertView));
		}

		// Types 3 and 4 are inflated but left unbound, so they show their layout as inflated.
		if (layoutType == 0 || layoutType == 2 || layoutType == 1) {

			bindScat(convertView, scat);

		}
		return convertView;
	}

	/**
	 * Does not call notifyDataSetChanged; the caller has to.
	 */
	public void setScatList(List<Scat> scatList) {
		this.scatList = scatList;
	}
}

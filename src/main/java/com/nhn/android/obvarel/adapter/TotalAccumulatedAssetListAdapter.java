/*
 * Shows a list of ScatAmt entries, one row each, with the entry's name and its total amount as
 * text. A row view is inflated only when no recycled one is offered. Its
 * TotalAccumulatedAssetViewHolder rides in the view tag, so later binds reuse the children it has
 * already found. Each bind re-sets background, name and amount, so a reused row keeps nothing from
 * its earlier position.
 */
package com.nhn.android.obvarel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.TotalAccumulatedAssetViewHolder;
import com.nhn.android.obvarel.handler.PreferenceHandler;
import com.nhn.android.obvarel.model.ScatAmt;
import com.nhn.android.obvarel.util.AmtValueUtil;

import java.util.List;

public class TotalAccumulatedAssetListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ScatAmt> assetList;

	/**
	 * Even positions get this tint and odd ones stay transparent, which gives striped rows.
	 */
	private static final String highlightColor = "#33d5d2be";
	private static final String transparentColor = "#00000000";

	public TotalAccumulatedAssetListAdapter(final Context context, final List<ScatAmt> totalAccumulatedAssetList) {
		this.context = context;
		this.assetList = totalAccumulatedAssetList;
		// The cast requires the context to be an AppCompatActivity; any other Context fails here
		// with ClassCastException.
		this.inflater = ((AppCompatActivity)context).getLayoutInflater();
	}

	private boolean isEvenPosition(final int position) {
		// Positions 0, 2 and 4 count as even and get the tint; 1 and 3 do not.
		return position % 2 == 0;
	}

	@Override public int getCount() {
		return assetList.size();
	}

	@Override public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.report_total_accumulated_asset_list_row, null);
			convertView.setTag(new TotalAccumulatedAssetViewHolder(convertView));
		}
		final TotalAccumulatedAssetViewHolder holder = (TotalAccumulatedAssetViewHolder)convertView.getTag();

		// Both branches set a color because a recycled row may still carry the other one.
		final String backgroundColor = isEvenPosition(position) ? highlightColor : transparentColor;
		holder.getTotalAccumulatedAssetRowView().setBackgroundColor(Color.parseColor(backgroundColor));
		holder.getTotalAccumulatedAssetNameTextView().setText(getItem(position).getScatName());

		final String amtText = AmtValueUtil.convertDoubleAmtToStr(PreferenceHandler.getInstance(context).isDecimalEnable(), getItem(position).getScatTotAmt());
		holder.getTotalAccumulatedAssetAmtTextView().setText(amtText);
		return convertView;
	}

	@Override public ScatAmt getItem(final int position) {
		return assetList.get(position);
	}

	@Override public long getItemId(final int position) {
		return position;
	}
}

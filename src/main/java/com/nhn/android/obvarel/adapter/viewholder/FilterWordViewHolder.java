/*
 * Keeps one filter-word row's views so a recycled row skips repeated lookups. It is built with the
 * row's View, and each getter then returns the same instance. An id missing from the layout yields
 * null, which is not stored, so that lookup runs again on each call.
 */
package com.nhn.android.obvarel.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nhn.android.obvarel.R;

/**
 * Lazily caches the checkbox, label and background of one filter-word row. item_background is
 * resolved only within this rootView.
 */
public class FilterWordViewHolder {
	private View rootView;

	/**
	 * rootView stays null here, so the first call to any getter throws NullPointerException.
	 */
	public FilterWordViewHolder() {}

	public FilterWordViewHolder(View convertView) {
		this.rootView = convertView;
	}

	private CheckBox selectSmswordCheckBox;
	private TextView labelSmsword;
	private View bgrView;

	public View getBgrView() {
		if (bgrView == null) {
			bgrView = rootView.findViewById(R.id.item_background);
		}
		return bgrView;
	}

	public TextView getLabelSmsword() {
		if (labelSmsword == null) {
			labelSmsword = rootView.findViewById(R.id.label_smsword);
		}
		return labelSmsword;
	}

	public CheckBox getSelectSmswordCheckBox() {
		if (selectSmswordCheckBox == null) {
			selectSmswordCheckBox = rootView.findViewById(R.id.check_smsword);
		}
		return selectSmswordCheckBox;
	}
}

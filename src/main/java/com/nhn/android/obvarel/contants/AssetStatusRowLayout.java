/*
 * Maps asset-status list row types to layout resources: each TYPE_ constant is an index into
 * LAYOUT, so the two must keep the same order.
 */
package com.nhn.android.obvarel.contants;

import com.nhn.android.obvarel.R;

public class AssetStatusRowLayout {
	public static final int[] LAYOUT = { R.layout.asset_status_default_account_row, R.layout.asset_status_last_account_row,
			R.layout.asset_status_group_row, R.layout.asset_status_group_row_without_target_reach_rate, R.layout.asset_status_group_row_total_asset };

	public static final int TYPE_DEFAULT_ACCOUNT_ROW = 0;
	public static final int TYPE_LAST_ACCOUNT_ROW = 1;
	public static final int TYPE_ASSET_GROUP_ROW = 2;
	public static final int TYPE_ASSET_GROUP_ROW_WITHOUT_CHILD = 3;
	public static final int TYPE_TOTAL_ASSET_ROW = 4;
	/**
	 * Equals LAYOUT's length (5), so it is the number of row view types.
	 */
	public static final int TYPE_MAX_COUNT = 5;
}

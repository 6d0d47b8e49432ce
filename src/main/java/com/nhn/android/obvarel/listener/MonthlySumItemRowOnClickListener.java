/*
 * Handles a tap on a row of the yearly summary list. It first logs an nclick event with the row's
 * list position, then opens MonthlySmryActivity with an "itemYmd" extra. That extra is the first
 * entry of the month range that DateUtil computes from the configured month start day and the
 * row's selected year-month. If that lookup throws, today's date in yyyyMMdd is sent instead.
 */
package com.nhn.android.obvarel.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.navercorp.nelo2.android.AlroNia;
import com.nhn.android.obvarel.activities.MonthlySmryActivity;
import com.nhn.android.obvarel.handler.NclicksHandler;
import com.nhn.android.obvarel.model.MonthlySumItemRow;
import com.nhn.android.obvarel.util.DateUtil;
import com.nhn.android.obvarel.util.ExceptionUtils;

import java.util.List;

public class MonthlySumItemRowOnClickListener implements View.OnClickListener {
	private Context context;
	private int monthStartDay;
	private MonthlySumItemRow monthlySumItemRow;
	private int position;
	private static final String dateFormat = "yyyyMMdd";

	public MonthlySumItemRowOnClickListener() { }

	public MonthlySumItemRowOnClickListener(Context context, int monthStartDay, MonthlySumItemRow monthlySumItemRow, int position) {
        super();
        this.context = context;
        this.monthStartDay = monthStartDay;
        this.monthlySumItemRow = monthlySumItemRow;
        this.position = position;
	}

	private void startMonthlySummary() {
		List<String> interval = null;
		// Today's date is the fallback that stays in place when the range lookup below fails.
		String itemYmd = DateUtil.currentDateFormat(dateFormat + "");
		try {
			interval = DateUtil.getRangeOfMonthByMonthStartDay(monthStartDay, monthlySumItemRow.getSelectYm());
			itemYmd = interval.get(0);
		} catch (Exception e) {
			// The failure is only logged, so the activity still opens with the fallback date.
			AlroNia.error("mbook", ExceptionUtils.getFullStackTrace(this, e), ExceptionUtils.getClassDotMethodName(this, e));
		}
		
		// 연간 - 월간 이동시
		Intent i = new Intent(context, MonthlySmryActivity.class);
		i.putExtra("itemYmd", itemYmd);
		context.startActivity(i);
	}

	@Override
	public void onClick(View v) {
		// The click is logged before navigation starts, with the row position as its argument.
		NclicksHandler.getSingleton().requestNClick("yrv.list", position, 0);

		startMonthlySummary();
	}
}

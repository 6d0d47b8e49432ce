/*
 * Handles a tap on a monthly summary row. It first sends a tracked click with the row position,
 * then opens the monthly summary screen with a yyyyMMdd date in the "itemYmd" extra. That date is
 * the first entry of the month range computed from the start day and the item's selected
 * year-month.
 */
package ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import analytics.ObvarelTracker;

import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.activities.MonthlySmryActivity;
import com.nhn.android.obvarel.model.MonthlySumItemRow;
import com.nhn.android.obvarel.util.DateUtil;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class MonthlySummaryClickListener implements View.OnClickListener {
    private static final String DATE_FORMAT = "yyyyMMdd";
    private Context context;
    private int monthStartDay;
    private int position;
    private MonthlySumItemRow summaryItem;

    public MonthlySummaryClickListener() {
    }

    private void openMonthlySummary() {
        // Today's date is the fallback. It is sent whenever the range lookup throws.
        String currentDateFormat = DateUtil.currentDateFormat(DATE_FORMAT);
        try {
            // get(0) takes the first entry of the range. An empty list or a null summaryItem also
            // throws here and lands in the catch.
            currentDateFormat = DateUtil.getRangeOfMonthByMonthStartDay(this.monthStartDay, this.summaryItem.getSelectYm()).get(0);
        } catch (Exception e) {
            AppLogger.get().e(ExceptionUtils.getMessage(e), e);
        }
        // The intent is built with the stored context, which must be able to start activities.
        Intent intent = new Intent(this.context, MonthlySmryActivity.class);
        intent.putExtra("itemYmd", currentDateFormat);
        this.context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // The click is tracked before navigation. position becomes the rank, and subRank is always
        // 0.
        ObvarelTracker.getInstance().requestNClick("yrv.list", this.position, 0);
        openMonthlySummary();
    }

    public MonthlySummaryClickListener(Context context, int monthStartDay, MonthlySumItemRow monthlySumItemRow, int position) {
        this.context = context;
        this.monthStartDay = monthStartDay;
        this.summaryItem = monthlySumItemRow;
        this.position = position;
    }
}

/*
 * Turns a flat list of report item rows into a sectioned list. Each run of rows with the same
 * sub-category name is preceded by an LcatRow header that carries the run's total amount. The two
 * public fetchers load income or outgo rows for a month and a category from the server and pass
 * non-empty results through buildReportScatList; null or empty results are returned as received.
 */
package com.nhn.android.obvarel.handler;

import com.navercorp.nelo2.android.AlroNia;
import com.nhn.android.obvarel.exception.RemoteDataHandlingException;
import com.nhn.android.obvarel.model.LcatRow;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.BigDecimalUtil;
import com.nhn.android.obvarel.util.ExceptionUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportScatHandler {

    // ****** buildReportScatList START ******
    public static List<RowItem> buildReportScatList(List<RowItem> mobileItemList) {
        // Index of the next slot in reportScatList, used to remember where the current header sits
        // so its total can be set once the run ends.
        int rowCount = 0;

        Double[] amtValues = new Double[4];
        List<RowItem> reportScatList = new ArrayList<RowItem>();

        // Stays -1 until the first header is added; the total assignment after the loop needs a
        // header, so the input must be non-empty, which both callers ensure.
        int lcatViewPosition = -1;
        double lcatAmt = 0;

        String beforeScatName = "";
        String beforeYmd = "";

        for (RowItem scatRow : mobileItemList) {
            // A new header starts whenever the name differs from the previous row's, ignoring
            // case, so equal names must be adjacent; a name that reappears later gets a second
            // header.
            if (!beforeScatName.equalsIgnoreCase(((MbookItemRow) scatRow).getScatName())) {
                // When a run ends, its total goes onto its header, and date tracking restarts so
                // the next run's first row counts as a new date.
                if (lcatViewPosition != -1) {
                    ((LcatRow) reportScatList.get(lcatViewPosition)).setLcatAmt(lcatAmt);
                    beforeYmd = "";
                }

                reportScatList.add(new LcatRow(((MbookItemRow) scatRow).getScatName()));
                lcatViewPosition = rowCount;

                beforeScatName = ((MbookItemRow) scatRow).getScatName();

                rowCount++;
                lcatAmt = 0;
            }

            // Running total = previous total + cash + card + income for this row; for example, a
            // run with rows of 1000 cash and 500 card gives a header total of 1500.
            amtValues[0] = lcatAmt;
            amtValues[1] = ((MbookItemRow) scatRow).getCashAmt();
            amtValues[2] = ((MbookItemRow) scatRow).getCardAmt();
            amtValues[3] = ((MbookItemRow) scatRow).getIncomeAmt();
            try {
                lcatAmt = BigDecimalUtil.addDoubleValues(amtValues);
            } catch (Exception e) {
                AlroNia.error("mbook",
                        ExceptionUtils.getFullStackTrace(ReportScatHandler.class, e),
                        ExceptionUtils.getClassDotMethodName(ReportScatHandler.class, e));

                // When the sum fails, the error is logged and the total restarts at zero, so the
                // header then reflects only the rows after the failed one.
                lcatAmt = 0;
            }

            // Within a run, the first row of each date gets layout type 1 and later rows with the
            // same date get 0; the input rows are changed in place and reused in the result.
            if (!beforeYmd.equalsIgnoreCase(((MbookItemRow) scatRow).getItemYmd())) {
                beforeYmd = ((MbookItemRow) scatRow).getItemYmd();
                ((MbookItemRow) scatRow).setRowLayoutType(1);
            } else {
                ((MbookItemRow) scatRow).setRowLayoutType(0);
            }

            reportScatList.add(scatRow);
            rowCount++;
        }
        // mobileItemList 따라서 마지막 LcatIdx 의 금액을 set
        ((LcatRow) reportScatList.get(lcatViewPosition)).setLcatAmt(lcatAmt);

        return reportScatList;
    }

    // ****** buildReportScatList END ******

    // ****** getReportIncomeScatList START ******
    public static List<RowItem> getReportIncomeScatList(String ym, String lcatCode)
            throws RemoteDataHandlingException {
        List<RowItem> reportScatList;
        reportScatList = MbookApiGatewayHandler.getReportIncomeScatList(ym, lcatCode);
        if (reportScatList != null && reportScatList.size() > 0) {
            reportScatList = buildReportScatList(reportScatList);
        }

        return reportScatList;
    }

    // ****** getReportIncomeScatList END ******

    // ****** getReportOutgoScatList START ******
    public static List<RowItem> getReportOutgoScatList(String ym, String lcatCode)
            throws RemoteDataHandlingException {
        List<RowItem> reportScatList;
        reportScatList = MbookApiGatewayHandler.getReportOutgoScatList(ym, lcatCode);
        if (reportScatList != null && reportScatList.size() > 0) {
            reportScatList = buildReportScatList(reportScatList);
        }

        return reportScatList;
    }

    // ****** getReportOutgoScatList END ******
}

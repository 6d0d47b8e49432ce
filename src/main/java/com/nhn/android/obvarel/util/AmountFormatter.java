/*
 * Formats a double with US grouping and decimal symbols, with two decimals or none.
 * DecimalFormat's default half-even rounding applies to the exact binary value, so 1234.5 gives
 * "1,234.50" or "1,234".
 */
package com.nhn.android.obvarel.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AmountFormatter {

    private static final String PATTERN_WITHOUT_DECIMALS = "#,##0";
    private static final String PATTERN_WITH_DECIMALS = "#,##0.00";

    public static String convertDoubleAmtToStr(boolean isDecimal, double doubleValue) {
        BigDecimal goalBigAmt = new BigDecimal(doubleValue);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        return isDecimal ?
                new DecimalFormat(PATTERN_WITH_DECIMALS, symbols).format(goalBigAmt) :
                new DecimalFormat(PATTERN_WITHOUT_DECIMALS, symbols).format(goalBigAmt);
    }
}

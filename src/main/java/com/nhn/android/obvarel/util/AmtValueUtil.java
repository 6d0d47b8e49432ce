/*
 * Formats a double amount as a grouped string, with either two fixed decimal places or none, by
 * wrapping it in a BigDecimal first.
 */
package com.nhn.android.obvarel.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class AmtValueUtil {

	private static final String decimalPattern = "#,##0.00";
	private static final String integerPattern = "#,##0";

	/**
	 * With the default DecimalFormat rounding and comma grouping, 1234.56 gives "1,234.56" when
	 * decimals are enabled and "1,235" when they are not.
	 */
	public static String convertDoubleAmtToStr(boolean isDecimalEnable, double amt) {
		DecimalFormat df;

		BigDecimal pv = new BigDecimal(amt);
		if (isDecimalEnable == true) {
			df = new DecimalFormat(decimalPattern);
		}
		else {
			df = new DecimalFormat(integerPattern);
		}
		String amtStr = df.format(pv);

		return amtStr;
	}
}

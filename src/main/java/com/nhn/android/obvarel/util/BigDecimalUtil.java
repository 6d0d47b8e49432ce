/*
 * Does sums, differences, products, quotients and percentages of doubles through BigDecimal, first
 * turning each double into text with "%f" in Locale.KOREA, which gives six fractional digits. The
 * sum and difference methods cut each value to two fractional digits by splitting that text at the
 * dot. The divide and percent methods round to a fixed scale with a rounding mode and return 0 on
 * any exception, such as division by zero.
 */
package com.nhn.android.obvarel.util;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class BigDecimalUtil {

	/**
	 * Each value is formatted, split at the dot, and its fraction cut to two digits, not rounded,
	 * before adding. For example, 1.239 becomes "1.239000" and then 1.23, so the list {1.239,
	 * 2.001} sums to 3.23.
	 */
	public static double addDoubleValueList(List<Double> valueList) {
		BigDecimal result = new BigDecimal("0.00");

		for (Double value : valueList) {
			String[] strValue = StringUtils.split(String.format(Locale.KOREA, "%f", value), ".");
			BigDecimal a = new BigDecimal(strValue[0] + "." + StringUtils.substring(strValue[1], 0, 2));
			result = result.add(a);
		}

		return result.doubleValue();
	}

	/**
	 * Same per-value truncation and summing as addDoubleValueList, applied to the varargs values.
	 */
	public static double addDoubleValues(Double... valueArray) {
		BigDecimal result = new BigDecimal("0.00");

		for (Double value : valueArray) {
			String[] strValue = StringUtils.split(String.format(Locale.KOREA, "%f", value), ".");
			BigDecimal a = new BigDecimal(strValue[0] + "." + StringUtils.substring(strValue[1], 0, 2));
			result = result.add(a);
		}

		return result.doubleValue();
	}

	/**
	 * Keeps two decimal places with the caller's rounding mode; 10 / 3 with ROUND_HALF_UP gives
	 * 3.33. A postNum of 0 throws inside and yields 0.
	 */
	public static double getDivideValue(double preNum, double postNum, int roundingMode) {
		double result = 0;

		try {
			BigDecimal pre = new BigDecimal(String.format(Locale.KOREA, "%f", preNum));
			BigDecimal post = new BigDecimal(String.format(Locale.KOREA, "%f", postNum));
			result = pre.divide(post, 2, roundingMode).doubleValue();
		}
		catch (Exception e) {
			result = 0;
		}

		return result;
	}

	/**
	 * Each operand carries six fractional digits, so the product is exact at scale 12 before it is
	 * turned back into a double; any failure yields 0.
	 */
	public static double getMultiplyValue(double preNum, double postNum) {
		double result = 0;

		try {
			BigDecimal pre = new BigDecimal(String.format(Locale.KOREA, "%f", preNum));
			BigDecimal post = new BigDecimal(String.format(Locale.KOREA, "%f", postNum));
			result = pre.multiply(post).doubleValue();
		}
		catch (Exception e) {
			result = 0;
		}

		return result;
	}

	/**
	 * Rounds half up and caps the result at 100.
	 */
	public static double getPercentDoubleValue(double preNum, double postNum) {
		return BigDecimalUtil.getPercentDoubleValueByRoundingMode(preNum, postNum, BigDecimal.ROUND_HALF_UP, true);
	}

	/** 퍼센트 값을 계산 한다. */
	public static double getPercentDoubleValue(double preNum, double postNum, boolean isLimitMax) {
		return BigDecimalUtil.getPercentDoubleValueByRoundingMode(preNum, postNum, BigDecimal.ROUND_HALF_UP, isLimitMax);
	}

	/**
	 * Computes preNum × 100 / postNum at scale 2; 1 of 3 gives 33.33. With isLimitMax set, 150 of
	 * 100 gives 100.0 instead of 150.0. A zero postNum returns 0.
	 */
	public static double getPercentDoubleValueByRoundingMode(double preNum, double postNum, int roundingMode, boolean isLimitMax) {
		double result = 0;

		try {
			BigDecimal pre = new BigDecimal(String.format(Locale.KOREA, "%f", preNum));
			BigDecimal post = new BigDecimal(String.format(Locale.KOREA, "%f", postNum));

			result = pre.multiply(new BigDecimal("100")).divide(post, 2, roundingMode).doubleValue();

			if (isLimitMax && result > 100.0) {
				result = 100.0;
			}
		}
		catch (Exception e) {
			result = 0;
		}

		return result;
	}

	//  소숫점 이하 자리를 버린다
	public static int getPercentIntValue(double preNum, double postNum) {
		return getPercentIntValueByRoundingMode(preNum, postNum, BigDecimal.ROUND_DOWN);
	}

	/**
	 * Uses scale 0 with the given mode and always caps at 100; 2 of 3 is 66.67, which becomes 66
	 * under ROUND_DOWN. Division by zero returns 0.
	 */
	public static int getPercentIntValueByRoundingMode(double preNum, double postNum, int roundingMode) {
		int result = 0;

		try {

			BigDecimal pre = new BigDecimal(String.format(Locale.KOREA, "%f", preNum));
			BigDecimal post = new BigDecimal(String.format(Locale.KOREA, "%f", postNum));

			result = pre.multiply(new BigDecimal("100")).divide(post, 0, roundingMode).intValue();

			if (result > 100) {
				result = 100;
			}

		}
		catch (Exception e) {
			result = 0;
		}

		return result;
	}

	/**
	 * The first value starts the result and each later value, cut to two decimals, is subtracted
	 * from it. {10.5, 3.256} gives 10.50 − 3.25 = 7.25, and an empty array returns 0.
	 */
	public static double subtractDoubleValues(Double[] valueArray) {
		BigDecimal result = BigDecimal.ZERO;

		for (Double value : valueArray) {
			String[] strValue = StringUtils.split(String.format(Locale.KOREA, "%f", value), ".");
			if (result == BigDecimal.ZERO) {
				result = new BigDecimal(strValue[0] + "." + StringUtils.substring(strValue[1], 0, 2));
			}
			else {
				BigDecimal a = new BigDecimal(strValue[0] + "." + StringUtils.substring(strValue[1], 0, 2));
				result = result.subtract(a);
			}
		}

		return result.doubleValue();
	}
}

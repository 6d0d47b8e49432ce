/*
 * Maps category code strings to drawable resource ids for chart colours and large and small icons.
 * Income codes "101", "102", "103" and "112", and outgo codes "001" to "013", each have their own
 * entry. Any other code, including null (StringUtils.equals treats null as matching nothing), gets
 * a fallback drawable. The income fallbacks are the outgo fallback drawables.
 */
package com.nhn.android.obvarel.util;

import com.nhn.android.obvarel.R;

import org.apache.commons.lang3.StringUtils;

public class CatUtil {

	/**
	 * Codes 101, 102 and 103 map to chart_color_15, 16 and 17. Code 112 maps to chart_color_12,
	 * the same colour that outgo code 012 gets in getOutgoChartIcon. Unknown codes get
	 * chart_color_14, which is also the outgo fallback.
	 */
	public static int getIncomeChartIcon(String code) {
		if (StringUtils.equals(code, "101")) {
			return R.drawable.chart_color_15;
		}
		else if (StringUtils.equals(code, "102")) {
			return R.drawable.chart_color_16;
		}
		else if (StringUtils.equals(code, "103")) {
			return R.drawable.chart_color_17;
		}
		else if (StringUtils.equals(code, "112")) {
			return R.drawable.chart_color_12;
		}

		return R.drawable.chart_color_14;
	}

	/**
	 * Large income icons 01 to 04 follow the order 101, 102, 103, 112, so 112 gives
	 * in_category_icon_04. Any other code gets the outgo fallback icon ex_category_icon_14.
	 */
	public static int getIncomeLcatLargeIcon(String code) {
		if (StringUtils.equals(code, "101")) {
			return R.drawable.in_category_icon_01;
		}
		else if (StringUtils.equals(code, "102")) {
			return R.drawable.in_category_icon_02;
		}
		else if (StringUtils.equals(code, "103")) {
			return R.drawable.in_category_icon_03;
		}
		else if (StringUtils.equals(code, "112")) {
			return R.drawable.in_category_icon_04;
		}

		return R.drawable.ex_category_icon_14;
	}

	/**
	 * Small version of getIncomeLcatLargeIcon: the same code order selects the "_s" variants, with
	 * ex_category_icon_14_s as the fallback.
	 */
	public static int getIncomeLcatSmallIcon(String code) {
		if (StringUtils.equals(code, "101")) {
			return R.drawable.in_category_icon_01_s;
		}
		else if (StringUtils.equals(code, "102")) {
			return R.drawable.in_category_icon_02_s;
		}
		else if (StringUtils.equals(code, "103")) {
			return R.drawable.in_category_icon_03_s;
		}
		else if (StringUtils.equals(code, "112")) {
			return R.drawable.in_category_icon_04_s;
		}

		return R.drawable.ex_category_icon_14_s;
	}

	/**
	 * Outgo codes 001 through 013 map to chart_color_01 through 13 by matching number, so "007"
	 * gives chart_color_07. The match is exact text, so "7" or " 007" falls through to
	 * chart_color_14.
	 */
	public static int getOutgoChartIcon(String code) {
		if (StringUtils.equals(code, "001")) {
			return R.drawable.chart_color_01;
		}
		else if (StringUtils.equals(code, "002")) {
			return R.drawable.chart_color_02;
		}
		else if (StringUtils.equals(code, "003")) {
			return R.drawable.chart_color_03;
		}
		else if (StringUtils.equals(code, "004")) {
			return R.drawable.chart_color_04;
		}
		else if (StringUtils.equals(code, "005")) {
			return R.drawable.chart_color_05;
		}
		else if (StringUtils.equals(code, "006")) {
			return R.drawable.chart_color_06;
		}
		else if (StringUtils.equals(code, "007")) {
			return R.drawable.chart_color_07;
		}
		else if (StringUtils.equals(code, "008")) {
			return R.drawable.chart_color_08;
		}
		else if (StringUtils.equals(code, "009")) {
			return R.drawable.chart_color_09;
		}
		else if (StringUtils.equals(code, "010")) {
			return R.drawable.chart_color_10;
		}
		else if (StringUtils.equals(code, "011")) {
			return R.drawable.chart_color_11;
		}
		else if (StringUtils.equals(code, "012")) {
			return R.drawable.chart_color_12;
		}
		else if (StringUtils.equals(code, "013")) {
			return R.drawable.chart_color_13;
		}

		return R.drawable.chart_color_14;
	}

	/**
	 * Same code-to-number rule as getOutgoChartIcon, selecting ex_category_icon_NN. Any unlisted
	 * code, such as "014", gets ex_category_icon_14.
	 */
	public static int getOutgoLcatLargeIcon(String code) {
		if (StringUtils.equals(code, "001")) {
			return R.drawable.ex_category_icon_01;
		}
		else if (StringUtils.equals(code, "002")) {
			return R.drawable.ex_category_icon_02;
		}
		else if (StringUtils.equals(code, "003")) {
			return R.drawable.ex_category_icon_03;
		}
		else if (StringUtils.equals(code, "004")) {
			return R.drawable.ex_category_icon_04;
		}
		else if (StringUtils.equals(code, "005")) {
			return R.drawable.ex_category_icon_05;
		}
		else if (StringUtils.equals(code, "006")) {
			return R.drawable.ex_category_icon_06;
		}
		else if (StringUtils.equals(code, "007")) {
			return R.drawable.ex_category_icon_07;
		}
		else if (StringUtils.equals(code, "008")) {
			return R.drawable.ex_category_icon_08;
		}
		else if (StringUtils.equals(code, "009")) {
			return R.drawable.ex_category_icon_09;
		}
		else if (StringUtils.equals(code, "010")) {
			return R.drawable.ex_category_icon_10;
		}
		else if (StringUtils.equals(code, "011")) {
			return R.drawable.ex_category_icon_11;
		}
		else if (StringUtils.equals(code, "012")) {
			return R.drawable.ex_category_icon_12;
		}
		else if (StringUtils.equals(code, "013")) {
			return R.drawable.ex_category_icon_13;
		}

		return R.drawable.ex_category_icon_14;
	}

	/**
	 * Selects ex_category_icon_NN_s with the same rule and ex_category_icon_14_s as the fallback.
	 * Adding an outgo code therefore means adding a branch to the chart, large and small methods
	 * together to keep them consistent.
	 */
	public static int getOutgoLcatSmallIcon(String code) {
		if (StringUtils.equals(code, "001")) {
			return R.drawable.ex_category_icon_01_s;
		}
		else if (StringUtils.equals(code, "002")) {
			return R.drawable.ex_category_icon_02_s;
		}
		else if (StringUtils.equals(code, "003")) {
			return R.drawable.ex_category_icon_03_s;
		}
		else if (StringUtils.equals(code, "004")) {
			return R.drawable.ex_category_icon_04_s;
		}
		else if (StringUtils.equals(code, "005")) {
			return R.drawable.ex_category_icon_05_s;
		}
		else if (StringUtils.equals(code, "006")) {
			return R.drawable.ex_category_icon_06_s;
		}
		else if (StringUtils.equals(code, "007")) {
			return R.drawable.ex_category_icon_07_s;
		}
		else if (StringUtils.equals(code, "008")) {
			return R.drawable.ex_category_icon_08_s;
		}
		else if (StringUtils.equals(code, "009")) {
			return R.drawable.ex_category_icon_09_s;
		}
		else if (StringUtils.equals(code, "010")) {
			return R.drawable.ex_category_icon_10_s;
		}
		else if (StringUtils.equals(code, "011")) {
			return R.drawable.ex_category_icon_11_s;
		}
		else if (StringUtils.equals(code, "012")) {
			return R.drawable.ex_category_icon_12_s;
		}
		else if (StringUtils.equals(code, "013")) {
			return R.drawable.ex_category_icon_13_s;
		}

		return R.drawable.ex_category_icon_14_s;
	}
}

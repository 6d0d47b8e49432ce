/*
 * Chart page address prefixes, each built once from the build-time CHART_URL base plus a report
 * page. Every one ends with an open selectYm query parameter, so callers append the month value
 * directly.
 */
package com.nhn.android.obvarel.contants;

import com.nhn.android.obvarel.BuildConfig;

public class ChartUrl {

	/**
	 * The four expenditure reports cover large category, trend, small category and large-category
	 * trend; the income set below mirrors them.
	 */
	public static final String REPORT_OUTGO_LCAT = BuildConfig.CHART_URL + "reportOutgoLcat.naver?selectYm=";

	public static final String REPORT_OUTGO_TREND = BuildConfig.CHART_URL + "reportOutgoTrend.naver?selectYm=";

	public static final String REPORT_OUTGO_SCAT = BuildConfig.CHART_URL + "reportOutgoScat.naver?selectYm=";

	public static final String REPORT_OUTGO_LCAT_TREND = BuildConfig.CHART_URL
			+ "reportOutgoLcatTrend.naver?selectYm=";

	public static final String REPORT_INCOME_LCAT = BuildConfig.CHART_URL + "reportIncomeLcat.naver?selectYm=";;

	public static final String REPORT_INCOME_TREND = BuildConfig.CHART_URL + "reportIncomeTrend.naver?selectYm=";;

	public static final String REPORT_INCOME_SCAT = BuildConfig.CHART_URL + "reportIncomeScat.naver?selectYm=";;

	public static final String REPORT_INCOME_LCAT_TREND = BuildConfig.CHART_URL
			+ "reportIncomeLcatTrend.naver?selectYm=";;

	/**
	 * The remaining prefixes cover account and asset-status reports and end with the same trailing
	 * parameter.
	 */
	public static final String REPORT_ACCOUNT_RATE = BuildConfig.CHART_URL + "reportAccountRate.naver?selectYm=";

	public static final String REPORT_ACCOUNT_TREND = BuildConfig.CHART_URL + "reportAccountTrend.naver?selectYm=";

	public static final String REPORT_ASSET_STATUS_RATE = BuildConfig.CHART_URL
			+ "reportAssetStatusRate.naver?selectYm=";

	public static final String REPORT_TOTAL_ASSET_STATUS_RATE = BuildConfig.CHART_URL
			+ "reportTotalAssetStatusRate.naver?selectYm=";

	public static final String REPORT_ASSET_STATUS_TREND = BuildConfig.CHART_URL
			+ "reportAssetStatusTrend.naver?selectYm=";
}

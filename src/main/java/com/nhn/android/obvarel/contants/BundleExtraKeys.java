/*
 * String keys for passing values between screens, such as the calling class name, a search date
 * range and search text.
 */
package com.nhn.android.obvarel.contants;

public class BundleExtraKeys {

	public static final String CALLING_ACTIVITY_CLASSNAME = "callingActivityClassName";

	public static final String SEARCH_DURATION_START_DATE = "searchDurationStartDate";

	public static final String SEARCH_DURATION_END_DATE = "searchDurationEndDate";

	public static final String SEARCH_TEXT = "searchText";
	
	public static final String PREVIOUS_YMD = "previousYmd";
}

/*
 * Content URIs and column names for reading stored multimedia messages and their parts, such as
 * the owning message id, text, content type, charset and data column.
 */
package com.nhn.android.obvarel.contants;

import android.net.Uri;

public class TelephonySurpport {
	public static final Uri MMS_URI = Uri.parse("content://mms");

	public static final Uri MMS_PART_URI = Uri.parse("content://mms/part");

	public static final String MMS_ADDR_ADDRESS = "address";

	public static final String MMS_DATE = "date";

	public static final String MMS_PART_MSG_ID = "mid";

	public static final String MMS_PART_TEXT = "text";

	public static final String MMS_PART_CONTENT_TYPE = "ct";

	public static final String MMS_PART_CHARSET = "chset";

	public static final String MMS_PART_DATA = "_data";
}

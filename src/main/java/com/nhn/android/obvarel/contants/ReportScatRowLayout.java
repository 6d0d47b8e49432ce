/*
 * Two flags deciding whether a small-category report row shows its date.
 */
package com.nhn.android.obvarel.contants;

public class ReportScatRowLayout {

	public static final int TYPE_HIDE_DATE = 0x00;

	public static final int TYPE_SHOW_DATE = 0x01;
}

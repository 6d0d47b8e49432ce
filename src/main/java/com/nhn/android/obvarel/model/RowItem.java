/*
 * Empty marker type letting MbookItemRow and MoreViewRow share one List<RowItem>.
 */
package com.nhn.android.obvarel.model;

public interface RowItem {
}

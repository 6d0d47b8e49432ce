/*
 * Two constants telling an incoming category from an outgoing one.
 */
package com.nhn.android.obvarel.model;

public enum CategoryType {
	INCOMING,
	OUTGOING
}

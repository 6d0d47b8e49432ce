/*
 * Message filtering outcomes, each carrying a fixed integer returned by getValue().
 */
package com.nhn.android.obvarel.contants;

public enum MsgFilteringResultType {
	NONE(0),
	USER_FILTER(1),
	SYSTEM_FILTER(2);
	
	private int value; 
	
	MsgFilteringResultType(int value)
	{
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
	
	
}

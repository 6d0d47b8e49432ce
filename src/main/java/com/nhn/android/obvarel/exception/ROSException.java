/*
 * Checked exception that can be created bare or with a detail message.
 */
package com.nhn.android.obvarel.exception;

public class ROSException extends Exception {

	public ROSException() { 
	}

	public ROSException(String msg)
	{
		super(msg);
	}

}

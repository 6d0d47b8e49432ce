/*
 * Checked exception signalling an unstable network, built only from a message string.
 */
package com.nhn.android.obvarel.exception;

public class NetworkNotStableException extends Exception {
	
	public NetworkNotStableException(String msg)
	{
		super(msg);
	}
}

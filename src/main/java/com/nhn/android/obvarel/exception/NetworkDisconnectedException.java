/*
 * Checked exception signalling a disconnected network, built only from a message string.
 */
package com.nhn.android.obvarel.exception;

public class NetworkDisconnectedException extends Exception {
	
	public NetworkDisconnectedException(String msg)
	{
		super(msg);
	}
}

/*
 * Checked exception for an unavailable login cookie; its only constructor takes a message.
 */
package com.nhn.android.obvarel.exception;

public class LoginCookieUnavailException extends Exception { 

	public LoginCookieUnavailException(String msg)
	{
		super(msg);
	}
}

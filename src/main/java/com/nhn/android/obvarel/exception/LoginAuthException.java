/*
 * Checked exception for login authentication failures, created bare or with a message.
 */
package com.nhn.android.obvarel.exception;

public class LoginAuthException extends Exception {

	public LoginAuthException() { 
	}

	public LoginAuthException(String msg)
	{
		super(msg);
	}

}

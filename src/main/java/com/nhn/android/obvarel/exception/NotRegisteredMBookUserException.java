package com.nhn.android.obvarel.exception;

/**
 * Checked exception with no message; only the no-arg constructor exists.
 */
public class NotRegisteredMBookUserException extends Exception {
 
	/**
	 * <p>비 가입자 상태를 알리는 Exception.</p>
	 */ 
	public NotRegisteredMBookUserException()
	{
 
	}
 
}

/*
 * Checked exception wrapping another exception from remote data handling; the wrapped one sits
 * only in a settable field, not in the superclass cause.
 */
package com.nhn.android.obvarel.exception;

public class RemoteDataHandlingException extends Exception {
	private Exception originException;

	public RemoteDataHandlingException(Exception originException) {
		this.originException = originException;
	}

	public Exception getOriginException() {
		return originException;
	}

	public void setOriginException(Exception originException) {
		this.originException = originException;
	}
}

/*
 * Checked exception for MMS handling whose four constructors pass the message and cause straight
 * to Exception.
 */
package com.nhn.android.obvarel.message.mms;

public class MmsException extends Exception {

    private static final long serialVersionId = -7323249827281485390L;

    public MmsException() {
        super();
    }

    public MmsException(String message) {
        super(message);
    }

    public MmsException(Throwable cause) {
        super(cause);
    }

    public MmsException(String message, Throwable cause) {
        super(message, cause);
    }
}

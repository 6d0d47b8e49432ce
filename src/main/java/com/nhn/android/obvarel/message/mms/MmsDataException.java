/*
 * Checked MmsException subtype that offers only the no-argument and message constructors.
 */
package com.nhn.android.obvarel.message.mms;

public class MmsDataException extends MmsException {
    private static final long serialVersionUID2 = -2053384496042052262L;

    public MmsDataException() {
        super();
    }

    public MmsDataException(String message) {
        super(message);
    }
}

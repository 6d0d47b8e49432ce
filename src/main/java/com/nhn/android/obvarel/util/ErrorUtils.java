package com.nhn.android.obvarel.util;

import exception.ServerException;

/**
 * Unwraps the failures of the server calls that the message services make.
 */
public class ErrorUtils {

    /**
     * Follows ServerException links to the first exception that is not one. A null argument or
     * link gives a new NullPointerException, so callers never receive null.
     */
    public static Exception getOriginException(ServerException e) {
        Exception origin = e;
        while (origin instanceof ServerException) {
            origin = ((ServerException) origin).getOriginException();
        }
        return origin == null ? new NullPointerException() : origin;
    }
}

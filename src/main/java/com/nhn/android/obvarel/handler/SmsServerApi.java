package com.nhn.android.obvarel.handler;

import com.nhn.android.obvarel.model.Msg;

import api.exception.AppException;
import api.exception.WrappedException;
import exception.LoginException;
import exception.ServerException;

/**
 * The message sending that the older message services call: MbookApi's, with its failures as
 * ServerException (a login failure as LoginException).
 */
public class SmsServerApi {

    /**
     * Sends one message to the server and returns the body's code: 200 saved, 201 not a
     * transaction, other failed.
     */
    public static int addSmsIntoServerWithLog(Msg msg) throws ServerException {
        try {
            return MbookApi.addSmsIntoServerWithLog(msg);
        } catch (WrappedException e) {
            Exception origin = e.getOriginException();
            throw new ServerException(origin instanceof AppException ? new LoginException() : origin);
        }
    }
}

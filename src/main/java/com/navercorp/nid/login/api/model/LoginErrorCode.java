package com.navercorp.nid.login.api.model;

import android.content.Context;

import com.navercorp.nid.login.R;

/**
 * Error codes of a login attempt that went wrong on the app's side, each with the message shown
 * for it.
 */
public enum LoginErrorCode {
    NONE(0),
    COMMON_ERROR_NONE(0),
    COMMON_SIGNIN_EXCEPTIONAL_ERROR(R.string.nid_error_exceptional),
    COMMON_SIGNIN_USER_CANCEL_ERROR(R.string.nid_error_user_cancel),
    COMMON_SIGNIN_CONNECTION_FAIL(R.string.nid_error_connection_fail),
    COMMON_SIGNIN_CONNECTION_TIMEOUT(R.string.nid_error_connection_timeout),
    COMMON_NO_PEER_CERTIFICATE_ERROR(R.string.nid_error_no_peer_certificate),
    COMMON_SIGNIN_XML_PARSING_ERROR(R.string.nid_error_parsing),
    OTNVIEW_WRONG_AUTH(R.string.nid_error_otn_wrong_auth),
    CHANGE_PASSWORD(R.string.nid_error_change_password),
    INFORM_TO_CHANGE_PASSWORD(R.string.nid_error_change_password);

    private final int messageResId;

    LoginErrorCode(int messageResId) {
        this.messageResId = messageResId;
    }

    /**
     * The message for this code; "" for the codes that are no error.
     */
    public String getValue(Context context) {
        return messageResId == 0 ? "" : context.getString(messageResId);
    }
}

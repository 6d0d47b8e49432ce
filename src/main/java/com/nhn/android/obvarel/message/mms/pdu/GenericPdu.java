package com.nhn.android.obvarel.message.mms.pdu;

/**
 * A parsed MMS PDU of any type; X-Mms-Message-Type (128 m-send-req ... 130 m-notification-ind ...).
 */
public class GenericPdu {
    private final int messageType;

    GenericPdu(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }
}

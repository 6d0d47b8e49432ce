package com.nhn.android.obvarel.message.mms.pdu;

/**
 * m-notification-ind: tells that an MMS waits on the server to be fetched.
 */
public class NotificationIndication extends GenericPdu {
    static final int MESSAGE_TYPE = 130;

    private final byte[] transactionId;
    private final EncodedString from;
    private final long expiry;
    private final long messageSize;

    NotificationIndication(byte[] transactionId, EncodedString from, long expiry, long messageSize) {
        super(MESSAGE_TYPE);
        this.transactionId = transactionId;
        this.from = from;
        this.expiry = expiry;
        this.messageSize = messageSize;
    }

    /** X-Mms-Transaction-ID, or null when absent. */
    public byte[] getTransactionId() {
        return transactionId;
    }

    /** From, or null when absent or left for the server to insert. */
    public EncodedString getFrom() {
        return from;
    }

    /** X-Mms-Expiry in seconds since the epoch (a relative expiry is counted from now); 0 when absent. */
    public long getExpiry() {
        return expiry;
    }

    /** X-Mms-Message-Size in bytes. */
    public long getMessageSize() {
        return messageSize;
    }
}

package com.nhn.android.obvarel.message.mms.pdu;

import com.nhn.android.obvarel.message.mms.MmsDataException;
import com.nhn.android.obvarel.message.mms.MmsLog;

import java.util.Arrays;

/**
 * Reads the headers of an MMS PDU (the "data" of a WAP push) by the encoding rules of WAP-230 WSP 8.4.2 and
 * OMA-MMS-ENC 7. Only the headers of m-notification-ind are kept; the others are skipped by their encoding.
 */
public class PduParser {
    // header field codes, sent as short-integers (code | 0x80)
    private static final int CONTENT_TYPE = 0x04;
    private static final int EXPIRY = 0x08;
    private static final int FROM = 0x09;
    private static final int MESSAGE_TYPE = 0x0C;
    private static final int MESSAGE_SIZE = 0x0E;
    private static final int TRANSACTION_ID = 0x18;

    private static final int LENGTH_QUOTE = 31;
    private static final int QUOTE = 127;
    private static final int ADDRESS_PRESENT_TOKEN = 128;
    private static final int RELATIVE_TOKEN = 129;

    private final byte[] data;
    private int pos;

    public PduParser(byte[] pdu) {
        this.data = pdu;
    }

    /**
     * @return the PDU, a NotificationIndication for m-notification-ind; null when it is empty, malformed or
     * carries no message type
     */
    public GenericPdu parse() {
        if (data == null) {
            return null;
        }
        pos = 0;
        int messageType = 0;
        byte[] transactionId = null;
        EncodedString from = null;
        long expiry = 0;
        long messageSize = 0;
        try {
            headers:
            while (pos < data.length) {
                int field = data[pos] & 0xFF;
                if (field < 0x80) {
                    // Application-header: Token-text name, Application-specific-value (a text)
                    readText();
                    readText();
                    continue;
                }
                pos++;
                switch (field & 0x7F) {
                    case MESSAGE_TYPE:
                        messageType = readOctet();
                        break;
                    case TRANSACTION_ID:
                        transactionId = readText();
                        break;
                    case FROM:
                        from = readFrom();
                        break;
                    case EXPIRY:
                        expiry = readExpiry();
                        break;
                    case MESSAGE_SIZE:
                        messageSize = readInteger();
                        break;
                    case CONTENT_TYPE:
                        // the last header: the body follows
                        break headers;
                    default:
                        skipValue();
                }
            }
        } catch (MmsDataException e) {
            MmsLog.e(e, "bad pdu");
            return null;
        }
        if (messageType == 0) {
            return null;
        }
        if (messageType == NotificationIndication.MESSAGE_TYPE) {
            return new NotificationIndication(transactionId, from, expiry, messageSize);
        }
        return new GenericPdu(messageType);
    }

    private int readOctet() throws MmsDataException {
        if (pos >= data.length) {
            throw new MmsDataException("pdu ends at " + pos);
        }
        return data[pos++] & 0xFF;
    }

    /** Uintvar: 7 bits an octet, the high bit set on all but the last. */
    private int readUintvar() throws MmsDataException {
        int value = 0;
        int octet;
        do {
            octet = readOctet();
            if (value > (Integer.MAX_VALUE >> 7)) {
                throw new MmsDataException("uintvar too long at " + (pos - 1));
            }
            value = (value << 7) | (octet & 0x7F);
        } while ((octet & 0x80) != 0);
        return value;
    }

    /** Value-length: Short-length (0-30), or Length-quote and a uintvar. */
    private int readValueLength() throws MmsDataException {
        int octet = readOctet();
        if (octet < LENGTH_QUOTE) {
            return octet;
        }
        if (octet == LENGTH_QUOTE) {
            int length = readUintvar();
            if (length > data.length - pos) {
                throw new MmsDataException("value runs past the pdu");
            }
            return length;
        }
        throw new MmsDataException("no value length at " + (pos - 1));
    }

    /** Integer-value: a Short-integer (0x80 | value), or a Long-integer (Short-length, big-endian octets). */
    private long readInteger() throws MmsDataException {
        int octet = readOctet();
        if (octet >= 0x80) {
            return octet & 0x7F;
        }
        if (octet > 8) {
            throw new MmsDataException("integer of " + octet + " octets");
        }
        long value = 0;
        for (int i = 0; i < octet; i++) {
            value = (value << 8) | readOctet();
        }
        return value;
    }

    /** Text-string: an optional Quote, the text, a 0 octet. */
    private byte[] readText() throws MmsDataException {
        if (pos < data.length && (data[pos] & 0xFF) == QUOTE) {
            pos++;
        }
        int start = pos;
        while (readOctet() != 0) {
            // up to the end-of-string
        }
        return Arrays.copyOfRange(data, start, pos - 1);
    }

    /** Encoded-string-value: a Text-string, or Value-length Char-set Text-string. */
    private EncodedString readEncodedString() throws MmsDataException {
        if (pos < data.length && (data[pos] & 0xFF) <= LENGTH_QUOTE) {
            int end = readValueLength() + pos;
            int charset = (int) readInteger();
            byte[] text = readText();
            pos = end;
            return new EncodedString(charset, text);
        }
        return new EncodedString(EncodedString.CHARSET_UTF8, readText());
    }

    /** From: Value-length, then Address-present-token and the address, or Insert-address-token. */
    private EncodedString readFrom() throws MmsDataException {
        int end = readValueLength() + pos;
        EncodedString from = readOctet() == ADDRESS_PRESENT_TOKEN ? readEncodedString() : null;
        pos = end;
        return from;
    }

    /** Expiry: Value-length, then Absolute-token and a date, or Relative-token and seconds from now. */
    private long readExpiry() throws MmsDataException {
        int end = readValueLength() + pos;
        boolean relative = readOctet() == RELATIVE_TOKEN;
        long value = readInteger();
        pos = end;
        return relative ? System.currentTimeMillis() / 1000 + value : value;
    }

    /** Skips one value by its first octet: a length and that many octets, a text, or one short-integer. */
    private void skipValue() throws MmsDataException {
        int octet = data.length > pos ? data[pos] & 0xFF : -1;
        if (octet >= 0 && octet <= LENGTH_QUOTE) {
            pos += readValueLength();
        } else if (octet >= 0 && octet < 0x80) {
            readText();
        } else {
            readOctet();
        }
        if (pos > data.length) {
            throw new MmsDataException("value runs past the pdu");
        }
    }
}

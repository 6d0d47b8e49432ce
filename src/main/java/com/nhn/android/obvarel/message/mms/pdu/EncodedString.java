package com.nhn.android.obvarel.message.mms.pdu;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * An MMS Encoded-string-value: the text as sent, with the MIBenum number of its character set.
 */
public class EncodedString {
    static final int CHARSET_UTF8 = 106;

    private final int charset;
    private final byte[] text;

    public EncodedString(String text) {
        this(CHARSET_UTF8, text.getBytes(StandardCharsets.UTF_8));
    }

    EncodedString(int charset, byte[] text) {
        this.charset = charset;
        this.text = text;
    }

    public String getString() {
        return new String(text, charsetOf(charset));
    }

    /**
     * The MIBenum numbers the carriers send; any other is read as UTF-8, which covers plain ASCII.
     */
    private static Charset charsetOf(int mibEnum) {
        switch (mibEnum) {
            case 3:
                return StandardCharsets.US_ASCII;
            case 4:
                return StandardCharsets.ISO_8859_1;
            case 36: // KS_C_5601-1987
            case 38:
                return Charset.forName("EUC-KR");
            case 1015:
                return StandardCharsets.UTF_16;
            default:
                return StandardCharsets.UTF_8;
        }
    }
}

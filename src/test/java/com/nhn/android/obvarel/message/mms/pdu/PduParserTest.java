package com.nhn.android.obvarel.message.mms.pdu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PduParserTest {

    /** An m-notification-ind as a carrier pushes it, built octet by octet by the WSP/MMS encoding rules. */
    public static byte[] notification(String transactionId, String from) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x8C); pdu.write(0x82);                     // X-Mms-Message-Type: m-notification-ind
        pdu.write(0x98); text(pdu, transactionId);            // X-Mms-Transaction-ID
        pdu.write(0x8D); pdu.write(0x92);                     // X-Mms-MMS-Version 1.2
        byte[] address = from.getBytes(StandardCharsets.UTF_8);
        pdu.write(0x89); pdu.write(address.length + 4);       // From: Value-length
        pdu.write(0x80);                                      // Address-present-token
        pdu.write(address.length + 2); pdu.write(0xEA);       // Encoded-string: Value-length, charset 106
        text(pdu, from);
        pdu.write(0x8A); pdu.write(0x80);                     // X-Mms-Message-Class: personal
        pdu.write(0x8E); pdu.write(0x02); pdu.write(0x1F); pdu.write(0x40); // X-Mms-Message-Size: 8000
        pdu.write(0x88); pdu.write(0x05); pdu.write(0x81);    // X-Mms-Expiry: relative,
        pdu.write(0x03); pdu.write(0x01); pdu.write(0x51); pdu.write(0x80); // 86400 s
        pdu.write(0x83); text(pdu, "http://mms.example/" + transactionId); // X-Mms-Content-Location
        return pdu.toByteArray();
    }

    private static void text(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.UTF_8));
        out.write(0);
    }

    @Test
    public void readsTheHeadersOfANotification() {
        long now = System.currentTimeMillis() / 1000;
        GenericPdu pdu = new PduParser(notification("T17a3", "+821012345678/TYPE=PLMN")).parse();

        assertEquals(130, pdu.getMessageType());
        NotificationIndication ind = (NotificationIndication) pdu;
        assertArrayEquals("T17a3".getBytes(StandardCharsets.US_ASCII), ind.getTransactionId());
        assertEquals("+821012345678/TYPE=PLMN", ind.getFrom().getString());
        assertEquals(8000, ind.getMessageSize());
        assertTrue(Math.abs(ind.getExpiry() - (now + 86400)) <= 2);
    }

    @Test
    public void otherTypesAreNoNotificationAndBrokenPdusNone() {
        GenericPdu retrieved = new PduParser(new byte[] {(byte) 0x8C, (byte) 0x84, (byte) 0x84, (byte) 0xA3, 1, 2}).parse();
        assertEquals(132, retrieved.getMessageType());
        assertFalse(retrieved instanceof NotificationIndication);

        byte[] whole = notification("T1", "01012345678");
        assertNull(new PduParser(Arrays.copyOf(whole, 11)).parse());
        assertNull(new PduParser(new byte[0]).parse());
    }
}

/*
 * Handles WAP push broadcasts that announce an incoming MMS. When message auto-save is on, SMS
 * permissions are granted and a user id is set, it starts a background MmsImportThread to read
 * that MMS from the system store. The raw data extra is parsed as a PDU, and only a notification
 * indication is accepted. Its transaction id and sender are passed to the thread, while expiry and
 * size are only logged.
 */
package com.nhn.android.obvarel.message.mms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;

import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.message.mms.pdu.GenericPdu;
import com.nhn.android.obvarel.message.mms.pdu.NotificationIndication;
import com.nhn.android.obvarel.message.mms.pdu.PduParser;
import com.nhn.android.obvarel.util.PermissionUtil;

import org.apache.commons.lang3.StringUtils;

public class MmsBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MbookPreferences pref = MbookPreferences.getInstance(context);

        if (!pref.isUseMsgAutoSave()) {
            return;
        }

        if (!PermissionUtil.permissionCheck(context, PermissionUtil.getSmsPermissionList())) {
            return;
        }

        String userId = pref.getNaverId();
        if (StringUtils.isEmpty(userId)) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        // Only WAP_PUSH_RECEIVED_ACTION is handled; other actions that carry a data extra fall
        // through the switch and do nothing.
        if (extras.containsKey("data")) {
            switch (intent.getAction()) {
                case Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION :
                    byte[] pdu = extras.getByteArray("data");
                    GenericPdu notification = (new PduParser(pdu)).parse();

                    // 130 : m-notification-ind
                    if (notification == null || notification.getMessageType() != 130) {
                        return;
                    }

                    if (!(notification instanceof NotificationIndication)) {
                        return;
                    }

                    MmsLog.d("start MmsNotificationService");
                    NotificationIndication nInd = (NotificationIndication) notification;

                    String transactionId = null;
                    if (nInd.getTransactionId() != null && nInd.getTransactionId().length > 0) {
                        // Decoded with the platform default charset, and left null when the PDU
                        // has no transaction id or an empty one.
                        transactionId = new String(nInd.getTransactionId());
                    }

                    String sender = nInd.getFrom() == null ? "" : nInd.getFrom().getString();
                    long expire  = nInd.getExpiry();
                    long messageSize = nInd.getMessageSize();

                    MmsLog.d("%s, %s, %d, %d", sender, transactionId, expire, messageSize);
                    // The import runs on its own thread, so onReceive returns without waiting for
                    // the MMS download and lookup.
                    MmsImportThread thread = new MmsImportThread(context, userId, sender, transactionId);
                    thread.start();

                    break;
            }
        }
    }
}

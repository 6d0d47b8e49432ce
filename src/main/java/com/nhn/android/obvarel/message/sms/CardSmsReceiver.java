/*
 * Turns an incoming SMS broadcast into a Msg and hands it to MsgRegistrar. onReceive walks a chain
 * of early returns: wrong action, auto-save off, missing SMS permissions, empty stored user id, no
 * extras, no PDUs. Only then does it call buildMsg, which joins the PDU bodies and asks
 * MessageFilter whether to keep them. The MbookPreferences instance fetched in onReceive is read
 * again at the end to choose between direct registration and saving for review.
 */
package com.nhn.android.obvarel.message.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.telephony.SmsMessage;

import com.nhn.android.obvarel.contants.MsgFilteringResultType;

import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.message.MessageFilter;
import com.nhn.android.obvarel.message.MsgRegistrar;
import com.nhn.android.obvarel.model.Msg;
import com.nhn.android.obvarel.util.PermissionUtil;

import org.apache.commons.lang3.StringUtils;

public class CardSmsReceiver extends BroadcastReceiver {
    private static final String TAG = "CardSmsReceiver";
    private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    private static ObjectMapper mapper = null;

    private MbookPreferences settingHandler;

    /**
     * Each new receiver instance replaces the shared static mapper with a fresh one that tolerates
     * raw control characters inside JSON strings and ignores unknown JSON properties.
     */
    public CardSmsReceiver() {
        mapper = new ObjectMapper();
        mapper.configure(JsonReadFeature.ALLOW_UNESCAPED_CONTROL_CHARS.mappedFeature(), true);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * A long SMS can arrive as several PDUs, so the bodies are appended in array order: bodies
     * "abc" and "def" give "abcdef". The address and timestamp are overwritten by every PDU that
     * parses, so the last parsed PDU wins. PDUs that fail to parse are skipped, and a null body
     * adds "". Returns null when the joined text is empty or the filter rejects it.
     */
    private Msg buildMsg(String forUserId, Object[] pdus, String format) {
        String address = "";
        long timestamp = 0;

        StringBuilder buff = new StringBuilder();
        SmsMessage sms;
        for (Object pdu : pdus) {
            sms = SmsMessage.createFromPdu((byte[]) pdu, format);
            if (sms != null) {
                address = sms.getOriginatingAddress();
                timestamp = sms.getTimestampMillis();
                buff.append(StringUtils.defaultString(sms.getMessageBody()));
            }
        }

        String msgData = buff.toString();
        if (msgData.length() > 0) {
            MsgFilteringResultType result = MessageFilter.isAcceptableMessage(msgData);
            // Only a result value above zero is kept. A USER_FILTER result that passes this check
            // is still saved, with filteredByUser set to true.
            if (result.getValue() > 0) {
                boolean filteredByUser = result == MsgFilteringResultType.USER_FILTER;
                return new Msg(forUserId, address, msgData, timestamp, filteredByUser);
            }
        }
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!action.equals(SMS_RECEIVED_ACTION)) {
            return;
        }

        // The settings are looked up again on every broadcast rather than cached, so a changed
        // setting applies to the next SMS.
        settingHandler = MbookPreferences.getInstance(context);
        if (!settingHandler.isUseMsgAutoSave()) {
            return;
        }

        if (!PermissionUtil.permissionCheck(context, PermissionUtil.getSmsPermissionList())) {
            return;
        }

        String forUserId = settingHandler.getNaverId();
        if (StringUtils.isEmpty(forUserId)) {
            return;
        }

        BaseBundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        // The "pdus" and "format" extras are the standard payload of the SMS_RECEIVED broadcast;
        // format tells createFromPdu which PDU encoding to decode.
        Object[] pdus = (Object[]) bundle.get("pdus");
        if (pdus == null || pdus.length == 0) {
            return;
        }

        String format = bundle.getString("format");
        Msg msg = buildMsg(forUserId, pdus, format);
        if (msg != null) {
            // In auto-save mode the message is registered at once; otherwise it is stored for the
            // user to review first.
            if (settingHandler.isMsgAutoSaveMode()) {
                MsgRegistrar.addMsgDirectRegister(context, msg);
            } else {
                MsgRegistrar.addMsgSaveForReview(context, msg);
            }
        }
    }
}

package com.nhn.android.obvarel.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nhn.android.obvarel.helper.SmsDBHelper;
import com.nhn.android.obvarel.model.Msg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each Msg related job must be done using this class. It guarantees that each Msg is saved
 * , sent, and removed in unique way using ReentrantLock, a mutual exclusive lock (only one thread at a time).
 */
public class MsgQueueHandler {
    /**
     * Msg Queue Handler is singleton.
     */
    private static MsgQueueHandler instance;

    /**
     * Lock that is reentrant, so thread(s) can access it many times.
     */
    private static final ReentrantLock lock = new ReentrantLock();

    /**
     * Every database access in this class runs under the static lock and closes the database
     * before unlocking.
     */
    private SmsDBHelper dbHelper;
    Context context;

    /**
     * Constructor, the handler is singleton.
     *
     * @param context Context for database
     */
    private MsgQueueHandler(Context context) {
        dbHelper = new SmsDBHelper(context);
        this.context = context;
    }

    /**
     * Make ContentValues from Msg
     *
     * @param receivedSmsMessage message to store
     * @return ContentValues for inserting
     */
    private ContentValues buildContentValues(Msg receivedSmsMessage) {
        ContentValues values = new ContentValues();
        values.put("user_id", receivedSmsMessage.getUserId());
        values.put("msg_body", receivedSmsMessage.getMsgBody());
        values.put("status", receivedSmsMessage.getStatus());
        // The timestamp is stored as text and read back with getLong.
        values.put("timestamp_millis", String.valueOf(receivedSmsMessage.getTimestampMillis()));
        values.put("reg_dtm", receivedSmsMessage.getRegDtm());
        // force_parsing is stored inverted: 0 means true
        values.put("force_parsing", !receivedSmsMessage.isForceParsing() ? 1 : 0);

        return values;
    }

    /**
     * Singleton method
     *
     * @param context Context for database
     * @return instance
     */
    public static MsgQueueHandler getInstance(Context context) {
        // The first context passed is kept; later contexts are ignored.
        if (null == instance) {
            instance = new MsgQueueHandler(context);
        }

        return instance;
    }

    /**
     * Add sms message into sms queue database
     *
     * @param receivedSmsMessage message to store
     */
    public void addSmsIntoQueue(Msg receivedSmsMessage) {
        ContentValues values = buildContentValues(receivedSmsMessage);
        // ContentValues are built before locking because building them touches no database.
        lock.lock();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.insert("sms", null, values);
            db.close();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Get unsuccess sms list
     */
    public List<Msg> getUnaddedMsgMessageList() {
        Msg message;
        final List<Msg> msgList = new ArrayList<Msg>();
        lock.lock();
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor;

            // Column order must match the Msg constructor arguments below. Status 0 marks rows not
            // yet sent, and status 1 marks rows that were sent.
            final String sql = "SELECT _id, user_id, msg_body, status, timestamp_millis, reg_dtm, force_parsing"
                    + " FROM sms"
                    + " WHERE status = 0";

            // Returns an empty list when no unsent rows exist.
            cursor = db.rawQuery(sql, null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    // force_parsing is decoded with "== 0" to match the inverted storage in
                    // buildContentValues; the two must change together.
                    message = new Msg(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                            cursor.getInt(3), cursor.getLong(4), cursor.getString(5), cursor.getInt(6) == 0);

                    msgList.add(message);
                }
            }
            cursor.close();
            db.close();
        } finally {
            lock.unlock();
        }
        return msgList;
    }

    /**
     * Remove all success message to send from local db
     */
    public void removeAllSuccessfullySentMessages() {
        lock.lock();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String query = "DELETE "
                    + "FROM sms "
                    + "WHERE status = 1";

            db.execSQL(query);
            db.close();
        } finally {
            lock.unlock();
        }
    }

    public void removeMessages(List<Integer> smsList) {
        // For [3, 7] this builds "DELETE FROM sms WHERE _Id IN (3, 7)". SQLite column names ignore
        // case, so _Id refers to _id.
        StringBuffer removeString = new StringBuffer("DELETE FROM ");
        removeString.append("sms");
        removeString.append(" WHERE _Id IN (");
        boolean isFirst = true;
        for (Integer smsRowId : smsList) {
            if (isFirst) {
                removeString.append(smsRowId);
                isFirst = false;
            } else {
                removeString.append(", ").append(smsRowId);
            }
        }

        removeString.append(")");
        lock.lock();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL(removeString.toString());
            db.close();
        } finally {
            lock.unlock();
        }
    }



    /**
     * Update all message status to sending success
     */
    public void updateAllMessageStatusToSendingSuccess() {
        lock.lock();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Only rows still at status 0 change; rows with any other status keep it.
            db.execSQL("UPDATE sms SET status = 1 WHERE status = 0");
            db.close();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Update message status
     *
     * @param msgId key id of sms db
     */
    public void updateMessageStatus (int msgId, int status) {
        // For status 1 and id 5 this builds "UPDATE sms SET status = 1 WHERE _id = 5".
        String stringQuery = "UPDATE sms"
                + " SET status = " + status
                + " WHERE "
                + "_id = " + msgId;

        lock.lock();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL(stringQuery);
            db.close();
        } finally {
            lock.unlock();
        }

    }
}

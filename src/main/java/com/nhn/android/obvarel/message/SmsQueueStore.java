/*
 * Stores transaction messages in the local SQLite table sms, and reads, updates and deletes them
 * by status, id or registration time. One instance is created on the first getInstance call and
 * keeps the context from that call. Each database method takes the class-wide lock, opens the
 * database from SmsDbHelper, runs one statement and closes the database before releasing the lock,
 * so these methods do not overlap across threads. Rows with status 0 are returned as unsent, and
 * rows with status 1 are removed as sent.
 */
package com.nhn.android.obvarel.message;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nhn.android.obvarel.model.Msg;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import obvarel.database.SmsDbHelper;

/**
 * 거래문자를 디바이스 SMS 큐에 저장하고 서버에 전송하는데 사용되는 DAO 클래스
 */
public class SmsQueueStore {

    @SuppressLint("StaticFieldLeak")
    private static SmsQueueStore instance;
    /**
     * Static, so it serializes database access for every caller of the class.
     */
    private static final ReentrantLock lock = new ReentrantLock();
    private SmsDbHelper dbHelper;
    Context context;

    /**
     * SMS 큐와 관련된 작업들을 수행하는 클래스
     */
    private SmsQueueStore(Context context) {
        dbHelper = new SmsDbHelper(context);
        this.context = context;
    }

    /**
     * db 적재를 위한 ContentValues로 변환한다.
     */
    private ContentValues toContentValues(Msg msg) {
        ContentValues values = new ContentValues();

        values.put("user_id", msg.getUserId());
        values.put("msg_body", msg.getMsgBody());
        values.put("status", msg.getStatus());
        // Written as text; getUnaddedMsgMessageList reads it back with getLong.
        values.put("timestamp_millis", String.valueOf(msg.getTimestampMillis()));
        values.put("reg_dtm", msg.getRegDtm());
        // force_parsing 컬럼은 강제 파싱일 때 0으로 저장된다
        values.put("force_parsing", msg.isForceParsing() ? 0 : 1);

        return values;
    }

    /**
     * 디바이스 SMS 큐 관리를 위한 DAO 싱글톤 인스턴스를 반환한다
     */
    public static SmsQueueStore getInstance(Context context) {
        // Runs outside the lock. Later calls return the same instance and ignore the context they
        // pass.
        if (instance == null) {
            instance = new SmsQueueStore(context);
        }

        return instance;
    }

    /**
     * 거래문자를 디바이스 SMS 큐에 추가한다.
     */
    public void addSmsIntoQueue(final Msg msg) {
        ContentValues values = toContentValues(msg);

        lock.lock();
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.insert("sms", null, values);
            database.close();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 서버에 아직 전송하지 않은 거래문자들을 반환한다.
     */
    public List<Msg> getUnaddedMsgMessageList() {
        // Returns an empty list when no row has status 0.
        List<Msg> msgList = new ArrayList<Msg>();

        lock.lock();
        try {
            // Select All Query
            String selectQuery =
                    "SELECT _id, user_id, msg_body, status, timestamp_millis, reg_dtm, force_parsing"
                            + " FROM sms"
                            + " WHERE status = 0";

            SQLiteDatabase database = dbHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Msg msg = null;
                    // Column order in the SELECT matches the Msg constructor arguments. A
                    // force_parsing value of 0 is read back as true, which reverses the mapping in
                    // toContentValues.
                    msg = new Msg(cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getInt(3),
                            cursor.getLong(4),
                            cursor.getString(5),
                            cursor.getInt(6) == 0);

                    msgList.add(msg);
                }
            }

            cursor.close();
            database.close();
        } finally {
            lock.unlock();
        }

        return msgList;
    }

    /**
     * 서버 전송에 성공한 거래문자를 SMS 큐에서 삭제한다.
     */
    public void removeAllSuccessfullySentMessages() {
        String deleteQuery =
                "DELETE FROM sms"
                        + " WHERE status = 1";

        lock.lock();
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.execSQL(deleteQuery);
            database.close();
        } finally {
            lock.unlock();
        }
    }


    /**
     * List 형태로 전달된 거래문자를 SMS 큐에서 삭제한다.
     */
    public void removeMessages(List<Integer> seqList) {
        // Builds a single DELETE with the ids joined by commas: ids 3 and 7 give DELETE FROM sms
        // WHERE _Id IN (3, 7), and an empty list gives IN ().
        StringBuffer buffer = new StringBuffer("DELETE FROM sms" +
                " WHERE _Id IN (");
        boolean first = true;
        for (Integer id : seqList) {
            if (first) {
                buffer.append(id);
                first = false;
            } else {
                buffer.append(", ").append(id);
            }

        }
        buffer.append(")");

        lock.lock();
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.execSQL(buffer.toString());
            database.close();
        } finally {
            lock.unlock();
        }
    }


    /**
     * 한달 이상 된 거래문자들을 SMS 큐에서 삭제한다.
     */
    public void removeOldMessages() {
        String DELETE_OLD_RAWMESSAGE_QUERY =
                "DELETE FROM sms"
                        + " WHERE reg_dtm"
                        + " <= ";

        // The cutoff is midnight on the same day of the previous month, formatted as
        // yyyyMMddHHmmss. The string comparison with reg_dtm follows time order only when reg_dtm
        // uses this same fixed-width form. Calendar is lenient by default, so in January the month
        // becomes December of the previous year. A day that the previous month lacks rolls forward
        // into the following month.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) - 1, cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        DELETE_OLD_RAWMESSAGE_QUERY += dateFormat.format(cal.getTime());
        lock.lock();
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.execSQL(DELETE_OLD_RAWMESSAGE_QUERY);
            database.close();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 전송한 거래문자의 전송 성공/실패 상태를 업데이트한다.
     */
    public void updateMessageStatus(int seqNo, int newStatus) {
        // Both values are concatenated into the SQL as ints. Status 1 marks the row for
        // removeAllSuccessfullySentMessages, and status 0 keeps it in getUnaddedMsgMessageList.
        String updateSql = "UPDATE sms SET "
                + "status = " + newStatus
                + " WHERE _id = " + seqNo;

        lock.lock();
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.execSQL(updateSql);
            database.close();
        } finally {
            lock.unlock();
        }
    }
}

/*
 * Looks up one MMS in the device's MMS content provider by transaction id, joins its text/plain
 * parts into one body, and hands an accepted body to MsgRegistrar. run() makes at most three
 * attempts, each after a one-second sleep. An attempt fails and counts toward the limit when the
 * MMS row is missing, is not yet a received message, or has no text/plain part. The first attempt
 * that reads the parts ends the loop, whether or not the body passes MessageFilter. The auto-save
 * mode in MbookPreferences chooses between direct registration and saving for review.
 */
package com.nhn.android.obvarel.message.mms;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.nhn.android.obvarel.contants.MsgFilteringResultType;

import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.message.MessageFilter;
import com.nhn.android.obvarel.message.MsgRegistrar;
import com.nhn.android.obvarel.model.Msg;

public class MmsImportThread extends Thread {

    private final Context context;
    private final String naverId;
    private final String sender;
    private final String transactionId;
    /**
     * Counts failed attempts of all three kinds; the loop stops when the count reaches
     * MAX_RETRIES.
     */
    private int retryCount = 0;
    static final int MAX_RETRIES = 3;
    static final int RETRY_DELAY_MS = 1000;


    public MmsImportThread(Context context, String naverId, String sender, String transactionId) {
        this.context = context;
        this.naverId = naverId;
        this.sender = sender;
        this.transactionId = transactionId;
    }

    @Override
    public void run() {
        // Thread.run runs the Runnable passed to a constructor that takes one, if any, on this
        // same thread before the import starts.
        super.run();

        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(JsonReadFeature.ALLOW_UNESCAPED_CONTROL_CHARS.mappedFeature(), true);
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        MmsLog.d("Start Importing MMS ID : %s", this.transactionId);

        while(this.retryCount < MAX_RETRIES) {
            // Sleeping before every lookup, the first included, gives the system time to store the
            // MMS before it is queried.
            SystemClock.sleep(RETRY_DELAY_MS);

            ContentResolver contentResolver = this.context.getContentResolver();
            String[] projection = new String[]{"_id", "date", "m_type", "tr_id"};
            String selection = "tr_id LIKE ?";

            // Matches tr_id by prefix, so a stored id that begins with the notified transaction id
            // also matches; only the first row returned is used.
            Cursor query = contentResolver.query(Uri.parse("content://mms"), projection, selection, new String[] { this.transactionId + '%'}, null);

            // 한번도 다운로드한 적이 없는 MMS
            if (query == null || query.getCount() == 0 || !query.moveToFirst()) {
                MmsLog.d("mms(%s) cannot find.", this.transactionId);
                if (query != null) {
                    query.close();
                }

                this.retryCount++;
                continue;
            }

            int m_type = query.getInt(query.getColumnIndex("m_type"));
            MmsLog.d("mms(%s) message type : %s", this.transactionId, m_type);

            // 0x84 : Received MM
            if (m_type != 0x84) {
                MmsLog.d("mms(%s) download yet. skip!", this.transactionId);
                query.close();
                this.retryCount++;
                continue;
            }

            long time = query.getLong(query.getColumnIndex("date"));
            long mid = query.getLong(query.getColumnIndex("_id"));
            query.close();

            // Values below 10^10 are treated as seconds and scaled to milliseconds, so
            // 1,500,000,000 becomes 1,500,000,000,000. Values of 10^10 or more are left unchanged.
            if (time < 10000000000L) {
                time *= 1000;
            }

            Uri bodyUri = Uri.parse("content://mms/part");
            String[] bodyProjection = new String[] {"text"};
            String mmsTextBodySelection = "mid=? and ct=?";
            String mmsTextContentType = "text/plain";

            // Selects the text/plain parts of the found message, sorted by seq so the text joins
            // in part order.
            Cursor bodyCursor = contentResolver.query(bodyUri, bodyProjection, mmsTextBodySelection, new String[] {String.valueOf(mid), mmsTextContentType}, "seq");
            // text/plain인 Parts가 없는 경우 skip
            if (bodyCursor == null || bodyCursor.getCount() == 0 || !bodyCursor.moveToFirst()) {
                if (bodyCursor != null) {
                    bodyCursor.close();
                }

                MmsLog.d("no text/plain parts skip!");
                this.retryCount++;
                continue;
            }

            // The part count is only an initial capacity; parts whose text is null or empty are
            // skipped while joining.
            StringBuilder stringBuilder = new StringBuilder(bodyCursor.getCount());

            do {
                String text = bodyCursor.getString(bodyCursor.getColumnIndex("text"));

                if (!TextUtils.isEmpty(text)) {
                    stringBuilder.append(text);
                }
            } while (bodyCursor.moveToNext());

            // 콘텐츠를 읽었음;
            bodyCursor.close();

            MmsLog.d("imported message : %s", stringBuilder.toString());
            // An empty joined body still ends the loop, without a retry.
            if (stringBuilder.toString().length() > 0) {
                MsgFilteringResultType filterResult = MessageFilter.isAcceptableMessage(stringBuilder.toString());
                // A positive filter value accepts the message. USER_FILTER also marks it for
                // forced parsing, which SmsQueueStore stores as force_parsing 0.
                if (filterResult.getValue() > 0) {
                    boolean isUserFilex = filterResult == MsgFilteringResultType.USER_FILTER;
                    Msg msg = new Msg(mid, this.naverId, this.sender, time);
                    msg.setMsgBody(stringBuilder.toString());
                    msg.setForceParsing(isUserFilex);

                    if (MbookPreferences.getInstance(this.context).isMsgAutoSaveMode()) {
                        MsgRegistrar.addMsgDirectRegister(this.context, msg);
                    } else {
                        MsgRegistrar.addMsgSaveForReview(this.context, msg);
                    }
                }
            }

            break;
        }
    }

    /**
     * Same as the main constructor, but also passes its arguments to the matching Thread
     * constructor; a runnable given here runs through super.run() at the start of run().
     */
    public MmsImportThread(Runnable runnable, Context context, String naverId, String sender, String transactionId) {
        super(runnable);
        this.context = context;
        this.naverId = naverId;
        this.sender = sender;
        this.transactionId = transactionId;
    }

    public MmsImportThread(ThreadGroup group, Runnable runnable, Context context, String naverId, String sender, String transactionId) {
        super(group, runnable);
        this.context = context;
        this.naverId = naverId;
        this.sender = sender;
        this.transactionId = transactionId;
    }

    public MmsImportThread(String name, Context context, String naverId, String sender, String transactionId) {
        super(name);
        this.context = context;
        this.naverId = naverId;
        this.sender = sender;
        this.transactionId = transactionId;
    }

    public MmsImportThread(ThreadGroup group, String name, Context context, String naverId, String sender, String transactionId) {
        super(group, name);
        this.context = context;
        this.naverId = naverId;
        this.sender = sender;
        this.transactionId = transactionId;
    }

    public MmsImportThread(Runnable runnable, String name, Context context, String naverId, String sender, String transactionId) {
        super(runnable, name);
        this.context = context;
        this.naverId = naverId;
        this.sender = sender;
        this.transactionId = transactionId;
    }

    public MmsImportThread(ThreadGroup group, Runnable runnable, String name, Context context, String naverId, String sender, String transactionId) {
        super(group, runnable, name);
        this.context = context;
        this.naverId = naverId;
        this.sender = sender;
        this.transactionId = transactionId;
    }

    public MmsImportThread(ThreadGroup group, Runnable runnable, String name, long stackSize, Context context, String naverId, String sender, String transactionId) {
        super(group, runnable, name, stackSize);
        this.context = context;
        this.naverId = naverId;
        this.sender = sender;
        this.transactionId = transactionId;
    }
}

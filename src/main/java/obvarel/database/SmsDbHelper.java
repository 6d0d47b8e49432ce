/*
 * Creates the "obvarel.sms" database with a single sms table of message bodies, each with a
 * status, timestamps kept as TEXT, a force_parsing flag and a user_id. onUpgrade first tries to
 * copy an older database file to this helper's file name through renameDatabase, but only for app
 * version names inside a window checked by VersionComparator. It then always drops and recreates
 * the sms table.
 */
package obvarel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.util.FileUtil;
import com.nhn.android.obvarel.util.VersionComparator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class SmsDbHelper extends SQLiteOpenHelper {
    private static String databaseName = "obvarel.sms";
    private static int databaseVersion = 121;

    public SmsDbHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE sms(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "user_id TEXT, " +
                "msg_body TEXT, " +
                "status INTEGER, " +
                "timestamp_millis TEXT, " +
                "reg_dtm TEXT, " +
                "force_parsing INTEGER" +
                ")";

        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (VersionComparator.compare("1.0.2.99", MbookApplication.getCurAppVersionName()) == 1
                && VersionComparator.compare("1.0.4", MbookApplication.getCurAppVersionName()) == -1) {
            try {
                renameDatabase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The drop runs on every upgrade, whether or not the version check passed, so rows stored
        // before the upgrade are discarded and the table starts empty.
        String sql = "DROP TABLE IF EXISTS sms";
        db.execSQL(sql);
        onCreate(db);
    }

    /**
     * Copies the old-named file to the current database name only when the old file exists and
     * the current one does not yet, so a database that is open is never overwritten. Returns false
     * otherwise.
     */
    public boolean renameDatabase() throws IOException {
        File oldFile = new File("/data/data/com.nhn.android.obvarel/databases/mbook_sms.db");
        File newFile = new File("/data/data/com.nhn.android.obvarel/databases/" + databaseName);

        if (oldFile.exists() && !newFile.exists()) {
            FileUtil.copyFile(new FileInputStream(oldFile), new FileOutputStream(newFile));
            return true;
        }

        return false;
    }

}

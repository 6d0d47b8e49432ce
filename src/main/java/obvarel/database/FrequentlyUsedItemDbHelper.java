/*
 * Opens the "obvarel.item" database at schema version 104, which holds two tables whose rows are
 * each tagged with a user_id or item number: tb_frequently_used_item, with separate income, cash
 * and card amounts, and tb_temporarily_saved_item, with a single amount plus an amt_type and an
 * is_waste flag. onCreate builds both tables. Then, for app version names inside a window checked
 * by VersionComparator, it moves an older database file onto this helper's file name through
 * renameDatabase. Upgrades leave stored rows untouched.
 */
package obvarel.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.util.VersionComparator;

import java.io.File;
import java.io.IOException;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class FrequentlyUsedItemDbHelper extends SQLiteOpenHelper {
    /**
     * Also used by renameDatabase to build the target path, so changing it moves both the file
     * SQLiteOpenHelper opens and the rename target.
     */
    private static String databaseName = "obvarel.item";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which changes nothing here, so new
     * columns added to onCreate reach only freshly created databases.
     */
    private static int databaseVersion = 104;

    public FrequentlyUsedItemDbHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE tb_frequently_used_item (" + "frequently_used_item_no\tINTEGER PRIMARY KEY AUTOINCREMENT,"
                + "user_id\t\t\t\t\tTEXT," + "item_type\t\t\t\t\tTEXT," + "use_desc\t\t\t\t\tTEXT," + "use_place\t\t\t\t\tTEXT,"
                + "income_amt\t\t\t\t\tREAL," + "cash_amt\t\t\t\t\tREAL," + "card_amt\t\t\t\t\tREAL," + "card_no\t\t\t\t\tINTEGER,"
                + "account_no\t\t\t\t\tINTEGER," + "lcat_code\t\t\t\t\tTEXT," + "scat_code\t\t\t\t\tTEXT," + "tag_names\t\t\t\t\tTEXT" + ")";

        db.execSQL(sql);

        sql = "CREATE TABLE tb_temporarily_saved_item (" + "temporarily_saved_item_no\tINTEGER PRIMARY KEY AUTOINCREMENT," + "item_no\t\t\t\t\tINTEGER,"
                + "item_type\t\t\t\t\tINTEGER," + "item_ymd\t\t\t\t\tTEXT," + "use_desc\t\t\t\t\tTEXT," + "use_place\t\t\t\t\tTEXT,"
                + "cat_code\t\t\t\t\tTEXT," + "amt_type\t\t\t\t\tTEXT," + "amt\t\t\t\t\t\tREAL," + "card_no\t\t\t\t\tINTEGER,"
                + "account_no\t\t\t\t\tINTEGER," + "tag_names\t\t\t\t\tTEXT," + "is_waste\t\t\t\t\tINTEGER" + ")";

        db.execSQL(sql);

        if (VersionComparator.compare("1.0.3.99", MbookApplication.getCurAppVersionName()) == 1
                && VersionComparator.compare("1.0.5", MbookApplication.getCurAppVersionName()) == -1) {
            Cursor cursor = null;
            try {
                // The table was created a few lines above in this same onCreate, so the count is
                // zero here and renameDatabase is reached whenever the version check passes.
                cursor = db.rawQuery("select * from tb_frequently_used_item", null);

                if (cursor.getCount() == 0) {
                    renameDatabase();
                }
            } catch (Exception e) {
                AppLogger.get().e(ExceptionUtils.getMessage(e), e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Existing tables are kept as they are on upgrade.
    }

    /**
     * Moves the file named mbookItem in the app's fixed databases directory onto this helper's own
     * file name. It returns File.renameTo's result, which is false rather than an exception when
     * the move does not happen, for example when the old file is absent.
     */
    public boolean renameDatabase() throws IOException {
        File oldFile = new File("/data/data/com.nhn.android.obvarel/databases/mbookItem");
        File newFile = new File("/data/data/com.nhn.android.obvarel/databases/" + databaseName);
        return oldFile.renameTo(newFile);
    }

}

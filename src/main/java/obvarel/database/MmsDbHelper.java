/*
 * Creates the "obvarel.mms" database with one table, mms, whose column names come from the public
 * constants so that other code can use the same names as the CREATE statement. The version is 1
 * and onUpgrade is empty, so no migration ever runs.
 */
package obvarel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MmsDbHelper extends SQLiteOpenHelper {
    public static final String ID = "_id";
    public static final String USER_ID = "user_id";
    public static final String SENDER = "sender";
    public static final String TRANSACTION_ID = "transaction_id";
    public static final String EXPIRY = "expiry";
    public static final String SIZE = "size";

    private static String databaseName = "obvarel.mms";
    private static int databaseVersion = 1;

    public MmsDbHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because the statement is built from the constants, renaming one changes the column only
        // in newly created databases; existing files keep the old name since onUpgrade does
        // nothing.
        db.execSQL("CREATE TABLE mms ("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + USER_ID + " TEXT, "
                + SENDER + " TEXT, "
                + TRANSACTION_ID + " TEXT, "
                + EXPIRY + " INTEGER, "
                + SIZE + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

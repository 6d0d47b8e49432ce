/*
 * Creates the "obvarel.account" database holding tb_ready_money_account, a list of my_account_no
 * values, each tagged with a user_id. Any upgrade drops the table and recreates it empty, so
 * stored rows do not survive a version increase past 120.
 */
package obvarel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ReadyMoneyAccountDbHelper extends SQLiteOpenHelper {
    private static String databaseName = "obvarel.account";
    private static int databaseVersion = 120;

    public ReadyMoneyAccountDbHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE tb_ready_money_account (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "my_account_no INTEGER, " +
                "user_id TEXT" +
                ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets the drop succeed even when the table is missing, so onCreate always runs
        // afterwards.
        String sql = "DROP TABLE IF EXISTS tb_ready_money_account;";
        db.execSQL(sql);
        onCreate(db);
    }

}

/*
 * Creates the "obvarel.reliableword" database with one table of words, each row tagged with a
 * user_id. Any upgrade past version 119 drops the table and recreates it, discarding every stored
 * word.
 */
package obvarel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ReliableWordDbHelper extends SQLiteOpenHelper {
	private static String databaseName = "obvarel.reliableword";
	private static int databaseVersion = 119;

	public ReliableWordDbHelper(Context context) {
		super(context, databaseName, null, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE tb_reliableword (" + "_id INTEGER PRIMARY KEY AUTOINCREMENT, " + "reliableword TEXT, " + "user_id TEXT" + ")";

		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sql = "DROP TABLE IF EXISTS tb_reliableword;";
		db.execSQL(sql);
		onCreate(db);
	}

}

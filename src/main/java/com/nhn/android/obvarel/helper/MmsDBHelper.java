/*
 * Defines the obvarel.mms database at version 1 with one table, mms, and exposes its column names
 * as public constants matching those in the CREATE TABLE statement.
 */
package com.nhn.android.obvarel.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * MMS 정보 DB
 */
public class MmsDBHelper extends SQLiteOpenHelper {

	/** sqlite 버전 */
	private static int mmsDbVersion = 1;

	/** sqlite db 명 */
	private static String mmsDbName = "obvarel.mms";

	// 항목들
	public static final String ID = "_id";
	public static final String USER_ID = "user_id";
	public static final String SENDER = "sender";
	public static final String TRANSACTION_ID = "transaction_id";
	public static final String EXPIRY = "expiry";
	public static final String SIZE = "size";

	public MmsDBHelper(Context context) {
		super(context, mmsDbName, null, mmsDbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String sql;

		// The _id column is written as a literal rather than through ID, so changing one means
		// changing the other.
		sql = "CREATE TABLE mms (" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				USER_ID + " TEXT, " +
				SENDER + " TEXT, " +
				TRANSACTION_ID + " TEXT, " +
				EXPIRY + " INTEGER, " +
				SIZE + " INTEGER)";

		db.execSQL(sql);
	}

	/**
	 * With an empty upgrade, raising mmsDbVersion leaves an existing mms table unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}

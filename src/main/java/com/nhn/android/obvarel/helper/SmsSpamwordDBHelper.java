package com.nhn.android.obvarel.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 문자 메시지 연동 스팸어 사용자 저장 sqlite helper
 *
 * 테이블이 생성된 내용이 있고 버전을 상향 한다면
 * onUpgrade 를 사용하여 테이블을 다시 생성하도록 로직을 변경한다.
 */
public class SmsSpamwordDBHelper extends SQLiteOpenHelper {

	/** sqlite 버전 */
	private static int spamwordDbVersion = 105;

	/** sqlite db 명 */
	private static String spamwordDbName = "obvarel.spamword";

	/**
	 * Version 105. Raising it runs onUpgrade, which discards every tb_spamword row for all user_id
	 * values.
	 */
	public SmsSpamwordDBHelper(Context context) {
		super(context, spamwordDbName, null, spamwordDbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String sql;

		 //스팸어 테이블 생성 sql
		sql = "CREATE TABLE tb_spamword (" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"spamword TEXT, " +
				"user_id TEXT" +
				")";
		db.execSQL(sql);
	}

	/**
	 * The table is dropped first so that the CREATE TABLE in onCreate does not fail on the
	 * existing table.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS tb_spamword;");
		onCreate(db);
	}

}

package com.nhn.android.obvarel.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.util.FileUtil;
import com.nhn.android.obvarel.util.VersionUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 문자 메시지 정보 관리 DB
 */
public class SmsDBHelper extends SQLiteOpenHelper {

	/** sqlite 버전 */
	private static int smsDbVersion = 121;

	/** sqlite db 명 */
	private static String smsDbName = "obvarel.sms";

	/**
	 * Opens obvarel.sms at version 121.
	 */
	public SmsDBHelper(Context context) {
		super(context, smsDbName, null, smsDbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String sql;

		// 문자 연동 sms 테이블 생성 sql
		sql = "CREATE TABLE sms(" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"user_id TEXT, " +
				"msg_body TEXT, " +
				"status INTEGER, " +
				"timestamp_millis TEXT, "+
				"reg_dtm TEXT, "+
				"force_parsing INTEGER)";

		db.execSQL(sql);
	}

	/**
	 * The version check runs before the drop. Whatever it copies, the sms table in the open
	 * database is dropped and recreated just after.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// 문자 연동 DB 생성 네이밍이 바꼈다. 따라서 기존 버전에서 업데이트 상황 체크해서 대비
		if (VersionUtil.compare("1.0.2.99", MbookApplication.getCurAppVersionName()) == 1
				&& VersionUtil.compare("1.0.4", MbookApplication.getCurAppVersionName()) == -1) {

			try {
				// 새로운 이름의 가계부 문자 연동 이관 한다.
				renameDatabase();

			} catch (Exception e) {
				// The error is printed and not rethrown, so the table is still recreated.
				e.printStackTrace();
			}
		}

		// Every version bump discards all stored messages for every user.
		db.execSQL("DROP TABLE IF EXISTS sms");
		onCreate(db);
	}

	/**
	 * 새로운 이름의 가계부 문자 연동 이관 한다.
	 *
	 * @return 복사 여부
	 */
	public boolean renameDatabase() throws IOException {

		String currentDBPath = "/data/data/com.nhn.android.obvarel/databases/mbook_sms.db";
		String backupDBPath = "/data/data/com.nhn.android.obvarel/databases/obvarel.sms";

		File currentDB	= new File(currentDBPath);
		File backupDB	= new File(backupDBPath);

		if(currentDB.exists() && !backupDB.exists()) {
			FileInputStream fis = new FileInputStream(currentDB);
			FileOutputStream fos = new FileOutputStream(backupDB);

			FileUtil.copyFile(fis, fos);
			return true;
		} else {
			return false;
		}

	}

}

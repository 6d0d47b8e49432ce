package com.nhn.android.obvarel.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.navercorp.nelo2.android.AlroNia;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.util.ExceptionUtils;
import com.nhn.android.obvarel.util.VersionUtil;

import java.io.File;
import java.io.IOException;

/**
 * <pre>
 * 반복 입력 아이템 저장 sqlite helper
 *
 * 테이블이 생성된 내용이 있고 버전을 상향 한다면
 * onUpgrade 를 사용하여 테이블을 다시 생성하도록 로직을 변경한다.
 * </pre>
 */
public class MbookItemDBHelper extends SQLiteOpenHelper {

	/** sqlite 버전 */
	private static int itemDbVersion = 104;

	/** sqlite db 명 */
	private static String itemDbName = "obvarel.item";

	/**
	 * Opens obvarel.item at version 104.
	 */
	public MbookItemDBHelper(Context context) {
		super(context, itemDbName, null, itemDbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String sql;

		sql = "CREATE TABLE tb_frequently_used_item" +
			" (" +
			"frequently_used_item_no\tINTEGER PRIMARY KEY AUTOINCREMENT," +
			"user_id\t\t\t\t\tTEXT," +
			"item_type\t\t\t\t\tTEXT," +
			"use_desc\t\t\t\t\tTEXT," +
			"use_place\t\t\t\t\tTEXT," +
			"income_amt\t\t\t\t\tREAL," +
			"cash_amt\t\t\t\t\tREAL," +
			"card_amt\t\t\t\t\tREAL," +
			"card_no\t\t\t\t\tINTEGER," +
			"account_no\t\t\t\t\tINTEGER," +
			"lcat_code\t\t\t\t\tTEXT," +
			"scat_code\t\t\t\t\tTEXT," +
			"tag_names\t\t\t\t\tTEXT" +
			")";
		db.execSQL(sql);

		// Column order here fixes the cursor indexes read in
		// TempSavedItemHandler.getTemporarilySavedItemList.
		sql = "CREATE TABLE tb_temporarily_saved_item" +
			" (" +
			"temporarily_saved_item_no\tINTEGER PRIMARY KEY AUTOINCREMENT," +
			"item_no\t\t\t\t\tINTEGER," +
			"item_type\t\t\t\t\tINTEGER," +
			"item_ymd\t\t\t\t\tTEXT," +
			"use_desc\t\t\t\t\tTEXT," +
			"use_place\t\t\t\t\tTEXT," +
			"cat_code\t\t\t\t\tTEXT," +
			"amt_type\t\t\t\t\tTEXT," +
			"amt\t\t\t\t\t\tREAL," +
			"card_no\t\t\t\t\tINTEGER," +
			"account_no\t\t\t\t\tINTEGER," +
			"tag_names\t\t\t\t\tTEXT," +
			"is_waste\t\t\t\t\tINTEGER" +
			")";
		db.execSQL(sql);


		// 1.0.3.99 와 1.0.5 사이 버전으로 업데이트된 상황 체크
		if (VersionUtil.compare("1.0.3.99", MbookApplication.getCurAppVersionName()) == 1
				&& VersionUtil.compare("1.0.5", MbookApplication.getCurAppVersionName()) == -1) {

			// Both version comparisons must hold for this step to run. onCreate itself runs only
			// when obvarel.item does not yet exist.
			Cursor cursor = null;

			try {
				cursor = db.rawQuery("select * from tb_frequently_used_item", null);

				// 반복 입력 아이템 테이블이 비어 있는 경우
				if ( cursor.getCount() == 0 ) {

					try {
						// 기존 DB 파일을 새 이름으로 rename 한다.
						renameDatabase();
					} catch (Exception e) {
						// The error is logged, not rethrown, so the tables created above stay in
						// place.
						AlroNia.error("mbook", ExceptionUtils.getFullStackTrace(this, e), ExceptionUtils.getClassDotMethodName(this, e));
					}
				}
			} catch (Exception e) {
				// Query failures are logged as well, so onCreate always completes once both tables
				// exist.
				AlroNia.error("mbook", ExceptionUtils.getFullStackTrace(this, e), ExceptionUtils.getClassDotMethodName(this, e));
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

		}
	}

	/**
	 * Empty, so raising the version changes neither table nor its rows.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 기존 mbookItem DB 파일을 obvarel.item 으로 rename 한다.
	 *
	 * @return rename 성공 여부
	 */
	public boolean renameDatabase() throws IOException {

		boolean renameFlag;

		String currentDBPath = "/data/data/com.nhn.android.obvarel/databases/mbookItem";
		String backupDBPath = "/data/data/com.nhn.android.obvarel/databases/obvarel.item";

		File currentDB = new File(currentDBPath);
		File backupDB = new File(backupDBPath);

		// File.renameTo reports failure as false rather than an exception, so the IOException in
		// the signature is never thrown from this body.
		renameFlag = currentDB.renameTo(backupDB);

		return renameFlag;
	}

}

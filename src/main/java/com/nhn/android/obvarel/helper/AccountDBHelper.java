package com.nhn.android.obvarel.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * <pre>
 * 계좌 정보 저장 sqlite helper
 *
 * 테이블이 생성된 내용이 있고 버전을 상향 한다면
 * onUpgrade 를 사용하여 테이블을 다시 생성하도록 로직을 변경한다.
 * </pre>
 */
public class AccountDBHelper extends SQLiteOpenHelper {

    /** sqlite 버전 */
    private static int accountDbVersion = 120;

    /** sqlite db 명 */
    private static String accountDbName = "obvarel.account";

    /**
     * Version 120. Raising it runs onUpgrade, which drops and recreates the table and discards all
     * saved account rows.
     */
    public AccountDBHelper(Context context) {
        super(context, accountDbName, null, accountDbVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "";
        sql = "CREATE TABLE tb_ready_money_account (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "my_account_no INTEGER, " +
            "user_id TEXT" +
        ")";
        db.execSQL(sql);
    }

    /**
     * The table is dropped first, or the CREATE TABLE in onCreate fails on the existing table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tb_ready_money_account;");
        onCreate(db);
    }

}

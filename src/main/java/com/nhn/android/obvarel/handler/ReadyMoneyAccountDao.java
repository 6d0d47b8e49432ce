/*
 * Stores a set of account numbers per user id in the local tb_ready_money_account table through
 * ReadyMoneyAccountDbHelper. Each method opens its own database handle and closes it before
 * returning. saveReadyMoneyAccountList replaces a user's rows, while insertReadyMoneyAccount only
 * appends.
 */
package com.nhn.android.obvarel.handler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import obvarel.database.ReadyMoneyAccountDbHelper;

/**
 * 입금가능한 계좌목록을 관리하는 DB 핸들링 클래스
 */
public class ReadyMoneyAccountDao {
	private Context context;

	public ReadyMoneyAccountDao(Context context) {
		this.context = context;
	}

	/**
	 * Returns a HashSet, so duplicate rows collapse and order is lost; an unknown user gives an
	 * empty set.
	 */
	public Set<Integer> getReadyMoneyAccountNoList(String userId) {
		String sql = "SELECT my_account_no FROM tb_ready_money_account WHERE user_id = ?";

		SQLiteDatabase key_map_db = new ReadyMoneyAccountDbHelper(
				context).getReadableDatabase();
		Cursor key_map_cursor = key_map_db.rawQuery(sql, new String[] { String.valueOf(userId) });
		Set<Integer> myAccountNoList = new HashSet<Integer>();
		while (key_map_cursor.moveToNext()) {
			myAccountNoList.add(key_map_cursor.getInt(0));
		}

		key_map_cursor.close();
		key_map_db.close();

		return myAccountNoList;
	}

	/**
	 * Each number is inserted as its own statement outside a transaction, and duplicates in the
	 * list become duplicate rows.
	 */
	public void insertReadyMoneyAccount(String userId, List<Integer> myAccountNoList) {
		SQLiteDatabase key_map_db = new ReadyMoneyAccountDbHelper(
				context).getWritableDatabase();

		for (int i = 0; i < myAccountNoList.size(); i++) {
			key_map_db
					.execSQL("INSERT INTO tb_ready_money_account (my_account_no, user_id) VALUES (?, ?)",
							new Object[] { myAccountNoList.get(i), String.valueOf(userId) });
		}

		key_map_db.close();
	}

	public void saveReadyMoneyAccountList(String userId, List<Integer> readyAccountNoList) {
		SQLiteDatabase key_map_db = new ReadyMoneyAccountDbHelper(
				context).getWritableDatabase();

		try {
			// The delete and inserts run in one transaction. If any insert throws, endTransaction
			// runs without setTransactionSuccessful and rolls back, so the user's previous rows
			// survive.
			key_map_db.beginTransaction();
			key_map_db
					.execSQL("delete from tb_ready_money_account where user_id = ?",
							new Object[] { String.valueOf(userId) });
			for (int i = 0; i < readyAccountNoList.size(); i++) {
				key_map_db
						.execSQL("INSERT INTO tb_ready_money_account (my_account_no, user_id) VALUES (?, ?)",
								new Object[] { readyAccountNoList.get(i), String.valueOf(userId) });
			}
			key_map_db.setTransactionSuccessful();

		} finally {
			key_map_db.endTransaction();
		}

		key_map_db.close();
	}
}

/*
 * Stores, per user, which account numbers are marked as ready money in the local SQLite table
 * tb_ready_money_account. Each method opens its own database through a new AccountDBHelper and
 * closes it before returning. Reads return a deduplicated set, insert appends rows, and save
 * replaces a user's rows as one transaction.
 */
package com.nhn.android.obvarel.handler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nhn.android.obvarel.helper.AccountDBHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CashAccountHandler {
	
	private Context context;
	
	public CashAccountHandler(Context context) {
		this.context = context;
	}
	
	public Set<Integer> getReadyMoneyAccountNoList(String userId) {
		String sql = "SELECT my_account_no FROM tb_ready_money_account WHERE user_id = ?";
		SQLiteDatabase db = new AccountDBHelper(context).getReadableDatabase(); 
		
		// String.valueOf turns a null userId into the text "null", so it binds and matches like
		// any other id.
		Cursor cs = db.rawQuery(sql, new String[] { String.valueOf(userId) });
		Set<Integer> array = new HashSet<Integer>();
		
		while (cs.moveToNext()  ) {
			array.add(cs.getInt(0));
		}
		
		cs.close();
		db.close();

		return array;
	}
	
	public void insertReadyMoneyAccount(String userId, List<Integer> myAccountNo) {
		SQLiteDatabase db = new AccountDBHelper(context).getWritableDatabase(); 
		
 	    int count = myAccountNo.size();
	    // Rows are written one by one with no transaction, so a failure partway keeps the rows
	    // already inserted.
	    for (int i = 0; i < count; i++) {
	    	String strSQL = "INSERT INTO tb_ready_money_account (my_account_no, user_id) VALUES (?, ?)";
	    	db.execSQL( strSQL, new Object[] { myAccountNo.get(i), String.valueOf(userId) });
	    }
	    
    	db.close();
	}
	
	public void saveReadyMoneyAccountList(String userId, List<Integer> myAccountNo) {
		SQLiteDatabase db = new AccountDBHelper(context).getWritableDatabase(); 
		
		try {
			db.beginTransaction();
		    
			//기존 데이터 삭제
		    db.execSQL("delete from tb_ready_money_account where user_id = ?", new Object[] { String.valueOf(userId) });
	    	
		    //신규 데이터 삽입
		    int count = myAccountNo.size();
		    for (int i = 0; i < count; i++) {
		    	String strSQL = "INSERT INTO tb_ready_money_account (my_account_no, user_id) VALUES (?, ?)";
		    	db.execSQL( strSQL, new Object[] { myAccountNo.get(i), String.valueOf(userId) });
		    }				

			// Without this mark, endTransaction rolls back both the delete and the inserts, so a
			// failing insert leaves the user's previous rows in place.
			db.setTransactionSuccessful();			    	    
	    } finally {
	    	db.endTransaction();
	    }
	    
    	db.close();
	}
}

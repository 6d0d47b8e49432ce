/*
 * Keeps temporarily saved account-book items in one SQLite table. insertTemporarilySavedItem
 * writes twelve fields of an MbookItem as a new row. getTemporarilySavedItemList reads every row
 * back into MbookItem objects by column position, including the generated row number.
 * deleteTemporarilySavedItemByDbId removes one row by that number. Apart from the Context, no
 * state is shared between calls.
 */
package com.nhn.android.obvarel.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nhn.android.obvarel.helper.MbookItemDBHelper;
import com.nhn.android.obvarel.model.MbookItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes tb_temporarily_saved_item in the obvarel.item database. Each method opens its
 * own helper and closes it before returning, so no connection outlives a call.
 */
public class TempSavedItemHandler {

	/**
	 * Used only to build a new MbookItemDBHelper inside each method.
	 */
	private Context context;

	public TempSavedItemHandler(Context context) {
		super();
		this.context = context;
	}

	/**
	 * 생성한 임시 저장 아이템을 삭제 한다.
	 *
	 * @param temporarilySavedItemNo - 임시 저장 아이템 넘버
	 */
	public void deleteTemporarilySavedItemByDbId(int temporarilySavedItemNo) {

		MbookItemDBHelper mbookItemDBHelper = new MbookItemDBHelper(context);
		// The first open creates obvarel.item and its tables through MbookItemDBHelper.onCreate,
		// so a delete before any insert still finds the table.
		SQLiteDatabase db = mbookItemDBHelper.getWritableDatabase();

		// A number that matches no row deletes nothing and raises no error.
		String whereClause = "temporarily_saved_item_no = " + temporarilySavedItemNo;

		db.delete("tb_temporarily_saved_item", whereClause, null);

		db.close();
		mbookItemDBHelper.close();
	}

	/**
	 * 임시 저장된 아이템 리스트를 가져 온다.
	 *
	 * @return - 아이템 리스트
	 */
	public List<MbookItem> getTemporarilySavedItemList() {

		MbookItemDBHelper mbookItemDBHelper = new MbookItemDBHelper(context);
		SQLiteDatabase db = mbookItemDBHelper.getReadableDatabase();

		String sql = "SELECT * FROM tb_temporarily_saved_item;";

		Cursor c = db.rawQuery(sql, null);
		List<MbookItem> mbookItemList = new ArrayList<MbookItem>();

		// With no rows the loop never runs and an empty list is returned.
		while (c.moveToNext()) {
			MbookItem mbookItem = new MbookItem();

			// Indexes follow the column order of the CREATE TABLE in MbookItemDBHelper: 0 is
			// temporarily_saved_item_no, 1 is item_no and so on up to 12, is_waste. Reordering or
			// inserting columns there shifts every read below.
			mbookItem.setTemporarilySavedItemNo(c.getInt(0));
			mbookItem.setItemNo(c.getLong(1));
			mbookItem.setItemType(c.getInt(2));
			mbookItem.setItemYmd(c.getString(3));
			mbookItem.setUseDesc(c.getString(4));
			mbookItem.setUsePlace(c.getString(5));
			mbookItem.setCatCode(c.getString(6));
			mbookItem.setAmtType(c.getString(7));
			mbookItem.setAmt(c.getDouble(8));
			// card_no and account_no are read as int, while item_no above is read as long.
			mbookItem.setCardNo(c.getInt(9));
			mbookItem.setAccountNo(c.getInt(10));
			mbookItem.setTagNames(c.getString(11));
			mbookItem.setIsWaste(c.getInt(12));

			mbookItemList.add(mbookItem);
		}

		c.close();

		db.close();
		mbookItemDBHelper.close();

		return mbookItemList;
	}

	/**
	 * 아이템을 임시 저장 한다.
	 *
	 * @param mbookItem - 임시 저장할 아이템 내용
	 */
	public void insertTemporarilySavedItem(MbookItem mbookItem) {

		// A null item returns before any database is opened.
		if (mbookItem == null) {
			return;
		}

		MbookItemDBHelper mbookItemDBHelper = new MbookItemDBHelper(context);
		SQLiteDatabase db = mbookItemDBHelper.getWritableDatabase();

		ContentValues values = new ContentValues();

		// temporarily_saved_item_no is not put, so SQLite assigns it by AUTOINCREMENT; that is the
		// number the delete method later takes.
		values.put("item_no", mbookItem.getItemNo());
		values.put("item_type", mbookItem.getItemType());
		values.put("item_ymd", mbookItem.getItemYmd());
		values.put("use_desc", mbookItem.getUseDesc());
		values.put("use_place", mbookItem.getUsePlace());
		values.put("cat_code", mbookItem.getCatCode());
		values.put("amt_type", mbookItem.getAmtType());
		values.put("amt", mbookItem.getAmt());
		values.put("card_no", mbookItem.getCardNo());
		values.put("account_no", mbookItem.getAccountNo());
		values.put("tag_names", mbookItem.getTagNames());
		values.put("is_waste", mbookItem.getIsWaste());

		// The returned row id is not kept, so a caller learns the new number only by re-reading
		// the list; on failure insert returns -1 rather than throwing.
		db.insert("tb_temporarily_saved_item", null, values);

		db.close();
		mbookItemDBHelper.close();
	}
}

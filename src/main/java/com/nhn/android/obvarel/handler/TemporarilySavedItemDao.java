/*
 * Stores MbookItem drafts in the local table tb_temporarily_saved_item through
 * FrequentlyUsedItemDbHelper. Every method opens its own helper and database and closes both
 * before returning. No connection is held between calls, and the instance keeps only the Context.
 */
package com.nhn.android.obvarel.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nhn.android.obvarel.model.MbookItem;

import obvarel.database.FrequentlyUsedItemDbHelper;

import java.util.ArrayList;
import java.util.List;

public class TemporarilySavedItemDao {

    private Context context;

    public TemporarilySavedItemDao(Context context) {
        this.context = context;
    }

    /**
     * Removes the row whose temporarily_saved_item_no equals itemNo; the int is placed straight
     * into the where clause. A number with no matching row deletes nothing.
     */
    public void deleteTemporarilySavedItemByDbId(int itemNo) {
        FrequentlyUsedItemDbHelper dbHelper = new FrequentlyUsedItemDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("tb_temporarily_saved_item", "temporarily_saved_item_no = " + itemNo, null);
        db.close();
        dbHelper.close();
    }

    public List<MbookItem> getTemporarilySavedItemList() {
        FrequentlyUsedItemDbHelper dbHelper = new FrequentlyUsedItemDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Columns are read by position after SELECT *, so indexes 0 to 12 must match the table's
        // column order, with index 0 being the row's own number. An empty table gives an empty
        // list.
        Cursor cursor = db.rawQuery("SELECT * FROM tb_temporarily_saved_item;", null);
        List<MbookItem> mbookItems = new ArrayList<MbookItem>();

        MbookItem mbookItem;
        while (cursor.moveToNext()) {
            mbookItem = new MbookItem();
            mbookItem.setTemporarilySavedItemNo(cursor.getInt(0));
            mbookItem.setItemNo(cursor.getLong(1));
            mbookItem.setItemType(cursor.getInt(2));
            mbookItem.setItemYmd(cursor.getString(3));
            mbookItem.setUseDesc(cursor.getString(4));
            mbookItem.setUsePlace(cursor.getString(5));
            mbookItem.setCatCode(cursor.getString(6));
            mbookItem.setAmtType(cursor.getString(7));
            mbookItem.setAmt(cursor.getDouble(8));
            mbookItem.setCardNo(cursor.getInt(9));
            mbookItem.setAccountNo(cursor.getInt(10));
            mbookItem.setTagNames(cursor.getString(11));
            mbookItem.setIsWaste(cursor.getInt(12));
            mbookItems.add(mbookItem);
        }
        cursor.close();
        db.close();
        dbHelper.close();
        return mbookItems;
    }

    /**
     * A null item is ignored. temporarily_saved_item_no is not among the values written, so this
     * method never sets it.
     */
    public void insertTemporarilySavedItem(MbookItem mbookItem) {
        if (mbookItem != null) {
            FrequentlyUsedItemDbHelper dbHelper = new FrequentlyUsedItemDbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("item_no", Long.valueOf(mbookItem.getItemNo()));
            cv.put("item_type", mbookItem.getItemType());
            cv.put("item_ymd", mbookItem.getItemYmd());
            cv.put("use_desc", mbookItem.getUseDesc());
            cv.put("use_place", mbookItem.getUsePlace());
            cv.put("cat_code", mbookItem.getCatCode());
            cv.put("amt_type", mbookItem.getAmtType());
            cv.put("amt", mbookItem.getAmt());
            cv.put("card_no", mbookItem.getCardNo());
            cv.put("account_no", mbookItem.getAccountNo());
            cv.put("tag_names", mbookItem.getTagNames());
            cv.put("is_waste", mbookItem.getIsWaste());
            db.insert("tb_temporarily_saved_item", null, cv);
            db.close();
            dbHelper.close();
        }
    }
}

/*
 * Keeps each user's frequently used ledger entries in a local SQLite table, limited to
 * MAX_ITEM_COUNT rows per user through isAbleToAddFrequentlyUsedMbookItem. Insert and update copy
 * the same eleven fields from MbookItemRow into ContentValues, and the list method reads them back
 * by fixed column positions. Every method creates its own helper, opens the database and closes it
 * before returning. The insert itself does not check the limit, so callers check it first.
 */
package com.nhn.android.obvarel.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nhn.android.obvarel.model.MbookItemRow;

import java.util.ArrayList;
import java.util.List;

import obvarel.database.FrequentlyUsedItemDbHelper;

public class FrequentlyUsedItemHandler {
    /**
     * With 30 rows stored for a user, further adds are refused.
     */
    public static final int MAX_ITEM_COUNT = 30;

    private static final String TABLE_NAME = "tb_frequently_used_item";

    /**
     * Key of a stored entry; insert leaves it out, so its value comes from the database.
     */
    private static final String COLUMN_ITEM_NO = "frequently_used_item_no";
    private static final String COLUMN_USER_ID = "user_id";
    private static final String COLUMN_ITEM_TYPE = "item_type";
    private static final String COLUMN_USE_DESC = "use_desc";
    private static final String COLUMN_USE_PLACE = "use_place";
    private static final String COLUMN_INCOME_AMT = "income_amt";
    private static final String COLUMN_CASH_AMT = "cash_amt";
    private static final String COLUMN_CARD_AMT = "card_amt";
    private static final String COLUMN_CARD_NO = "card_no";
    private static final String COLUMN_ACCOUNT_NO = "account_no";
    private static final String COLUMN_LCAT_CODE = "lcat_code";
    private static final String COLUMN_SCAT_CODE = "scat_code";
    private static final String COLUMN_TAG_NAMES = "tag_names";

    /**
     * Positions assume SELECT * returns the table's columns in order, with the item number first
     * and the user id at position 1, which is skipped. Changing the table's column order breaks
     * these reads.
     */
    private static final int ITEM_NO_INDEX = 0;
    private static final int ITEM_TYPE_INDEX = 2;
    private static final int USE_DESC_INDEX = 3;
    private static final int USE_PLACE_INDEX = 4;
    private static final int INCOME_AMT_INDEX = 5;
    private static final int CASH_AMT_INDEX = 6;
    private static final int CARD_AMT_INDEX = 7;
    private static final int CARD_NO_INDEX = 8;
    private static final int ACCOUNT_NO_INDEX = 9;
    private static final int LCAT_CODE_INDEX = 10;
    private static final int SCAT_CODE_INDEX = 11;
    private static final int TAG_NAMES_INDEX = 12;

    private Context context = null;

    public FrequentlyUsedItemHandler(Context context) {
        this.context = context;
    }

    /**
     * Counts rows by fetching all of the user's rows and reading the cursor's row count.
     */
    private int countFrequentlyUsedItems(String userId) {
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_USER_ID + " = ?";

        FrequentlyUsedItemDbHelper dbHelper = new FrequentlyUsedItemDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(userId)});
        int numberOfRows = c.getCount();
        c.close();

        db.close();

        return numberOfRows;
    }

    /**
     * The item number is written into the where clause as a number and the user id is bound, so a
     * row is removed only when both match.
     */
    public void deleteFrequentlyUsedMbookItem(long itemNo, String userId) {
        FrequentlyUsedItemDbHelper dbHelper = new FrequentlyUsedItemDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String whereClause = COLUMN_ITEM_NO + " = " + itemNo + " AND " + COLUMN_USER_ID + " = ?";
        db.delete(TABLE_NAME, whereClause, new String[]{String.valueOf(userId)});
        db.close();
    }

    public List<MbookItemRow> getFrequentlyUsedMbookItemList(String userId) {
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + COLUMN_USER_ID + " = ?";

        FrequentlyUsedItemDbHelper dbHelper = new FrequentlyUsedItemDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(userId)});

        List<MbookItemRow> list = new ArrayList<MbookItemRow>();

        while (c.moveToNext()) {

            MbookItemRow mbookItemRow = new MbookItemRow();
            // Amounts are read as doubles, while card and account numbers are read as ints.
            mbookItemRow.setItemNo(c.getLong(ITEM_NO_INDEX));
            mbookItemRow.setItemType(c.getString(ITEM_TYPE_INDEX));
            mbookItemRow.setUseDesc(c.getString(USE_DESC_INDEX));
            mbookItemRow.setUsePlace(c.getString(USE_PLACE_INDEX));
            mbookItemRow.setIncomeAmt(c.getDouble(INCOME_AMT_INDEX));
            mbookItemRow.setCashAmt(c.getDouble(CASH_AMT_INDEX));
            mbookItemRow.setCardAmt(c.getDouble(CARD_AMT_INDEX));
            mbookItemRow.setCardNo(c.getInt(CARD_NO_INDEX));
            mbookItemRow.setAccountNo(c.getInt(ACCOUNT_NO_INDEX));
            mbookItemRow.setLcatCode(c.getString(LCAT_CODE_INDEX));
            mbookItemRow.setScatCode(c.getString(SCAT_CODE_INDEX));
            mbookItemRow.setTagNames(c.getString(TAG_NAMES_INDEX));
            list.add(mbookItemRow);
        }

        c.close();
        db.close();

        return list;
    }

    public void insertFrequentlyUsedMbookItem(MbookItemRow mbookItemRow, String userId) {
        // A null row is ignored without error.
        if (mbookItemRow != null) {

            FrequentlyUsedItemDbHelper dbHelper = new FrequentlyUsedItemDbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(COLUMN_USER_ID, userId);
            values.put(COLUMN_ITEM_TYPE, mbookItemRow.getItemType());
            values.put(COLUMN_USE_DESC, mbookItemRow.getUseDesc());
            values.put(COLUMN_USE_PLACE, mbookItemRow.getUsePlace());
            values.put(COLUMN_INCOME_AMT, mbookItemRow.getIncomeAmt());
            values.put(COLUMN_CASH_AMT, mbookItemRow.getCashAmt());
            values.put(COLUMN_CARD_AMT, mbookItemRow.getCardAmt());
            values.put(COLUMN_CARD_NO, mbookItemRow.getCardNo());
            values.put(COLUMN_ACCOUNT_NO, mbookItemRow.getAccountNo());
            values.put(COLUMN_LCAT_CODE, mbookItemRow.getLcatCode());
            values.put(COLUMN_SCAT_CODE, mbookItemRow.getScatCode());
            values.put(COLUMN_TAG_NAMES, mbookItemRow.getTagNames());

            db.insert(TABLE_NAME, null, values);
            db.close();

        }

    }

    /**
     * Example: 29 stored rows gives true, 30 gives false.
     */
    public boolean isAbleToAddFrequentlyUsedMbookItem(String userId) {
        return (countFrequentlyUsedItems(userId) < MAX_ITEM_COUNT);
    }

    /**
     * The user id is not among the new values, so the owner stays the same; the row is matched by
     * item number and user id.
     */
    public void updateFrequentlyUsedMbookItem(MbookItemRow mbookItemRow, String userId) {
        if (mbookItemRow != null) {

            FrequentlyUsedItemDbHelper dbHelper = new FrequentlyUsedItemDbHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();

            values.put(COLUMN_ITEM_TYPE, mbookItemRow.getItemType());
            values.put(COLUMN_USE_DESC, mbookItemRow.getUseDesc());
            values.put(COLUMN_USE_PLACE, mbookItemRow.getUsePlace());
            values.put(COLUMN_INCOME_AMT, mbookItemRow.getIncomeAmt());
            values.put(COLUMN_CASH_AMT, mbookItemRow.getCashAmt());
            values.put(COLUMN_CARD_AMT, mbookItemRow.getCardAmt());
            values.put(COLUMN_CARD_NO, mbookItemRow.getCardNo());
            values.put(COLUMN_ACCOUNT_NO, mbookItemRow.getAccountNo());
            values.put(COLUMN_LCAT_CODE, mbookItemRow.getLcatCode());
            values.put(COLUMN_SCAT_CODE, mbookItemRow.getScatCode());
            values.put(COLUMN_TAG_NAMES, mbookItemRow.getTagNames());

            String whereClause = COLUMN_ITEM_NO + " = " + mbookItemRow.getItemNo() + " AND " + COLUMN_USER_ID + " = ?";

            db.update(TABLE_NAME, values, whereClause, new String[]{String.valueOf(userId)});
            db.close();
        }
    }
}

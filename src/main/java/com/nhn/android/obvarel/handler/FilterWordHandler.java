/*
 * Stores per-user trusted and spam word lists in two local SQLite databases, one helper class
 * each, with matching insert, count, list and delete methods for both. Each method creates its own
 * helper, opens the database, runs one statement and closes it before returning, so no connection
 * is kept between calls.
 */
package com.nhn.android.obvarel.handler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nhn.android.obvarel.model.FilterWord;

import java.util.ArrayList;
import java.util.List;

import obvarel.database.ReliableWordDbHelper;
import obvarel.database.SpamWordDbHelper;

public class FilterWordHandler {

    public static final int MAX_ITEM_COUNT = 100;

    private Context context;

    public FilterWordHandler(Context context) {
        this.context = context;
    }

    /**
     * The ids are joined into an IN list, e.g. [3, 7] gives "DELETE FROM tb_reliableword where _id
     * in (3, 7)". Rows are matched by id alone.
     */
    public void deleteReliableword(String userId, List<Integer> idList) {

        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("DELETE FROM tb_reliableword");
        sqlBuf.append(" where _id in (");
        for (int i = 0; i < idList.size(); i++) {
            if (0 != i) {
                sqlBuf.append(", ");
            }
            sqlBuf.append(idList.get(i));
        }
        sqlBuf.append(")");
        String sql = sqlBuf.toString();

        ReliableWordDbHelper dbHelper = new ReliableWordDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL(sql);
        db.close();
    }

    /**
     * Same as deleteReliableword, run against tb_spamword through the spam word helper.
     */
    public void deleteSpamword(String userId, List<Integer> idList) {

        StringBuffer sqlBuf = new StringBuffer();
        sqlBuf.append("DELETE FROM tb_spamword");
        sqlBuf.append(" where _id in (");
        for (int i = 0; i < idList.size(); i++) {
            if (0 != i) {
                sqlBuf.append(", ");
            }
            sqlBuf.append(idList.get(i));
        }
        sqlBuf.append(")");
        String sql = sqlBuf.toString();

        SpamWordDbHelper dbHelper = new SpamWordDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL(sql);
        db.close();
    }

    /**
     * Counts rows for this user with exactly this word by fetching them and reading the cursor's
     * row count. Arguments are bound in the order user id, then word.
     */
    public int getReliablewordCount(String userId, String word) {
        String sql = "SELECT * FROM tb_reliableword WHERE user_id = ? AND reliableword = ?";
        ReliableWordDbHelper dbHelper = new ReliableWordDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(userId), String.valueOf(word)});
        int resultCount = c.getCount();

        c.close();
        db.close();

        return resultCount;
    }

    /**
     * The columns are selected as _id then the word, so cursor indexes 0 and 1 map to the id and
     * the text. Rows come back in database order.
     */
    public List<FilterWord> getReliablewordList(String userId) {
        String sql = "SELECT _id, reliableword FROM tb_reliableword WHERE user_id = ?";
        ReliableWordDbHelper dbHelper = new ReliableWordDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(userId)});

        List<FilterWord> list = new ArrayList<FilterWord>();
        while (c.moveToNext()) {
            FilterWord filterWord = new FilterWord();
            filterWord.setId(c.getInt(0));
            filterWord.setFilterWord(c.getString(1));
            list.add(filterWord);
        }

        c.close();
        db.close();

        return list;
    }

    /**
     * Same as getReliablewordCount, run against tb_spamword.
     */
    public int getSpamwordCount(String userId, String word) {
        String sql = "SELECT * FROM tb_spamword WHERE user_id = ? AND spamword = ?";
        SpamWordDbHelper dbHelper = new SpamWordDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(userId), String.valueOf(word)});

        int resultCount = c.getCount();

        c.close();
        db.close();

        return resultCount;
    }

    /**
     * Same as getReliablewordList, run against tb_spamword.
     */
    public List<FilterWord> getSpamwordList(String userId) {
        String sql = "SELECT _id, spamword FROM tb_spamword WHERE user_id = ?";
        SpamWordDbHelper dbHelper = new SpamWordDbHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(userId)});

        List<FilterWord> list = new ArrayList<FilterWord>();
        while (c.moveToNext()) {
            FilterWord filterWord = new FilterWord();
            filterWord.setId(c.getInt(0));
            filterWord.setFilterWord(c.getString(1));
            list.add(filterWord);
        }

        c.close();
        db.close();

        return list;

    }

    /**
     * The bound values follow the column list: word first, then user id. No count limit is checked
     * here.
     */
    public void insertReliableword(String userId, String word) {
        String sql = "INSERT INTO tb_reliableword (reliableword, user_id) VALUES (?, ?)";
        ReliableWordDbHelper dbHelper = new ReliableWordDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL(sql, new Object[]{String.valueOf(word), String.valueOf(userId)});
        db.close();

    }

    /**
     * Same as insertReliableword, run against tb_spamword.
     */
    public void insertSpamword(String userId, String word) {
        String sql = "INSERT INTO tb_spamword (spamword, user_id) VALUES (?, ?)";
        SpamWordDbHelper dbHelper = new SpamWordDbHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL(sql, new Object[]{String.valueOf(word), String.valueOf(userId)});
        db.close();

    }

}

/*
 * Creates and versions the SQLite database that stores events. Each event is one row holding its
 * data, URL, log type, upload mark and creation time. An index on created_at is added alongside
 * the table.
 */
package com.naver.nelo.sdk.android.buffer

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.naver.nelo.sdk.android.utils.SdkUtil

class EventDatabaseHelper(context: Context?) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        SdkUtil.innerLogger.i("Creating a new Nelo DB")
        db.execSQL(CREATE_TABLE_SQL) // Create the events table
        db.execSQL(CREATE_INDEX_SQL) // Create the index on created_at column
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        SdkUtil.innerLogger.i("Upgrading Nelo DB")
        // Any version change discards all stored events rather than migrating them, then rebuilds
        // the same schema as onCreate.
        db.execSQL("DROP TABLE IF EXISTS events")
        db.execSQL(CREATE_TABLE_SQL)
        db.execSQL(CREATE_INDEX_SQL)
    }

    companion object {
        private const val DATABASE_NAME = "nelologdata"
        private const val DATABASE_VERSION = 2

        /**
         * AUTOINCREMENT keeps _id values from being reused after deletes, and every other column
         * is NOT NULL.
         */
        private const val CREATE_TABLE_SQL =
            "CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, url TEXT NOT NULL, log_type INTEGER NOT NULL, upload_mark INTEGER NOT NULL, created_at INTEGER NOT NULL);"

        private const val CREATE_INDEX_SQL =
            "CREATE INDEX IF NOT EXISTS time_idx ON events (created_at);"
    }

}

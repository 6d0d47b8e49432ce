/*
 * Keeps log entries in one SQLite file per table name. Each row holds an auto-increment ID, a
 * timestamp and the entry's JSON encoded as Base64. Callers insert entries, read them back through
 * entries, delete them by ID or all at once, and call truncate to keep the row count near
 * maxCount. If the open helper cannot be built, dbHelper stays null and every operation becomes a
 * no-op that returns 0, -1 or an empty list. Database exceptions are caught and only logged
 * through NTrackerLog.d.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.text.TextUtils
import android.util.Base64
import com.navercorp.ntracker.ntrackersdk.model.LogEntry
import kotlin.math.max

/**
 * An empty tableName throws at once. The name is also placed unquoted into every SQL statement
 * below.
 */
internal class LogTableStore constructor(context: Context, private val tableName: String) {
    companion object {
        private val TAG = LogTableStore::class.java.simpleName

        private const val DB_VERSION = 1

        private const val LOG_TABLE_PREFIX = "ntracker_log_v2"
        private const val EXT_LOG_TABLE_PREFIX = "ntracker_ext_log_v2"

        private const val COLUMN_ID = "ID"
        private const val COLUMN_TIMESTAMP = "TIMESTAMP"
        private const val COLUMN_JSON_DATA = "JSONDATA"
    }

    /**
     * This is null only when building the helper threw. Each method checks isDatabaseUnavailable
     * before use, and that check is what lets the later !! calls hold.
     */
    private var dbHelper: SQLiteOpenHelper? = null

    init {
        if (TextUtils.isEmpty(tableName)) {
            throw IllegalArgumentException("tableName")
        }

        try {
            val logTablePrefix =
                if ("ntracker".contentEquals("ntrackerExt")) EXT_LOG_TABLE_PREFIX else LOG_TABLE_PREFIX
            // The literals compared above are not equal, so LOG_TABLE_PREFIX is used and tableName
            // "Events" gives "ntracker_log_v2_events.db". The database itself opens only on the
            // first readableDatabase or writableDatabase call, so open failures surface later in
            // each method's catch.
            val databaseFile = "${logTablePrefix}_${tableName.lowercase()}.db"
            NTrackerLog.d(TAG, "database file : $databaseFile")
            dbHelper = LogTableOpenHelper(context, databaseFile)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Entries are stored as UTF-8 bytes encoded to Base64 with NO_WRAP, and this method reverses
     * that when rows are read.
     */
    private fun decodeBase64(text: String): String {
        val data: ByteArray = Base64.decode(text, Base64.NO_WRAP)
        return String(data, Charsets.UTF_8)
    }

    private fun encodeBase64(text: String): String {
        val data: ByteArray = text.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    /**
     * truncate deletes this many rows beyond the overflow, leaving room below maxCount.
     */
    var truncateCount: Int = 100
    /**
     * This cap is both the LIMIT for entries and the threshold for truncate.
     */
    var maxCount: Int = 2048

    /**
     * Returns 0 both when the database is unavailable and when the query fails, so neither case
     * can be told apart from an empty table.
     */
    fun count(): Int {
        if (isDatabaseUnavailable())
            return 0

        try {
            return DatabaseUtils.queryNumEntries(dbHelper!!.readableDatabase, tableName).toInt()
        } catch (e: Exception) {
            NTrackerLog.d(TAG, "exception : ${e.message}")
        }
        return 0
    }

    /**
     * Queries again on each access and returns at most maxCount rows. Columns are read by position
     * in the ID, TIMESTAMP, JSONDATA order that createTableSql fixes. Rows for which
     * LogEntry.create returns null are collected and deleted in the finally block after the cursor
     * closes, so reading also cleans them up. If an exception stops the loop, only the rows seen
     * so far are returned or deleted.
     */
    val entries: List<LogEntry>
        get() {
            val entries = mutableListOf<LogEntry>()
            val invalidEntryIds: MutableList<Long> = mutableListOf()

            if (isDatabaseUnavailable())
                return entries

            var cursor: Cursor? = null
            try {
                val statement = "SELECT * FROM $tableName LIMIT $maxCount"

                cursor = dbHelper!!.readableDatabase.rawQuery(statement, null)
                if (cursor.moveToFirst()) {
                    do {
                        val entryId = cursor.getLong(0)
                        val timestamp = cursor.getLong(1)
                        val data = cursor.getString(2)
                        val entry = LogEntry.create(timestamp, decodeBase64(data), entryId, true)
                        if (entry != null) {
                            entries.add(entry)
                        } else {
                            invalidEntryIds.add(entryId)
                        }
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                NTrackerLog.d(TAG, "exception : ${e.message}")
            } finally {
                if (cursor != null) {
                    cursor.close()
                }

                if (invalidEntryIds.isNotEmpty()) {
                    deleteEntries(invalidEntryIds)
                }
            }
            NTrackerLog.d(TAG, "getEntries ($tableName) : ${entries.count()}")
            return entries
        }

    private fun isDatabaseUnavailable() = dbHelper == null

    /**
     * This is the only synchronized method here. It returns the new row ID from insert, or -1 when
     * insert fails, the database is unavailable or an exception occurs.
     */
    @Synchronized
    fun insertEntry(entry: LogEntry): Long {
        if (isDatabaseUnavailable())
            return -1

        try {
            val values = ContentValues()
            values.put(COLUMN_TIMESTAMP, entry.timestamp)
            values.put(COLUMN_JSON_DATA, encodeBase64(entry.jsonString()))

            return dbHelper!!.writableDatabase.insert(tableName, null, values)

        } catch (e: Exception) {
            NTrackerLog.d(TAG, "exception : ${e.message}")
        }
        return -1
    }

    /**
     * Builds one IN clause from the IDs, so [3, 7] becomes "ID IN (3, 7)".
     */
    fun deleteEntries(idList: List<Long>) {
        if (isDatabaseUnavailable())
            return

        try {
            val ids = TextUtils.join(", ", idList)
            NTrackerLog.d(TAG, "deleteEntries ($tableName) : ${idList.count()}")
            dbHelper!!.writableDatabase.delete(tableName, "$COLUMN_ID IN ($ids)", null)

        } catch (e: Exception) {
            NTrackerLog.d(TAG, "exception : ${e.message}")
        }
    }

    fun deleteAllEntries() {
        if (isDatabaseUnavailable())
            return

        try {
            dbHelper!!.writableDatabase.delete(tableName, null, null)
            NTrackerLog.d(TAG, "deleteAllEntries ($tableName)")
        } catch (e: Exception) {
            NTrackerLog.d(TAG, "exception : ${e.message}")
        }
    }

    /**
     * Does nothing until count reaches maxCount, then deletes the overflow plus truncateCount
     * rows. Example: with maxCount 2048 and truncateCount 100, a count of 2100 deletes 52 + 100 =
     * 152 rows and a count of 2048 deletes 100 rows, leaving 1948 either way.
     */
    fun truncate() {
        if (isDatabaseUnavailable())
            return

        val totalCount = count()
        if (totalCount < maxCount)
            return

        try {
            val truncates = max(0, totalCount - maxCount) + truncateCount

            dbHelper!!.writableDatabase.delete(
                tableName,
                "$COLUMN_ID IN (SELECT $COLUMN_ID FROM $tableName LIMIT $truncates )",
                null
            )
            NTrackerLog.d(TAG, "truncate ($tableName) : $truncates")
        } catch (e: Exception) {
            NTrackerLog.d(TAG, "exception : ${e.message}")
        }
    }

    /**
     * AUTOINCREMENT stops IDs from being reused after deletes, so an ID a caller holds never
     * points at a newer row.
     */
    private fun createTableSql(tableName: String): String {
        return (
                "CREATE TABLE IF NOT EXISTS $tableName" +
                        "($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "$COLUMN_TIMESTAMP LONG NOT NULL," +
                        "$COLUMN_JSON_DATA TEXT NOT NULL)"
                )
    }

    /**
     * Creates the table when the file is first opened. Exceptions in both callbacks are swallowed.
     */
    private inner class LogTableOpenHelper internal constructor(
        context: Context,
        databaseFile: String
    ) :
        SQLiteOpenHelper(context, databaseFile, null, DB_VERSION) {

        override fun onCreate(db: SQLiteDatabase) {
            try {
                NTrackerLog.d(TAG, "onCreate : $tableName")
                db.execSQL(createTableSql(tableName))
            } catch (ignored: Exception) {
            }
        }

        /**
         * Raising DB_VERSION drops the table with all stored entries before recreating it.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            try {
                NTrackerLog.d(TAG, "onUpgrade : $tableName")
                db.execSQL("DROP TABLE IF EXISTS $tableName")
                onCreate(db)
            } catch (ignored: Exception) {
            }
        }
    }
}

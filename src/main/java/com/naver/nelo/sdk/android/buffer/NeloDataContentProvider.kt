/*
 * Exposes one SQLite table of logged events, plus four single-value settings, through content URIs
 * under the authority "<package>.NeloDataContentProvider". The "events" path is mapped onto the
 * table by insert, bulkInsert, query, delete and update. The settings are read by query, via
 * queryByCode, and written by insert, via applyValues: cache size, project version, install id and
 * the suspicious_anr flag. They are kept in persistent storage, Base64-encoded files or shared
 * preferences. Every operation first checks the shared isDbWritable flag. Errors are logged and
 * swallowed, so callers get 0, null or the unchanged URI instead of an exception.
 */
package com.naver.nelo.sdk.android.buffer

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.text.TextUtils
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.persistent.CacheSizePersistent as PersistentCacheSize
import com.naver.nelo.sdk.android.persistent.PersistentLoader
import com.naver.nelo.sdk.android.utils.SdkUtil
import com.naver.nelo.sdk.android.utils.StringUtils2
import java.util.UUID
import android.content.Context

class NeloDataContentProvider : ContentProvider() {
    /**
     * Created in onCreate only when a context is available; until then any database call fails on
     * the !! and is logged by the surrounding catch.
     */
    var dbHelper: EventDatabaseHelper? = null
    /**
     * Starts empty and gets its five paths in onCreate; an unregistered URI matches as NO_MATCH
     * (-1).
     */
    var uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    /**
     * Once any writableDatabase call throws SQLiteException this becomes false and is never reset,
     * so every later delete, insert, bulkInsert, query and update returns its default for the rest
     * of the provider's life.
     */
    var isDbWritable = true
    /**
     * Assigned at the end of onCreate; if loading fails there, reading it in queryByCode or
     * applyValues throws and is logged by the caller's catch.
     */
    lateinit var persistentCacheSize: PersistentCacheSize

    /**
     * super.attachInfo runs onCreate, so the logger is initialised only after onCreate has
     * returned; a null context throws here.
     */
    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        super.attachInfo(context, info)
        AppLogger.internalInit(context!!)
    }

    /**
     * Deletes rows only for the "events" URI; any other URI returns 0 without touching the
     * database.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        var result = 0
        if (isDbWritable.not()) {
            SdkUtil.getInnerLogger().w("delete: The current DB is not writable! ")
            return result
        }
        try {
            if (CODE_EVENTS == uriMatcher.match(uri)) {
                try {
                    val db = dbHelper!!.writableDatabase
                    result = db.delete("events", selection, selectionArgs)
                } catch (e: SQLiteException) {
                    isDbWritable = false
                    SdkUtil.getInnerLogger().w("db for delete turn not writable", e)
                }
            }
        } catch (e: Throwable) {
            SdkUtil.getInnerLogger().w("db delete error", e)
        }
        return result
    }

    /**
     * Wraps the per-row insert calls in one transaction on the writable database; endTransaction
     * in finally commits only if setTransactionSuccessful was reached.
     */
    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        if (isDbWritable.not()) {
            SdkUtil.getInnerLogger().w("bulkInsert: The current DB is not writable! ")
            return 0
        }
        var db: SQLiteDatabase? = null
        var row = 0
        try {
            db = try {
                dbHelper!!.writableDatabase
            } catch (e: SQLiteException) {
                isDbWritable = false
                SdkUtil.getInnerLogger().w("db for bulk insert turn not writable", e)
                // Returns 0 before beginTransaction, so finally has no transaction to end.
                return row
            }
            db.beginTransaction()
            val size = values.size
            // insert() logs and swallows its own failures, so only rows that came back with a
            // valid row id are counted.
            var i = 0
            while (i < size) {
                val result = insert(uri, values[i])
                // A failed row comes back either as the bare uri or, when db.insert returns -1, as
                // ".../-1". For example, three values that yield "events/7", "events/-1" and
                // "events" count as 1.
                if (result != uri && ContentUris.parseId(result) != -1L) {
                    ++row
                }
                ++i
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            // An exception skips setTransactionSuccessful, so the transaction is rolled back and
            // the reported count is reset to match.
            row = 0
            SdkUtil.getInnerLogger().w("db bulk insert error", e)
        } finally {
            db?.endTransaction()
        }
        return row
    }

    /**
     * No MIME type is declared for any path.
     */
    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * For "events" the result is the URI with the new row id appended. For the settings paths the
     * values are stored and the same URI comes back. Every rejection or failure also returns the
     * same URI.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        if (isDbWritable.not()) {
            SdkUtil.getInnerLogger().w("insert: The current DB is not writable! ")
            return uri
        }
        if (values == null || values.size() == 0) {
            SdkUtil.getInnerLogger().w("insert: ContentValues error!")
            return uri
        }
        try {
            val code = uriMatcher.match(uri)

            if (code == CODE_EVENTS) // only events can be inserted
            {
                val db = try {
                    dbHelper!!.writableDatabase
                } catch (e: SQLiteException) {
                    isDbWritable = false
                    SdkUtil.getInnerLogger().w("db for insert turn not writable", e)
                    return uri
                }

                // All five columns must be present, or the row is rejected without an insert.
                if (values.containsKey("data").not() ||
                    values.containsKey("upload_mark").not() ||
                    values.containsKey("created_at").not() ||
                    values.containsKey("url").not() ||
                    values.containsKey("log_type").not()
                ) {
                    SdkUtil.getInnerLogger().w("insert: ContentValues missing necessary key! ")
                    return uri
                }
                // db.insert returns -1 on failure, which bulkInsert reads back with
                // ContentUris.parseId.
                return ContentUris.withAppendedId(uri, db.insert("events", "_id", values))
            } else {
                // Any other code, including NO_MATCH, is handed to applyValues, which ignores
                // codes it has no branch for.
                applyValues(code, uri, values)
            }
        } catch (e: Throwable) {
            SdkUtil.getInnerLogger().w("db insert error", e)
        }
        return uri
    }

    /**
     * Always returns true, so the provider stays published even if setup failed. In that case
     * dbHelper and persistentCacheSize may be left unset.
     */
    override fun onCreate(): Boolean {
        try {
            val context = context
            if (context != null) {
                val authority: String = try {
                    // For a package "a.b" this gives "a.b.NeloDataContentProvider", which must
                    // equal the authority clients build their URIs with.
                    context.applicationContext.packageName + ".NeloDataContentProvider"
                } catch (e: UnsupportedOperationException) {
                    // test
                    "com.naver.nelo.sdk.android.test.NeloDataContentProvider"
                }
                uriMatcher.addURI(authority, "events", CODE_EVENTS)
                uriMatcher.addURI(authority, "events_cache_size", CODE_CACHE_SIZE)
                uriMatcher.addURI(authority, "project_version", CODE_PROJECT_VERSION)
                uriMatcher.addURI(authority, "install_id", CODE_INSTALL_ID)
                uriMatcher.addURI(authority, "suspicious_anr", CODE_SUSPICIOUS_ANR)
                dbHelper = EventDatabaseHelper(context)
            }
            if (context != null) {
                PersistentLoader.init(context)
            }
            persistentCacheSize = PersistentLoader.loadPersistent("logs_cache_size") as PersistentCacheSize
        } catch (e: Throwable) {
            SdkUtil.getInnerLogger().e("NeloDataContentProvider, onCreate error", e)
        }
        return true
    }

    /**
     * The "events" path runs a real table query, opened through writableDatabase. Other paths
     * return a one-row cursor built by queryByCode. On any failure the result is null.
     */
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        var cursor: Cursor? = null
        if (isDbWritable.not()) {
            SdkUtil.getInnerLogger().w("query: The current DB is not available! ")
            return cursor
        }
        try {
            val code = uriMatcher.match(uri)
            if (code == CODE_EVENTS) {
                try {
                    cursor = dbHelper!!.writableDatabase.query(
                        "events",
                        projection,
                        selection,
                        selectionArgs,
                        null, null,
                        sortOrder
                    )
                } catch (sqLiteException: SQLiteException) {
                    isDbWritable = false
                    SdkUtil.getInnerLogger().w("db for query turn not writable", sqLiteException)
                }
            } else {
                // For the project_version path the selection argument carries the project token,
                // not an SQL clause.
                cursor = queryByCode(code, selection)
            }
        } catch (e: Exception) {
            SdkUtil.getInnerLogger().w("db query error", e)
        }
        return cursor
    }

    /**
     * Ignores the URI's path and always updates the events table.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        var ret = 0
        if (isDbWritable.not()) {
            SdkUtil.getInnerLogger().w("update: The current DB is not writable! ")
            return ret
        }
        try {
            val db = try {
                dbHelper!!.writableDatabase
            } catch (sqLiteException: SQLiteException) {
                isDbWritable = false
                SdkUtil.getInnerLogger().w("db for update turn not writable", sqLiteException)
                return ret
            }

            ret = db.update("events", values, selection, selectionArgs)
        } catch (e: Exception) {
            SdkUtil.getInnerLogger().w("db update error", e)
        }
        return ret
    }

    /**
     * Builds a MatrixCursor with one column named after the value and one row holding it; readers
     * take column 0 of the first row.
     */
    private fun queryByCode(code: Int, selection: String?): Cursor {
        var cursor: Cursor? = null
        val userVo = arrayOfNulls<String>(1)
        var columnName: String? = null
        var value: Any? = null
        when (code) {
            CODE_CACHE_SIZE -> {
                columnName = "events_cache_size"
                // Each value is guarded by a lock keyed on its own code, so the matching write in
                // applyValues for the same value is serialised with this read.
                synchronized(CODE_CACHE_SIZE as Any) { value = persistentCacheSize.get() }
            }
            CODE_PROJECT_VERSION -> {
                columnName = "project_version"
                synchronized(CODE_PROJECT_VERSION as Any) {
                    // The token from selection is encoded to locate a per-project file;
                    // "NoSavedVersion" is passed as the fallback when no version has been saved.
                    value = Base64Codec.decodeFromFile(
                        SdkUtil.getVersionFile(
                            context!!,
                            Base64Codec.encodeString(selection!!)
                        ),
                        "NoSavedVersion"
                    )
                }
            }
            CODE_INSTALL_ID -> {
                columnName = "install_id"
                synchronized(CODE_INSTALL_ID as Any) { value = fetchLocalInstallId(context!!) }
            }
            CODE_SUSPICIOUS_ANR -> {
                columnName = "suspicious_anr"
                synchronized(CODE_SUSPICIOUS_ANR as Any) { value = fetchConfigValue(context) }
            }
        }
        userVo[0] = columnName
        cursor = MatrixCursor(userVo)
        val rowVo = arrayOfNulls<Any>(1)
        rowVo[0] = value
        cursor.addRow(rowVo)
        return cursor
    }

    /**
     * Returns the stored install id, or creates one on first use. On first use it marks the app as
     * first-installed, writes a new UUID-based id to the install-id file and clears old local
     * data.
     */
    private fun fetchLocalInstallId(context: Context): String  {
        if (SdkUtil.getInstallIdFile(context).exists()) {
            // "-" is passed to decodeFromFile as its default.
            return Base64Codec.decodeFromFile(SdkUtil.getInstallIdFile(context), "-")!!
        } else {
            AppLogger.isFirstInstalled = true
            val taskId = StringUtils2.defaultIsNull(UUID.randomUUID(), "-")
            // The id is written to the file only when non-empty; the generated value is returned
            // either way.
            if (!TextUtils.isEmpty(taskId)) {
                Base64Codec.encodeToFile(taskId, SdkUtil.getInstallIdFile(context))
            }
            SdkUtil.checkAndClearOldLocalData(context)
            return taskId
        }
    }

    /**
     * Returns null when the context is null or no "suspicious_anr" entry has been stored in
     * "Nelo_prefs".
     */
    private fun fetchConfigValue(context: Context?): String? {
        return context?.getSharedPreferences("Nelo_prefs", Context.MODE_PRIVATE)
            ?.getString("suspicious_anr", null)
    }


    /**
     * Writes one setting from the values, using the column named after its path. Each setting
     * takes the same per-code lock as its read in queryByCode.
     */
    private fun applyValues(code: Int, uri: Uri, values: ContentValues) {
        when (code) {
            CODE_CACHE_SIZE -> { // code = 2
                synchronized(CODE_CACHE_SIZE as Any) {
                    val cacheSize = values.getAsLong("events_cache_size")
                    persistentCacheSize.commit(cacheSize)
                }
            }

            CODE_INSTALL_ID -> { // code = 3
                synchronized(CODE_INSTALL_ID as Any) {
                    val installId = values.getAsString("install_id")
                    Base64Codec.encodeToFile(installId, SdkUtil.getInstallIdFile(context!!))
                }
            }

            CODE_PROJECT_VERSION -> { // code = 4
                synchronized(CODE_PROJECT_VERSION as Any) {
                    val newVersion = values.getAsString("project_version")
                    // The version file is chosen by the encoded project token, the same way
                    // queryByCode locates it from the selection.
                    val token = values.getAsString("project_token")
                    Base64Codec.encodeToFile(
                        newVersion,
                        SdkUtil.getVersionFile(
                            context!!,
                            Base64Codec.encodeString(token)
                        )
                    )
                }
            }

            CODE_SUSPICIOUS_ANR -> { // code = 5
                synchronized(CODE_SUSPICIOUS_ANR as Any) {
                    val suspiciousValue = values.getAsString("suspicious_anr")
                    // commit() writes synchronously, so a query issued after this insert returns
                    // sees the new value.
                    context!!.getSharedPreferences("Nelo_prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putString("suspicious_anr", suspiciousValue)
                        .commit()
                }
            }
        }
    }

    /**
     * Match codes returned by uriMatcher; CODE_EVENTS is the only one backed by the SQLite table.
     */
    companion object {
        const val CODE_EVENTS = 1
        const val CODE_CACHE_SIZE = 2
        const val CODE_INSTALL_ID = 3
        const val CODE_PROJECT_VERSION = 4
        const val CODE_SUSPICIOUS_ANR = 5
    }
}

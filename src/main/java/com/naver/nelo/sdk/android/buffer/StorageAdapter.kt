/*
 * Keeps the logger's queued events and a few settings in a database reached through a
 * ContentProvider, whose URIs are built from the app's package name. Events enter through addJSON,
 * which first deletes the oldest rows in growing or shrinking batches until the database file plus
 * the new logs fits under getMaxCacheSize, then stores each JSON with a tab and its hash appended.
 * getUrls and generateDataString read events back oldest first into a JSON array, and
 * generateDataString returns the last id it covered so cleanupEventsBeforeId can drop what was
 * sent. The event methods are synchronized on the object; the cache-size, install-id, version and
 * ANR methods are not.
 */
package com.naver.nelo.sdk.android.buffer

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.anr.SuspiciousAnrInfo
import com.naver.nelo.sdk.android.log.Log2
import com.naver.nelo.sdk.android.log.LogGenerator
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.StringUtils2
import com.naver.nelo.sdk.android.utils.formatJSON
import com.naver.nelo.sdk.android.buffer.Base64Codec as StringEncoder
import com.naver.nelo.sdk.android.utils.innerLogger
import java.io.File
import sdk.config.LoggerConfig

@SuppressLint("StaticFieldLeak")
internal object StorageAdapter {

	/**
	 * Taken from AppLogger.context when the object is first touched, so that context must be set
	 * before any member here is used.
	 */
	private lateinit var context: Context
	internal lateinit var contentResolver: ContentResolver

	/**
	 * Cache limit in bytes read from the provider by a non-main process; -1 means not read yet,
	 * and getMaxCacheSize returns it unchanged once it is set.
	 */
	internal var mCacheSize = -1L
	/**
	 * Its length on disk is what belowMemThreshold compares against the cache limit.
	 */
	private lateinit var databaseFile: File

	private lateinit var eventsUri: Uri
	private lateinit var cacheSizeUri: Uri
	private lateinit var installIdUri: Uri
	private lateinit var projectVersionUri: Uri
	private lateinit var suspiciousAnrUri: Uri

	/**
	 * Cleanup batch sizes run 1, 2, 4, 8, 16, 32: doubling stops once the limit reaches 32, and
	 * halving stops at 1.
	 */
	const val MAX_DELETE_OLD_DATA = 32
	const val INIT_DELETE_OLD_DATA = 1
	const val DELETE_DATA_SCALE = 2
	/**
	 * A batch that freed less than 1/20 of the needed bytes doubles the next batch; one that freed
	 * more than 1/4 halves it.
	 */
	const val DELETE_DATA_INCREASE_THRESHOLD = 20
	const val DELETE_DATA_DECREASE_THRESHOLD = 4

	/**
	 * Runs once, on first access to the object; if it fails, the warning is logged and the unset
	 * lateinit fields throw when read later.
	 */
	init {
		try {
			context = AppLogger.context
			val pckName = context.applicationContext.packageName
			contentResolver = context.contentResolver
			databaseFile = context.getDatabasePath("nelologdata")
			eventsUri = Uri.parse("content://$pckName.NeloDataContentProvider/events")
			cacheSizeUri = Uri.parse("content://$pckName.NeloDataContentProvider/events_cache_size")
			installIdUri = Uri.parse("content://$pckName.NeloDataContentProvider/install_id")
			projectVersionUri = Uri.parse("content://$pckName.NeloDataContentProvider/project_version")
			suspiciousAnrUri = Uri.parse("content://$pckName.NeloDataContentProvider/suspicious_anr")
		} catch (e: Exception) {
			innerLogger.w("StorageAdapter init error", e)
		}
	}

	/**
	 * Empty on purpose: calling it only forces the object's initializer to run at a chosen time.
	 */
	fun init() {}

	@SuppressLint("UsableSpace")
	internal fun belowMemThreshold(logList: List<Log2>): Long {
		return if (databaseFile.exists()) {
			databaseFile.length() + logList.sumOf { it.lengthApproximate } - getMaxCacheSize()
		} else {
			0L
		}
	}

	@SuppressLint("UsableSpace")
	internal fun belowMemThreshold(log: Log2 = LogGenerator.generateEmptyLog()): Long {
		return if (databaseFile.exists()) {
			databaseFile.length() + log.lengthApproximate - getMaxCacheSize()
		} else {
			0L
		}
	}

	// 여러 URL의 이벤트를 한 번에 추가
	@Synchronized
	internal fun addJSON(logList: List<Log2>): Int {
		// Returns the total row count of the events table after the insert, -1 on any error and -2
		// when cleanup could delete nothing.
		var result = -1
		var cursor: Cursor? = null

		try {
			var toFree = belowMemThreshold(logList)

			var limit = INIT_DELETE_OLD_DATA
			// Example: 1,000 bytes to free and a batch of 1 frees 30, leaving 970; 20 × 30 = 600 <
			// 1,000, so the next batch is 2. Had it freed 300, 4 × 300 = 1,200 > 1,000 would halve
			// the batch, but only above 1.
			while (toFree > 0) {
				// Delete old events if no enough space

				innerLogger.w("Not enough space will delete some old events to free $toFree bytes")

				result = cleanupEventsByNum(limit)
				innerLogger.i("cleanupEvents result: $result")
				// A failed or empty cleanup ends the loop here; without it, a table that cannot
				// shrink would keep the loop running.
				if (result <= 0) {
					innerLogger.w("Delete old events failed")
					return -2
				} else {
					val toFreeState = belowMemThreshold(logList)
					// If too little space was freed, delete more events next time
					if (limit < MAX_DELETE_OLD_DATA && toFreeState > 0 && DELETE_DATA_INCREASE_THRESHOLD * (toFree - toFreeState) < toFree) {
						limit *= DELETE_DATA_SCALE
					}
					// If a lot of space was freed, delete fewer events next time
					else if (limit > INIT_DELETE_OLD_DATA && toFreeState > 0 && DELETE_DATA_DECREASE_THRESHOLD * (toFree - toFreeState) > toFree) {
						limit /= DELETE_DATA_SCALE
					}
					toFree = toFreeState
				}
			}

			// Filled with placeholders; each slot is replaced below by the row built for the log
			// at the same index.
			val valuesArray = Array(logList.size) { ContentValues() }

			logList.forEachIndexed { index, log ->
				val jsonObject = log.jsonObject

				val values = ContentValues()

				val data = jsonObject.toString()

				innerLogger.i(
					"addJSONList: Log(projectUrl='${log.projectUrl}', logType=${log.logType}, time=${log.time}, attributes=${
						formatJSON(data)
					})"
				)

				// The hash of the JSON text is appended after a tab; generateDataString recomputes
				// it and skips rows whose hash no longer matches.
				val dataString = StringBuilder(data).append("\t").append(data.hashCode()).toString()
				// StringEncoder.decodeString in generateDataString reverses this encoding before
				// the tab is looked for.
				values.put("data", StringEncoder.encodeString(dataString))
				values.put("upload_mark", 0)
				values.put("created_at", log.time)
				values.put("url", log.projectUrl)
				values.put("log_type", log.logType.value)

				valuesArray[index] = values
			}

			contentResolver.bulkInsert(eventsUri, valuesArray)

			val columns = arrayOf("_id")

			// Counts every row in the table, not only the rows just inserted.
			cursor = contentResolver.query(eventsUri, columns, null, null, null)
			if (cursor != null) {
				result = cursor.count
			}
		} catch (e: Exception) {
			innerLogger.w("addJSONList error", e)
		} finally {
			cursor?.let {
				try {
					it.close()
				} catch (e: Exception) {
					innerLogger.w("addJSONList close error", e)
				}
			}
		}

		return result
	}

	// 단일 URL의 이벤트를 한 번에 추가
	@Synchronized
	internal fun addJSON(log: Log2): Int {
		// Same contract as the list version: total row count, -1 on error, -2 when no room could
		// be made.
		var result = -1
		var cursor: Cursor? = null
		val data = log.jsonObject
		val url = log.projectUrl

		try {
			var toFree = belowMemThreshold(log)

			var limit = INIT_DELETE_OLD_DATA
			while (toFree > 0) {
				// Delete old events if no enough space

				innerLogger.w("Not enough space will delete some old events to free $toFree bytes")

				result = cleanupEventsByNum(limit)
				innerLogger.i("cleanupEvents result: $result")
				if (result <= 0) {
					innerLogger.w("Delete old events failed")
					return -2 // no space left to add this event, return.
				} else {
					val toFreeState = belowMemThreshold(log)
					// If too little space was freed, delete more events next time
					if (limit < MAX_DELETE_OLD_DATA && toFreeState > 0 && DELETE_DATA_INCREASE_THRESHOLD * (toFree - toFreeState) < toFree) {
						limit *= DELETE_DATA_SCALE
					}
					// If a lot of space was freed, delete fewer events next time
					else if (limit > INIT_DELETE_OLD_DATA && toFreeState > 0 && DELETE_DATA_DECREASE_THRESHOLD * (toFree - toFreeState) > toFree) {
						limit /= DELETE_DATA_SCALE
					}
					toFree = toFreeState
				}
			}

			val values = ContentValues()

			val dataString = data.toString()

			// Checked first so formatJSON is not run when inner logging is off.
			if (innerLogger.isEnabled) {
				innerLogger.i(
					"addJSON: Log(projectUrl='${log.projectUrl}', logType=${log.logType}, time=${log.time}, attributes=${
						formatJSON(dataString)
					})"
				)
			}

			val dataCrc32 = StringBuilder(dataString).append("\t").append(dataString.hashCode()).toString()
			values.put("data", StringEncoder.encodeString(dataCrc32))
			values.put("upload_mark", 0)
			values.put("created_at", log.time)
			values.put("url", url)
			values.put("log_type", log.logType.value)

			contentResolver.insert(eventsUri, values)

			val columns = arrayOf("_id")

			cursor = contentResolver.query(eventsUri, columns, null, null, null)
			if (cursor != null) {
				result = cursor.count
			}
		} catch (e: Throwable) {
			innerLogger.w("addJSON error", e)
		} finally {
			cursor?.close()
		}

		return result
	}

	@Synchronized
	internal fun cleanupEventsBeforeTime(logType: Int, createTime: Long) {
		// Deletes every row of the given type created at or before createTime, bounds included;
		// failures are only logged.
		try {
			contentResolver.delete(
				eventsUri,
				"log_type = ? and created_at <= ?",
				arrayOf(logType.toString(), createTime.toString())
			)
		} catch (e: Exception) {
			innerLogger.w("cleanupEventsBeforeTime error, logType = $logType, createTime = $createTime", e)
		}
	}

	@Synchronized
	internal fun cleanupEventsBeforeId(eventId: String?, url: String? = null, logType: Int? = null): Int {
		// Deletes rows whose _id is at or below eventId, limited to url and, if given, logType,
		// then returns how many rows remain in that same scope, or -1 on error. logType is ignored
		// when url is null, and then the whole table is both cleaned and counted.
		var cursor: Cursor? = null
		var result = -1

		try {
			val columns = arrayOf("_id")
			if (url == null) {
				contentResolver.delete(eventsUri, "_id <= ?", arrayOf(eventId))
				cursor = contentResolver.query(eventsUri, columns, null, null, null)
			} else {
				val deleteSelection = if (logType == null) {
					"_id <= ? and url = ?"
				} else {
					"_id <= ? and url = ? and log_type = ?"
				}

				val deleteSelectionArgs = if (logType == null) {
					arrayOf(eventId, url)
				} else {
					arrayOf(eventId, url, logType.toString())
				}

				val querySelection = if (logType == null) {
					"url = ?"
				} else {
					"url = ? and log_type = ?"
				}

				val querySelectionArgs = if (logType == null) {
					arrayOf(url)
				} else {
					arrayOf(url, logType.toString())
				}

				contentResolver.delete(eventsUri, deleteSelection, deleteSelectionArgs)
				cursor = contentResolver.query(eventsUri, columns, querySelection, querySelectionArgs, null)
			}

			if (cursor != null) {
				result = cursor.count
			}
		} catch (e: Exception) {
			innerLogger.w("cleanupEventsBeforeId error", e)
		} finally {
			cursor?.let {
				try {
					it.close()
				} catch (e: Exception) {
					innerLogger.w("cleanupEventsBeforeId close error", e)
				}
			}
		}

		return result
	}

	@Synchronized
	internal fun cleanupEventsByNum(limit: Int): Int {
		// Finds the `limit` oldest ids by passing LIMIT inside the sort-order argument, then
		// deletes exactly those ids. Returns the number deleted, 0 when the query gives no cursor
		// and -1 on error.
		var cursor: Cursor? = null
		var result = -1
		try {
			val columns = arrayOf("_id")

			val dataCursor = contentResolver.query(
				eventsUri, columns, null, null, "_id ASC LIMIT $limit"
			)

			cursor = dataCursor
			if (dataCursor == null) {
				innerLogger.w("No event to release")
				return 0
			}

			val selectionArgs = ArrayList<String>(limit)
			val placeholders = StringBuilder(limit * 2)
			while (dataCursor.moveToNext()) {
				selectionArgs.add(
					dataCursor.getInt(dataCursor.getColumnIndexOrThrow("_id")).toString()
				)
				placeholders.append("?")
				// A comma follows every placeholder except the last, giving "?,?,?" for three ids.
				if (!dataCursor.isLast) {
					placeholders.append(",")
				}
			}

			result = contentResolver.delete(
				eventsUri,
				"_id IN ($placeholders)",
				selectionArgs.toTypedArray()
			)
		} catch (e: Exception) {
			innerLogger.w("cleanupEventsByNum error", e)
		} finally {
			cursor?.close()
		}
		return result
	}

	@Synchronized
	internal fun getCount(url: String? = null, logType: Int? = null): Int {
		var cursor: Cursor? = null
		// Stays -1 on error; a null cursor makes the !! below throw, which the catch turns into -1
		// as well.
		var count = -1
		try {
			val columns = arrayOf("_id")
			if (url == null) {
				cursor = contentResolver.query(eventsUri, columns, null, null, null)
				count = cursor!!.count
			} else {
				val selection = if (logType == null) {
					"url=?"
				} else {
					"url=? and log_type=?"
				}

				val args = if (logType == null) {
					arrayOf(url)
				} else {
					arrayOf(url, logType.toString())
				}

				cursor = contentResolver.query(eventsUri, columns, selection, args, null)
				count = cursor!!.count
			}
		} catch (e: Exception) {
			innerLogger.w("getCount error", e)
		} finally {
			cursor?.close()
		}
		return count
	}

	@Synchronized
	internal fun getUrls(logType: Int? = null): MutableList<String> {
		val urls = mutableListOf<String>()
		var cursor: Cursor? = null
		try {
			val columns = arrayOf("distinct url")
			val selection: String
			val selectionArgs: Array<String>?

			if (logType == null) {
				selection = "url IS NOT NULL GROUP BY url"
				selectionArgs = null
			} else {
				selection =
					"log_type = ? and url IS NOT NULL GROUP BY url"
				selectionArgs = arrayOf(logType.toString())
			}

			cursor =
				contentResolver.query(eventsUri, columns, selection, selectionArgs, "MIN(created_at) ASC")
			if (cursor != null) {
				while (cursor.moveToNext()) {
					try {
						urls.add(
							cursor.getString(cursor.getColumnIndexOrThrow("url"))
						)
					} catch (e: Exception) {
						innerLogger.w("generateDataString error", e)
					}
				}
			}
		} catch (e: Exception) {
			innerLogger.w("getURLs error", e)
		} finally {
			cursor?.close()
		}

		return urls
	}

	@Synchronized
	internal fun generateDataString(
		limit: Int,
		url: String? = null,
		logType: Int? = null,
		maxLength: Long = 512 * 1024L
	): Array<String>? {
		var requestQuery: Array<String?>? = null
		var cursor: Cursor? = null
		// Kept so the failure is logged once, after the cursor is closed.
		var ex: Exception? = null
		try {
			cursor = if (url == null) {
				contentResolver.query(
					eventsUri, null, null, null, "_id ASC LIMIT $limit"
				)
			} else {
				val selection: String
				val selectionArgs: Array<String>
				if (logType == null) {
					selection = "url=?"
					selectionArgs = arrayOf(url)
				} else {
					selection =
						"url=? and log_type=?"
					selectionArgs = arrayOf(url, logType.toString())
				}
				contentResolver.query(
					eventsUri, null, selection, selectionArgs, "_id ASC LIMIT $limit"
				)
			}

			if (cursor != null) {
				val requestBuilder = StringBuilder()
				var isLineStarted = false
				var maxID: String? = null
				var lastLine = ","
				requestBuilder.append("[")
				// Reading stops early once a record has pushed the payload over maxLength.
				while (cursor.moveToNext() && !isLineStarted) {
					// The last row closes the array and supplies maxID, whether or not its data
					// turns out to be valid.
					if (cursor.isLast) {
						lastLine = "]"
						maxID = cursor.getString(cursor.getColumnIndexOrThrow("_id"))
					}
					try {
						val data = StringEncoder.decodeString(
							cursor.getString(cursor.getColumnIndexOrThrow("data"))
						)
						if (!TextUtils.isEmpty(data)) {
							var inputData = data
							var crc32: String? = null
							var lastTabPos = data.lastIndexOf("\t")
							if (lastTabPos > -1) {
								crc32 = data.substring(lastTabPos).replaceFirst("\t".toRegex(), "")
								inputData = data.substring(0, lastTabPos)
							}
							// Data without a tab carries no hash and is used as it is
							if (lastTabPos == -1 || (!TextUtils.isEmpty(inputData) && !TextUtils.isEmpty(crc32) && crc32 == inputData.hashCode().toString())) {

								// Checked before appending, so the record that crosses the limit
								// is still included and closes the chunk. Example: with 524,000
								// characters built and maxLength 524,288, a 400-character record
								// is added and reading stops.
								if (requestBuilder.length + inputData.length > maxLength) {
									// 현재 청크를 마무리해야 하는 경우
									lastLine = "]"
									maxID = cursor.getString(cursor.getColumnIndexOrThrow("_id"))
									isLineStarted = true
								}

								// The stored JSON is an object whose last character is its closing
								// brace; dropping that brace lets sendTime be added as one more
								// field before the object is closed again.
								requestBuilder.append(inputData, 0, inputData.length - 1)
								requestBuilder.append(",\"sendTime\":")
								requestBuilder.append(System.currentTimeMillis()) // send time
								requestBuilder.append("}")
								requestBuilder.append(lastLine)
							}
						}
					} catch (e: Exception) {
						innerLogger.w("generateDataString error", e)
					}
				}
				// Closes the array when the final row was skipped, removing a trailing comma; a
				// chunk whose every row was skipped becomes "[]".
				if (!requestBuilder.endsWith("]")) {
					if (requestBuilder.endsWith(",")) {
						requestBuilder.setLength(requestBuilder.length - 1)
					}
					requestBuilder.append("]")
				}
				requestQuery = arrayOf(maxID, requestBuilder.toString())
			}
		} catch (e: Exception) {
			ex = e
		} finally {
			cursor?.close()
		}

		if (ex != null) {
			innerLogger.i("Could not pull records for Nelo Data out of database. Waiting to send.", ex)
			return null
		}
		// maxID is still null when the cursor had no rows, so nothing is returned to send.
		return if (requestQuery != null && requestQuery[0] != null && requestQuery[1] != null) {
			@Suppress("UNCHECKED_CAST")
			requestQuery as Array<String>
		} else {
			null
		}
	}

	@Synchronized
	internal fun deleteAllEvents() {
		try {
			contentResolver.delete(eventsUri, null, null)
		} catch (e: Exception) {
			innerLogger.w("deleteAllEvents error", e)
		}
	}

	internal fun getMaxCacheSize(): Long {
		// The main process reads LoggerConfig.cacheSize on every call and never fills mCacheSize;
		// other processes query the provider once and keep the result.
		if (mCacheSize != -1L) return mCacheSize
		if (AppInfoUtils.isMainProcess(context)) {
			return LoggerConfig.cacheSize
		}

		val dbCacheSize = queryCacheSize()
		if (dbCacheSize != -1L) {
			mCacheSize = dbCacheSize
			return dbCacheSize
		}

		// 16 MB
		return 16777216L
	}

	internal fun queryCacheSize(): Long {
		// The first column of the last row read wins; -1 when the provider returns nothing or
		// fails.
		var result = -1L
		var cursor: Cursor? = null
		try {
			cursor = contentResolver.query(cacheSizeUri, null, null, null, null)
			if (cursor != null && cursor.count > 0) {
				while (cursor.moveToNext()) result = cursor.getLong(0)
			}
		} catch (e: Exception) {
			innerLogger.w("getCacheSize error", e)
		} finally {
			cursor?.close()
		}
		return result
	}

	fun commitCacheSize(size: Long) {
		try {
			val values = ContentValues()
			values.put("events_cache_size", size)
			contentResolver.insert(cacheSizeUri, values)
		} catch (e: Exception) {
			innerLogger.w("commitCacheSize error", e)
		}
	}

	fun loadInstallId(): String {
		// Returns an empty string when nothing is stored or the query fails.
		var result = ""
		var cursor: Cursor? = null
		try {
			cursor = contentResolver.query(installIdUri, null, null, null, null)
			if (cursor != null && cursor.count > 0) {
				while (cursor.moveToNext()) result = cursor.getString(0)
			}
		} catch (e: Exception) {
			innerLogger.w("getInstallId error", e)
		} finally {
			cursor?.close()
		}
		return result
	}

	fun commitInstallId(installId: String) {
		try {
			val values = ContentValues()
			values.put("install_id", installId)
			contentResolver.insert(installIdUri, values)
		} catch (e: Exception) {
			innerLogger.w("commitInstallId error", e)
		}
	}

	fun commitProjectVersion(version: String, project: String) {
		try {
			val values = ContentValues()
			values.put("project_version", version)
			values.put("project_token", project)
			contentResolver.insert(projectVersionUri, values)
		} catch (e: Exception) {
			innerLogger.w("commitProjectVersion error", e)
		}
	}

	fun getProjectVersion(project: String): String {
		// The project token is passed as the selection string for the provider to match;
		// "NoSavedVersion" comes back when no row is found.
		var result = "NoSavedVersion"
		var cursor: Cursor? = null
		try {
			cursor = contentResolver.query(projectVersionUri, null, project, null, null)
			if (cursor != null && cursor.count > 0) {
				while (cursor.moveToNext()) result = cursor.getString(0)
			}
		} catch (e: Exception) {
			innerLogger.w("getProjectVersion error", e)
		} finally {
			cursor?.close()
		}
		return result
	}

	fun loadSuspiciousAnrMap(): MutableMap<String, SuspiciousAnrInfo?>? {
		// The whole map is stored as one encoded string; the last row is decoded, and the result
		// is null when nothing is stored or the query fails.
		var result: MutableMap<String, SuspiciousAnrInfo?>? = null
		var cursor: Cursor? = null
		try {
			cursor = contentResolver.query(suspiciousAnrUri, null, null, null, null)
			if (cursor != null && cursor.count > 0) {
				@Suppress("UNCHECKED_CAST")
				while (cursor.moveToNext()) result = StringUtils2.base64String2Object(cursor.getString(0)) as MutableMap<String, SuspiciousAnrInfo?>?
			}
		} catch (e: Exception) {
			innerLogger.w("loadSuspiciousAnr error", e)
		} finally {
			cursor?.close()
		}
		return result
	}

	/**
	 * Reads the whole map, sets this process's entry and writes the map back. A null info is
	 * stored as a null entry rather than removing the key, and a null process name becomes the key
	 * "null".
	 */
	fun commitSuspiciousAnr(suspiciousAnrInfo: SuspiciousAnrInfo?, processName: String? = AppInfoUtils.getCurrentProcessName(context)) {
		try {
			val anrMap = loadSuspiciousAnrMap() ?: HashMap()
			anrMap[processName.toString()] = suspiciousAnrInfo
			val values = ContentValues()
			values.put("suspicious_anr", StringUtils2.object2Base64String(anrMap))
			contentResolver.insert(suspiciousAnrUri, values)
		} catch (e: Exception) {
			innerLogger.w("commitSuspiciousAnr error", e)
		}
	}
}

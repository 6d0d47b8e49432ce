/*
 * Keeps one typed value in SharedPreferences under a fixed key, with an in-memory copy that spares
 * later reads from touching the preferences. The Serializer turns the value into the stored string
 * and back, and supplies a default through create. Both get and commit lock on the shared
 * preferences Future, whose get also blocks until the preferences finish loading.
 */
package com.naver.nelo.sdk.android.persistent

import android.annotation.SuppressLint
import android.content.SharedPreferences

import com.naver.nelo.sdk.android.utils.SdkUtil

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

@SuppressLint("CommitPrefEdits")
abstract class Persistent<T> (private val storedPreferences: Future<SharedPreferences>,
                              private val persistentKey: String, private val serializer: Serializer<T>) {

    /**
     * Null until a stored value is read or a value is committed; get treats null as not yet
     * loaded.
     */
    private var value: T? = null

    internal fun commit(newValue: T) {
        synchronized(storedPreferences) {
            // The in-memory value changes under the lock, so a get loading the stored value cannot
            // overwrite it, and it changes even if the preferences cannot be reached and nothing
            // is written.
            value = newValue
            try {
                val prefs: SharedPreferences? = storedPreferences.get()
                if (prefs != null) {
                    val editor: SharedPreferences.Editor = prefs.edit()
                    // Only a null commit reaches this branch, in which case the default from
                    // create is both written and kept in memory.
                    if (value == null) {
                        value = serializer.create()
                    }
                    editor.putString(persistentKey, serializer.save(value!!))
                    editor.apply()
                }
            } catch (e: ExecutionException) {
                SdkUtil.getInnerLogger().d("${TAG}Cannot commit distinct ids from sharedPreferences.", e)
            } catch (e: InterruptedException) {
                SdkUtil.getInnerLogger().d("${TAG}Cannot commit distinct ids from sharedPreferences.", e)
            }
        }
    }

    internal fun get(): T {
        if (value == null) {
            var storedValue: String? = null
            synchronized(storedPreferences) {
                try {
                    val prefs: SharedPreferences? = storedPreferences.get()
                    if (prefs != null) {
                        storedValue = prefs.getString(persistentKey, null)
                    }
                } catch (e: ExecutionException) {
                    SdkUtil.getInnerLogger().d("${TAG}Cannot read distinct ids from sharedPreferences.", e)
                } catch (e: InterruptedException) {
                    SdkUtil.getInnerLogger().d("${TAG}Cannot read distinct ids from sharedPreferences.", e)
                }
                // A missing key or unreachable preferences yields the default without caching it,
                // so the next get reads the preferences again; for CacheSizePersistent that
                // default is -1.
                if (storedValue == null) {
                    return serializer.create()
                }
                // An exception thrown by load, such as a non-numeric string for a Long, is not
                // caught here and leaves value null.
                value = storedValue?.let { serializer.load(it) }
            }
        }
        return value!!
    }


    companion object {
        private const val TAG = "PersistentIdentity"
    }

    interface Serializer<T> {
        fun create(): T
        fun load(value: String): T
        fun save(value: T): String
    }

}

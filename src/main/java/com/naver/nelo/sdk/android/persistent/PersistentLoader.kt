/*
 * Holds the preferences Future for the SDK's shared preferences file and hands out Persistent
 * wrappers by key name. init must run before loadPersistent, which otherwise throws.
 */
package com.naver.nelo.sdk.android.persistent

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import java.util.concurrent.Future

@SuppressLint("StaticFieldLeak")
object PersistentLoader {
    private lateinit var storedPreferences: Future<SharedPreferences>
    private var appContext: Context? = null

    fun init(context: Context) {
        this.appContext = context
        this.storedPreferences = PreferencesLoader().loadPreferences(context, PersistentLoader.Constants.PREFS_NAME)
    }

    fun loadPersistent(name: String?): Persistent<*>? {
        if (appContext == null) {
            throw RuntimeException("you should call 'PersistentLoader.init()' first")
        }

        // Only CACHE_SIZE is known, so a null, empty or other name yields null. Each call builds a
        // new wrapper with its own in-memory copy, though all of them lock on the same Future.
        if (!TextUtils.isEmpty(name) && name == PersistentLoader.Constants.CACHE_SIZE) {
            return CacheSizePersistent(storedPreferences)
        }

        return null
    }

    interface Constants {
        companion object {
            const val PREFS_NAME: String = "Nelo_prefs"
            const val CACHE_SIZE: String = "logs_cache_size"
        }
    }
}

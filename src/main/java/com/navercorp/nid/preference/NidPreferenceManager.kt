package com.navercorp.nid.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import com.navercorp.nid.NidAppContext

/**
 * The SDK's key-value store, one SharedPreferences file of the app.
 */
@Keep
object NidPreferenceManager {
    private const val PREF_NAME = "NidPreferenceData"

    private val prefs: SharedPreferences
        get() = NidAppContext.ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun isPreferencesEnabled(): Boolean = runCatching { prefs }.isSuccess

    /**
     * Nothing to switch: this store keeps one plain format.
     */
    fun switchPreferenceToAES() {
    }

    /**
     * Nothing to move: every value has been written in this store's format.
     */
    fun migration() {
    }

    fun save(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun save(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun save(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun save(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun save(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()

    fun load(key: String, default: Int): Int = prefs.getInt(key, default)

    fun load(key: String, default: Long): Long = prefs.getLong(key, default)

    fun load(key: String, default: String?): String? = prefs.getString(key, default)

    fun load(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun load(key: String, default: Float): Float = prefs.getFloat(key, default)
}

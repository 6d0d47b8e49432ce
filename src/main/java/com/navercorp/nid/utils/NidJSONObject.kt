/*
 * Parses a JSON string once, at construction, and offers typed getters that return a default, null
 * or an empty collection instead of throwing. A null or malformed input string leaves json null,
 * and every getter then returns its fallback. Nested objects are wrapped again by turning them
 * into text and parsing that text.
 */
package com.navercorp.nid.utils

import androidx.annotation.Keep

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * JSON object repository for parsing
 */
@Keep
class NidJSONObject(jsonString: String?) {
    /**
     * Null when the input was null or not valid JSON; it is public and mutable, so later getters
     * read whatever object is assigned.
     */
    var json: JSONObject?

    fun getJSONArrayOrEmpty(key: String): JSONArray {
        return json?.let {
            try {
                it.getJSONArray(key)
            } catch (t: Throwable) {
                JSONArray()
            }
        } ?: JSONArray()
    }

    fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean {
        return json?.let {
            try {
                // This return leaves the whole function, so the defaultValue line below runs only
                // when getBoolean throws.
                return it.getBoolean(key)
            } catch (e: JSONException) {
            }
            defaultValue
        } ?: defaultValue
    }

    fun getLongOrDefault(key: String, defaultValue: Long): Long {
        return json?.let {
            try {
                // org.json converts numeric strings and truncates doubles here, so 3.9 comes back
                // as 3.
                return it.getLong(key)
            } catch (e: JSONException) {
            }
            defaultValue
        } ?: defaultValue
    }

    fun getStringOrNull(key: String): String? {
        json?.let {
            try {
                // Values that are not strings are turned into text, so 5 comes back as "5"; only a
                // missing key gives null.
                return it.getString(key)
            } catch (e: JSONException) {
            }
        }
        return null
    }

    fun getIntOrDefault(key: String, defaultValue: Int): Int {
        return json?.let {
            try {
                return it.getInt(key)
            } catch (e: JSONException) {
            }
            defaultValue
        } ?: defaultValue
    }

    fun keySet(): Set<String> {
        return json?.keys()?.asSequence()?.toSet() ?: emptySet()
    }

    fun getJSONObjectOrNull(key: String): NidJSONObject? {
        return json?.let {
            try {
                val jsonObject = it.getJSONObject(key)
                // Turning the object into text and parsing it again builds a new JSONObject for
                // the returned wrapper.
                NidJSONObject(jsonObject.toString())
            } catch (e: JSONException) {
                null
            }
        }
    }

    override fun toString(): String {
        // Gives the text "null" when json is null.
        return json.toString()
    }

    /**
     * An object that never parsed counts as empty.
     */
    fun isEmpty(): Boolean = json?.run { length() == 0 } ?: true

    /**
     * The function is inline with a reified T so that the is T check works at runtime; elements of
     * another type are dropped, so ["a", 1] read as String gives ["a"].
     */
    inline fun <reified T> getListOrEmpty(key: String): List<T> {
        return json?.let {
            try {
                val jsonArray = it.getJSONArray(key)
                val list = ArrayList<T>()
                for (i in 0 until jsonArray.length()) {
                    val element = jsonArray[i]
                    if (element is T) {
                        list.add(element)
                    }
                }
                return list
            } catch (e: JSONException) {
                ArrayList()
            }
        } ?: ArrayList()
    }

    init {
        // This block runs at construction even though it comes after the members, and it sets
        // json, which has no initializer of its own.
        this.json = jsonString?.let {
            try {
                JSONObject(it)
            } catch (e: JSONException) {
                null
            }
        }
    }
}

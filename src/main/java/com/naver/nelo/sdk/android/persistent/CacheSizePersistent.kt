/*
 * Stores the logs cache size as a Long under the CACHE_SIZE key, saved as its decimal string, with
 * -1 as the value returned when nothing is stored.
 */
package com.naver.nelo.sdk.android.persistent

import android.content.SharedPreferences

import java.util.concurrent.Future

class CacheSizePersistent(loadStoredPreferences: Future<SharedPreferences>) :
    Persistent<Long>(loadStoredPreferences, PersistentLoader.Constants.CACHE_SIZE, object : Persistent.Serializer<Long> {
        override fun create(): Long {
            return -1L
        }

        override fun load(value: String): Long {
            return value.toLong()
        }

        override fun save(value: Long): String {
            return value.toString()
        }
    })

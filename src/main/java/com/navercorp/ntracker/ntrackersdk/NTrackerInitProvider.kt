/*
 * Uses a ContentProvider, which the system creates when the process starts and before
 * Application.onCreate, to begin screen tracking. attachInfo rejects a placeholder authority
 * before the provider is attached. onCreate then hands the Application to ScreenLifecycleTracker.
 * The data methods are stubs that return null or 0.
 */
package com.navercorp.ntracker.ntrackersdk

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.SystemClock
import com.navercorp.ntracker.ntrackersdk.util.NTrackerLog

class NTrackerInitProvider : ContentProvider() {
    private var startedAtMillis: Long = SystemClock.elapsedRealtime()

    companion object {
        private val logTag = "InitProvider"

        // attachInfo refuses this exact authority. Provider authorities must be unique on a
        // device, so one fixed value would clash between apps.
        const val EMPTY_APPLICATION_ID_PROVIDER_AUTHORITY = "com.navercorp.ntracker.sdk.initprovider"
    }

    override fun attachInfo(context: Context, info: ProviderInfo) {
        NTrackerLog.always(logTag, "authority name : ${info.authority}")
        if(EMPTY_APPLICATION_ID_PROVIDER_AUTHORITY == info.authority) {
            // Throwing here fails app startup, which surfaces the manifest problem instead of
            // running with the placeholder.
            throw IllegalStateException(
                "Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.")
        }
        super.attachInfo(context, info)
    }

    override fun onCreate(): Boolean {
        // The cast assumes the provider's Context is the Application. The tracker instance is not
        // kept here.
        val application = context as Application
        ScreenLifecycleTracker(application)
        return false
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?,
                       sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }
}

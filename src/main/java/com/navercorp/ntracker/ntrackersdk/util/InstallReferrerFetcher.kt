/*
 * Retrieves the app's install referrer through the install referrer client library and hands it to
 * a caller-supplied callback, caching it in SharedPreferenceManager. fetch checks the persisted
 * fetched flag first, so the service is only asked until something has been stored.
 * requestReferrer opens a connection whose listener persists any result, reports it and then
 * closes the connection. Failure paths report null rather than throwing, and
 * SharedPreferenceManager.init must have run before fetch.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

object InstallReferrerFetcher {
    private const val INSTALL_REFERRER_CLIENT_CLASS = "com.android.installreferrer.api.InstallReferrerClient"
    private val TAG = InstallReferrerFetcher::class.java.simpleName

    interface InstallReferrerCallback {
        fun onReceiveReferrerInfo(installReferrerInfo: InstallReferrerInfo?)
    }

    fun fetch(context: Context?, callback: InstallReferrerCallback) {
        if (context == null) {
            callback.onReceiveReferrerInfo(null); return
        }

        // Once a record is stored, the cached value is returned without contacting the service;
        // after FEATURE_NOT_SUPPORTED the cache reads back as null, so such devices get null on
        // every later call.
        if (SharedPreferenceManager.installReferrerFetched) {
            NTrackerLog.d(TAG, "install referrer already fetched")
            callback.onReceiveReferrerInfo(SharedPreferenceManager.installReferrerInfo)
        } else {
            try {
                requestReferrer(context, callback)
            } catch (e: Exception) {
                Log.e(TAG, "Install referrer fetch fail.")
                e.printStackTrace()
                callback.onReceiveReferrerInfo(null)
            }
        }
    }

    private fun requestReferrer(context: Context, callback: InstallReferrerCallback) {
        val mReferrerClient = InstallReferrerClient.newBuilder(context).build()

        mReferrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        NTrackerLog.d(TAG, "InstallReferrerClient.InstallReferrerResponse.OK")
                        try {
                            val info = mReferrerClient.installReferrer
                            val installReferrer = info.installReferrer
                            val clickTimeStamp = info.referrerClickTimestampSeconds
                            val installTimeStamp = info.installBeginTimestampSeconds
                            val res = InstallReferrerInfo(installReferrer, clickTimeStamp, installTimeStamp)

                            // Storing sets the fetched flag so later fetch calls use the cache,
                            // and also extracts any click IDs from the referrer.
                            SharedPreferenceManager.installReferrerInfo = res
                            callback.onReceiveReferrerInfo(res)
                        } catch (e: RemoteException) {
                            NTrackerLog.e(TAG, "InstallReferrer. RemoteException.")
                            e.printStackTrace()
                            callback.onReceiveReferrerInfo(null)
                        }
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        NTrackerLog.d(TAG, "InstallReferrerResponse.FEATURE_NOT_SUPPORTED")
                        // This empty record exists only to set the fetched flag so the service is
                        // not asked again; the getter treats its empty URL and zero times as no
                        // referrer.
                        val info = InstallReferrerInfo("", 0, 0)
                        SharedPreferenceManager.installReferrerInfo = info
                        callback.onReceiveReferrerInfo(null)
                    }
                    // Nothing is stored here, so the next fetch asks the service again.
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        NTrackerLog.d(TAG, "InstallReferrerResponse.SERVICE_UNAVAILABLE")
                        callback.onReceiveReferrerInfo(null)
                    }
                    else -> {
                        NTrackerLog.d(TAG, "InstallReferrerResponse: $responseCode")
                        callback.onReceiveReferrerInfo(null)
                    }
                }
                // Runs after every response branch so the binding is released; a failure while
                // closing is only printed, because the result has already been delivered.
                try {
                    mReferrerClient.endConnection()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                NTrackerLog.d(TAG, "onInstallReferrerServiceDisconnected")
            }
        })
    }

    /**
     * Timestamps stay in seconds as the library returns them; SharedPreferenceManager treats a
     * record as valid only with a non-empty referrer and two positive times.
     */
    data class InstallReferrerInfo(val referrer: String, val clickTimeStamp: Long, val installTimestamp: Long)
}

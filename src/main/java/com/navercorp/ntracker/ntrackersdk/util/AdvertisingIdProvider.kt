/*
 * Reads the advertising ID and the limit-ad-tracking flag by binding to the Google Play services
 * identifier service and making raw Binder transactions on it. The caller must be off the main
 * thread, because the lookup blocks until onServiceConnected hands the binder through a one-slot
 * queue. The flow is to check that the Play Store package is installed, bind, take the binder,
 * read both values, and unbind in a finally block. Any failure after the thread check yields null
 * instead of throwing.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import java.util.concurrent.LinkedBlockingQueue

/**
 * Android Advertising ID를 가져오기 위한 클래스 입니다.
 *
 *
 * Android Advertising ID를 가져오기 위해서 내부적으로 구글에서 제공하는 AIDL을 구현하여 동작합니다.
 */
object AdvertisingIdProvider {
    private val TAG = AdvertisingIdProvider::class.java.simpleName

    private val GMS_PACKAGE = "com.google.android.gms"
    private val AD_ID_SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START"
    private val AD_ID_INTERFACE_DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
    private val VENDING_PACKAGE = "com.android.vending"

    /**
     * Advertising 정보를 가져옵니다.
     * @param context Context 객체
     * @return Advertising 정보, 가져오지 못한 경우 null
     */
    fun getAdvertisingInfo(context: Context?): AdvertisingInfo? {
        if (context == null) {
            return null
        }
        // Throws IllegalStateException outside the try block, so this is the one failure that
        // reaches the caller. Service connection callbacks arrive on the main thread, so blocking
        // there while waiting for the binder would never return.
        check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot be called from the main thread" }

        try {
            // A missing package makes getPackageInfo throw, which is turned into a null result.
            context.packageManager.getPackageInfo(VENDING_PACKAGE, 0)
        } catch (e: Exception) {
            NTrackerLog.e(TAG, VENDING_PACKAGE+" is not exist. "+e.message)
            return null
        }

        val connection = AdvertisingServiceConnection()
        val intent = Intent(AD_ID_SERVICE_ACTION).apply {
            `package` = GMS_PACKAGE
        }

        try {
            // If bindService returns false, there is nothing to unbind and the method falls
            // through to return null.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    // Reading binder blocks with no timeout until onServiceConnected puts the
                    // service into the queue.
                    val adInterface = AdvertisingIdInterface(connection.binder)
                    // 00000000-0000-0000-0000-000000000000 값이면 빈값으로 처리
                    val id = if (adInterface.id == "00000000-0000-0000-0000-000000000000") "" else adInterface.id
                    return AdvertisingInfo(id, adInterface.isLimitAdTrackingEnabled)
                } finally {
                    // Runs even when a transaction throws, and the outer catch then turns that
                    // exception into a null return.
                    context.unbindService(connection)
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    class AdvertisingInfo(val id: String, val limitAdTrackingEnabled: Boolean)

    private class AdvertisingServiceConnection : ServiceConnection {
        /**
         * A capacity of 1 lets exactly one binder pass from the callback thread to the waiting
         * caller.
         */
        private val binderQueue: LinkedBlockingQueue<IBinder> = LinkedBlockingQueue(1)
        internal var retrieved = false
        val binder: IBinder
            get() {
                // The binder can be read only once per connection, and a second read throws.
                if (retrieved) throw IllegalStateException()
                retrieved = true
                return binderQueue.take()
            }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                // If interrupted, the binder is dropped and the waiting take() keeps blocking.
                binderQueue.put(service)
            } catch (e: InterruptedException) {
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    private class AdvertisingIdInterface(private val binder: IBinder) : IInterface {

        override fun asBinder(): IBinder {
            return binder
        }

        val id: String
            get() {
                // Both parcels come from the system pool and are recycled in finally, whatever the
                // transaction outcome.
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                val id: String
                try {
                    data.writeInterfaceToken(AD_ID_INTERFACE_DESCRIPTOR)
                    binder.transact(1, data, reply, 0)
                    // Rethrows any exception that the remote service wrote into the reply.
                    reply.readException()
                    id = reply.readString().toString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                return id
            }

        val isLimitAdTrackingEnabled: Boolean
            get() {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                val limitAdTracking: Boolean
                try {
                    data.writeInterfaceToken(AD_ID_INTERFACE_DESCRIPTOR)
                    data.writeInt(1)
                    binder.transact(2, data, reply, 0)
                    reply.readException()
                    // Any non-zero reply int means limit-ad-tracking is enabled.
                    limitAdTracking = 0 != reply.readInt()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
                return limitAdTracking
            }
    }
}

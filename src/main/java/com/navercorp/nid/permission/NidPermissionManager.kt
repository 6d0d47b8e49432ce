package com.navercorp.nid.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.navercorp.nid.log.NidLog

/**
 * 권한 요청 및 결과를 처리하는 메소드를 제공하는 클래스입니다.
 */
@Keep
class NidPermissionManager {

    @Keep
    companion object {

        internal const val TAG = "NidPermissionManager"

        @JvmField
        val PERMISSION_PHONE_NUMBER: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Manifest.permission.READ_PHONE_NUMBERS
            } else {
                Manifest.permission.READ_PHONE_STATE
            }

        @JvmField
        val PERMISSION_CAMERA: String = Manifest.permission.CAMERA

        /**
         * 권한이 허락되었는지 체크합니다.
         *
         * @param context 컨텍스트
         * @param permission [Manifest.permission] 값
         * @return 권한이 허락되었으면 true, 아니면 false
         */
        @JvmStatic
        fun isGrantedPermission(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                permission,
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * [ActivityCompat.shouldShowRequestPermissionRationale]의 반대 값을 반환합니다.
         *
         * @param activity 액티비티
         * @param permission [Manifest.permission] 값
         * @return 권한 요청 사유를 보여줄 필요가 없으면 true, 있으면 false
         */
        @JvmStatic
        fun isPermanent(activity: Activity, permission: String): Boolean {
            // The platform also returns false before the permission was ever requested, so true
            // here means something only after a denial.
            return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }

    }

    /**
     * Null until register() runs, and again after unregister() or a fragment's destroy; launch()
     * then does nothing.
     */
    private var launcher: ActivityResultLauncher<String>? = null

    /**
     * 권한을 요청합니다.
     *
     * @param permission [Manifest.permission] 값
     */
    fun launch(permission: String) {
        NidLog.d(TAG, "called launch()")
        launcher?.launch(permission)
    }

    /**
     * Fragment를 이용하여 권한을 요청합니다.<br>
     * 결과 처리를 [Callback]을 통해 받을 수 있습니다.<br>
     * 프래그먼트의 라이프사이클이 STARTED 또는 DESTROYED 상태일 때 코드에서 자동으로 바인딩을 초기화하므로 Fragment 사용자는 별도로 초기화할 필요가 없습니다.
     *
     * @param fragment [Fragment]
     * @param callback [Callback]
     */
    fun register(fragment: Fragment, callback: Callback) {
        NidLog.d(TAG, "called register(fragment, callback)")
        // registerForActivityResult must run before the fragment reaches STARTED, so register()
        // belongs in its creation phase.
        val resultLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                callback.onGranted()
            } else {
                callback.onDenied()
            }
        }
        // One manager holds one launcher; a later register() replaces the earlier one.
        launcher = resultLauncher

        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                NidLog.d(TAG, "register(fragment, callback) | DefaultLifecycleObserver | called onStart()")
                // Restored on every start, so unregister() only lasts until the next onStart.
                launcher = resultLauncher
            }

            override fun onDestroy(owner: LifecycleOwner) {
                NidLog.d(TAG, "register(fragment, callback) | DefaultLifecycleObserver | called onDestroy()")
                owner.lifecycle.removeObserver(this)
                // Clearing it makes a later launch() do nothing rather than reach the destroyed
                // fragment's launcher.
                launcher = null
            }
        })
    }

    /**
     * 사용하던 런쳐 등록을 해제합니다.
     */
    fun unregister() {
        launcher = null
    }

    /**
     * Activity를 이용하여 권한을 요청합니다.<br>
     * 결과 처리를 [Callback]을 통해 받을 수 있습니다.<br>
     * 액티비티의 라이프사이클이 STARTED 상태일 때 런쳐를 다시 설정하고, DESTROYED 상태일 때 옵저버를 자동으로 해제합니다.
     *
     * @param activity [ComponentActivity]
     * @param callback [Callback]
     */
    fun register(activity: ComponentActivity, callback: Callback) {
        NidLog.d(TAG, "called register(activity, callback)")
        // Same rule for activities: register before the activity reaches STARTED.
        val resultLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                callback.onGranted()
            } else {
                callback.onDenied()
            }
        }
        launcher = resultLauncher

        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                NidLog.d(TAG, "register(activity, callback) | DefaultLifecycleObserver | called onStart()")
                launcher = resultLauncher
            }

            override fun onDestroy(owner: LifecycleOwner) {
                NidLog.d(TAG, "register(activity, callback) | DefaultLifecycleObserver | called onDestroy()")
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * 권한 거부 및 승인에 대한 콜백입니다.
     */
    @Keep
    interface Callback {

        /**
         * Called with the result of each launch() made through the registered launcher.
         */
        fun onGranted()
        fun onDenied()

    }

}

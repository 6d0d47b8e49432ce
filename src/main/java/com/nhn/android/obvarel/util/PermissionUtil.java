package com.nhn.android.obvarel.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nhn.android.obvarel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 권한체크 및 요청을 위한 Util
 * 
 * 권한목록 설정, 권한 체크, 권한 요청, 권한설정 요청 다이얼로그 및 알림 다이얼로그를 공개함
 */
public class PermissionUtil {
	
	/**
	 * Log tags shared by the permission check and request paths.
	 */
	static final String PERMISSION_MARK = "permission";
	static final String PERMISSION_REQUEST_MARK = "requestPermission";

	/**
	 * SMS Permission List 를 반환한다.
	 */
	public static String[] getSmsPermissionList(){
		return new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.RECEIVE_MMS};
	}

	/**
	 * Permission List 를 반환한다.
	 */
	public static String[] getAllPermissionList(){
		// POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so it is
		// requested only there.
		int sdk = Build.VERSION.SDK_INT;
		if(sdk >= Build.VERSION_CODES.TIRAMISU){
			return new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.RECEIVE_MMS, Manifest.permission.POST_NOTIFICATIONS};
		}else{
			return new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.RECEIVE_MMS};
		}
	}

	/**
	 * 해당 permission 이 허용되어 있는지 체크한다.
	 * 
	 * @param context
	 * @param permissions	체크할 permission List
	 * @return boolean 모든 권한이 허용되어 있으면 true, 권한중 한개라도 허용 안되어 있으면 false
	 */
	public static boolean permissionCheck(Context context, String[] permissions) {

		// Stops at the first denied permission, so only that one is logged. An empty array returns
		// true.
		for(int i = 0; i < permissions.length; i++){
			int permissionResult = ContextCompat.checkSelfPermission(context, permissions[i]);
			if(permissionResult != PackageManager.PERMISSION_GRANTED){
				Log.d(PERMISSION_MARK, "checkSelfPermission : "+permissions[i]);
				return false;
			}
		}
		return true;

	}

	/**
	 * 해당 permission 이 허용되어 있는지 체크하고, 허용되지 않은 permission 을 요청한다.
	 * 
	 * @param activity
	 * @param permissions	체크할 permission List
	 * @param permissionRequestCode 권한 요청시 업무로직 확인용 코드
	 * @return boolean 모든 권한이 허용되어 있으면 true, 권한중 한개라도 허용 안되어 있으면 false
	 */
	public static boolean permissionRequest(Activity activity, String[] permissions, int permissionRequestCode) {
		List<String> permissionList = new ArrayList<>();
		boolean granted = true;
		// Collects every denied permission, so only those are requested and granted ones are not
		// asked again.
		for(int i = 0; i < permissions.length; i++){
			int permissionResult = ContextCompat.checkSelfPermission(activity, permissions[i]);
			if(permissionResult != PackageManager.PERMISSION_GRANTED){
				Log.d(PERMISSION_MARK, "checkSelfPermission : "+permissions[i]);
				granted = false;
				permissionList.add(permissions[i]);
			}
		}
		// True only when nothing was requested. With false, the outcome arrives later in the
		// activity's permission result callback under permissionRequestCode.
		if(granted){
			return true;
		}
		
		// The system reports a rationale as needed only after an earlier denial without "don't ask
		// again". If any collected permission needs one, a toast is shown first.
		boolean useRequestRationale = false;
		for(String permissionTemp : permissionList){
			boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionTemp);
			if(shouldShow){
				Log.d(PERMISSION_MARK, "shouldShowRequestPermissionRationale : "+permissionTemp);
				useRequestRationale =true;
			}
		}
		
		// Both branches request the same list; they differ only in the toast and the log line.
		if(useRequestRationale){
			Toast.makeText(activity, R.string.permission_needs, Toast.LENGTH_SHORT).show();
			ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), permissionRequestCode);
			Log.d(PERMISSION_REQUEST_MARK, "need ShowRequestPermissionRationale()");
		}else{
			ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), permissionRequestCode);
			Log.d(PERMISSION_REQUEST_MARK, "not need ShowRequestPermissionRationale()");
		}
		return false;
	}

	/**
	 * 권한요청 결과에 따른 처리 다이얼로그 - "설정"시 앱 퍼미션 설정페이지로 이동
	 *
	 * @param activity
	 * @param msgStrRes
	 * @param permissionRequestCode
	 * @param onNegativeClick 취소 버튼 클릭시 실행되는 콜백
	 */
	public static void showAppSettingsDialog(Activity activity, int msgStrRes, int permissionRequestCode, Runnable onNegativeClick) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(msgStrRes);
		builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Uri packageURI = Uri.fromParts("package", activity.getPackageName(), null);
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
				// Started for a result with the same request code, so the caller can check the
				// permissions again on return.
				activity.startActivityForResult(intent, permissionRequestCode);
			}
		});
		// A null callback only dismisses. Back or an outside touch cancels the dialog without
		// running onNegativeClick, because no cancel listener is set.
		builder.setNegativeButton("취소", (dialog, which) -> runAfterDismiss(onNegativeClick, dialog, which));

		builder.show();
	}

	/**
	 * 퍼미션 처리 다이얼로그 - 확인 버튼만 있는 알림 다이얼로그
	 *
	 * @param activity
	 * @param permissionMsgId
	 */
	public static void showSimpleConfirmDialog(Activity activity, int permissionMsgId) {
		showSimpleConfirmDialog(activity, permissionMsgId, null);
	}

	/**
	 * 퍼미션 처리 다이얼로그 - 확인 버튼만 있는 알림 다이얼로그
	 *
	 * @param activity
	 * @param permissionMsgId
	 * @param onConfirm 확인 버튼 클릭 또는 backKey 클릭시 실행되는 콜백
	 */
	public static void showSimpleConfirmDialog(Activity activity, int permissionMsgId, Runnable onConfirm) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(permissionMsgId);
		builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (onConfirm != null) {
					onConfirm.run();
				}
			}
		});
		// onConfirm runs on cancel as well as on confirm, so the caller has a single continuation
		// however the dialog closes.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
				if (onConfirm != null) {
					onConfirm.run();
				}
			}
		});

		builder.show();
	}

	/**
	 * 배터리 최적화 예외 설정 여부를 확인하고, 설정이 되어있지 않다면 다이얼로그를 표시
	 * 
	 * @param activity 
	 * @param batterySettingsRequestCode 배터리 최적화 설정 화면 요청 코드
	 */
	public static void checkAndShowBatteryOptimizationDialog(Activity activity, int batterySettingsRequestCode) {
		
		// Shows nothing when the app is already exempt or PowerManager is unavailable.
		if (!isBatteryOptimizationIgnored(activity)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(R.string.permission_battery_needs_move_settings);
			builder.setPositiveButton("설정", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					openBatteryOptimizationSettings(activity, batterySettingsRequestCode);
				}
			});
			builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// 사용자가 직접 취소한 경우 실패 처리 알림
					showSimpleConfirmDialog(activity, R.string.permission_battery_failed);
				}
			});
			builder.show();
		}
	}

	/**
	 * 배터리 최적화 예외 설정 여부 확인
	 * 
	 * @param context
	 * @return 예외 설정되어 있거나 PowerManager 를 얻지 못하면 true, 아니면 false
	 */
	public static boolean isBatteryOptimizationIgnored(Context context) {
		
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		if (pm != null) {
			return pm.isIgnoringBatteryOptimizations(context.getPackageName());
		}
		// Missing PowerManager counts as exempt, so the caller never prompts in that case.
		return true;
	}
	
	/**
	 * 배터리 최적화 예외 설정 화면으로 이동
	 * 
	 * @param activity
	 * @param batterySettingsRequestCode
	 */
	public static void openBatteryOptimizationSettings(Activity activity, int batterySettingsRequestCode) {
		// The direct per-package request is tried first. If it throws, the general list is tried,
		// and a toast is the last resort. Both screens report back under
		// batterySettingsRequestCode.
		try {
			Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
			intent.setData(Uri.parse("package:" + activity.getPackageName()));
			activity.startActivityForResult(intent, batterySettingsRequestCode);
		} catch (Exception e) {
			Log.e("PermissionUtil", "Failed to open battery optimization settings", e);
			// 문제 발생 시 배터리 최적화 리스트로 이동 시도
			try {
				Intent fallbackIntent = new Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
				activity.startActivityForResult(fallbackIntent, batterySettingsRequestCode);
			} catch (Exception fallbackException) {
				Log.e("PermissionUtil", "Failed to open battery optimization list", fallbackException);
				Toast.makeText(activity, R.string.permission_battery_settings_open_failed, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	private static void runAfterDismiss(Runnable onNegativeClick, DialogInterface dialog, int which) {
		dialog.dismiss();
		if (onNegativeClick != null) {
			onNegativeClick.run();
		}
	}

	void doNothing(Context context, Activity activity){
	}

	/**
	 * 권한요청 결과에 따른 처리 다이얼로그 - finishFlag 가 true 이면 취소시 Activity 를 종료
	 *
	 * @param activity
	 * @param msgStrRes
	 * @param permissionRequestCode
	 * @param finishFlag
	 */
	public static void showAppSettingsDialog(Activity activity, int msgStrRes, int permissionRequestCode, boolean finishFlag) {
		// true finishes the activity on "취소"; false passes null, so the button only dismisses.
		showAppSettingsDialog(activity, msgStrRes, permissionRequestCode, finishFlag ? new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		} : null);
	}

	/**
	 * No negative-button callback; "취소" only dismisses.
	 */
	public static void showAppSettingsDialog(Activity activity, int msgStrRes, int permissionRequestCode) {
		showAppSettingsDialog(activity, msgStrRes, permissionRequestCode, null);
	}
}

/*
 * Startup screen logic: half a second after creation it checks the app's permissions, asks for any
 * that are missing, and then continues on either reply. If NoticeManager reports a new
 * forced-update notice, it shows that dialog and stops there. Otherwise LoginCheckTask runs in the
 * background: it waits for the network, then starts a non-blocking SSO login, or reports that the
 * device is offline while a Naver id is already saved. Back and onStop cancel the task and set
 * `cancelled` so its result is ignored. A "finishApplication" extra on the launching or a new
 * intent calls killApplication; LockActivity's back button sends one.
 */
package com.nhn.android.obvarel.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;

import androidx.annotation.NonNull;

import app.databinding.IntroBinding;

import com.navercorp.nid.login.NidLoginManager;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.notice.NoticeManager;
import com.nhn.android.obvarel.util.BackgroundTask;
import com.nhn.android.obvarel.util.NetworkUtils;
import com.nhn.android.obvarel.util.PermissionUtil;

public class IntroActivity extends MBookBaseActivity {

	/**
	 * Result codes passed from doInBackground to onPostExecute.
	 */
	private static final int RESULT_SUCCESS = 0;
	private static final int RESULT_NO_NETWORK_ACCOUNT = 1;

	private Context context = null;
	private LoginCheckTask loginCheckTask;

	private boolean cancelled = false;

	private IntroBinding binding;
	// 앱이 시작될 때 두 번 로그인을 하게 되는 것을 방지하기 위해 이미 로그인 프로세스가 돌아가고 있는지 체크하는 플래그
	public static boolean isProcessedLoginByBasicLogin = false;

	/**
	 * Matched in onRequestPermissionsResult to ignore replies to other permission requests.
	 */
	final private static int PERMISSION_REQUEST_CODE = 769;

	private void checkPermissionsThenProceed() {
		// When any permission is missing, the flow resumes in onRequestPermissionsResult instead
		// of here.
		if (!PermissionUtil.permissionCheck(this, PermissionUtil.getAllPermissionList())) {
			PermissionUtil.permissionRequest(this, PermissionUtil.getAllPermissionList(), PERMISSION_REQUEST_CODE);
		} else {
			proceedAfterPermissions();
		}
	}

	private void proceedAfterPermissions() {
		// A pending forced-update notice takes priority, and the login check is not started.
		if (NoticeManager.getInstance(context).isNewForceUpdateNotice()) {
			NoticeManager.getInstance(context).showOrderedDialog(context);
		} else {

			loginCheckTask = new LoginCheckTask();
			loginCheckTask.execute();
		}
	}

	@Override
	public void onBackPressed() {
		cancelled = true;
		if (loginCheckTask != null) {
			loginCheckTask.cancel(true);
		}
		super.killApplication();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		if (getIntent().getBooleanExtra("finishApplication", false)) {
			Log.e("mbook", "MBookBaseActivity > onCreate killApplication");

			super.killApplication();
		}

		binding = IntroBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		MbookApplication.increaseNclicksPV();
		MbookApplication.setWasBackground(false);

		// The flag is static, so it keeps its value across activity instances in the same process;
		// each new launch clears it.
		isProcessedLoginByBasicLogin = false;

		// The permission check starts 500 ms after creation rather than inside onCreate.
		new Handler().postDelayed(() -> checkPermissionsThenProceed(), 500);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("finishApplication", false)) {
			super.killApplication();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == PERMISSION_REQUEST_CODE) {

			// Both branches proceed, so startup continues whether or not the first permission was
			// granted.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				proceedAfterPermissions();
			} else {

				proceedAfterPermissions();
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();

		// Only a started task is cancelled; `cancelled` also makes a late onPostExecute return
		// early.
		if (loginCheckTask != null) {
			cancelled = true;
			loginCheckTask.cancel(true);
		}
	}

	private class LoginCheckTask extends BackgroundTask<Void, String, Integer> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {

			int result = RESULT_SUCCESS;
			// The callback is registered before `isNetworkConnected` is read.
			networkUtil.registerNetworkCallback();
			if (!networkUtil.isNetworkConnected) {
				// Waits once with the argument 4, then the state is checked again below.
				waitForNetwork(4);
			}

			if (!networkUtil.isNetworkConnected) {

				String naverId = MbookPreferences.getInstance(context).getNaverId();
				// Offline with a saved, non-blank id gives RESULT_NO_NETWORK_ACCOUNT; offline with
				// no id still attempts SSO.
				if (naverId != null && !naverId.trim().equals("")) {

					result = RESULT_NO_NETWORK_ACCOUNT;
				} else {
					NidLoginManager.INSTANCE.nonBlockingSsoLogin(context, ssoLoginCallback);
				}
			} else {
				SystemClock.sleep(500);
				// When another login path has already set the flag, SSO is skipped and the flag is
				// consumed so a later run will log in.
				if (!isProcessedLoginByBasicLogin) {
					NidLoginManager.INSTANCE.nonBlockingSsoLogin(context, ssoLoginCallback);
				} else {
					isProcessedLoginByBasicLogin = false;
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(final Integer result) {
			// A cancelled or finishing activity must not show a dialog.
			if (cancelled || IntroActivity.this.isFinishing()) {
				return;
			}

			int intValue = result.intValue();
			if (intValue == RESULT_SUCCESS) {
			} else if (intValue == RESULT_NO_NETWORK_ACCOUNT) {
				// The network is checked again on the main thread, so a connection that came up
				// during the wait suppresses the error dialog.
				if (NetworkUtils.isActiveNetworkAvailable(MbookApplication.getContext())) {
					return;
				}
				showFatalErrorDialog("네트워크에 접속할 수 없습니다.\n네트워크 연결 상태를 확인해 주세요.");
			} else {
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}
}

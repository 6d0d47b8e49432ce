/*
 * Settings screen that shows whether the app lock is on and starts LockActivity with a page type:
 * 1 to turn the lock on, 2 to turn it off, 3 to change the password. The lock state is read from
 * MbookPreferences again in onResume, so the checkbox and the password-change row update after
 * returning from LockActivity.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.handler.MbookPreferences;

import app.databinding.ConfigLockModeBinding;

import analytics.ObvarelTracker;

public class ConfigLockModeActivity extends MBookBaseActivity implements View.OnClickListener {
	ConfigLockModeBinding binding;
	/**
	 * The page type goes to LockActivity as the "lockPageType" extra.
	 */
	private void startLockPage(int lockPageType) {
		Intent intent = new Intent(context, LockActivity.class);
		intent.putExtra("lockPageType", lockPageType);
		context.startActivity(intent);
	}

	private View layerChangePassword;

	private ImageView checkboxEnableLock;

	private void initViews() {
		checkboxEnableLock = binding.checkboxEnableLock;
		layerChangePassword = binding.layerChangePassword;
	}

	private void updateLockState() {
		if (MbookPreferences.getInstance(context).isLockEnable()) {
			checkboxEnableLock.setImageResource(R.drawable.checkbox_on);
			layerChangePassword.setVisibility(View.VISIBLE);

		} else {
			checkboxEnableLock.setImageResource(R.drawable.checkbox_off);
			layerChangePassword.setVisibility(View.GONE);
		}
	}

	/**
	 * Picks the page from the stored lock flag. The screen is not changed here; the new state
	 * appears when onResume runs again.
	 */
	private void toggleLock() {
		if (MbookPreferences.getInstance(this).isLockEnable()) {
			// 잠금모드 종료
			// 잠금모드 해제
			startLockPage(2);
		} else {
			// 잠금모드 설정
			startLockPage(1);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ConfigLockModeBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		updateLockState();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.go_home_btn:
			ObvarelTracker.getInstance().requestNClick("set.home", 0, 0);
			goHomeActivity();
			break;

		// The enable-lock button and the checkbox both toggle the lock the same way.
		case R.id.btn_enable_lock:
		case R.id.checkboxEnableLock:
			toggleLock();
			break;

		case R.id.btn_change_password:
			// 비밀번호 변경
			startLockPage(3);
			break;

		default:
			break;
		}
	}
}

/*
 * Lets the user turn automatic SMS saving on or off, then stores the choice in MbookPreferences
 * and moves on to the monthly summary. Turning it on runs a chain of checks spread across click
 * and result callbacks: SMS permission (request 770), the app settings screen if that permission
 * is denied (771), and the battery optimization dialog (772). Each path that passes its checks
 * ends in enableSmsAutoSave. Turning it off, by button or back press, always goes through a
 * confirmation dialog.
 */
package com.nhn.android.obvarel.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.util.PermissionUtil;

import app.databinding.IntroduceSmsAutoSaveBinding;

// SMS 자동수집 설정 화면
public class ConfigSmsAutoSaveActivity extends MBookBaseActivity implements
		View.OnClickListener {

	private IntroduceSmsAutoSaveBinding binding;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.enable_sms_auto_save:
			// The checks run in a fixed order: SMS permission first, then battery optimization.
			// Auto-save is turned on here only when both already pass; otherwise the result
			// callbacks carry the chain on.
			if (!PermissionUtil.permissionCheck(this, PermissionUtil.getSmsPermissionList())) {
				PermissionUtil.permissionRequest(this, PermissionUtil.getSmsPermissionList(), 770);
			} else if (!PermissionUtil.isBatteryOptimizationIgnored(this)) {
				PermissionUtil.checkAndShowBatteryOptimizationDialog(this, 772);
			} else {
				enableSmsAutoSave();
			}
			break;
		case R.id.disable_sms_auto_save:
			confirmDisableSmsAutoSave();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back press does not simply close the screen. It asks whether to turn the feature off,
		// and cancelling keeps the user on this page with nothing saved.
		confirmDisableSmsAutoSave();
	}

	private void confirmDisableSmsAutoSave() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				"결제문자 인식기능 '사용안함'으로 설정하시겠습니까?"
						+ "\n\n* 환경설정 메뉴에서 사용여부를 다시 설정하실 수 있습니다.");
		builder.setCancelable(false);

		builder.setPositiveButton("확인", (dialog, which) -> onDisableConfirmed(dialog, which));
		builder.setNegativeButton("취소", null);
		showDialogIfActive(builder.create());
	}

	private void onDisableConfirmed(DialogInterface dialog, int which) {
		disableSmsAutoSave();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = IntroduceSmsAutoSaveBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
		case 770:
			// A grant continues with the same battery step as onClick. A denial opens the app
			// settings prompt with code 771, and the return from that prompt is handled in
			// onActivityResult.
			if (PermissionUtil.permissionCheck(this, PermissionUtil.getSmsPermissionList())) {
				if (!PermissionUtil.isBatteryOptimizationIgnored(this)) {
					PermissionUtil.checkAndShowBatteryOptimizationDialog(this, 772);
				} else {
					enableSmsAutoSave();
				}
			} else {
				// sms 수신권한을 얻지 못한 경우
				PermissionUtil.showAppSettingsDialog(this, R.string.permission_sms_needs_move_settings, 771);
			}
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 771:
			// On return from settings the permission is checked again. A second denial only shows
			// a message, and the preferences stay unchanged.
			if (PermissionUtil.permissionCheck(this, PermissionUtil.getSmsPermissionList())) {
				if (!PermissionUtil.isBatteryOptimizationIgnored(this)) {
					PermissionUtil.checkAndShowBatteryOptimizationDialog(this, 772);
				} else {
					enableSmsAutoSave();
				}
			} else {
				// sms 수신권한을 얻지 못한 경우
				PermissionUtil.showSimpleConfirmDialog(this, R.string.permission_sms_failed);
			}
			break;
		case 772:
			if (!PermissionUtil.isBatteryOptimizationIgnored(this)) {
				// Auto-save is still enabled once the user confirms, even while battery
				// optimization stays active.
				PermissionUtil.showSimpleConfirmDialog(this, R.string.permission_battery_failed, this::onBatteryOptimizationConfirmed);
			} else {
				enableSmsAutoSave();
			}
			break;
		}
	}

	private void onBatteryOptimizationConfirmed() {
		enableSmsAutoSave();
	}

	private void disableSmsAutoSave() {
		// Only the on/off flag is cleared. The save method written by enableSmsAutoSave is left as
		// it was.
		MbookPreferences.getInstance(context).setMsgAutoSaveOnOffSetting(false);
		// Both enable and disable hide this page and then go to the monthly summary.
		MbookPreferences.getInstance(context).setHideMsgAutoSaveConfigPage();
		goMonthlySmryActivity();
	}
	
	private void enableSmsAutoSave() {
		MbookPreferences.getInstance(context).setMsgAutoSaveOnOffSetting(true);
		MbookPreferences.getInstance(context).setMsgSaveMethod("SMS_SAVE_AUTO");
		MbookPreferences.getInstance(context).setHideMsgAutoSaveConfigPage();
		goMonthlySmryActivity();
	}
}

/*
 * Shows the running app version next to the newest version known from the notice manager, and
 * enables an update button that opens the notice's link when the newest version is higher. Of a
 * force-update notice and a regular update notice, one is chosen as the source of the newest
 * version. The click handler opens external pages by URL or the license screen. onCreate binds the
 * two text views before it fills in the version info.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.obvarel.common.ApiUrls;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.notice.AppNotice;
import com.nhn.android.obvarel.notice.NoticeManager;

import app.databinding.ConfigProgramInfoBinding;

import analytics.ObvarelTracker;

public class ConfigProgramInfoActivity extends MBookBaseActivity implements View.OnClickListener {

	private static final String DARK_TEXT_COLOR = "#333333";
	private int currentVersionCode;
	private float latestVersionCode;
	private String latestVersionName;
	private String currentVersionName;
	private String updateLink;

	private ConfigProgramInfoBinding binding;

	TextView curVersionText;
	TextView newVersionText;
	
	
	private void populateVersionInfo() {
		// The current version code and name are fixed here. The latest version starts equal to
		// them, so without a notice no update is offered.
		currentVersionCode = 165;
		latestVersionCode = currentVersionCode;
		currentVersionName = "1.6.5";
		latestVersionName = currentVersionName;
		
		final AppNotice curUpdateNotice = NoticeManager.getInstance(context).getCurrentUpdateNotice();
		final AppNotice curForceUpdateNotice = NoticeManager.getInstance(context).getCurrentForceUpdateNotice();

		AppNotice curNotice = null;
		// The force notice is used when there is no regular notice or its code is higher. For
		// example, regular 170 and force 180 picks force. Equal codes keep the regular notice.
		if (curForceUpdateNotice != null &&
				(curUpdateNotice == null 
					|| curUpdateNotice.getAppUpdateVersionCodeAsInt() < curForceUpdateNotice.getAppUpdateVersionCodeAsInt())) {
			curNotice = curForceUpdateNotice;
		} else {
			curNotice = curUpdateNotice;
		}
		
		if (curNotice != null) {
			latestVersionName = curNotice.getAppUpdateVersionName();
			latestVersionCode = curNotice.getAppUpdateVersionCodeAsInt();
			updateLink = curNotice.getAppLink();
		}

		curVersionText.setText("현재버전 "+ currentVersionName);
		newVersionText.setText("최신버전 " + latestVersionName + " 업데이트");
		
		// For example, current 165 and notice code 170: the text turns dark and the button gets a
		// background and a listener. Otherwise the button stays without a listener.
		if (currentVersionCode < latestVersionCode) {
			newVersionText.setTextColor(Color.parseColor(DARK_TEXT_COLOR));
			
			View updateToNewAppVersionBtn = binding.updateToNewAppVersion;
			updateToNewAppVersionBtn.setBackgroundResource(R.drawable.con_btn_05_selector);

			updateToNewAppVersionBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
			        // updateLink is set only from a notice, which this branch requires.
			        intent.setData(Uri.parse(updateLink));
			        startActivity(intent);
				}
			});
		}
	}

	private void bindViews() {
		curVersionText = binding.curAppVersion;
		newVersionText = binding.newAppVersion;
	}
	
	@Override
	public void onClick(View view) {
		// Each case opens a web page by URL, the license screen, or the home screen.
		switch (view.getId()) {
		case R.id.go_naver_mobile_web:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://m.naver.com"));
			startActivity(intent);
			break;
		case R.id.show_terms_and_conditions:
			Intent termsAndConditions = new Intent(Intent.ACTION_VIEW);
			termsAndConditions.setData(Uri.parse(ApiUrls.FINANCIAL_TERMS_AND_CONDITIONS));
			startActivity(termsAndConditions);
			break;
		case R.id.show_privacy_information_policy:
			Intent privacyPolicy = new Intent(Intent.ACTION_VIEW);
			privacyPolicy.setData(Uri.parse(ApiUrls.FINANCIAL_PRIVACY_INFORMATION_POLICY));
			startActivity(privacyPolicy);
			break;
		case R.id.show_license:
			startActivity(new Intent(this, ConfigLicenseInfoActivity.class));
			break;
		case R.id.go_home_btn:
			ObvarelTracker.getInstance().requestNClick("set.home", 0, 0);
			goHomeActivity();
			break;
		}
	}

	// ==== 이하 override 메서드 ======================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ConfigProgramInfoBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		bindViews();
		// Must run after bindViews, since it writes into both text views.
		populateVersionInfo();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}

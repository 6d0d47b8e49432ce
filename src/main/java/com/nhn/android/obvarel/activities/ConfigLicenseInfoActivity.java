/*
 * Shows the license text bundled in the app's assets, read once when the screen is created, and
 * handles the home button by sending a tracking click and then going to the home screen.
 */
package com.nhn.android.obvarel.activities;

import android.os.Bundle;
import android.view.View;

import com.nhn.android.obvarel.R;

import app.databinding.ConfigLicenseInfoBinding;

import analytics.ObvarelTracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ConfigLicenseInfoActivity extends MBookBaseActivity implements View.OnClickListener {
	private ConfigLicenseInfoBinding binding;
	/**
	 * Reads the bundled license asset line by line and rejoins the lines with the platform line
	 * separator. Returns null if the asset cannot be opened or read.
	 */
	private String readLicenseText() {
		StringBuilder body = new StringBuilder();
		try {
			BufferedReader bf = new BufferedReader(new InputStreamReader(getAssets().open("license_obvarel.txt")));

			String temp = "";
			while ((temp = bf.readLine()) != null) {
				// Each line gets a separator appended, so the result ends with one trailing
				// separator, and an empty asset gives an empty string rather than null.
				body.append(temp + System.lineSeparator());
			}
			bf.close();

			return body.toString();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ConfigLicenseInfoBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// The read result goes straight to the text view, including null after a read failure.
		binding.licenseText.setText(readLicenseText());
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.go_home_btn:
			ObvarelTracker.getInstance().requestNClick("set.home", 0, 0);
			goHomeActivity();
			break;

		default:
			break;
		}
	}

}

/*
 * Four-digit PIN screen with four modes, chosen by the intent extra "lockPageType". Mode 1 sets a
 * new PIN that must be entered twice. Mode 2 checks the current PIN and then clears the lock. Mode
 * 3 checks the current PIN, then takes a new one twice. Any other value unlocks and then opens the
 * page named by "nextPageAfterUnlock". Key taps go through appendDigit, which fills
 * `inputPassword`. At four digits, `verifying` decides whether the entry is checked by
 * onPasswordComplete/checkPassword or kept as `firstInputPassword` for a second entry.
 * `settingNewPassword` decides whether checkPassword compares the two entries or compares a hash
 * with MbookPreferences. PINs are stored as a hex SHA-256 of the PIN's hex bytes plus a
 * 32-character hex salt. A legacy unsalted hash is converted to this salted form on the first
 * correct entry.
 */
package com.nhn.android.obvarel.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.LockBinding;

import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.handler.MbookPreferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class LockActivity extends MBookBaseActivity implements View.OnClickListener {

	private static final int SALT_BYTE_LENGTH = 16;

	/**
	 * Mode from the intent; see the switch in initFromIntent.
	 */
	private int lockPageType;
	private ImageView passwordDot1;
	private ImageView passwordDot2;
	private ImageView passwordDot3;
	private ImageView passwordDot4;
	private LockBinding binding;
	private String inputPassword;
	/**
	 * First of the two entries in new-PIN mode; compared with the second by checkPassword.
	 */
	private String firstInputPassword;
	/**
	 * Counts only failures against the stored hash; reaching 5 replaces the mismatch text with the
	 * hint view.
	 */
	private int failedAttemptCount;
	private TextView titleText;
	private TextView descriptionText;
	private TextView firstLineText;
	private TextView secondLineText;
	private TextView cancelText;
	private View doubleLineLayout;
	private View hintView;
	private int nextPageAfterUnlock;
	/**
	 * True when the next four-digit entry goes to onPasswordComplete; false when it is stored as
	 * the first entry of a new PIN.
	 */
	private boolean verifying;
	private boolean settingNewPassword;
	private View cancelKeyView;

	/**
	 * Legacy unsalted hash of the raw PIN, used only when isUsedSalt is false. Returns null if
	 * SHA-256 is unavailable.
	 */
	private String sha256Hex(final String str) {

		String HEX = null;

		try {

			MessageDigest digest = MessageDigest.getInstance("SHA-256");

			digest.update(str.getBytes());
			byte[] hash = digest.digest();

			StringBuffer hexHash = new StringBuffer();

			for (int i = 0; i < hash.length; i++) {

				// Adding 0x100 forces three hex digits, and dropping the first leaves two: byte
				// 0x0a gives 266, which is "10a", which becomes "0a".
				String hex = Integer.toString((hash[i] & 0xff) + 0x100, 16).substring(1);

				hexHash.append(hex);
			}

			HEX = hexHash.toString();
		} catch (NoSuchAlgorithmException e) {
			AppLogger.get().e(ExceptionUtils.getMessage(e), e);
		}

		return HEX;
	}

	private void bindViews() {
		titleText = binding.largeCopy;
		descriptionText = binding.middleCopySingleLine;
		firstLineText = binding.middleCopyDoubleLineFirst;
		secondLineText = binding.middleCopyDoubleLineSecond;
		cancelText = binding.keyCancelStr;
		doubleLineLayout = binding.middleCopyDoubleLine;
		hintView = binding.smallCopy;
		cancelKeyView = binding.keyCancel;
		passwordDot1 = binding.passwordChar1;
		passwordDot2 = binding.passwordChar2;
		passwordDot3 = binding.passwordChar3;
		passwordDot4 = binding.passwordChar4;
	}

	/**
	 * A missing int extra reads as 0, which selects the unlock (default) branch.
	 */
	private void initFromIntent() {
		Bundle extras = getIntent().getExtras();
		lockPageType = extras.getInt("lockPageType");
		nextPageAfterUnlock = extras.getInt("nextPageAfterUnlock");

		doubleLineLayout.setVisibility(View.GONE);
		hintView.setVisibility(View.GONE);
		updatePasswordDots();

		switch (lockPageType) {
		// New-PIN mode starts by collecting the first entry rather than verifying one.
		case 1:
			titleText.setText("암호 입력");
			descriptionText.setText("사용할 암호 4자리를 입력해주세요");
			verifying = false;
			settingNewPassword = true;
			break;
		case 2:
			titleText.setText("현재 암호 입력");
			descriptionText.setText("설정한 암호 4자리를 입력해주세요");
			break;
		case 3:
			titleText.setText("현재 암호 입력");
			descriptionText.setText("설정한 암호 4자리를 입력해주세요");
			break;
		// In unlock mode the cancel label is hidden, and onClick ignores cancel when the mode is
		// 0.
		default:
			titleText.setText("암호 입력");
			descriptionText.setText("설정한 암호 4자리를 입력해주세요");
			cancelText.setVisibility(View.GONE);
			cancelKeyView.setBackgroundResource(R.drawable.con_btn_15);
		}

	}

	/**
	 * Runs after the first four digits of a new PIN. It sets `verifying` so the second entry
	 * reaches onPasswordComplete for comparison.
	 */
	private void promptReenter() {
		if (lockPageType == 1) {
			titleText.setText("암호 재입력");
			descriptionText.setText("다시 한 번 암호를 입력해주세요");
			doubleLineLayout.setVisibility(View.GONE);
			descriptionText.setVisibility(View.VISIBLE);
			verifying = true;
		} else if (lockPageType == 3) {
			titleText.setText("새로운 암호 재입력");
			descriptionText.setText("다시 한 번 암호를 입력해주세요");
			doubleLineLayout.setVisibility(View.GONE);
			descriptionText.setVisibility(View.VISIBLE);
			verifying = true;
		}
	}

	private void onPasswordComplete() {
		switch (lockPageType) {
		case 1:
			if (checkPassword()) {
				String salt = generateSalt();
				// If salt generation returned "", the previously stored salt is reused.
				if (StringUtils.isBlank(salt)) {
					salt = MbookPreferences.getInstance(this).getSaltKey();
				}
				String hash = hashPassword(inputPassword.getBytes(), salt);

				// The salt flag, salt and hash are all written so that checkPassword later takes
				// the salted path.
				MbookPreferences.getInstance(this).setUsedSalt(true);
				MbookPreferences.getInstance(this).setSaltKey(salt);
				MbookPreferences.getInstance(this).setHashedUnlockPassword(hash);
				MbookPreferences.getInstance(this).setLockEnable(true);
				finish();
			} else {
				onWrongPassword();
			}
			break;
		case 2:
			if (checkPassword()) {
				// Clearing the salt and hash turns the lock off; `usedSalt` keeps its value.
				MbookPreferences.getInstance(this).setSaltKey("");
				MbookPreferences.getInstance(this).setHashedUnlockPassword("");
				MbookPreferences.getInstance(this).setLockEnable(false);
				finish();
			} else {
				onWrongPassword();
			}
			break;
		case 3:
			if (checkPassword()) {
				// Mode 3 passes here twice. First the current PIN is verified against the stored
				// hash with `settingNewPassword` false. Then the new PIN's two entries are
				// compared.
				if (settingNewPassword) {
					String salt = generateSalt();
					if (StringUtils.isBlank(salt)) {
						salt = MbookPreferences.getInstance(this).getSaltKey();
					}
					String hash = hashPassword(inputPassword.getBytes(), salt);

					MbookPreferences.getInstance(this).setUsedSalt(true);
					MbookPreferences.getInstance(this).setSaltKey(salt);
					MbookPreferences.getInstance(this).setHashedUnlockPassword(hash);
					MbookPreferences.getInstance(this).setLockEnable(true);
					finish();
				} else {
					// Switches to new-PIN collection. With `verifying` false, the next four digits
					// become `firstInputPassword`.
					titleText.setText("새로운 암호 입력");
					firstLineText.setText("새로 설정하고 싶은");
					secondLineText.setText("암호 4자리를 입력해주세요");
					descriptionText.setVisibility(View.GONE);
					doubleLineLayout.setVisibility(View.VISIBLE);
					hintView.setVisibility(View.GONE);
					inputPassword = "";
					firstInputPassword = "";
					updatePasswordDots();
					verifying = false;
					settingNewPassword = true;
				}
			} else {
				onWrongPassword();
			}
			break;
		default:
			if (checkPassword()) {
				if (nextPageAfterUnlock == 1) {
					goHomeActivity();
				} else if (nextPageAfterUnlock == 2) {
					goWriteOutgoItemActivity();
				}
				// Finishes after unlocking even when `nextPageAfterUnlock` is neither 1 nor 2.
				finish();
			} else {
				onWrongPassword();
			}
			break;
		}
	}

	private void onWrongPassword() {
		switch (lockPageType) {
		// A mismatched re-entry restarts new-PIN entry from the first entry by clearing
		// `verifying`.
		case 1:
			titleText.setText("암호 입력");
			firstLineText.setText("암호가 일치하지 않습니다");
			secondLineText.setText("사용할 암호 4자리를 입력해주세요");
			descriptionText.setVisibility(View.GONE);
			doubleLineLayout.setVisibility(View.VISIBLE);
			verifying = false;
			break;
		case 2:
			if (failedAttemptCount < 5) {
				descriptionText.setText("암호가 일치하지 않습니다");
			} else {
				hintView.setVisibility(View.VISIBLE);
			}
			break;
		case 3:
			if (settingNewPassword) {
				titleText.setText("새로운 암호 입력");
				firstLineText.setText("암호가 일치하지 않습니다");
				secondLineText.setText("사용할 암호 4자리를 입력해주세요");
				descriptionText.setVisibility(View.GONE);
				doubleLineLayout.setVisibility(View.VISIBLE);
				verifying = false;
			} else {
				if (failedAttemptCount < 5) {
					titleText.setText("암호 입력");
					descriptionText.setText("암호가 일치하지 않습니다");
				} else {
					hintView.setVisibility(View.VISIBLE);
				}
			}
			break;
		default:
			if (failedAttemptCount < 5) {
				descriptionText.setText("암호가 일치하지 않습니다");
			} else {
				hintView.setVisibility(View.VISIBLE);
			}
			break;
		}
		// After any wrong entry the device vibrates for 500 ms and both entries are cleared.
		Vibrator v = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(500);
		inputPassword = "";
		firstInputPassword = "";
		updatePasswordDots();
	}

	/**
	 * In new-PIN mode it only compares the two entries; no failure is counted.
	 */
	private boolean checkPassword() {
		if (settingNewPassword) {
			return StringUtils.equals(inputPassword, firstInputPassword);
		} else {
			String hash = null;
			if (MbookPreferences.getInstance(this).isUsedSalt()) {
				String salt = MbookPreferences.getInstance(this).getSaltKey();
				// Salted check, for example with PIN "1234": toHex gives "31323334", the stored
				// salt hex is appended, and the result is hashed.
				hash = hashPassword(inputPassword.getBytes(), salt);
			} else {
				hash = sha256Hex(inputPassword);
			}

			if (StringUtils.equals(hash, MbookPreferences.getInstance(this).getHashedUnlockPassword())) {
				if (MbookPreferences.getInstance(this).isUsedSalt()) {
					return true;
				} else {
					// migrate an unsalted hash to a salted one
					String salt = generateSalt();
					String newHash = hashPassword(inputPassword.getBytes(), salt);
					// Migration is written only when both the salt and the new hash are non-blank.
					// The legacy hash already matched, so the method returns true either way.
					if (StringUtils.isNotBlank(salt) && StringUtils.isNotBlank(newHash)) {
						MbookPreferences.getInstance(this).setUsedSalt(true);
						MbookPreferences.getInstance(this).setSaltKey(salt);
						MbookPreferences.getInstance(this).setHashedUnlockPassword(newHash);
					}
					return true;
				}
			} else {
				failedAttemptCount++;
				return false;
			}
		}
	}

	private void updatePasswordDots() {
		// Lengths 0 and anything above 4 fall into default, which shows all dots empty.
		switch (inputPassword.length()) {
		default:
			passwordDot1.setImageResource(R.drawable.icon_22);
			passwordDot2.setImageResource(R.drawable.icon_22);
			passwordDot3.setImageResource(R.drawable.icon_22);
			passwordDot4.setImageResource(R.drawable.icon_22);
			break;
		case 1:
			passwordDot1.setImageResource(R.drawable.icon_23);
			passwordDot2.setImageResource(R.drawable.icon_22);
			passwordDot3.setImageResource(R.drawable.icon_22);
			passwordDot4.setImageResource(R.drawable.icon_22);
			break;
		case 2:
			passwordDot1.setImageResource(R.drawable.icon_23);
			passwordDot2.setImageResource(R.drawable.icon_23);
			passwordDot3.setImageResource(R.drawable.icon_22);
			passwordDot4.setImageResource(R.drawable.icon_22);
			break;
		case 3:
			passwordDot1.setImageResource(R.drawable.icon_23);
			passwordDot2.setImageResource(R.drawable.icon_23);
			passwordDot3.setImageResource(R.drawable.icon_23);
			passwordDot4.setImageResource(R.drawable.icon_22);
			break;
		case 4:
			passwordDot1.setImageResource(R.drawable.icon_23);
			passwordDot2.setImageResource(R.drawable.icon_23);
			passwordDot3.setImageResource(R.drawable.icon_23);
			passwordDot4.setImageResource(R.drawable.icon_23);
			break;
		}
	}

	private void deleteLastDigit() {
		if (inputPassword.length() > 0) {
			inputPassword = StringUtils.substring(inputPassword, 0, inputPassword.length() - 1);
			updatePasswordDots();
		}
	}

	private void appendDigit(String digit) {
		// Input is capped at four digits; extra taps are ignored.
		if (inputPassword.length() >= 4) {
			return;
		}
		inputPassword = new StringBuilder(inputPassword).append(digit).toString();
		updatePasswordDots();

		// Reaching four digits either submits the entry or stores it as the first entry of a new
		// PIN.
		if (inputPassword.length() == 4) {
			if (verifying) {
				onPasswordComplete();
			} else {
				firstInputPassword = inputPassword;
				inputPassword = "";
				updatePasswordDots();
				promptReenter();
			}
		}
	}

	private String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// For a Byte argument, %02x formats the unsigned 8-bit value, so -1 becomes "ff", and
			// each byte yields exactly two characters.
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	/**
	 * 16 random bytes become a 32-character hex string; returns "" on any exception.
	 */
	private String generateSalt() {
		try {
			SecureRandom rnd = new SecureRandom();
			byte[] salt = new byte[16];
			rnd.nextBytes(salt);
			return toHex(salt);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The digest input is the hex of the PIN bytes followed by the salt text, not the raw bytes.
	 * Returns "" on any exception.
	 */
	private String hashPassword(byte[] passwordBytes, String salt) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.update((toHex(passwordBytes) + salt).getBytes());
			byte[] digest = md.digest();
			return toHex(digest);
		} catch (Exception e) {
			return "";
		}
	}

	@Override
	public void goHomeActivity() {
		Intent intent = new Intent(this, MonthlySmryActivity.class);
		startActivity(intent);
	}

	@Override
	public void goWriteOutgoItemActivity() {
		Intent intent = new Intent(this, WriteOutgoItemActivity.class);
		intent.putExtra("writeMode", "create");
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// IntroActivity receives this with the "finishApplication" extra and calls killApplication
		// from onCreate or onNewIntent.
		Intent intent = new Intent(this, IntroActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("finishApplication", true);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.key_zero:
			appendDigit("0");
			break;
		case R.id.key_one:
			appendDigit("1");
			break;
		case R.id.key_two:
			appendDigit("2");
			break;
		case R.id.key_three:
			appendDigit("3");
			break;
		case R.id.key_four:
			appendDigit("4");
			break;
		case R.id.key_five:
			appendDigit("5");
			break;
		case R.id.key_six:
			appendDigit("6");
			break;
		case R.id.key_seven:
			appendDigit("7");
			break;
		case R.id.key_eight:
			appendDigit("8");
			break;
		case R.id.key_nine:
			appendDigit("9");
			break;
		case R.id.key_delete:
			deleteLastDigit();
			break;
		case R.id.key_cancel:
			if (lockPageType != 0) {
				finish();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = LockBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		inputPassword = "";
		firstInputPassword = "";
		// Defaults for the verify modes; initFromIntent changes them for mode 1.
		verifying = true;
		settingNewPassword = false;
		failedAttemptCount = 0;
		bindViews();
		initFromIntent();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page-view counter is increased only when the screen was opened with
		// "IS_INVOKED_AT_NOTI" set to true.
		if (getIntent().getBooleanExtra("IS_INVOKED_AT_NOTI", false) == true) {
			MbookApplication.increaseNclicksPV();
		}
	}
}

/*
 * Derives a device-bound key string and uses it with AES to decrypt hex text. Both methods cut or
 * space-pad their source to the shared keyLength; decryptAes always starts from the build
 * fingerprint, while createDeviceKey may use telephony identifiers.
 */
package com.nhn.android.login.crypt;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SSLLoginAES {

	public final void resetKeyLength() {
		keyLength = 24;
	}

	public SSLLoginAES() {
		resetKeyLength();
	}

	/**
	 * This is static and mutable, and each new instance resets it; 24 single-byte chars make a
	 * 24-byte AES-192 key.
	 */
	public static int keyLength = 24;

	public static String decryptAes(String encryptText) {
		String returnString = "error";

		String deviceKey = Build.FINGERPRINT;

		StringBuilder sb = new StringBuilder();
		int iDeviceKeyLength = deviceKey.length();
		for (int i = 0; i < keyLength; i++) {
			if (iDeviceKeyLength > i) sb.append(deviceKey.substring(i, i + 1));
			else sb.append(" ");
		}

		deviceKey = sb.toString();

		try {
			byte[] key = deviceKey.getBytes();
			SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

			// Plain "AES" uses the provider's default mode and padding; any exception, such as bad
			// hex or a wrong key, falls into the empty catch, and "error" is returned.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);

			byte[] original = cipher.doFinal(hexToBytes(encryptText));

			returnString = new String(original);
		}
		catch (Exception e) {
		}

		return returnString;
	}

	// Below API 23 the key is derived from the IMEI and SIM serial, otherwise from the build fingerprint
	@SuppressWarnings("deprecation")
	public static String createDeviceKey(Context context) {
		String deviceKey = Build.FINGERPRINT;
		if (Build.VERSION.SDK_INT < 23 && context != null) {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			StringBuilder sb1 = new StringBuilder();
			sb1.append("");
			// StringBuilder appends a null ID as the text "null" rather than failing.
			sb1.append(telephonyManager.getDeviceId()); // IMEI
			String m_szDevIDShort = sb1.toString();
			StringBuilder sb2 = new StringBuilder();
			sb2.append("");
			sb2.append(telephonyManager.getSimSerialNumber()); // SIM

			String m_szSimSerialNumberShort = sb2.toString();
			try {
				UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), ((long) m_szDevIDShort.hashCode() << 32) | m_szSimSerialNumberShort.hashCode());
				deviceKey = deviceUuid.toString();
			}
			catch (Exception e)
			{
				deviceKey = Build.FINGERPRINT;
			}
		}

		StringBuilder sb = new StringBuilder();
		int iDeviceKeyLength = deviceKey.length();
		// A UUID keeps its first 24 chars, which are four groups plus the following dash; a 3-char
		// source gets 21 trailing spaces.
		for (int i = 0; i < keyLength; i++) {

			if (iDeviceKeyLength > i) sb.append(deviceKey.substring(i, i + 1));
			else sb.append(" ");
		}

		return sb.toString();
	}

	public static byte[] hexToBytes(String hex) {

		if (hex.length() == 0) {
			return null;
		}
		else {
			// Odd-length input drops its last char; "0aff" gives {10, -1}, since parseInt yields
			// 255 and the byte cast wraps it.
			int iLength = hex.length() / 2;
			byte[] data = new byte[iLength];
			int index;
			for (int i = 0; i < iLength; i++) {
				index = i * 2;
				int v = Integer.parseInt(hex.substring(index, index + 2), 16);
				data[i] = (byte) v;
			}
			return data;
		}
	}
}

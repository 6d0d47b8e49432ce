/*
 * Packs credentials into length-prefixed text and RSA-encrypts it into a hex string.
 * encryptCredentials builds the message and passes it to rsaEncrypt, which pads it to the modulus
 * size and raises it to the public exponent; the outcome is returned in an EncryptRetrunData.
 */
package com.nhn.android.login.crypt;

import java.math.BigInteger;
import java.security.SecureRandom;

public class Encrypt {

	public enum ENCRYPT_ERROR_TABLE {
		ENCRYPT_SUCCESS,
		ENCRYPT_ERROR_EXCEPTION
	}

	/**
	 * This is a non-static inner class, so it is created through an Encrypt instance;
	 * encryptedData stays null on an exception or when rsaEncrypt returns null.
	 */
	public class EncryptRetrunData {
		public ENCRYPT_ERROR_TABLE resultCode;
		public String encryptedData;
	}

	// Applies PKCS#1 v1.5 type 2 padding to msg and encrypts it with the raw RSA key; returns even-length hex or null
	public final String rsaEncrypt(String msg, String exponent, String modulus) throws Exception {
		nhnRSA rsa = new nhnRSA(modulus, exponent);

		// This is the modulus size in bytes, rounded up: a 1024-bit modulus gives 128, so msg may
		// hold at most 117 chars before the 11 padding bytes no longer fit.
		int nBits = ((rsa.modulus.bitLength() + 7) >> 3);
		int numArrayLen = msg.length();
		int nByteLength = nBits;

		BigInteger nResult;
		if ((numArrayLen + 11) > nByteLength) {
			nResult = null;
		}
		else {
			byte[] src = new byte[nByteLength];
			int i = numArrayLen - 1;
			while ((i >= 0) && (nByteLength > 0)) {
				nByteLength--;
				// Copies msg right-aligned at the end of the block; the cast keeps only the low
				// byte of each char.
				src[nByteLength] = (byte) msg.charAt(i);
				i--;
			}
			nByteLength--;
			src[nByteLength] = 0;

			SecureRandom sr;
			try {
				sr = SecureRandom.getInstance("SHA1PRNG");
			}
			catch (Exception ep) {
				return null;
			}
			byte[] startrandom = new byte[2000];
			// For 128 bytes and a 20-char msg, the data sits at 108-127 and the zero at 107,
			// random non-zero bytes fill 2-106, then index 1 gets 2 and index 0 gets 0.
			while (nByteLength > 2) {
				startrandom[0] = 0;
				while (startrandom[0] == 0) {
					sr.nextBytes(startrandom);
				}
				nByteLength--;
				src[nByteLength] = startrandom[0];
			}
			nByteLength--;
			src[nByteLength] = 2;
			nByteLength--;
			src[nByteLength] = 0;

			nResult = new BigInteger(src);
		}

		String hexData = null;
		if (nResult != null) {
			BigInteger enc = null;
			enc = nResult.modPow(rsa.exponent, rsa.modulus);
			if (enc != null) {
				hexData = enc.toString(16);
				if ((hexData.length() & 1) != 0) hexData = "0" + hexData;
			}
		}
		return hexData;
	}

	// Each field is prefixed with its length as a single char before encryption
	public final EncryptRetrunData encryptCredentials(String userdID, String userdPW, String sessionKey, String eValue, String nValue) {

		EncryptRetrunData returnData = new EncryptRetrunData();

		try {
			StringBuilder messageBuilder = new StringBuilder();
			messageBuilder.append((char) userdID.length()).append(userdID);
			messageBuilder.append((char) userdPW.length()).append(userdPW);
			messageBuilder.append((char) sessionKey.length()).append(sessionKey);

			String resultMessage = messageBuilder.toString();

			String encryptResult = null;
			encryptResult = rsaEncrypt(resultMessage, eValue, nValue);

			returnData.encryptedData = encryptResult;
			// A null from rsaEncrypt, when the message is too long, still reports ENCRYPT_SUCCESS.
			returnData.resultCode = ENCRYPT_ERROR_TABLE.ENCRYPT_SUCCESS;
		}
		catch (Exception e) {
			e.printStackTrace();
			returnData.resultCode = ENCRYPT_ERROR_TABLE.ENCRYPT_ERROR_EXCEPTION;
		}

		return returnData;
	}

}

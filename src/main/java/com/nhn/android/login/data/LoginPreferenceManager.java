/*
 * Keeps login state in shared preferences on top of LoginDefaultPreferenceManager, and upgrades
 * older stored layouts each time it is constructed. The constructor reads the stored data version
 * and passes it to migrateData. migrateData runs the migration steps as a chain: each step that
 * succeeds writes the next version number and feeds the next check, so data at 0 or 500 can move
 * through 503, 510, 516 and 522 up to 530 in one call. The other methods read and write the last
 * tried login type, the last password (AES-encrypted and kept as a hex string), the RSA key parts,
 * the SSO flag, and the account and result records.
 */
package com.nhn.android.login.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.naver.login.core.cookie.NidCookieManager;
import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.crypt.SSLLoginAES;
import com.nhn.android.login.proguard.MessageBuilder;

import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LoginPreferenceManager extends LoginDefaultPreferenceManager {

	/**
	 * 데이터 마이그레이션(업데이트)
	 */
	public final synchronized void migrateData(int initVersion) {
		// 데이터 형식이 잘못된 값일 경우 업데이트 하지 않는다.
		if ( initVersion == -1 ) return;

		// 성공한 단계의 다음 버전부터 차례대로 이어서 업데이트 한다.
		if ( initVersion == 0 ) {
			// Version 0 data is read from the per-device preference file; on success the chain
			// goes straight to 503.
			if ( migrateDataFromUnder501() ) {
				LoginDefaultPreferenceManager.PREF_KEY.PREF_DATA_VERSION.writeValue(503);
				initVersion = 503;
			}
		} else if ( initVersion == 500 ) {
			// Version 500 takes its own path but ends on the same 503 mark, so both older layouts
			// share the later steps.
			if ( migrateDataFromUnder501NewApi() ) {
				LoginDefaultPreferenceManager.PREF_KEY.PREF_DATA_VERSION.writeValue(503);
				initVersion = 503;
			}
		}

		// Each later check is a separate if, not an else-if, so a version just raised by the step
		// above falls into the next check. A failed step leaves initVersion unchanged and stops
		// the chain, and the stored version stays at the last step that succeeded.
		if ( initVersion == 503 ) {
			if ( migrateDataFromUnder516() ) {
				LoginDefaultPreferenceManager.PREF_KEY.PREF_DATA_VERSION.writeValue(510);
				initVersion = 510;
			}
		}

		if ( initVersion == 510 ) {
			if ( migrateDataFromUnder522() ) {
				LoginDefaultPreferenceManager.PREF_KEY.PREF_DATA_VERSION.writeValue(516);
				initVersion = 516;
			}
		}

		if ( initVersion == 516 ) {
			if ( removeLastIdEditViewText() ) {
				LoginDefaultPreferenceManager.PREF_KEY.PREF_DATA_VERSION.writeValue(522);
				initVersion = 522;
			}
		}

		// initVersion is not updated after this write because no later check reads it.
		if ( initVersion == 522 && migrateDataFromUnder530() ) {
			LoginDefaultPreferenceManager.PREF_KEY.PREF_DATA_VERSION.writeValue(530);
		}
	}

	/**
	 * 커스텀 마이그레이션 boolean migrateDataFromUnder501(); <br>
	 * 버전 0 의 데이터를 옮기는 경우. <br>
	 * @return boolean
	 */
	private boolean migrateDataFromUnder501() {
		// Every migration step returns false without a context. That halts migrateData at the
		// current version, and the stored version is unchanged, so the next construction tries
		// again.
		if ( context == null ) return false;

		// v500 이하 공유 파일이 없으면 데이터 업데이트를 하지 않음.
		SharedPreferences pref = context.getSharedPreferences(Build.DEVICE,
				Context.MODE_PRIVATE);

		// If the preference file named after Build.DEVICE cannot be opened, the step fails and the
		// version is left as it is.
		if ( pref == null ) return false;
		
		// loginResult collects the account and result records written at the end; its fields are
		// filled only when the last login counts as a success.
		LoginResult loginResult = new LoginResult();
		String tryLoginId = "";
		String firstTryLoginId = "";
		String tryLoginIdSuffix = "";
		LoginType tryLoginType = LoginType.NONE;
		
		// 이전 데이터 삭제
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_COOKIE.removeValue();
		// The old cookie, RSA key name and OTN ID keys are dropped before anything else is read.
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_RSAKEY_NAME.clearValue();
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_OTN_ID.clearValue();

		// 계정 정보에 대한 마이그레이션
		tryLoginId = (String) LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_ID_AUTO.readDefaultValue();
        // This flag is true only when the auto-login ID equals the plain stored ID; otherwise the
        // migrated login type is forced to NONE further down.
        boolean isSuccessUserId = false;

		if((tryLoginId != null) && !tryLoginId.equals("")) {
			try {
				String legacyCompareUserId = (String) LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_ID.readDefaultValue();
				
				if(tryLoginId.equals(legacyCompareUserId)) {
					isSuccessUserId = true;
				}
			} catch (Exception e) {
				isSuccessUserId = false;
			}
		} else {
			// Without an auto-login ID the plain stored ID is used instead, and if that is also
			// empty the older ID key is tried next.
			tryLoginId = (String) LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_ID.readDefaultValue();
		}
		
		if (tryLoginId == null || tryLoginId.length()==0){
			tryLoginId = (String) LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_ID_OLD.readDefaultValue();
		}

		// For an ID with a dot in its local part, per-ID values may sit under the shortened login
		// ID or under a suffix built from the domain, so both keys are derived here. For example,
		// a stripped value "abc.xyz" splits into [abc, xyz] and gives the suffix ".xyz".
		if (NaverAccount.hasDotInLocalPart(tryLoginId)){
			firstTryLoginId = NaverAccount.getLoginId(tryLoginId);

			String domain;
			domain = NaverAccount.stripNaverDomain(tryLoginId);
			String[] parts;
			parts = domain.split("\\.");
			domain = parts[1];
			domain = MessageBuilder.create(".").append(domain).toString();
			tryLoginIdSuffix = domain;
		}

        if (LoginDefine.legacyFlag) {
            String legacyAutoUserId = Objects.toString(LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_ID_AUTO.readDefaultValue());
            String legacyUserId = Objects.toString(LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_ID.readDefaultValue());
            String legacyLastLoginSuccess = Objects.toString(LoginDefaultPreferenceManager.PREF_KEY.VER_0_LAST_LOGIN_SUCCESS.readDefaultValue());
            String legacyLastLoginType = Objects.toString(LoginDefaultPreferenceManager.PREF_KEY.VER_0_LAST_LOGIN_TYPE.readDefaultValue());
            String legacyTryLoginType = Objects.toString(LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_TYPE.readFormattedValue(tryLoginId));
        }

		// The ID keys can be removed at this point because the password and type lookups below use
		// keys formatted with tryLoginId, not these keys.
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_ID_AUTO.removeValue();
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_ID.removeValue();
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_ID_OLD.removeValue();
		
		// The password is looked up in order: the per-ID manual password, then the plain password
		// key, then the older password key. The first non-empty value wins, and all three keys are
		// then removed.
		String tryLoginPw =(String) LoginDefaultPreferenceManager.PREF_KEY.VER_0_MENUAL_PW.readFormattedValue(tryLoginId);
		if(tryLoginPw == null || tryLoginPw.length() == 0) {
			tryLoginPw = (String) LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_PW.readDefaultValue();
		}
		if (tryLoginPw == null || tryLoginPw.length() == 0){
			tryLoginPw = (String) LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_PW_OLD.readDefaultValue();
		}
		
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_MENUAL_PW.removeFormattedValue(tryLoginId);
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_PW.removeValue();
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_PW_OLD.removeValue();
		
		// The type comes from the per-ID key, falling back to the last login type. For dotted IDs
		// an empty or NONE result is retried under the shortened ID and then under the domain
		// suffix, and those entries are removed.
		String tryLoginTypeStr = (String) LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_TYPE.readFormattedValue(tryLoginId); 
		if(tryLoginTypeStr == null || tryLoginTypeStr.length() == 0) {
			tryLoginTypeStr = (String) LoginDefaultPreferenceManager.PREF_KEY.VER_0_LAST_LOGIN_TYPE.readDefaultValue();
		}
		
		if(!TextUtils.isEmpty(firstTryLoginId) && (TextUtils.isEmpty(tryLoginTypeStr) || "NONE".equals(tryLoginTypeStr))) {
			tryLoginTypeStr = (String) LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_TYPE.readFormattedValue(firstTryLoginId);
			LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_TYPE.removeFormattedValue(firstTryLoginId);
			if ( TextUtils.isEmpty(tryLoginTypeStr) || "NONE".equals(tryLoginTypeStr)) {
			    tryLoginTypeStr = (String) LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_TYPE.readFormattedValue(tryLoginIdSuffix);
		    }
			LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_TYPE.removeFormattedValue(tryLoginIdSuffix);	
		}
		
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_TRY_LOGIN_TYPE.removeFormattedValue(tryLoginId);
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_LAST_LOGIN_TYPE.removeValue();
		
		// The three stored strings map to LoginType values; any other string keeps the initial
		// NONE.
		if (tryLoginTypeStr.equals("ManualLogin")){
			tryLoginType = LoginType.NORMAL;
		} else if (tryLoginTypeStr.equals("AutoLogin")){
			tryLoginType = LoginType.AUTO;
		} else if (tryLoginTypeStr.equals("SimpleLogin")){
			tryLoginType = LoginType.TOKEN;
		}
		
		// A login type survives only when the auto and plain IDs matched, so a mismatch migrates
		// the ID without any login type.
		if(!isSuccessUserId) {
			tryLoginType = LoginType.NONE;
		}

		Boolean lastLoginSuccess = (Boolean) LoginDefaultPreferenceManager.PREF_KEY.VER_0_LAST_LOGIN_SUCCESS.readDefaultValue();
		// A missing success flag counts as success, so the account record gets the full ID and its
		// derived login ID. An explicit false leaves both records as a new LoginResult holds them.
		if(lastLoginSuccess == null || true == lastLoginSuccess) {
			loginResult.mLoginResultInfo.resultCode = LoginResult.LoginResultType.SUCCESS;
			loginResult.mAccountInfo.mNaverFullId = tryLoginId;
			loginResult.mAccountInfo.mEffectiveId = NaverAccount.getLoginId(tryLoginId);
		}

		LoginDefaultPreferenceManager.PREF_KEY.VER_0_LAST_LOGIN_SUCCESS.removeValue();

		Boolean autoLoginChecked = (Boolean) LoginDefaultPreferenceManager.PREF_KEY.VER_0_AUTO_LOGIN_CHECKED.readDefaultValue();
		Boolean simpleLoginChecked = (Boolean) LoginDefaultPreferenceManager.PREF_KEY.VER_0_SIMPLE_LOGIN_CHECKED.readDefaultValue();
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_AUTO_LOGIN_CHECKED.removeValue();
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_SIMPLE_LOGIN_CHECKED.removeValue();
		
		Boolean otnNomoredialog = (Boolean) LoginDefaultPreferenceManager.PREF_KEY.VER_0_OTN_NOMORE_HELPPAGE.readDefaultValue();
		// The auto value uses the same fallback as the login type (per-ID key, then shortened ID,
		// then domain suffix) and is later used to seed the shared auto cookie.
		String auto = (String) LoginDefaultPreferenceManager.PREF_KEY.VER_0_AUTO.readFormattedValue(tryLoginId);
		if ( !TextUtils.isEmpty(firstTryLoginId) && TextUtils.isEmpty(auto)){
			auto = (String) LoginDefaultPreferenceManager.PREF_KEY.VER_0_AUTO.readFormattedValue(firstTryLoginId);
			LoginDefaultPreferenceManager.PREF_KEY.VER_0_AUTO.removeFormattedValue(firstTryLoginId);
			if(TextUtils.isEmpty(auto)) {
				auto = (String) LoginDefaultPreferenceManager.PREF_KEY.VER_0_AUTO.readFormattedValue(tryLoginIdSuffix);
			}
			LoginDefaultPreferenceManager.PREF_KEY.VER_0_AUTO.removeFormattedValue(tryLoginIdSuffix); 
		}			
		
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_AUTO.clearValue();
		LoginDefaultPreferenceManager.PREF_KEY.VER_0_OTN_NOMORE_HELPPAGE.clearValue();
		
        if (LoginDefine.legacyFlag) {
            String legacyTryLoginType = Objects.toString(tryLoginType);
        }
		// The recovered ID, encrypted password and resolved type move into the current keys.
		LoginDefaultPreferenceManager.PREF_KEY.LAST_TRY_LOGIN_ID.writeValue(tryLoginId);
        LoginDefaultPreferenceManager.PREF_KEY.LAST_TRY_LOGIN_ENCPW.writeValue(tryLoginPw);
        LoginDefaultPreferenceManager.PREF_KEY.LAST_TRY_LOGIN_TYPE.writeValue(tryLoginType);

		// shared cookie.
		if ( TextUtils.isEmpty(NidCookieManager.getInstance().getSAutoCookie()) ) {
            // The old auto value is copied into the cookie manager only when no auto cookie is set
            // there, so an existing cookie is not replaced.
            if ( !TextUtils.isEmpty(auto) ) {
                NidCookieManager.getInstance().setSAutoCookie(auto);
            }
		}

        LoginDefaultPreferenceManager.PREF_KEY.ACCOUNT_INFO.writeValue(loginResult.mAccountInfo);
        LoginDefaultPreferenceManager.PREF_KEY.LOGIN_RESULT_INFO.writeValue(loginResult.mLoginResultInfo);
        // The same ID also fills the last ID field and the last tried and last succeeded simple
        // IDs.
        LoginDefaultPreferenceManager.PREF_KEY.VER_516_UI_LAST_ID_EDITVIEW_TEXT.writeValue(tryLoginId);
        LoginDefaultPreferenceManager.PREF_KEY.LAST_TRY_SIMPLE_ID.writeValue(tryLoginId);
        LoginDefaultPreferenceManager.PREF_KEY.LAST_SUCCESS_SIMPLE_ID.writeValue(tryLoginId);

        // Once the preference file check has passed, this step has no other path that returns
        // false.
        return true;
	}

	/**
	 * 커스텀 마이그레이션 boolean migrateDataFromUnder501NewApi(); <br>
	 * 버전 500 의 데이터를 옮기는 경우. <br>
	 * @return 마이그레이션 성공 : true 실패 : false
	 */
	private boolean migrateDataFromUnder501NewApi() {
		LoginResult loginResult = new LoginResult();

		LoginDefaultPreferenceManager.PREF_KEY versionKey = LoginDefaultPreferenceManager.PREF_KEY.VER_500_ACCOUNT_INFO;
		// Version 500 kept the account and result records under its own keys; they are read as
		// they are and saved again under the current keys through saveLoginInfo.
		loginResult.mAccountInfo = (LoginResult.AccountInfo) versionKey.readDefaultValue();
		versionKey = LoginDefaultPreferenceManager.PREF_KEY.VER_500_LOGIN_RESULT_INFO;
		loginResult.mLoginResultInfo = (LoginResultInfo) versionKey.readDefaultValue();

		// 계정 정보 저장 : ACCOUNT_INFO, LOGIN_RESULT_INFO
		saveLoginInfo(loginResult);

        versionKey = LoginDefaultPreferenceManager.PREF_KEY.VER_500_AUTO;
        String auto = (String)versionKey.readDefaultValue();

        // shared cookie.
        if ( TextUtils.isEmpty(NidCookieManager.getInstance().getSAutoCookie()) ) {
            // The same rule applies as for version 0: a cookie already in the manager is kept.
            if ( !TextUtils.isEmpty(auto) ) {
                NidCookieManager.getInstance().setSAutoCookie(auto);
            }
        }

        // The old keys and OTN are removed only after their values have been copied.
        LoginDefaultPreferenceManager.PREF_KEY.VER_500_ACCOUNT_INFO.removeValue();
        LoginDefaultPreferenceManager.PREF_KEY.VER_500_LOGIN_RESULT_INFO.removeValue();
        LoginDefaultPreferenceManager.PREF_KEY.VER_500_AUTO.removeValue();
        LoginDefaultPreferenceManager.PREF_KEY.OTN.removeValue();

        // LAST_TRY_LOGIN_TYPE
        Object loginType = LoginDefaultPreferenceManager.PREF_KEY.LAST_TRY_LOGIN_TYPE.readDefaultValue();
        // When the stored type is NONE but an encrypted password or an RSA exponent exists, the
        // SSO flag is set to false and the stored password is removed.
        if (LoginType.NONE.equals(loginType)) {
            if (!TextUtils.isEmpty((String)(LoginDefaultPreferenceManager.PREF_KEY.LAST_TRY_LOGIN_ENCPW.readDefaultValue()))
                    || !TextUtils.isEmpty((String)LoginDefaultPreferenceManager.PREF_KEY.RSAKEY_E_VALUE.readDefaultValue())) {
                setNeedSsoLogin(false);
                LoginDefaultPreferenceManager.PREF_KEY.LAST_TRY_LOGIN_ENCPW.removeValue();
            }
        }

	    // This step has no context check, so it returns true whenever it runs to the end.
	    return true;
	}

	/**
	 * 버전 503 의 자동 로그인, 간편 로그인 체크 여부 값을 삭제한다.
	 */
	private boolean migrateDataFromUnder516() {
        // 자동로그인, 간편로그인 제거
        if (context == null) return false;

        LoginDefaultPreferenceManager.PREF_KEY.VER_503_UI_AUTO_LOGIN_CHECKED.removeValue();
        LoginDefaultPreferenceManager.PREF_KEY.VER_503_UI_SIMPLE_LOGIN_CHECKED.removeValue();

        return true;
    }

    /**
     * 문자열로 저장된 마지막 갱신 요청 시간을 Long 값으로 옮긴다.
     */
    private boolean migrateDataFromUnder522() {
        if (context == null) return false;

		// A value that is not a number makes Long.valueOf throw. The exception is caught and the
		// step still returns true, so the version advances without the old time.
		try {
	        String lastReqRefreshTime = (String)LoginDefaultPreferenceManager.PREF_KEY.VER_510_LAST_REQ_REFRESH_TIME.readDefaultValue();
	
	        // A missing old value writes nothing and leaves LAST_REQ_REFRESH_TIME untouched; a
	        // present one is parsed, for example "42" becomes 42L.
	        if (lastReqRefreshTime != null) {
	            LoginDefaultPreferenceManager.PREF_KEY.LAST_REQ_REFRESH_TIME.writeValue(Long.valueOf(lastReqRefreshTime));
	        }
		}catch(Exception e) {
		}

		return true;
	}

    /**
     * 버전 516 의 마지막 아이디 입력값을 삭제한다.
     */
    private boolean removeLastIdEditViewText() {
        if (context == null) return false;

        LoginDefaultPreferenceManager.PREF_KEY.VER_516_UI_LAST_ID_EDITVIEW_TEXT.removeValue();

        return true;
    }

    /**
     * 버전 530 으로 올릴 때는 옮길 데이터가 없다.
     */
    private boolean migrateDataFromUnder530() {
        // Only the context check can make this step fail.
        if (context == null) return  false;
        return true;
    }

    /**
     * 마지막 로그인 시도 시 저장된 암호화된 비밀번호를 복호화하여 반환한다.
     * @return 저장된 값이 없으면 빈 문자열
     */
    public final String getLastTryLoginPw() {
        String encPw = (String) PREF_KEY.LAST_TRY_LOGIN_ENCPW.readDefaultValue();
        String pw;
        if (encPw != null && encPw.length() != 0) {
            // The key bytes from SSLLoginAES.getKey are used directly as the AES key.
            // hexToByteArray turns the stored hex text back into ciphertext, the form that
            // resetLastTryLoginPw writes.
            String key = SSLLoginAES.getKey(context);
            // "error" is a sentinel: it stays in place if any part of the decryption throws, and
            // it then triggers the legacy decryption.
            pw = "error";
            try {
                SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                byte[] decrypted = cipher.doFinal(SSLLoginAES.hexToByteArray(encPw));
                pw = new String(decrypted);
            } catch (Exception e) {
            }

            // 복호화에 실패하면 이전 방식으로 복호화한다.
            if (pw.equals("error")) {
                pw = SSLLoginAES.decryptLegacy(encPw);
            }
            if (pw.equalsIgnoreCase("error")) {
                pw = SSLLoginAES.decryptLegacy(encPw);
            }
        } else {
            // When no password is stored the result is an empty string, not null.
            pw = "";
        }
        return pw;
    }

    /**
     * 빈 비밀번호를 암호화하여 마지막 로그인 시도 비밀번호로 저장한다.
     */
    public final void resetLastTryLoginPw() {
        String key = SSLLoginAES.getKey(context);
        // If key setup or encryption throws, the literal "error" is stored in place of ciphertext
        // and the method returns early.
        String encPw = "error";
        byte[] encrypted;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            encrypted = cipher.doFinal("".getBytes());
        } catch (Exception e) {
            PREF_KEY.LAST_TRY_LOGIN_ENCPW.writeValue(encPw);
            return;
        }

        // 암호화 결과를 16진수 문자열로 변환한다.
        if (encrypted != null && encrypted.length != 0) {
            // Each byte is masked to the range 0 to 255, given a "0" prefix, and cut to its last
            // two characters, so every byte becomes two hex digits. For example, 0x0A gives "a",
            // then "0a", then "0a", and 0xFF gives "ff", then "0ff", then "ff".
            StringBuffer hex = new StringBuffer(encrypted.length * 2);
            for (int i = 0; i < encrypted.length; i++) {
                String digit = MessageBuilder.create("0").append(Integer.toHexString(encrypted[i] & 0xff)).toString();
                hex.append(digit.substring(digit.length() - 2));
            }
            encPw = hex.toString();
        } else {
            // An empty cipher result stores null rather than an empty string.
            encPw = null;
        }
        PREF_KEY.LAST_TRY_LOGIN_ENCPW.writeValue(encPw);
    }

    /**
     * Migration runs on every construction. getPrefDataVersion returns -1 for fresh or current
     * data, and migrateData treats -1 as nothing to do.
     */
    public LoginPreferenceManager(Context context) {
        super(context);

        // 데이터 버전에 따라 데이터 업데이트 한다.
        migrateData(getPrefDataVersion());
    }

	/**
	 * 마지막 로그인 시도 성공 시 LoginType
	 * 
	 * @return LoginType
	 */
	public final LoginType getLastTryLoginType() {
		LoginType lastLoginType = (LoginType) PREF_KEY.LAST_TRY_LOGIN_TYPE.readDefaultValue();

        if (LoginDefine.legacyFlag) {
            String last = Objects.toString(lastLoginType);
        }

		return lastLoginType;
	}

	/**
	 * 부트스트랩 - RSA 키 갱신필요
	 * 
	 */
	public final void saveRsaKey(String sessionkey, String e, String n,
			long issuedTime) {
		// Null parts become empty strings before writing, so each RSA key receives a string value.
		if (sessionkey == null) {
			sessionkey = "";
		}
		if (e == null) {
			e = "";
		}
		if (n == null) {
			n = "";
		}

		PREF_KEY.RSAKEY_NAME.writeValue(sessionkey);
		PREF_KEY.RSAKEY_E_VALUE.writeValue(e);
		PREF_KEY.RSAKEY_N_VALUE.writeValue(n);
		PREF_KEY.RSAKEY_ISSUETIME.writeValue(issuedTime);

        if (LoginDefine.legacyFlag) {
            boolean result = sessionkey.equalsIgnoreCase("") ? false : true; //실패 처리 기준,.
        }
	}

	/**
	 * SSO 로그인 필요 여부를 저장한다.
	 * 
	 */
	public final void setNeedSsoLogin(boolean needSsoLogin) {
		PREF_KEY.NEED_SSO_LOGIN.writeValue(needSsoLogin);
	}

    /**
     * 로그인 성공 시 계정 정보와 로그인 결과를 저장한다.
     * @param loginResult
     * @return 실패 시 false
     */
    public final boolean saveLoginInfo(LoginResult loginResult) {
        boolean result;
        // The second write sits on the left of &&, so it always runs even if the first write
        // failed. The result is true only when both writes succeed.
        result = PREF_KEY.ACCOUNT_INFO.writeValue(loginResult.mAccountInfo);
        result = PREF_KEY.LOGIN_RESULT_INFO.writeValue(loginResult.mLoginResultInfo) && result;
        return result;
    }

    /**
     * 내부 저장 장치에 저장된 로그인 계정 정보를 불러온다.
     */
    public final LoginResult loadLoginInfo() {
        LoginResult loginResult = new LoginResult();
        loginResult.mAccountInfo = (LoginResult.AccountInfo) PREF_KEY.ACCOUNT_INFO.readDefaultValue();
        loginResult.mLoginResultInfo = (LoginResultInfo) PREF_KEY.LOGIN_RESULT_INFO.readDefaultValue();

        return loginResult;
    }

    /**
     * 데이터 버전을 Shared Preference 에 저장하고 불러온다.
     */
    public final int getPrefDataVersion() {

        // With no stored version the data counts as fresh: 530 is written and -1 is returned. A
        // stored value below 530 is returned for migration; for example, 510 runs the last three
        // steps. A value of 530 or more returns -1.
        Object value = PREF_KEY.PREF_DATA_VERSION.readDefaultValue();
        if (value == null) {
            // 저장된 데이터가 없을 경우 최신 버전으로 설정한다.
            PREF_KEY.PREF_DATA_VERSION.writeValue(530);
            return  -1;   // 초기 데이터를 만들었으면 업데이트 대상 아님.
        } else if (530 > (Integer)value) {
            return (Integer) value;                                 // 초기 데이터가 있고 최신 버전이 아니면 업테이트 대상.
        } else {
            return -1;    // 기타 유효하지 않은 데이터는 업데이트 하지 않는다.
        }
    }
}

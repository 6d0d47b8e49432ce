/*
 * Persists login-related values in Android SharedPreferences, with each PREF_KEY constant pairing
 * a stored key name with a value type and, for the older entries, a separate preferences file
 * name. Keys built with two arguments get version 530 and live in one shared store held in a
 * static field; keys built with three arguments keep version 0 and open their own file through the
 * saved Context on every call. Constructing LoginDefaultPreferenceManager fills those static
 * fields, and reads and writes made before that return null or false or throw. readValue and
 * writeValue branch on the type's canonical name to pick the getter, setter or string form,
 * storing structured objects as strings either through their own serialization or through a JSON
 * class loaded by name. Most failures are swallowed and show up only as null, empty or false
 * results.
 */
package com.nhn.android.login.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.nhn.android.login.LoginDefine;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Holds only static state, shared by every instance and every PREF_KEY constant; the enum methods
 * read these fields directly, so the first constructor call with a non-null Context sets them for
 * all later calls.
 */
public class LoginDefaultPreferenceManager
{
    /**
     * Context used to open the per-file stores of version 0 keys; it is overwritten only while
     * preferences is still null.
     */
    public static Context preferences_context = null;    
    /**
     * Store for version 530 keys; once it is non-null, later constructor calls change neither
     * static field.
     */
    public static SharedPreferences preferences = null;   

    /**
     * Each constant's type decides which getter and setter readValue and writeValue use; a type
     * that none of their branches names is read as null and written as a commit with no changes.
     */
    public enum PREF_KEY
    {
        /**
         * Read by the constructor as an int, so an absent entry yields 0.
         */
        PREF_DATA_VERSION("PREF_DATA_VERSION", int.class),
        LAST_TRY_LOGIN_ID("TRY_LOGIN_ID", String.class),                        // 로그인 시도한 아이디
        LAST_TRY_LOGIN_ENCPW("TRY_LOGIN_ENCPW", String.class),                  // 로그인 시도한 패스워드
        LAST_TRY_LOGIN_TYPE("TRY_LOGIN_TYPE", LoginType.class),                 // 마지막 로그인 시도 타입
        LAST_LOGIN_FAILED("TRY_LOGIN_FAIL", LoginFailType.class),               // 마지막 로그인이 실패한 경우
        LAST_TRY_SIMPLE_ID("UI_LAST_TRY_SIMPLE_ID", String.class),              // 로그인 시도한 계정
        LAST_SUCCESS_SIMPLE_ID("UI_LAST_SUCCESS_SIMPLE_ID", String.class),
        LAST_LOGIN_SUCCESS_ID("LAST_LOGIN_SUCCESS_ID", String.class),           // 마지막에 로그인 성공한 계정

        LAST_LOGIN_SUCCESS_TIMESTAMP("LAST_LOGIN_SUCCESS_TIMESTAMP", long.class),   // 마지막 로그인 성공 시간
        LAST_LOGOUT_TIMESTAMP("LAST_LOGOUT_TIMESTAMP", long.class),
        TIME_GAP("TIME_GAP", long.class),

        LAST_REQ_REFRESH_TIME("LAST_REQ_REFRESH_TIME", long.class),
        LAST_REQ_CHECK_CONFIDENT_ID("LAST_REQ_CHECK_CONFIDENT_ID", long.class),

        /**
         * The WITHOUT_GSON_ prefix of the stored key is what makes readValue and writeValue use
         * the type's own string form instead of the JSON path; the VER_500 entries below lack it
         * and go through JSON.
         */
        ACCOUNT_INFO("WITHOUT_GSON_ACCOUNT_INFO", LoginResult.AccountInfo.class),
        LOGIN_RESULT_INFO("WITHOUT_GSON_LOGIN_RESULT_INFO", LoginResultInfo.class),

        RSAKEY_NAME("RSAKEY_NAME", String.class),
        RSAKEY_E_VALUE("RSAKEY_E_VALUE", String.class),
        RSAKEY_N_VALUE("RSAKEY_N_VALUE", String.class),
        RSAKEY_ISSUETIME("RSAKEY_ISSUETIME", long.class),

        OTN("OTN", OneTimeLoginNumber.class),

        OTP_IMEI_REGISTED("OTP_IMEI_REGISTED", String.class),

        UI_STAY_OTN_IN_CHECKED("UI_STAY_OTN_IN_CHECKED", boolean.class),        // 일회용번호 체크박스

        NEED_SSO_LOGIN("NEED_SSO_LOGIN", boolean.class), // SSO 로그인 필요 여부

        KEY_SENDING_NOW("KEY_SENDING_NOW", String.class),  // 전송중인 키
        KEY_SENDING_DONE("KEY_SENDING_DONE", String.class),  // 전송 완료된 키

        SNSLOGIN_LAST_TRY_SNSNAME("SNSLOGIN_LAST_TRY_SNSNAME", String.class), // sns 서비스 식별자 저장
        SNSLOGIN_LAST_TRY_SNSTOKEN("SNSLOGIN_LAST_TRY_SNSTOKEN", String.class), // sns 토큰값.
        SNSLOGIN_LAST_TRY_SNSID("SNSLOGIN_LAST_TRY_SNSID", String.class), // sns 계정 id값
        SNSLOGIN_WECHAT_TOKEN("SNSLOGIN_WECHAT_TOKEN", String.class),

        SNSLOGIN_LINE_FAILED_CNT("SNSLOGIN_LINE_FAILED_CNT", int.class), // 로그인 실패 횟수
        SNSLOGIN_FACEBOOK_FAILED_CNT("SNSLOGIN_FACEBOOK_FAILED_CNT", int.class),
        SNSLOGIN_WEIBO_FAILED_CNT("SNSLOGIN_WEIBO_FAILED_CNT", int.class),
        SNSLOGIN_WECHAT_FAILED_CNT("SNSLOGIN_WECHAT_FAILED_CNT", int.class),

        FIDO_REG_CNT("FIDO_REG_CNT", int.class),

        NAVER_APP_FCM_DEVICE_TOKEN("NAVER_APP_FCM_DEVICE_TOKEN", String.class),

        // naver sign
        NAVER_SIGN_REGISTER_COUNT("NAVER_SIGN_REGISTER_COUNT", int.class),                         // 네이버싸인 등록 카운트
        NAVER_SIGN_SIGNING_COUNT("NAVER_SIGN_SIGNING_COUNT", int.class),                           // 네이버싸인 서명 카운트
        NAVER_SIGN_UUID("NAVER_SIGN_UUID", String.class),                                          // 네이버싸인 UUID

        NAVER_SIGN_KEYGUARD_ID("NAVER_SIGN_KEYGUARD_ID", String.class),                            // 네이버싸인 KeyGuard id
        NAVER_SIGN_BIOMETRIC_ID("NAVER_SIGN_BIOMETRIC_ID", String.class),                          // 네이버싸인 BIO id

        // 네이버 모바일 인증서 : N1, N2, N3
        NAVER_CERTIFICATE_N1_KEY_ALIAS("NAVER_CERTIFICATE_N1_KEY_ALIAS", String.class),            // 네이버 인증서 키 alias
        NAVER_CERTIFICATE_N2_KEY_ALIAS("NAVER_CERTIFICATE_N2_KEY_ALIAS", String.class),            // 네이버 인증서 키 alias
        NAVER_CERTIFICATE_N3_KEY_ALIAS("NAVER_CERTIFICATE_N3_KEY_ALIAS", String.class),            // 네이버 인증서 키 alias

        NAVER_CERTIFICATE_N1_REGISTER_COUNT("NAVER_CERTIFICATE_N1_REGISTER_COUNT", int.class),     // 네이버 인증서 등록 카운트
        NAVER_CERTIFICATE_N2_REGISTER_COUNT("NAVER_CERTIFICATE_N2_REGISTER_COUNT", int.class),     // 네이버 인증서 등록 카운트
        NAVER_CERTIFICATE_N3_REGISTER_COUNT("NAVER_CERTIFICATE_N3_REGISTER_COUNT", int.class),     // 네이버 인증서 등록 카운트

        NAVER_CERTIFICATE_N1_UUID("NAVER_CERTIFICATE_N1_UUID", String.class),                      // 네이버 인증서 UUID
        NAVER_CERTIFICATE_N2_UUID("NAVER_CERTIFICATE_N2_UUID", String.class),                      // 네이버 인증서 UUID
        NAVER_CERTIFICATE_N3_UUID("NAVER_CERTIFICATE_N3_UUID", String.class),                      // 네이버 인증서 UUID

        NAVER_CERTIFICATE_N1_USER_CERT("NAVER_CERTIFICATE_N1_USER_CERT", String.class),            // 네이버 인증서 User cert
        NAVER_CERTIFICATE_N2_USER_CERT("NAVER_CERTIFICATE_N2_USER_CERT", String.class),            // 네이버 인증서 User cert
        NAVER_CERTIFICATE_N3_USER_CERT("NAVER_CERTIFICATE_N3_USER_CERT", String.class),            // 네이버 인증서 User cert

        NAVER_CERTIFICATE_N1_ROOT_CERT("NAVER_CERTIFICATE_N1_ROOT_CERT", String.class),            // 네이버 인증서 ROOT cert
        NAVER_CERTIFICATE_N2_ROOT_CERT("NAVER_CERTIFICATE_N2_ROOT_CERT", String.class),            // 네이버 인증서 ROOT cert
        NAVER_CERTIFICATE_N3_ROOT_CERT("NAVER_CERTIFICATE_N3_ROOT_CERT", String.class),            // 네이버 인증서 ROOT cert

        NAVER_CERTIFICATE_N3_PRIVATE_KEY("NAVER_CERTIFICATE_N3_PRIVATE_KEY", String.class),        // 네이버 인증서 private key
        NAVER_CERTIFICATE_N3_PUBLIC_KEY("NAVER_CERTIFICATE_N3_PUBLIC_KEY", String.class),          // 네이버 인증서 public key

        //
        // 버전별 하위 호환용 값들
        //

        // ver.5.16
        VER_516_UI_LAST_ID_EDITVIEW_TEXT("NaverLoginPreferenceData", "UI_LAST_ID_EDITVIEW_TEXT", String.class),

        /**
         * Same file name and key as the entry LAST_REQ_REFRESH_TIME stores, but typed String;
         * whichever getter does not match the stored type throws ClassCastException, which
         * readValue catches, giving null.
         */
        VER_510_LAST_REQ_REFRESH_TIME("NaverLoginPreferenceData", "LAST_REQ_REFRESH_TIME", String.class),

        // ver.5.3
        VER_503_UI_AUTO_LOGIN_CHECKED("NaverLoginPreferenceData", "UI_AUTO_LOGIN_CHECKED", boolean.class),      // 자동로그인 체크박스
        VER_503_UI_SIMPLE_LOGIN_CHECKED("NaverLoginPreferenceData", "UI_SIMPLE_LOGIN_CHECKED", boolean.class),  // 간편로그인 체크박스

        VER_500_AUTO("NaverLoginPreferenceData", "AUTO", String.class),
        VER_500_ACCOUNT_INFO("NaverLoginPreferenceData", "ACCOUNT_INFO", LoginResult.AccountInfo.class),
        VER_500_LOGIN_RESULT_INFO("NaverLoginPreferenceData", "LOGIN_RESULT_INFO", LoginResultInfo.class),

        VER_0_COOKIE("null", "keyLoginCookie", String.class),

        /**
         * Build.DEVICE is part of these file names, so the same constant opens a differently named
         * file on each device model.
         */
        VER_0_TRY_LOGIN_ID(Build.DEVICE, "kKeyLastLoginedIdentify", String.class),
        VER_0_TRY_LOGIN_ID_OLD(Build.DEVICE, "kKeyLoginIdentify", String.class),
        VER_0_TRY_LOGIN_PW_OLD(Build.DEVICE, "kKeyLoginPassword", String.class),
        VER_0_TRY_LOGIN_ID_AUTO(Build.DEVICE, "kKeyLoginID", String.class),
        VER_0_TRY_LOGIN_PW(Build.DEVICE, "kKeyLoginPW", String.class),
        VER_0_LAST_LOGIN_SUCCESS(Build.DEVICE, "kKeyLoginSuccess", boolean.class),
        VER_0_AUTO_LOGIN_CHECKED(Build.DEVICE, "kKeyAutoLogin", boolean.class),
        /**
         * The file name is fixed when the enum class is initialized, from the value
         * LoginDefine.serviceName has at that moment.
         */
        VER_0_SIMPLE_LOGIN_CHECKED("keyLastLogin_"+ LoginDefine.serviceName, "keySimpleCheck", boolean.class),
        VER_0_LAST_LOGIN_TYPE("keyLastLogin_"+ LoginDefine.serviceName, "keyLoginType", String.class),

        VER_0_OTN_EXPIRED_TIME("LoingPreferenceData_OTLN", "kKeyOtlnExpiredTimestamp", long.class),    // 일회용번호 값
        VER_0_OTN_ID("LoingPreferenceData_OTLN", "kKeyOtlnId", String.class),                           // 일회용번호 값
        VER_0_OTN_NUMBER("LoingPreferenceData_OTLN", "kKeyOtlnNumber", String.class),                   // 일회용번호 값
        VER_0_OTN_NOMORE_HELPPAGE("LoingPreferenceData_OneTimeLoginNum", "kKeyOneTimeLogin_HelpPageShow", boolean.class),

        VER_0_RSAKEY_NAME("LoingPreferenceData_RSAKey", "RSAKEY_NAME", String.class),
        VER_0_RSAKEY_E_VALUE("LoingPreferenceData_RSAKey", "RSAKEY_E_VALUE", String.class),
        VER_0_RSAKEY_N_VALUE("LoingPreferenceData_RSAKey", "RSAKEY_N_VALUE", String.class),
        VER_0_RSAKEY_ISSUETIME("LoingPreferenceData_RSAKey", "RSAKEY_ISSUETIME", long.class),

        // 파일 이름에 %s 가 포함된 값들
        VER_0_TRY_LOGIN_TYPE("key_"+Build.DEVICE+"_%s", "kKeyLoginType", String.class),

        /**
         * File names containing %s must go through readFormattedValue or removeFormattedValue;
         * readDefaultValue, writeValue and clearValue open a file named by the pattern itself.
         */
        VER_0_MENUAL_ID("key_manual_"+Build.DEVICE+"_%s", "kManualLoginID", String.class),
        VER_0_MENUAL_PW("key_manual_"+Build.DEVICE+"_%s", "kManualLoginPW", String.class),

        VER_0_AUTO("OtpAuto_%s", "OtpAutoValue", String.class),
        ;

        // 530 이면 기본 preference 를 사용하고, 0 이면 fileName 의 preference 를 사용한다.
        public int version;
        /**
         * Entry name inside the store; also tested for the WITHOUT_GSON_ prefix to choose the
         * serialization path.
         */
        public String key;
        /**
         * Null for version 530 keys; for version 0 keys the name of the file opened, possibly a
         * String.format pattern.
         */
        public String fileName;
        /**
         * Compared as a string, so int.class gives int, never java.lang.Integer, and a nested
         * class gives its outer class name, a dot and its own name.
         */
        public String typeName;

        /**
         * Two-argument form: marks the key as living in the shared store by setting version to
         * 530.
         */
        PREF_KEY(String key, Class<?> type)
        {
            version = 530;
            fileName = null;
            this.key = key;
            typeName = type.getCanonicalName();
        }

        /**
         * Three-argument form leaves version at the int default 0, so the key is read from and
         * written to its own file through preferences_context.
         */
        PREF_KEY(String fileName, String key, Class<?> type)
        {
            this.fileName = fileName;
            this.key = key;
            typeName = type.getCanonicalName();
        }

        /**
         * Loads the JSON class by name, builds it with a no-argument constructor and calls
         * fromJson(String, Class) on it by reflection; any failure, such as the class being
         * absent, returns null and prints the trace only when LoginDefine.legacyFlag is set.
         */
        public final Object deserializeWithGson(String serializedData, Class<?> typeClass)
        {
            try
            {
                Class<?> cls = Class.forName("com.google.ngson.Gson");
                Constructor<?>[] t = cls.getDeclaredConstructors();
                Constructor t1 = null;
                for (int i=0;i<t.length;i++)
                {
                    t1 = t[i];
                    // Stops at the first constructor with no parameters; if none has zero, t1
                    // stays the last one and newInstance without arguments throws into the catch,
                    // and an empty array leaves t1 null, which also ends in the catch.
                    if (t1.getGenericParameterTypes().length == 0) break;
                }
                Object gsonInstance = t1.newInstance();

                Method m = cls.getMethod("fromJson",  String.class, Class.class);
                if (m != null)
                {
                    return m.invoke(gsonInstance, serializedData, typeClass);
                }
            }
            catch (Exception ignore)
            {
                if (LoginDefine.legacyFlag)
                    ignore.printStackTrace();
            }

            return null;
        }

        /**
         * Mirrors deserializeWithGson but calls toJson(Object); on failure it returns an empty
         * string, which writeValue stores and readValue later treats as absent, yielding a default
         * object.
         */
        public final String serializeWithGson(Object data)
        {
            try
            {
                Class<?> cls = Class.forName("com.google.ngson.Gson");
                Constructor<?>[] t = cls.getDeclaredConstructors();
                Constructor t1 = null;
                for (int i=0;i<t.length;i++)
                {
                    t1 = t[i];
                    if (t1.getGenericParameterTypes().length == 0) break;
                }
                Object gsonInstance = t1.newInstance();

                Method m = cls.getMethod("toJson",  Object.class);
                if (m != null)
                {
                    return (String)m.invoke(gsonInstance, data);
                }
            }
            catch (Exception ignore)
            {
                if (LoginDefine.legacyFlag)
                    ignore.printStackTrace();
            }

            return "";
        }

        /**
         * Reads this key from the given store with the getter chosen by typeName. Missing int and
         * long entries come back as 0 and missing strings as an empty string, but a missing
         * boolean comes back as null, and structured types return a default object when the stored
         * string is empty. Exceptions and Errors, including a null store or a stored value of
         * another type, are swallowed and the method returns whatever value held at that point,
         * null if nothing was read yet.
         */
        public final Object readValue(SharedPreferences pref)
        {
            Object value = null;

            try
            {

                if (typeName.equals(int.class.getCanonicalName()))
                {
                    value = pref.getInt(key, 0);
                }
                else if (typeName.equals(long.class.getCanonicalName()))
                {
                    value = pref.getLong(key, 0);
                }
                else if (typeName.equals(String.class.getCanonicalName()))
                {
                    value = pref.getString(key, "");
                }
                else if (typeName.equals(boolean.class.getCanonicalName()))
                {
                    boolean tValue = true;
                    boolean fValue = false;

                    // Reading twice with opposite defaults tells a stored value from an absent
                    // key: if absent, both reads return their defaults and value stays null; if
                    // false is stored, the true-default read returns false, differs, and the
                    // stored false is returned.
                    boolean tpref = pref.getBoolean(key, tValue);
                    boolean fpref = pref.getBoolean(key, fValue);

                    if (tValue != tpref || fpref != fValue)
                    {
                        value = pref.getBoolean(key, true);
                    }
                }
                else if (typeName.equals(LoginType.class.getCanonicalName()))
                {
                    // LoginType.fromString receives null when the key is absent.
                    value = LoginType.fromString(pref.getString(key, null));
                }
                else if (typeName.equals(LoginFailType.class.getCanonicalName()))
                {
                    // The stored string is matched against each LoginFailType value ignoring case,
                    // so a stored value differing only in letter case still maps to its constant;
                    // no match or an absent key gives NONE.
                    value = pref.getString(key, null);
                    if (value != null)
                    {
                        for (LoginFailType type : LoginFailType.values())
                        {
                            // 문자열이 같은 것을 찾아서 Type을 리턴한다.
                            if (((String) value).equalsIgnoreCase(type.value))
                            {
                                value = type;
                                break;
                            }
                        }
                    }

                    // Type과 일치하는 Type이 없는 경우에는 NONE 처리한다.
                    if (value == null || !(value instanceof LoginFailType)) value = LoginFailType.NONE;
                }
                else if (typeName.equals(LoginResult.AccountInfo.class.getCanonicalName()))
                {
                    String v = pref.getString(key, null);
                    if (TextUtils.isEmpty(v))
                    {
                        // An empty or absent string yields the AccountInfo held by a newly built
                        // LoginResult rather than null.
                        value = new LoginResult().mAccountInfo;
                    }
                    else
                    {
                        // Prefixed keys are parsed by AccountInfo's string constructor, the
                        // counterpart of toStringForSerialization in writeValue; other keys, such
                        // as the VER_500 entry, go through reflective JSON and can yield null when
                        // that fails.
                        if (key.startsWith("WITHOUT_GSON_"))
                        {
                            value = new LoginResult().new AccountInfo(v);
                        }
                        else
                        {
                            value = deserializeWithGson(v, LoginResult.AccountInfo.class);
                            if (LoginDefine.legacyFlag)
                            {
                                LoginResult.AccountInfo info = (LoginResult.AccountInfo) value;
                                if (info != null)
                                {
                                    Objects.toString(info);
                                }
                            }
                        }
                    }
                }
                else if (typeName.equals(LoginResultInfo.class.getCanonicalName()))
                {
                    String v = pref.getString(key, null);
                    if (TextUtils.isEmpty(v))
                    {
                        // As with AccountInfo, empty storage yields the object held by a new
                        // LoginResult, and the key prefix decides between the string constructor
                        // and JSON.
                        value = new LoginResult().mLoginResultInfo;
                    }
                    else
                    {
                        if (key.startsWith("WITHOUT_GSON_"))
                        {
                            value = new LoginResultInfo(v);
                        }
                        else
                        {
                            value = deserializeWithGson(v, LoginResultInfo.class);
                            if (LoginDefine.legacyFlag)
                            {
                                LoginResultInfo info = (LoginResultInfo) value;
                                if (info != null)
                                {
                                    Objects.toString(info);
                                }
                            }
                        }
                    }
                }
                else if (typeName.equals(OneTimeLoginNumber.class.getCanonicalName()))
                {
                    // OTN has no JSON path: empty storage gives a fresh OneTimeLoginNumber,
                    // otherwise its string constructor parses the stored text.
                    String v = pref.getString(key, null);
                    if (TextUtils.isEmpty(v))
                    {
                        value = new OneTimeLoginNumber();
                    }
                    else
                    {
                        value = new OneTimeLoginNumber(v);
                    }
                }
            }
            catch (Exception ignore)
            {

            }
            catch (Error e)
            {
                e.getMessage();
            }

            return value;
        }

        /**
         * Chooses the store by version, 530 keys using the static preferences and any other key
         * opening fileName through preferences_context, then delegates to readValue. A null
         * preferences_context raises NullPointerException, which is caught here; a null
         * preferences reaches readValue, which also returns null.
         */
        public final Object readDefaultValue()
        {
            Object value = null;

            SharedPreferences pref = null;

            try
            {
                if (version == 530) pref = preferences;
                else pref = preferences_context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

                value = readValue(pref);
            }
            catch (Exception e)
            {
                e.getMessage();
            }

            return value;
        }

        /**
         * Substitutes userID for the %s in fileName, so the pattern OtpAuto_%s with id abc opens
         * OtpAuto_abc; a null fileName or null preferences_context throws here, and nothing
         * catches it.
         */
        public final Object readFormattedValue(String userID)
        {
            String file = String.format(this.fileName, userID);
            SharedPreferences pref = preferences_context.getSharedPreferences(file, Context.MODE_PRIVATE);
            return readValue(pref);
        }

        /**
         * Writes data under this key and commits synchronously, making up to three attempts and
         * stopping at the first commit that reports success. data must match the key's type: a
         * wrong type, or null for an int, long, boolean, LoginType or LoginFailType key, throws
         * inside the try, counts as a failed attempt and is retried, so such a call returns false
         * after about 100 ms of pauses.
         */
        public final boolean writeValue(Object data)
        {
            int maxRetryCount = 3;
            SharedPreferences sp = null;

            // A version 0 key with a null preferences_context throws here, outside any catch, so
            // the exception reaches the caller.
            if (version == 0) sp = preferences_context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            else sp = preferences;

            boolean isSuccess = false;
            for (int i=0;i< maxRetryCount && isSuccess==false;i++)
            {
                // The 50 ms pause runs only before a retry, never before the first attempt.
                if (i > 0)
                {
                    try
                    {
                        Thread.sleep(50);
                    }
                    catch (Exception e)
                    {
                    }
                }

                // With no shared store, as before the constructor has run, every attempt for a 530
                // key is skipped and the method returns false.
                if (sp != null)
                {
                    SharedPreferences.Editor editor = sp.edit();
                    if (editor != null)
                    {
                        try
                        {
                            // Each branch puts exactly one entry; a typeName no branch names
                            // commits an editor with no changes.
                            if (typeName.equals(int.class.getCanonicalName()))
                            {
                                editor.putInt(key, (Integer)data);
                            }
                            else if (typeName.equals(long.class.getCanonicalName()))
                            {
                                editor.putLong(key, (Long)data);
                            }
                            else if (typeName.equals(String.class.getCanonicalName()))
                            {
                                editor.putString(key, (String)data);
                            }
                            else if (typeName.equals(boolean.class.getCanonicalName()))
                            {
                                editor.putBoolean(key, (Boolean)data);
                            }
                            else if (typeName.equals(LoginType.class.getCanonicalName()))
                            {
                                editor.putString(key, ((LoginType)data).getValue());
                            }
                            else if (typeName.equals(LoginFailType.class.getCanonicalName()))
                            {
                                editor.putString(key, ((LoginFailType)data).value);
                            }
                            else if (typeName.equals(LoginResult.AccountInfo.class.getCanonicalName()))
                            {
                                if (key.startsWith("WITHOUT_GSON_"))
                                {
                                    String v = "";
                                    // Null data is stored as an empty string, which readValue
                                    // reads back as a default AccountInfo.
                                    if (data != null) v = ((LoginResult.AccountInfo) data).toStringForSerialization();
                                    editor.putString(key, v);
                                }
                                else
                                {
                                    LoginResult.AccountInfo info = (LoginResult.AccountInfo) data;
                                    Objects.toString(info);
                                    editor.putString(key, serializeWithGson(data));
                                }
                            }
                            else if (typeName.equals(LoginResultInfo.class.getCanonicalName()))
                            {
                                if (key.startsWith("WITHOUT_GSON_"))
                                {
                                    String v = "";
                                    if (data != null) v = ((LoginResultInfo) data).toStringForSerialization();
                                    editor.putString(key, v);
                                }
                                else
                                {
                                    LoginResultInfo info = (LoginResultInfo) data;
                                    Objects.toString(info);
                                    editor.putString(key, serializeWithGson(data));
                                }
                            }
                            else if (typeName.equals(OneTimeLoginNumber.class.getCanonicalName()))
                            {
                                // This branch always stores OTN in its own string form, with null
                                // becoming an empty string.
                                String v = "";
                                if (data != null) v = ((OneTimeLoginNumber) data).toStringForSerialization();
                                editor.putString(key, v);
                            }

                            // commit writes synchronously and returns whether it succeeded; that
                            // result ends or continues the retry loop.
                            isSuccess = editor.commit();
                        }
                        catch (Exception e)
                        {
                            e.getMessage();
                            isSuccess = false;
                        }
                        catch (Error e)
                        {
                            e.getMessage();
                            isSuccess = false;
                        }
                    }
                }
            }
            
            return isSuccess;
        }

        /**
         * Only for version 0 keys: if this key holds a value, the whole file is wiped, removing
         * every other key stored in it too. Version 530 keys are left untouched, as is a file
         * where this key is absent or an empty string; for int and long keys readValue returns 0
         * rather than null, so their file is cleared even when the key is missing.
         */
        public final void clearValue()
        {
            if (version == 0)
            {
                SharedPreferences pref = preferences_context.getSharedPreferences(this.fileName, Context.MODE_PRIVATE);

                Object value = readValue(pref);
                if (value == null) return;
                if (value instanceof String && TextUtils.isEmpty((String)value)) return;

                SharedPreferences.Editor editor = pref.edit();
                editor.clear();
                editor.commit();
            }
        }

        /**
         * Removes only this key from the store its version selects and returns true only when a
         * value was found and the removal committed. Empty strings and absent booleans count as
         * missing and return false without touching the store, while int, long and structured keys
         * read as 0 or a default object, so removal is attempted for them.
         */
        public final boolean removeValue()
        {
            SharedPreferences pref = null;

            if (version == 0) pref = preferences_context.getSharedPreferences(this.fileName, Context.MODE_PRIVATE);
            else pref = preferences;

            boolean existValue = true;

            Object value = readValue(pref);
            if (value == null) existValue = false;
            else if (value instanceof String && TextUtils.isEmpty((String)value)) existValue = false;

            boolean isSuccess = false;

            if (existValue == true)
            {
                isSuccess = removeKey(pref);
            }

            return isSuccess;
        }

        /**
         * The parameter shadows the static preferences field, so the store passed in is the one
         * edited; a null store or editor gives false, and a thrown exception leaves the result
         * false.
         */
        public final boolean removeKey(SharedPreferences preferences)
        {
            if (preferences == null) return false;

            SharedPreferences.Editor editor = preferences.edit();
            if (editor == null) return false;

            boolean isSuccess = false;
            try
            {
                editor.remove(key);
                isSuccess = editor.commit();
            }
            catch (Exception ignore)
            {
                ignore.getMessage();
            }
            return isSuccess;
        }
        
        /**
         * Same as removeValue but on the file named by substituting userId into fileName; only
         * this key is removed and the file's other entries stay.
         */
        public final boolean removeFormattedValue(String userId)
        {
            String file = String.format(this.fileName, userId);

            SharedPreferences pref = preferences_context.getSharedPreferences(file, Context.MODE_PRIVATE);

            boolean existValue = true;

            Object value = readValue(pref);
            if (value == null) existValue = false;
            else if (value instanceof String && TextUtils.isEmpty((String)value)) existValue = false;

            boolean isSuccess = false;

            if (existValue == true)
            {
                isSuccess = removeKey(pref);
            }

            return isSuccess;
        }
    }    

    /**
     * Sets the shared static fields on the first call with a non-null Context; once preferences is
     * set, later calls, even with another Context, change nothing. A first call with a null
     * Context stores null in preferences_context and leaves preferences null, so a later call can
     * still initialize both.
     */
    public LoginDefaultPreferenceManager(Context context)
    {
        if (preferences == null)
        {
            preferences_context = context;
            if (context != null)
            {
                // Both the version 530 keys and the version 0 keys whose file name matches this
                // name read this same file.
                if (preferences == null) preferences = preferences_context.getSharedPreferences("NaverLoginPreferenceData", Context.MODE_PRIVATE);

                // Reads the stored data version right after the store opens, getting 0 when
                // absent; a stored value of another type makes readValue return null, and unboxing
                // that null into int throws NullPointerException out of the constructor.
                Object sver = PREF_KEY.PREF_DATA_VERSION.readDefaultValue();
                int savedVersion = (Integer)sver;
            }
        }
    }

}

/*
 * Holds one one-time login number together with its status, absolute expiry in epoch seconds,
 * lifetime, owning id, description and error code. An instance starts from placeholder defaults
 * and is filled from an Android Parcel, from the pipe-separated line that toStringForSerialization
 * writes, or from a JSON server reply. Empty input keeps the defaults, including status FAIL.
 * isValid combines status, current time and lifetime, and OneTimeLoginNumberManager uses it to
 * decide whether a stored number can be reused.
 */
package com.navercorp.nid.login.otn;

import android.os.Parcel;
import android.os.Parcelable;

import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.otn.OneTimeLoginNumberManager.OneTimeNumberResponseStat;

import org.json.JSONException;
import org.json.JSONObject;

public class OneTimeLoginNumber implements Parcelable {

    private String loginNumber;
    /**
     * Absolute expiry in epoch seconds, compared with System.currentTimeMillis() / 1000 in isValid
     * and getExpires.
     */
    private long expiredTimestamp;
    private long maxExpiresIn;
    private String id;          // OTN 번호를 생성한 id (이 번호는 id에 대해서 유효하다.)
    private String desc;
    private int errorCode;

    private OneTimeNumberResponseStat status;
    public static final Creator<OneTimeLoginNumber> CREATOR = new OneTimeLoginNumberCreator();

    public OneTimeLoginNumber() {
        status = OneTimeNumberResponseStat.FAIL;
        loginNumber = "--------";
        expiredTimestamp = 0;
        maxExpiresIn = 60;
        id = "--------";
        desc = null;
        errorCode = -1;
    }

    private static String getStringOrEmpty(JSONObject obj, String key) {
        try {
            return (String) obj.get(key);
        }
        catch(JSONException e) {
        }
        return "";
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other misaligns every later field.
     */
    public OneTimeLoginNumber(Parcel in) {
        this.loginNumber = in.readString();
        this.expiredTimestamp = in.readLong();
        this.maxExpiresIn = in.readLong();
        this.id = in.readString();
        this.desc = in.readString();
        this.errorCode = in.readInt();
        // The stored text is the status's getValue, which fromString matches back; an unknown
        // value throws IllegalArgumentException.
        this.status = OneTimeNumberResponseStat.fromString(in.readString());
    }

    /**
     * '|'로 구분된 직렬화 문자열 또는 서버의 JSON 응답을 분석한다.
     */
    public OneTimeLoginNumber(String arg) {
        status = OneTimeNumberResponseStat.FAIL;
        loginNumber = "--------";
        expiredTimestamp = 0;
        maxExpiresIn = 60;
        id = "--------";
        desc = null;
        errorCode = -1;

        // split drops trailing empty strings, so the line from toStringForSerialization, which
        // ends in '|', yields exactly seven parts, and an empty desc in the middle still yields an
        // empty part. For example, "SUCCESS|12345678|1180|180|user||-1|" gives desc "" and
        // errorCode -1.
        String[] splitString = arg.split("\\|");

        if (splitString != null && splitString.length >= 7) {
            // 자체 서비스에서 한줄 형태로 가공된 값을 분석한다.
            status = OneTimeNumberResponseStat.fromString(splitString[0]);
            loginNumber = splitString[1];
            // All three numbers share one try, so if any of them fails to parse, all three are
            // replaced below, even ones already parsed: a bad errorCode also resets
            // expiredTimestamp to now and maxExpiresIn to 33.
            try {
                expiredTimestamp = Long.valueOf(splitString[2]);
                maxExpiresIn = Long.valueOf(splitString[3]);
                errorCode = Integer.valueOf(splitString[6]);
            }
            catch (Exception e) {
                // 임의로 값을 세팅한다.
                expiredTimestamp = System.currentTimeMillis() / 1000;
                maxExpiresIn = 33;
                errorCode = -1;
            }
            id = splitString[4];
            desc = splitString[5];
        }
        else if (arg.length() > 0) {
            // Reached only for non-empty input with fewer than seven parts; an empty string skips
            // both branches and keeps the FAIL defaults.
            if(LoginDefine.DEVELOPER_VERSION) NidLog.d("OneTimeLoginNumber", "OTN Server response : " + arg);

            try {
                JSONObject json = new JSONObject(arg);

                try {
                    // An unknown stat makes fromString throw IllegalArgumentException, which the
                    // inner catch does not take, so it reaches the outer catch and every later
                    // field keeps its default.
                    status = OneTimeNumberResponseStat.fromString((String) json.get("stat"));
                }
                catch (JSONException e) {
                    status = OneTimeNumberResponseStat.FAIL;
                }

                loginNumber = getStringOrEmpty(json, "number");

                // expires_in is read as a string and parsed, and a missing or non-numeric value
                // falls back to 60. For example, "180" received when the clock reads 1000 s gives
                // maxExpiresIn 180 and expiredTimestamp 1180.
                String tmp = getStringOrEmpty(json, "expires_in");
                long max_expires;
                try {
                    max_expires = Integer.parseInt(tmp);
                } catch (Exception e) {
                    max_expires = 60;
                }

                maxExpiresIn = max_expires;
                expiredTimestamp = System.currentTimeMillis() / 1000 + max_expires;

                id = getStringOrEmpty(json, "id");
                desc = getStringOrEmpty(json, "desc");
                try {
                    errorCode = json.getInt("code");
                }
                catch(JSONException e) {
                    errorCode = -1;
                }
            }
            catch (Exception e) {
                NidLog.w("OneTimeLoginNumber", e);
            }

            if(LoginDefine.DEVELOPER_VERSION) NidLog.d("OneTimeLoginNumber", "[dump] " + toString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the Parcel constructor's read order, and the status goes last
        // as its getValue string.
        out.writeString(loginNumber);
        out.writeLong(expiredTimestamp);
        out.writeLong(maxExpiresIn);
        out.writeString(id);
        out.writeString(desc);
        out.writeInt(errorCode);
        out.writeString(status.getValue());
    }

    // [getter]

    public String getDesc() {
        return desc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return desc + "(errno:" + String.valueOf(errorCode) + ")";
    }

    public Long getExpiredTimestamp() {
        return expiredTimestamp;
    }

    public long getExpires() {
        // Seconds left until expiry; it turns negative once the expiry has passed, so
        // expiredTimestamp 1180 at 1200 s gives -20.
        return (expiredTimestamp - (System.currentTimeMillis() / 1000));
    }

    /** OTN번호를 생성한 ID */
    public String getId() {
        return id;
    }

    /** OTN번호 */
    public String getLoginNumber() {
        return loginNumber;
    }

    public int getMaxExpires() {
        return (int) maxExpiresIn;
    }

    public long getMaxExpiresIn() {
        return maxExpiresIn;
    }

    public OneTimeNumberResponseStat getStatus() {
        return status;
    }

    /**
     * OTN번호를 discard 한다.
     */
    public void discardNum() {
        // Only the number is replaced with the placeholder, and status and expiry stay as they
        // were, so OneTimeLoginNumberManager sets the status separately.
        loginNumber = "--------";
    }

    public boolean isNotValid() {
        return ! isValid();
    }

    public boolean isValid() {
        long curr = System.currentTimeMillis() / 1000;

        // All three conditions must hold, and the expiry bound is inclusive: with expiredTimestamp
        // 1180 the number is valid at 1180 s and invalid at 1181 s.
        return (status == OneTimeNumberResponseStat.SUCCESS && curr <= expiredTimestamp && maxExpiresIn > 0);
    }

    /**
     * Desc를 세팅한다.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Error code를 세팅한다.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Expired timestamp를 세팅한다.
     */
    public void setExpiredTimestamp(long expiredTimestamp) {
        this.expiredTimestamp = expiredTimestamp;
    }

    /**
     * OTN번호를 생성한 ID를 세팅한다.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * OTN번호 유효기간을 세팅한다.
     */
    public void setMaxExpiresIn(long maxExpiresIn) {
        this.maxExpiresIn = maxExpiresIn;
    }

    /**
     * OTN번호를 세팅한다.
     */
    public void setNumber(String loginNumber) {
        this.loginNumber = loginNumber;
    }

    /**
     * OTN번호 생성시 수신 데이터 결과를 세팅한다.
     */
    public void setStatus(OneTimeNumberResponseStat responseStatus) {
        this.status = responseStatus;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("stat:");
        sb.append(status.name());
        sb.append(",num:");
        sb.append(loginNumber);
        sb.append(",expiredtimestamp:");
        sb.append(expiredTimestamp);
        sb.append(",max_expires_in:");
        sb.append(maxExpiresIn);
        sb.append(",id:");
        sb.append(id);
        sb.append(",desc:");
        sb.append(desc);
        sb.append(",errorCode:");
        sb.append(errorCode);

        return sb.toString();
    }

    /**
     * 파라미터 순서를 유지하고, 인코딩 시 반드시 필요한 데이터만 '|' 구분자를 이용해 클래스의 내용을 문자열 형태로 변환한다.<br>
     * 디코딩시 사용한다.<br>
     * <br>[형태]<br>
     * stat|loginNumber|expiredTimestamp|maxExpiresIn|id|desc|errorCode|<br>
     */
    public String toStringForSerialization() {
        // 반드시 '|' 구분자가 있어야 함

        StringBuilder sb = new StringBuilder();
        // Writes name() while parsing uses fromString, which matches getValue ignoring case; the
        // two agree because each status's value equals its name.
        sb.append(status.name());
        sb.append("|");
        sb.append(loginNumber);
        sb.append("|");
        sb.append(expiredTimestamp);
        sb.append("|");
        sb.append(maxExpiresIn);
        sb.append("|");
        sb.append(id);
        sb.append("|");
        sb.append(desc);
        sb.append("|");
        sb.append(errorCode);
        sb.append("|");

        return sb.toString();
    }
}

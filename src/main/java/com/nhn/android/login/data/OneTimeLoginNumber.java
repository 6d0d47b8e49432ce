/*
 * Holds a one-time login number together with its status, expiry, owning id, description and error
 * code. It is built from a pipe-delimited cache string, from a server JSON response, or from a
 * Parcel. toStringForSerialization writes the seven-field pipe format that the String constructor
 * reads back, and writeToParcel must keep the same field order as the Parcel constructor. The
 * String constructor and the no-argument constructor start from initValue defaults, so a failed
 * parse leaves a FAIL object with placeholder values. isValid needs SUCCESS, an unexpired
 * timestamp in epoch seconds and a positive maximum lifetime.
 */
package com.nhn.android.login.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.nhn.android.login.LoginDefine;
import com.nhn.android.login.proguard.MessageBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 1회용 로그인 번호
 */
public class OneTimeLoginNumber implements Parcelable {
    private static final String TAG = "OneTimeLoginNumber";

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<OneTimeLoginNumber> CREATOR = new Parcelable.Creator<OneTimeLoginNumber>() {
        @Override
        public OneTimeLoginNumber createFromParcel(Parcel in) {
            return new OneTimeLoginNumber(in);
        }

        @Override
        public OneTimeLoginNumber[] newArray(int size) {
            return new OneTimeLoginNumber[size];
        }
    };

    /**
     * Placeholder used while no real number is held; discardNum puts it back.
     */
    private static final String DEFAULT_NUMBER = "--------";
    private static final String DEFAULT_ID = "--------";
    private OneTimeLoginNumberManager.OneTimeNumberResponseStat status;

    private String number;

    /**
     * Epoch seconds, not milliseconds.
     */
    private long expiredTimestamp; // expire_in + currentTimeStamp

    private long max_expires_in;

    private String id;

    private String desc;

    private int errorCode;

    @Override
    public String toString() {
        StringBuilder sb = MessageBuilder.begin("stat:");
        sb.append(status.name()).append(",");
        sb.append("num:");
        sb.append(number).append(",");
        sb.append("expiredtimestamp:");
        sb.append(expiredTimestamp).append(",");
        sb.append("max_expires_in:");
        sb.append(max_expires_in).append(",");
        sb.append("id:");
        sb.append(id).append(",");
        sb.append("desc:");
        sb.append(desc).append(",");
        sb.append("errorCode:");
        sb.append(errorCode);
        return sb.toString();
    }

    /**
     * Gives a FAIL object with placeholders; OneTimeLoginNumberManager writes one to clear the
     * cached number.
     */
    public OneTimeLoginNumber() {
        initValue();
    }

    /**
     * Reads the fields in the order writeToParcel writes them, with status last.
     */
    public OneTimeLoginNumber(Parcel parcel) {
        number = parcel.readString();
        expiredTimestamp = parcel.readLong();
        max_expires_in = parcel.readLong();
        id = parcel.readString();
        desc = parcel.readString();
        errorCode = parcel.readInt();
        status = OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString(parcel.readString());
    }

    //stat | number | exp | max_exp | id | desc | errorCode
    public OneTimeLoginNumber(String jsonString) {
        // Defaults go first so that an early return or a failed parse still leaves a complete FAIL
        // object; empty text, which the manager passes when a request fails, stops here.
        initValue();
        if (jsonString.length() <= 0) {
            return;
        }

        // The trailing "|" that toStringForSerialization writes is dropped by split, so
        // "SUCCESS|123|1000|60|id|d|0|" gives exactly seven parts.
        String data[] = jsonString.split("\\|");

        // Text with fewer than seven pipe fields is handled as JSON below.
        if (data != null && data.length >= 7) {
            status = OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString(data[0]);
            number = data[1];
            try {
                expiredTimestamp = Long.valueOf(data[2]);
                max_expires_in = Long.valueOf(data[3]);
                errorCode = Integer.valueOf(data[6]);
            } catch (Exception e) {
                expiredTimestamp = System.currentTimeMillis() / 1000;
                max_expires_in = 33;
                errorCode = -1;
            }
            id = data[4];
            desc = data[5];
            return;
        }

        // Text that is not valid JSON, or any exception while reading fields, is swallowed by the
        // outer catch, which keeps whatever values were set up to that point.
        try {
            JSONObject jObject = new JSONObject(jsonString);
            try {
                // A missing "stat" gives FAIL; an unrecognized stat throws
                // IllegalArgumentException and ends parsing at the outer catch, leaving the FAIL
                // default.
                status = OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString((String) jObject.get("stat"));
            } catch (JSONException e1) { // default를 fail로 설정한다.
                status = OneTimeLoginNumberManager.OneTimeNumberResponseStat.FAIL;
            }
            // A missing key yields "" rather than DEFAULT_NUMBER.
            number = getParseValue(jObject, "number");
            String strExpires = getParseValue(jObject, "expires_in");
            // expires_in is read as text; if it is missing or not numeric, 60 is kept. For
            // example, "180" gives max 180 and an expiry 180 seconds from now.
            long maxExpires = 60; // default
            try {
                maxExpires = Integer.parseInt(strExpires);
            } catch (Exception e) {
            }
            max_expires_in = maxExpires;
            //expire는 현재+max_expires
            expiredTimestamp = (System.currentTimeMillis() / 1000) + maxExpires;
            id = getParseValue(jObject, "id");
            desc = getParseValue(jObject, "desc");

            // A missing or non-numeric "code" gives -1.
            errorCode = getParseIntValue(jObject, "code");

        } catch (Exception ignore) {
        }

        if (LoginDefine.legacyFlag) {
            this.toString();
        }
    }

    /**
     * 파싱 실패 시 기본값(-1)을 반환한다.
     */
    private int getParseIntValue(JSONObject jObject, String name) {
        // org.json's getInt also accepts numeric strings; anything else leaves -1.
        int ret = -1;
        try {
            if (jObject == null) {
                return ret;
            }

            ret = jObject.getInt(name);
        } catch (JSONException e) {
        }
        return ret;
    }

    /**
     * Only JSONException is caught, so a missing key gives "", while a non-string value throws
     * ClassCastException to the caller.
     */
    private String getParseValue(JSONObject jObject, String name) {
        String ret = "";
        try {
            if (jObject == null) {
                return ret;
            }

            ret = (String) jObject.get(name);
        } catch (JSONException e) {
        }
        return ret;
    }

    /**
     * Shared starting state for the String constructor and the no-argument constructor.
     */
    private void initValue() {
        status = OneTimeLoginNumberManager.OneTimeNumberResponseStat.FAIL;
        number = DEFAULT_NUMBER;
        expiredTimestamp = 0;
        max_expires_in = 60; // 이런 상태에서는 isValid()에 걸려 exp를 참조하지 않는다.
        id = DEFAULT_ID;
        desc = null;
        errorCode = -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void discardNum() {
        this.number = DEFAULT_NUMBER;
    }

    public String getErrorDesc() {
        // desc "bad" with code 5 gives "bad(errno:5)"; a null desc prints as "null".
        return this.desc + "(errno:" + this.errorCode + ")";
    }


    public Long getExpiredTimestamp() {
        return expiredTimestamp;
    }

    /**
     * Seconds left until expiry, negative once it has passed.
     */
    public long getExpires() {
        long diff = expiredTimestamp - (System.currentTimeMillis() / 1000);
        return diff;
    }

    public String getId() {
        return id;
    }

    public String getLoginNumber() {
        return this.number;
    }

    public int getMaxExpires() {
        return (int) max_expires_in;
    }

    public OneTimeLoginNumberManager.OneTimeNumberResponseStat getStatus() {
        return status;
    }

    public boolean isNotValid() {
        return !isValid();
    }

    /**
     * The bound is inclusive: with expiredTimestamp 1000, the number is valid at second 1000 and
     * invalid at 1001.
     */
    public boolean isValid() {
        long currentTimestamp = System.currentTimeMillis() / 1000;
        if (status == OneTimeLoginNumberManager.OneTimeNumberResponseStat.SUCCESS
                && currentTimestamp <= expiredTimestamp && max_expires_in > 0) {
            return true;
        }
        return false;
    }

    public void setStatus(OneTimeLoginNumberManager.OneTimeNumberResponseStat status) {
        this.status = status;
    }

    /**
     * The fields follow the order the String constructor reads, and there is a trailing "|"; a
     * null desc is written as the text "null" and reads back as that text.
     */
    public String toStringForSerialization() {
        StringBuilder sb = new StringBuilder();
        sb.append(status.name()).append("|");
        sb.append(number).append("|");
        sb.append(expiredTimestamp).append("|");
        sb.append(max_expires_in).append("|");
        sb.append(id).append("|");
        sb.append(desc).append("|");
        sb.append(errorCode).append("|");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeLong(expiredTimestamp);
        dest.writeLong(max_expires_in);
        dest.writeString(id);
        dest.writeString(desc);
        dest.writeInt(errorCode);
        dest.writeString(status.getValue());
    }

}

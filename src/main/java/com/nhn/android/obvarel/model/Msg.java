/*
 * Holds one message record: owner id, sender, body, a millisecond timestamp, a registration time
 * string, a sending status and a force-parsing flag, plus a local id and an mmsId. Each
 * constructor fills a different subset, sets id and mmsId to -1 when they are not given, and some
 * stamp regDtm with the current time. writeToParcel and the Parcel constructor share one field
 * order, and toString joins the fields with a backtick.
 */
package com.nhn.android.obvarel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * sms 메시지에 대한 도메인 클래스
 *
 */
public class Msg implements Parcelable {

	/**
	 * Three status values: 0 before sending, 1 sent, 2 failed; setStatus does not check that the
	 * value is one of them.
	 */
	public static final int STATUS_BEFORE_SENDING = 0;
	public static final int STATUS_FAIL_AT_SENDING = 2;
	public static final int STATUS_SUCCESS_IN_SENDING = 1;
	/**
	 * Placed after each field in toString.
	 */
	private static final String SEPARATOR = "`";
	private int id;
	private long mmsId;
	private String msgBody;
	private boolean forceParsing;
	private String regDtm;
	private String sender;
	private int status;
	private long timestampMillis;
	private String userId;

	/**
	 * id and mmsId start at -1 and status at 0; all strings stay null and timestampMillis stays 0.
	 */
	public Msg() {
		this.id = -1;
		this.mmsId = -1;
		this.status = STATUS_BEFORE_SENDING;
		this.forceParsing = false;
	}

	/**
	 * sender is left null here, and regDtm comes from the caller rather than the clock.
	 */
	public Msg(int id, String userId, String msgBody, int status, long timestampMillis, String regDtm,
			boolean forceParsing) {
		this.mmsId = -1;
		this.id = id;
		this.userId = userId;
		this.msgBody = msgBody;
		this.status = status;
		this.timestampMillis = timestampMillis;
		this.regDtm = regDtm;
		this.forceParsing = forceParsing;
	}

	public Msg(int id, String userId, String sender, String msgBody, long timestampMillis) {
		this.mmsId = -1;
		this.forceParsing = false;
		this.id = id;
		this.userId = userId;
		this.sender = sender;
		this.msgBody = msgBody;
		this.status = STATUS_BEFORE_SENDING;
		this.timestampMillis = timestampMillis;
		// Formats the current time in the default time zone as 14 digits: four for the year, then
		// two each for month, day, hour (00 to 23), minute and second.
		this.regDtm = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	public Msg(int id, String userId, String sender, String msgBody, long timestampMillis, int status, String regDtm) {
		this.mmsId = -1;
		this.forceParsing = false;
		this.id = id;
		this.userId = userId;
		this.sender = sender;
		this.msgBody = msgBody;
		this.timestampMillis = timestampMillis;
		this.status = status;
		this.regDtm = regDtm;
	}

	public Msg(String userId, String sender, String msgBody, long timestampMillis, boolean forceParsing) {
		this.id = -1;
		this.mmsId = -1;
		this.userId = userId;
		this.sender = sender;
		this.msgBody = msgBody;
		this.status = STATUS_BEFORE_SENDING;
		this.timestampMillis = timestampMillis;
		this.forceParsing = forceParsing;
		this.regDtm = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	/**
	 * Sets mmsId but leaves msgBody null and id at -1, so toString shows the body as the text
	 * null.
	 */
	public Msg(long mmsId, String userId, String sender, long timestampMillis) {
		this.id = -1;
		this.forceParsing = false;
		this.mmsId = mmsId;
		this.userId = userId;
		this.sender = sender;
		this.status = STATUS_BEFORE_SENDING;
		this.timestampMillis = timestampMillis;
		regDtm = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	public int getId() {
		return id;
	}

	public long getMmsId() {
		return this.mmsId;
	}

	public String getMsgBody() {
		return msgBody;
	}

	public String getRegDtm() {
		return regDtm;
	}

	public String getSender() {
		return sender;
	}

	public int getStatus() {
		return status;
	}

	public long getTimestampMillis() {
		return timestampMillis;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isForceParsing() {
		return forceParsing;
	}

	public void setForceParsing(boolean forceParsing) {
		this.forceParsing = forceParsing;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMmsId(long mmsId) {
		this.mmsId = mmsId;
	}

	public void setMsgBody(String msgBody) {
		this.msgBody = msgBody;
	}

	public void setRegDtm(String regDtm) {
		this.regDtm = regDtm;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTimestampMillis(long timestampMillis) {
		this.timestampMillis = timestampMillis;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		// Writes eight fields, each followed by a backtick, in the order id, status, regDtm,
		// timestampMillis, msgBody, userId, sender, forceParsing; mmsId is left out. For example,
		// id 5, status 1 and a null body give a string that starts 5`1` and contains null` in the
		// body position.
		StringBuffer result = new StringBuffer();
		return result.append(this.id).append(SEPARATOR).append(this.status).append(SEPARATOR).append(this.regDtm).append(SEPARATOR).append(this.timestampMillis).append(SEPARATOR).append(
				this.msgBody).append(SEPARATOR).append(this.userId).append(SEPARATOR).append(this.sender).append(SEPARATOR).append(this.forceParsing).append(SEPARATOR).toString();
	}

	/**
	 * Every field, in the order writeToParcel writes them; the services take the message as this extra.
	 */
	protected Msg(Parcel in) {
		id = in.readInt();
		mmsId = in.readLong();
		msgBody = in.readString();
		forceParsing = in.readInt() != 0;
		regDtm = in.readString();
		sender = in.readString();
		status = in.readInt();
		timestampMillis = in.readLong();
		userId = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The boolean goes out as int 1 or 0 and is read back as nonzero; values are read back by
		// position, so any change to a write here needs the same change in the Parcel constructor.
		dest.writeInt(id);
		dest.writeLong(mmsId);
		dest.writeString(msgBody);
		dest.writeInt(forceParsing ? 1 : 0);
		dest.writeString(regDtm);
		dest.writeString(sender);
		dest.writeInt(status);
		dest.writeLong(timestampMillis);
		dest.writeString(userId);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<Msg> CREATOR = new Parcelable.Creator<Msg>() {
		@Override
		public Msg createFromParcel(Parcel source) {
			return new Msg(source);
		}

		@Override
		public Msg[] newArray(int size) {
			return new Msg[size];
		}
	};
}

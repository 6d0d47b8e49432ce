/*
 * Describes message stores on different devices. Each constant holds a content URI, whether the
 * store is unified, the id, body, date and sender column names, and a sort order, so callers can
 * query any store through the same getters.
 */
package com.nhn.android.obvarel.contants;

public enum SmsInboxInfo {

	/**
	 * Only STANDARD_INBOX uses body, date and address columns; the other five share Title, RegTime
	 * and MDN1st. STANDARD_INBOX sorts newest date first, the two RootID stores sort in opposite
	 * directions, and the last three pass an empty sort order.
	 */
	STANDARD_INBOX("content://sms/inbox/", false, "_id", "body", "date",
			"address", "date DESC")
	, SEC_INBOX("content://com.sec.mms.provider/message/", true, "RootID",
				"Title", "RegTime", "MDN1st", "RootID DESC")
	, SEC_GALAXY_A_INBOX("content://com.btb.sec.mms.provider/message/", true,
				"RootID", "Title", "RegTime", "MDN1st", "RootID ASC")
	, LG_INBOX("content://com.lge.messageprovider/msg/inbox/", false, "_id",
				"Title", "RegTime", "MDN1st", "")
	, LG_OPTIMUS_2X_INBOX("content://com.btb.ums.provider.MessageProvider/sms/",
				true, "_id", "Title", "RegTime", "MDN1st", "")
	, KT_INBOX("content://com.kt.mmsclient/messages/", true, "_id", "Title", "RegTime", "MDN1st", "");

	private String uri = "";

	private boolean unifiedBox = false;

	private String idColumnName = "";

	private String bodyColumnName = "";

	private String dateColumnName = "";

	private String addressColumnName = "";
	
	private String sortOrder = "";

	SmsInboxInfo(String uri, boolean isUnifiedBox, String idColumnName,
			String bodyColumnName, String dateColumnName,
			String addressColumnName, String sortOrder) {
		this.uri = uri;
		this.unifiedBox = isUnifiedBox;
		this.idColumnName = idColumnName;
		this.bodyColumnName = bodyColumnName;
		this.dateColumnName = dateColumnName;
		this.addressColumnName = addressColumnName;
		this.sortOrder = sortOrder;
	}

	public String getAddressColumnName() {
		return addressColumnName;
	}

	public String getBodyColumnName() {
		return bodyColumnName;
	}

	public String getDateColumnName() {
		return dateColumnName;
	}

	public String getIdColumnName() {
		return idColumnName;
	}
	
	public String getSortOrder() {
		return sortOrder;
	}

	public String getUri() {
		return uri;
	}

	public boolean isUnifiedBox() {
		return unifiedBox;
	}

	/**
	 * Enum constants are single shared instances, so any setter changes that constant for every
	 * user in the process until it is set again.
	 */
	public void setAddressColumnName(String addressColumnName) {
		this.addressColumnName = addressColumnName;
	}

	public void setBodyColumnName(String bodyColumnName) {
		this.bodyColumnName = bodyColumnName;
	}

	public void setDateColumnName(String dateColumnName) {
		this.dateColumnName = dateColumnName;
	}

	public void setIdColumnName(String idColumnName) {
		this.idColumnName = idColumnName;
	}
	
	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setUnifiedBox(boolean isUnifiedBox) {
		this.unifiedBox = isUnifiedBox;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

}

/*
 * Fetches the notice archive by reusing the NaverNoticeManager flow: it adds archive and body
 * parameters to the request URL, marks each received notice valid or not, and hands the list to a
 * single completion handler. Callers take the singleton and set the handler before completion is
 * notified; once notified, both the handler and the singleton are cleared, so the next getInstance
 * builds a fresh manager.
 */
package com.nhn.android.navernotice;

import java.util.List;

/**
 * 
 * 
 *         공지 Archive 관리 클래스
 */
public class NaverNoticeArchiveManager extends NaverNoticeManager {

	public interface CompletedNaverNoticeArchive {
		public void onCompletedNaverNotice(Long code,
				List<NaverNoticeData> notice_list);
	}

	// Error Code
	public static final long EXCUTE_NORMAL = 0;
	public static final long EXCUTE_ERROR_NETWORK = 1;
	public static final long EXCUTE_ERROR_SERVER = 2;
	// Singleton
	private static NaverNoticeArchiveManager instance = null;

	// finish 시 호출할 핸들러
	private CompletedNaverNoticeArchive completedHandler;

	// URL 뒤에 붙을 vaiable
	private static final String ARCHIVE_PARAMS = "&archive=Y&includeBody=Y";

	/**
	 * Each flag is reset to false and set true only if isValidNotice accepts it, so a list passed
	 * in twice carries no stale flags.
	 */
	private void makeValidNoticeSet() {

		// Notice Count가 0이면 Return
		if (noticeList == null || noticeList.size() <= 0) {
			return;
		}
		// VaildRules에 따른 SetData NoticeData
		for (int i = 0; i < noticeList.size(); i++) {
			noticeList.get(i).setValidNotice(false);
			if (isValidNotice(noticeList.get(i))) {
				noticeList.get(i).setValidNotice(true);
			}
		}
	}

	/**
	 * instance 를 반환.
	 */
	public static NaverNoticeArchiveManager getInstance() {
		// Not synchronized; it creates the instance on first use and again after notifyCompleted
		// clears it.
		return instance == null ? createInstance() : instance;
	}

	/**
	 * private 으로 instance 생성.
	 */
	private static NaverNoticeArchiveManager createInstance() {
		instance = new NaverNoticeArchiveManager();
		instance.setJustCheckBrandNewNotice(false);
		// A process-wide system property that names the XmlPull SAX2 driver for SAX reader
		// creation.
		System.setProperty("org.xml.sax.driver",
				"org.xmlpull.v1.sax2.Driver");
		return instance;
	}

	@Override
	protected String buildRequestUrl() {
		return new StringBuilder(super.buildRequestUrl()).append(
				NaverNoticeArchiveManager.ARCHIVE_PARAMS).toString();

	}

	@Override
	public void noticeAction(List<NaverNoticeData> notice) {
		noticeList = notice;
		makeValidNoticeSet();
	}

	@Override
	protected void notifyCompleted() {
		if (completedHandler != null) {
			completedHandler.onCompletedNaverNotice(EXCUTE_NORMAL, noticeList);
			completedHandler = null;
			instance = null;
		}
	}

	public void setCompletedNaverNoticeHandler(
			CompletedNaverNoticeArchive handler) {
		completedHandler = handler;
	}
}

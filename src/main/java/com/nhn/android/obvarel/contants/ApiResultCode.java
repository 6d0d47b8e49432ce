package com.nhn.android.obvarel.contants;

/**
 * Open API Server에서 사용되는 코드를 정리한 자료구조.
 */
public class ApiResultCode {

	/** 요청이 정상적으로 처리되었을 경우 서버가 돌려주는 코드. */
	public static final int RESULT_OK = 200;

	/** 최초 가입 필요 시 발생하는 에러 코드. */
	public static final int REQUEST_REGISTER = 401;

	/** 요청한 양식이 존재하지 않을 경우의 코드 */
	public static final int FORM_DOES_NOT_EXIST = 201;

	/** 로그인이 필요할 경우 발생하는 에러 코드. */
	public static final int REQUEST_LOGIN = 407;

	/**
	 * Outside the 2xx/4xx numbers the other codes share with HTTP statuses; compare against this
	 * constant, not a literal.
	 */
	public static final int ROS_MODE = 999;
}

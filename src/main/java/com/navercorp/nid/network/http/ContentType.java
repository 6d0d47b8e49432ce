package com.navercorp.nid.network.http;

import androidx.annotation.Keep;

/**
 * CONTENT is the header name; the other constants are values to pair with it.
 */
@Deprecated @Keep public class ContentType {
  public static String BINARY = "application/binary";

  public static String CONTENT = "Content-Type";
  public static String FORM_DATA = "application/form-data";

  /**
   * body 에 데이터를 붙일때 사용(data를 url형식으로 연결) for post, put
   */
  public static String FORM_URL_ENCODED = "application/x-www-form-urlencoded";
  public static String JSON = "application/json";
  public static String RAW = "application/raw";
}

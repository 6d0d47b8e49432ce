/*
 * Sends one blocking HTTP request through HttpURLConnection and keeps its status code and response
 * text for later reads. Builder collects the method, URL, headers and parameters, and build()
 * binds that builder to a new client. request() opens the connection, applies headers, method and
 * stream flags, writes a body for POST, then reads the status code and then the response body. GET
 * and DELETE carry the parameters as a query string, and other methods send them in the body.
 */
package com.navercorp.nid.network.http;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@Deprecated @Keep
public class HttpClient {
	private final static String TAG = "HttpClient";

	/**
	 * Every request method reads this. It is set only through bindBuilder, so a client must come
	 * from Builder.build() before request() is called.
	 */
	private Builder mBuilder;
	/**
	 * Holds 0 before a request finishes, and -10 when the response code could not be read.
	 */
	private int mHttpStatusCode;
	private String mBody;

	static void bindBuilder(HttpClient httpClient, Builder builder) {
		httpClient.setBuilder(builder);
	}

	private void setBuilder(Builder builder) {
		mBuilder = builder;
	}

	public String getBody() {
		return mBody;
	}

	public HttpURLConnection getConnection() {
		HttpURLConnection urlConnection;
		URL url;
		try {
			// For GET and DELETE the builder's URL already has the query string appended.
			url = new URL(mBuilder.getUrl());
			urlConnection = (HttpURLConnection) url.openConnection();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return urlConnection;
	}

	public int getHttpStatusCode() {
		return mHttpStatusCode;
	}

	public int getStatusCode(HttpURLConnection conn) {
		try {
			return conn.getResponseCode();
		} catch (IOException e) {
			e.printStackTrace();
			// -10 is below 400, so readStream then reads from getInputStream for this case.
			return -10;
		}
	}

	public String readStream(HttpURLConnection conn) {
		BufferedReader reader = null;
		String result = "";
		try {
			InputStream is;

			// 4xx and 5xx responses are read from the error stream; other responses go through
			// getInputStream.
			if(mHttpStatusCode < 400){
				is = conn.getInputStream();
			} else {
				is = conn.getErrorStream();
			}
			// getErrorStream can return null when the server sent no error body, and the result is
			// then the empty string.
			if (is == null) {
				return result;
			}

			InputStreamReader isr = new InputStreamReader(is);
			reader = new BufferedReader(isr);
			String line;
			while ((line = reader.readLine()) != null) {
				// Line breaks are dropped, so a body of "a\nb" comes back as "ab".
				result += line;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	public void request() {
		HttpURLConnection conn = getConnection();
		// url connect 에서 에러가 발생했을 경우
		if (conn == null)
			return;

		// Headers, method and doOutput must be set before the body is written, because
		// getOutputStream needs output enabled on the connection.
		boolean isHeaderSet = setHeader(conn);
		if (mBuilder.getMethod().equals(HttpMethod.POST.name()))
			setBodyPayload(conn);

		// request 에 header 를 설정하지 못한 경우
		if (!isHeaderSet)
			return;
		// The status code has to be read first, because readStream uses mHttpStatusCode to choose
		// between the normal stream and the error stream.
		mHttpStatusCode = getStatusCode(conn);
		mBody = readStream(conn);
		conn.disconnect();
	}

	public void setBodyPayload(HttpURLConnection conn) {
		String parameters = mBuilder.getAllParameterToString();
		// An empty parameter string means no body is written at all.
		if (!TextUtils.isEmpty(parameters)) {
			OutputStream os = null;
			try {
				os = conn.getOutputStream();
				os.write(parameters.getBytes("UTF-8"));
				os.flush();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public boolean setHeader(HttpURLConnection conn) {
		Map<String, String> headers = mBuilder.getAllHeaderRequestProperty();
		Iterator<String> headerKeys = mBuilder.getHeaderRequestPropertyKeys();

		String key;
		while (headerKeys.hasNext()) {
			key = headerKeys.next();
			conn.setRequestProperty(key, headers.get(key));
		}

		try {
			// HttpURLConnection rejects methods it does not know with ProtocolException, and
			// request() then stops without reading a response.
			conn.setRequestMethod(mBuilder.getMethod());
		} catch (ProtocolException e) {
			e.printStackTrace();
			return false;
		}
		conn.setConnectTimeout(5000);
		conn.setDoInput(true);
		// Only GET turns output off. DELETE and other methods leave it on, but request() writes a
		// body only for POST.
		if (mBuilder.getMethod().equals(HttpMethod.GET.name())) {
			conn.setDoOutput(false);
		} else {
			conn.setDoOutput(true);
		}
		return true;
	}

	@Keep
    public static class Builder {
		private String mMethod;
		private String mUrl;
		private Map<String, String> mHeaderRequestProperty;
		private Map<String, String> mParameters;

		/**
		 * With no arguments the builder uses GET, a null URL and empty header and parameter maps.
		 */
		public Builder() {
			mMethod = HttpMethod.GET.name();

			mUrl = null;

			mHeaderRequestProperty = new HashMap<>();
			mParameters = new HashMap<>();
		}

		public Builder(String method, String url) {
			// A null or empty method falls back to GET.
			mMethod = TextUtils.isEmpty(method) ? HttpMethod.GET.name() : method;

			mUrl = url;

			mHeaderRequestProperty = new HashMap<>();
			mParameters = new HashMap<>();
		}

		private Builder addAllHeaderRequestProperty(Map<String, String> map) {
			mHeaderRequestProperty.putAll(map);
			return this;
		}

		public Builder addAllParameters(Map<String, String> map) {
			mParameters.putAll(map);
			return this;
		}

		public Builder addHeaderRequestProperty(String key, String value) {
			mHeaderRequestProperty.put(key, value);
			return this;
		}

		public Builder addJson(String json) {
			mParameters.put("json", json);
			return this;
		}

		public Builder addParameter(String key, String value) {
			mParameters.put(key, value);
			return this;
		}

		public HttpClient build() {
			HttpClient httpClient = new HttpClient();
			// The client keeps a reference to this builder rather than a copy, so changes made to
			// the builder after build() still affect the client.
			HttpClient.bindBuilder(httpClient, this);
			return httpClient;
		}

		public Map<String, String> getAllHeaderRequestProperty() {
			return mHeaderRequestProperty;
		}

		public Map<String, String> getAllParameter() {
			return mParameters;
		}

		public String getAllParameterToString() {
			StringBuffer stringBuffer = new StringBuffer();
			// When Content-Type is exactly "application/json", the body is only the value stored
			// under "json" by addJson, and the other parameters are ignored.
			if ("application/json".equals(mHeaderRequestProperty.get("Content-Type"))) {
				return stringBuffer.append(mParameters.get("json")).toString();
			}
			Iterator<String> keys = getParameterKeys();
			String key;
			while (keys.hasNext()) {
				key = keys.next();
				// Pairs are written as key=value without encoding, in HashMap order, so the order
				// of the pairs is not fixed.
				stringBuffer.append(String.format("%s=%s", key, mParameters.get(key)));
				stringBuffer.append("&");
			}
			String parameterString = stringBuffer.toString();
			// Removes the trailing "&", so {a=1, b=2} gives "a=1&b=2&" and then "a=1&b=2". An
			// empty map stays "".
			if (parameterString != null && parameterString.length() > 0) {
				parameterString = parameterString.substring(0, parameterString.length() - 1);
			}
			return parameterString;
		}

		public String getHeaderRequestProperty(String key) {
			return mHeaderRequestProperty.get(key);
		}

		public Iterator<String> getHeaderRequestPropertyKeys() {
			return mHeaderRequestProperty.keySet().iterator();
		}

		public String getMethod() {
			return mMethod;
		}

		public String getParameter(String key) {
			return mParameters.get(key);
		}

		public Iterator<String> getParameterKeys() {
			return mParameters.keySet().iterator();
		}

		public String getUrl() {
			if (mMethod.equals(HttpMethod.GET.name()) || mMethod.equals(HttpMethod.DELETE.name())) {
				return mUrl + "?" + getAllParameterToString();
			}
			return mUrl;
		}

		public Builder setMethod(String method) {
			mMethod = method;
			return this;
		}

		public Builder setUrl(String url) {
			mUrl = url;
			return this;
		}
	}
}

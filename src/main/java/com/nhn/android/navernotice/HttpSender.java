/*
 * Runs HTTP GET and form POST requests one at a time on its own HandlerThread and reports each
 * outcome to a Listener. The public request methods only post a Message; the handler dispatches it
 * to performGet or performPost on the worker thread, so listener callbacks also run there. Both
 * paths open the connection through openConnection, which sets timeouts, turns off caching and
 * adds User-Agent and Referer, and POST also sets the form content type and cookie and writes a
 * UTF-8 body. Header fields are read when a queued request runs, not when it is queued. The worker
 * thread starts in the constructor and stops on quit.
 */
package com.nhn.android.navernotice;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.nhn.android.log.Logger;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 
 * @description get, post 요청으로 전송.
 * 
 */
public class HttpSender {

	private static final String TAG = "HttpSender";
	private static final boolean DEBUG = false;

	/**
	 * Both timeouts are in milliseconds, so connecting and each read may wait up to 10 seconds.
	 */
	private static final int CONNECT_TIMEOUT = 10000;

	private static final int READ_TIMEOUT = 10000;

	/**
	 * handleMessage treats any code other than MSG_GET as a POST whose obj is a two-element String
	 * array of url and body.
	 */
	private static final int MSG_GET = 0, MSG_POST = 1;

	private static final String HEADER_USER_AGENT = "User-Agent";
	private static final String HEADER_REFERER = "Referer";

	/**
	 * Sentinel that leaves the HandlerThread at its default priority; any other value goes to
	 * setPriority before the thread starts.
	 */
	private static final int NO_PRIORITY = -1;

	private HandlerThread thread;
	private Handler handler;

	/**
	 * Read on the worker thread when a request runs; a null value, or for cookie an empty one,
	 * leaves that header out.
	 */
	private String userAgent, referer, cookie;
	int priority;
	Listener listener;
	String threadName;

	public interface Listener {
		public void onFailure(String url);

		/**
		 * Runs on the worker thread, and the stream is closed as soon as this returns, so it must
		 * be read inside the callback.
		 */
		public void onSuccess(String url, InputStream is);
	}

	public HttpSender(Listener listener, String threadName) {
		this(NO_PRIORITY, listener, threadName);
	}

	public HttpSender(int priority, Listener listener, String threadName) {
		this.priority = priority;
		this.listener = listener;
		this.threadName = threadName;
		startWorkerThread();
	}

	/**
	 * The status is accepted but not passed on; listeners only get the url.
	 */
	private void notifyFailure(String url, int status) {
		if (listener != null) {
			listener.onFailure(url);
		}
	}

	private void notifySuccess(String url, InputStream is) {
		if (listener != null) {
			listener.onSuccess(url, is);
		}
	}

	/**
	 * Logs and returns null if the URL is malformed or opening fails, and callers report that as
	 * onFailure.
	 */
	private HttpURLConnection openConnection(String urlString) {
		HttpURLConnection connection = null;
		try {
			URL url = new URL(urlString);
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setDefaultUseCaches(false);
			connection.setUseCaches(false);
			// setting headers
			if (userAgent != null) {
				connection.setRequestProperty(HEADER_USER_AGENT, userAgent);
			}
			if (referer != null) {
				connection.setRequestProperty(HEADER_REFERER, referer);
			}
			// Clearing the local first keeps the finally block from disconnecting the connection
			// being returned.
			HttpURLConnection opened = connection;
			connection = null;
			return opened;
		} catch (MalformedURLException e) {
			Logger.e(TAG, e.getMessage(), e);
		} catch (IOException e) {
			Logger.e(TAG, e.getMessage(), e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

		return null;
	}

	/**
	 * Only 200 counts as success; any other code that reaches here, such as 204, goes to
	 * onFailure.
	 */
	private void handleResponse(String url, int status, InputStream is) {
		if (status == HttpURLConnection.HTTP_OK) {
			notifySuccess(url, is);
		} else {
			notifyFailure(url, status);
		}
	}

	private void applyRequestHeaders(HttpURLConnection connection) {
		connection.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded");
		if (!TextUtils.isEmpty(cookie)) {
			connection.setRequestProperty("Cookie", cookie);
		}
	}

	/**
	 * The Handler is bound to this thread's Looper, so this must run before any request is posted.
	 */
	private void startWorkerThread() {
		thread = new HandlerThread(threadName);
		if (priority != NO_PRIORITY) {
			thread.setPriority(priority);
		}
		thread.start();

		handler = new Handler(thread.getLooper()) {

			@Override
			public void handleMessage(Message message) {
				if (message.what == MSG_GET) {
					performGet((String) message.obj);
				} else {
					String[] args = (String[]) message.obj;
					performPost(args[0], args[1]);
				}
			}

		};
	}

	/**
	 * Closing the buffered wrapper also closes the connection's output stream, which ends the body
	 * before the response is read.
	 */
	private void writeBody(OutputStream os, byte[] body) throws IOException {
		BufferedOutputStream bos = new BufferedOutputStream(os);
		bos.write(body, 0, body.length);
		bos.flush();
		bos.close();
	}

	/**
	 * Removes only queued messages of one type; a request already running is not interrupted.
	 */
	void cancelMessages(int what) {
		try {
			handler.removeMessages(what);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// callback cancel
	public void cancelAllRequests() {
		// Drops every queued request; one already running still finishes and notifies the
		// listener.
		try {
			handler.removeCallbacksAndMessages(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null url is dropped without any callback.
	 */
	void performGet(String url) {
		if (url == null) {
			return;
		}

		HttpURLConnection connection = openConnection(url);
		if (connection == null) {
			if (listener != null) {
				listener.onFailure(url);
			}
			return;
		}

		InputStream is = null;
		try {
			is = connection.getInputStream();
			// For error statuses of 400 and above HttpURLConnection throws from getInputStream, so
			// those reach the catch rather than handleResponse.
			handleResponse(url, connection.getResponseCode(), is);
		} catch (IOException e) {
			Logger.e(TAG, e.getMessage(), e);
			if (listener != null) {
				listener.onFailure(url);
			}
		} finally {
			// The stream is closed after the listener returns, whatever the outcome.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	void performPost(String url, String postBody) {
		if (url == null) {
			return;
		}

		HttpURLConnection connection = openConnection(url);
		if (connection == null) {
			if (listener != null) {
				listener.onFailure(url);
			}
			return;
		}

		InputStream is = null;
		try {
			applyRequestHeaders(connection);

			// The request method is never set, so enabling output is what makes HttpURLConnection
			// send a POST; with a null postBody no body is written.
			connection.setDoOutput(true);

			byte[] bytes;
			if (postBody != null) {
				bytes = postBody.getBytes("UTF-8");
				// Content-Length comes from the UTF-8 byte count, e.g. "a=é" is 4 bytes, not 3
				// characters.
				connection.setFixedLengthStreamingMode(bytes.length);
				writeBody(connection.getOutputStream(), bytes);
			}

			is = connection.getInputStream();
			handleResponse(url, connection.getResponseCode(), is);
		} catch (IOException e) {
			Logger.e(TAG, e.getMessage(), e);
			if (listener != null) {
				listener.onFailure(url);
			}
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	// End thread looping
	public void quit() {
		// After the looper quits, messages still queued and later requests are not handled.
		thread.quit();
	}

	public void requestSendByGetMethod(String url) {
		Message.obtain(handler, MSG_GET, url).sendToTarget();
	}

	/**
	 * handleMessage unpacks this array by index, url at 0 and body at 1.
	 */
	public void requestSendByPostMethod(String url, String postBody) {
		String[] args = new String[2];
		args[0] = url;
		args[1] = postBody;

		Message.obtain(handler, MSG_POST, args).sendToTarget();
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public void setReferer(String referer) {
		this.referer = referer;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}
}

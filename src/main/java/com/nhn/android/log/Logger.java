/*
 * Static logging front end that forwards every leveled call to one swappable strategy object,
 * which starts as LoggerStrategyNoLog until setDebugMode installs LoggerStrategyLog. The strategy
 * field is shared by all callers, so switching it changes the output of every later call. Two file
 * helpers sit beside this: one appends a dump of the device log buffer to a file, the other writes
 * a crash text into a directory on external storage through a LoggerStrategyFS instance.
 */
package com.nhn.android.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 애플리케이션 전체적으로 로그 출력 될 수 있도록 하는 클래스
 */
public class Logger {

	/**
	 * Every forwarding method reads this field at call time, so a later setDebugMode call affects
	 * calls made after it, not ones already made.
	 */
	private static ILoggerStrategy strategy = new LoggerStrategyNoLog();

	/**
	 * 디버그 로그
	 */
	public static void d(String tag, String msg) {
		strategy.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		strategy.e(tag, msg);
	}

	public static void i(String tag, String msg) {
		strategy.i(tag, msg);
	}

	public static void printStackTrace(Exception err) {
		err.getMessage();
	}

	/**
	 * debug 모드로 전환
	 * 애플리케이션 어느 위치에서도 호출 가능
	 * Debug 시에 LoggerStrategyLog 로 대체되어 디버깅된다.
	 */
	public static void setDebugMode() {
		// No method here switches back to the initial strategy once this runs.
		strategy = new LoggerStrategyLog();
	}

	public static void v(String tag, String msg) {
		strategy.v(tag, msg);
	}

	public static void w(String tag, String msg) {
		strategy.w(tag, msg);
	}

	public static void write(int logLevel, String tag, String msg) {
		strategy.write(logLevel, tag, msg);
	}

	public static void writeADBLogs(String savedfilePath) {
		try {
			File savefile = new File(savedfilePath);
			BufferedWriter bw = null;
			// Append mode makes repeated calls add a new dump after the old content, and creates
			// the file if it is absent.
			bw = new BufferedWriter(new FileWriter(savefile, true)); // true : Append Mode
			BufferedReader bufferedReader = null;
			try {

			// The -d option makes logcat print the current buffer and exit, so the read loop below
			// ends at end of stream.
			Process process = Runtime.getRuntime().exec("logcat -d");
			bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

			String strLine;
			while ((strLine = bufferedReader.readLine()) != null) {
				bw.write(strLine);
				bw.newLine();
			}
			} finally {
				// The nested finally closes the reader even if closing the writer throws; the
				// reader is still null when exec failed.
				try {
					bw.close();
				} finally {
					if (bufferedReader != null) {
						bufferedReader.close();
					}
				}
			}
		} catch (IOException e) {
			// Failures from opening the file, starting the process or reading are printed and
			// swallowed, so the caller gets no signal.
			e.printStackTrace();
		}
	}

	public static void e(String tag, String msg,
							 Throwable tr) {
		strategy.e(tag, msg, tr);
	}

	@SuppressLint("NewApi")
	public static void printStackTrace(Context context, String ex) {
		try {
			File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.nhn.android.search/files/");
			if (!f.exists()) {
				try {
					// mkdir creates only the last path level; any failure is ignored and the code
					// goes on.
					f.mkdir();
				} catch (Exception e) {
				}
			}

			LoggerStrategyFS plog = new LoggerStrategyFS(f.getAbsolutePath(), "crash");
			// A null text writes nothing, although the file strategy has already been built.
			if (ex != null) {
				plog.e("CRASH", ex);
				plog.dispose();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void w(String tag, Throwable tr){
		strategy.w(tag, tr);
	}


	public static void write(Exception e){
		// Null returns at once; otherwise toString and then each stack frame go out as separate
		// error lines through the current strategy.
		if(e == null)
			return;
		Logger.e("Exception", e.toString());
		StackTraceElement[] stEl = e.getStackTrace();
		for(int i = 0; i < stEl.length; i++) {
			Logger.e("Exception", stEl[i].toString());
		}
	}
	public static void w(String tag, String msg,
							Throwable tr){
		strategy.w(tag, msg, tr);
	}
}

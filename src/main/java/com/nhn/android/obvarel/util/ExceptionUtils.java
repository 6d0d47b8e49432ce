/*
 * Builds text descriptions of a thrown exception: a short "SimpleName.method" label from the first
 * stack frame, and a full report joining the message, the class name, an optional description and
 * the printed stack trace. Both accept either a Class or any instance, which toClass resolves to a
 * class.
 */
package com.nhn.android.obvarel.util;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.apache.commons.lang3.StringUtils;

/**
 * 예외처리 유틸
 */
public class ExceptionUtils {
	private static final String lineSeparator = "\r";
	
	private static Class<? extends Object> toClass(final Object obj){
		// A Class argument names that class itself rather than java.lang.Class.
		return (obj instanceof Class) ? (Class<?>) obj : obj.getClass();
	}

	public static String getClassDotMethodName(final Object object, final Throwable thrown) {
		StringWriter buf = new StringWriter();
		PrintWriter out = new PrintWriter(buf,true);
		out.print(toClass(object).getSimpleName());
        // Frame 0 is where the throwable was filled in, so its method is the one reported.
        out.print("." + thrown.getStackTrace()[0].getMethodName());
        return buf.getBuffer().toString();
	}

	public static String getFullStackTrace(final Object object, final Throwable thrown) {
		return getFullStackTrace(object, thrown, null);
	}

	public static String getFullStackTrace(final Object object, final Throwable thrown, final String desc) {
		StringWriter buf = new StringWriter();
		PrintWriter out = new PrintWriter(buf,true);
		// A null or blank message is skipped, so the report then starts with the class name.
		if (StringUtils.isNotBlank(thrown.getMessage())) {
			out.print(thrown.getMessage());
			out.print(lineSeparator);
		}
		out.print(toClass(object).getName());
		if (StringUtils.isNotEmpty(desc)) {
			out.print(" : " + desc);
		}
		out.print(lineSeparator);
		thrown.printStackTrace(out);
		return buf.getBuffer().toString();
	}
}

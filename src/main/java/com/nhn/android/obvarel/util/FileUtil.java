package com.nhn.android.obvarel.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * 파일 처리 유틸
 */
public class FileUtil {
	/**
	 * 파일 복사
	 * 
	 * @param src
	 *            원본 파일 스트림
	 * @param dst
	 *            대상 파일 스트림
	 * @throws IOException
	 */
	public static void copyFile(FileInputStream src, FileOutputStream dst) throws IOException {
		FileChannel inChannel = null, outChannel = null;
		try {
			inChannel = src.getChannel();
			outChannel = dst.getChannel();
			// Copies from position 0 no matter where src is positioned.
			inChannel.transferTo(0, inChannel.size(), outChannel);
		} finally {
			// The nested finally closes outChannel even if closing inChannel throws. Closing a
			// channel also closes its stream.
			try {
				if (inChannel != null) {
					inChannel.close();
				}
			} finally {
				if (outChannel != null) {
					outChannel.close();
				}
			}
		}
	}
}

package com.navercorp.ntracker.ntrackersdk.util

import java.io.ByteArrayOutputStream
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.Inflater

/**
 * 바이트 배열을 Deflater/Inflater를 이용하여 압축하고 해제하는 클래스입니다.
 */
object CompressionUtils {
    /**
     * 바이트 배열을 압축합니다.
     * @param data 압축 하고자 하는 바이트 배열
     * @return 압축된 바이트 배열
     */
    fun deflate(data: ByteArray): ByteArray {

        val compressor = Deflater()
        compressor.setInput(data)

        // The initial size is only a capacity hint; the stream grows as needed.
        val byteArrayOutputStream = ByteArrayOutputStream(data.size)
        // finish() must come before the loop. Without it, finished() never turns true and deflate
        // keeps returning 0.
        compressor.finish()
        val buffer = ByteArray(4096)
        while (!compressor.finished()) {
            val byteCount = compressor.deflate(buffer)
            byteArrayOutputStream.write(buffer, 0, byteCount)
        }

        byteArrayOutputStream.close()
        // end() frees the native zlib memory right away instead of waiting for finalization.
        compressor.end()
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * 압축된 바이트 배열을 압축 해제 합니다.
     * @param data 압축된 바이트 배열
     * @return 압축이 해제된 바이트 배열
     */
    fun inflate(data: ByteArray): ByteArray {

        // This expects the zlib format written by deflate above. Invalid data makes inflate throw
        // DataFormatException.
        val decompressor = Inflater()
        decompressor.setInput(data)
        val byteArrayOutputStream = ByteArrayOutputStream(data.size)
        val buffer = ByteArray(4096)

        while (!decompressor.finished()) {
            val byteCount = decompressor.inflate(buffer)
            if (byteCount == 0 && (decompressor.needsInput() || decompressor.needsDictionary())) {
                decompressor.end()
                throw DataFormatException("Compressed data is incomplete")
            }
            byteArrayOutputStream.write(buffer, 0, byteCount)
        }

        byteArrayOutputStream.close()
        decompressor.end()
        return byteArrayOutputStream.toByteArray()
    }

}

/*
 * Converts float arrays to and from raw bytes and wraps byte arrays in GZIP plus Base64 text, so a
 * float series can travel as a string: floatsToBytes then gzipToBase64 on one side,
 * gunzipFromBase64 then bytesToFloats on the other. Both byte conversions use ByteBuffer's default
 * big-endian order with four bytes per float. Compression and decompression failures are logged,
 * not thrown.
 */
package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipByteUtils {
    public static final String TAG = "ByteUtils";

    /**
     * 将二进制转成float集合
     *
     * @param bytes ObjectToConvert
     * @return FloatListdata
     */
    public static float[] bytesToFloats(byte[] bytes) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        // The float view covers bytes.length / 4 floats, so with 10 bytes two floats are read and
        // the last two bytes are ignored.
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        float[] floats = new float[floatBuffer.limit()];
        floatBuffer.get(floats);
        return floats;
    }

    /**
     * 将float集合转二进制集合
     *
     * @param data FloatListdata
     * @return byteData
     */
    public static byte[] floatsToBytes(float[] data) {
        if (data == null || data.length == 0) {
            return new byte[]{};
        }

        // Four bytes per float; the float view writes through to this buffer's backing array, and
        // that array is returned directly.
        ByteBuffer byteBuffer = ByteBuffer.allocate(data.length * 4);
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(data);
        return byteBuffer.array();
    }

    /**
     * 将二进制数组GZip压缩后转base64
     *
     * @param data byteData
     * @return GZipdata
     */
    public static String gzipToBase64(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        // If compression throws, output stays null and is still passed to StringUtil.base64Encode.
        byte[] output = null;
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
            gzipOutputStream.write(data);
            // finish writes the GZIP trailer, so the bytes taken afterwards from outputStream form
            // a complete stream.
            gzipOutputStream.finish();
            gzipOutputStream.close();

            output = outputStream.toByteArray();
            outputStream.close();
        } catch (IOException e) {
            LogManager.w(TAG, "gZip exception");
        }
        return StringUtil.base64Encode(output);
    }

    /**
     * 将base64转字节数据后unGZip
     *
     * @param data base64String
     * @return unGZipData
     */
    public static byte[] gunzipFromBase64(String data) {
        byte[] unZipBtye = StringUtil.base64Decode(data);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ByteArrayInputStream bis = new ByteArrayInputStream(unZipBtye);
        try {
            GZIPInputStream gzipInputStream = new GZIPInputStream(bis);
            byte[] buf = new byte[256];
            int len = 0;

            // Reads in 256-byte chunks until read returns -1; if the input is not valid GZIP or is
            // cut short, the exception is logged and whatever was decompressed before it is
            // returned.
            while ((len = gzipInputStream.read(buf)) >= 0) {
                bos.write(buf, 0, len);
            }
        } catch (IOException e) {
            LogManager.w(TAG, "unGZipBytes exception");
        }
        return bos.toByteArray();
    }
}

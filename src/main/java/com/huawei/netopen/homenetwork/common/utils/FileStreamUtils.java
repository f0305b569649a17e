/*
 * Opens byte and character streams for an absolute path and returns them as their abstract types,
 * so callers see the same API on either branch. The caller owns each returned stream and must
 * close it. Open failures reach the caller as IOException. The branches differ in buffering and
 * charset, as noted on each one.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * 文件流工具。api 26及以上基于java.nio.file，以下回退到java.io实现，所以尽量返回父类流
 *
 */
public final class FileStreamUtils {
    private FileStreamUtils() {
    }
    
    public static InputStream openInputStream(String absolutePath) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Not buffered; callers such as BitmapFileList wrap it in a BufferedInputStream
            // themselves.
            return Files.newInputStream(Paths.get(absolutePath));
        }
        else {
            return new FileInputStream(new File(absolutePath));
        }
    }
    
    public static OutputStream openOutputStream(String absolutePath) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With no options, Files creates the file or truncates an existing one, like
            // FileOutputStream.
            return Files.newOutputStream(Paths.get(absolutePath));
        }
        else {
            return new FileOutputStream(new File(absolutePath));
        }
    }
    
    public static Writer openWriter(String absolutePath, boolean append) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (append) {
                // Only APPEND is passed, without CREATE, so on this branch the file must already
                // exist. Text is written in the default charset.
                return Files.newBufferedWriter(Paths.get(absolutePath), Charset.defaultCharset(), StandardOpenOption.APPEND);
            }
            else {
                // This overload writes UTF-8 and creates or truncates the file, unlike the append
                // branch, which uses the default charset.
                return Files.newBufferedWriter(Paths.get(absolutePath));
            }
        }
        else {
            // FileWriter creates a missing file in both modes and uses the platform default
            // charset.
            return new FileWriter(new File(absolutePath), append);
        }
    }
    
    public static Reader openReader(String absolutePath) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Files.newBufferedReader(Paths.get(absolutePath), Charset.defaultCharset());
        }
        else {
            // Reuses openInputStream and adds buffering to match the buffered reader that Files
            // returns on newer versions.
            return new BufferedReader(new InputStreamReader(openInputStream(absolutePath), Charset.defaultCharset()));
        }
    }
}

/*
 * File helpers built around the app-specific external files directory that getExternalDir returns.
 * The path helpers return null when there is no context or when that directory comes back null.
 * The class also copies an InputStream into a file, closes streams while logging errors, and
 * deletes single files or whole directory trees, reporting success as a boolean.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * 文件操作类
 *
 */
public class FileUtil {
    public static final String tag = "FileUtil";

    public static final int invalidValue = -1;

    /**
     * 获取应用SD卡files目录
     *
     * @return files目录
     */
    public static File getExternalDir() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return null;
        }
        // Android may return null here when shared storage is unavailable, which is why every
        // caller checks for null.
        return context.getExternalFilesDir(null);
    }

    /**
     * 保存InputStream到文件
     *
     * @param inputStream   inputStream
     * @param destFile 要保存到的文件
     */
    public static void saveFile(InputStream inputStream, File destFile) {
        FileOutputStream outputStream = null;
        try {
            // The buffer is sized by available() with a lower bound; reads repeat until the end
            // of the stream so the whole content is saved.
            byte[] result = new byte[Math.max(inputStream.available(), 8192)];
            int len = inputStream.read(result);
            // An empty stream is treated as an error before the output file is opened, so destFile
            // is neither created nor truncated.
            if (len == invalidValue) {
                throw new EOFException();
            }
            outputStream = new FileOutputStream(destFile);
            // A read result of -1 marks the end of the stream; each pass writes only the len bytes
            // actually read.
            while (len != invalidValue) {
                outputStream.write(result, 0, len);
                len = inputStream.read(result);
            }
        } catch (IOException e) {
            LogManager.w(tag, "saveFile IOException: " + e.getMessage());
        } finally {
            // Only the output stream is closed here; the input stream stays open and remains the
            // caller's to close.
            closeQuietly(outputStream);
        }
    }

    /**
     * 关闭文件
     *
     * @param outputStream outputStream
     */
    public static void closeQuietly(OutputStream outputStream) {
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.close();
        } catch (IOException ioe) {
            LogManager.e(tag, ioe.getLocalizedMessage());
        }
    }

    /**
     * 根据相对路径获取应用目录下的文件名
     *
     * @return 应用目录下相对路径filePath下的文件name列表
     */
    public static List<String> getDirFilesName(String filePath) {
        File fileDir = getExternalDir();
        if (fileDir == null || TextUtils.isEmpty(filePath)) {
            return null;
        }
        String[] fileNameList = new File(fileDir, filePath).list();
        // A missing path, a non-directory and an empty directory all give null rather than an
        // empty list. The list that is returned is fixed-size and backed by the array.
        if (fileNameList == null || fileNameList.length == 0) {
            return null;
        }
        return Arrays.asList(fileNameList);
    }

    /**
     * 删除文件或者删除文件夹及文件夹下所有文件
     *
     * @param dir dir
     * @return 成功与否
     */
    public static boolean deleteDir(File dir) {
        // Children are deleted depth-first before the directory itself, because File.delete fails
        // on a non-empty directory. The first failure stops the walk and returns false, leaving
        // later entries in place.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String aChildren : children) {
                    boolean success = deleteDir(new File(dir, aChildren));
                    if (!success) {
                        return false;
                    }
                }
            }
        }

        return dir.delete();
    }

    /**
     * 删除文件
     *
     * @param path 文件地址
     * @return 成功与否
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        // A path that does not exist counts as already deleted and returns true; only an empty
        // path returns false without checking the disk.
        if (file.exists()) {
            return file.delete();
        }

        return true;
    }


    /**
     * 获取特定相对路径的文件对象
     *
     * @param filePath 文件路径
     * @return 文件对象
     */
    public static File getExternalFile(String filePath) {
        File fileDir = getExternalDir();
        if (fileDir == null || TextUtils.isEmpty(filePath)) {
            return null;
        }
        return new File(fileDir, filePath);
    }

    /**
     * 获取缓存皮肤的根目录
     *
     * @return 缓存皮肤的根目录
     */
    public static File getRootSkinFile() {
        File fileDir = getExternalDir();
        if (fileDir == null) {
            return null;
        }
        // Joining "/" onto the directory resolves to the directory itself.
        return new File(fileDir, "/");
    }

    /**
     * 获取保存更新apk的目录
     *
     * @return 保存更新apk的目录
     */
    public static File getRootUpdateFile() {
        File fileDir = getExternalDir();
        if (fileDir == null) {
            return null;
        }
        // The apk folder sits at speed/apk under the external files directory and is not created
        // here.
        return new File(fileDir, "speed/apk");
    }
}

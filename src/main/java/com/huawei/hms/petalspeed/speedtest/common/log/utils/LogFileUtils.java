/*
 * Static helpers for text log files: appending UTF-8 text, building file paths while creating
 * parent folders, and trimming a file down to its newest bytes. shrink is synchronized on the
 * class so two trims cannot interleave; appendFile and the path helpers take no lock. I/O failures
 * are caught and logged; appendFile reports them as false and getFile as null.
 */
package com.huawei.hms.petalspeed.speedtest.common.log.utils;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.petalspeed.speedtest.common.StringBuilderFactory;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class LogFileUtils {
    public static final String tag = "FileUtils";

    /**
     * 追加数据到文件
     *
     * @param message  message content
     * @param filePath file path
     * @return ture|false
     */
    public static boolean appendFile(String message, String filePath) {
        boolean appendResult = false;
        // An empty or null message or path returns false without touching the disk.
        if (TextUtils.isEmpty(message)) {
            return appendResult;
        }
        if (TextUtils.isEmpty(filePath)) {
            return appendResult;
        }
        OutputStreamWriter outputStreamWriter = null;
        BufferedWriter bufferedWriter = null;
        try {
            // The true flag opens in append mode, creating the file if it is missing and adding to
            // its end otherwise.
            FileOutputStream fileOutputStream = new FileOutputStream(filePath, true);
            outputStreamWriter = new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8);
            bufferedWriter = new BufferedWriter(outputStreamWriter);
            bufferedWriter.write(message);
            bufferedWriter.flush();
            appendResult = true;
        } catch (IOException e) {
            Log.i(tag, e.getLocalizedMessage());
        } finally {
            if (bufferedWriter != null) {
                try {
                    // Closing the outermost writer also closes the OutputStreamWriter and
                    // FileOutputStream it wraps.
                    bufferedWriter.close();
                } catch (IOException e) {
                    Log.e(tag, e.getMessage());
                }
            }
        }
        return appendResult;
    }

    public static String getAppLog() {
        // Resolves to <filesDir>/found/log, and getAppZipLog returns its parent <filesDir>/found;
        // neither creates the directory.
        return ContextHolder.getContext().getFilesDir() + "/found/log";
    }

    public static String getAppZipLog() {
        return ContextHolder.getContext().getFilesDir() + "/found";
    }

    /**
     * 获取文件
     *
     * @param filePath file path
     * @return file
     */
    public static File getFile(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            // A bare name such as "a.log" has no parent, so null is returned before any directory
            // work.
            if (null == file.getParentFile()) {
                Log.e(tag, "file's parent dir is null");
                return null;
            }
            File destDir = file.getParentFile();
            if (!destDir.exists()) {
                boolean res;
                // Both branches create the parent: mkdir when only the last level is missing,
                // mkdirs when more levels are missing. A failure is only logged, and file creation
                // is still tried.
                if (destDir.getParentFile().exists()) {
                    res = destDir.mkdir();
                } else {
                    res = destDir.mkdirs();
                }
                if (!res) {
                    Log.e(tag, "failed when make directory");
                }
            }
            // An existing file is returned as is, without truncation; only a missing one is
            // created empty.
            if (!file.exists()) {
                boolean res = file.createNewFile();
                if (!res) {
                    Log.e(tag, "can not create dest file");
                    return null;
                }
            }
        } catch (IOException e) {
            Log.e(tag, "can not create dest file");
            return null;
        }
        return file;
    }

    /**
     * 获取文件路径
     *
     * @param parentDir parentDir
     * @param fileName  file name
     * @return file path
     */
    public static String getFilePath(String parentDir, String fileName) {
        String result = null;
        File file = new File(parentDir);
        if (!file.exists()) {
            boolean res;
            // Creates parentDir in the same way as getFile, then joins the path, so "/a/b" and
            // "x.log" give "/a/b/x.log". A failed mkdir is only logged, so the path is returned
            // even if the directory is absent.
            if (file.getParentFile().exists()) {
                res = file.mkdir();
            } else {
                res = file.mkdirs();
            }
            if (!res) {
                Log.e(tag, "failed in make directory in getFilePath");
            }
        }
        StringBuilder stringBuilder = StringBuilderFactory.createStringBuilder(parentDir)
                .append(File.separator)
                .append(fileName);
        result = stringBuilder.toString();
        return result;
    }

    /**
     * shrink
     *
     * @param filePath      file path
     * @param shrinkBase    shrinkBase
     * @param retainCurrent retainCurrent
     */
    public synchronized static void shrink(String filePath, int shrinkBase, int retainCurrent) {
        long fileSize = 0;

        File srcFile = new File(filePath);

        fileSize = srcFile.length();

        // Files below shrinkBase are left alone: with shrinkBase 1000, a 999-byte file is
        // untouched and a 1000-byte file is trimmed.
        if (fileSize < shrinkBase) {
            return;
        }
        // A file longer than Integer.MAX_VALUE bytes is deleted outright instead of trimmed.
        if (fileSize > Integer.MAX_VALUE) {
            boolean res = srcFile.delete();
            if (!res) {
                Log.e(tag, "file delete failed in shrink");
            }
            return;
        }
        Log.i(tag, "success");
        File tmp = new File(filePath + "_tmp");
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(srcFile);
            fileOutputStream = new FileOutputStream(tmp);
            // Keeps only the newest retainCurrent bytes. For a 1500-byte file and retainCurrent
            // 500, reading starts at offset 1000 and bytes 1000 to 1499 are copied to the start of
            // the temporary file.
            fileInputStream.getChannel().position(srcFile.length() - (long) retainCurrent);
            fileOutputStream.getChannel().transferFrom(fileInputStream.getChannel(), 0, (long) retainCurrent);
        } catch (IOException e) {
            Log.i(tag, "appendFile: " + e.getLocalizedMessage());
        } finally {
            // The output is closed in the nested finally so it still closes if closing the input
            // throws; it can be non-null only when the input was opened first.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    Log.e(tag, "error : " + e.getMessage());
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            Log.e(tag, "error : " + e.getMessage());
                        }
                    }
                }

            }
        }
        // The original is replaced by deleting it and renaming the temporary file into its place;
        // if the delete fails, both files remain.
        if (tmp.exists()) {
            boolean resDelete = srcFile.delete();
            if (resDelete) {
                boolean resRename = tmp.renameTo(srcFile);
                if (!resRename) {
                    Log.e(tag, "failed when rename");
                }
            }
        }
    }
}

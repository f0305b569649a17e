/*
 * Reads and writes plugin data files in a files/pluginsData directory that sits beside the app's
 * external cache directory. getAppPackageDirectory derives and creates that directory, and
 * getFilePath appends the file name and creates an empty file when none exists. getFileContent and
 * saveContentToFile both go through getFilePath, so reading a missing file creates it and returns
 * empty text. Text is read and written as UTF-8, and a JSONObject is written in its string form.
 */
package com.huawei.netopen.common.util;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public final class WifiTestFileUtil {
    private static final String TAG = "FileUtils";

    private static final String PATH = "files" + File.separator + "pluginsData";


    private WifiTestFileUtil() {

    }

    /**
     * 获取应用包名路径
     */
    private static String getAppPackageDirectory(Context context) {
        // When the external cache directory is unavailable or its canonical path fails, an empty
        // string is returned, and getFilePath then yields the separator followed by the file name.
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            Logger.error(TAG, "getExternalCacheDir null");
            return "";
        }
        String appPath = "";
        try {
            appPath = externalCacheDir.getCanonicalPath();
        } catch (IOException e) {
            Logger.error(TAG, "failed to obtain externalCacheDir");
            return "";
        }
        // The last path segment is replaced, so a canonical path of "/x/app/cache" becomes
        // "/x/app/files/pluginsData".
        String path =
                appPath.substring(0, appPath.lastIndexOf(File.separator)) + File.separator + PATH;
        File targetDir = new File(path);
        if (!targetDir.exists()) {
            // A failed mkdirs is only logged; the path is returned either way.
            if (!targetDir.mkdirs()) {
                Logger.error(TAG, "mkdirs fail");
            }
        }
        return path;
    }

    /**
     * 获取文件内容
     *
     * @param context  上下文对象
     * @param fileName 文件名
     * @return 文件内容
     */
    public static String getFileContent(Context context, String fileName) {
        String path = getFilePath(context, fileName);
        File file = new File(path);
        // This check fails only when getFilePath could not create the file, so null means the file
        // is unavailable, while a freshly created file yields "".
        if (!file.exists()) {
            return null;
        }
        StringBuilder content = new StringBuilder();
        try (InputStreamReader isReader = new InputStreamReader(new FileInputStream(file),
                "utf-8");
             BufferedReader reader = new BufferedReader(isReader, 2048)) {
            char[] chars = new char[32];
            int num = reader.read(chars);
            while (num != -1) {
                content.append(chars, 0, num);
                num = reader.read(chars);
            }
        } catch (FileNotFoundException exp) {
            Logger.error(TAG, "FileNotFoundException");
        } catch (IOException exp) {
            Logger.error(TAG, "getFileContent fail cause IOException");
        }
        return content.toString();
    }

    public static String getFilePath(Context context, String fileName) {
        String path = getAppPackageDirectory(context) + File.separator + fileName;
        File file = new File(path);
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    Logger.info(TAG, "create file success");
                }
            } catch (IOException e) {
                Logger.error(TAG, "getFilePath fail cause IOException");
            }
        }
        return path;
    }

    /**
     * 保存内容到文件
     *
     * @param context  上下文对象
     * @param fileName 文件名
     * @param content  写入的内容
     * @return 写入成功返回true
     */
    public static boolean saveContentToFile(Context context, String fileName,
                                            JSONObject content) {
        String path = getFilePath(context, fileName);
        File file = new File(path);
        // The file exists unless getFilePath failed to create it; FileOutputStream opened without
        // append replaces any previous content.
        if (!file.exists()) {
            return false;
        }
        boolean isSuccess = false;
        try (FileOutputStream outputStream = new FileOutputStream(file);
             OutputStreamWriter writer = new OutputStreamWriter(outputStream, "UTF-8");
             BufferedWriter bufWriter = new BufferedWriter(writer)) {
            bufWriter.write(content.toString());
            isSuccess = true;
        } catch (FileNotFoundException exp) {
            Logger.error(TAG, "FileNotFoundException");
        } catch (IOException exp) {
            Logger.error(TAG, "saveContentToFile fail cause IOException");
        }
        return isSuccess;
    }
}

/*
 * Keeps one shared instance that makes sure a log directory exists under the app's internal files
 * directory once storage access is confirmed. checkStorageValid is the entry point. It asks
 * PermissionUtil for external-storage write access, and on success builds the root path lazily and
 * creates the log folder beneath it. The root path and the permission flag are public mutable
 * fields, shared by every caller of getInstance.
 */
package com.huawei.hms.petalspeed.speedtest.common.log.storage;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;
import com.huawei.hms.petalspeed.speedtest.common.utils.PermissionUtil;

import java.io.File;
import java.io.IOException;

public class ExternalStorage {
    public static final String logDirName = "log";

    public static final String separator = File.separator;

    public static ExternalStorage instance;

    /**
     * Starts as true, so checkStorageValid returns true at once until something sets this to
     * false; only then is the permission queried again.
     */
    public boolean hasStoragePermission = true;

    public String rootPath = null;

    public static final String tag = "ExternalStorage";

    /**
     * 创建log目录
     */
    private void createLogDirectory() {
        // The root path is built on first use only; later calls reuse the stored value.
        if (TextUtils.isEmpty(rootPath)) {
            resolveRootPath(ContextHolder.getContext());
        }
        File externFile = new File(rootPath);
        boolean boolResult;
        if (externFile.exists()) {
            // A plain file sitting at the root path would block mkdirs, so it is removed first; an
            // existing directory is left as is.
            if (!externFile.isDirectory()) {
                boolResult = externFile.delete();
                if (!boolResult) {
                    Log.e(tag, "delete failed");
                }
            }
        }
        // For a root of /x/files/pkg/ this creates /x/files/pkg/log/, including any missing parent
        // folders.
        boolResult = makeDirectories(rootPath + logDirName + separator);
        if (!boolResult) {
            Log.i(tag, "create file dir failed");
        }
    }

    /**
     * 创建log日志根目录路径
     *
     * @param context context
     */
    private void resolveRootPath(Context context) {
        try {
            // The directory comes from the held context and the package name from the argument,
            // giving <canonical filesDir>/<package>/ with a trailing separator.
            rootPath = ContextHolder.getContext().getFilesDir().getCanonicalPath() + separator + context.getPackageName() + separator;
        } catch (IOException e) {
            Log.i(tag, "get file dir failed");
        }
    }

    /**
     * 创建目录，多级目录也可以
     *
     * @param filePath file path
     * @return ture: success, false: failed
     */
    private boolean makeDirectories(String filePath) {
        boolean result;
        File file = new File(filePath);
        if (!file.exists()) {
            result = file.mkdirs();
        } else {
            result = true;
        }
        return result;
    }

    public static synchronized ExternalStorage getInstance() {
        if (instance == null) {
            instance = new ExternalStorage();
        }
        return instance;
    }

    public boolean checkStorageValid() {
        if (hasStoragePermission) {
            return true;
        }
        hasStoragePermission = PermissionUtil.hasPermission(ContextHolder.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasStoragePermission) {
            Log.i(tag, "get permission to access storage");
            // The directory is created only when the permission flag moves from false to granted.
            createLogDirectory();
        }
        return hasStoragePermission;

    }
}

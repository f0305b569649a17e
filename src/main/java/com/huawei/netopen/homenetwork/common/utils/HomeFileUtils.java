/*
 * Collects the app's file helpers. It extracts preset plugin and feature zips from the APK assets
 * into the plugin SDK's directories, and keeps a screenshot folder under the external cache
 * directory. It also writes Base64 data and bitmaps to disk, and deletes, copies and checks files.
 * LOCAL_ZIP_NAMES links each asset folder to a preference flag. resetPresetPluginFlagsOnUpgrade
 * clears those flags and the presetPlugin flag when the version code rises, so initPresetPlugins
 * and copyPresetPluginZips extract again. Each extraction copies a zip out of the assets through
 * extractAssetZip, unzips it with FileZipUtils and deletes the copy. All screenshot helpers get
 * their location from getScreenshotPath.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Base64Util;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.TextHashUtils;

public final class HomeFileUtils {

    /**
     * Asset folder names, each also a key of LOCAL_ZIP_NAMES; copyPresetPluginZips extracts the
     * first zip listed in each of these folders.
     */
    private static final String APINSTALL_ASSET_DIR = "apinstall";

    private static final String TOPO_ASSET_DIR = "topo";

    private static final String KNOWLEDGE_ASSET_DIR = "knowledge";

    private static final String QUOTE_ASSET_DIR = "quote";

    private static final String APSEARCH_ASSET_DIR = "apsearch";

    private static final String WIFI_SIMULATION_ASSET_DIR = "wifiSimulation";

    /**
     * Chunk size in bytes for the stream copy loops in extractAssetZip and copyFile.
     */
    private static final int BUFFER_SIZE = 1024;

    private static final String TAG = "com.huawei.netopen.homenetwork.common.utils.n0";

    private static final int BYTE_OFFSET = 0x100;

    private static final String PLUGIN_ASSET_DIR = "plugin";

    private static final String JPEG_SUFFIX = ".JPEG";

    private static final int INVALID_INDEX = -1;

    private static final int JPEG_QUALITY = 90;

    private static final long MAX_CACHE_BYTES = 20 * 1024 * 1024;

    /**
     * Limit of 50 MiB (52,428,800 bytes), used by checkFileSafe for file length and passed to
     * FileZipUtils.unzipFolder as its size limit.
     */
    private static final int MAX_FILE_SIZE = 50 * 1024 * 1024;

    /**
     * Maps each asset folder to the preference key that records whether its zip has been
     * extracted; filled once by the static block below at class load.
     */
    private static final Map<String, String> LOCAL_ZIP_NAMES = new HashMap<>();

    static {
        LOCAL_ZIP_NAMES.put(APINSTALL_ASSET_DIR, "local_zip_apinstall");
        LOCAL_ZIP_NAMES.put(TOPO_ASSET_DIR, "local_zip_topo");
        LOCAL_ZIP_NAMES.put(KNOWLEDGE_ASSET_DIR, "local_zip_knowledge");
        LOCAL_ZIP_NAMES.put(APSEARCH_ASSET_DIR, "local_zip_apSearch");
        // The quote folder is registered only when CommonUtil2.isFeatureEnabled is true at class
        // load, so with it off quote zips are neither extracted nor have their flag reset.
        if (CommonUtil2.isFeatureEnabled()) {
            LOCAL_ZIP_NAMES.put(QUOTE_ASSET_DIR, "local_zip_quote");
        }
        LOCAL_ZIP_NAMES.put(WIFI_SIMULATION_ASSET_DIR, "local_zip_wifiSimulation");
    }

    /**
     * Static helpers only; the class is never instantiated.
     */
    private HomeFileUtils() {
    }

    /**
     * Creates an empty file at smartHome/<sanitized path> under external storage, making the
     * smartHome folder first; does nothing unless storage is mounted and leaves an existing file
     * as it is.
     */
    public static void createSmartHomeFile(String path) {
        if (isStorageMounted()) {
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "smartHome");
            // The caller's path goes through TextHashUtils.sanitizePath before it is joined to the
            // smartHome folder.
            String safePath = TextHashUtils.sanitizePath(path);
            File targetFile = new File(file + File.separator + safePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            if (!targetFile.exists()) {
                try {
                    targetFile.createNewFile();
                } catch (IOException e) {
                    Logger.error(TAG, "Create file occur an IOException");
                }
            }
        }
    }

    /**
     * Returns the canonical external cache directory with a trailing separator, or the relative
     * fallback linkhome/ when the canonical path cannot be resolved.
     */
    public static String getAppSavePath() {
        String path = "linkhome" + File.separator;
        String canonicalPath = null;
        try {
            canonicalPath = BaseApplication.getInstance().getApplicationContext().getExternalCacheDir().getCanonicalPath();
        } catch (IOException e) {
            Logger.error(TAG, "getAppSavePath IOException");
        }
        if (null != canonicalPath) {
            // Keeps exactly one trailing separator so callers can append a file name directly;
            // e.g. /x/cache becomes /x/cache/, while /x/cache/ is kept as is.
            if (canonicalPath.endsWith(File.separator)) {
                path = canonicalPath;
            } else {
                path = canonicalPath + File.separator;
            }
        }
        return path;
    }

    /**
     * Null or empty paths return false without touching the file system; otherwise the result is
     * File.delete, which is false when nothing was removed.
     */
    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.delete();
    }

    /**
     * Builds <external cache>/screenshot/, or linkHome/screenshot/ under external storage if
     * canonical resolution throws, and creates the folder when missing, so every caller may create
     * the directory as a side effect.
     */
    public static String getScreenshotPath() {
        String screenshotPath = "";
        try {
            screenshotPath = BaseApplication.getInstance().getExternalCacheDir().getCanonicalPath() + File.separator
                + "screenshot" + File.separator;
        } catch (IOException e) {
            Logger.error(TAG, "getScreenshotPath:%s", e.toString());
            screenshotPath = Environment.getExternalStorageDirectory() + File.separator
                + "linkHome" + File.separator + "screenshot" + File.separator;
        }
        File file = new File(screenshotPath);
        if (!file.exists()) {
            boolean createDir = file.mkdirs();
            Logger.error(TAG, "getScreenshotPath:state=%s", createDir);
        }
        return screenshotPath;
    }

    private static String toJpegFileName(String fileName) {
        // Returns the name unchanged unless it contains both a slash and a dot and the two
        // lastIndexOf positions leave at least one character between them; otherwise only the text
        // between those positions is kept and JPEG_SUFFIX is appended.
        if (!fileName.contains("/") || !fileName.contains(".")
            || fileName.lastIndexOf(46) <= fileName.lastIndexOf(47) + 1) {
            return fileName;
        }

        return fileName.substring(fileName.lastIndexOf(47) + 1, fileName.lastIndexOf(46)) + JPEG_SUFFIX;
    }

    /**
     * If the app version has been upgraded, the preset plugin flags are reset to false,
     * so that the preset plugins are extracted again.
     */
    private static void resetPresetPluginFlagsOnUpgrade() {
        long version = AppVersionUtils.getVersionCode();
        // Only a strictly higher version code triggers the reset; e.g. stored 120 and current 121
        // clears every flag, while an equal or lower code leaves them. The code is stored narrowed
        // to int.
        if (version > PreferenceStore.getIntWithDefault("versionCode", 0)) {
            PreferenceStore.saveInt("versionCode", (int) version);
            PreferenceStore.saveBoolean("presetPlugin", false);
            // Clearing each LOCAL_ZIP_NAMES flag makes copyPresetPluginZips extract every
            // registered folder again on its next run.
            for (Map.Entry<String, String> appZip : LOCAL_ZIP_NAMES.entrySet()) {
                PreferenceStore.saveBoolean(appZip.getValue(), false);
            }
        }
    }

    private static boolean isStorageMounted() {
        return StringUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState());
    }

    /**
     * get screenshot file full path
     *
     * @param fileName fileName
     * @return file path
     */
    public static String getScreenshotFullPath(String fileName) {
        // The name goes through toJpegFileName, so a path-like name contributes only its base name
        // plus .JPEG.
        return getScreenshotPath() + toJpegFileName(fileName);
    }

    /**
     * Encode the content of a file as Base64
     *
     * @param filePath File path
     * @return encoded base64 file
     */
    public static String encodeFileToBase64(String filePath) {
        // Empty paths and I/O errors both yield an empty string, each logged, so callers cannot
        // tell them apart from the result.
        if (TextUtils.isEmpty(filePath)) {
            Logger.error(TAG, "file path is empty");
            return "";
        }
        try (InputStream inputStream = new FileInputStream(filePath)) {
            // The buffer is sized by available() and filled with a single read call before Base64
            // encoding.
            byte[] imageContent = new byte[inputStream.available()];
            int length = inputStream.read(imageContent);
            if (length < -1) {
                return "";
            }
            return Base64Util.encode(imageContent);
        } catch (IOException e) {
            Logger.error(TAG, "encode Base64 failed %s", e);
        }
        return "";
    }

    /**
     * Because getScreenshotPath creates the folder when it is missing, a call with an empty
     * subPath is true whenever that creation succeeds.
     */
    private static boolean isScreenshotFileExists(String subPath) {
        File file = new File(getScreenshotPath() + subPath);
        return file.exists();
    }

    /**
     * Returns true when the directory already exists or mkdirs creates it; false is logged and
     * makes initPresetPlugins stop before extracting.
     */
    private static boolean ensureDirectory(String pluginDefaultPath) {
        File parent = new File(pluginDefaultPath);
        if (!parent.exists() && !parent.mkdirs()) {
            Logger.error(TAG, "copyPresetPlugin mkdirs filed!");
            return false;
        }
        return true;
    }

    /**
     * For each LOCAL_ZIP_NAMES folder whose flag is unset, extracts the first listed asset, when
     * its name contains .zip, into the parent of the plugin manager's disk directory, then sets
     * the flag. A listing error leaves an empty array, so that folder is skipped.
     */
    public static void copyPresetPluginZips() {
        for (Map.Entry<String, String> appZip : LOCAL_ZIP_NAMES.entrySet()) {
            String[] zipFile = new String[0];
            try {
                zipFile = BaseApplication.getInstance().getAssets().list(appZip.getKey());
            } catch (IOException e) {
                Logger.error(TAG, "copyPresetPlugin,Exception=%s", e.toString());
            }
            // Only zipFile[0] is considered; further entries in the same folder are not extracted
            // here.
            if (null == zipFile || zipFile.length <= 0 || !zipFile[0].contains(".zip")
                || PreferenceStore.getBooleanFlag(appZip.getValue())) {
                continue;
            }
            PluginManager manager = ModuleFactory.getSDKService().getPluginManager();
            // Drops the last path segment of the disk directory; e.g. /data/x/plugins/disk gives
            // /data/x/plugins.
            String filePathTemp = manager.getDiskDir()
                .substring(0, manager.getDiskDir().lastIndexOf(File.separator));
            File parent = new File(filePathTemp);
            if (!parent.exists() && !parent.mkdirs()) {
                Logger.error(TAG, "copyPresetPlugin mkdirs filed!");
                // A failed mkdirs skips this folder without setting its flag, so the next call
                // tries again.
                continue;
            }
            extractAssetZip(filePathTemp, zipFile[0], appZip.getKey());
            // The flag is set once extractAssetZip returns, including when it logged an I/O error,
            // because that method catches its exceptions.
            PreferenceStore.saveBoolean(appZip.getValue(), true);
            Logger.info(TAG, "copyPresetPlugin is succeed!");
        }
    }

    /**
     * Returns the properties file as a JSON string, or an empty string when reading throws
     * IOException.
     */
    public static String getPluginResource(String fileName) {
        String json = "";
        try {
            json = HomeFileUtils.readPropertiesAsJson(fileName).toString();
        } catch (IOException e) {
            Logger.error(TAG, "getPluginResource:", e);
        }
        return json;
    }

    /**
     * Prefers DCIM/Screenshots when it exists, otherwise uses Pictures/Screenshots, creating it if
     * missing; an I/O error gives an empty string, which isPathSecure then rejects in
     * saveBase64File.
     */
    private static String getSystemScreenshotDir() {
        String screenshotPath;
        try {
            String externalStorageDirectory = Environment.getExternalStorageDirectory().getCanonicalPath();
            screenshotPath = externalStorageDirectory + "/DCIM/Screenshots";
            File screenshotFile = new File(screenshotPath);
            if (!screenshotFile.exists()) {
                screenshotPath = externalStorageDirectory + "/Pictures/Screenshots";
                screenshotFile = new File(screenshotPath);
                if (!screenshotFile.exists()) {
                    screenshotFile.mkdirs();
                }
            }
        } catch (IOException e) {
            screenshotPath = "";
            Logger.error(TAG, "getScreenshotFilePath exception, %s", e);
        }

        return screenshotPath;
    }

    /**
     * Represents an initialization needed for the preset plugins
     */
    public static void initPresetPlugins() {
        // Runs before the flag check so that an upgrade clears presetPlugin and extraction repeats
        // in this same call.
        resetPresetPluginFlagsOnUpgrade();
        if (PreferenceStore.getBooleanFlag("presetPlugin")) {
            return;
        }
        String[] zipFile = new String[0];
        try {
            zipFile = BaseApplication.getInstance().getAssets()
                .list(PLUGIN_ASSET_DIR);
        } catch (IOException e) {
            Logger.error(TAG, "copyPresetPlugin,Exception=%s", e.toString());
        }
        // With no assets in the plugin folder the flag stays unset, so each call lists the assets
        // again.
        if (null == zipFile || zipFile.length == 0) {
            Logger.info(TAG, "copyPresetPlugin plugins is empty!");
            return;
        }
        String filePathTemp = ModuleFactory.getSDKService().getPluginDefaultPath();
        if (!ensureDirectory(filePathTemp)) {
            return;
        }
        // Unlike copyPresetPluginZips, every asset in the plugin folder is extracted, with no .zip
        // name check.
        for (String zipName : zipFile) {
            extractAssetZip(filePathTemp, zipName, PLUGIN_ASSET_DIR);
        }
        // Set after the loop; extractAssetZip logs instead of throwing, so a failed entry still
        // leaves the flag true.
        PreferenceStore.saveBoolean("presetPlugin", true);
        Logger.info(TAG, "copyPresetPlugin is succeed!");
    }

    /**
     * Deletes children depth-first, then the directory itself; plain files are deleted at the end
     * with a logged failure. Null and missing files are ignored.
     */
    public static void deleteRecursively(File file) {
        if (null == file) {
            return;
        }
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (null != listFiles && listFiles.length != 0) {
                for (File listFile : listFiles) {
                    deleteRecursively(listFile);
                }
                String[] list = file.list();
                // Lists the directory again after the children pass, so a directory that kept an
                // undeletable child is left in place.
                if (null == list || list.length == 0) {
                    file.delete();
                }
            } else {
                file.delete();
            }
        }
        if (file.exists() && file.isFile() && !file.delete()) {
            Logger.info(TAG, "File delete failed!");
        }
    }

    /**
     * Parses a properties file with the platform default charset and copies every key and value
     * into a flat JSONObject; IOException reaches the caller.
     */
    public static JSONObject readPropertiesAsJson(String filePath) throws IOException {
        try (BufferedReader bufferedReader = new BufferedReader(
            new InputStreamReader(FileStreamUtils.openInputStream(filePath), Charset.defaultCharset()))) {
            Properties p = new Properties();
            p.load(bufferedReader);
            Set<Object> keySet = p.keySet();
            JSONObject propeJson = new JSONObject();
            // The raw cast is possible because Properties.load only stores String keys.
            for (String key : (Set<String>) (Set) keySet) {
                String val = p.getProperty(key);
                propeJson.put(key, val);
            }
            return propeJson;
        }
    }

    /**
     * Returns canonical paths of the plain files directly inside the folder without descending
     * into subfolders; a missing or unlistable folder gives an empty list, and a file whose
     * canonical path fails is skipped.
     */
    public static List<String> listFilePaths(String filePathPrefix) {
        File parent = new File(filePathPrefix);
        List<String> filePaths = new ArrayList<>();
        if (!parent.exists()) {
            return filePaths;
        }
        File[] files = parent.listFiles();
        if (null == files) {
            return filePaths;
        }
        for (File file : files) {
            if (file.isFile()) {
                try {
                    filePaths.add(file.getCanonicalPath());
                } catch (IOException e) {
                    Logger.error(TAG, "IOException");
                }
            }
        }

        return filePaths;
    }

    /**
     * isFileValid
     *
     * @param file        file
     * @param isFileExist isFileExist
     * @return boolean
     */
    public static boolean isFileValid(File file, boolean isFileExist) {
        // Same as checkFileSafe with the size limit always applied.
        return checkFileSafe(file, isFileExist, true);
    }

    /**
     * check file safe
     *
     * @param file        file
     * @param isFileExist isFileExist
     * @param checkSize   checkSize
     * @return boolean
     */
    public static boolean checkFileSafe(File file, boolean isFileExist, boolean checkSize) {
        // Fails when existence is required but the file is absent, when the canonical path
        // contains "..", or when checkSize is set and the length exceeds MAX_FILE_SIZE. An
        // IOException is only logged and the method returns true.
        if (isFileExist && !file.exists()) {
            return false;
        }
        try {
            if (file.getCanonicalPath().contains("..")) {
                return false;
            }

            // File.length is 0 for a missing file, so with isFileExist false a missing file
            // passes; e.g. a 60 MiB file exceeds 52,428,800 bytes and fails.
            if (checkSize && (file.length() > MAX_FILE_SIZE)) {
                return false;
            }
        } catch (IOException e) {
            Logger.error(TAG, e.toString());
        }
        return true;
    }

    /**
     * save base64 data uri
     *
     * @param base64     base64 data uri
     * @param outputFile output file name
     * @return returned path
     */
    public static String saveBase64DataUri(String base64, String outputFile) {
        if (base64 == null) {
            return null;
        }
        // Expects a data URI such as data:image/png;base64,AAAA; the text after the first comma
        // goes to saveBase64File, and input without a comma returns null.
        String[] splitFile = base64.split(",");
        if (splitFile.length > 1) {
            return saveBase64File(splitFile[1], outputFile);
        }
        return null;
    }

    /**
     * 触发系统进行媒体扫描
     *
     * @param file file
     */
    public static void scanMediaFile(File file) {
        // Sends the media scanner broadcast with a file URI so the system media store indexes the
        // file.
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        scanIntent.setData(Uri.fromFile(file));
        BaseApplication.getInstance().getApplicationContext().sendBroadcast(scanIntent);
    }

    /**
     * store the bitmap as jpeg file
     *
     * @param bitmap   input bitmap
     * @param fileName file name
     */
    public static void saveBitmapAsJpeg(Bitmap bitmap, String fileName) {
        // Makes sure the screenshot folder exists before the JPEG is written into it.
        if (!isScreenshotFileExists("")) {
            getScreenshotDir("");
        }

        File file = new File(getScreenshotPath(), toJpegFileName(fileName));
        // With isFileExist false only the path and the size limit are checked.
        if (!isFileValid(file, false)) {
            return;
        }
        // An existing file is removed first so the new JPEG replaces it.
        if (file.exists()) {
            file.delete();
        }

        try (OutputStream outputStream = FileStreamUtils.openOutputStream(file.getCanonicalPath())) {
            // Compresses as JPEG at quality 90 straight into the stream opened on the canonical
            // path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream);
            outputStream.flush();
        } catch (FileNotFoundException e) {
            Logger.info(TAG, "FileNotFoundException");
        } catch (IOException e) {
            Logger.info(TAG, "IOException");
        }
    }

    /**
     * Uses mkdir, which creates only the last path segment, and only while external storage is
     * mounted.
     */
    private static File getScreenshotDir(String subPath) {
        File dir = new File(getScreenshotPath() + subPath);
        // 判断sd卡是否存在
        boolean sdCardExist = StringUtils.equals(Environment.getExternalStorageState(),
            Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * save base64 data as a file
     *
     * @param base64Data the base64 string data
     * @param fileName   the file name
     * @return the output path
     */
    public static String saveBase64File(String base64Data, String fileName) {
        // Decodes the Base64 text and writes it as fileName in the system screenshot folder,
        // returning the full path; null data, a failed path check or an I/O error return null.
        if (base64Data == null) {
            return null;
        }
        String filePath = getSystemScreenshotDir();
        // isPathSecure rejects an empty folder and any file name that resolves outside that
        // folder.
        if (!isPathSecure(filePath, fileName)) {
            Logger.error(TAG, "fileName is not secure");
            return null;
        }
        OutputStream out = null;
        try {
            byte[] mb64Data = Base64Util.decode(base64Data);
            for (int i = 0; i < mb64Data.length; ++i) {
                if (mb64Data[i] < 0) {
                    mb64Data[i] += BYTE_OFFSET;
                }
            }
            File file = new File(filePath, fileName);
            if (!file.exists()) {
                // A false result from createNewFile is ignored; the FileOutputStream below creates
                // or truncates the file anyway.
                file.createNewFile();
            }
            out = new FileOutputStream(file);
            out.write(mb64Data);
            out.flush();
            return filePath + File.separator + fileName;
        } catch (IOException e) {
            Logger.error(TAG, "file IOException %s", e);
        } finally {
            // The stream is closed in finally so it is released on both the success and the
            // failure path.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.error(TAG, "file close IOException %s", e);
                }
            }
        }
        return null;
    }

    /**
     * copy a file on Android 8.0 and above
     *
     * @param fromFile from file
     * @param toFile   to file
     */
    @RequiresApi(api = 26)
    public static void copyFileApi26(File fromFile, File toFile) {
        // Files.copy without options throws when the target already exists; that and every other
        // IOException is logged and not passed on.
        try {
            Files.copy(fromFile.toPath(), toFile.toPath());
        } catch (IOException e) {
            Logger.error(TAG, "copyFileForBuildVersionO IOException");
        }
    }

    /**
     * Check whether the child file is under the same directory
     *
     * @param destinationDir the directory
     * @param fileName       the name of the file
     * @return result
     */
    public static boolean isPathSecure(String destinationDir, String fileName) {
        // Empty folders or folders containing ../ are rejected and an empty file name is accepted;
        // otherwise the canonical child path must start with the canonical folder, e.g. folder /a
        // with name ../b resolves to /b and fails.
        if (TextUtils.isEmpty(destinationDir) || destinationDir.contains("../")) {
            return false;
        }
        if (TextUtils.isEmpty(fileName)) {
            return true;
        }
        try {
            File destinationFile = new File(destinationDir, fileName);
            return destinationFile.getCanonicalPath().startsWith(new File(destinationDir).getCanonicalPath());
        } catch (IOException exception) {
            Logger.error(TAG, "File is outside extraction target directory.");
        }
        return false;
    }

    /**
     * clear the screenshot directory
     */
    public static void clearScreenshots() {
        // Deletes the files and subfolders of the screenshot folder and then the folder itself;
        // the next getScreenshotPath call creates it again.
        File dir = new File(getScreenshotPath());
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] file = dir.listFiles();
        if (file == null || file.length == 0) {
            return;
        }
        for (File f : file) {
            if (f.isFile()) {
                boolean state = f.delete();
                Logger.error(TAG, " delete,state:%s", state);
            } else if (f.isDirectory()) {
                deleteRecursively(f);
            }
        }

        boolean state = dir.delete();
        Logger.error(TAG, " delete,state:%s", state);
    }

    /**
     * check if exists the files in this list
     *
     * @param pathList the list of the paths to check
     * @return the result of the checking
     */
    public static boolean anyFileExists(List<String> pathList) {
        // Returns true at the first path that exists; an empty list gives false.
        for (String path : pathList) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Extract the files from the zip file
     *
     * @param destinationFilePath Here is the path to place extract files
     */
    private static void extractAssetZip(String destinationFilePath, String zipSource, String zipRootPath) {
        // Copies assets/<zipRootPath>/<zipSource> to destination/<zipSource> and unzips it into
        // destination/<prefix>, then deletes the copy. Both of these first paths are built before
        // zipSource is shortened, so the copy keeps the full asset name.
        String filePathSrc = destinationFilePath + File.separator + zipSource;
        String sourceName = zipRootPath + File.separator + zipSource;
        // The prefix is the name up to the first underscore; e.g. topo_1.2.zip unpacks into topo,
        // while a name without an underscore, or starting with one, keeps the whole name including
        // .zip.
        if (zipSource.indexOf('_') > 0) {
            zipSource = zipSource.substring(0, zipSource.indexOf('_'));
        }
        File file = new File(filePathSrc);
        File fileDir = new File(destinationFilePath + File.separator + zipSource);
        // An existing target folder is removed first so files from an earlier extraction do not
        // stay mixed with the new ones.
        if (fileDir.exists()) {
            deleteRecursively(fileDir);
        }
        try (InputStream inputStream = BaseApplication.getInstance().getAssets()
            .open(sourceName);
            OutputStream outputStream = FileStreamUtils.openOutputStream(file.getCanonicalPath())) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int len = inputStream.read(buffer);
            while (len != -1) {
                outputStream.write(buffer, 0, len);
                len = inputStream.read(buffer);
            }

            // unzip the copied file, then delete the zip
            FileZipUtils.unzipFolder(filePathSrc, destinationFilePath + File.separator + zipSource,
                MAX_FILE_SIZE);
            // The copied zip is deleted only after unzipFolder returns; if an exception occurs
            // earlier, the copy stays on disk.
            deleteFile(filePathSrc);
        } catch (IOException e) {
            Logger.error(TAG, "copyUnzipFile,Exception=%s", e.toString());
        }
    }

    /**
     * deleteDirectory
     *
     * @param file file
     */
    public static void deleteDirectory(File file) {
        // Unlike deleteRecursively, this returns early for an empty directory without deleting it,
        // and a plain file argument is ignored.
        if (file == null || !file.exists() || !file.isDirectory()) {
            return;
        }
        File[] listFiles = file.listFiles();
        if (null == listFiles || listFiles.length == 0) {
            return;
        }
        for (File listFile : listFiles) {
            if (listFile.isFile()) {
                listFile.delete();
            } else {
                deleteDirectory(listFile);
            }
        }
        file.delete();
    }

    public static void copyFile(File fromFile, File toFile) {
        // Copies in 1 KB chunks through FileStreamUtils streams opened on canonical paths; any
        // IOException is logged and not passed on.
        try (InputStream inputStream = FileStreamUtils.openInputStream(fromFile.getCanonicalPath());
            OutputStream outputStream = FileStreamUtils.openOutputStream(toFile.getCanonicalPath())) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int len = inputStream.read(buffer);
            while (len != -1) {
                outputStream.write(buffer, 0, len);
                len = inputStream.read(buffer);
            }
            outputStream.flush();
        } catch (IOException e) {
            Logger.error(TAG, "copy File IOException");
        }
    }

    /**
     * parse the title of the plugin
     *
     * @param srcFile the path of the properties file with the title
     * @param key     key value corresponding to the title
     * @return title
     */
    public static String getPluginTitle(String srcFile, String key) {
        try (Reader reader = FileStreamUtils.openReader(srcFile)) {
            Properties properties = new Properties();
            properties.load(reader);
            Set<Object> keys = properties.keySet();
            // Returns the value only when the key is present; a missing key or a read error gives
            // an empty string.
            if (keys.contains(key)) {
                return properties.getProperty(key);
            }
        } catch (IOException e) {
            Logger.error(TAG, "parsePluginTitle catch e", e);
        }

        return "";
    }
}

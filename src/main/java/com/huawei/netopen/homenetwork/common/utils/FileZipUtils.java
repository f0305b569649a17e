/*
 * Builds zip archives from files or decoded images and extracts archives into a folder, using
 * HomeFileUtils and FileStreamUtils for file checks and streams. zipFiles passes each path to
 * addToZip, which recurses into folders and adds only files ending in .log, while zipBitmaps
 * re-encodes each image as JPEG before adding it. unzipFolder first scans the whole archive with
 * isZipSizeWithinLimit, then reads it again, checking each entry name with isEntryPathSafe and
 * resolveEntryPath before writing under destPath. Failures are logged and reported as false or by
 * an early return, and unzipFolder retries after read errors using the static retryCount that all
 * callers share.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import com.huawei.netopen.common.util.Logger;

/**定义Zip压缩/解压缩功能
 */
 
public final class FileZipUtils {
    private static final String TAG = "com.huawei.netopen.homenetwork.common.utils.y1";

    private static final int SMALL_BUFFER_SIZE = 512;
    private static final int BUFFER_SIZE = 1024;
    private static final int JPEG_QUALITY = 100;
    private static final int MAX_FILE_COUNT = 10000;

    public static final int MAX_ZIP_SIZE = 20 * 1024 * 1024;

    public static final int MAX_UNZIP_SIZE = 50 * 1024 * 1024;

    private static final int MAX_RETRY_COUNT = 3;

    /**
     * Shared by every unzipFolder call, on any thread, to bound retries after an IOException; it
     * is reset to 0 once a failing attempt gives up or its retry returns.
     */
    private static int retryCount = 0;

    private FileZipUtils() {
    }

    /**
     * @param inputFiles 压缩文件
     * @param zipFile    输出文件，压缩包名
     * @return 压缩成功或失败
     */
    public static boolean zipFiles(List<String> inputFiles, String zipFile) {
        // canWriteZipTarget returns true when the target cannot be used, so true here aborts with
        // false before the archive is opened.
        if (canWriteZipTarget(zipFile)) return false;
        try (ZipOutputStream out = new ZipOutputStream(FileStreamUtils.openOutputStream(zipFile))) {
            // Missing paths are skipped without failing the call, so true can come back for an
            // archive holding fewer entries than paths, or none at all.
            for (String filePath : inputFiles) {
                File file = new File(filePath);
                if (!file.exists()) {
                    continue;
                }
                // Splitting into parent and name keeps entry names relative to the parent: for
                // /sdcard/logs the entries become logs/a.log and so on.
                addToZip(file.getParent(), file.getName(), out);
            }
        } catch (IOException e) {
            Logger.error(TAG, e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Returns true when the target is unusable, that is when its parent folder is missing and
     * cannot be created, or when HomeFileUtils.isFileValid rejects the file; a path with no parent
     * skips the folder step.
     */
    private static boolean canWriteZipTarget(String zipFile) {
        File file = new File(zipFile);
        if (file.getParentFile() != null && !file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
            Logger.error(TAG, "zipFile mkdirs failure");
            return true;
        }
        return !HomeFileUtils.isFileValid(file, false);
    }

    /**
     * @param bitmaps 待打包图片
     * @param zipFile 输出文件
     * @return 处理成功或者失败
     */
    public static boolean zipBitmaps(List<String> bitmaps, String zipFile) {
        if (canWriteZipTarget(zipFile)) return false;
        try (ZipOutputStream out = new ZipOutputStream(FileStreamUtils.openOutputStream(zipFile))) {
            for (String filePath : bitmaps) {
                File file = new File(filePath);
                // A path whose image cannot be loaded gives a null bitmap and is skipped without
                // an error.
                Bitmap bitmap = BitmapLoader.getInstance().loadBitmap(filePath);
                if (bitmap != null) {
                    // Each image is re-encoded as JPEG at quality 100, whatever its source format,
                    // and held whole in memory; two paths whose names sanitize to the same text
                    // make putNextEntry throw a ZipException, an IOException, so the method
                    // returns false.
                    try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os);
                        // Begin writing a new ZIP entry, positions the stream to the start of the entry data
                        // 将jpg图片以文件流方式加入压缩包 建立压缩文件输出流
                        out.putNextEntry(new ZipEntry(sanitizeFileName(file.getName())));
                        out.write(os.toByteArray());
                        // Closes the current ZIP entry and positions the stream for writing the next entry
                        out.closeEntry();
                    }
                }
            }
        } catch (IOException e) {
            Logger.error(TAG, e.toString());
            return false;
        }

        return true;
    }

    /**
     * @param folderPath 文件父目录
     * @param fileName   文件名
     * @param zos        输出文件流
     * @throws IOException 抛出异常给调用方法处理业务逻辑，本方法不做处理
     */
    private static void addToZip(String folderPath, String fileName, ZipOutputStream zos) throws IOException {
        // folderPath stays the top-level parent on every recursive call while fileName grows, so
        // fileName is also the entry name inside the archive.
        File file = new File(folderPath + File.separator + fileName);

        if (!HomeFileUtils.isFileValid(file, true)) {
            return;
        }
        if (file.isFile()) {
            // Plain files not ending in .log are left out at any depth.
            if (!fileName.endsWith(".log")) {
                return;
            }
            // fileInputStream是用于读取文件的原始字节流
            try (InputStream inStream = FileStreamUtils.openInputStream(file.getCanonicalPath())) {
                // 文件写入流，将读取的内容写入到zipentry对应的文件对象里面
                zos.putNextEntry(new ZipEntry(fileName));
                int len;
                byte[] buffer = new byte[BUFFER_SIZE];
                len = inStream.read(buffer);
                while (len != -1) {
                    zos.write(buffer, 0, len);
                    len = inStream.read(buffer);
                }
                // closeEntry方法用于关闭当前条目，定位zipOutputStream至下一个条目。写入一个新的ZipEntry后,会把指针移至这个ZipEntry的开始位置
                // 写入ZipEntry的数据
                zos.closeEntry();
            }
        } else {
            // 文件夹
            String[] fileList = file.list();
            if (fileList != null) {
                // An empty folder adds no entry and is only logged; list() returning null, as for
                // a folder that cannot be read, is logged as well.
                if (fileList.length <= 0) {
                    Logger.error(TAG, "zip Empty.");
                    return;
                }

                for (String f : fileList) {
                    // Each level extends fileName by one part, e.g. logs, then logs/sub, then
                    // logs/sub/x.log.
                    addToZip(folderPath, fileName + File.separator + f, zos);
                }
            } else {
                Logger.error(TAG, "zip failed.");
            }
        }
    }

    /**
     * Returns the canonical path of entryName with the canonical destPath prefix cut off, so it
     * starts with a separator: root /data and entry a/b.txt give /a/b.txt. A path that lands
     * outside destPath throws IllegalStateException instead.
     */
    private static String resolveEntryPath(String entryName, String destPath) throws IOException {
        String name = new File(destPath, entryName).getCanonicalPath();
        String root = new File(destPath).getCanonicalPath();
        if (!name.startsWith(root)) {
            throw new IllegalStateException("File is outside target directory.");
        }
        // the entry's path below destPath ("." is "/" in an app's process, the working directory elsewhere)
        return name.substring(root.length());
    }

    /**
     * 字符串清洗
     *
     * @param rawString 原始字符串
     * @return 清洗字符串
     */
    public static String sanitizeFileName(String rawString) {
        // Removes every character other than ASCII letters, digits and dots, e.g. my photo-1.jpg
        // becomes myphoto1.jpg; a name with none of these becomes empty.
        Pattern pa = Pattern.compile("[^a-zA-Z0-9.]");
        Matcher ma = pa.matcher(rawString);

        return ma.replaceAll("").trim();
    }

    /**
     * Returns false for any name containing ../, for one whose canonical path does not start with
     * destPath's canonical path, and when resolving a canonical path throws.
     */
    private static boolean isEntryPathSafe(String entryName, String destPath) {
        if (entryName.contains("../")) {
            return false;
        }
        try {
            File targetFile = new File(destPath, entryName);
            File targetPath = new File(destPath);
            if (targetFile.getCanonicalPath().startsWith(targetPath.getCanonicalPath())) {
                return true;
            }
        } catch (IOException e) {
            Logger.error(TAG, "File is outside extraction target directory.");
        }
        return false;
    }

    /**
     * 解压缩zip的文件夹
     *
     * @param zipPath 压缩包路径
     * @param destPath 解压文件夹路径
     * @param maxLength 文件夹大小
     */
    public static void unzipFolder(String zipPath, String destPath, int maxLength) {
        File sourceFile = new File(zipPath);
        if (!HomeFileUtils.isFileValid(sourceFile, true)) {
            return;
        }
        // 检查压缩包大小
        if (isZipSizeWithinLimit(zipPath, maxLength)) {
            Logger.error(TAG, "file size is over %s or number of files is over %s", MAX_ZIP_SIZE, MAX_FILE_COUNT);
            return;
        }

        try (ZipInputStream inZip = new ZipInputStream(FileStreamUtils.openInputStream(zipPath))) {
            ZipEntry zipEntry;
            String szName;
            zipEntry = inZip.getNextEntry();
            while (zipEntry != null) {
                // Entry names are checked against the working directory rather than destPath; an
                // unsafe entry is skipped and the loop goes on to the next one.
                if (!isEntryPathSafe(zipEntry.getName(), ".")) {
                    zipEntry = inZip.getNextEntry();
                    continue;
                }
                szName = StringSanitizer.sanitize(resolveEntryPath(zipEntry.getName(), "."));
                if (zipEntry.isDirectory()) {
                    File folder = new File(destPath + File.separator + szName);
                    boolean result = folder.mkdirs();
                    Logger.info(TAG, "folder->,state: %s", result);
                } else {
                    String filePathName = destPath + File.separator + szName;
                    Logger.debug(TAG, filePathName);
                    File file = new File(filePathName);
                    // One rejected output file ends the whole extraction, and entries already
                    // written stay in place.
                    if (!HomeFileUtils.isFileValid(file, false)) {
                        return;
                    }

                    // Parent folders are created first because a file entry can come before, or
                    // without, an entry for its folder.
                    if (!file.exists()) {
                        Logger.info(TAG, "Create the file: %s/%s", destPath, szName);
                        if (file.getParentFile() != null) {
                            boolean result = file.getParentFile().mkdirs();
                            Logger.info(TAG, "file.getParentFile()->,state: %s", result);
                        }
                        boolean result = file.createNewFile();
                        Logger.info(TAG, "Create the file:,state %s", result);
                    }

                    // 获取文件的输出流
                    try (OutputStream out = FileStreamUtils.openOutputStream(file.getCanonicalPath())) {
                        int len;
                        byte[] buffer = new byte[BUFFER_SIZE];
                        // inZip.read returns -1 at the end of the current entry, not of the
                        // archive, so this loop copies exactly one entry.
                        len = inZip.read(buffer);

                        // 读取（字节）字节到缓冲区
                        while (len != -1) {
                            // 从缓冲区（0）位置写入（字节）字节
                            out.write(buffer, 0, len);
                            out.flush();
                            len = inZip.read(buffer);
                        }
                    }
                }
                zipEntry = inZip.getNextEntry();
            }

        } catch (IOException e) {
            Logger.error(TAG, "unZipFolder exception");

            // Each retry reopens the archive and extracts again from the first entry; with
            // MAX_RETRY_COUNT at 3, a failing archive is tried four times in all before the
            // counter is reset.
            if (retryCount < MAX_RETRY_COUNT) {
                retryCount++;
                unzipFolder(zipPath, destPath, maxLength);
            }
            retryCount = 0;
        }
    }

    /**
     *
     * @param zip 文件地址
     * @param maxSize 文件大小
     * @return 校验结果
     */
    private static boolean isZipSizeWithinLimit(String zip, int maxSize) {
        // Returns true once the inflated bytes of all entries together pass maxSize, or once more
        // than MAX_FILE_COUNT entries have been read, and false otherwise, also when the archive
        // cannot be opened or read.
        long size = 0;
        int count = 0;
        try {
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(FileStreamUtils.openInputStream(zip)));
            try {
                while (zis.getNextEntry() != null) {

                    // count holds the number of entries fully read, so this check trips at the
                    // start of entry 10002.
                    if (count > MAX_FILE_COUNT) {
                        Logger.error(TAG, "too many files");
                        return true;
                    }

                    byte[] buffer = new byte[SMALL_BUFFER_SIZE];

                    int len = zis.read(buffer, 0, buffer.length);
                    while (len != -1) {
                        size += len;

                        // The total comes from the bytes actually inflated, not from header
                        // values, so headers that understate an entry's size do not change it.
                        if (size > maxSize) {
                            return true;
                        }

                        len = zis.read(buffer, 0, buffer.length);
                    }
                    count++;
                }
            } finally {
                zis.close();
            }
        } catch (FileNotFoundException e) {
            Logger.error(TAG, "getZipFileNormalSize FileNotFoundException");
        } catch (IOException e) {
            Logger.error(TAG, "getZipFileNormalSize IOException");
        }
        return false;
    }

}

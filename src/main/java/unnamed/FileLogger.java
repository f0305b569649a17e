/*
 * Appends lines to a log file inside a configured folder, one line per call, each ended by CR LF.
 * log serialises callers on a shared lock. prepareLogFile then picks the target file: a new
 * prefix_millis.log when the folder is empty, otherwise the most recently modified file. That
 * choice is kept in the static logFile for later calls, and writeLine writes the line. Once the
 * current file grows past the maximum size, old files are deleted until fewer than the maximum
 * count remain, and writing moves to a new file.
 */
package unnamed;

import com.huawei.netopen.homenetwork.common.utils.FileStreamUtils;
import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

public final class FileLogger {
    private static final String TAG = "ih";

    private static final int CARRIAGE_RETURN = 13;

    private static final int LINE_FEED = 10;

    private static File logFile;

    private static final Object lock = new Object();

    private FileLogger() {
    }

    private static void writeLine(String log) {
        // Both append and isTrim are taken from the current file before rotateIfNeeded may point
        // logFile at a fresh file. The writer then opens that fresh file without appending.
        boolean append = logFile.exists() && logFile.length() <= LogSettings.getInstance().getMaxFileSize();
        boolean isTrim = logFile.length() > LogSettings.getInstance().getMaxFileSize();
        rotateIfNeeded(isTrim);
        try (Writer writer = FileStreamUtils.openWriter(logFile.getCanonicalPath(), append);){
            writer.write(log);
            writer.write(CARRIAGE_RETURN);
            writer.write(LINE_FEED);
            writer.flush();
        } catch (IOException e) {
            AppLogger.error(TAG, "write log IOException");
        }
    }

    public static void log(String log) {
        // What is logged while a line is written (through AppLogger) goes to logcat only.
        if (Thread.holdsLock(lock)) {
            return;
        }
        // The static lock serialises writers across threads, because logFile is shared static
        // state.
        synchronized (lock) {
            if (!prepareLogFile()) {
                return;
            }
            writeLine(log);
        }
    }

    private static boolean prepareLogFile() {
        File logFolder = new File(LogSettings.getInstance().getLogFolderPath());
        if (!HomeFileUtils.isFileValid(logFolder, false)) {
            return false;
        }
        if (!logFolder.exists()) {
            boolean created = logFolder.mkdirs();
            AppLogger.info(TAG, "create logFolder, %s", created);
        }
        File firstLogFile;
        File[] logFileFolder = logFolder.listFiles();
        if (logFileFolder == null || logFileFolder.length == 0) {
            // Only assigned here when the folder lists nothing. Otherwise the file chosen on an
            // earlier call is kept.
            firstLogFile = new File(LogSettings.getInstance().getLogFolderPath(), LogSettings.getInstance().getFileNamePrefix() + "_" + System.currentTimeMillis() + ".log");
            logFile = firstLogFile;
        }
        if (logFile == null) {
            // newest file first
            Arrays.sort(logFileFolder, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
            firstLogFile = logFileFolder[0];
            logFile = firstLogFile;
        }
        return HomeFileUtils.isFileValid(logFile, false);
    }

    private static void rotateIfNeeded(boolean needRotate) {
        if (!logFile.exists()) {
            return;
        }

        if (needRotate) {
            trimOldLogs();
        }
    }

    private static void trimOldLogs() {

        File parentFile = logFile.getParentFile();
        if (parentFile == null) {
            AppLogger.error(TAG, "parentFile is null");
            return;
        }
        File[] files = parentFile.listFiles();
        int length = 0;
        if (files != null) {
            length = files.length;
        }
        if (length > 0) {
            // newest file first, so the oldest ones are deleted from the end
            Arrays.sort(files, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
            // Files are ordered newest first. For example, with a maximum count of 3 and 5 files,
            // indexes 4, 3 and 2 are deleted, leaving 2, and the new file makes 3. Entries that
            // are not regular files are passed over without deletion. A failed delete stops
            // trimming and keeps the current file.
            while (length >= LogSettings.getInstance().getMaxFileCount()) {
                if (files[--length].isFile() && !files[length].delete()) {
                    AppLogger.error(TAG, "Failed to delete the log file, %s", files[length].getName());
                    return;
                }
            }
            logFile = new File(LogSettings.getInstance().getLogFolderPath(), LogSettings.getInstance().getFileNamePrefix() + "_" + System.currentTimeMillis() + ".log");
        }
    }
}

package unnamed;

import android.content.Context;

import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;

/**
 * Where FileLogger writes and how much it keeps: up to MAX_FILE_COUNT files of MAX_FILE_SIZE bytes
 * in the "log" folder of the app's save path, which a feedback zips and uploads.
 */
public final class LogSettings {
    /**
     * Created eagerly with the class; getInstance always returns this one.
     */
    private static final LogSettings INSTANCE = new LogSettings();

    /**
     * 1024 * 1024 = 1 048 576 bytes per file; with five files that is about 5 MB at most.
     */
    private static final long MAX_FILE_SIZE = 1024L * 1024L;

    private static final int MAX_FILE_COUNT = 5;

    private LogSettings() {
    }

    public static LogSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Empty until AppContextHolder has a context; an empty path fails FileLogger's validity check.
     */
    public String getLogFolderPath() {
        Context context = AppContextHolder.getInstance().getContext();
        // The context is only checked, not used to build the path.
        return context == null ? "" : HomeFileUtils.getAppSavePath() + "log";
    }

    public String getFileNamePrefix() {
        return "app";
    }

    public long getMaxFileSize() {
        return MAX_FILE_SIZE;
    }

    public int getMaxFileCount() {
        return MAX_FILE_COUNT;
    }
}

package unnamed;

import android.content.Context;
import android.net.Uri;

import com.huawei.netopen.common.util.Logger;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Local copies of files the user picked.
 */
public final class FileStorageUtil {
    private static final String TAG = FileStorageUtil.class.getSimpleName();

    private FileStorageUtil() {
    }

    /**
     * Copies the content behind uri into the app's cache folder and returns the copy's path; null
     * when the content cannot be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Each call creates a new cache file named by the current time in milliseconds. Nothing
        // here deletes earlier copies.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The resolver can return null instead of a stream; this is treated like unreadable
            // content.
            if (in == null) {
                return null;
            }
            FileUtils.copyInputStreamToFile(in, copy);
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Logger.error(TAG, "getFilePath failed: %s", e.getClass().getSimpleName());
            return null;
        }
    }
}

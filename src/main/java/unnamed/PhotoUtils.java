package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;
import com.huawei.netopen.homenetwork.common.utils.PicSelectionHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Camera photos for a feedback: the file the camera writes to, the camera intent, and the
 * scaled-down JPEG copy kept in the screenshot folder.
 */
public final class PhotoUtils {
    private static final String TAG = "PhotoUtils";

    /**
     * Must match a FileProvider authority declared for the app; getUriForFile rejects any other.
     */
    private static final String AUTHORITY = "com.huawei.wefttr.assistant.fileprovider";

    private static final int JPEG_QUALITY = 80;

    private PhotoUtils() {
    }

    public static File createPhotoFile(Context context) {
        // App-specific external folder, which needs no storage permission.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The millisecond timestamp keeps names apart for photos taken at different moments.
        return new File(dir, "feedback_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Camera intent writing into photoFile; without a file the camera returns only a thumbnail.
     */
    public static Intent getCameraIntent(File photoFile, Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (photoFile != null) {
            // The camera app is handed a content URI from the FileProvider, because another app
            // cannot be given a plain file path.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, AUTHORITY, photoFile));
            // Grants the camera app temporary read and write access to that URI only.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    /**
     * Stores a scaled-down JPEG of the photo in the screenshot folder and returns its path; the
     * original path when the photo cannot be read or written.
     */
    public static String processCapturedPhoto(String imagePath, Context context) {
        Bitmap bitmap = PicSelectionHolder.decodeBitmap(imagePath);
        if (bitmap == null) {
            return imagePath;
        }
        String target = HomeFileUtils.getScreenshotFullPath(imagePath);
        // try-with-resources closes the stream even when writing fails, and the finally frees the
        // bitmap's memory on every path, the early return excepted.
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            return target;
        } catch (IOException e) {
            AppLogger.error(TAG, "save photo failed: %s", e.getMessage());
            return imagePath;
        } finally {
            bitmap.recycle();
        }
    }
}

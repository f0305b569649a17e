package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.huawei.netopen.common.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Taking a photo with the camera app and turning it into a JPEG (Base64) with a text watermark.
 */
public final class CameraUtil {
    private static final String TAG = CameraUtil.class.getSimpleName();

    /**
     * Must match the authority the app's FileProvider is declared with, or getUriForFile rejects
     * the file.
     */
    private static final String AUTHORITY = "com.huawei.wefttr.assistant.fileprovider";

    private static final int QUALITY_STEP = 10;

    private static final int MIN_QUALITY = 10;

    private static final float TEXT_SIZE_RATIO = 0.03f;

    private CameraUtil() {
    }

    /**
     * A new empty file for the photo in the app's pictures folder; null when it cannot be made.
     */
    public static File createImageFile(Context context) {
        try {
            // createTempFile adds a random part to the name, so two photos in one millisecond
            // still get separate files.
            return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg",
                context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES));
        } catch (IOException e) {
            Logger.error(TAG, "createImageFile failed");
            return null;
        }
    }

    /**
     * Intent that lets the camera app write the photo into file, shared through the app's file
     * provider.
     */
    public static Intent buildCameraIntent(File file, Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without a file the intent carries no output Uri, and the camera app chooses where the
        // photo goes.
        if (file != null) {
            Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The grants let the camera app write through the content Uri without storage
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    /**
     * Draws the watermark lines in the lower left corner, then encodes the picture as JPEG,
     * lowering the quality step by step until it fits in maxBytes. Returns "" when the file is
     * not a picture.
     */
    public static String compressToBase64(String path, long maxBytes, int quality, List<String> watermark) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return "";
        }
        // The decoded bitmap is copied as a mutable ARGB_8888 bitmap, which a Canvas can draw on.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // The text size follows the longer side: a 4000x3000 photo gives 120 px.
        float textSize = Math.max(bitmap.getWidth(), bitmap.getHeight()) * TEXT_SIZE_RATIO;
        paint.setTextSize(textSize);
        // With 3 lines at 120 px, the baselines fall at h-360, h-216 and h-72, each 1.2 sizes
        // apart. The left margin is one text size.
        float y = bitmap.getHeight() - textSize * watermark.size();
        for (String line : watermark) {
            canvas.drawText(line, textSize, y, paint);
            y += textSize * 1.2f;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int currentQuality = quality;
        bitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, out);
        // Each round lowers the quality by 10 and stops once it is at or below 10, so the result
        // may still exceed maxBytes. A start of 95 ends at 5.
        while (out.size() > maxBytes && currentQuality > MIN_QUALITY) {
            currentQuality -= QUALITY_STEP;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, out);
        }
        // NO_WRAP keeps the Base64 on a single line.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}

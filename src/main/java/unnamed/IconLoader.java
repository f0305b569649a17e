package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Draws a drawable resource into a new bitmap of the asked size.
 */
public final class IconLoader {

    private IconLoader() {
    }

    /**
     * Each call makes a new bitmap, so the caller may recycle it after use.
     */
    public static Bitmap loadIcon(Context context, int drawableRes, int width, int height) {
        // Sizes below 1 are raised to 1, because createBitmap rejects a zero or negative size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Drawable drawable = context.getDrawable(drawableRes);
        // Without a drawable the new, fully transparent bitmap is returned as it is.
        if (drawable != null) {
            Canvas canvas = new Canvas(bitmap);
            // Stretched to fill the whole bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }
}

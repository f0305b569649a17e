// Stand-in for the UIKit column-grid helper used by the sub-tab widgets, which no registry serves.
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Counts the layout grid's columns for a window width: 4 below 600 dp, 8 below 840 dp, else 12.
 */
public class PaddingHelper {
    private static final float MEDIUM_WIDTH_DP = 600f;

    private static final float WIDE_WIDTH_DP = 840f;

    private int count;

    public PaddingHelper(Context context) {
        refresh(context);
    }

    /**
     * The stand-in has one grid for every type.
     */
    public void setType(int type) {
    }

    /**
     * Counts the columns for the current window.
     */
    public void refresh(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        refreshWithSize(context, metrics.widthPixels, metrics.heightPixels, metrics.density);
    }

    /**
     * Counts the columns for the given width in pixels at the given density.
     */
    public void refreshWithSize(Context context, int width, int height, float density) {
        float widthDp = width / density;
        count = widthDp < MEDIUM_WIDTH_DP ? 4 : (widthDp < WIDE_WIDTH_DP ? 8 : 12);
    }

    public int getCount() {
        return count;
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers. Screens built on activity_base draw a transparent status bar over a
 * placeholder view (R.id.status_bar) that carries the colour; other screens colour the bar itself.
 */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /**
     * Zero when the platform has no status_bar_height dimension, so callers get no extra height
     * rather than an error.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void initStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status bar ignores setStatusBarColor, so this flag is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag the window does not draw the status bar background, and the colour set
        // below has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // ORed into the current flags so the light-icon bit and other settings survive.
        // LAYOUT_STABLE keeps the insets from jumping when the bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Dark icons and text on a light bar when dark is true, light ones otherwise.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; every other system UI flag is kept as it was.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Colours the placeholder view and sizes it to the status bar. A null view is skipped.
     */
    public static void setStatusBarColor(Activity activity, View statusBar, int color) {
        if (statusBar == null) {
            return;
        }
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // Layout params are null until the view has a parent. In that case only the colour is set,
        // and the height stays as inflated.
        if (params != null) {
            params.height = getStatusBarHeight(activity);
            statusBar.setLayoutParams(params);
        }
        statusBar.setBackgroundColor(color);
    }

    /**
     * Colours the system status bar itself, for screens without a placeholder view.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean dark) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setStatusBarDarkMode(activity, dark);
    }
}

/*
 * Keeps the current page, app name and whether the home screen is up in static fields, and writes
 * them all in one log line on each tracked event. Changing the page or the home state logs at
 * once; the app name only rides along on the next line.
 */
package unnamed;

import com.huawei.netopen.common.util.Logger;

/**
 * Records which screens and operations the user visits, as usage lines in the log.
 */
public final class ActivityTracker {
    private static final String TAG = ActivityTracker.class.getSimpleName();

    private static String currentPage;

    private static String currentAppName;

    private static boolean homeShown;

    private ActivityTracker() {
    }

    /**
     * Clears all three fields, so lines logged before the first page or home event show null and
     * false.
     */
    public static void init() {
        currentPage = null;
        currentAppName = null;
        homeShown = false;
    }

    public static void track(String event) {
        Logger.info(TAG, "event=%s page=%s app=%s home=%s", event, currentPage, currentAppName, homeShown);
    }

    public static void setCurrentPage(String page) {
        currentPage = page;
        track("page");
    }

    public static void setCurrentAppName(String appName) {
        // No track call here: a new app name first appears in the line of the next page or home
        // event.
        currentAppName = appName;
    }

    public static void onHomeCreate() {
        homeShown = true;
        track("homeCreate");
    }

    public static void onHomeDestroy() {
        homeShown = false;
        track("homeDestroy");
    }
}

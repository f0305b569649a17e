package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Service helpers.
 */
public final class ServiceUtils {
    private ServiceUtils() {
    }

    /**
     * Stops this app's service declared for the given intent action; false if none was running.
     */
    public static boolean stopService(Context context, String action) {
        Intent intent = new Intent(action);
        // Setting the package makes the intent explicit, which Android requires for stopService
        // since Lollipop.
        intent.setPackage(context.getPackageName());
        return context.stopService(intent);
    }
}

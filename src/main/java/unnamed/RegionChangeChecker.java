package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.netopen.homenetwork.common.utils.CountryCodes;
import com.huawei.netopen.mobile.sdk.Callback;

/**
 * Re-checks which region the stored server belongs to. A site name chosen on the second-level
 * list no longer applies once the server is one of the region servers; it is then dropped, so the
 * region label falls back to the region table.
 */
public final class RegionChangeChecker {
    private RegionChangeChecker() {
    }

    public static void checkRegionChange(Context context, Callback<Boolean> callback) {
        // True only when a site name is stored and the stored server is a known region server.
        boolean changed = !TextUtils.isEmpty(PreferenceStore.getString("ServerName"))
            && CountryCodes.isKnownServerUrl(PreferenceStore.getString("SERVERIP"));
        if (changed) {
            // Cleared to an empty string rather than removed.
            PreferenceStore.saveString("ServerName", "");
        }
        // Called at once on the caller's thread, with false when nothing was cleared.
        callback.handle(changed);
    }
}

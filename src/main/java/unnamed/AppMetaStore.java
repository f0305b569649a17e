package unnamed;

import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the plugins (apps) the SDK knows by name.
 */
public final class AppMetaStore {
    private AppMetaStore() {
    }

    /**
     * Null when no plugin has this name.
     */
    public static AppMeta getAppMeta(String name) {
        // The SDK's app list is read afresh on each lookup. The first entry with the name wins, so
        // later duplicates are never returned.
        for (AppMeta app : filter(ModuleFactory.getSDKService().getAppList())) {
            if (TextUtils.equals(name, app.getName())) {
                return app;
            }
        }
        return null;
    }

    public static AppMeta findAppByName(String name) {
        return getAppMeta(name);
    }

    /**
     * The usable entries: null entries and entries without a name are dropped.
     */
    public static List<AppMeta> filter(List<AppMeta> apps) {
        List<AppMeta> result = new ArrayList<>();
        if (apps != null) {
            for (AppMeta app : apps) {
                if (app != null && !TextUtils.isEmpty(app.getName())) {
                    result.add(app);
                }
            }
        }
        // Never null: a null list gives an empty one.
        return result;
    }
}

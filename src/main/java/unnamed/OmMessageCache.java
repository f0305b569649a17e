package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.netopen.mobile.sdk.service.user.pojo.OMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Keeps the last maintenance (OM) messages from the server in the preferences, so they can be
 * shown when the server cannot be reached.
 */
public final class OmMessageCache {
    private static final String KEY = "om_messages";

    private OmMessageCache() {
    }

    public static void saveMessages(List<OMMessage> messages, Runnable done) {
        // done runs right after saving, on the caller's thread.
        PreferenceStore.saveString(KEY, JSON.toJSONString(messages));
        done.run();
    }

    /**
     * Hands over the kept messages meant for this phone's Android version (empty if none).
     */
    public static void loadMessages(Consumer<List<OMMessage>> consumer) {
        List<OMMessage> stored;
        try {
            String json = PreferenceStore.getString(KEY);
            // Unreadable stored JSON gives an empty list instead of an exception.
            stored = TextUtils.isEmpty(json) ? Collections.emptyList() : JSON.parseArray(json, OMMessage.class);
        } catch (JSONException e) {
            stored = Collections.emptyList();
        }
        List<OMMessage> result = new ArrayList<>();
        for (OMMessage message : stored) {
            // A missing bound means no limit: min "21" and max "" keep the message on SDK 30 and
            // drop it on 19.
            int min = parse(message.getMinAndroidSdk(), Integer.MIN_VALUE);
            int max = parse(message.getMaxAndroidSdk(), Integer.MAX_VALUE);
            if (Build.VERSION.SDK_INT >= min && Build.VERSION.SDK_INT <= max) {
                result.add(message);
            }
        }
        // Called before this method returns; markAsRead saves right after calling it and needs its
        // set filled by then.
        consumer.accept(result);
    }

    /**
     * A blank or non-numeric bound gives the fallback, i.e. no limit.
     */
    private static int parse(String bound, int fallback) {
        if (TextUtils.isEmpty(bound)) {
            return fallback;
        }
        try {
            // Surrounding spaces are trimmed, so " 24 " gives 24; "24.0" gives the fallback.
            return Integer.parseInt(bound.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

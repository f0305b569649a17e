/*
 * Persists and formats the time of the last refresh for one page. It stores a PreferenceStore long
 * under the given key plus the suffix _lastUpdateTime. A stored 0 means never updated:
 * isNeverUpdated tests for it, and getLastUpdateText returns an empty string for it.
 */
package com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx;

import android.content.Context;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.wefttr.assistant.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.PreferenceStore;

public class RefreshTimeStore {
    /**
     * Built when the class loads, so BaseApplication must already have its instance.
     */
    public static final RefreshTimeStore DEFAULT = new RefreshTimeStore(BaseApplication.getInstance().getBaseContext(), "default");

    private final Context context;

    private final String key;

    public RefreshTimeStore(Context context, String key) {
        this.context = context;
        this.key = key + "_lastUpdateTime";
    }

    public String getLastUpdateText() {
        long timeInMills = PreferenceStore.getLong(key);
        if (timeInMills == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        // Compares the saved time's day of year with today's to pick the label. Example: a time
        // saved today at 09:05 gives the today string followed by " 09:05", and one from the
        // previous day gives the yesterday string. Anything else gives the full yyyy-MM-dd HH:mm
        // form.
        int today = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTimeInMillis(timeInMills);
        SimpleDateFormat formatter = new SimpleDateFormat(" HH:mm", Locale.ENGLISH);
        if (today == calendar.get(Calendar.DAY_OF_YEAR)) {
            return context.getResources().getString(R.string.today)
                    + formatter.format(new Date(calendar.getTimeInMillis()));
        } else if (today == calendar.get(Calendar.DAY_OF_YEAR) + 1) {
            return context.getResources().getString(R.string.yesterday)
                    + formatter.format(new Date(calendar.getTimeInMillis()));
        } else {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            return formatter.format(new Date(calendar.getTimeInMillis()));
        }
    }

    public String getKey() {
        return key;
    }

    public boolean isNeverUpdated() {
        return PreferenceStore.getLong(key) == 0;
    }

    public long markUpdated() {
        long now = System.currentTimeMillis();
        PreferenceStore.saveLong(key, now);
        return now;
    }

}

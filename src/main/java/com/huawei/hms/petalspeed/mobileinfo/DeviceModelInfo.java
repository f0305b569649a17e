/*
 * Checks whether a CPU description names any CPU listed in the bundled 5g_support_model.json
 * asset. The first containCpuInfo call parses the list and caches it in cpuList on the shared
 * instance. If the asset is missing or malformed, cpuList stays null, so every later call tries
 * the load again and answers false.
 */
package com.huawei.hms.petalspeed.mobileinfo;

import android.content.Context;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceModelInfo {
    public static final String SUPPORT_MODEL_FILE = "5g_support_model.json";
    public static final String TAG = "DeviceModelInfo";
    public static DeviceModelInfo INSTANCE = new DeviceModelInfo();
    /**
     * Null means the list has not been loaded yet or the last load failed.
     */
    public List<String> cpuList = null;

    /**
     * Splits text on a regex separator and drops the empty pieces, so "a,,b," gives [a, b]. A null
     * text or separator gives an empty list.
     */
    private List<String> splitCpuList(String text, String separator) {
        ArrayList arrayList = new ArrayList();
        if (text == null) {
            return arrayList;
        }
        if (separator == null) {
            return arrayList;
        }
        for (String cpuName : text.split(separator)) {
            if (!StringUtil.isEmpty(cpuName)) {
                arrayList.add(cpuName);
            }
        }
        return arrayList;
    }

    private void loadCpuList(Context context) {
        if (context == null) {
            return;
        }
        try {
            InputStream open = context.getAssets().open(SUPPORT_MODEL_FILE);
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open, StandardCharsets.UTF_8))) {
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    // Lines are joined with nothing between them, which JSON parsing accepts as
                    // long as no string value spans a line break.
                    sb.append(readLine);
                }
                // The asset must hold a top-level "cpu" field with comma-separated names.
                // getString throws JSONException when the field is absent, which is caught below.
                this.cpuList = splitCpuList(new JSONObject(sb.toString()).getString("cpu"), ",");
            }
        } catch (IOException | JSONException unused) {
            LogManager.i(TAG, "init: read cpu asstes failed !!");
        }
    }

    public static DeviceModelInfo getInstance() {
        return INSTANCE;
    }

    public boolean containCpuInfo(Context context, String cpuInfo) {
        if (cpuInfo != null && context != null) {
            if (this.cpuList == null) {
                loadCpuList(context);
            }
            if (this.cpuList == null) {
                return false;
            }
            for (String cpuName : this.cpuList) {
                // The match is by substring, so a cpuInfo of "X100 Pro" matches a listed "X100".
                // The first match returns true.
                if (cpuInfo.contains(cpuName)) {
                    return true;
                }
            }
        }
        return false;
    }
}

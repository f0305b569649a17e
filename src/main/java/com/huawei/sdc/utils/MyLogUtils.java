/*
 * Sets up file and console logging through LogUtils and masks credential values in messages before
 * they are logged. initLog fills the key set and builds, for each key, one compiled pattern per
 * regex template, then configures LogUtils to write into a log/sdc folder under the external cache
 * directory and keep seven days of files. processLog strips backslashes, then for each key found
 * in the message runs that key's patterns and swaps every match for asterisks. Until initLog has
 * run, the key set is empty, so processLog logs messages unmasked.
 */
package com.huawei.sdc.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyLogUtils {
    private static final String GLOBAL_TAG = "GTDisc";
    private static final String LOG_FILE_PREFIX = "Perception Deployment";
    private static final String LOG_FILE_EXTENSION = ".log";
    private static final int LOG_FILE_SAVE_DAYS = 7;
    private static final Set<String> FILTER_SET = new HashSet<>();
    /**
     * Templates in which the word filterstr is swapped for each key: the first catches key=value
     * or "key": value forms up to the next comma or ampersand, and the second catches an XML
     * element named by the key and its text up to the next '<'.
     */
    private static final String[] FILTER_REGEX_LIST = {
            "(\\bfilterstr\\b[\"]?[=:])'?([^,&]*)?'?",
            "(<[^</]*?filterstr>)([^<]*)"
    };
    /**
     * Capacity is taken while FILTER_SET is still empty; initFilter fills the map with each key's
     * patterns, in template order.
     */
    private static final Map<String, List<Pattern>> FILTER_PATTERN_MAP = new HashMap<>(FILTER_SET.size());

    public static void initLog(Context context) {
        try {
            // Runs before the cache path lookup, so masking is in place even if that lookup throws
            // and the catch below only logs the failure.
            initFilter();
            String externalCachePath = context.getApplicationContext().getExternalCacheDir().getCanonicalPath();
            String logPath = externalCachePath + File.separator + "log" + File.separator + "sdc";
            // The call order is kept as it stands.
            LogUtils.getConfig().setGlobalTag(GLOBAL_TAG).setLogSwitch(true).setConsoleSwitch(true)
                    .setLogHeadSwitch(false).setBorderSwitch(false)
                    .setLogSwitch(true).setLog2FileSwitch(true)
                    .setDir(logPath).setFilePrefix(LOG_FILE_PREFIX).setFileExtension(LOG_FILE_EXTENSION)
                    .setSaveDays(LOG_FILE_SAVE_DAYS); // 保存最近 7 天的日志
        } catch (Exception e) {
            LogUtils.e("init log failed, " + e.getMessage());
        }
    }

    public static void processLog(String msg) {
        msg = filter(msg);
        LogUtils.i(msg);
    }

    private static String filter(String msg) {
        // Removing backslashes first turns escaped JSON quotes such as \"pwd\": into "pwd":, which
        // the optional quote in the first template then matches; a null msg fails here.
        msg = msg.replaceAll("\\\\", "");
        for (String key : FILTER_SET) {
            // The plain substring check skips regex work for keys that cannot match.
            if (!msg.contains(key)) {
                continue;
            }
            List<Pattern> patternList = FILTER_PATTERN_MAP.get(key);
            if (patternList != null) {
                for (Pattern p : patternList) {
                    msg = filterStr(msg, p);
                }
            }
        }
        return msg;
    }

    private static String filterStr(String content, Pattern p) {
        Matcher m = p.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // The whole match, key included, is replaced: "user=a&pwd=123&id=5" becomes
            // "user=a&********&id=5", and "<pwd>x</pwd>" becomes "********</pwd>".
            m.appendReplacement(sb, "********");
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static void initFilter() {
        FILTER_SET.add("public_key");
        FILTER_SET.add("pwd");
        FILTER_SET.add("password");
        FILTER_SET.add("token");
        FILTER_SET.add("passwd");
        for (String regex : FILTER_REGEX_LIST) {
            for (String key : FILTER_SET) {
                Pattern p = Pattern.compile(regex.replace("filterstr", key));
                List<Pattern> patternList = FILTER_PATTERN_MAP.get(key);
                if (patternList == null) {
                    patternList = new ArrayList<>();
                    FILTER_PATTERN_MAP.put(key, patternList);
                }
                patternList.add(p);
            }
        }
    }
}

/*
 * Decides whether the device looks rooted with two checks run in order. First it looks for known
 * root binaries in a list of directories read once from app resources. Then it reads a fixed list
 * of system properties and applies each RootRule to its value. Either check alone is enough, and
 * the property check runs only when no binary was found.
 */
package com.huawei.netopen.homenetwork.common.utils.root;

import android.content.Context;

import com.huawei.wefttr.assistant.R;

import java.io.File;

/**
 * root检测
 *
 */
public final class RootDetector {
    /**
     * 属性检测中使用的默认值
     */
    private static final String DEFAULT_VALUE = "0";

    /**
     * 预置检测的root的二进制文件
     */
    private static final String[] ROOT_BINARY_NAMES = {"su", "magisk"};

    /**
     * 检测root的文件路径
     */
    private static volatile String[] rootPaths;

    /**
     * root检测规则，非空的属性值，对于手机厂家定制的属性状态值进行检测
     */
    private static final RootRule[] ROOT_RULES = new RootRule[] {
            // 当bootloader被解锁时ro.boot.verifiedbootstate值为orange
            new RootRule("ro.boot.verifiedbootstate", new String[]{"orange"}, MatchMethod.CONTAIN),

            // 普通属性检测
            new RootRule("ro.secure", new String[]{DEFAULT_VALUE}, MatchMethod.EQUAL),

            new RootRule("ro.build.tags", new String[]{"test-keys"}, MatchMethod.CONTAIN),

            // 用于判断手机是否被Root
            new RootRule("persist.sys.root.status", new String[]{"0", "-1"}, MatchMethod.NOT_EQUAL),

            new RootRule("persist.sys.feedback.rooted", new String[]{"true"}, MatchMethod.EQUAL),

            new RootRule("persist.sys.is_root", new String[]{DEFAULT_VALUE}, MatchMethod.NOT_EQUAL),

            new RootRule("ro.boot.mz_rooted", new String[]{"unrooted"}, MatchMethod.NOT_EQUAL),

    };

    private RootDetector() {
    }

    /**
     * 判断root的路径下是否存在文件
     */
    private static boolean existsInRootPaths(Context context, String name) {
        // The directory list is loaded on first use, which is why a Context is needed here even
        // though the list is then cached for the process.
        loadRootPaths(context);
        for (String rootPath : rootPaths) {
            // Probes directory plus name, so each binary name is tried in every configured
            // directory; an empty resource array makes this return false.
            File file = new File(rootPath, name);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * root相关特征二进制文件是否存在
     * @return boolean 存在true，不存在false
     */
    private static boolean hasRootBinary(Context context) {
        for (String binaryName : ROOT_BINARY_NAMES) {
            if (existsInRootPaths(context, binaryName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断设备是否已经root
     * <p>
     * 判断的逻辑：root相关二进制文件是否存在 或者 已知的判断属性属性值
     *
     * @return boolean true-已经root，false-未root
     */
    public static boolean isRooted(Context context) {
        // The file check runs first, so the reflective property reads are skipped once a binary is
        // found.
        if (hasRootBinary(context)) {
            return true;
        }
        return hasRootProperty();
    }

    /**
     * 根据属性检测是否root
     * @return boolean 属性满足检测规则时，存在root
     */
    private static boolean hasRootProperty() {
        for (RootRule rule : ROOT_RULES) {
            // Rules are tried in array order and the first match wins; an unreadable property
            // comes back as an empty string, which RootRule never matches.
            String propertyValue = SystemPropertyReader.getSystemProperty(rule.getName());
            if (rule.matches(propertyValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 加载root相关的目录
     */
    private static void loadRootPaths(Context context) {
        // Double-checked locking on the volatile field: the unlocked read skips the lock once
        // loaded, and the check inside the lock keeps two threads from both loading the array.
        if (rootPaths != null) {
            return;
        }
        synchronized (RootDetector.class) {
            if (rootPaths == null) {
                rootPaths = context.getResources().getStringArray(R.array.root_path);
            }
        }
    }

}

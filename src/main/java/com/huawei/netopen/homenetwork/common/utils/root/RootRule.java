/*
 * Pairs a system property name with expected values and a MatchMethod; RootDetector reads the
 * property by name and asks matches() whether its value signals root.
 */
package com.huawei.netopen.homenetwork.common.utils.root;

import android.text.TextUtils;

class RootRule {

    private final String name;

    private final String[] patterns;

    private final MatchMethod matchMethod;

    RootRule(String name, String[] patterns, MatchMethod matchMethod) {
        this.name = name;
        this.patterns = patterns;
        this.matchMethod = matchMethod;
    }

    String getName() {
        return name;
    }

    /**
     * 判断属性值是否match规则
     */
    boolean matches(String propertyValue) {
        // A null or empty value never matches, even under NOT_EQUAL, so an absent property cannot
        // flag root.
        if (TextUtils.isEmpty(propertyValue)) {
            return false;
        }

        return matchMethod.isMatch(propertyValue, patterns);
    }
}

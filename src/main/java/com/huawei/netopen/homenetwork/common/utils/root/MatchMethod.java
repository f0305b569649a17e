/*
 * Defines the ways a root rule compares a system property value with its expected strings:
 * substring, equality, inequality or plain presence. Each constant supplies its own isMatch, so
 * RootRule can hold one per property and test it the same way.
 */
package com.huawei.netopen.homenetwork.common.utils.root;

import android.text.TextUtils;

enum MatchMethod {
    /**
     * 包含匹配
     */
    CONTAIN {
        @Override
        boolean isMatch(String actualValue, String[] expectedValues) {
            // Succeeds as soon as any expected string occurs anywhere in the actual value, e.g.
            // "release-keys,test-keys" matches {"test-keys"}.
            for (String expectedValue : expectedValues) {
                if (actualValue.contains(expectedValue)) {
                    return true;
                }
            }
            return false;
        }
    },

    /**
     * 相等匹配
     */
    EQUAL {
        @Override
        boolean isMatch(String actualValue, String[] expectedValues) {
            for (String expectedValue : expectedValues) {
                if (actualValue.equals(expectedValue)) {
                    return true;
                }
            }
            return false;
        }
    },

    /**
     * 不相等匹配
     */
    NOT_EQUAL {
        @Override
        boolean isMatch(String actualValue, String[] expectedValues) {
            // Fails on the first exact match, so with {"0", "-1"} the value "1" returns true and
            // "-1" returns false.
            for (String expectedValue : expectedValues) {
                if (actualValue.equals(expectedValue)) {
                    return false;
                }
            }
            return true;
        }
    },

    /**
     * 非空匹配
     */
    NOT_EMPTY {
        @Override
        boolean isMatch(String actualValue, String[] expectedValues) {
            // Ignores expectedValues entirely; only a non-empty actual value counts.
            return !TextUtils.isEmpty(actualValue);
        }
    };

    /**
     * 判断实际值是否匹配预期值
     * @param actualValue 实际值
     * @param expectedValues 预期值
     * @return boolean 若不匹配为false，否则为true
     */
    abstract boolean isMatch(String actualValue, String[] expectedValues);
}

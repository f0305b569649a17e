/*
 * Compares the original and the edited WifiInfo field by field. Null and empty strings count as
 * equal, and default values are normalised, so untouched fields do not register as changes.
 * isChanged covers ten fields, while isCoreChanged covers the subset that needs a second
 * confirmation before saving.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.detail;

import android.text.TextUtils;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;

/**
 * Wi-Fi参数比较
 */
class WifiInfoComparator {
    private final WifiInfo oldInfo;
    private final WifiInfo newInfo;

    WifiInfoComparator(WifiInfo oldInfo, WifiInfo newInfo) {
        this.oldInfo = oldInfo;
        this.newInfo = newInfo;
    }

    /**
     * This equality treats null the same as empty, so a null password against an empty one counts
     * as unchanged.
     */
    private static boolean equalsNullSafe(String a, String b) {
        return TextUtils.equals(nullToEmpty(a), nullToEmpty(b));
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    boolean isFrequencyWidthChanged() {
        //仅比较频宽
        return !equalsNullSafe(oldInfo.getFrequencyWidth(), newInfo.getFrequencyWidth());
    }

    boolean isChanged() {
        // Short-circuits on the first changed field.
        return isEnableChanged()
                || isSsidChanged()
                || isPasswordChanged()
                || isSsidAdvertisementChanged()
                || isFrequencyWidthChanged()
                || isVlanIdChanged()
                || isEncryptChanged()
                || isMaxUsersChanged()
                || isSpeedChanged()
                || isStandardChanged();
    }

    boolean isDownSpeedChanged() {
        return oldInfo.getDownSpeed() != newInfo.getDownSpeed();
    }

    boolean isEnableChanged() {
        return oldInfo.isEnable() != newInfo.isEnable();
    }

    boolean isEncryptChanged() {
        return oldInfo.getEncrypt() != newInfo.getEncrypt();
    }

    boolean isSsidAdvertisementChanged() {
        return oldInfo.isSsidAdvertisementEnabled()
                != newInfo.isSsidAdvertisementEnabled();
    }

    boolean isMaxUsersChanged() {
        String oldMaxUsers = oldInfo.getMaxUsers();
        // An empty or "0" limit counts as 64, so "0" against "64" is no change, while "0" against
        // "32" is a change.
        if (TextUtils.isEmpty(oldMaxUsers) || "0".equals(oldMaxUsers)) {
            oldMaxUsers = String.valueOf(64);
        }
        String newMaxUsers = newInfo.getMaxUsers();
        if (TextUtils.isEmpty(newMaxUsers) || "0".equals(newMaxUsers)) {
            newMaxUsers = String.valueOf(64);
        }
        return !equalsNullSafe(
                oldMaxUsers,
                newMaxUsers);
    }

    boolean isPasswordChanged() {
        return !equalsNullSafe(
                oldInfo.getPassword(),
                newInfo.getPassword());
    }

    boolean isSpeedChanged() {
        return isDownSpeedChanged() || isUpSpeedChanged();
    }

    boolean isSsidChanged() {
        return !equalsNullSafe(
                oldInfo.getSsid(),
                newInfo.getSsid());
    }

    boolean isUpSpeedChanged() {
        return oldInfo.getUpSpeed() != newInfo.getUpSpeed();
    }

    boolean isVlanIdChanged() {
        String oldVlanId = oldInfo.getVlanId();
        // A VLAN id of "0" means no VLAN, equal to empty or null.
        if ("0".equals(oldVlanId)) {
            oldVlanId = "";
        }
        String newVlanId = newInfo.getVlanId();
        if ("0".equals(newVlanId)) {
            newVlanId = "";
        }
        return !equalsNullSafe(oldVlanId, newVlanId);
    }

    /**
     * 保存WiFi需要"信息变更再次确认"
     */
    boolean isCoreChanged() {
        // The non-short-circuit | evaluates all six checks, with the same result as ||. Frequency
        // width, VLAN, speed and standard are left out, so changing only those is not a core
        // change.
        return isEnableChanged() | isSsidChanged() | isPasswordChanged()
                | isSsidAdvertisementChanged() | isEncryptChanged()
                | isMaxUsersChanged();
    }

    boolean isStandardChanged() {
        return !equalsNullSafe(oldInfo.getStandard(), newInfo.getStandard());
    }
}

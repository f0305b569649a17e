package com.huawei.netopen.mobile.sdk;

import com.huawei.netopen.common.entity.FamilyBean;
import com.huawei.netopen.common.entity.LoginBean;
import com.huawei.netopen.common.entity.ONTBean;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.mobile.sdk.service.user.pojo.MemberInfo;

import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the current login bean and member list for the session.
 */
@Singleton
@Getter
@Setter
public class UserSDKCache {

    @Getter(AccessLevel.NONE)
    private final LoginBeanUtil loginBeanUtil;

    private LoginBean loginBean;

    private List<MemberInfo> memberList;

    @Inject
    public UserSDKCache(@NonNull LoginBeanUtil loginBeanUtil) {
        this.loginBeanUtil = loginBeanUtil;
    }

    /**
     * Loads from LoginBeanUtil on first call only; later calls return the cached value until
     * setLoginBean replaces it.
     */
    public LoginBean getLoginBean() {
        if (loginBean == null) {
            loginBean = loginBeanUtil.getLoginBean();
        }

        return loginBean;
    }

    /**
     * Checks whether the given MAC belongs to a bound family or a bound gateway.
     *
     * @param deviceId
     *            The MAC address to find.
     * @return true : if the specified device is found
     */

    public boolean hasJoinedFamily(String deviceId) {
        if (StringUtils.isBlank(deviceId)) {
            return false;
        }
        // Reads the field directly, not getLoginBean, so it fails if the bean was never loaded or
        // set.
        Map<String, FamilyBean> bindFamilyMap = loginBean.getBindFamilyMap();
        if ((bindFamilyMap != null) && !bindFamilyMap.isEmpty()) {
            for (Map.Entry<String, FamilyBean> familyEntry : bindFamilyMap.entrySet()) {
                // MACs compare case-insensitively, so "AA:BB" matches "aa:bb".
                if (deviceId.equalsIgnoreCase(familyEntry.getValue().getMac())) {
                    return true;
                }
            }
        }

        // Falls through to the bound gateway check when no family matches.
        return isBindedDeviceId(deviceId);
    }

    /**
     * Checks whether the given MAC belongs to one of the bound gateways.
     *
     * @param deviceId
     *            The MAC address to find.
     * @return true : if the specified device is found among the bound gateways
     */

    public boolean isBindedDeviceId(String deviceId) {
        if (StringUtils.isBlank(deviceId)) {
            return false;
        }

        // Same direct field read as hasJoinedFamily; call getLoginBean first.
        Map<String, List<ONTBean>> ontBeanMap = loginBean.getBindONTMap();
        if ((ontBeanMap == null) || ontBeanMap.isEmpty()) {
            return false;
        }

        for (Map.Entry<String, List<ONTBean>> legacyEntry : ontBeanMap.entrySet()) {
            for (ONTBean ontBean : legacyEntry.getValue()) {
                if (deviceId.equalsIgnoreCase(ontBean.getMac())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Updates both this cache and LoginBeanUtil so later lazy loads stay consistent.
     */
    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
        loginBeanUtil.setLoginBean(loginBean);
    }

}

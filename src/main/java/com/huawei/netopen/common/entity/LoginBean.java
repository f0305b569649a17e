/*
 * Extends UserBean with more plain fields and two methods that work on the inherited family and
 * ONT maps. getFamilyBean turns a device id into its FamilyBean, and replaceDeviceId uses that
 * lookup to swap a device id held in the mac fields for a new value.
 */
package com.huawei.netopen.common.entity;

import com.huawei.netopen.mobile.sdk.service.user.pojo.AccountType;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

/**
 * 记录APK所对应的登录用户信息
 */
@Getter
@Setter
public class LoginBean extends UserBean {
    private String token;
    private boolean pwdOverdure;
    private String familyId;
    private int pwdRemainValidDays;
    private String warnBeforePwdInvalidDays;
    private String errCode;
    private String errDesc;
    private int maxMistakeTimes;
    private int mistakeTimes;
    private String appId;
    /**
     * 账户类型
     */
    private AccountType accountType;
    /**
     * 账户过期时间
     */
    private String accountExpiredTime;
    /**
     * 账户剩余时间
     */
    private String accountRemainTime;
    /**
     * 多因子认证
     */
    private MultiFactorAuthentication multiFactorAuthentication;
    /**
     * 域名
     */
    private String domain;

    /**
     * 备用的服务器地址
     */
    private String backupServerIp;

    /**
     * 客户端id
     */
    private String clientId;

    private String pppoeAccount;

    private List<ForwardRouteBean> frtList;


    /**
     * Resolves deviceId through getFamilyIdByDeviceId, which checks ONT macs first and then family
     * macs, and looks the result up in bindFamilyMap. Returns null when the id is blank, the map
     * is null or the key is absent.
     */
    public FamilyBean getFamilyBean(String deviceId) {
        String familyId = getFamilyIdByDeviceId(deviceId);
        if (StringUtils.isBlank(familyId)) return null;
        Map<String, FamilyBean> familyMap = getBindFamilyMap();
        if (null == familyMap) return null;
        return familyMap.get(familyId);
    }

    /**
     * Treats sn as the value currently stored in the mac fields. Only the first ONT in the
     * family's list whose mac equals sn, ignoring case, is changed.
     */
    public void replaceDeviceId(String sn, String mac) {
        FamilyBean familyBean = getFamilyBean(sn);
        if (null == familyBean) return;
        // Set before the ONT map is checked, so the family is updated even when it has no ONT
        // entry.
        familyBean.setMac(mac);

        Map<String, List<ONTBean>> bindONTMap = this.getBindONTMap();
        if (null == bindONTMap) return;

        List<ONTBean> list = bindONTMap.get(familyBean.getFamilyId());
        if (null == list) return;
        for (ONTBean bean : list) {
            // 得到ont的属性
            if (sn.equalsIgnoreCase(bean.getMac())) {
                bean.setMac(mac);
                break;
            }
        }
    }

}

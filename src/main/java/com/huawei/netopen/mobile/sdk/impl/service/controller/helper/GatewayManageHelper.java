/*
 * Turns gateway replies about the uplink and WAN connections into SDK models. getUpLinkInfo reads
 * the LED flag, the optical module block and the WAN status array from one reply. getWanDetailInfo
 * copies a flat set of upper-case keys into a WanDetailInfo, passing several address fields
 * through CommonUtil.checkAndParseFullIpv6WithoutZero and mapping the protocol name to a code. The
 * class holds no state, so one instance can serve any number of calls.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PonInformation;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanDetailInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanInfo;

import lombok.NoArgsConstructor;

import javax.inject.Inject;

/**
 * GatewayManageHelper
 *
 */
@NoArgsConstructor(onConstructor_ = @Inject)
public class GatewayManageHelper {

    private static final String TAG = GatewayManageHelper.class.getName();

    /**
     * Maps protocol names, ignoring case, to codes: "ipv4" to "1", "ipv6" to "2" and "ipv4/ipv6"
     * to "3", so "IPv4/IPv6" becomes "3". Any other value, null included, is returned unchanged,
     * because equalsIgnoreCase with null is false.
     */
    private String convertProtocol(String protocol) {
        if ("ipv4".equalsIgnoreCase(protocol)) {
            return "1";
        } else if ("ipv6".equalsIgnoreCase(protocol)) {
            return "2";
        } else if ("ipv4/ipv6".equalsIgnoreCase(protocol)) {
            return "3";
        }
        return protocol;
    }

    /**
     * getUpLinkInfo
     *
     * @param object JSONObject
     * @return UpLinkInfo
     * @throws JSONException JSONException
     */
    public UpLinkInfo getUpLinkInfo(JSONObject object) throws JSONException {
        // The whole reply is written to the log before parsing.
        Logger.info(TAG, object.toString());
        UpLinkInfo upLinkInfo = new UpLinkInfo();
        // getBooleanValue yields false for an absent or null "Led", so a reply without the key
        // reports the LED as off.
        if (object.getBooleanValue("Led")) {
            upLinkInfo.setLedStatus(UpLinkInfo.LedStatus.LED_STATUS_ON.getValue());
        } else {
            upLinkInfo.setLedStatus(UpLinkInfo.LedStatus.LED_STATUS_OFF.getValue());
        }
        JSONObject opticalModuleObject = object.getJSONObject("OpticalModule");
        if (opticalModuleObject != null) {
            // The optical module object is serialised back to text and re-parsed into
            // PonInformation through FastJsonAdapter.
            PonInformation ponInfo = FastJsonAdapter.parseObject(opticalModuleObject.toString(), PonInformation.class);
            upLinkInfo.setOpticalModule(ponInfo);
        }
        JSONArray wanStatusList = object.getJSONArray("WAN");
        if (wanStatusList != null) {
            for (int i = 0; i < wanStatusList.size(); i++) {
                // WAN entries are appended in reply order to the list that the UpLinkInfo returns
                // from getwANStatusList.
                upLinkInfo.getwANStatusList().add(new WanInfo(wanStatusList.getJSONObject(i)));
            }
        }

        return upLinkInfo;
    }

    /**
     * getWanDetailInfo
     *
     * @param parameterObject JSONObject
     * @return WanDetailInfo
     */
    public WanDetailInfo getWanDetailInfo(JSONObject parameterObject) {
        WanDetailInfo wanDetailInfo = new WanDetailInfo();
        wanDetailInfo.setIndex(JsonUtil.getParameter(parameterObject, "INDEX"));
        wanDetailInfo.setIfName(JsonUtil.getParameter(parameterObject, "IFNAME"));
        wanDetailInfo.setServiceList(JsonUtil.getParameter(parameterObject, "SERVICELIST"));
        wanDetailInfo.setConnectionType(JsonUtil.getParameter(parameterObject, "CONNECTIONTYPE"));
        // VLANID and 8021P are read with getIntValue, which gives 0 when the key is absent.
        wanDetailInfo.setVlanId(parameterObject.getIntValue("VLANID"));
        wanDetailInfo.setIeee8021p(parameterObject.getIntValue("8021P"));
        wanDetailInfo.setConnectionStatus(JsonUtil.getParameter(parameterObject, "CONNECTIONSTATUS"));
        // The IPv4 address, gateway, both DNS entries and the IPv6 address pass through
        // checkAndParseFullIpv6WithoutZero, while the IPv6 gateway and DNS values are stored as
        // received.
        wanDetailInfo.setIpAddress(CommonUtil.checkAndParseFullIpv6WithoutZero(JsonUtil.getParameter(parameterObject, "IPADDRESS")));
        wanDetailInfo.setSubNetMask(JsonUtil.getParameter(parameterObject, "SUBNETMASK"));
        wanDetailInfo.setGateway(CommonUtil.checkAndParseFullIpv6WithoutZero(JsonUtil.getParameter(parameterObject, "GATEWAY")));
        wanDetailInfo.setDns1(CommonUtil.checkAndParseFullIpv6WithoutZero(JsonUtil.getParameter(parameterObject, "DNS1")));
        wanDetailInfo.setDns2(CommonUtil.checkAndParseFullIpv6WithoutZero(JsonUtil.getParameter(parameterObject, "DNS2")));
        wanDetailInfo.setIpv6ConnectionStatus(JsonUtil.getParameter(parameterObject, "IPV6_CONNECTIONSTATUS"));
        wanDetailInfo.setIpv6IpAddress(
                CommonUtil.checkAndParseFullIpv6WithoutZero(JsonUtil.getParameter(parameterObject, "IPV6_IPADDRESS")));
        wanDetailInfo.setIpv6PrefixLength(JsonUtil.getParameter(parameterObject, "IPV6_PREFIXLENGTH"));
        wanDetailInfo.setIpv6Gateway(JsonUtil.getParameter(parameterObject, "IPV6_GATEWAY"));
        wanDetailInfo.setIpv6Dns1(JsonUtil.getParameter(parameterObject, "IPV6_DNS1"));
        wanDetailInfo.setIpv6Dns2(JsonUtil.getParameter(parameterObject, "IPV6_DNS2"));
        wanDetailInfo.setIpProtocol(convertProtocol(JsonUtil.getParameter(parameterObject, "PROTOCOL")));
        // The "IPV6_PRIFIX" key wins whenever it is present, even if empty; "IPV6_PREFIX" is read
        // only when it is absent.
        if (parameterObject.containsKey("IPV6_PRIFIX")) {
            wanDetailInfo.setIpv6Prifix(JsonUtil.getParameter(parameterObject, "IPV6_PRIFIX"));
        } else {
            wanDetailInfo.setIpv6Prifix(JsonUtil.getParameter(parameterObject, "IPV6_PREFIX"));
        }
        return wanDetailInfo;
    }
}

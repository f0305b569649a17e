/*
 * Base internet-control settings for one MAC: a policy enum plus extendPolicy, mac and todayUsed
 * strings. The policy field converts to and from its JSON string through
 * InternetControlPolicyCodec. The JSONObject constructor uses the same lookup, so an unknown or
 * missing value becomes DEFAULT.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

@Getter
@Setter
@NoArgsConstructor
public class BaseInternetControlConfig {
    @JSONField(name = "policy", deserializeUsing = InternetControlPolicyCodec.class, serializeUsing = InternetControlPolicyCodec.class)
    private InternetControlPolicy policy;

    private String extendPolicy;

    private String mac;

    private String todayUsed;

    /**
     * Copies policy, extendPolicy and mac from the JSON object; todayUsed is not read here and
     * stays null.
     */
    public BaseInternetControlConfig(JSONObject jsonObject) {
        this.policy = InternetControlPolicy.getInternetControlPolicyByValue(JsonUtil.optString(jsonObject, "policy"));
        this.extendPolicy = JsonUtil.optString(jsonObject, "extendPolicy");
        this.mac = JsonUtil.optString(jsonObject, "mac");
    }

    public enum InternetControlPolicy {
        DEFAULT("Default"), // 不限制上网
        ALLOW_ALL("AllowAll"), // 允许上网
        BLOCK_ALL("BlockAll"), // 禁止上网
        CUSTOM("Custom");// 条件上网

        @Getter
        String value;

        private InternetControlPolicy(String value) {
            this.value = value;
        }

        /**
         * Scans the four constants for an exact, case-sensitive match on the wire string. For
         * example, "blockall" or null matches nothing and falls through to DEFAULT rather than
         * failing.
         */
        static InternetControlPolicy getInternetControlPolicyByValue(String value) {
            for (InternetControlPolicy policy : InternetControlPolicy.values()) {
                if (policy.getValue().equals(value)) {
                    return policy;
                }
            }

            return DEFAULT;
        }
    }

}

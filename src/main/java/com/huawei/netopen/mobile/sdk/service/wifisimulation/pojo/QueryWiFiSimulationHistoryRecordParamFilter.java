/*
 * Turns the optional house uid and name filters for WiFi simulation history queries into one
 * key::value string joined by pipes.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * Wi Fi模拟记录查询参数
 *
 */
@Data
public class QueryWiFiSimulationHistoryRecordParamFilter implements QueryStringParam {

    /**
     * 房屋uid
     */
    private String houseUid;

    /**
     * 名字
     */
    private String name;

    @Override
    public String toQueryString() {
        StringBuilder queryString = new StringBuilder();

        if (StringUtils.isNotEmpty(houseUid)) {
            queryString.append("|houseUid::").append(houseUid);
        }

        if (StringUtils.isNotEmpty(name)) {
            queryString.append("|name::").append(name);
        }

        // Null or empty fields are left out, and dropping the first pipe turns houseUid h1 and
        // name n into houseUid::h1|name::n.
        return queryString.toString().replaceFirst("\\|", "");
    }
}

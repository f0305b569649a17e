/*
 * Builds a filter string for house-type map queries from whichever criteria are set, as key::value
 * pairs joined by pipes; Lombok @Data supplies the getters that toQueryString reads.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

/**
 * 查询房屋类型映射参数筛选器
 *
 */
@Data
public class QueryHouseTypeMapParamFilter implements QueryStringParam {

    private int roomNum;

    private int hallNum;

    /**
     * 小区标识
     */
    private String communityId;

    /**
     * 面积最小
     */
    private int areaMin;

    /**
     * 面积最大
     */
    private int areaMax;

    /**
     * 房间号以上
     */
    private int roomNumMore;

    /**
     * Zero and empty values mean unset and are skipped, so a criterion equal to 0 can never be
     * sent; with nothing set the result is an empty string.
     */
    @Override
    public String toQueryString() {
        StringBuilder queryString = new StringBuilder();

        if (StringUtils.isNotEmpty(getCommunityId())) {
            queryString.append("|communityId::").append(getCommunityId());
        }

        if (areaMin != 0) {
            queryString.append("|areaMin::").append(getAreaMin());
        }

        if (areaMax != 0) {
            queryString.append("|areaMax::").append(getAreaMax());
        }

        if (roomNum != 0) {
            queryString.append("|roomNum::").append(roomNum);
        }

        if (hallNum != 0) {
            queryString.append("|hallNum::").append(hallNum);
        }

        if (roomNumMore != 0) {
            queryString.append("|roomNumMore::").append(roomNumMore);
        }

        // Every pair is appended with a leading pipe, so removing only the first one leaves pipes
        // between pairs: communityId c1 and roomNum 3 give communityId::c1|roomNum::3.
        return queryString.toString().replaceFirst("\\|", "");
    }
}

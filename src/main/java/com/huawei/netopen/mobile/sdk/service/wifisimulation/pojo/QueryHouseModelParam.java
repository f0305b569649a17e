/*
 * Holds the parameters for a house query: a house id, plus a house type and file type that default
 * to PRESET and ORIGIN when the caller sets nothing; Lombok @Data generates the accessors.
 */
package com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo;

import lombok.Data;
import lombok.Getter;

/**
 * 查询房屋参数
 *
 */
@Data
public class QueryHouseModelParam {

    /**
     * 房屋UID
     */
    private String houseId;

    /**
     * 房屋类型
     */
    private HouseType houseType = HouseType.PRESET;

    /**
     * 文件类型枚举
     */
    private FileType fileType = FileType.ORIGIN;

    /**
     * Each constant carries the lowercase string passed to its constructor, which callers read
     * through the Lombok getter getValue().
     */
    public enum FileType {

        /**
         * 手动 manual
         */
        MANUAL("manual"),

        /**
         * 原始 origin
         */
        ORIGIN("origin");

        /**
         * 文件类型
         */
        @Getter
        private final String value;

        FileType(final String value) {
            this.value = value;
        }
    }
}

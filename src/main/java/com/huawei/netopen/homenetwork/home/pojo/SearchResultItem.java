package com.huawei.netopen.homenetwork.home.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * One gateway found by a search: by which key it was found, the gateway MAC (value) and where the
 * result came from (source).
 */
@Getter
@Setter
public class SearchResultItem {
    private TYPE type;

    private String value;

    private String source;

    /**
     * Search keys; the name is what history entries store as their type.
     */
    public enum TYPE {
        /**
         * getName gives the lower-case string stored in history, so changing these strings breaks
         * matching of stored entries.
         */
        MAC("mac"),
        ALIAS("alias"),
        PPPOE("pppoe");

        private final String name;

        TYPE(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

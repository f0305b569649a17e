package com.huawei.netopen.homenetwork.home.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * State of the running gateway search: the MAC of the gateway found last.
 */
@Getter
@Setter
public class SearchState {
    /**
     * Null until set.
     */
    private String mac;
}

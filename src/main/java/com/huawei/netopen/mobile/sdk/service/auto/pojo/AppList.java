/*
 * A Serializable pair of string lists naming the disabled and the enabled apps, with
 * Lombok-generated accessors.
 */
package com.huawei.netopen.mobile.sdk.service.auto.pojo;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppList implements Serializable {
    private static final long serialVersionUID = -3673807950300756844L;
    private List<String> disableList;

    private List<String> enableList;
}

/*
 * Holds a user label's category, i18n text and time as strings through Lombok accessors.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

/**
 * NorthBoundUserLabelSPec
 *
 */
@Getter
@Setter
public class NorthBoundUserLabelSPec {
    private String category;

    private String i18n;

    private String time;

}

/*
 * Adds a label list and a version string to the inherited user label query parameters, via Lombok
 * accessors.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * CustomUserLabelParam
 *
 */
@Getter
@Setter
public class CustomUserLabelParam extends UserLabelQueryParam {
    private List<UserLabel> userLabels;

    private String version;

}

/*
 * Adds a testResult string to the fields of BriefTestReport.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight.pojo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TestReport extends BriefTestReport {

   private String testResult;
}

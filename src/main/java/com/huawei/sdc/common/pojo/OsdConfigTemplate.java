/*
 * Holds a set of text-overlay templates as a count plus a list of OsdTemplateInfo. numOfTemplate
 * is stored apart from the list, so the two match only if whoever fills them keeps them in step.
 */
package com.huawei.sdc.common.pojo;

import java.util.List;

/*
 * Description: 文字叠加模板配置
 */
public class OsdConfigTemplate {
    // 模板数量
    private int numOfTemplate;

    // 模板列表
    private List<OsdTemplateInfo> osdTemplateArry;

    public int getNumOfTemplate() {
        return numOfTemplate;
    }

    public List<OsdTemplateInfo> getOsdTemplateArry() {
        return osdTemplateArry;
    }

    public void setNumOfTemplate(int numOfTemplate) {
        this.numOfTemplate = numOfTemplate;
    }

    public void setOsdTemplateArry(List<OsdTemplateInfo> osdTemplateArry) {
        this.osdTemplateArry = osdTemplateArry;
    }
}

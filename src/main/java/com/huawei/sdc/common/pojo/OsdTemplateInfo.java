/*
 * One text-overlay template: an id, a name, an int enable switch, a reference size, and its
 * overlay entries as a list of OsdParamInfo plus a separately stored count.
 */
package com.huawei.sdc.common.pojo;

import java.util.List;

/*
 * Description: 文字叠加模板信息
 */
public class OsdTemplateInfo {
    // 是否启用
    private int enable;

    // OSD参数数量
    private int numOfOsdParam;

    /**
     * Overlay entries of this template, held by reference; the list size is not checked against
     * numOfOsdParam.
     */
    private List<OsdParamInfo> osdParam;

    // 参考尺寸
    private int refSize;

    // 模版编号
    private int templateId;

    // 模版名称
    private String templateName;

    public int getEnable() {
        return enable;
    }

    public int getNumOfOsdParam() {
        return numOfOsdParam;
    }

    public List<OsdParamInfo> getOsdParam() {
        return osdParam;
    }

    public int getRefSize() {
        return refSize;
    }

    public int getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    /**
     * Sets only the count; the osdParam list is left unchanged.
     */
    public void setNumOfOsdParam(int numOfOsdParam) {
        this.numOfOsdParam = numOfOsdParam;
    }

    public void setOsdParam(List<OsdParamInfo> osdParam) {
        this.osdParam = osdParam;
    }

    public void setRefSize(int refSize) {
        this.refSize = refSize;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}

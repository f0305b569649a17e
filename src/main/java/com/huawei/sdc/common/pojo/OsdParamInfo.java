/*
 * Describes one text overlay: an id, an int enable switch, content and format strings with their
 * stored lengths, and an OsdRegion giving position and size. contentLen and formatLen are set
 * independently of the strings and are not recomputed when osdContent or osdFormat changes.
 */
package com.huawei.sdc.common.pojo;

/*
 * Description: 文字叠加参数对象信息
 */
public class OsdParamInfo {
    // 内容长度
    private int contentLen;

    // 格式长度
    private int formatLen;

    // OSD内容
    private String osdContent;

    // 文字使能开关
    private int osdEnable;

    // OSD格式
    private String osdFormat;

    // OSD编号
    private int osdId;

    // OSD显示的位置和大小
    private OsdRegion osdRegion;

    /**
     * Returns the stored length, not osdContent.length(); for example, after setOsdContent("ABC")
     * this still returns the last value set, or 0 by default.
     */
    public int getContentLen() {
        return contentLen;
    }

    public int getFormatLen() {
        return formatLen;
    }

    public String getOsdContent() {
        return osdContent;
    }

    public int getOsdEnable() {
        return osdEnable;
    }

    public String getOsdFormat() {
        return osdFormat;
    }

    public int getOsdId() {
        return osdId;
    }

    /**
     * Returns the OsdRegion reference as set, or null if none was set.
     */
    public OsdRegion getOsdRegion() {
        return osdRegion;
    }

    public void setContentLen(int contentLen) {
        this.contentLen = contentLen;
    }

    public void setFormatLen(int formatLen) {
        this.formatLen = formatLen;
    }

    public void setOsdContent(String osdContent) {
        this.osdContent = osdContent;
    }

    public void setOsdEnable(int osdEnable) {
        this.osdEnable = osdEnable;
    }

    public void setOsdFormat(String osdFormat) {
        this.osdFormat = osdFormat;
    }

    public void setOsdId(int osdId) {
        this.osdId = osdId;
    }

    public void setOsdRegion(OsdRegion osdRegion) {
        this.osdRegion = osdRegion;
    }
}

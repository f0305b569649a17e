/*
 * Holds one region list item; nothing here parses the resource text, so every field is filled
 * through the setters. areaId is kept as a String, so leading zeros survive, and firstLetter
 * starts false until set.
 */
package com.huawei.sdc.common.pojo;

/*
 * Description: 地域列表项，由 "名称/编号/首字母" 资源串解析而来
 */
public class RegionEntry {
    // 地域名称
    private String areaName;

    // 地域编号
    private String areaId;

    // 索引字母
    private String letter;

    // 是否为该字母下的第一项（显示字母标题）
    private boolean firstLetter;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(boolean firstLetter) {
        this.firstLetter = firstLetter;
    }
}

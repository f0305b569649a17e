/*
 * Mutable set of dialog settings (title, message, yes and no button texts, and line spacing), read
 * and written through plain getters and setters that do no checks.
 */
package com.huawei.netopen.common.sdk.entry;

/**
 * 多按钮弹框参数
 */
public class ShowDialogParameter {

    /**
     * Stays 0.0f when never set; nothing here limits its range.
     */
    private float lineSpacing;

    private String msg;

    private String strNo;

    private String strYes;

    private String title;

    public float getLineSpacing() {
        return lineSpacing;
    }

    public String getMsg() {
        return msg;
    }

    public String getStrNo() {
        return strNo;
    }

    public String getStrYes() {
        return strYes;
    }

    public String getTitle() {
        return title;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStrNo(String strNo) {
        this.strNo = strNo;
    }

    public void setStrYes(String strYes) {
        this.strYes = strYes;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

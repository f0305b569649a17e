/*
 * Holds the texts for a two-button dialog: title, message, and the labels of the confirm and
 * cancel buttons. All four are strings stored and returned unchanged, and null until set.
 */
package com.huawei.sdc.common.pojo;

public class ShowDialogParameter {
    /**
     * 消息内容
     */
    private String msg;

    /**
     * 取消按钮
     */
    private String strNo;

    /**
     * 确定按钮
     */
    private String strYes;

    /**
     * 对话框标题
     */
    private String title;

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

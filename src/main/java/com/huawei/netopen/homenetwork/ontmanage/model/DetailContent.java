package com.huawei.netopen.homenetwork.ontmanage.model;

/**
 * One row of a detail list: a label and its value.
 */
public class DetailContent {
    /**
     * All fields are final, so a row cannot change once built.
     */
    private final String title;

    private final String content;

    private final boolean abnormal;

    public DetailContent(String title, String content) {
        // Rows built this way are never marked abnormal.
        this(title, content, false);
    }

    /**
     * @param abnormal true when the value is out of its normal range and is to be highlighted
     */
    public DetailContent(String title, String content, boolean abnormal) {
        this.title = title;
        this.content = content;
        this.abnormal = abnormal;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isAbnormal() {
        return abnormal;
    }
}

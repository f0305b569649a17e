package com.huawei.netopen.homenetwork.ontmanage.model;

/**
 * One row of a detail list: a label and its value.
 */
public class DetailContent {
    private final String title;

    private final String content;

    public DetailContent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

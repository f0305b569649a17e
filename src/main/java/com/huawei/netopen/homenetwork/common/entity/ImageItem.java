package com.huawei.netopen.homenetwork.common.entity;

/**
 * One picture on the phone, and whether the user picked it.
 */
public class ImageItem {
    private String imagePath;

    /**
     * Selection state; false until setSelected is called.
     */
    private boolean selected;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Only stores a name, a count and a list of ImageItem objects, so nothing keeps count equal to the
 * size of imageList; whoever fills a bucket has to set both.
 */
package com.huawei.netopen.homenetwork.common.entity;

import java.util.List;

/**
 * Pictures grouped under one name (the day they were added), with their number.
 */
public class ImageBucket {
    private String bucketName;

    private int count;

    private List<ImageItem> imageList;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ImageItem> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageItem> imageList) {
        this.imageList = imageList;
    }
}

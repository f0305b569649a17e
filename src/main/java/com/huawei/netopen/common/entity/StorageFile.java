/*
 * Pairs a file path with a PICTURE or VIDEO type, both set through Lombok accessors.
 */
package com.huawei.netopen.common.entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class StorageFile {

    public enum StorageType {
        PICTURE,
        VIDEO
    }

    private StorageType storageType;

    private String filePath;
}

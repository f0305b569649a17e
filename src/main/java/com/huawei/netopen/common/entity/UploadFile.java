/*
 * Immutable FileInfo that wraps a file path. The constructor rejects null with
 * IllegalArgumentException, so filePath is never null after construction.
 */
package com.huawei.netopen.common.entity;

import lombok.Getter;
import lombok.NonNull;

public class UploadFile implements FileInfo {

    @NonNull
    @Getter
    private final String filePath;

    public UploadFile(@NonNull String filePath) {
        if (filePath == null) {
            throw new IllegalArgumentException("filePath is marked non-null but is null");
        }
        this.filePath = filePath;
    }
}

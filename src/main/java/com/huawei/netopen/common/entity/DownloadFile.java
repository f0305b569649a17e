/*
 * A FileInfo holding a file path; the constructor Lombok generates rejects null.
 */
package com.huawei.netopen.common.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NonNull;

@AllArgsConstructor
public class DownloadFile implements FileInfo {

    @Getter
    @NonNull
    private final String filePath;

}

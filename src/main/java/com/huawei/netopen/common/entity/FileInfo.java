/*
 * Gives access to a file's path, as implemented by DownloadFile.
 */
package com.huawei.netopen.common.entity;

public interface FileInfo {
    String getFilePath();
}

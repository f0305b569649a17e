/*
 * Callers pass only the download Config and get back a DownloadFileThread whose other dependencies
 * are injected.
 */
package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.entity.DownloadFile;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadFileThreadFactory {
    DownloadFileThread create(Config<ProgressInfo, DownloadFile> config);
}

/*
 * Dagger assisted factory that builds a DownloadFileValidator bound to the DownloadFile passed to
 * create.
 */
package com.huawei.netopen.common.util.rule;

import com.huawei.netopen.common.entity.DownloadFile;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadFileValidatorFactory {
    DownloadFileValidator create(DownloadFile downloadFile);
}

package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.entity.UploadFile;

import dagger.assisted.AssistedFactory;

/**
 * Creates upload tasks.
 */
@AssistedFactory
public interface UploadFileThreadFactory {
    /**
     * Creates an upload task for the given configuration.
     *
     * @param config upload configuration
     * @return the upload task
     */
    UploadFileThread create(Config<String, UploadFile> config);
}

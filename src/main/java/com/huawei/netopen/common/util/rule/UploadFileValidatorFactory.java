/*
 * Dagger assisted factory that builds an UploadFileValidator bound to the UploadFile passed to
 * create.
 */
package com.huawei.netopen.common.util.rule;

import com.huawei.netopen.common.entity.UploadFile;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UploadFileValidatorFactory {
    UploadFileValidator create(UploadFile uploadFile);
}

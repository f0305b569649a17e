/*
 * Stateless builder behind the assisted factory: get forwards to newInstance, which calls the
 * protected constructor, reachable because both classes share a package.
 */
package com.huawei.netopen.common.util.rule;

import com.huawei.netopen.common.entity.DownloadFile;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadFileValidator_Factory {
    /**
     * Each call returns a new factory with no fields.
     */
    public static DownloadFileValidator_Factory create() {
        return new DownloadFileValidator_Factory();
    }

    public static DownloadFileValidator newInstance(DownloadFile downloadFile) {
        return new DownloadFileValidator(downloadFile);
    }

    public DownloadFileValidator get(DownloadFile downloadFile) {
        return newInstance(downloadFile);
    }
}

/*
 * Rejects a download request when the DownloadFile is null, its path is null or blank, or its path
 * contains "..", in each case by throwing ActionException with code "-5". Dagger builds it through
 * assisted injection, so each instance checks the one DownloadFile given at creation.
 */
package com.huawei.netopen.common.util.rule;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.entity.DownloadFile;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;

import org.apache.commons.lang3.StringUtils;

import dagger.assisted.AssistedInject;
import dagger.assisted.Assisted;

public class DownloadFileValidator implements FileValidator {
    @VisibleForTesting
    protected static final long SUPPORT_MAX_FILE_SIZE_IN_BYTES = 15 * 1024 * 1024; //15M

    private final DownloadFile downloadFile;
    /**
     * The full class name serves as the log tag.
     */
    private final String tag = DownloadFileValidator.class.getName();

    /**
     * ConstructorInject
     *
     * @param downloadFile file to validate
     */
    @AssistedInject
    protected DownloadFileValidator(@Assisted DownloadFile downloadFile) {
        this.downloadFile = downloadFile;
    }

    /**
     * downloadFile check
     *
     * @throws ActionException ActionException
     */
    @Override
    public void validate() throws ActionException {
        if (downloadFile == null || StringUtils.isBlank(downloadFile.getFilePath())) {
            Logger.error(tag, "Empty input.");
            throw new ActionException("-5");
        }
        // This is a plain substring test, so "a/../b" and "name..zip" are both rejected, and no
        // log entry is written, unlike in the empty case.
        if (downloadFile.getFilePath().contains("..")) {
            throw new ActionException("-5");
        }

    }
}

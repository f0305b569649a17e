/*
 * Checks that an upload file can be sent: a non-blank path without "..", an existing file of at
 * most 15,728,640 bytes, and a "zip" or "rar" extension. The checks run in that order and stop at
 * the first failure. A path or existence problem throws ActionException with code "-5", an
 * oversized file throws "144", and an unsupported extension throws "145".
 */
package com.huawei.netopen.common.util.rule;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.entity.UploadFile;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

import dagger.assisted.AssistedInject;
import dagger.assisted.Assisted;

public class UploadFileValidator implements FileValidator {
    @VisibleForTesting
    protected static final long SUPPORT_MAX_FILE_SIZE_IN_BYTES = 15 * 1024 * 1024; //15M

    private final UploadFile uploadFile;
    /**
     * The full class name serves as the log tag.
     */
    private final String tag = UploadFileValidator.class.getName();

    @AssistedInject
    protected UploadFileValidator(@Assisted UploadFile uploadFile) {
        this.uploadFile = uploadFile;
    }

    @Override
    public void validate() throws ActionException {
        if (uploadFile == null || StringUtils.isBlank(uploadFile.getFilePath())) {
            Logger.error(tag, "Empty input.");
            throw new ActionException("-5");
        }
        // The path text is checked before the file system is touched, so such a path never reaches
        // the File lookup below.
        if (uploadFile.getFilePath().contains("..")) {
            throw new ActionException("-5");
        }

        File file = new File(uploadFile.getFilePath());
        if (!file.exists()) {
            throw new ActionException("-5");
        }
        // The comparison is strictly greater, so a file of exactly 15,728,640 bytes passes.
        if (file.length() > SUPPORT_MAX_FILE_SIZE_IN_BYTES) {
            throw new ActionException("144");

        }
        // The extension is the text after the last dot, compared case-sensitively: "a.tar.zip"
        // gives "zip" and passes, while "a.ZIP" and a name with no dot (empty extension) fail with
        // "145".
        String extension = FilenameUtils.getExtension(uploadFile.getFilePath());
        List<String> supportTypes = new ArrayList<>();
        supportTypes.add("zip");
        supportTypes.add("rar");
        if (!supportTypes.contains(extension)) {
            throw new ActionException("145");
        }
    }
}

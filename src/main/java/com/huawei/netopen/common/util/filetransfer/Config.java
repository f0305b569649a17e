package com.huawei.netopen.common.util.filetransfer;

import com.huawei.netopen.common.entity.FileInfo;
import com.huawei.netopen.common.util.rule.FileValidator;
import com.huawei.netopen.mobile.sdk.Callback;

import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;

/**
 * The configuration class of base file transfer
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class Config<T, V extends FileInfo> {
    /**
     * The maximum size in bytes of a file that MobileSDK supports
     */
    public static final long SUPPORT_MAX_FILE_SIZE_IN_BYTES = 15 * 1024 * 1024;

    @NonNull
    private final String url;

    @NonNull
    private final V tmpFile;

    /**
     * Run at the start of DownloadFileThread.run before any connection opens; an ActionException
     * it throws goes straight to the callback.
     */
    @NonNull
    private final FileValidator fileValidator;

    /**
     * Used as both connect and read timeout in milliseconds; 0 means wait without limit for
     * HttpURLConnection.
     */
    private final int timeOut;

    @NonNull
    private final Callback<T> callBack;

    /**
     * May be null. Entries become request headers, and a "Method" entry sets the HTTP method
     * instead.
     */
    private final Map<String, String> params;
}

package com.huawei.netopen.homenetwork.common.utils;

/**
 * 描述： 传输常量
 */
public final class TransferConstants {

    /**
     * Transfer mode
     */
    public static final int MODE_DEFAULT = 0;

    /**
     * Download action
     */
    public static final String DOWNLOAD_ACTION = "download";

    /**
     * Upload action
     */
    public static final String UPLOAD_ACTION = "upload";

    /**
     * State idle
     */
    public static final int STATE_IDLE = 0;

    /**
     * State active
     */
    public static final int STATE_ACTIVE = 1;

    private TransferConstants() {
    }
}

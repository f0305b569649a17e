package com.huawei.netopen.common.util.filetransfer;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * The information packaging class of file transfer.<pre>
 * 1. result: The result of file transfer
 * 2. current: The progress of file transfer
 * 3. speed : File transfer speed per second
 * 4. last  : The size transferred at the previous speed sample
 */
@Getter
@Setter
@AllArgsConstructor
public class ProgressInfo {
    // The result of file transfer
    private Boolean result;

    // File transfer speed per second
    private long speed;

    // The size transferred at the previous speed sample
    private long lastSize;

    // The progress of file transfer
    private long currentSize;
}

package com.huawei.netopen.mobile.sdk;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Result of an SDK call that only reports whether it succeeded; typed results extend it.
 */
@Getter
@Setter
@NoArgsConstructor
public class BaseResult {
    private boolean success;

    /**
     * The no-argument constructor leaves success false.
     */
    public BaseResult(boolean success) {
        this.success = success;
    }
}

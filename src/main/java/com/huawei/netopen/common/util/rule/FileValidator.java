/*
 * Common contract for file checks: validate returns normally when the input passes and throws
 * ActionException otherwise.
 */
package com.huawei.netopen.common.util.rule;

import com.huawei.netopen.mobile.sdk.ActionException;

public interface FileValidator {
    /**
     * validator
     *
     * @throws ActionException exception
     */
    void validate() throws ActionException;
}

package com.huawei.netopen.homenetwork.common.view.dsbridge;

/**
 * Answer channel of a JavaScript call made through the web bridge: complete(...) sends the final
 * result, setProgressData(...) an intermediate one.
 *
 * @param <T> result type
 */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}

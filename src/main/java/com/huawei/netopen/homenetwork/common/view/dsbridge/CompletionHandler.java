package com.huawei.netopen.homenetwork.common.view.dsbridge;

/**
 * Answer of an asynchronous Java method called from JavaScript through DWebView.
 */
public interface CompletionHandler<T> {
    /**
     * Sends the final result; the JavaScript callback is then released.
     */
    void complete(T result);

    /**
     * Ends the call without a result.
     */
    void complete();

    /**
     * Sends an intermediate result; more may follow before complete.
     */
    void setProgressData(T data);
}

/*
 * Immutable outcome of parsing a response, holding either a result or an ActionException, built
 * only through the success and error factories.
 */
package com.huawei.sdc.common.network.http;

import com.huawei.sdc.common.network.ActionException;

public class Response<T> {

    private final ActionException actionError;

    private final T result;

    /**
     * Error responses carry a null result.
     */
    private Response(ActionException error) {
        this.result = null;
        this.actionError = error;
    }

    public static <T> Response<T> error(ActionException error) {
        return new Response<>(error);
    }

    public static <T> Response<T> success(T response) {
        return new Response<>(response);
    }

    public T getResult() {
        return result;
    }

    /**
     * Success is judged only by the absent error, so success(null) still counts as success.
     */
    public boolean isSuccess()
    {
        return this.actionError == null;
    }

    /**
     * success response.
     *
     * @param response response to get
     */
    private Response(T response) {
        this.result = response;
        this.actionError = null;
    }

    /**
     * Callbacks that HttpRequest's post helpers invoke on the main thread.
     */
    public interface Listener<T> {

        /**
         * 请求失败时调用
         */
        void onError(ActionException error);

        /**
         * 完成请求，返回结果时调用，由工作线程切换到主线程
         *
         * @param response 返回的结果
         */
        void onSuccess(T response);
    }
}

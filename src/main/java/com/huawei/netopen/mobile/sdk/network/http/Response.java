package com.huawei.netopen.mobile.sdk.network.http;

import com.huawei.netopen.mobile.sdk.ActionException;

/**
 * Encapsulates a parsed response for delivery.
 *
 * @param <T> Parsed type of this response
 */
public class Response<T> {

    /**
     * Callback interface for delivering parsed responses.
     */
    public interface Listener<T> {
        /**
         * Called when a response is received.
         */
        void onSuccess(T response);

        /**
         * Called when an error response is received.
         */
        void onError(ActionException error);
    }

    /**
     * Returns a successful response containing the parsed result.
     */
    public static <T> Response<T> success(T result) {
        return new Response<T>(result);
    }

    /**
     * Returns a failed response containing the given error.
     */
    public static <T> Response<T> error(ActionException error) {
        return new Response<T>(error);
    }

    /**
     * Parsed response body. Null if there was an error.
     */
    private final T result;

    /**
     * Error of a failed response. Null if the response is successful.
     */
    private final ActionException actionError;

    /**
     * Exactly one of result and actionError is set. A null success result still counts as success,
     * because isSuccess only checks the error.
     */
    private Response(T result) {
        this.result = result;
        this.actionError = null;
    }

    private Response(ActionException actionError) {
        this.result = null;
        this.actionError = actionError;
    }

    public T getResult() {
        return result;
    }

    /**
     * Returns whether this response is considered successful.
     */
    public boolean isSuccess() {
        return actionError == null;
    }
}

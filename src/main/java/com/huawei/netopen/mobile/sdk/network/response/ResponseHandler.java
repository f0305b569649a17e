package com.huawei.netopen.mobile.sdk.network.response;

import com.huawei.netopen.mobile.sdk.network.http.HttpRequest;
import com.huawei.netopen.mobile.sdk.network.http.HttpResponse;

/**
 * Response handler
 *
 */
public interface ResponseHandler {
    /**
     * Used to check if the response of request reports an invalid JWT or token
     *
     * @param request the request
     */
    <T> boolean isJWTorTokenInvalid(HttpRequest<T> request, HttpResponse response);

    /**
     * Used to check if the response of request reports an invalid cookie
     *
     * @param request the request
     */
    <T> boolean isCookieInvalid(HttpRequest<T> request, HttpResponse response);

    /**
     * Used to check if the response of request is an error that has been processed
     *
     * @param request the request
     */
    <T> boolean hasProcessedErrorResponse(HttpRequest<T> request, HttpResponse response);

    /**
     * Used to check if a socket exception of the request has been processed
     *
     * @param <T>     the type parameter
     * @param request the request
     * @return the boolean
     */
    <T> boolean hasProcessedSocketException(HttpRequest<T> request);

    /**
     * Used to sign an API request.
     *
     * @param request the request
     */
    <T> void signRequest(HttpRequest<T> request);
}

/*
 * Sends remote requests over HTTP on a background pool. processRequest builds a Runnable through
 * obtainHttpNetWork. That method first turns the incoming request into an HttpRequest with
 * getProperRequest, then pairs it with the response handler that matches the app type read from
 * MobileSDKInitialCache. The Runnable is then run on ThreadUtils' fixed executor. canHandle limits
 * the queue to requests whose type is REMOTE, which Request reports for every method except TCP.
 * The three handlers sit behind Lazy, so a handler is only built when an app type first selects
 * it.
 */
package com.huawei.netopen.mobile.sdk.network;

import androidx.annotation.Nullable;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;
import com.huawei.netopen.mobile.sdk.network.http.HttpNetwork;
import com.huawei.netopen.mobile.sdk.network.http.HttpRequest;
import com.huawei.netopen.mobile.sdk.network.http.HwHttpUrlConnectionFactory;
import com.huawei.netopen.mobile.sdk.network.http.RequestAdapterFactory;
import com.huawei.netopen.mobile.sdk.network.response.ConsumerResponseHandler;
import com.huawei.netopen.mobile.sdk.network.response.EplusResponseHandler;
import com.huawei.netopen.mobile.sdk.network.response.MaintenanceResponseHandler;

import lombok.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;
import dagger.Lazy;

@Singleton
public class OkHttpQueue extends DeliveryQueue {

    /**
     * Fully qualified class name, used as the log tag.
     */
    private static final String TAG = OkHttpQueue.class.getName();

    @NonNull
    private final ThreadUtils threadUtils;

    @NonNull
    private final RequestAdapterFactory requestAdapterFactory;

    @NonNull
    private final RestUtil restUtil;

    @NonNull
    private final HwHttpUrlConnectionFactory hwHttpUrlConnectionFactory;

    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;

    /**
     * Dagger Lazy wrappers: a handler is created at its first get() in obtainHttpNetWork, and that
     * same Lazy returns the same handler for every later request.
     */
    @NonNull
    private final Lazy<EplusResponseHandler> eplusResponseHandler;

    @NonNull
    private final Lazy<ConsumerResponseHandler> consumerResponseHandler;

    @NonNull
    private final Lazy<MaintenanceResponseHandler> maintenanceResponseHandler;

    @Inject
    public OkHttpQueue(@NonNull final ThreadUtils threadUtils, @NonNull final RequestAdapterFactory requestAdapterFactory,
            @NonNull final RestUtil restUtil, @NonNull final HwHttpUrlConnectionFactory hwHttpUrlConnectionFactory,
            @NonNull final MobileSDKInitialCache mobileSDKInitialCache, @NonNull final Lazy<EplusResponseHandler> eplusResponseHandler,
            @NonNull final Lazy<ConsumerResponseHandler> consumerResponseHandler, @NonNull final Lazy<MaintenanceResponseHandler> maintenanceResponseHandler) {
        this.threadUtils = threadUtils;
        this.requestAdapterFactory = requestAdapterFactory;
        this.restUtil = restUtil;
        this.hwHttpUrlConnectionFactory = hwHttpUrlConnectionFactory;
        this.mobileSDKInitialCache = mobileSDKInitialCache;
        this.eplusResponseHandler = eplusResponseHandler;
        this.consumerResponseHandler = consumerResponseHandler;
        this.maintenanceResponseHandler = maintenanceResponseHandler;
    }

    @Override
    protected <T> boolean canHandle(@NonNull final NetworkRequest<T> request) {
        // Only REMOTE passes; a Request whose method is TCP reports LOCAL and is declined here.
        return request.getRequestType() == NetworkRequest.RequestType.REMOTE;
    }

    /**
     * Transfer request to HttpRequest
     *
     * @param request request
     * @param <T> result type of the request
     * @return HttpRequest&lt;?&gt;, or null if the request type is unsupported
     */
    @Nullable
    protected <T> HttpRequest<?> getProperRequest(@NonNull final NetworkRequest<T> request) {
        // A Request is converted by a fresh adapter from RequestAdapterFactory, while an
        // HttpRequest is already in the target form and is returned as is. Both casts are
        // unchecked, so the generic type is not verified at runtime.
        if (request instanceof Request) {
            return requestAdapterFactory.create((Request<T>) request).adapt();
        } else if (request instanceof HttpRequest) {
            return (HttpRequest<T>) request;
        } else {
            // Any other NetworkRequest implementation is logged by class name and yields null.
            Logger.error(TAG, "Input request instance is in unsupported type: %s", request.getClass().getName());
            return null;
        }
    }

    /**
     * Get the proper network operation
     *
     * @param request NetworkRequest&lt;T&gt;
     * @param <T> result type of the request
     * @return Runnable
     */
    @NonNull
    protected <T> Runnable obtainHttpNetWork(@NonNull final NetworkRequest<T> request) {
        // The app type is read on every call rather than stored here, so a change in
        // MobileSDKInitialCache takes effect for the next request. Any value other than EPLUS and
        // MAINTENANCE falls to the consumer handler.
        switch (mobileSDKInitialCache.getAppType()) {
            case EPLUS:
                return new HttpNetwork<>(restUtil, hwHttpUrlConnectionFactory, getProperRequest(request), eplusResponseHandler.get());
            case MAINTENANCE:
                return new HttpNetwork<>(restUtil, hwHttpUrlConnectionFactory, getProperRequest(request), maintenanceResponseHandler.get());
            default:
                return new HttpNetwork<>(restUtil, hwHttpUrlConnectionFactory, getProperRequest(request), consumerResponseHandler.get());
        }
    }

    @Override
    protected <T> void processRequest(@NonNull final NetworkRequest<T> request) {
        // Returns as soon as the task is queued; the returned Runnable then runs on a pool thread,
        // not on the caller's thread.
        threadUtils.getFixedExecutorService().execute(obtainHttpNetWork(request));
    }
}

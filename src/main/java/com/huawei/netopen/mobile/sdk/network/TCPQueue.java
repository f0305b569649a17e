package com.huawei.netopen.mobile.sdk.network;

import androidx.annotation.VisibleForTesting;

import com.huawei.netopen.common.exception.SDKException;
import com.huawei.netopen.common.util.NetworkUtils;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.MobileSDKInitialCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lombok.Generated;
import lombok.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;
import dagger.Lazy;

@Singleton
public class TCPQueue extends DeliveryQueue {
    protected static final int DEFAULT_THREAD_POOL_SIZE = 5;
    public static final int KERNAL_PLUGIN_PORT = 27998;
    private static final String TAG = "com.huawei.netopen.mobile.sdk.network.TCPQueue";
    private static final int TRY_TIMES = 2;
    @NonNull
    private final MobileSDKInitialCache mobileSDKInitialCache;
    @NonNull
    private final NetworkUtils networkUtils;
    @NonNull
    private final QueueItemDeliverHelper queueItemDeliverHelper;
    private ExecutorService socketSinglePool = Executors.newSingleThreadExecutor();
    private ExecutorService socketFixedPool = Executors.newFixedThreadPool(DEFAULT_THREAD_POOL_SIZE);
    @NonNull
    private final Lazy<RestUtil> restUtilLazy;

    @Inject
    @Generated
    public TCPQueue(@NonNull NetworkUtils networkUtils, @NonNull MobileSDKInitialCache mobileSDKInitialCache, @NonNull Lazy<RestUtil> restUtilLazy, @NonNull QueueItemDeliverHelper queueItemDeliverHelper) {
        if (networkUtils != null) {
            this.networkUtils = networkUtils;
            if (mobileSDKInitialCache == null) {
                throw new IllegalArgumentException("mobileSDKInitialCache is marked non-null but is null");
            } else if (restUtilLazy == null) {
                throw new IllegalArgumentException("restUtilLazy is marked non-null but is null");
            } else if (queueItemDeliverHelper != null) {
                this.mobileSDKInitialCache = mobileSDKInitialCache;
                this.restUtilLazy = restUtilLazy;
                this.queueItemDeliverHelper = queueItemDeliverHelper;
            } else {
                throw new IllegalArgumentException("queueItemDeliverHelper is marked non-null but is null");
            }
        } else {
            throw new IllegalArgumentException("networkUtils is marked non-null but is null");
        }
    }

    @Override
    protected <T> boolean canHandle(@NonNull NetworkRequest<T> networkRequest) {
        if (networkRequest != null) {
            return networkRequest.getRequestType() == NetworkRequest.RequestType.LOCAL;
        }
        throw new IllegalArgumentException("request is marked non-null but is null");
    }

    @Override
    protected <T> void processRequest(@NonNull NetworkRequest<T> networkRequest) {
        if (networkRequest != null) {
            if (networkRequest instanceof Request) {
                Request<T> request = (Request) networkRequest;
                if (request.isBindSearchFlag() || request.getPort() != KERNAL_PLUGIN_PORT) {
                    this.socketSinglePool.execute(new OntSocketNetwork(request));
                    return;
                } else {
                    this.socketFixedPool.execute(new OntSocketNetwork(request));
                    return;
                }
            }
            throw new SDKException("Invalid type of request.");
        }
        throw new IllegalArgumentException("request is marked non-null but is null");
    }

    @VisibleForTesting
    @Generated
    protected void setSocketFixedPool(ExecutorService socketFixedPool) {
        this.socketFixedPool = socketFixedPool;
    }

    @VisibleForTesting
    @Generated
    protected void setSocketSinglePool(ExecutorService socketSinglePool) {
        this.socketSinglePool = socketSinglePool;
    }

    @VisibleForTesting
    protected class OntSocketNetwork implements Runnable {
        private final Request<?> req;

        OntSocketNetwork(Request<?> request) {
            this.req = request;
        }

        @Override
        public void run() {
            Request request = this.req;
            String localWiFiIP = TCPQueue.this.networkUtils.getLocalWiFiIP(TCPQueue.this.mobileSDKInitialCache.getCtx());
            Response response = new Response<>();
            String newStr = request.isBindSearchFlag() ? TCPQueue.this.networkUtils.bindSearch(localWiFiIP) : TCPQueue.this.networkUtils.sendMessage(localWiFiIP, request.getBody(), request.isSupportSSLFlag(), request.getPort());
            response.setResponseStr(newStr);
            response.setCallback(request.getCallback());
            response.setServiceNumber(request.getServiceNumber());
            response.setTourParams(request.getTourParams());
            TCPQueue.this.queueItemDeliverHelper.deliveryResponse(request, response);
        }
    }
}

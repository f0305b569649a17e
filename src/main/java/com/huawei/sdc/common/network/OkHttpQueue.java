/*
 * Process-wide queue that runs each HTTP request on a fixed thread pool sized at twice the CPU
 * count, e.g. 16 threads on 8 cores. add wraps the request in HttpNetwork as the pool task.
 */
package com.huawei.sdc.common.network;

import com.huawei.sdc.common.network.http.HttpNetwork;
import com.huawei.sdc.common.network.http.HttpRequest;
import com.huawei.sdc.common.network.http.NetworkRequest;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * okhttp 请求队列
 */
public class OkHttpQueue  {

    private static final OkHttpQueue SINGLETON;
    private final int cpuCount = Runtime.getRuntime().availableProcessors();

    // 固定大小的线程池
    private ExecutorService fixedExecutorService = Executors.newFixedThreadPool(cpuCount*2, Executors.defaultThreadFactory());

    public static OkHttpQueue getInstance() {
        return SINGLETON;
    }

    static {
        SINGLETON = new OkHttpQueue();
    }

    public void add(NetworkRequest request) {

        // 容错
        if (request.getHeader() == null) {
            request.setHeader(new HashMap<>());
        }

        // The request must be an HttpRequest or this cast throws ClassCastException.
        fixedExecutorService.execute(new HttpNetwork<>((HttpRequest) request));
    }
}

// Stand-in for the HMS network kit RequestFinishedInfo, which no registry serves; OkHttp's events fill it.
package com.huawei.hms.network.httpclient;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.HttpUrl;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * What happened during one request: the host, the addresses tried and the wall-clock times (ms) of its steps.
 */
public class RequestFinishedInfo {
    private final String url;
    private final Metrics metrics = new Metrics();
    private final MetricsTime metricsTime = new MetricsTime();

    final EventListener listener = new EventListener() {
        @Override
        public void dnsEnd(Call call, String domainName, List<InetAddress> list) {
            for (InetAddress address : list) {
                metrics.connectIps.add(address.getHostAddress());
            }
        }

        @Override
        public void connectionAcquired(Call call, Connection connection) {
            metrics.successIp = connection.route().socketAddress().getAddress().getHostAddress();
        }

        @Override
        public void requestHeadersStart(Call call) {
            metricsTime.requestHeadersStartTime = System.currentTimeMillis();
        }

        @Override
        public void responseHeadersEnd(Call call, okhttp3.Response response) {
            metricsTime.responseHeadersEndTime = System.currentTimeMillis();
        }
    };

    RequestFinishedInfo(String url) {
        this.url = url;
    }

    public String getHost() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        return httpUrl == null ? null : httpUrl.host();
    }

    public Metrics getMetrics() {
        return metrics;
    }

    public MetricsTime getMetricsRealTime() {
        return metricsTime;
    }

    /**
     * Addresses: the one connected to and those DNS gave.
     */
    public static class Metrics {
        volatile String successIp;
        final List<String> connectIps = new ArrayList<>();

        public String getSuccessIp() {
            return successIp;
        }

        public List<String> getConnectIps() {
            return connectIps;
        }
    }

    /**
     * Step times in milliseconds since the epoch; 0 for a step not reached.
     */
    public static class MetricsTime {
        volatile long requestHeadersStartTime;
        volatile long responseHeadersEndTime;

        public long getRequestHeadersStartTime() {
            return requestHeadersStartTime;
        }

        public long getResponseHeadersEndTime() {
            return responseHeadersEndTime;
        }
    }
}

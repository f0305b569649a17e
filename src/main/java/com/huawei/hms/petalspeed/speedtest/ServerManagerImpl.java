/*
 * Finds speed-test servers through the GRS-resolved search service, caches them by id, and picks a
 * best server by pinging the returned nearest candidates in parallel. List and keyword queries go
 * through queryServers. getBestServer waits on a Future that runs queryNearestServer on a
 * background thread; that method pings the candidates with pingBestServer, caches the winner and
 * fills its distance. Network and GPS callbacks clear bestServerId and start a new refresh, and
 * getBestServer waits on that pending Future instead of starting another. currentLocation,
 * serverTypes and serverCache are shared by all these paths, and getBestServer serializes its own
 * access by locking on this.
 */
package com.huawei.hms.petalspeed.speedtest;

import android.text.TextUtils;

import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.petalspeed.speedtest.common.executor.ExecutorsUtils;
import com.huawei.hms.petalspeed.speedtest.common.gps.GpsHelper;
import com.huawei.hms.petalspeed.speedtest.common.gps.Location;
import com.huawei.hms.petalspeed.speedtest.common.gps.LocationUtils;
import com.huawei.hms.petalspeed.speedtest.common.grs.GrsManager;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.ContextHolder;
import com.huawei.hms.petalspeed.speedtest.common.utils.NetWorkHelper;
import com.huawei.hms.petalspeed.speedtest.common.utils.PermissionUtil;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;
import com.huawei.hms.petalspeed.speedtest.common.utils.TimeUtil;
import com.huawei.hms.petalspeed.speedtest.exception.SpeedTestException;
import com.huawei.hms.petalspeed.speedtest.http.response.RecentServerBean;
import com.huawei.hms.petalspeed.speedtest.http.response.ServerListBean;
import com.huawei.hms.petalspeed.speedtest.inner.PetalException;
import com.huawei.hms.petalspeed.speedtest.inner.PetalRequest;
import com.huawei.hms.petalspeed.speedtest.inner.httpclient.HttpClientManager;
import com.huawei.hms.petalspeed.speedtest.listener.ServerManager;
import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedTestServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;

/**
 * ServerManager interface repackaging
 */
public class ServerManagerImpl implements ServerManager, NetWorkHelper.OnNetWorkChangListener, GpsHelper.OnGpsChangListener {
    public static final String TAG = "ServerManagerImpl";
    public static final String FUZZY_QUERY_PATH = "/search/v1/speed-nodes/fuzzy-query";

    public static final String NEAREST_QUERY_PATH = "/search/v1/speed-nodes/query-nearest";

    public static final String QUERY_PATH = "/search/v1/speed-nodes/query";

    public static final String QUERY_BY_IDS_PATH = "/search/v1/speed-nodes/query-by-ids";

    public static final int POOL_SIZE = 5;

    public static volatile ServerManagerImpl instance;

    /**
     * Set by setServerFilter. When non-empty it is sent as nodeTypes in list and nearest queries;
     * when null or empty, no type filter is sent.
     */
    public ArrayList<Integer> serverTypes;

    /**
     * Last network type seen by onNetConnected. 5 is both the starting value and the value set on
     * disconnect, and a best-server refresh starts only when a new type differs from the stored
     * one.
     */
    public int netType = 5;

    public static ServerManagerImpl getInstance() {
        if (instance == null) {
            synchronized (ServerManagerImpl.class) {
                if (instance == null) {
                    instance = new ServerManagerImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Keyed by server id, so a re-fetched server replaces the earlier object for the same id.
     * getBestServer and isServerValid read from it.
     */
    public final Map<String, EditableSpeedTestServer> serverCache = new LinkedHashMap<>(8);

    /**
     * Five threads shared by every pingBestServer call, with one task per candidate server.
     */
    public final ExecutorService pingExecutor;

    /**
     * Id of the last best server. It is set to an empty string when a callback starts a refresh or
     * a refresh fails, so the cache lookup in getBestServer misses and a fresh result is awaited.
     */
    public volatile String bestServerId;

    /**
     * Pending refresh, or null when there is none. getBestServer clears it after reading the
     * result, so a later call can use the cache.
     */
    public volatile Future<EditableSpeedTestServer> bestServerFuture;

    /**
     * Filled lazily by getCurrentLocation and then kept. fillDistance reads it, so distances stay
     * -1 until a query has run and a location was found.
     */
    public Location currentLocation;

    /**
     * Registers this singleton for the network and GPS change callbacks that drive the best-server
     * refresh.
     */
    public ServerManagerImpl() {
        pingExecutor = ExecutorsUtils.newFixedThreadPool(POOL_SIZE, "recent_servers_ping");
        NetWorkHelper.getInstance().addOnNetWorkChangListener(this);
        GpsHelper.getInstance().addOnGpsChangListener(this);
    }

    /**
     * A non-positive page or pageSize returns null instead of throwing. Missing location
     * permission is only logged, and the query goes ahead without row and column when no location
     * is available. A null response throws with a message; a response without a server list throws
     * with an empty message.
     */
    private List<SpeedTestServer> queryServers(String keyword, int page, int pageSize, boolean isByKeyword) throws IOException {
        if (page <= 0) {
            LogManager.w(TAG, page + " is an illegal parameter.The pageNumber is expected to be a positive integer.");
            return null;
        }
        if (pageSize <= 0) {
            LogManager.w(TAG, pageSize + " is an illegal parameter.The pageSize is expected to be a positive integer.");
            return null;
        }
        if (!PermissionUtil.hasLocationPermission(ContextHolder.getContext())) {
            LogManager.w(TAG, "The application lacks location permissions.");
        }
        PetalRequest.Builder builder = new PetalRequest.Builder();
        String url;
        if (isByKeyword) {
            url = GrsManager.getInstance().synGetGrsSpeedTestUrl() + FUZZY_QUERY_PATH;
            builder.body("keyword", keyword);
        } else {
            url = GrsManager.getInstance().synGetGrsSpeedTestUrl() + QUERY_PATH;
        }
        builder.url(url);
        builder.body("pageSize", pageSize);
        builder.body("pageIndex", page);
        // A location is fetched only the first time; later calls reuse the stored one.
        currentLocation = getCurrentLocation();
        int[] rowAndColumnArray = new int[0];
        if (currentLocation != null) {
            rowAndColumnArray = currentLocation.getRowCol();
        }
        // Row is taken from index 0 and column from index 1. An empty array leaves the position
        // out of the request.
        if (rowAndColumnArray.length != 0) {
            builder.body("column", rowAndColumnArray[1]);
            builder.body("row", rowAndColumnArray[0]);
        }
        if (serverTypes != null && serverTypes.size() > 0) {
            JSONArray serverTypesArray = new JSONArray();
            for (Integer serverType : serverTypes) {
                serverTypesArray.put((int) serverType);
            }
            builder.body("nodeTypes", serverTypesArray);
        }
        builder.tokenType("PetalTokenGetFactory");
        RecentServerBean.Servers servers = HttpClientManager.getInstance().httpSyn(builder.build(), RecentServerBean.Servers.class);
        String failMsg;
        if (servers != null) {
            List<EditableSpeedTestServer> serverList = servers.getServers();
            if (serverList != null) {
                List<SpeedTestServer> filledServer = new ArrayList<>();
                // Servers are cached before their distances are filled. The cache holds these same
                // objects, so the cached entries get the distance too.
                cacheServers(serverList);
                for (EditableSpeedTestServer server : serverList) {
                    filledServer.add(fillDistance(server));
                }
                return filledServer;
            }
            failMsg = "";
        } else {
            failMsg = "exception occurred in get server info";
        }

        throw new SpeedTestException(failMsg);
    }

    /**
     * Returns currentLocation and asks LocationUtils only while it is still null.
     */
    private Location getCurrentLocation() {
        if (currentLocation == null) {
            currentLocation = LocationUtils.getLocation(ContextHolder.getContext());
        }
        return currentLocation;
    }

    private void cacheServers(List<EditableSpeedTestServer> serverList) {
        for (EditableSpeedTestServer server : serverList) {
            cacheServer(server);
        }
    }

    /**
     * Runs on the executor from refreshBestServerAsync. It asks for five nearest nodes, pings them
     * all in parallel, then caches the chosen one, fills its distance and marks it with best flag
     * 1.
     */
    private EditableSpeedTestServer queryNearestServer() throws Exception {
        currentLocation = getCurrentLocation();
        String url = GrsManager.getInstance().synGetGrsSpeedTestUrl() + NEAREST_QUERY_PATH;
        int[] rowAndColumnArray = new int[0];
        if (currentLocation != null) {
            rowAndColumnArray = currentLocation.getRowCol();
        }
        PetalRequest.Builder builder = new PetalRequest.Builder();
        builder.url(url);
        if (rowAndColumnArray.length != 0) {
            builder.body("column", rowAndColumnArray[1]);
            builder.body("row", rowAndColumnArray[0]);
        }
        builder.body("size", 5);
        if (serverTypes != null && serverTypes.size() > 0) {
            JSONArray serverTypesArray = new JSONArray();
            for (Integer serverType : serverTypes) {
                serverTypesArray.put((int) serverType);
            }
            builder.body("nodeTypes", serverTypesArray);
        }
        builder.tokenType("PetalTokenGetFactory");
        RecentServerBean.Servers servers = HttpClientManager.getInstance().httpSyn(builder.build(), RecentServerBean.Servers.class);
        if (servers == null || servers.getServers() == null) {
            throw new PetalException(new IOException("bestServer is null"));
        }
        EditableSpeedTestServer bestSpeedTestServer = pingBestServer(servers.getServers());
        cacheServer(bestSpeedTestServer);
        EditableSpeedTestServer result = fillDistance(bestSpeedTestServer);
        result.setBestTestServeFlag(1);
        return result;
    }

    /**
     * Null is skipped. Type 1 servers are stamped with the current real-time seconds as their
     * refresh time; other types are stored unchanged.
     */
    private void cacheServer(EditableSpeedTestServer server) {
        if (server == null) {
            return;
        }
        if (server.getType() == 1) {
            server.setRefreshTime(TimeUtil.getCurrentRealTimeSeconds());
        }
        serverCache.put(server.getId(), server);
    }

    /**
     * Each call creates a new single-thread executor and submits queryNearestServer; getBestServer
     * waits on the returned Future.
     */
    private Future<EditableSpeedTestServer> refreshBestServerAsync() {
        return ExecutorsUtils.newSingleThreadExecutor(TAG)
                .submit(this::queryNearestServer);
    }

    /**
     * method description: Calculate the waypoint distance to fill the Server object
     *
     */
    public EditableSpeedTestServer fillDistance(EditableSpeedTestServer server) {

        String latitude = server.getLatitude();
        String longitude = server.getLongitude();
        // The value stays -1 when there is no location, or when either coordinate is empty or the
        // text -1.
        double distanceKm = -1;
        if (currentLocation != null) {
            if (!TextUtils.isEmpty(longitude) && !TextUtils.equals(longitude.trim(), "-1")
                    && !TextUtils.isEmpty(latitude) && !TextUtils.equals(latitude.trim(), "-1")) {
                int distance = currentLocation.getDistance(StringUtil.stringToDouble(latitude, 0.0),
                        StringUtil.stringToDouble(longitude, 0));
                // The distance is divided by 1000 and rounded to one decimal with mode 4
                // (ROUND_HALF_UP): 12345 becomes 12.3 and 12350 becomes 12.4.
                distanceKm = new BigDecimal(distance).divide(new BigDecimal(1000)).setScale(1, 4).doubleValue();
            }

        }
        server.setDistance(distanceKm);
        return server;
    }

    public EditableSpeedTestServer getCachedServer(String serverId) {
        return serverCache.get(serverId);
    }

    private static final int PING_COUNT = 3;

    /**
     * Returns the first server with at least one successful ping out of three; throws with the
     * last ping error when every server fails. An empty list starts the latch at zero, so it
     * throws at once.
     */
    public EditableSpeedTestServer pingBestServer(List<EditableSpeedTestServer> speedTestServers) throws IOException {
        AtomicReference<EditableSpeedTestServer> bestServer = new AtomicReference<>();
        AtomicReference<Exception> pingException = new AtomicReference<>();
        // A single count is enough, because either a successful server or the last failing one
        // releases the caller.
        CountDownLatch latch = new CountDownLatch(speedTestServers.isEmpty() ? 0 : 1);
        AtomicInteger failedCount = new AtomicInteger();
        for (int i = 0; i < speedTestServers.size(); i++) {
            EditableSpeedTestServer server = speedTestServers.get(i);
            int index = i;
            pingExecutor.execute(() -> pingWithRetries(latch, server, index, pingException, bestServer,
                    failedCount, speedTestServers));
        }
        try {
            // Waits with no timeout. An interrupt is only logged and falls through to the null
            // check, which then throws.
            latch.await();
        } catch (InterruptedException e) {
            LogManager.w(TAG, "pingsForBestServerBean downLatch await time out.");
        }
        EditableSpeedTestServer resultServer = bestServer.get();
        if (resultServer == null) {
            throw new SpeedTestException("ping best speed server failed.", pingException.get());
        }
        return resultServer;
    }

    /**
     * Stops early once the latch is released, so remaining pings are skipped after a winner is
     * found. Every failed attempt overwrites pingException, so the caller sees the most recent
     * failure from any server.
     */
    private static void pingWithRetries(CountDownLatch latch, EditableSpeedTestServer server, int serverBeanIndex, AtomicReference pingException, AtomicReference bestServer, AtomicInteger failedCount, List speedTestServers) {
        int successCount = 0;
        for (int j = 0; j < PING_COUNT; j++) {
            if (latch.getCount() == 0) {
                return;
            }
            try {
                getInstance().pingServer(server);
                successCount++;
            } catch (IOException ioException) {
                LogManager.i(ServerManagerImpl.TAG,
                        "serverBeans ping failed,  index = " + serverBeanIndex + ", ioException message = " + ioException.getMessage());
                pingException.set(ioException);
            }
        }
        if (successCount > 0) {
            bestServer.set(server);
            latch.countDown();
        } else {
            failedCount.getAndIncrement();
            // Only the task that brings the failure count up to the list size releases the latch,
            // for example the third failing server out of three.
            if (failedCount.get() == speedTestServers.size()) {
                latch.countDown();
            }
        }
    }

    /**
     * Type 0 servers are valid without a lookup. Other types are valid only if cached and the
     * cached copy reports isValid, so a server that was never fetched here counts as invalid.
     */
    public boolean isServerValid(SpeedTestServer server) {
        if (server.getType() == 0) {
            return true;
        }
        if (serverCache.containsKey(server.getId())) {
            return serverCache.get(server.getId()).isValid();
        }
        return false;
    }

    /**
     * Ping server to obtain time-consuming.
     *
     * @param server      server
     */
    public long pingServer(EditableSpeedTestServer server) throws IOException {
        if (server == null) {
            throw new IOException("ping fail !!");
        }
        // The short-timeout client makes a slow node fail quickly.
        HttpClient httpClient = SpeedTestHttpClients.getInstance().getShortTimeoutClient();
        Request.Builder builder = httpClient.newRequest();
        // Without an httpPingUrl no request is sent, and the method ends with the
        // SpeedTestException below.
        if (!TextUtils.isEmpty(server.getHttpPingUrl())) {
            builder.url(server.getHttpPingUrl());
            if (server.getHttpPingHeaders() != null && server.getHttpPingHeaders().size() != 0) {
                HashMap<String, String> map = server.getHttpPingHeaders();
                if (map != null) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        builder.addHeader(entry.getKey(), entry.getValue());
                    }
                }
            }
            Submit submit = httpClient.newSubmit(builder.build());
            // The response code is only logged, so any response with timing info counts as a
            // successful ping.
            Response<ResponseBody> response = submit.execute();

            LogManager.i(TAG, "ping response code: " + response.getCode());
            RequestFinishedInfo requestFinishedInfo = submit.getRequestFinishedInfo();

            if (requestFinishedInfo != null) {
                // The time from starting to send the request headers until the response headers
                // arrived, taken from the real-time metrics.
                return requestFinishedInfo.getMetricsRealTime().getResponseHeadersEndTime()
                        - requestFinishedInfo.getMetricsRealTime().getRequestHeadersStartTime();
            }
        }
        throw new SpeedTestException("requestFinishedInfo == null");
    }

    /**
     * Looks up one server by id. The result is cached and returned only when exactly one server
     * comes back; otherwise the method returns null.
     */
    public EditableSpeedTestServer fetchServerById(SpeedTestServer server) throws IOException {
        PetalRequest.Builder builder = new PetalRequest.Builder();

        JSONArray ids = new JSONArray();
        ids.put(server.getId());

        builder.url(GrsManager.getInstance().synGetGrsSpeedTestUrl() + QUERY_BY_IDS_PATH);
        builder.body("list", ids);
        builder.tokenType("PetalTokenGetFactory");
        ServerListBean.ServerListData serverList = HttpClientManager.getInstance().httpSyn(builder.build(), ServerListBean.ServerListData.class);
        List<EditableSpeedTestServer> servers = serverList == null ? null : serverList.getList();
        if (servers != null && servers.size() == 1) {
            cacheServer(servers.get(0));
            return servers.get(0);
        } else {
            return null;
        }
    }

    @Override
    public SpeedTestServer getBestServer() throws IOException {
        if (!PermissionUtil.hasLocationPermission(ContextHolder.getContext())) {
            LogManager.w(TAG, "The application lacks location permissions.");
        }
        // Holding the lock makes concurrent callers share one refresh instead of each starting a
        // new one.
        synchronized (this) {
            EditableSpeedTestServer cachedServer = getCachedServer(bestServerId);
            // A cached best server is returned only when no refresh is pending, so a refresh
            // started by a network or GPS change is always waited for.
            if (bestServerFuture == null && cachedServer != null && cachedServer.isValid()) {
                return cachedServer;
            }
            Exception refreshServerException;
            try {
                if (bestServerFuture == null) {
                    bestServerFuture = refreshBestServerAsync();
                }
                // Blocks until the background query finishes; its exceptions arrive wrapped in
                // ExecutionException.
                EditableSpeedTestServer bestServer = bestServerFuture.get();
                bestServerId = bestServer.getId();
                cachedServer = bestServer;
                bestServerFuture = null;
                return cachedServer;
            } catch (ExecutionException e) {
                refreshServerException = e;
            } catch (InterruptedException e) {
                refreshServerException = e;
            }
            // On failure the pending Future and the id are cleared, so the next call starts a new
            // refresh.
            bestServerFuture = null;
            bestServerId = "";
            LogManager.w(TAG, "refreshing bestServer failed, exception message = " + refreshServerException.getMessage());
            throw new IOException("refreshing bestServer failed", refreshServerException);
        }
    }

    @Override
    public List<SpeedTestServer> getServer(int page, int pageSize) throws IOException {
        return queryServers("", page, pageSize, false);
    }

    @Override
    public List<SpeedTestServer> getServer(String keyWord, int page, int pageSize) throws IOException {
        return queryServers(keyWord, page, pageSize, true);
    }

    @Override
    public void onGpsConnected() {
        // Starts a fresh nearest-server query. currentLocation is not cleared here, so
        // queryNearestServer reuses any location it already stored.
        bestServerId = "";
        bestServerFuture = refreshBestServerAsync();
    }

    @Override
    public void onGpsDisconnected() {

    }

    @Override
    public void onNetConnected(int type) {
        // A refresh starts only when the new type differs from the stored one; the stored type is
        // updated either way.
        if (this.netType != type) {
            bestServerId = "";
            bestServerFuture = refreshBestServerAsync();
        }
        this.netType = type;
    }

    @Override
    public void onNetDisconnected() {
        this.netType = 5;
    }

    @Override
    public void setServerFilter(ServerFilter filter) {
        // A null filter keeps the previous types. Otherwise the list is replaced, and an empty
        // array leaves an empty list, which sends no nodeTypes.
        if (filter != null) {
            int[] typesArray = filter.getServerTypes();
            serverTypes = new ArrayList<>();
            for (int type : typesArray) {
                serverTypes.add(type);
            }
        }
    }
}

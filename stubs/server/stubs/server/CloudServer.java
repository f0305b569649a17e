// Stand-in for the cloud management server (maintenance app REST over HTTPS on 127.0.0.1): user login with
// token, clientId and refresh token, token refresh, logout, the app update check, the device-feature query and
// the gateway command relay (transmissionOnt) to a GatewayModel; the maintenance messages, the feedback with its
// picture and log uploads (kept under the feedback id), the newest app version (app-info) and its APK download.
// Errors come as {"errCode" != "0", "errDesc"}.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CloudServer implements Closeable {
    private static final String TOKEN_INVALID = "HomeGatewayService.token.invalid";

    private static final String FEATURES_PREFIX = "rest/home-gateway-proxy/v1/gateway-devices/";

    private final GatewayModel gateway;

    private final HttpsServer server;

    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "cloud-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private final Map<String, String> passwords = new ConcurrentHashMap<>();

    /** Sessions by clientId. */
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private volatile String[] forcedUpdate = {"false", "", ""};

    /** How long the server takes to answer a REST path (a slow server), in milliseconds. */
    private final Map<String, Long> answerDelays = new ConcurrentHashMap<>();

    private static final class Session {
        final String account;

        final String clientId = UUID.randomUUID().toString();

        volatile String token = UUID.randomUUID().toString();

        volatile String refreshToken = UUID.randomUUID().toString();

        Session(String account) {
            this.account = account;
        }
    }

    /** Listens on 127.0.0.1:port (0 = a free port); gateway commands go to the given gateway. */
    public CloudServer(GatewayModel gateway, int port) throws IOException {
        this.gateway = gateway;
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(StandInTls.context()));
        server.createContext("/", this::dispatch);
        server.createContext("/plugin-package/", this::pluginPackage);
        server.createContext("/literature/", this::literaturePage);
        server.createContext("/apk/", this::binary);
        server.createContext("/rest/omapp/omuser/v1/feedbackPictureUpload.action", this::binary);
        server.createContext("/rest/omapp/omuser/v1/feedbackLogUpload.action", this::binary);
        server.createContext("/" + FEEDBACK_ATTACHMENT, this::feedbackAttachment);
        server.createContext("/rest/omapp/wifisms/v1/house/housemodel", this::houseModelText);
        server.createContext("/rest/omapp/wifisms/v1/simulation/task/action/download", this::simulationText);
        server.setExecutor(executor);
        server.start();
        addStandInPlugins();
        push = startPush();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Registers a maintenance user who may log in. */
    public void addUser(String account, String password) {
        passwords.put(account, password);
    }

    /** What the update check answers: flag "false", "true" or "auto", and the Android SDK and app versions. */
    public void setForcedUpdate(String flag, String sdkVersion, String appVersion) {
        forcedUpdate = new String[] {flag, sdkVersion, appVersion};
    }

    /** Makes the server take this long to answer the REST path, e.g. "rest/omapp/plugin/v1/app-list". */
    public void setAnswerDelay(String path, long millis) {
        answerDelays.put(path, millis);
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
        closePush();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        JSONObject reply;
        try {
            JSONObject body = parameters(exchange);
            if (endedSessions.contains(String.valueOf(body.getString("clientId")))
                || endedSessions.contains(String.valueOf(exchange.getRequestHeaders().getFirst("clientId")))) {
                // 189 comes with exceptionId "0": the SDK raises it from a reply that is not a business error
                reply = error("189", "the session was ended: the account logged in elsewhere");
                reply.put("exceptionId", "0");
            } else
            reply = switch (path) {
                case "rest/omapp/omuser/v1/user/action/login" -> login(exchange, body);
                case "rest/omapp/omuser/v1/user/action/refresh-token" -> refreshToken(body);
                case "rest/omapp/omuser/v1/user/action/logout" -> logout(exchange, body);
                case "rest/omapp/omuser/v1/message-push/messages" -> messages(exchange, body);
                case "rest/omapp/omuser/v1/user/feedbackInfo" -> feedbackInfo(exchange, body);
                case "rest/omapp/app-manager/v2/app-info" -> appInfo(body);
                case "rest/omapp/app-manager/v2/isNeedUpdate" -> updateCheck(body);
                case "rest/maintainapp/1.0/smarthome/smartgateway/transmissionOnt" -> transmission(exchange, body);
                case "rest/maintainapp/1.0/gateway-devices/device-features-info" -> featuresInfo(exchange, body);
                case "rest/plat/appsecurity/v1/auth/credential" -> credential(exchange, body);
                case "rest/plat/appsecurity/v1/policy/gesture" -> gesturePolicy(exchange, body);
                case "rest/plat/appsecurity/v1/gesture/gesture-config" -> gestureConfig(exchange, body);
                case "rest/omapp/omuser/v1/user/password" -> changePassword(exchange, body);
                case "rest/omapp/omuser/v1/privacy/agreement" -> privacyAgreement(exchange, body);
                case "rest/omapp/v1/feature" -> cloudFeatures();
                case "rest/omapp/plugin/v1/app-list" -> appList(exchange, body);
                case "rest/app/consumer/v1/user/action/cloud-platform-address" -> platformAddress();
                case "rest/omapp/omsrv/v1/user-feedback-list" -> workOrderList(exchange, body);
                case "rest/omapp/omsrv/v1/feedback-detail" -> workOrderDetail(exchange, body);
                case "rest/omapp/omsrv/v1/feedback/action/reply" -> workOrderReply(exchange, body);
                case "rest/omapp/plugin/v1/app-icon-list/action/query" -> pluginIcons(exchange, body);
                case "rest/omapp/plugin/v1/app-detail-list/action/query" -> pluginDetails(exchange, body);
                case "rest/omapp/plugin/v1/manuallyoperateplugin" -> operatePlugin(exchange, body);
                case "rest/maintainapp/1.0/smarthome/smartgateway/basic/info" -> findGateway(exchange, body);
                case "rest/smartgateway/v1/device/memo-name/query" -> memoNames(exchange, body);
                case "rest/smartgateway/v1/device/memo-name" -> setMemoNames(exchange, body);
                case "rest/omapp/omuser/v1/smartgateway/device-inventory/networks" -> networks(exchange, body);
                case "rest/app/omuser/v1/user/subnet-list" -> subnetList(exchange, body);
                case "rest/omapp/wifisms/v1/device" -> simulationDevices(exchange, body);
                case "rest/omapp/wifisms/v1/house" -> presetHouses(exchange, body);
                case "rest/omapp/wifisms/v2/simulation/task/action/start" -> startSimulation(exchange, body);
                case "rest/omapp/wifisms/v1/simulation/task/history" -> simulationHistory(exchange, body);
                case "rest/omapp/wifisms/v1/simulation/task" -> simulationTask(exchange, body);
                case "rest/whitelist/v1/om/app/white-list/home-gateway" -> addWhiteList(exchange, body);
                case "rest/whitelist/v1/om/app/white-list/home-gateway/device-exist" -> whiteListHas(exchange, body);
                case "rest/whitelist/v1/om/app/white-list/home-gateway/update-subnet-by-sn" -> updateSubnetBySn(exchange, body);
                case "rest/maintainapp/1.0/prerecord-device" -> prerecordDevices(exchange, body);
                case "rest/maintainapp/1.0/start-log-collect" -> startLogCollect(exchange, body);
                case "rest/maintainapp/1.0/log-collect-status" -> logCollectStatus(exchange, body);
                case "rest/homegateway/om/app/v1/ont/backup/configFile" -> backupOrRestore(exchange, body);
                case "rest/homegateway/om/app/v1/ont/backup/configFile/lastBackupTime" -> backupTimes(exchange, body);
                case "rest/homegateway/om/app/v1/ont/backup/configFile/queryStatus" -> backupStatus(exchange, body);
                default -> path.startsWith(FEATURES_PREFIX) ? features(exchange, body, path)
                    : path.matches(QUALITY_PATH) ? qualityData(exchange, body, path)
                    : path.matches(ALL_QUALITY_PATH) ? allQualityData(exchange, body, path) : error("404", "no such path: " + path);
            };
        } catch (RuntimeException e) {
            reply = error("-5", "bad request: " + e.getMessage());
        }
        try {
            Thread.sleep(answerDelays.getOrDefault(path, 0L));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String errCode = reply.getString("errCode");
        int status = TOKEN_INVALID.equals(errCode) ? 403 : "404".equals(errCode) ? 404 : "-5".equals(errCode) ? 400 : 200;
        byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** Password login, or (with token and clientId instead of a password) the SDK's is-logged-in check. */
    private JSONObject login(HttpExchange exchange, JSONObject body) {
        gestureAsPassword(body);
        Session session;
        if (body.containsKey("password")) {
            String account = body.getString("account");
            if (account == null || !body.getString("password").equals(passwords.get(account))) {
                return error("013", "user name or password is wrong");
            }
            session = new Session(account);
            sessions.put(session.clientId, session);
        } else {
            session = session(exchange, body);
            if (session == null) {
                return tokenInvalid();
            }
        }
        JSONObject reply = ok();
        reply.put("returnToken", session.token);
        reply.put("returnClientId", session.clientId);
        reply.put("refreshToken", session.refreshToken);
        reply.put("userId", session.account);
        reply.put("isDefaultPwd", String.valueOf(defaultPasswords.contains(session.account)));
        reply.put("tenantType", "ISP");
        reply.put("remainExpireDays", expireDays.containsKey(session.account) ? String.valueOf(expireDays.get(session.account)) : "");
        reply.put("domain", "");
        reply.put("backupServerIp", "");
        return reply;
    }

    private JSONObject refreshToken(JSONObject body) {
        Session session = sessions.get(String.valueOf(body.getString("clientId")));
        if (session == null || !session.refreshToken.equals(body.getString("refreshToken"))) {
            return error("403", "refresh token invalid");
        }
        session.token = UUID.randomUUID().toString();
        JSONObject reply = ok();
        reply.put("accessToken", session.token);
        if (body.getBooleanValue("isRenew")) {
            session.refreshToken = UUID.randomUUID().toString();
            reply.put("refreshToken", session.refreshToken);
        }
        return reply;
    }

    private JSONObject logout(HttpExchange exchange, JSONObject body) {
        Session session = session(exchange, body);
        if (session == null) {
            return tokenInvalid();
        }
        sessions.remove(session.clientId);
        return ok();
    }

    private JSONObject updateCheck(JSONObject body) {
        String[] update = forcedUpdate;
        JSONObject reply = ok();
        reply.put("appForceUpgradeFlag", update[0]);
        reply.put("appForceUpgradeAndroidSdkVersion", update[1]);
        reply.put("appForceUpgradeAndroidAppVersion", update[2]);
        reply.put("apkDownloadUrl", "https://127.0.0.1:" + getPort() + "/apk/" + body.getString("applicationId") + "-" + update[2] + ".apk");
        return reply;
    }

    /** Relays {"deviceID", "Parameter": Base64(command)} to the gateway; a failed command comes back as 167, any
     * command to a gateway offline for the cloud as 020 (device offline). */
    private JSONObject transmission(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        String deviceId = body.containsKey("deviceID") ? body.getString("deviceID") : body.getString("MAC");
        // the gateway is named by its MAC or (as the edge ONT queries name it) its SN
        if (!gateway.matches(deviceId) && !gateway.getSn().equals(deviceId)) {
            return error("016", "unknown device: " + deviceId);
        }
        if (!gateway.isOnline()) {
            return error("020", "device offline: " + deviceId);
        }
        JSONObject result = gateway.handle(GatewayModel.decode(body.getString("Parameter")));
        JSONObject reply = "0".equals(result.getString("Status")) ? ok() : error("167", "gateway command failed");
        reply.put("return_Parameter", GatewayModel.encode(result));
        return reply;
    }

    /** {"mac", "featureName": comma-separated names, empty for all} */
    private JSONObject featuresInfo(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        if (!gateway.matches(body.getString("mac"))) {
            return error("016", "unknown device: " + body.getString("mac"));
        }
        String names = body.getString("featureName");
        JSONObject reply = ok();
        reply.put("features", gateway.features(names == null || names.isEmpty() ? List.of() : Arrays.asList(names.split(","))));
        return reply;
    }

    /** .../gateway-devices/{deviceId}/device-features/{comma-separated names} */
    private JSONObject features(HttpExchange exchange, JSONObject body, String path) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        String[] parts = path.substring(FEATURES_PREFIX.length()).split("/");
        if (!gateway.matches(parts[0])) {
            return error("016", "unknown device: " + parts[0]);
        }
        List<String> names = parts.length > 2 ? Arrays.asList(parts[2].split(",")) : List.of();
        JSONObject reply = ok();
        reply.put("features", gateway.features(names));
        return reply;
    }

    /** The session named by token and clientId, from the body or else the headers; null when not valid. */
    private Session session(HttpExchange exchange, JSONObject body) {
        String clientId = body.getString("clientId");
        String token = body.getString("token");
        if (clientId == null || clientId.isEmpty()) {
            clientId = exchange.getRequestHeaders().getFirst("clientId");
            token = exchange.getRequestHeaders().getFirst("token");
        }
        Session session = clientId == null ? null : sessions.get(clientId);
        return session != null && session.token.equals(token) ? session : null;
    }

    /** The JSON body merged with the query parameters (GET requests carry theirs in the URL). */
    private static JSONObject parameters(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JSONObject parameters = text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                parameters.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return parameters;
    }

    private static JSONObject ok() {
        JSONObject reply = new JSONObject();
        reply.put("errCode", "0");
        return reply;
    }

    private static JSONObject error(String errCode, String errDesc) {
        JSONObject reply = new JSONObject();
        reply.put("errCode", errCode);
        reply.put("errDesc", errDesc);
        return reply;
    }

    private static JSONObject tokenInvalid() {
        JSONObject reply = error(TOKEN_INVALID, "token invalid");
        reply.put("exceptionId", TOKEN_INVALID);
        return reply;
    }

    // ---- AP and station traffic statistics (userinsight quality-data), from the gateway's rates.

    private static final String QUALITY_PATH = "rest/userinsight-service/(om|consumer)/app/v1/homenetworks/[^/]+/(users/[^/]+/)?quality-data";

    /** .../homenetworks/{gateway}/users/{apOrStaMac}/quality-data with {"filter": "cycle::1hour,utcStartTime::..,utcEndTime::.."} */
    private JSONObject qualityData(HttpExchange exchange, JSONObject body, String path) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        String[] parts = path.split("/");
        if (!gateway.matches(parts[6])) {
            return error("016", "unknown device: " + parts[6]);
        }
        Map<String, String> filter = qualityFilter(body);
        long step = "1day".equals(filter.get("cycle")) ? 86_400_000L : 3_600_000L;
        long end = filter.containsKey("utcEndTime") ? Long.parseLong(filter.get("utcEndTime")) : System.currentTimeMillis();
        long start = filter.containsKey("utcStartTime") ? Long.parseLong(filter.get("utcStartTime")) : end - 86_400_000L;
        JSONObject reply = ok();
        if (parts.length == 8) {
            // .../homenetworks/{gateway}/quality-data: the gateway's own traffic
            reply.put("homeNetworkQ", gateway.gatewayQualityData(start, end, step));
            return reply;
        }
        reply.put("terminalNetworkQ", gateway.qualityData(parts[8], start, end, step));
        return reply;
    }

    /** The request's {"filter": "key::value,..."} (cycle, utcStartTime, utcEndTime) as a map. */
    private static Map<String, String> qualityFilter(JSONObject body) {
        Map<String, String> filter = new java.util.HashMap<>();
        for (String item : String.valueOf(body.getString("filter")).split(",")) {
            String[] keyValue = item.split("::", 2);
            filter.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        return filter;
    }

    // ---- Family network report: all devices' traffic (userinsight users/quality-data), from the gateway's rates.

    private static final String ALL_QUALITY_PATH = "rest/userinsight-service/(om|consumer)/app/v1/homenetworks/[^/]+/users/quality-data";

    /** .../homenetworks/{gateway}/users/quality-data with {"filter": "cycle::..,utcStartTime::..,utcEndTime::.."} */
    private JSONObject allQualityData(HttpExchange exchange, JSONObject body, String path) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        String[] parts = path.split("/");
        if (!gateway.matches(parts[6])) {
            return error("016", "unknown device: " + parts[6]);
        }
        Map<String, String> filter = qualityFilter(body);
        long step = String.valueOf(filter.get("cycle")).contains("hour") ? 3_600_000L : 86_400_000L;
        long end = filter.containsKey("utcEndTime") ? Long.parseLong(filter.get("utcEndTime")) : System.currentTimeMillis();
        long start = filter.containsKey("utcStartTime") ? Long.parseLong(filter.get("utcStartTime")) : end - 7 * 86_400_000L;
        JSONObject reply = ok();
        reply.put("terminalNetworkQ", gateway.allQualityData(start, end, step));
        return reply;
    }
    // Home shell, region and session end (features, plugin list and packages, platform address, 189).

    private final Map<String, String> cloudFeatureFlags = new ConcurrentHashMap<>();

    private final Map<String, JSONObject> plugins = new ConcurrentHashMap<>();

    private final Map<String, byte[]> pluginPackages = new ConcurrentHashMap<>();

    private final java.util.Set<String> endedSessions = ConcurrentHashMap.newKeySet();

    private final java.util.Set<String> defaultPasswords = ConcurrentHashMap.newKeySet();

    private final Map<String, Integer> expireDays = new ConcurrentHashMap<>();

    private final List<JSONObject> platforms = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Adds a site to the region's site list (cloud-platform-address): its address, name and zone. */
    public void addPlatform(String ip, String name, String zone) {
        JSONObject platform = new JSONObject();
        platform.put("platformIp", ip);
        platform.put("platformName", name);
        platform.put("platformZone", zone);
        platforms.add(platform);
    }

    /** Sets a flag of the cloud's feature list (GET rest/omapp/v1/feature), e.g. "supportAppForcibleUpgrade", "true". */
    public void setFeature(String name, String value) {
        cloudFeatureFlags.put(name, value);
    }

    /**
     * Holds a plugin for the app list (GET rest/omapp/plugin/v1/app-list); its package is downloadable at the
     * downLoadUrl the list gives.
     */
    public void addPlugin(String appId, String name, String symbolicName, String version, byte[] pluginPackage) {
        String file = symbolicName + "-" + version + ".zip";
        pluginPackages.put(file, pluginPackage);
        JSONObject plugin = new JSONObject();
        plugin.put("pluginVersion", version);
        plugin.put("symbolicName", symbolicName);
        plugin.put("downLoadUrl", "https://127.0.0.1:" + getPort() + "/plugin-package/" + file);
        plugin.put("nativeType", "1");
        plugin.put("pluginStatus", "1");
        JSONObject app = new JSONObject();
        app.put("appId", appId);
        app.put("appName", name);
        app.put("appBrief", name);
        app.put("iconDigest", "");
        app.put("lstSymbolicName", new com.alibaba.fastjson.JSONArray(List.of(plugin)));
        plugins.put(appId, app);
    }

    /** Ends the account's sessions (as when it logs in elsewhere): their next call is answered with errCode 189. */
    public void endSessions(String account) {
        sessions.values().removeIf(session -> {
            if (session.account.equals(account)) {
                endedSessions.add(session.clientId);
                return true;
            }
            return false;
        });
    }

    /** Marks the account's password as the initial (default) one: its login says isDefaultPwd "true". */
    public void setDefaultPassword(String account) {
        defaultPasswords.add(account);
    }

    /** The days until the account's password expires, as its login says in remainExpireDays (else empty: not soon). */
    public void setPasswordExpireDays(String account, int days) {
        expireDays.put(account, days);
    }

    private JSONObject cloudFeatures() {
        JSONObject reply = ok();
        reply.putAll(cloudFeatureFlags);
        return reply;
    }

    private JSONObject appList(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        JSONObject reply = ok();
        reply.put("appList", new com.alibaba.fastjson.JSONArray(new java.util.ArrayList<>(plugins.values())));
        return reply;
    }

    /** The cloud platforms (sites) of the region's server, as the platform-address query lists them. */
    private JSONObject platformAddress() {
        JSONObject reply = ok();
        reply.put("addList", new com.alibaba.fastjson.JSONArray(new java.util.ArrayList<>(platforms)));
        return reply;
    }

    private void pluginPackage(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().replaceFirst("^.*/", "");
        byte[] bytes = pluginPackages.get(file);
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    /** The cloud's product literature page (the knowledge tab's link), in its plainest form. */
    private void literaturePage(HttpExchange exchange) throws IOException {
        boolean known = "/literature/index.html".equals(exchange.getRequestURI().getPath());
        byte[] page = ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Product literature</title></head>\n"
            + "<body><h1>Product literature</h1>\n<p>Data sheets and guides for the gateways and access points this "
            + "server manages are published here.</p></body></html>\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(known ? 200 : 404, known ? page.length : -1);
        if (known) {
            exchange.getResponseBody().write(page);
        }
        exchange.close();
    }

    // Account security: the password check that gives a proof, the gesture policy and each account's gesture, the
    // password change and the privacy agreement. A login with "gestureLogin": true takes the account's gesture.

    /** Gestures by account (the drawn points as digits 1-9), kept while gesture login is enabled. */
    private final Map<String, String> gestures = new ConcurrentHashMap<>();

    /** Proofs of a checked password by proof, naming the account; a proof is used once. */
    private final Map<String, String> proofs = new ConcurrentHashMap<>();

    /** The accounts that have signed the privacy statement, with the version signed. */
    private final Map<String, String> privacyAgreements = new ConcurrentHashMap<>();

    private volatile int gestureMinLength = 4;

    {
        // this cloud offers gesture login (its feature list says so until a test sets it otherwise)
        cloudFeatureFlags.put("supportGestureLogin", "true");
    }

    /** The fewest points a gesture must join (the gesture policy's minLength). */
    public void setGestureMinLength(int minLength) {
        gestureMinLength = minLength;
    }

    /** The account's current password. */
    public String password(String account) {
        return passwords.get(account);
    }

    /** The account's gesture (points 1-9 in drawing order), or null when gesture login is off. */
    public String gesture(String account) {
        return gestures.get(account);
    }

    /** The account signs the privacy statement of this version. */
    public void signPrivacyAgreement(String account, String version) {
        privacyAgreements.put(account, version);
    }

    /** Whether the account has a signed privacy statement that it has not withdrawn. */
    public boolean hasPrivacyAgreement(String account) {
        return privacyAgreements.containsKey(account);
    }

    /** A gesture login: the drawn gesture stands for the password when it is the account's gesture. */
    private void gestureAsPassword(JSONObject body) {
        if (body.getBooleanValue("gestureLogin") && body.containsKey("password")) {
            String gesture = gestures.get(String.valueOf(body.getString("account")));
            body.put("password", gesture != null && gesture.equals(body.getString("password"))
                ? passwords.get(body.getString("account")) : "\0" + body.getString("password"));
        }
    }

    /** PUT {"value": password, "scene"}: a proof when the password is the session account's. */
    private JSONObject credential(HttpExchange exchange, JSONObject body) {
        Session session = session(exchange, body);
        if (session == null) {
            return tokenInvalid();
        }
        if (!String.valueOf(body.getString("value")).equals(passwords.get(session.account))) {
            return error("user.login.user_or_value_invalid", "password is wrong");
        }
        String proof = UUID.randomUUID().toString();
        proofs.put(proof, session.account);
        JSONObject reply = ok();
        reply.put("proof", proof);
        return reply;
    }

    private JSONObject gesturePolicy(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        JSONObject reply = ok();
        reply.put("minLength", gestureMinLength);
        return reply;
    }

    /** GET: the account's gesture state; PUT {password, enabled, isShowTrack, proof}: enabling needs a proof. */
    private JSONObject gestureConfig(HttpExchange exchange, JSONObject body) {
        Session session = session(exchange, body);
        if (session == null) {
            return tokenInvalid();
        }
        if ("PUT".equals(exchange.getRequestMethod())) {
            if (!body.getBooleanValue("enabled")) {
                gestures.remove(session.account);
            } else if (!session.account.equals(proofs.remove(String.valueOf(body.getString("proof"))))) {
                return error("user.gesture.proof_invalid", "the password was not checked");
            } else if (String.valueOf(body.getString("password")).length() < gestureMinLength) {
                return error("user.gesture.length_invalid", "the gesture is too short");
            } else {
                gestures.put(session.account, body.getString("password"));
            }
            return ok();
        }
        JSONObject reply = ok();
        reply.put("enabled", gestures.containsKey(session.account));
        reply.put("isShowTrack", true);
        return reply;
    }

    /** POST {token, clientId, oldPassword, newPassword}: the old password must be the account's. */
    private JSONObject changePassword(HttpExchange exchange, JSONObject body) {
        Session session = session(exchange, body);
        if (session == null) {
            return tokenInvalid();
        }
        if (!String.valueOf(body.getString("oldPassword")).equals(passwords.get(session.account))) {
            return error("user.user.old_value_error", "the old password is wrong");
        }
        passwords.put(session.account, body.getString("newPassword"));
        return ok();
    }

    /** POST {signedVersion, signedTime}: signs; GET: the signed version; DELETE: withdraws. */
    private JSONObject privacyAgreement(HttpExchange exchange, JSONObject body) {
        Session session = session(exchange, body);
        if (session == null) {
            return tokenInvalid();
        }
        JSONObject reply = ok();
        switch (exchange.getRequestMethod()) {
            case "POST" -> privacyAgreements.put(session.account, String.valueOf(body.getString("signedVersion")));
            case "DELETE" -> privacyAgreements.remove(session.account);
            default -> reply.put("signedVersion", privacyAgreements.getOrDefault(session.account, ""));
        }
        return reply;
    }

    // Work orders, Wi-Fi simulation, speed tests, plugins and the tool store.

    private static final String FEEDBACK_ATTACHMENT = "rest/omapp/omsrv/v1/consumer/action/download-feedback-attachment";

    /** Work orders (customers' feedback) by feedbackID, with the number of pictures each carries. */
    private final Map<String, JSONObject> workOrders = new ConcurrentHashMap<>();

    private final Map<String, Integer> workOrderPictures = new ConcurrentHashMap<>();

    {
        // Two customers' orders the server holds from the start: one waiting for a reply, one resolved.
        addWorkOrder("wo-100", "customer-1", "13900000001", "00:E0:FC:12:34:56 net:The Wi-Fi in the bedroom is weak", "0",
            1_796_000_000_000L, 1);
        addWorkOrder("wo-101", "customer-2", "13900000002", "00:E0:FC:65:43:21 net:The gateway restarts at night", "3", 1_795_000_000_000L, 0);
        workOrders.get("wo-101").put("processContent", "Replaced the gateway's power adapter.");
    }

    /**
     * Holds a customer's work order. status: "0" waits for a reply, "1" replied, "2" unresolved, "3" resolved;
     * content is the gateway MAC (AA:BB:..), a space, the type and a colon, then the text, as the app reads it.
     */
    public void addWorkOrder(String feedbackId, String account, String phone, String content, String status, long time,
        int pictures) {
        JSONObject order = new JSONObject();
        order.put("feedbackID", feedbackId);
        order.put("feedbackAccount", account);
        order.put("userPhone", phone);
        order.put("content", content);
        order.put("status", status);
        order.put("type", "1");
        order.put("feedbackTime", time);
        order.put("pictureURLs", new com.alibaba.fastjson.JSONArray());
        workOrders.put(feedbackId, order);
        workOrderPictures.put(feedbackId, pictures);
    }

    /** A copy of a work order as the server holds it, or null. */
    public JSONObject workOrder(String feedbackId) {
        JSONObject order = workOrders.get(feedbackId);
        return order == null ? null : (JSONObject) order.clone();
    }

    /** {feedbackStatus "2" (open: 0, 1, 2) | "3" (resolved), limit, offset (page number), timeOrder ASC|DESC} */
    private JSONObject workOrderList(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        String wanted = body.getString("feedbackStatus");
        int limit = body.getIntValue("limit");
        java.util.Comparator<JSONObject> byTime = java.util.Comparator.comparingLong(o -> o.getLongValue("feedbackTime"));
        List<JSONObject> orders = workOrders.values().stream()
            .filter(o -> "3".equals(wanted) == "3".equals(o.getString("status")))
            .sorted("ASC".equals(body.getString("timeOrder")) ? byTime : byTime.reversed())
            .skip((long) body.getIntValue("offset") * limit).limit(limit).toList();
        JSONObject reply = ok();
        reply.put("feedbackList", new com.alibaba.fastjson.JSONArray(new java.util.ArrayList<>(orders)));
        return reply;
    }

    private JSONObject workOrderDetail(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        JSONObject order = workOrders.get(String.valueOf(body.getString("feedbackId")));
        if (order == null) {
            return error("-5", "no such work order");
        }
        JSONObject reply = ok();
        reply.put("feedbackList", new com.alibaba.fastjson.JSONArray(List.of(order)));
        return reply;
    }

    /** {feedbackID, processContent}: the order is replied (status "1") by the session's account. */
    private JSONObject workOrderReply(HttpExchange exchange, JSONObject body) {
        Session session = session(exchange, body);
        if (session == null) {
            return tokenInvalid();
        }
        JSONObject order = workOrders.get(String.valueOf(body.getString("feedbackID")));
        String content = body.getString("processContent");
        if (order == null || content == null || content.isBlank()) {
            return error("-5", "no such work order or empty reply");
        }
        order.put("status", "1");
        order.put("processContent", content);
        order.put("processAccount", session.account);
        order.put("processTime", System.currentTimeMillis());
        return ok();
    }
    /** POST with header feedbackId: a zip of the order's pictures (small PNGs). */
    private void feedbackAttachment(HttpExchange exchange) throws IOException {
        String id = String.valueOf(exchange.getRequestHeaders().getFirst("feedbackId"));
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (int i = 0; i < workOrderPictures.getOrDefault(id, 0); i++) {
                zip.putNextEntry(new java.util.zip.ZipEntry("picture" + i + ".png"));
                zip.write(picture(i));
                zip.closeEntry();
            }
        }
        byte[] body = workOrders.containsKey(id) ? bytes.toByteArray() : new byte[0];
        exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** An 8x8 PNG of one colour. */
    private static byte[] picture(int index) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, 0x3366CC + index * 0x101010);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // Plugins: the offered tools, their icons and details, and the operations asked for.

    /** The operations the app asked for, per appId: install, update or uninstall (the last one). */
    private final Map<String, String> pluginOperations = new ConcurrentHashMap<>();

    /** The last operation the app asked for on a plugin (install, update, uninstall), or null. */
    public String pluginOperation(String appId) {
        return pluginOperations.get(appId);
    }

    /**
     * The plugin packages kept under stubs/server/plugins (a directory each, named by the plugin's symbolic
     * name, with META-INF/apps.xml naming its page), zipped as the app downloads them.
     */
    public static byte[] standInPluginPackage(String symbolicName) throws IOException {
        java.nio.file.Path dir = java.nio.file.Paths.get("stubs/server/plugins", symbolicName);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes);
            java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(dir)) {
            for (java.nio.file.Path file : files.filter(java.nio.file.Files::isRegularFile).sorted().toList()) {
                zip.putNextEntry(new java.util.zip.ZipEntry(dir.relativize(file).toString().replace('\\', '/')));
                zip.write(java.nio.file.Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The tools the server offers from the start: a signal check, the speed tests and the acceptance, each with its icon. */
    private void addStandInPlugins() throws IOException {
        if (!java.nio.file.Files.isDirectory(java.nio.file.Paths.get("stubs/server/plugins"))) {
            return;
        }
        addPlugin("app-signal-check", "Signal check", "signalCheck", "1.0.0", standInPluginPackage("signalCheck"));
        addPlugin("app-speed-test", "Speed test", "segmentTestSpeed", "1.0.0", standInPluginPackage("segmentTestSpeed"));
        addPlugin("app-internet-speed-test", "Internet speed test", "segmentTestSpeedv2", "1.0.0",
            standInPluginPackage("segmentTestSpeedv2"));
        addPlugin("app-acceptance", "Acceptance", "acceptance", "1.0.0", standInPluginPackage("acceptance"));
        plugins.values().forEach(app -> app.put("iconDigest", app.getString("appId") + "-icon"));
    }

    /** {appIdList}: each known app's icon (a small PNG, Base64) under its digest. */
    private JSONObject pluginIcons(HttpExchange exchange, JSONObject body) throws IOException {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        com.alibaba.fastjson.JSONArray icons = new com.alibaba.fastjson.JSONArray();
        com.alibaba.fastjson.JSONArray ids = body.getJSONArray("appIdList");
        List<String> offered = new java.util.ArrayList<>(plugins.keySet());
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject app = plugins.get(ids.getString(i));
            if (app != null) {
                JSONObject icon = new JSONObject();
                icon.put("appId", app.getString("appId"));
                icon.put("appName", app.getString("appName"));
                icon.put("iconDigest", app.getString("iconDigest"));
                icon.put("icon", java.util.Base64.getEncoder().encodeToString(picture(offered.indexOf(ids.getString(i)))));
                icons.add(icon);
            }
        }
        JSONObject reply = ok();
        reply.put("appList", icons);
        return reply;
    }

    /** {appIdList: [appId]}: the app with its description and its package's size, version and maker. */
    private JSONObject pluginDetails(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        com.alibaba.fastjson.JSONArray details = new com.alibaba.fastjson.JSONArray();
        com.alibaba.fastjson.JSONArray ids = body.getJSONArray("appIdList");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject app = plugins.get(ids.getString(i));
            if (app != null) {
                JSONObject detail = (JSONObject) app.clone();
                detail.put("appDescription", app.getString("appName") + ": a tool for the home network.");
                com.alibaba.fastjson.JSONArray modules = new com.alibaba.fastjson.JSONArray();
                for (Object module : app.getJSONArray("lstSymbolicName")) {
                    JSONObject copy = (JSONObject) ((JSONObject) module).clone();
                    String file = copy.getString("symbolicName") + "-" + copy.getString("pluginVersion") + ".zip";
                    copy.put("phonePluginSize", String.valueOf(pluginPackages.getOrDefault(file, new byte[0]).length));
                    copy.put("company", "Stand-in tools");
                    modules.add(copy);
                }
                detail.put("lstSymbolicName", modules);
                details.add(detail);
            }
        }
        JSONObject reply = ok();
        reply.put("appList", details);
        return reply;
    }

    /** {appId, operType install|update|uninstall, familyID}: kept per app; an unknown app is refused. */
    private JSONObject operatePlugin(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        String appId = String.valueOf(body.getString("appId"));
        String operation = body.getString("operType");
        if (!plugins.containsKey(appId) || !List.of("install", "update", "uninstall").contains(operation)) {
            return error("-5", "no such app or operation: " + appId + " " + operation);
        }
        pluginOperations.put(appId, operation);
        return ok();
    }

    // Wi-Fi coverage simulation: the device catalogue, preset houses and their models, runs computed
    // from the house and the devices placed, and the solutions saved. Areas are kept as the app sends and reads them
    // (m2 x 100), device positions in metres, house models in millimetres.

    private static final String HOUSE_MODEL_HEAD = "id,type,x1,y1,x2,y2,x3,y3,x4,y4,height,height-ground,color,containted,material,isView,name";

    /** Preset houses by uid: {uid, area (m2), roomNum, hallNum} and their model (CSV, mm). */
    private final Map<String, JSONObject> presetHouses = new java.util.LinkedHashMap<>();

    private final Map<String, String> presetHouseModels = new ConcurrentHashMap<>();

    /** Runs by taskId: {taskId, houseUid, houseType, area (m2 x 100), ontNum, apNum, model, result, devices}; saved ones have a name. */
    private final Map<String, JSONObject> simulationTasks = new java.util.LinkedHashMap<>();

    /** The device catalogue by deviceType (the id the app sends for a placed device). */
    private final Map<String, JSONObject> simulationCatalogue = new java.util.LinkedHashMap<>();

    /**
     * Indoor propagation per band (2.4G, 5G), log-distance path loss with a loss per wall crossed:
     * {transmit power dBm, path loss at 1 m dB, loss of a bearing wall dB, loss of another wall dB}.
     */
    private static final double[][] SIMULATION_BANDS = {{20, 40, 10, 5}, {20, 46.4, 15, 8}};

    /** The path-loss exponent of a home (3: rooms with furniture; free space is 2). */
    private static final double PATH_LOSS_EXPONENT = 3;

    {
        addPresetHouse("house-2r1h", 2, 1, 10_000, 8_000);
        addPresetHouse("house-3r2h", 3, 2, 12_000, 10_000);
        simulationCatalogue.put("ONT-STAND-IN", simulationDevice("ONT-STAND-IN", "Home gateway", "ONT", 90));
        simulationCatalogue.put("AP-STAND-IN", simulationDevice("AP-STAND-IN", "Wi-Fi access point", "AP", 80));
        // the drawn floor plan (the feature the simulation's "Draw a floor plan" needs)
        cloudFeatureFlags.put("supportUploadHouseModel", "true");
    }

    /**
     * A preset house of the given rooms and halls: outer walls width x depth (mm) centred on the origin (as the app
     * draws a plan), rooms side by side with walls between.
     */
    public synchronized void addPresetHouse(String uid, int rooms, int halls, int width, int depth) {
        StringBuilder model = new StringBuilder(HOUSE_MODEL_HEAD).append('\n');
        int id = 0;
        int left0 = -width / 2;
        int top = -depth / 2;
        int[][] walls = {{left0, top, left0 + width, top}, {left0 + width, top, left0 + width, top + depth},
            {left0 + width, top + depth, left0, top + depth}, {left0, top + depth, left0, top}};
        for (int[] wall : walls) {
            model.append(houseRow(++id, "bearingWall", wall[0], wall[1], wall[2], wall[3], 200, "")).append('\n');
        }
        for (int room = 0; room < rooms + halls; room++) {
            int left = left0 + width * room / (rooms + halls);
            int right = left0 + width * (room + 1) / (rooms + halls);
            model.append(houseRow(++id, "room", left, top, right, top + depth, 0, room < rooms ? "Room " + (room + 1) : "Hall"))
                .append('\n');
        }
        for (int room = 1; room < rooms + halls; room++) {
            int x = left0 + width * room / (rooms + halls);
            model.append(houseRow(++id, "nonBearingWall", x, top, x, top + depth, 100, "")).append('\n');
        }
        JSONObject house = new JSONObject();
        house.put("uid", uid);
        house.put("area", width / 1000 * depth / 1000);
        house.put("roomNum", rooms);
        house.put("hallNum", halls);
        presetHouses.put(uid, house);
        presetHouseModels.put(uid, model.toString());
    }

    /** A saved or run simulation as the server keeps it, or null. */
    public synchronized JSONObject simulationTask(String taskId) {
        JSONObject task = simulationTasks.get(taskId);
        return task == null ? null : (JSONObject) task.clone();
    }

    /** The names of the saved simulation solutions, latest first. */
    public synchronized List<String> savedSimulations() {
        List<String> names = new java.util.ArrayList<>(simulationTasks.values().stream().filter(t -> t.containsKey("name"))
            .map(t -> t.getString("name")).toList());
        java.util.Collections.reverse(names);
        return names;
    }

    /** A rectangle row of the house model: corners (x1,y1) (x2,y1) (x2,y2) (x1,y2); thickness for walls. */
    private static String houseRow(int id, String type, int x1, int y1, int x2, int y2, int thickness, String name) {
        int dx = y1 == y2 ? 0 : thickness;
        int dy = y1 == y2 ? thickness : 0;
        return String.join(",", String.valueOf(id), type, String.valueOf(x1), String.valueOf(y1), String.valueOf(x2 + dx),
            String.valueOf(y1), String.valueOf(x2 + dx), String.valueOf(y2 + dy), String.valueOf(x1), String.valueOf(y2 + dy),
            "3000", "0", "0", "0", type.equals("room") ? "0" : "7", "1", name);
    }

    private JSONObject simulationDevices(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        com.alibaba.fastjson.JSONArray devices = new com.alibaba.fastjson.JSONArray(new java.util.ArrayList<>(simulationCatalogue.values()));
        JSONObject reply = ok();
        reply.put("deviceInfos", devices);
        return reply;
    }

    private static JSONObject simulationDevice(String type, String name, String category, int score) {
        JSONObject device = new JSONObject();
        device.put("deviceType", type);
        device.put("deviceName", name);
        device.put("category", category);
        device.put("score", score * 100);
        return device;
    }

    /** {limit, offset, filter "communityId::..|roomNum::N"}: the preset houses, by room count when asked. */
    private synchronized JSONObject presetHouses(HttpExchange exchange, JSONObject body) throws IOException {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        String filter = String.valueOf(body.getString("filter"));
        java.util.regex.Matcher rooms = java.util.regex.Pattern.compile("roomNum::(\\d+)").matcher(filter);
        Integer wanted = rooms.find() ? Integer.valueOf(rooms.group(1)) : null;
        com.alibaba.fastjson.JSONArray houses = new com.alibaba.fastjson.JSONArray();
        int index = 0;
        for (JSONObject house : presetHouses.values()) {
            if (wanted == null || wanted == house.getIntValue("roomNum") || wanted >= 5 && house.getIntValue("roomNum") >= 5) {
                JSONObject copy = (JSONObject) house.clone();
                copy.put("area", house.getIntValue("area") * 100);
                copy.put("imageInfo", java.util.Base64.getEncoder().encodeToString(picture(index++)));
                houses.add(copy);
            }
        }
        JSONObject reply = ok();
        reply.put("houseInfos", houses);
        return reply;
    }

    /**
     * {gridSize, houseUid | houseArea + houseModelData (Base64 CSV), deviceInfoList [{deviceId, coordinateX, coordinateY}]}:
     * the coverage is computed at once over the house's grid; the run's taskId comes back.
     */
    private synchronized JSONObject startSimulation(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        com.alibaba.fastjson.JSONArray devices = body.getJSONArray("deviceInfoList");
        String uid = body.getString("houseUid");
        String model = uid != null ? presetHouseModels.get(uid)
            : body.getString("houseModelData") == null ? null
            : new String(java.util.Base64.getMimeDecoder().decode(body.getString("houseModelData")), StandardCharsets.UTF_8);
        if (model == null || devices == null || devices.isEmpty()) {
            return error("-5", "no house or no device placed");
        }
        float grid = body.getFloatValue("gridSize") > 0 ? body.getFloatValue("gridSize") : 0.5f;
        int[] bounds = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        List<double[]> rooms = new java.util.ArrayList<>();
        List<double[]> walls = new java.util.ArrayList<>();
        for (String line : model.split("\\R")) {
            String[] fields = line.split(",");
            if (fields.length > 9 && !"id".equals(fields[0])) {
                // the row's box {minX, minY, maxX, maxY, bearing}: walls are crossed, rooms hold the indoor points
                double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE, "bearingWall".equalsIgnoreCase(fields[1]) ? 1 : 0};
                for (int i = 2; i < 10; i += 2) {
                    int x = (int) Float.parseFloat(fields[i]);
                    int y = (int) Float.parseFloat(fields[i + 1]);
                    bounds[0] = Math.min(bounds[0], x);
                    bounds[1] = Math.min(bounds[1], y);
                    bounds[2] = Math.max(bounds[2], x);
                    bounds[3] = Math.max(bounds[3], y);
                    box[0] = Math.min(box[0], x);
                    box[1] = Math.min(box[1], y);
                    box[2] = Math.max(box[2], x);
                    box[3] = Math.max(box[3], y);
                }
                if ("room".equalsIgnoreCase(fields[1])) {
                    rooms.add(box);
                } else if (fields[1].toLowerCase(java.util.Locale.ROOT).endsWith("wall")) {
                    walls.add(box);
                }
            }
        }
        StringBuilder result = new StringBuilder("x_coordinate,y_coordinate,z_coordinate,2.4G,5G,exterior\n");
        int step = Math.max(100, (int) (grid * 1000));
        for (int x = bounds[0]; x <= bounds[2]; x += step) {
            for (int y = bounds[1]; y <= bounds[3]; y += step) {
                // the strongest device per band: log-distance path loss (metres, 1 m at least) plus each wall crossed
                double[] rssi = {-Double.MAX_VALUE, -Double.MAX_VALUE};
                for (int i = 0; i < devices.size(); i++) {
                    JSONObject device = devices.getJSONObject(i);
                    double deviceX = device.getFloatValue("coordinateX") * 1000;
                    double deviceY = device.getFloatValue("coordinateY") * 1000;
                    double metres = Math.max(1, Math.hypot(x - deviceX, y - deviceY) / 1000);
                    for (int band = 0; band < 2; band++) {
                        double[] b = SIMULATION_BANDS[band];
                        double signal = b[0] - b[1] - 10 * PATH_LOSS_EXPONENT * Math.log10(metres);
                        for (double[] wall : walls) {
                            if (!inside(wall, deviceX, deviceY) && !inside(wall, x, y) && crosses(wall, deviceX, deviceY, x, y)) {
                                signal -= wall[4] == 1 ? b[2] : b[3];
                            }
                        }
                        rssi[band] = Math.max(rssi[band], signal);
                    }
                }
                final int px = x;
                final int py = y;
                boolean exterior = !rooms.isEmpty() && rooms.stream().noneMatch(room -> inside(room, px, py));
                result.append(x / 1000.0).append(',').append(y / 1000.0).append(",1.0,")
                    .append(String.format(java.util.Locale.ROOT, "%.1f", rssi[0])).append(',')
                    .append(String.format(java.util.Locale.ROOT, "%.1f", rssi[1])).append(',').append(exterior).append('\n');
            }
        }
        StringBuilder placed = new StringBuilder("device,name,x,y,score,category\n");
        int onts = 0;
        for (int i = 0; i < devices.size(); i++) {
            JSONObject device = devices.getJSONObject(i);
            JSONObject type = simulationCatalogue.getOrDefault(String.valueOf(device.getString("deviceId")), simulationCatalogue.get("AP-STAND-IN"));
            boolean ont = "ONT".equals(type.getString("category"));
            onts += ont ? 1 : 0;
            placed.append(String.valueOf(device.getString("deviceId"))).append(',').append(type.getString("deviceName"))
                .append(',').append(device.getFloatValue("coordinateX")).append(',').append(device.getFloatValue("coordinateY"))
                .append(',').append(type.getIntValue("score") / 100).append(',').append(type.getString("category")).append('\n');
        }
        JSONObject house = uid == null ? null : presetHouses.get(uid);
        JSONObject task = new JSONObject();
        task.put("taskId", UUID.randomUUID().toString().substring(0, 8));
        task.put("houseUid", uid == null ? "" : uid);
        task.put("houseType", uid == null ? "upload" : "preset");
        task.put("area", house == null ? body.getIntValue("houseArea") : house.getIntValue("area") * 100);
        task.put("roomNum", house == null ? 0 : house.getIntValue("roomNum"));
        task.put("hallNum", house == null ? 0 : house.getIntValue("hallNum"));
        task.put("ontNum", onts);
        task.put("apNum", devices.size() - onts);
        task.put("model", model);
        task.put("result", result.toString());
        task.put("devices", placed.toString());
        simulationTasks.put(task.getString("taskId"), task);
        JSONObject reply = ok();
        reply.put("taskId", task.getString("taskId"));
        return reply;
    }

    /** Whether the point lies in the box {minX, minY, maxX, maxY}. */
    private static boolean inside(double[] box, double x, double y) {
        return x >= box[0] && x <= box[2] && y >= box[1] && y <= box[3];
    }

    /** Whether the segment from (x0, y0) to (x1, y1) passes through the box {minX, minY, maxX, maxY} (Liang-Barsky clipping). */
    private static boolean crosses(double[] box, double x0, double y0, double x1, double y1) {
        double[] p = {x0 - x1, x1 - x0, y0 - y1, y1 - y0};
        double[] q = {x0 - box[0], box[2] - x0, y0 - box[1], box[3] - y0};
        double enter = 0;
        double leave = 1;
        for (int i = 0; i < 4; i++) {
            if (p[i] == 0) {
                if (q[i] < 0) {
                    return false;
                }
            } else if (p[i] < 0) {
                enter = Math.max(enter, q[i] / p[i]);
            } else {
                leave = Math.min(leave, q[i] / p[i]);
            }
        }
        return enter <= leave;
    }

    /** {offset, limit}: the saved solutions, latest first. */
    private synchronized JSONObject simulationHistory(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        List<JSONObject> saved = new java.util.ArrayList<>(simulationTasks.values().stream().filter(t -> t.containsKey("name")).toList());
        java.util.Collections.reverse(saved);
        com.alibaba.fastjson.JSONArray records = new com.alibaba.fastjson.JSONArray();
        int limit = body.getIntValue("limit") > 0 ? body.getIntValue("limit") : saved.size();
        saved.stream().skip(body.getIntValue("offset")).limit(limit).forEach(task -> {
            JSONObject record = (JSONObject) task.clone();
            record.remove("model");
            record.remove("result");
            record.remove("devices");
            records.add(record);
        });
        JSONObject reply = ok();
        reply.put("simulationTaskResultInfos", records);
        return reply;
    }

    /** POST {taskId, name, imageInfo, oldTaskId, manualHouseModel} saves a run (replacing oldTaskId); DELETE {taskId}. */
    private synchronized JSONObject simulationTask(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        JSONObject task = simulationTasks.get(String.valueOf(body.getString("taskId")));
        if (task == null) {
            return error("-5", "no such simulation task");
        }
        if ("DELETE".equals(exchange.getRequestMethod())) {
            simulationTasks.remove(task.getString("taskId"));
            return ok();
        }
        String name = body.getString("name");
        if (name == null || name.isBlank()) {
            return error("-5", "a solution needs a name");
        }
        task.put("name", name);
        task.put("imageInfo", body.getString("imageInfo"));
        if (body.getString("manualHouseModel") != null) {
            task.put("manualHouseModel", body.getString("manualHouseModel"));
        }
        String old = body.getString("oldTaskId");
        if (old != null && !old.equals(task.getString("taskId"))) {
            simulationTasks.remove(old);
        }
        return ok();
    }

    /** GET {houseUid, houseType preset|upload, fileType origin|manual}: the house model as text. */
    private void houseModelText(HttpExchange exchange) throws IOException {
        JSONObject body = parameters(exchange);
        String text;
        synchronized (this) {
            String uid = String.valueOf(body.getString("houseUid"));
            JSONObject task = simulationTasks.values().stream().filter(t -> uid.equals(t.getString("taskId"))).findFirst().orElse(null);
            text = "manual".equals(body.getString("fileType")) ? task == null ? null : task.getString("manualHouseModel")
                : presetHouseModels.containsKey(uid) ? presetHouseModels.get(uid) : task == null ? null : task.getString("model");
        }
        sendText(exchange, session(exchange, body) == null ? null : text);
    }

    /** GET {taskId, fileType result|devices}: the run's coverage grid or its placed devices, as CSV. */
    private void simulationText(HttpExchange exchange) throws IOException {
        JSONObject body = parameters(exchange);
        String text;
        synchronized (this) {
            JSONObject task = simulationTasks.get(String.valueOf(body.getString("taskId")));
            text = task == null ? null : task.getString("devices".equals(body.getString("fileType")) ? "devices" : "result");
        }
        sendText(exchange, session(exchange, body) == null ? null : text);
    }

    private static void sendText(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = (text == null ? "{\"errCode\":\"-5\",\"errDesc\":\"not found\"}" : text).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", text == null ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(text == null ? 404 : 200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    // Messages, feedback with its uploads, the newest app version and its APK (My tab, feedback, app upgrade).

    /** Maintenance messages (message-push plans), newest last. */
    private final List<JSONObject> messages = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Feedback records by feedbackId: content, email and the uploaded files by kind ("log", "picture"). */
    private final Map<String, JSONObject> feedbacks = new ConcurrentHashMap<>();

    private final Map<String, Map<String, byte[]>> feedbackUploads = new ConcurrentHashMap<>();

    /** The newest app version held: name, code, description; the app's own 1.0 (code 1) until one is given. */
    private volatile String[] latestApp = {"1.0", "1", ""};

    private volatile byte[] latestApk = new byte[0];

    /** Gives the server a message push plan, as the operator publishes one. */
    public void addMessage(String planId, String content, String endTime) {
        JSONObject message = new JSONObject();
        message.put("planId", planId);
        message.put("content", content);
        message.put("endTime", endTime);
        messages.add(message);
    }

    /** Publishes a newer app version with its APK, as app-info and the APK path will then answer. */
    public void setLatestApp(String verName, int verCode, String updateContent, byte[] apk) {
        latestApp = new String[] {verName, String.valueOf(verCode), updateContent};
        latestApk = apk.clone();
    }

    /** A feedback record (feedbackContent, emailAddr, account) by its id, or null. */
    public JSONObject feedback(String feedbackId) {
        return feedbacks.get(feedbackId);
    }

    /** The ids of the feedback records received, in no order. */
    public java.util.Set<String> feedbackIds() {
        return feedbacks.keySet();
    }

    /** The files uploaded for a feedback, by kind ("log", "picture"); empty when none. */
    public Map<String, byte[]> feedbackUploads(String feedbackId) {
        return feedbackUploads.getOrDefault(feedbackId, Map.of());
    }

    /** The lines that hold the word in the log zips received with the feedbacks, each after its file's name. */
    public List<String> feedbackLogLines(String word) throws IOException {
        List<String> lines = new java.util.ArrayList<>();
        for (Map<String, byte[]> uploads : feedbackUploads.values()) {
            if (!uploads.containsKey("log")) {
                continue;
            }
            try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(uploads.get("log")))) {
                for (java.util.zip.ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    for (String line : new String(zip.readAllBytes(), StandardCharsets.UTF_8).split("\r?\n")) {
                        if (line.contains(word)) {
                            lines.add(entry.getName() + ": " + line);
                        }
                    }
                }
            }
        }
        return lines;
    }

    /** {limit, offset} -> {"omMsgPushPlanList": [...]} */
    private JSONObject messages(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        int offset = body.containsKey("offset") ? body.getIntValue("offset") : 0;
        int limit = body.containsKey("limit") ? body.getIntValue("limit") : messages.size();
        List<JSONObject> all = List.copyOf(messages);
        JSONObject reply = ok();
        reply.put("omMsgPushPlanList", all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
        reply.put("total", all.size());
        return reply;
    }

    /** {clientId, token, feedbackContent, emailAddr} -> {"feedbackId"} */
    private JSONObject feedbackInfo(HttpExchange exchange, JSONObject body) {
        Session session = session(exchange, body);
        if (session == null) {
            return tokenInvalid();
        }
        String content = body.getString("feedbackContent");
        if (content == null || content.isBlank()) {
            return error("-5", "feedbackContent is empty");
        }
        String feedbackId = UUID.randomUUID().toString().replace("-", "");
        JSONObject record = new JSONObject();
        record.put("feedbackContent", content);
        record.put("emailAddr", body.getString("emailAddr"));
        record.put("account", session.account);
        feedbacks.put(feedbackId, record);
        JSONObject reply = ok();
        reply.put("feedbackId", feedbackId);
        return reply;
    }

    /** {phoneType, applicationId} -> the newest version held: {verName, verCode, apkUrl, updateContent} */
    private JSONObject appInfo(JSONObject body) {
        String[] app = latestApp;
        JSONObject reply = ok();
        reply.put("verName", app[0]);
        reply.put("verCode", app[1]);
        reply.put("updateContent", app[2]);
        reply.put("apkUrl", "https://127.0.0.1:" + getPort() + "/apk/assistant-" + app[0] + ".apk");
        return reply;
    }

    /**
     * The feedback uploads (multipart: a "file" part and the form fields token, clientId, feedbackId; the
     * reply is the bare code "0") and the APK download (apk/assistant-{verName}.apk).
     */
    private void binary(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        int status = 200;
        byte[] reply;
        if (path.startsWith("apk/")) {
            byte[] apk = latestApk;
            boolean held = path.equals("apk/assistant-" + latestApp[0] + ".apk") && apk.length > 0;
            status = held ? 200 : 404;
            reply = held ? apk : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        } else {
            Map<String, byte[]> parts = multipart(exchange);
            String clientId = text(parts.get("clientId"));
            Session session = clientId == null ? null : sessions.get(clientId);
            String feedbackId = text(parts.get("feedbackId"));
            String code;
            if (session == null || !session.token.equals(text(parts.get("token")))) {
                code = "-1";
            } else if (feedbackId == null || !feedbacks.containsKey(feedbackId) || !parts.containsKey("file")) {
                code = "-5";
            } else {
                feedbackUploads.computeIfAbsent(feedbackId, id -> new ConcurrentHashMap<>())
                    .put(path.endsWith("feedbackLogUpload.action") ? "log" : "picture", parts.get("file"));
                code = "0";
            }
            reply = code.getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).trim();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new ConcurrentHashMap<>();
        int start = latin.indexOf(boundary);
        while (start >= 0) {
            int next = latin.indexOf(boundary, start + boundary.length());
            int headersEnd = latin.indexOf("\r\n\r\n", start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = latin.substring(start, headersEnd);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                int end = next - 2; // the CRLF before the next boundary
                parts.put(name, java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(end, headersEnd + 4)));
            }
            start = next;
        }
        return parts;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8).trim();
    }

    // Gateway search, dashboard and management: find the gateway, memo names, subnets.

    /** Memo names the users gave, by gateway MAC and then device MAC (the gateway's own under its MAC). */
    private final Map<String, Map<String, String>> memoNames = new ConcurrentHashMap<>();

    /** Subnets by id path ("/0", "/0/1", ...) with their names; the gateway belongs to gatewaySubnet. */
    private final Map<String, String> subnets = new ConcurrentHashMap<>(Map.of("/0", "All", "/0/1", "North district",
        "/0/2", "South district"));

    private volatile String gatewaySubnet = "/0/1";

    /** The memo name a user gave a device of the gateway (the gateway itself: its own MAC), or null. */
    public String memoName(String deviceMac) {
        return memoNames.getOrDefault(gateway.getMac(), Map.of()).get(deviceMac.replace(":", "").toUpperCase(java.util.Locale.ROOT));
    }

    /** Adds a subnet ("/0/1/3", "Street 3") and puts the gateway in the subnet of the given id path. */
    public void putGatewayInSubnet(String idPath, String name) {
        subnets.put(idPath, name);
        gatewaySubnet = idPath;
    }

    /** {mac | sn | pppoeAccount | commonCondition}: the gateway it names, else 016. */
    private JSONObject findGateway(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        String word = body.containsKey("mac") ? body.getString("mac") : body.containsKey("sn") ? body.getString("sn")
            : body.containsKey("pppoeAccount") ? body.getString("pppoeAccount") : body.getString("commonCondition");
        if (!gateway.isNamedBy(word)) {
            return error("016", "no gateway found: " + word);
        }
        JSONObject reply = ok();
        reply.put("deviceID", gateway.getMac());
        reply.put("mac", gateway.getMac());
        reply.put("SN", gateway.getSn());
        reply.put("pppoeAccount", gateway.getPppoeAccount());
        reply.put("vendor", "Stand-in");
        reply.put("model", "ONT-STAND-IN");
        reply.put("version", "V1.0.0");
        reply.put("state", gateway.isOnline() ? "ONLINE" : "OFFLINE");
        reply.put("loid", "");
        JSONObject device = new JSONObject();
        device.put("manageType", "CLOUD");
        reply.put("deviceList", new com.alibaba.fastjson.JSONArray(List.of(device)));
        return reply;
    }

    /** {gatewayMac, macList}: {memoNameList: [{mac, memoName}]} for the devices that have one. */
    private JSONObject memoNames(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        if (!gateway.matches(body.getString("gatewayMac"))) {
            return error("016", "unknown device: " + body.getString("gatewayMac"));
        }
        Map<String, String> names = memoNames.getOrDefault(gateway.getMac(), Map.of());
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        for (Object mac : body.getJSONArray("macList")) {
            String key = String.valueOf(mac).replace(":", "").toUpperCase(java.util.Locale.ROOT);
            if (names.containsKey(key)) {
                JSONObject entry = new JSONObject();
                entry.put("mac", mac);
                entry.put("memoName", names.get(key));
                list.add(entry);
            }
        }
        JSONObject reply = ok();
        reply.put("memoNameList", list);
        return reply;
    }

    /** {gatewayMac, memoNameList: [{mac, memoName}], isSta}: keeps the names. */
    private JSONObject setMemoNames(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        if (!gateway.matches(body.getString("gatewayMac"))) {
            return error("016", "unknown device: " + body.getString("gatewayMac"));
        }
        Map<String, String> names = memoNames.computeIfAbsent(gateway.getMac(), mac -> new ConcurrentHashMap<>());
        for (Object item : body.getJSONArray("memoNameList")) {
            JSONObject entry = (JSONObject) item;
            names.put(entry.getString("mac").replace(":", "").toUpperCase(java.util.Locale.ROOT), entry.getString("memoName"));
        }
        return ok();
    }

    /**
     * The search filter {mac, name, keyword, subnetIdPath, pageIndex, pageSize, ...}: {homeNetworks: [...]}, the
     * gateways in the subnet whose MAC, SN, broadband account or memo name holds the words given.
     */
    private JSONObject networks(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        String memo = memoName(gateway.getMac());
        String subnet = body.getString("subnetIdPath");
        boolean inSubnet = subnet == null || subnet.isEmpty() || gatewaySubnet.equals(subnet) || gatewaySubnet.startsWith(subnet + "/");
        boolean matches = true;
        for (String key : List.of("mac", "macUpper", "name", "nameUpper", "keyword", "snUpper", "aliasUpper")) {
            String word = body.getString(key);
            if (word != null && !word.isEmpty()) {
                String upper = word.replace(":", "").toUpperCase(java.util.Locale.ROOT);
                matches = gateway.getMac().contains(upper) || gateway.getSn().contains(upper)
                    || gateway.getPppoeAccount().toUpperCase(java.util.Locale.ROOT).contains(upper)
                    || memo != null && memo.toUpperCase(java.util.Locale.ROOT).contains(upper);
                if (matches) {
                    break;
                }
            }
        }
        com.alibaba.fastjson.JSONArray homeNetworks = new com.alibaba.fastjson.JSONArray();
        if (inSubnet && matches && body.getIntValue("pageIndex") == 0) {
            JSONObject network = new JSONObject();
            network.put("mac", gateway.getMac());
            network.put("sn", gateway.getSn());
            network.put("broadbandAccount", gateway.getPppoeAccount());
            network.put("state", gateway.isOnline() ? "online" : "offline");
            network.put("memoName", memo == null ? "" : memo);
            homeNetworks.add(network);
        }
        JSONObject reply = ok();
        reply.put("homeNetworks", homeNetworks);
        return reply;
    }

    /** {subnetPath: JSON list of {subnetId, subnetIdPath, subnetName, subnetNamePath}} of the user's subnets. */
    private JSONObject subnetList(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        for (Map.Entry<String, String> subnet : new java.util.TreeMap<>(subnets).entrySet()) {
            StringBuilder namePath = new StringBuilder();
            String[] ids = subnet.getKey().split("/");
            for (int i = 1; i < ids.length; i++) {
                namePath.append('/').append(subnets.getOrDefault(String.join("/", Arrays.copyOf(ids, i + 1)), ids[i]));
            }
            JSONObject info = new JSONObject();
            info.put("subnetId", ids[ids.length - 1]);
            info.put("subnetIdPath", subnet.getKey());
            info.put("subnetName", subnet.getValue());
            info.put("subnetNamePath", namePath.toString());
            list.add(info);
        }
        JSONObject reply = ok();
        reply.put("subnetPath", list.toJSONString());
        return reply;
    }

    // Log collection and configuration backup and restore: the server reports both features. A
    // collection, a backup and a restore each report themselves running at the first status query after they
    // start and done at the next.

    {
        cloudFeatureFlags.put("logCollect", "true");
        cloudFeatureFlags.put("supportBackupAndRestoreConfigFile", "true");
    }

    /** Status queries each running task has still to answer "running" (0: none running), by task. */
    private final Map<String, Integer> runningReads = new ConcurrentHashMap<>();

    /** When the last log collection finished ("-1": none yet) and the APs whose logs it collects. */
    private volatile String logCreateTime = "-1";

    private volatile List<String> logCollectAps = List.of();

    /** The gateway's configuration backups by backup time (millis as text), oldest first. */
    private final Map<String, String> backups = new java.util.concurrent.ConcurrentSkipListMap<>();

    private volatile String restoring;

    /** Starts collecting the gateway's logs and those of the given APs, as start-log-collect does. */
    public void startLogCollect(List<String> apMacs) {
        runningReads.put("log", 2);
        logCollectAps = List.copyOf(apMacs);
    }

    /** The APs whose logs the last collection took (MACs as the app sent them). */
    public List<String> logCollectAps() {
        return logCollectAps;
    }

    /** The backup times the server keeps for the gateway (millis as text), oldest first. */
    public List<String> backupTimes() {
        return List.copyOf(backups.keySet());
    }

    /** The backup time the last restore put back, or null. */
    public String restoredBackup() {
        return restoring;
    }

    /** Whether the task runs; a status query (read) counts one of its running answers down. */
    private boolean running(String task, boolean read) {
        int left = runningReads.getOrDefault(task, 0);
        if (read && left > 0) {
            runningReads.put(task, left - 1);
        }
        return read ? left > 1 : left > 0;
    }

    /** {mac, apMacList, anonymous}: a second collection while one runs is a conflict. */
    private JSONObject startLogCollect(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        if (!gateway.matches(body.getString("mac"))) {
            return error("016", "unknown device: " + body.getString("mac"));
        }
        if (running("log", false)) {
            return error("HomeGatewayAccessService.logCollect.conflict", "a log collection is running");
        }
        com.alibaba.fastjson.JSONArray aps = body.getJSONArray("apMacList");
        startLogCollect(aps == null ? List.of() : aps.toJavaList(String.class));
        return ok();
    }

    /** {mac}: {state ON while collecting, else OFF; createTime of the last collected logs, -1 when none}. */
    private JSONObject logCollectStatus(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        if (!gateway.matches(body.getString("mac"))) {
            return error("016", "unknown device: " + body.getString("mac"));
        }
        boolean finishing = runningReads.getOrDefault("log", 0) == 1;
        boolean collecting = running("log", true);
        if (finishing) {
            logCreateTime = String.valueOf(System.currentTimeMillis());
        }
        JSONObject reply = ok();
        reply.put("state", collecting ? "ON" : "OFF");
        reply.put("createTime", collecting ? "-1" : logCreateTime);
        return reply;
    }

    /** POST ?mac=&backupOrRestore=backup|restore[&backupTime=]: starts a backup, or a restore of a kept backup. */
    private JSONObject backupOrRestore(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        if (!gateway.matches(body.getString("mac"))) {
            return error("016", "unknown device: " + body.getString("mac"));
        }
        if (running("backup", false) || running("restore", false)) {
            return error("-3", "a backup or restore of the gateway is running");
        }
        if ("restore".equals(body.getString("backupOrRestore"))) {
            String config = backups.get(String.valueOf(body.getString("backupTime")));
            if (config == null) {
                return error("-5", "no such backup: " + body.getString("backupTime"));
            }
            gateway.restoreConfigFile(config);
            restoring = body.getString("backupTime");
            runningReads.put("restore", 2);
        } else {
            backups.put(String.valueOf(System.currentTimeMillis()), gateway.configFile());
            runningReads.put("backup", 2);
        }
        return ok();
    }

    /** {mac, containPortalAuthInfo}: {backupTimeStamp: [time, ...]} (with portal info: [{exeTime, operationObject}]). */
    private JSONObject backupTimes(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        if (!gateway.matches(body.getString("mac"))) {
            return error("016", "unknown device: " + body.getString("mac"));
        }
        com.alibaba.fastjson.JSONArray times = new com.alibaba.fastjson.JSONArray();
        for (String time : backups.keySet()) {
            times.add("true".equals(body.getString("containPortalAuthInfo")) ? new JSONObject(Map.of("exeTime", time, "operationObject", "0")) : time);
        }
        JSONObject reply = ok();
        reply.put("backupTimeStamp", times);
        return reply;
    }

    /** {mac, backupOrRestore}: {status RUNNING, then SUCCESS}. */
    private JSONObject backupStatus(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        String task = "restore".equals(body.getString("backupOrRestore")) ? "restore" : "backup";
        if (!gateway.matches(body.getString("mac")) || (!runningReads.containsKey(task))) {
            return error("-5", "no " + task + " of " + body.getString("mac"));
        }
        JSONObject reply = ok();
        reply.put("status", running(task, true) ? "RUNNING" : "SUCCESS");
        return reply;
    }

    // ---- Whitelist, acceptance and scan-code entry: the gateways allowed to join, the pre-recorded devices.

    /** The whitelisted gateways by SN: {mac, sn, standard, alias}. */
    private final Map<String, JSONObject> whiteList = new ConcurrentHashMap<>();

    /** The pre-recorded devices by MAC (upper case, no colons): {name, mac, authMode, sn, loid, checkCode, pwd}. */
    private final Map<String, JSONObject> prerecordedDevices = new ConcurrentHashMap<>();

    /** The SNs whose subnet the acceptance updated (update-subnet-by-sn), in order. */
    private final List<String> subnetUpdates = new java.util.concurrent.CopyOnWriteArrayList<>();

    {
        // this cloud keeps a gateway whitelist and takes pre-recorded devices (until a test sets it otherwise)
        cloudFeatureFlags.put("whitelistSwitch", "true");
        cloudFeatureFlags.put("preRecordDevice", "true");
    }

    /** The whitelist entry of the gateway with this SN, or null. */
    public JSONObject whiteListEntry(String sn) {
        return whiteList.get(sn);
    }

    /** The pre-recorded device with this MAC (any case, with or without colons), or null. */
    public JSONObject prerecordedDevice(String mac) {
        return prerecordedDevices.get(mac.replace(":", "").toUpperCase());
    }

    /** The SNs whose subnet was updated by the acceptance, in order. */
    public List<String> subnetUpdates() {
        return subnetUpdates;
    }

    /** {mac, sn, standard, alias}: a gateway already listed (same SN or MAC) is LHWhiteListService.mac.exist. */
    private JSONObject addWhiteList(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        String mac = body.getString("mac");
        if (mac != null && !mac.isEmpty() && !mac.replace(":", "").matches("[0-9a-fA-F]{12}")) {
            return error("LHWhiteListService.mac.invalid", "invalid mac: " + mac);
        }
        for (JSONObject entry : whiteList.values()) {
            if (entry.getString("sn").equals(body.getString("sn"))
                || mac != null && !mac.isEmpty() && mac.equalsIgnoreCase(entry.getString("mac"))) {
                return error("LHWhiteListService.mac.exist", "already in the whitelist");
            }
        }
        JSONObject entry = new JSONObject();
        entry.put("mac", mac);
        entry.put("sn", body.getString("sn"));
        entry.put("standard", body.getString("standard"));
        entry.put("alias", body.getString("alias"));
        whiteList.put(body.getString("sn"), entry);
        return ok();
    }

    /** {mac, sn}: {exist: "true"} when the whitelist holds the gateway with that SN or MAC. */
    private JSONObject whiteListHas(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        String mac = body.getString("mac");
        boolean exist = whiteList.values().stream().anyMatch(entry -> entry.getString("sn").equals(body.getString("sn"))
            || mac != null && !mac.isEmpty() && mac.equalsIgnoreCase(entry.getString("mac")));
        JSONObject reply = ok();
        reply.put("exist", String.valueOf(exist));
        return reply;
    }

    /** {sn}: the gateway with that SN (the one this cloud manages) moves into the installer's subnet. */
    private JSONObject updateSubnetBySn(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        String sn = body.getString("sn");
        if (!gateway.getSn().equals(sn) && !whiteList.containsKey(sn)) {
            return error("016", "unknown device: " + sn);
        }
        subnetUpdates.add(sn);
        JSONObject reply = ok();
        reply.put("errDesc", "");
        return reply;
    }

    /** {deviceNameList: [{name, mac, authMode, ...}]}: records each device; one recorded before is 304 (device managed). */
    private JSONObject prerecordDevices(HttpExchange exchange, JSONObject body) {
        if (session(exchange, body) == null) {
            return tokenInvalid();
        }
        com.alibaba.fastjson.JSONArray devices = body.getJSONArray("deviceNameList");
        for (int i = 0; i < devices.size(); i++) {
            if (prerecordedDevice(devices.getJSONObject(i).getString("mac")) != null) {
                return error("304", "device managed: " + devices.getJSONObject(i).getString("mac"));
            }
        }
        for (int i = 0; i < devices.size(); i++) {
            prerecordedDevices.put(devices.getJSONObject(i).getString("mac").replace(":", "").toUpperCase(), devices.getJSONObject(i));
        }
        return ok();
    }

    // ---- The push channel (the one-key-configuration prompt): the gateway's events to the logged-in app.

    /** The cloud's push channel, there while the cloud is; null where its port could not be had. */
    private final PushServer push;

    /** The push channel (its acknowledged events), or null. */
    public PushServer push() {
        return push;
    }

    private PushServer startPush() {
        try {
            return new PushServer(gateway, (clientId, token) -> clientId != null && sessions.containsKey(clientId)
                && sessions.get(clientId).token.equals(token), PushServer.PORT);
        } catch (IOException e) {
            System.out.println("(the cloud's push channel is not there: " + e + ")");
            return null;
        }
    }

    private void closePush() {
        try {
            if (push != null) {
                push.close();
            }
        } catch (IOException e) {
            // already closed
        }
    }
}

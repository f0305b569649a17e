/*
 * Traces the route to a host by running the system ping binary with a growing TTL and reporting
 * each answering hop to a TraceListener. execute resets the hop counter and result list, then
 * calls launchPing, which sends one probe per call and recurses with the next TTL. pingUrl runs
 * that probe and parses the target ip, the answering hop's ip and the delay from ping's text
 * output. When a hop answers the probe but reports full loss, pingUrl pings it directly through
 * pingIp. These calls share state through public fields, so two traces on one instance would
 * overwrite each other's progress.
 */
package com.huawei.hms.petalspeed.mobileinfo.utils;

import android.text.TextUtils;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TraceRoute {
    public static final String TAG = "TraceRoute";

    /**
     * Marks the header line "PING host (ip) ...", from which parsePingIp takes the text inside the
     * first parentheses.
     */
    public static final String PING_KEYWORD = "PING";
    /**
     * Either spelling marks a reply line; parseSourceIp skips 5 characters after it, the length of
     * "From " with its space.
     */
    public static final String FROM_KEYWORD = "From";
    public static final String FROM_LOWER_KEYWORD = "from";
    public static final String OPEN_PAREN = "(";
    public static final String CLOSE_PAREN = ")";
    /**
     * time key word
     */
    public static final String TIME_KEYWORD = "time=";

    /**
     * Exceed
     */
    public static final String EXCEED_KEYWORD = "exceed";

    /**
     * 100% loss
     */
    public static final String LOSS_100_KEYWORD = "100%";

    /**
     * Unreachable
     */
    public static final String UNREACHABLE_KEYWORD = "Unreachable";

    /**
     * Max ping ip time out times
     */
    public static final int MAX_PING_COUNT = 3;

    /**
     * max delay
     */
    public static final int MAX_DELAY_MS = 460;

    /**
     * max hop
     */
    public static final int MAX_TTL = 30;

    public static final Pattern IP_PATTERN = Pattern.compile("^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)"
        + "(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$");

    /**
     * The lookahead limits the whole name to 3–255 characters, and at least one dot is required,
     * so "example.com" passes and "localhost" fails.
     */
    public static final Pattern DOMAIN_PATTERN = Pattern.compile("^(?=^.{3,255}$)[a-zA-Z0-9][-a-zA-Z0-9]{0,62}"
        + "(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+$");

    /**
     * Passed to every TTL probe; it must match DOMAIN_PATTERN or IP_PATTERN, or pingUrl rejects
     * it.
     */
    public String host;

    /**
     * Set by stop and checked before each probe and each direct ping; a ping process already
     * running is not interrupted.
     */
    public boolean stopped;

    /**
     * Set when a probe's output contains "Unreachable"; launchPing then ends the trace.
     */
    public boolean unreachable;

    public TraceListener listener;

    /**
     * The current hop limit: 1 after execute, raised by one per probe up to MAX_TTL.
     */
    public int ttl;

    /**
     * The target ip from the latest probe's header, or "" when no header was printed; a hop whose
     * ip equals it ends the trace.
     */
    public String ipToPing;

    /**
     * Empty response count
     */
    public int emptyResponseCount = 0;

    /**
     * Domain or ip invalid
     */
    public boolean domainInvalid = false;

    public TraceRoute(String host) {
        this.host = host;
    }

    public TraceRoute() {
    }

    public TraceRoute(String host, TraceListener listener) {
        this.host = host;
        this.listener = listener;
    }

    /**
     * Hops in order of first appearance, with no repeated ip; execute replaces the list, so a list
     * returned earlier is not changed by a new run.
     */
    public List<TraceResult> results = new ArrayList<>();

    /**
     * loop execute nextTTL
     */
    private void launchPing() {
        // Each call sends one probe and then calls itself, so the recursion is at most MAX_TTL
        // (30) calls deep.
        try {
            if (stopped) {
                return;
            }

            // pingUrl already notifies the listener when it sets unreachable or domainInvalid, so
            // the two early returns below add no callback.
            TraceResult trace = pingUrl(host);
            if (unreachable) {
                return;
            }

            if (domainInvalid) {
                return;
            }

            // same ip, TraceRoute complete
            if (trace != null) {
                // The answering hop is the target itself, so the route is complete.
                if (trace.getIp().equals(ipToPing)) {
                    // Below hop 30 the target is recorded and ttl jumps to MAX_TTL; completion is
                    // reported in both cases.
                    if (ttl < MAX_TTL) {
                        // same ip,ttl set 30
                        ttl = MAX_TTL;

                        if (!containsIp(results, trace)) {
                            LogManager.d(TAG, "ip == ipToPing and trace.getIp = " + trace.getIp() + " ,TTL = "
                                + ttl);
                            results.add(trace);
                            if (listener != null) {
                                listener.updateList(trace);
                            }
                        }
                    }
                    LogManager.v(TAG, "TraceRoute complete!");
                    if (listener != null) {
                        listener.onComplete();
                    }
                    return;
                } else {
                    // A router that answers for several TTLs is recorded only once, but ttl still
                    // advances past it.
                    if (!containsIp(results, trace)) {
                        LogManager.d(TAG, "ip != ipToPing and trace.getIp = " + trace.getIp() + " ,TTL = " + ttl);
                        results.add(trace);
                        if (listener != null) {
                            listener.updateList(trace);
                        }
                    }
                    // At hop 30 without reaching the target, the trace stops with no completion
                    // callback.
                    if (ttl >= MAX_TTL) {
                        return;
                    }
                    ttl++;
                }
            } else {
                // A null probe result (empty output, loss without a TTL-exceeded reply, or a
                // failed direct ping) still advances ttl.
                if (ttl >= MAX_TTL) {
                    // ttl max, domain or ip invalid
                    if (emptyResponseCount >= MAX_TTL) {
                        LogManager.i(TAG, "TTL = max ，response empty count = " + MAX_TTL + " ! Domain or ip invalid!");
                        if (listener != null) {
                            listener.onPingDomainOrIpInvalid(host);
                        }
                    } else {
                        // ttl max, time out
                        LogManager.i(TAG, "TTL = max ，TraceRoute time out!");
                        if (listener != null) {
                            listener.onTraceRouteTimeOut();
                        }
                    }
                    return;
                }
                ttl++;
            }
            launchPing();
        } catch (IllegalArgumentException | IOException e) {
            LogManager.i(TAG, "launchPing error: " + e.toString());
            if (e instanceof IllegalArgumentException) {
                if (listener != null) {
                    listener.onTraceRouteException();
                }
            } else {
                // IOException
                LogManager.i(TAG, "catch error,TraceRoute exception!");
            }
        }
    }

    /**
     * check domain valid
     *
     * @param domain domain
     * @return true if the domain is valid, false otherwise
     */
    public static boolean isDomainValid(String domain) {
        // Empty or dotless names fail before the regex runs; the pattern is matched twice, and the
        // second result is returned.
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        if (!domain.contains(".")) {
            return false;
        }
        Matcher matcher = DOMAIN_PATTERN.matcher(domain);
        LogManager.d(TAG, "[isDomainValid] b = " + matcher.matches());
        return matcher.matches();
    }

    /**
     * contains same ip
     *
     * @param results results collected so far
     * @param trace result to look for
     * @return true if a result with the same ip is already in the list
     */
    private boolean containsIp(List<TraceResult> results, TraceResult trace) {
        // Ips are compared case-insensitively; a trace with a null or empty ip never counts as a
        // duplicate.
        if (results == null
            || results.size() == 0
            || trace == null
            || StringUtil.isEmpty(trace.getIp())) {
            return false;
        }
        String ip = trace.getIp();
        for (int i = 0; i < results.size(); i++) {
            if (ip.equalsIgnoreCase(results.get(i).getIp())) {
                return true;
            }
        }
        return false;
    }

    private void markUnreachable() {
        unreachable = true;
    }

    /**
     * check ip valid
     *
     * @param ip ip
     * @return true if the ip is valid, false otherwise
     */
    public static boolean isIpValid(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        Matcher matcher = IP_PATTERN.matcher(ip);
        LogManager.d(TAG, "[isIpValid] b = " + matcher.matches());
        return matcher.matches();
    }

    /**
     * For "From hop: icmp_seq=1 Time to live exceeded", the text after "From " has no "(", so the
     * first line is cut at ":" and yields "hop". A line "From name (hop)" takes the parenthesized
     * part. When both spellings occur, the lowercase one wins. With neither, the first parentheses
     * of the whole output, the header's target ip, are used.
     */
    private String parseSourceIp(String response) {
        String fromKeyword = "";
        if (response.contains(FROM_KEYWORD)) {
            fromKeyword = FROM_KEYWORD;
        }
        if (response.contains(FROM_LOWER_KEYWORD)) {
            fromKeyword = FROM_LOWER_KEYWORD;
        }
        String s = response;
        if (!TextUtils.isEmpty(fromKeyword)) {
            s = response.substring(response.indexOf(fromKeyword) + 5);

            if (!s.contains(OPEN_PAREN)) {
                // Cutting at the first "\n" keeps the reply line only; lines were joined with the
                // platform line separator.
                String ipSpace = s.substring(0, s.indexOf("\n"));
                return ipSpace.substring(0, ipSpace.indexOf(ipSpace.contains(":") ? ":" : " "));
            }
        }
        return s.substring(s.indexOf(OPEN_PAREN) + 1, s.indexOf(CLOSE_PAREN));
    }

    /**
     * For "PING host (ip) 56(84) bytes of data.", the first parenthesized text is the ip; output
     * without "PING" gives "".
     */
    private String parsePingIp(String response) {
        return response
            .contains(PING_KEYWORD) ? response.substring(response.indexOf(OPEN_PAREN) + 1, response.indexOf(
                CLOSE_PAREN)) : "";
    }

    /**
     * The 5 skipped characters are "time=", and the value ends at the next space, so "time=12.3
     * ms" yields "12.3".
     */
    private String parseTime(String response) {
        String timeString = "";
        if (response.contains(TIME_KEYWORD)) {
            timeString = response.substring(response.indexOf(TIME_KEYWORD) + 5);
            timeString = timeString.substring(0, timeString.indexOf(" "));
        }
        return timeString;
    }

    /**
     * Sends one echo with a one-second deadline and no TTL limit. It returns null when stopped or
     * when the address is not IPv4, and throws IllegalArgumentException on empty output. A read
     * error is logged and any output already read is kept.
     */
    private String pingIp(String ipAddress) throws IOException {
        Process process;
        if (stopped) {
            return null;
        }

        if (!isIpValid(ipAddress)) {
            return null;
        }
        LogManager.d(TAG, "[startPingIP_]Will launch : ping -c1 -w1 " + ipAddress);
        // The single command string is split on whitespace and run without a shell.
        process = Runtime.getRuntime().exec("ping -c1 -w1 " + ipAddress);
        StringBuilder buff = new StringBuilder();
        String line;

        try (BufferedReader reader = new BufferedReader(
            new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            while ((line = reader.readLine()) != null) {
                buff.append(line).append(System.lineSeparator());
            }
        } catch (IOException e) {
            LogManager.i(TAG, "LaunchPing readLine error:");
        }
        // The process is destroyed only after its output was read to the end or the read failed.
        process.destroy();

        if (buff.toString().equals("")) {
            throw new IllegalArgumentException();
        }
        return buff.toString();
    }

    private TraceResult pingUrl(String urlStr) throws IOException {
        // An invalid host is flagged once; launchPing stops on domainInvalid without further
        // probes.
        if (!(isDomainValid(urlStr) || isIpValid(urlStr))) {
            LogManager.i(TAG, "[startPingUrl_]The URL or IP is invalid!");
            domainInvalid = true;
            if (listener != null) {
                listener.onDomainOrIPInvalid();
            }
            return null;
        }
        // "-t" sets the probe's TTL; Locale.ENGLISH keeps the digits ASCII.
        String cmd = String.format(Locale.ENGLISH, "ping -c 1 -w 1 -t %d ", ttl);
        LogManager.d(TAG, "[startPingUrl_]Will launch : " + cmd + urlStr + " , ipToPing:"+ipToPing);

        // This wall-clock time covers process start-up too; it is the delay only when the output
        // has no "time=" field.
        long startTime = System.nanoTime();
        float elapsedTime = 0.0f;
        Process process;
        process = Runtime.getRuntime().exec(cmd + urlStr);
        StringBuilder buff = new StringBuilder();
        String line;

        try (BufferedReader reader = new BufferedReader(
            new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            while ((line = reader.readLine()) != null) {
                buff.append(line).append(System.lineSeparator());
                if (line.contains(FROM_KEYWORD) || line.contains(FROM_LOWER_KEYWORD)) {
                    long endTime = System.nanoTime();
                    // The timer stops at the last reply line read, since each matching line
                    // overwrites it.
                    elapsedTime = (endTime - startTime) / 1000000f;
                    LogManager.i(TAG, "[startPingUrl_]Calculate elapsedTime = " + elapsedTime);
                }
            }
        } catch (IOException e) {
            LogManager.i(TAG, "[startPingUrl_]LaunchPing readLine error:");
        }
        // Rounds half up to one decimal, e.g. 12.35 ms becomes 12.4; with no reply line it stays
        // 0.0.
        BigDecimal bigDecimal = new BigDecimal(elapsedTime).setScale(1, BigDecimal.ROUND_HALF_UP);
        float elapsedTimeKeepOneFloat = bigDecimal.floatValue();
        process.destroy();

        if (buff.toString().equals("")) {
            LogManager.i(TAG, "[startPingUrl_]Response is empty ！");
            // Empty output feeds launchPing's decision to report the host as invalid once hop 30
            // is reached.
            emptyResponseCount++;
            return null;
        }

        String response = buff.toString();
        LogManager.d(TAG, "[startPingUrl_]Ping urlOrIp response is : " + response);
        // ip of the target as printed in the "PING host (ip)" header
        ipToPing = parsePingIp(buff.toString());
        // ip of the hop that answered
        String ip = parseSourceIp(response);
        // e.g. time=339ms
        if (response.contains(TIME_KEYWORD)) {
            String timeString = parseTime(response);
            if (!TextUtils.isEmpty(timeString)) {
                elapsedTimeKeepOneFloat = Float.parseFloat(timeString);
            }
        }

        if (response.contains(UNREACHABLE_KEYWORD)) {
            markUnreachable();
            LogManager.v(TAG, "Target ip is unreachable !");
            if (listener != null) {
                listener.onTraceRouteTimeOut();
            }
            return null;
        } else if (response.contains(LOSS_100_KEYWORD) && !ipToPing.equals(ip) && !TextUtils.isEmpty(ip)) {
            // the hop did not reply to the TTL ping; ping its ip directly to get a delay
            boolean pingTimeOut = false;
            // Up to MAX_PING_COUNT (3) tries are made. The first reply containing "time=" replaces
            // both the delay and the response, so the hop is later marked successful. Each miss
            // notifies onPingIpTimeOut, and three misses drop the hop.
            for (int i = 1; i <= MAX_PING_COUNT; i++) {
                String pingResponse = pingIp(ip);
                if (TextUtils.isEmpty(pingResponse)) {
                    // pingIp returns null when stopped or when the hop ip is not IPv4, so the hop
                    // is dropped.
                    return null;
                }
                LogManager.d(TAG, "[startPingUrl_]Ping "+ ip + " answer is :" + pingResponse);
                if (pingResponse.contains(TIME_KEYWORD)) {
                    String timeString = parseTime(pingResponse);
                    if (!TextUtils.isEmpty(timeString)) {
                        elapsedTimeKeepOneFloat = Float.parseFloat(timeString);
                    }
                    pingTimeOut = true;
                    response = pingResponse;
                    break;
                } else {
                    LogManager.d(TAG, "[startPingUrl_] The " + i + " time Ping " + ip
                        + " time out!");
                    if (listener != null) {
                        listener.onPingIpTimeOut();
                    }
                }
            }
            if (!pingTimeOut) {
                return null;
            }
        }

        // The cast truncates before comparing: 459.9 is kept, while 512.7 is clamped to 460.
        if (((int) elapsedTimeKeepOneFloat) >= MAX_DELAY_MS) {
            elapsedTimeKeepOneFloat = MAX_DELAY_MS;
        }
        LogManager.i(TAG, "[startPingUrl_]Finally elapsedTime = " + elapsedTimeKeepOneFloat);
        TraceResult traceResult;
        // A "Time to live exceeded" reply with 100% loss still gives a hop, marked unsuccessful.
        // Total loss without it gives no hop.
        if (response.contains(LOSS_100_KEYWORD)) {
            if (response.contains(EXCEED_KEYWORD)) {
                traceResult = new TraceResult("", ip, elapsedTimeKeepOneFloat, false);
            } else {
                LogManager.i(TAG, "[startPingUrl_] Ping result is null ! ");
                return null;
            }
        } else {
            traceResult = new TraceResult("", ip, elapsedTimeKeepOneFloat, true);
        }
        return traceResult;
    }

    /**
     * Runs synchronously and returns only when the recursion ends, after at most 30 probes plus up
     * to three direct pings per hop.
     */
    public List<TraceResult> execute() {
        ttl = 1;
        stopped = false;
        unreachable = false;
        results = new ArrayList<>();
        launchPing();
        return results;
    }

    /**
     * Returns the same list that a running execute keeps filling; the trace stops before its next
     * probe.
     */
    public List<TraceResult> stop() {
        stopped = true;
        return results;
    }

    /**
     * One hop of the route: the answering ip, its delay in milliseconds capped at MAX_DELAY_MS,
     * and whether it replied.
     */
    public static class TraceResult {

        public String ipAddress;
        public String ip;
        public float delay;
        public boolean successful;

        public TraceResult(String ipAddress, String ip, float delay, boolean successful) {
            this.ip = ip;
            this.delay = delay;
            this.successful = successful;
        }

        public float getDelay() {
            return delay;
        }

        public String getIp() {
            return ip;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public boolean isSuccessful() {
            return successful;
        }

        public void setDelay(float delay) {
            this.delay = delay;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setSuccessful(boolean successful) {
            this.successful = successful;
        }

        @Override
        public String toString() {
            return super.toString();
        }

    }

    /**
     * Callbacks run on the thread that called execute. updateList fires once for each new hop ip,
     * and the rest signal how the trace ended.
     */
    public interface TraceListener {
        void onDomainOrIPInvalid();

        void onComplete();

        void onTraceRouteException();

        void onTraceRouteTimeOut();

        void onPingIpTimeOut();

        /**
         * Receives the host string the trace was started with.
         */
        void onPingDomainOrIpInvalid(String body);

        void updateList(TraceResult result);
    }
}

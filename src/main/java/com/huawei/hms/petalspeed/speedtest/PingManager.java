/*
 * Measures ping to one server by taking three timed pings through ServerManagerImpl.pingServer and
 * turning them into a loss percentage, jitter and average latency. measurePing drives the flow:
 * recordPingCosts fills the sample array, then buildPingResult checks the shared cancel flag of
 * SpeedTestServiceImpl before it derives the figures.
 */
package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.exception.SpeedTestException;
import com.huawei.hms.petalspeed.speedtest.exception.TestCancelledException;
import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedResult;
import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedTestServer;
import com.huawei.hms.petalspeed.speedtest.model.SpeedResult;

import java.io.IOException;

public class PingManager {
    public static final String TAG = "PingManager";
    public static final int INVALID_COST = -1;
    public static final int PERCENT = 100;

    public PingManager() {
    }

    public static volatile PingManager instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two racing threads from each creating
     * one.
     */
    public static PingManager getInstance() {
        if (instance == null) {
            synchronized (PingManager.class) {
                if (instance == null) {
                    instance = new PingManager();
                }
            }

        }
        return instance;
    }

    /**
     * Cancellation is checked before each attempt, so cancelling between samples stops the
     * remaining pings.
     */
    private long pingOnce(EditableSpeedTestServer server) throws IOException {
        if (SpeedTestServiceImpl.getInstance().isCancelled()) {
            throw new TestCancelledException("ping speed test cancelled");
        }
        return ServerManagerImpl.getInstance().pingServer(server);
    }

    private long[] recordPingCosts(EditableSpeedTestServer server) {
        // Three samples are taken. A failed ping leaves INVALID_COST (-1) in its slot instead of
        // aborting, so buildPingResult always gets three entries.
        long[] costs = new long[3];
        for (int i = 0; i < costs.length; i++) {
            try {
                long cost = pingOnce(server);
                costs[i] = cost;
            } catch (IOException e) {
                LogManager.w(TAG, "recordPingCosts pingServerBean IOException:" + e.getMessage());
                costs[i] = INVALID_COST;
            }
        }
        return costs;
    }

    public SpeedResult.PingResult measurePing(SpeedTestServer speedTestServer) throws IOException {
        // The cast requires the server passed in to be an EditableSpeedTestServer; any other
        // SpeedTestServer fails here with a ClassCastException.
        EditableSpeedTestServer server = (EditableSpeedTestServer) speedTestServer;
        long[] costs = recordPingCosts(server);
        return buildPingResult(costs);
    }

    private SpeedResult.PingResult buildPingResult(long[] costs) throws SpeedTestException {
        if (SpeedTestServiceImpl.getInstance().isCancelled()) {
            throw new TestCancelledException("ping speed test cancelled");
        }
        int failed = LongArrayUtils.countInvalid(costs);
        // When all three samples failed there is no latency to report, so the whole measurement
        // fails.
        if (failed == costs.length) {
            throw new SpeedTestException("ping failed");
        }
        EditableSpeedResult.EditablePingResult pingResult = new EditableSpeedResult.EditablePingResult();
        // Example: one failed sample out of three gives 1 * 100 divided by 3, rounded by
        // SpeedUtil.divideRounded, which is about 33 percent loss.
        pingResult.setPckLossPercent((float) SpeedUtil.divideRounded(failed * PERCENT, costs.length));
        pingResult.setJitterLatency(LongArrayUtils.halfRange(costs));
        // The failure count is passed so that the average can leave out the -1 slots.
        pingResult.setPingLatency(LongArrayUtils.averageExcluding(costs, failed));
        return pingResult;
    }

}

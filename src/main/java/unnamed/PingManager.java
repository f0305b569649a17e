package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Pings one target over and over on a background thread, once a second (five times a second during
 * a roaming test), and keeps the figures and the times of lost requests.
 */
public final class PingManager {
    /**
     * Eager singleton: one worker and one set of figures for the whole app.
     */
    private static final PingManager INSTANCE = new PingManager();

    private static final int PING_TIMEOUT_SECONDS = 1;

    private static final long INTERVAL_MS = 1000;

    private static final long ROAM_INTERVAL_MS = 200;

    private final List<Long> lostTimes = new ArrayList<>();

    /**
     * Volatile because it is set from other threads and read by the worker each round, so a new
     * target applies from the next ping without a restart.
     */
    private volatile String target;

    /**
     * Read before each sleep, so switching it changes the pace from the next round.
     */
    private volatile boolean roamTest;

    private Thread worker;

    /**
     * -1 until the first reply, and again after a lost request.
     */
    private int ttl = -1;

    private long delay = -1;

    private int count;

    private PingManager() {
    }

    public static PingManager getInstance() {
        return INSTANCE;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setRoamTest(boolean roamTest) {
        this.roamTest = roamTest;
    }

    /**
     * Starts pinging from fresh figures; a run already going is stopped first.
     */
    public synchronized void startPing() {
        // Interrupts the old worker, which may still be inside a ping. record() then drops its
        // late result because that thread is no longer worker.
        stopPing();
        ttl = -1;
        delay = -1;
        count = 0;
        lostTimes.clear();
        Thread thread = new Thread(this::run, "ping");
        worker = thread;
        thread.start();
    }

    public synchronized void stopPing() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }

    private void run() {
        Thread self = Thread.currentThread();
        while (!self.isInterrupted()) {
            String host = target;
            if (host != null) {
                // PING_TIMEOUT_SECONDS is passed as the timeout of each ping.
                String output = PingUtil.ping(host, PING_TIMEOUT_SECONDS);
                record(self, PingUtil.getPingTtl(output), PingUtil.getAvgRtt(output));
            }
            try {
                Thread.sleep(roamTest ? ROAM_INTERVAL_MS : INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private synchronized void record(Thread from, int replyTtl, long rtt) {
        // Results from a stopped or replaced thread are ignored, so they cannot mix into a new
        // run's figures.
        if (from != worker) {
            return;
        }
        count++;
        ttl = replyTtl;
        // A TTL of -1 marks a lost request: the delay becomes -1 and the loss time is stored.
        delay = replyTtl == -1 ? -1 : rtt;
        if (replyTtl == -1) {
            // Grows by one per lost request for the whole run; only startPing clears it.
            lostTimes.add(System.currentTimeMillis());
        }
    }

    public synchronized PingResult getResult() {
        return new PingResult(ttl, delay, count, lostTimes.size());
    }

    /**
     * Requests lost between the two times (ms since the epoch), both included.
     */
    public synchronized int getLostBetween(long startMillis, long endMillis) {
        int lost = 0;
        for (long time : lostTimes) {
            if (time >= startMillis && time <= endMillis) {
                lost++;
            }
        }
        return lost;
    }
}

package unnamed;

/**
 * Running figures of a continuous ping: the last reply's TTL and delay (ms, -1 without a reply),
 * the number of requests sent and lost, and the loss in percent.
 */
public class PingResult {
    private final int ttl;

    /**
     * -1 when the last request got no reply.
     */
    private final long delay;

    private final int count;

    private final int lostNum;

    public PingResult(int ttl, long delay, int count, int lostNum) {
        this.ttl = ttl;
        this.delay = delay;
        this.count = count;
        this.lostNum = lostNum;
    }

    public int getTtl() {
        return ttl;
    }

    public long getDelay() {
        return delay;
    }

    public int getCount() {
        return count;
    }

    public int getLostNum() {
        return lostNum;
    }

    /**
     * Lost requests in percent of those sent, rounded down; 0 before the first request.
     */
    public int getLost() {
        // Integer division rounds down, e.g. 1 lost of 3 sent gives 33.
        return count == 0 ? 0 : lostNum * 100 / count;
    }
}

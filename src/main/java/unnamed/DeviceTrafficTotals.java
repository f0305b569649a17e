/*
 * Keeps running per-device totals of sent, received and failed bytes and online time, under a
 * fixed name and a changeable description. Each add method adds its argument to one counter, and
 * the getters read them back. Long sums wrap on overflow, and negative arguments lower a total.
 */
package unnamed;

public class DeviceTrafficTotals {
    private final String name;

    private String description;

    private long sentBytes;

    private long receivedBytes;

    private long failedBytes;

    private long totalOnlineTime;

    public DeviceTrafficTotals(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public void addReceived(long bytes) {
        this.receivedBytes += bytes;
    }

    public void addFailed(long bytes) {
        this.failedBytes += bytes;
    }

    public void addSent(long bytes) {
        sentBytes += bytes;
    }

    public void addOnlineTime(long time) {
        totalOnlineTime += time;
    }

    public long getTotalOnlineTime() {
        return totalOnlineTime;
    }

    public String getName() {
        return name;
    }

    public long getFailedBytes() {
        return failedBytes;
    }

    public long getSentBytes() {
        return sentBytes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public long getReceivedBytes() {
        return receivedBytes;
    }

    /**
     * Counts only sent plus received bytes. For example 100 sent, 50 received and 30 failed gives
     * 150.
     */
    public long getTotal() {
        return sentBytes + receivedBytes;
    }
}

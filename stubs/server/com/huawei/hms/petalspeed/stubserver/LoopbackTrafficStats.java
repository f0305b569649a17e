// Stand-in for the kernel's per-app traffic counters that android.net.TrafficStats reads (Robolectric has none):
// on loopback, what the app received is what the stand-in server sent, and what it sent is what the server read.
package com.huawei.hms.petalspeed.stubserver;

import android.net.TrafficStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * Shadow of TrafficStats whose per-app byte counts come from the running stand-in server.
 */
@Implements(TrafficStats.class)
public class LoopbackTrafficStats extends ShadowTrafficStats {
    private static volatile SpeedTestStubServer server;

    public static void countFor(SpeedTestStubServer stubServer) {
        server = stubServer;
    }

    @Implementation
    protected static long getUidRxBytes(int uid) {
        SpeedTestStubServer current = server;
        return current == null ? TrafficStats.UNSUPPORTED : current.bytesSent();
    }

    @Implementation
    protected static long getUidTxBytes(int uid) {
        SpeedTestStubServer current = server;
        return current == null ? TrafficStats.UNSUPPORTED : current.bytesReceived();
    }
}

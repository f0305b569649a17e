/*
 * Drives the speed-test library end to end against a local HTTP server whose nodes each have a set
 * ping delay, byte rate and reachability, and checks the library's figures against the bytes that
 * server itself counted. setUp starts the server once for the whole class and points GrsClient at
 * it through a system property. It then nulls the library's singletons so each test initializes
 * afresh, and starts a daemon thread that moves the Robolectric clock, which tearDown stops. Tests
 * add nodes, register listeners or Recorder instances, and then run a full test, look up the best
 * server, or suspend a running test.
 */
package com.huawei.hms.petalspeed.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.petalspeed.speedtest.common.executor.ExecutorsUtils;
import com.huawei.hms.petalspeed.speedtest.common.utils.CalculatedUtil;
import com.huawei.hms.petalspeed.speedtest.exception.SpeedTestException;
import com.huawei.hms.petalspeed.speedtest.exception.TestCancelledException;
import com.huawei.hms.petalspeed.speedtest.listener.PingCallbackListener;
import com.huawei.hms.petalspeed.speedtest.listener.SpeedTestCallbackListener;
import com.huawei.hms.petalspeed.speedtest.model.EditableSpeedTestServer;
import com.huawei.hms.petalspeed.speedtest.model.SpeedResult;
import com.huawei.hms.petalspeed.speedtest.model.SpeedTestUnit;
import com.huawei.hms.petalspeed.stubserver.LoopbackTrafficStats;
import com.huawei.hms.petalspeed.stubserver.SpeedTestStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Runs the library against the stand-in speed-test server on this machine. The library paces its samples
 * with Handler.postDelayed, so the Android clock is moved on in step with real time, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = LoopbackTrafficStats.class)
public class SpeedTestServiceImplTest {
    /**
     * Rate that a node sends and receives at when a test assigns it to bytesPerSecond: 2,000,000
     * bytes per second.
     */
    private static final long NODE_RATE = 2_000_000; // bytes per second

    /**
     * The same rate in megabits per second, the unit that setUp selects with SpeedTestUnit.MBPS,
     * so checkLoad can compare getAvgSpeed directly: 2,000,000 × 8 = 16,000,000 in long
     * arithmetic, divided by 1e6 gives 16.0.
     */
    private static final double NODE_RATE_MBPS = NODE_RATE * 8 / 1e6;

    /**
     * Static so one server outlives every test of the class; setUp starts it only while it is null
     * and clears its nodes each time instead.
     */
    private static SpeedTestStubServer server;

    /**
     * Thread that moves the Android clock on; it is started in setUp and interrupted in tearDown.
     */
    private Thread clock;

    private SpeedTestService service;

    @Before
    public void setUp() throws IOException {
        // The server is started only on the first setUp; later tests reuse it.
        if (server == null) {
            server = SpeedTestStubServer.start();
        }
        // Nodes from an earlier test would otherwise still be listed and pinged.
        server.clearNodes();
        // GrsClient reads its base URL from this system property, so the library's lookups reach
        // the local server.
        System.setProperty(GrsClient.URL_PROPERTY, server.baseUrl());
        // The LoopbackTrafficStats shadow installed through @Config is told which server's traffic
        // to count.
        LoopbackTrafficStats.countFor(server);
        // Every 10 ms of real sleep advances the shadow clock by 10 ms, so delays posted with
        // Handler.postDelayed come due at about real-time speed.
        clock = new Thread(() -> {
            try {
                while (true) {
                    Thread.sleep(10);
                    ShadowSystemClock.advanceBy(Duration.ofMillis(10));
                }
            } catch (InterruptedException e) {
                // Interruption is the only way out of the loop; the flag is restored before the
                // thread ends.
                Thread.currentThread().interrupt();
            }
        });
        // Daemon, so the thread cannot keep the JVM alive if it is never interrupted.
        clock.setDaemon(true);
        clock.start();
        // a fresh library, as after an app start
        SpeedTestInitializer.instance = null;
        SpeedTestServiceImpl.sInstance = null;
        ServerManagerImpl.instance = null;
        LoadManager.INSTANCE = null;
        service = SpeedTestInitializer.initialize(RuntimeEnvironment.getApplication(), "test-api-key");
        // Speeds then come back in megabits per second, the unit of NODE_RATE_MBPS.
        service.setSpeedTestUnit(SpeedTestUnit.MBPS);
        // Listener callbacks run on this pool of four threads, which is why Recorder and the ping
        // queue use latches, volatile fields and concurrent queues.
        service.setCallbackExecutor(ExecutorsUtils.newFixedThreadPool(4, "speedTestTest"));
    }

    @After
    public void tearDown() {
        clock.interrupt();
    }

    /**
     * Full run against one node with a 30 ms ping delay at 16 Mbps. It checks three pings, a
     * latency no lower than the delay, no loss, load figures that fit the bytes the server moved,
     * and that every listener got the same figures as the returned SpeedResult.
     */
    @Test
    public void speedTestMeasuresPingDownloadAndUploadOfTheChosenServer() throws Exception {
        SpeedTestStubServer.Node node = server.addNode("n1", 1, "Node-OneTel");
        node.pingDelayMs = 30;
        node.bytesPerSecond = NODE_RATE;
        Recorder download = new Recorder();
        Recorder upload = new Recorder();
        Queue<SpeedResult.PingResult> pings = new ConcurrentLinkedQueue<>();
        service.setDownloadCallbackListener(download);
        service.setUploadCallBackListener(upload);
        service.setPingCallbackListener(new PingCallbackListener() {
            @Override
            public void onComplete(SpeedResult.PingResult result) {
                pings.add(result);
            }

            @Override
            public void onError(Exception e) {
                fail("ping failed: " + e);
            }
        });

        // Only n1 has been added, so it must be the first server listed.
        List<SpeedTestServer> servers = service.getServerManager().getServer(1, 10);
        assertEquals("n1", servers.get(0).getId());
        // Server counters taken before the run; their differences afterwards are the bytes this
        // run moved.
        long sentBefore = server.bytesSent();
        long receivedBefore = server.bytesReceived();
        // Three seconds each way keeps the run well inside the 60-second wait below.
        SpeedTestConfig config = new SpeedTestConfig.Builder().downloadTime(3).uploadTime(3).build();
        SpeedResult result = service.startSpeedTest(servers.get(0), config).get(60, TimeUnit.SECONDS);

        assertTrue(result.getStatus());
        assertEquals(3, node.pings.get());
        float ping = result.getPingResult().getPingLatency();
        // Latency must cover the server's delay, with a 1000 ms margin: with a 30 ms delay,
        // anything from 30 up to just under 1030 passes.
        assertTrue("ping " + ping, ping >= node.pingDelayMs && ping < node.pingDelayMs + 1000);
        assertEquals(0f, result.getPingResult().getPckLossPercent(), 0f);
        // Download bytes are checked against what the server sent, upload bytes against what it
        // received.
        checkLoad(result.getDownloadSpeedResult(), server.bytesSent() - sentBefore);
        checkLoad(result.getUploadSpeedResult(), server.bytesReceived() - receivedBefore);
        // Listener callbacks come on the executor pool and may arrive after the future completes,
        // hence the waits on the latches.
        assertTrue(download.done.await(5, TimeUnit.SECONDS));
        assertTrue(upload.done.await(5, TimeUnit.SECONDS));
        assertEquals("n1", download.startedOn.getId());
        assertFalse(download.progress.isEmpty());
        // A zero delta: the listener must get exactly the figures the future returned.
        assertEquals(result.getDownloadSpeedResult().getAvgSpeed(), download.result.getAvgSpeed(), 0);
        assertEquals(result.getUploadSpeedResult().getAllByte(), upload.result.getAllByte());
        assertEquals(result.getPingResult().getPingLatency(), pings.peek().getPingLatency(), 0);
    }

    /**
     * The bytes counted must have crossed the wire, at about the node's rate.
     */
    private static void checkLoad(SpeedResult.LoadSpeedResult load, long bytesMoved) {
        // The library may count fewer bytes than crossed the wire, but never more, and it must
        // count some.
        assertTrue("bytes " + load.getAllByte() + " of " + bytesMoved, load.getAllByte() > 0 && load.getAllByte() <= bytesMoved);
        double speed = load.getAvgSpeed();
        // 0.5 and 1.25 times 16 Mbps give an accepted range of 8 to 20 Mbps, with both ends
        // excluded.
        assertTrue("speed " + speed, speed > NODE_RATE_MBPS * 0.5 && speed < NODE_RATE_MBPS * 1.25);
    }

    /**
     * Four nodes are added in order: slow with a 300 ms ping, a type-0 operator node, an
     * unreachable node, and quick. With only type 1 allowed, quick is expected as the best server
     * even though slow comes before it.
     */
    @Test
    public void bestServerIsTheFirstReachableNodeOfTheFilteredTypes() throws Exception {
        server.addNode("slow", 1, "Slow-OneTel").pingDelayMs = 300;
        SpeedTestStubServer.Node operator = server.addNode("operator", 0, "Operator-ZeroTel");
        SpeedTestStubServer.Node down = server.addNode("down", 1, "Down-OneTel");
        down.down = true;
        server.addNode("quick", 1, "Quick-OneTel");
        ServerFilter filter = new ServerFilter();
        filter.setServerTypes(new int[] {1});
        service.getServerManager().setServerFilter(filter);

        SpeedTestServer best = service.getServerManager().getBestServer();
        assertEquals("quick", best.getId());
        // The chosen server carries best-server flag 1 and a distance of -1.
        assertEquals(1, ((EditableSpeedTestServer) best).getBestTestServerFlag());
        assertEquals(-1, best.getDistance(), 0);
        assertEquals(0, operator.pings.get()); // filtered out before any ping

        // once every node is unreachable, no best server is found
        ServerManagerImpl.instance = null;
        server.clearNodes();
        server.addNode("down-a", 1, "DownA-OneTel").down = true;
        server.addNode("down-b", 1, "DownB-OneTel").down = true;
        ServerManagerImpl.getInstance().setServerFilter(filter);
        // With both nodes down, the lookup must throw an IOException whose cause is an
        // ExecutionException.
        try {
            ServerManagerImpl.getInstance().getBestServer();
            fail("expected no best server");
        } catch (IOException expected) {
            assertTrue(expected.getCause() instanceof ExecutionException);
        }
    }

    /**
     * Only a type-0 node exists while the filter asks for type 1. The lookup runs on its own
     * daemon thread through a FutureTask, so a lookup that never returns fails the test after 20
     * seconds instead of hanging it.
     */
    @Test
    public void noBestServerWhenNoNodeIsOfTheFilteredTypes() throws Exception {
        server.addNode("operator", 0, "Operator-ZeroTel");
        ServerFilter filter = new ServerFilter();
        filter.setServerTypes(new int[] {1});
        service.getServerManager().setServerFilter(filter);

        // The IOException is returned rather than thrown so its type can be asserted; null would
        // mean a server was found.
        FutureTask<Exception> lookup = new FutureTask<>(() -> {
            try {
                service.getServerManager().getBestServer();
                return null;
            } catch (IOException expected) {
                return expected;
            }
        });
        Thread thread = new Thread(lookup);
        thread.setDaemon(true);
        thread.start();
        assertTrue(lookup.get(20, TimeUnit.SECONDS) instanceof IOException);
    }

    /**
     * A non-terminating quotient must come back rounded: 1/3 to within 1e-12. An exact quotient
     * stays exact: 5/2 gives "2.5".
     */
    @Test
    public void aQuotientWithoutAnEndIsRoundedNotZero() {
        assertEquals(1.0 / 3, CalculatedUtil.divide(1, 3).doubleValue(), 1e-12);
        assertEquals("2.5", CalculatedUtil.divide(5, 2).toPlainString());
    }

    /**
     * Suspends once the download has reported progress. The future must fail with a
     * SpeedTestException, the download listener must get a TestCancelledException, and upload must
     * never start.
     */
    @Test
    public void suspendCancelsTheRunningTest() throws Exception {
        server.addNode("n1", 1, "Node-OneTel").bytesPerSecond = NODE_RATE;
        Recorder download = new Recorder();
        Recorder upload = new Recorder();
        service.setDownloadCallbackListener(download);
        service.setUploadCallBackListener(upload);
        SpeedTestServer node = service.getServerManager().getServer(1, 10).get(0);

        Future<SpeedResult> future = service.startSpeedTest(node);
        // processing is released on the first onProcess, so the suspend lands in the middle of the
        // download.
        assertTrue(download.processing.await(20, TimeUnit.SECONDS));
        assertTrue(service.suspendSpeedTest());

        try {
            future.get(10, TimeUnit.SECONDS);
            fail("expected the test to end in error");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof SpeedTestException);
        }
        assertTrue(download.done.await(5, TimeUnit.SECONDS));
        assertTrue(String.valueOf(download.error), download.error instanceof TestCancelledException);
        // startedOn stays null because upload's onStart was never called.
        assertEquals(null, upload.startedOn);
    }

    /**
     * Collects what a load listener is told.
     */
    private static class Recorder implements SpeedTestCallbackListener {
        /**
         * Released by the first onProcess; later calls count down a latch already at zero, which
         * has no effect.
         */
        final CountDownLatch processing = new CountDownLatch(1);

        /**
         * Released by onComplete or onError, whichever comes first.
         */
        final CountDownLatch done = new CountDownLatch(1);

        /**
         * Callbacks arrive on the executor pool while the test thread reads these fields, hence
         * the concurrent queue and the volatile fields.
         */
        final Queue<Double> progress = new ConcurrentLinkedQueue<>();

        volatile SpeedTestServer startedOn;

        volatile SpeedResult.LoadSpeedResult result;

        volatile Exception error;

        @Override
        public void onStart(SpeedTestServer server) {
            startedOn = server;
        }

        @Override
        public void onProcess(int index, double speed) {
            progress.add(speed);
            processing.countDown();
        }

        @Override
        public void onComplete(SpeedResult.LoadSpeedResult loadResult) {
            result = loadResult;
            done.countDown();
        }

        @Override
        public void onError(Exception e) {
            error = e;
            done.countDown();
        }
    }
}

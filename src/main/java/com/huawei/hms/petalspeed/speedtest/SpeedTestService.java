package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.petalspeed.speedtest.listener.PingCallbackListener;
import com.huawei.hms.petalspeed.speedtest.listener.ServerManager;
import com.huawei.hms.petalspeed.speedtest.listener.SpeedTestBaseCallbackListener;
import com.huawei.hms.petalspeed.speedtest.model.SpeedResult;
import com.huawei.hms.petalspeed.speedtest.model.SpeedTestUnit;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * This class provides the service to speed test the network.
 */
public interface SpeedTestService {
    /**
     * Set a SpeedTestUnit for measuring the download, upload speed results.
     *
     * @param cfg unit of the speed results.
     */
    void setSpeedTestUnit(SpeedTestUnit cfg);

    /**
     * Set a ping callback listener for handling the ping result.
     *
     * @param listener callback listener for ping.
     */
    void setPingCallbackListener(PingCallbackListener listener);

    /**
     * Set a download callback listener for handling the download results.
     *
     * @param listener callback listener for download.
     */
    void setDownloadCallbackListener(SpeedTestBaseCallbackListener listener);

    /**
     * Set a upload callback listener for handling the upload results.
     *
     * @param listener callback listener for upload.
     */
    void setUploadCallBackListener(SpeedTestBaseCallbackListener listener);

    /**
     * Set callback executor.
     * @param callbackExecutor set executor for callback.
     */
    void setCallbackExecutor(Executor callbackExecutor);

    /**
     * Start speed test on the given server without test configuration.
     *
     * @return {@code Future<SpeedResult>} result future.
     */
    Future<SpeedResult> startSpeedTest(SpeedTestServer serverParam);

    /**
     * Start speed test with given server and config.
     *
     * @param server server for speed test.
     * @param config config for speed test.
     * @return {@code Future<SpeedResult>} speed test result
     */
    Future<SpeedResult> startSpeedTest(SpeedTestServer server, SpeedTestConfig config);

    /**
     * Suspend the speed test.
     *
     * @return result of suspending.
     */
    boolean suspendSpeedTest();

    ServerManager getServerManager();
}

/*
 * Runs one process-wide timer that calls a listener's onTick 2 s after starting and then every 8 s
 * until stopQuery is called. All state is static, so at most one poll runs at a time, whichever
 * caller started it. The start time is also saved to preferences, and stopQuery logs how many
 * whole seconds the poll lasted.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import java.util.Timer;
import java.util.TimerTask;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

public class LogCollectStatusPoller {
    private static final String TAG = "c2";
    private static final int QUERY_PERIOD_MS = 8000;
    private static final int QUERY_DELAY_MS = 2000;

    private static Timer timer;

    private static long startTime;

    /**
     * Starts true so the first startQuery call is allowed to create the timer.
     */
    private static boolean stopped = true;

    private static StatusListener listener;

    public interface StatusListener {
        void onTick();
    }

    public static boolean isStopped() {
        return stopped;
    }

    public synchronized static void stopQuery() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        long spendTime = System.currentTimeMillis() - startTime;
        Logger.info(TAG, "queryLogCollectStatus , spend seconds : %s", String.valueOf(spendTime / 1000));
        stopped = true;
    }

    public synchronized static void startQuery(StatusListener pListener) {
        // The listener is replaced before the running check, so calling again while polling
        // redirects ticks to the new listener without restarting the timer.
        LogCollectStatusPoller.listener = pListener;
        if (!stopped) {
            return;
        }
        startTime = System.currentTimeMillis();
        PreferenceStore.saveLong("QUERY_LOG_STATUS_START_TIME", startTime);
        Logger.info(TAG, "queryLogCollectStatus ON , begin at %s s", startTime / 1000);
        // Cancels any leftover timer. This also sets stopped to true and logs a duration of about
        // zero, which is why stopped is reset to false right after.
        stopQuery();
        stopped = false;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so onTick must not touch views directly.
                if (listener != null) {
                    listener.onTick();
                }
            }
        }, QUERY_DELAY_MS, QUERY_PERIOD_MS);
    }
}

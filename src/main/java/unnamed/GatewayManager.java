/*
 * Runs at most one gateway search at a time for the whole app. Each searchGateway call queues its
 * callback and screen, and only a call made while idle starts an SDK search. When that search
 * answers, every queued callback gets the same result and every queued screen has its waiting
 * dialog closed. resume empties the queue and raises a generation counter, so an answer from a
 * search started before it is dropped. runAfterCheck opens the dialog that this step later closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the gateway on the network the phone is on. Searches asked for while one runs share its
 * result; a screen's waiting dialog is closed when the result arrives.
 */
public final class GatewayManager {
    private static final GatewayManager INSTANCE = new GatewayManager();

    /**
     * Also serves as the lock for all shared state here; waiting and waitingActivities are filled
     * and emptied together.
     */
    private final List<Callback<List<SearchedUserGateway>>> waiting = new ArrayList<>();

    private final List<Activity> waitingActivities = new ArrayList<>();

    /**
     * Raised by each resume call. A search remembers the value it started with, to spot answers
     * that arrive after a resume.
     */
    private int generation;

    /**
     * True from the start of an SDK search until its answer is taken or resume clears it. While
     * true, new calls only join the queue.
     */
    private boolean searching;

    private GatewayManager() {
    }

    public static GatewayManager getInstance() {
        return INSTANCE;
    }

    public void searchGateway(Activity activity, Callback<List<SearchedUserGateway>> callback) {
        final int started;
        synchronized (waiting) {
            waiting.add(callback);
            waitingActivities.add(activity);
            if (searching) {
                // A search is already running, so this caller gets that search's result.
                return;
            }
            searching = true;
            // Read inside the lock so that the starting generation belongs to the same queue the
            // search will serve.
            started = generation;
        }
        // The SDK call is made outside the lock, so other callers are not held up while it starts.
        ModuleFactory.getSDKService().searchGateway(new Callback<List<SearchedUserGateway>>() {
            @Override
            public void handle(List<SearchedUserGateway> gateways) {
                // activity is the screen of the caller that started this search, captured by the
                // anonymous callback.
                if (dropStale(activity, started)) {
                    return;
                }
                for (Callback<List<SearchedUserGateway>> each : takeWaiting()) {
                    each.handle(gateways);
                }
            }

            @Override
            public void exception(ActionException exception) {
                if (dropStale(activity, started)) {
                    return;
                }
                for (Callback<List<SearchedUserGateway>> each : takeWaiting()) {
                    each.exception(exception);
                }
            }
        });
    }

    public void queryGateways(Activity activity, Callback<List<SearchedUserGateway>> callback) {
        searchGateway(activity, callback);
    }

    /**
     * Shows the screen's waiting dialog, then runs the action (which searches).
     */
    public void runAfterCheck(Activity activity, Runnable action) {
        if (activity instanceof UIActivity) {
            ((UIActivity) activity).showLoadingScreen();
        }
        action.run();
    }

    /**
     * Called when a screen comes back to the front: a search left running while the phone may
     * have changed network is forgotten, so the next one starts afresh.
     */
    public void resume() {
        synchronized (waiting) {
            waiting.clear();
            waitingActivities.clear();
            searching = false;
            generation++;
        }
    }

    private boolean dropStale(Activity activity, int started) {
        synchronized (waiting) {
            if (started == generation) {
                return false;
            }
            // The answer is stale. If the starting screen is not queued for a newer search, its
            // dialog is closed here, since resume emptied the queue that would have closed it.
            // Example: a search starts at generation 0, resume makes it 1, and the old answer
            // arrives: 0 != 1, so it is dropped.
            if (!waitingActivities.contains(activity) && activity instanceof UIActivity) {
                ((UIActivity) activity).dismissWaitingScreen();
            }
            return true;
        }
    }

    /**
     * Whether the phone has a network connection that reaches the internet.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, or no capabilities for the active network, the phone
        // counts as offline.
        NetworkCapabilities capabilities = manager == null ? null
            : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    private List<Callback<List<SearchedUserGateway>>> takeWaiting() {
        List<Callback<List<SearchedUserGateway>>> taken;
        List<Activity> screens;
        synchronized (waiting) {
            // Copies are taken and the lists cleared under the lock. The callbacks then run
            // outside it, and a searchGateway call made from inside one of them starts a new
            // search.
            taken = new ArrayList<>(waiting);
            screens = new ArrayList<>(waitingActivities);
            waiting.clear();
            waitingActivities.clear();
            searching = false;
        }
        // Each queued screen closes its dialog before any callback runs; a screen queued twice is
        // told twice.
        for (Activity screen : screens) {
            if (screen instanceof UIActivity) {
                ((UIActivity) screen).dismissWaitingScreen();
            }
        }
        return taken;
    }
}

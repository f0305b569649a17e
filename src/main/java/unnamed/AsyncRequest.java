package unnamed;

import com.huawei.netopen.mobile.sdk.ActionException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One request at a time: listeners that ask while a request runs wait for its answer instead of
 * starting another. A status set through setStatus (an error pushed for the device, "code|message")
 * answers the next request with that error instead of fetching.
 *
 * @param <T> result type
 */
public abstract class AsyncRequest<T> {
    protected final String name;

    private final List<ActionListener<T>> waiting = new ArrayList<>();

    private Request running;

    private String status;

    protected AsyncRequest(String name) {
        this.name = name;
    }

    /**
     * Fetches the value and answers the callback exactly once.
     */
    protected abstract void fetch(ResultCallback callback);

    /**
     * Called with each fetched value before the listeners hear of it.
     */
    protected void saveCache(Request request, T value) {
    }

    public synchronized void setStatus(String status) {
        this.status = status;
    }

    /**
     * Queues the listener (null only triggers the request) and starts a request unless one runs.
     */
    public void request(ActionListener<T> listener) {
        String pendingStatus;
        Request request;
        // Queuing and the running check share one lock with finish. A listener is therefore either
        // answered by the running request or starts the next one.
        synchronized (this) {
            if (listener != null) {
                waiting.add(listener);
            }
            if (running != null) {
                return;
            }
            pendingStatus = status;
            // The status is used once: it is cleared here, so only this request fails with it.
            status = null;
            request = new Request();
            running = request;
        }
        // This runs outside the lock, so fetch and the listeners do not hold this object's
        // monitor.
        if (pendingStatus != null) {
            int split = pendingStatus.indexOf('|');
            // Only the first '|' splits: "E1|no reply" gives "E1" and "no reply". Without '|', the
            // whole status goes to the one-argument constructor.
            request.fail(split < 0 ? new ActionException(pendingStatus)
                : new ActionException(pendingStatus.substring(0, split), pendingStatus.substring(split + 1)));
            return;
        }
        fetch(new ResultCallback(request));
    }

    private synchronized List<ActionListener<T>> finish(Request request) {
        // Only the request in the slot clears it. A second answer from an old request leaves a
        // newer request running.
        if (running == request) {
            running = null;
        }
        // The list is copied and cleared under the lock, so each listener hears one answer.
        // Listeners added after this wait for the next request.
        List<ActionListener<T>> listeners = new ArrayList<>(waiting);
        waiting.clear();
        return listeners;
    }

    /**
     * One round trip; its MACs are what the answer is about (the request's name).
     */
    public class Request {
        public List<String> getMacs() {
            return Collections.singletonList(name);
        }

        void succeed(T value) {
            // The cache is saved before any listener runs, so listeners can read it.
            saveCache(this, value);
            for (ActionListener<T> listener : finish(this)) {
                listener.handle(value);
            }
        }

        void fail(ActionException e) {
            for (ActionListener<T> listener : finish(this)) {
                listener.exception(e);
            }
        }
    }

    /**
     * Where fetch reports its result.
     */
    public class ResultCallback {
        private final Request request;

        ResultCallback(Request request) {
            this.request = request;
        }

        public void handle(T value) {
            request.succeed(value);
        }

        public void exception(ActionException e) {
            request.fail(e);
        }
    }
}

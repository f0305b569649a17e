package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners told of an updated value together with what changed.
 *
 * @param <T> the updated value
 * @param <E> what changed
 */
public class UpdateNotifier<T, E> {
    /**
     * Copy-on-write, so listeners may add or remove themselves during dispatch without a
     * ConcurrentModificationException.
     */
    private final List<UpdateListener<T, E>> listeners = new CopyOnWriteArrayList<>();

    /**
     * A listener already added is not added twice.
     */
    public void addListener(UpdateListener<T, E> listener) {
        // Null is ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(UpdateListener<T, E> listener) {
        listeners.remove(listener);
    }

    /**
     * Tells every listener, in the order they were added.
     */
    public void dispatch(T value, E event) {
        // Iterates over a snapshot: a listener added or removed here takes effect on the next
        // dispatch. An exception from one listener stops the rest.
        for (UpdateListener<T, E> listener : listeners) {
            listener.onUpdate(value, event);
        }
    }

    public interface UpdateListener<T, E> {
        void onUpdate(T value, E event);
    }
}

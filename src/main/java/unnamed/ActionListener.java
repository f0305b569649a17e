package unnamed;

import com.huawei.netopen.mobile.sdk.Callback;

/**
 * Listener of an AsyncRequest; its name tells in logs and update events who asked.
 *
 * @param <T> result type
 */
public interface ActionListener<T> extends Callback<T> {
    /**
     * getSimpleName is empty for anonymous classes, so such listeners should override this to get
     * a readable name.
     */
    default String getName() {
        return getClass().getSimpleName();
    }
}

package unnamed;

import com.huawei.netopen.common.util.Logger;
import android.text.TextUtils;

import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.message.pojo.NotificationMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**generic service manager
 * @param <T> model
 * @param <D> task
 */
public abstract class AbstractServiceManager<T, D extends AbstractServiceManager.BaseTask> {
    private static final String TAG = "kk";
    private final String mac;

    /**mac - BaseTask*/
    private final Map<String, D> entries;
    /**observers notified with the model and an UpdateEvent*/
    private final UpdateNotifier<T, AbstractServiceManager.UpdateEvent> observers;

    /**
     * The key given here is read through PreferenceStore on every call; the mac value itself is
     * never stored in this object.
     */
    protected AbstractServiceManager() {
        this("mac");
    }

    /**private getOrCreateEntry 获取mac对应的task，不存在或mac不一致时重新创建*/
    private D getOrCreateEntry(String macAddress) {
        BaseTask baseTask = entries.get(macAddress);
        if (baseTask == null || !TextUtils.equals(macAddress, baseTask.mac)) {
            baseTask = createEntry(macAddress);
            entries.put(macAddress, (D) baseTask);
        }
        return (D) baseTask;
    }

    /**private getCachedValue 返回mac对应的缓存值，没有则返回null*/
    private T getCachedValue(String macAddress) {
        // The cast always holds because every D is a BaseTask and so an ExpiringCache. An empty or
        // null mac yields null even if an entry is stored under it.
        ExpiringCache expiringCache = (ExpiringCache) this.entries.get(macAddress);
        if (!TextUtils.isEmpty(macAddress) && expiringCache != null) {
            return (T) expiringCache.getValue();
        } else {
            return null;
        }
    }

    /**public loadDefaultIfAbsent 判断当前getValue是否存在，不存在则load call request*/
    public void loadDefaultIfAbsent() {
        if (getValue() == null) {
            load((ActionListener<T>) null);
        }
    }

    /**loadIfAbsent 判断当前getCachedValue是否存在，不存在则load call request*/
    void loadIfAbsent(String macAddress) {
        if (getCachedValue(macAddress) == null) {
            load(macAddress, (ActionListener<T>) null);
        }
    }

    protected AbstractServiceManager(String macKey) {
        this.mac = macKey;
        this.entries = new HashMap<>();
        this.observers = new UpdateNotifier<>();
    }

    /**抽象方法 创建BaseTask*/
    protected abstract D createEntry(String validMac);

    /**public getValue 获取当前mac的缓存值*/
    public T getValue() {
        return getCachedValue(PreferenceStore.getStringIfLoggedIn(this.mac));
    }

    /**public load 按当前mac调用request*/
    public void load(ActionListener<T> listener) {
        load(PreferenceStore.getStringIfLoggedIn(this.mac), listener);
    }

    /**public removeObserver remove observerList listener*/
    public void removeObserver(UpdateNotifier.UpdateListener<T, AbstractServiceManager.UpdateEvent> updateListener) {
        this.observers.removeListener(updateListener);
    }

    /**public load 判断当前macAddress是否为空，不为空则调用 request*/
    public void load(String macAddress, ActionListener<T> listener) {
        // With an empty mac and a null listener, the call does nothing and reports nothing.
        if (TextUtils.isEmpty(macAddress)) {
            if (listener != null) {
                listener.exception(new ActionException("Empty mac."));
            }
        } else {
            getOrCreateEntry(macAddress).registerCallback(listener);
        }
    }

    /**更新当前mac对应task的状态*/
    void updateStatus(String status) {
        updateEntry(PreferenceStore.getStringIfLoggedIn(this.mac), status);
    }

    /**更新指定mac对应task的状态*/
    private void updateEntry(String macAddress, String status) {
        if (!TextUtils.isEmpty(macAddress)) {
            getOrCreateEntry(macAddress).setStatus(status);
        }
    }

    /**public load 根据 boolean 调用 request*/
    public void load(ExpiringCache.CacheCallback<T> cacheCallback, boolean asListener) {
        // true registers the callback as a plain listener through registerCallback; false
        // refreshes the cache through it.
        if (asListener) {
            load((ActionListener<T>) cacheCallback);
        } else {
            load(cacheCallback);
        }
    }

    /**public load 调用 request*/
    public void load(ExpiringCache.CacheCallback<T> cacheCallback) {
        load(PreferenceStore.getStringIfLoggedIn(this.mac), cacheCallback);
    }

    /**public load 判断当前macAddress是否为空，不为空则调用 request*/
    public void load(String macAddress, ExpiringCache.CacheCallback<T> cacheCallback) {
        // Unlike the listener overload, the callback is required here: with an empty mac it is
        // called without a null check.
        if (TextUtils.isEmpty(macAddress)) {
            cacheCallback.exception(new ActionException("Empty mac."));
        } else {
            getOrCreateEntry(macAddress).refresh(cacheCallback);
        }
    }

    /**public load 根据 boolean 调用 request*/
    public void load(String macAddress, ExpiringCache.CacheCallback<T> cacheCallback, boolean asListener) {
        if (asListener) {
            load(macAddress, (ActionListener<T>) cacheCallback);
        } else {
            load(macAddress, cacheCallback);
        }
    }

    /**storeAndNotify set model*/
    void storeAndNotify(List<String> list, T model, boolean notifyObservers) {
        // A null model is dropped, so nothing is stored and observers are not notified. When
        // notifyObservers is false, the value is stored without notifying.
        if (model == null) {
            return;
        }
        getOrCreateEntry(PreferenceStore.getStringIfLoggedIn(this.mac)).setValue(model);
        if (notifyObservers) {
            this.observers.dispatch(model, new AbstractServiceManager.UpdateEvent(list, true));
        }
    }

    /**public addObserver add observerList listener*/
    public void addObserver(UpdateNotifier.UpdateListener<T, AbstractServiceManager.UpdateEvent> updateListener) {
        this.observers.addListener(updateListener);
    }

    /**public handleRegisterError get error status load*/
    public void handleRegisterError(NotificationMessage notificationMessage) {
        if (notificationMessage == null) {
            return;
        }
        String errorCode = notificationMessage.getErrorCode();
        // Only codes in INVALID_DIALOG_ERROR_CODES change the status. It is stored as code and message joined
        // by "|", e.g. "E1|timeout".
        if (ErrorCodes.INVALID_DIALOG_ERROR_CODES.contains(errorCode)) {
            Logger.warn(TAG, "%s handleRegisterError:%s.", getClass().getSimpleName(), errorCode);
            updateStatus(errorCode + "|" + notificationMessage.getErrorMessage());
        }
    }

    /**public static 通知类*/
    public static class UpdateEvent {
        private List<String> macs;

        UpdateEvent(List<String> list) {
            this(list, false);
        }

        public List<String> getMacs() {
            return this.macs;
        }

        /**
         * flag is not kept, so both constructors build the same event.
         */
        UpdateEvent(List<String> list, boolean flag) {
            this.macs = list;
        }
    }

    /**public基础type*/
    public abstract class BaseTask extends ExpiringCache<T> {
        protected final String mac;

        /**
         * macVal goes to the cache superclass; key becomes the mac that getOrCreateEntry compares
         * with the map key. A key that differs makes the entry be recreated on every lookup.
         */
        public BaseTask(String macVal, String key, long value) {
            super(macVal, value);
            this.mac = key;
        }

        @Override
        protected void saveCache(AsyncRequest<T>.Request request, T t) {
            // Observers are notified only after the superclass saveCache returns.
            List<String> macs = request.getMacs();
            super.saveCache(request, t);
            AbstractServiceManager.this.observers.dispatch(t, new AbstractServiceManager.UpdateEvent(macs));
        }
    }
}

/*
 * Android bound service that delivers push messages from the WebSocket connection to other
 * processes. A client binds, registers an ITaskCallback and calls initXCAuth with the server URL,
 * token and client id. The service configures the injected WebSocketClient, which posts each
 * acknowledged message to the handler, and the handler broadcasts it to every registered callback.
 * Unregistering any callback also disconnects the client.
 */
package com.huawei.netopen.mobile.sdk.service.message;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;

import javax.inject.Inject;

/**
 * WebsocketService 推送服务基类<br>
 */
public class WebsocketService extends Service {
    private static final String TAG = WebsocketService.class.getName();

    @Inject
    protected WebSocketClient webSocketClient;

    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String messageStr = msg.obj.toString();
            callback(messageStr);
        }
    };

    /**
     * callback to APP
     */
    void callback(String messageStr) {
        // beginBroadcast takes a snapshot of the registered callbacks and must be paired with
        // finishBroadcast. A RemoteException from one client is logged, so the other clients still
        // receive the message.
        final int size = mCallbacks.beginBroadcast();
        for (int i = 0; i < size; i++) {
            try {
                if (mCallbacks.getBroadcastItem(i) != null) {
                    mCallbacks.getBroadcastItem(i)
                        .notifyMessage(messageStr);
                }
            } catch (RemoteException e) {
                Logger.error("WebsocketService", "RemoteException", e);
            }
        }

        mCallbacks.finishBroadcast();
    }

    final RemoteCallbackList<ITaskCallback> mCallbacks = new RemoteCallbackList<ITaskCallback>();

    private final ITaskBinder.Stub mBinder = new ITaskBinder.Stub() {
        @Override
        public void registerCallback(ITaskCallback cb) throws RemoteException {
            if (cb != null) {
                mCallbacks.register(cb);
            }
        }

        @Override
        public void unRegisterCallback(ITaskCallback cb) throws RemoteException {
            if (cb != null) {
                mCallbacks.unregister(cb);
            }
            // Disconnects the WebSocket on every unregister, even while other callbacks are still
            // registered.
            WebsocketService.this.onDestroy();
        }

        @Override
        public void initXCAuth(String url, String token, String clientId) {
            WebsocketService.this.initWebSocketClient(url, token, clientId);
        }
    };

    /**
     * Fields are injected in the constructor, so webSocketClient is available before onBind. They come from the
     * maintenance SDK's component, the one whose message service binds this service.
     */
    public WebsocketService() {
        DaggerMaintenanceComponentRegister.getRegisteredComponent()
            .inject(this);
    }

    public void initWebSocketClient(String serverUrl, String token, String clientId) {
        this.webSocketClient.setServerUrl(serverUrl);
        this.webSocketClient.setToken(token);
        this.webSocketClient.setClientId(clientId);
        // init disconnects any earlier connection first, so a second initXCAuth call replaces the
        // connection with one that uses the new credentials.
        this.webSocketClient.init(handler);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.error(TAG, "onBind");
        return mBinder;
    }

    @Override
    public void onCreate() {}

    @Override
    public void onDestroy() {
        Logger.info(TAG, "onDestroy");
        this.webSocketClient.disconnect();
        super.onDestroy();
    }

}

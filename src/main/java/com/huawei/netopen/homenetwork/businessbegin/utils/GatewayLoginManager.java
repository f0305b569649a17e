/*
 * Runs gateway discovery and local login on one shared manager. Each start method shows a loading
 * screen, clears the searching and gatewayFound flags, and starts a 30 second CountDownTimer,
 * stored in timer, that ticks every 5 seconds. On a tick with no search in flight and no gateway
 * found yet, the SDK's searchGateway is called, and the reply decides whether to open
 * WebClientActivity, open the local login page, or report to the caller's Callback. The flags and
 * timer belong to the single instance, so all three flows share them, and cancelTimer stops
 * whichever timer was started last.
 */
package com.huawei.netopen.homenetwork.businessbegin.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.businessbegin.activities.WebClientActivity;
import com.huawei.netopen.homenetwork.businessbegin.models.GateWayModel;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.Callbacks.HandlerCallback;
import com.huawei.netopen.homenetwork.common.utils.Callbacks.StatusCallback;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.LoginFlow;
import com.huawei.netopen.homenetwork.common.utils.PasswordCharUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LoginGatewayResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.SearchedUserGateway;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * <p>
 * 网关登录管理器
 */
public class GatewayLoginManager {

    // Timeout and interval for connection status polling (30 seconds / 5 seconds)
    private static final long TIMEOUT_MS = 30000L;

    /**
     * With a 30000 ms total and a 5000 ms interval, the timer ticks roughly every 5 seconds before
     * onFinish, so at most about six searches are started in one run.
     */
    private static final long INTERVAL_MS = 5000L;

    private static final String TAG = "b";

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully built
     * instance.
     */
    private static volatile GatewayLoginManager instance;

    // Guard flags to avoid re-entrant gateway searches
    boolean searching;
    /**
     * Set only by a search reply. Once it is true, later ticks skip searching until a start method
     * resets it.
     */
    boolean gatewayFound;

    /**
     * Holds the timer of whichever start method ran last. cancelTimer cancels and clears it, so a
     * second call finds null and does nothing.
     */
    private CountDownTimer timer;

    private GatewayLoginManager() {
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from building two managers.
     */
    public static GatewayLoginManager getInstance() {
        if (instance == null) {
            synchronized (GatewayLoginManager.class) {
                if (instance == null) {
                    instance = new GatewayLoginManager();
                }
            }
        }
        return instance;
    }

    // CountDownTimer that polls for the gateway until it is found or the timeout expires
    class GatewayLoginTimer extends CountDownTimer {
        /**
         * Back-reference that onTick and the listener chain use to read the shared flags and to
         * call cancelTimer.
         */
        final GatewayLoginManager manager;

        final UIActivity activity;

        final GateWayModel model;

        final Callback callback;

        /**
         * Keeps the caller's activity, parsed gateway model and callback so the listener chain can
         * reach them after each asynchronous reply.
         */
        GatewayLoginTimer(GatewayLoginManager manager, long millisInFuture, long countDownInterval, UIActivity activity, GateWayModel model,
            Callback callback) {
            super(millisInFuture, countDownInterval);
            this.manager = manager;
            this.activity = activity;
            this.model = model;
            this.callback = callback;
        }

        @Override
        public void onFinish() {
            // Reached only if no search reply cancelled the timer within 30 seconds. The caller
            // then gets an ActionException instead of a Boolean.
            callback.exception(new ActionException("Scan connect wifi is timeout"));
            activity.dismissWaitingScreen();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the tick while a search is in flight or after a gateway was found, so replies
            // never overlap. Each new search gets a fresh SearchResultListener.
            if (!manager.searching && !manager.gatewayFound) {
                manager.searchGatewayAndLogin(this.activity, new SearchResultListener(this));
            }

        }
    }

    /**
     * Receives the search outcome for startLocalLogin. It keeps the timer to reach the activity,
     * the model and the caller's callback.
     */
    class SearchResultListener implements StatusCallback {
        final GatewayLoginTimer timer;

        SearchResultListener(GatewayLoginTimer timer) {
            this.timer = timer;
        }

        @Override
        public void onComplete() {
            // Stops polling first so no later tick starts another search, then opens
            // WebClientActivity. The caller's callback is not called on this path.
            timer.manager.cancelTimer();
            timer.activity.dismissWaitingScreen();
            ActivityLauncher.startActivity(timer.activity, WebClientActivity.class);
        }

        @Override
        public void onStatus(boolean onlyPwdAuth, boolean isPending) {
            // Polling stops before the login request is sent, so the 30 second timeout cannot fire
            // while login is pending.
            timer.manager.cancelTimer();
            // A null admin password becomes an empty array, so loginLocal always receives a
            // non-null array to copy and clear.
            char[] passwd = timer.model.getAdminPassword() == null ? new char[0] : timer.model.getAdminPassword().toCharArray();
            timer.manager.loginLocal(this.timer.activity, timer.model.getUsername(), passwd, new LoginResultCallback(this, onlyPwdAuth, isPending));
        }

        /**
         * Carries the onlyPwdAuth and isPending flags from the search, so a failed login can open
         * the local login page in the matching mode.
         */
        class LoginResultCallback extends HandlerCallback<Boolean> {
            final SearchResultListener listener;

            final boolean onlyPwdAuth;

            final boolean isPending;

            LoginResultCallback(SearchResultListener listener, boolean onlyPwdAuth, boolean isPending) {
                this.listener = listener;
                this.onlyPwdAuth = onlyPwdAuth;
                this.isPending = isPending;
            }

            @Override
            public void handle(Boolean result) {
                // Only a failed login opens the manual local login page, with WebClientActivity as
                // the target after sign-in.
                if (!result) {
                    ActivityLauncher.startLocalLoginWithTarget(listener.timer.activity, onlyPwdAuth, isPending, WebClientActivity.class.getName());
                }
                // Forwards the result in both cases, but loginLocal calls back only with false, so
                // in practice only failures arrive here.
                listener.timer.callback.handle(result);
            }
        }
    }

    final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Sends the admin account and password to the SDK's loginGateway. On success it stores the
     * gateway id and opens WebClientActivity itself without calling callback. On rejection or
     * exception it shows a toast and calls callback with false.
     */
    final void loginLocal(UIActivity activity, String username, char[] password, Callback<Boolean> callback) {
        LoginGatewayParam param = new LoginGatewayParam();
        param.setGatewayAdminPassword(String.valueOf(password));
        // String.valueOf has already copied the characters into a new String, so clearing the
        // array here does not change the password that is sent.
        PasswordCharUtils.clear(password);
        param.setGatewayAdminAccount(username);
        Callback<LoginGatewayResult> localLoginCallback = new Callback<LoginGatewayResult>() {

            @Override
            public void handle(final LoginGatewayResult loginResult) {
                // The waiting screen is dismissed on success and on rejection, and the exception
                // handler below does the same.
                activity.dismissWaitingScreen();
                if (loginResult.isSuccess()) {
                    //不论之前是哪个网关的缓存，都要先清空
                    ModuleFactory.getSDKService().getPluginManager().clearCatchedPlugin();
                    //将网关Mac存储起来
                    PreferenceStore.saveString("mac", loginResult.getDeviceId());
                    // The same device id is stored under three keys, so code reading any of them
                    // sees the gateway just logged into.
                    PreferenceStore.saveString("last_cloud_mac", loginResult.getDeviceId());
                    PreferenceStore.saveString("LOCAL_ONT_MAC", loginResult.getDeviceId());
                    DeviceAccessUtils.refresh5gSsidIndex(loginResult.getDeviceId());
                    CommonUtil2.setLocalLoginFlag(true);
                    BaseApplication.getInstance().setAppMode(0);
                    ActivityLauncher.startActivitySingleTop(activity, WebClientActivity.class);
                } else {
                    // A result whose isSuccess is false is shown to the user as a wrong account or
                    // password toast.
                    SingleToastUtils.showToast(activity.getApplicationContext(), R.string.account_pw_wrong);
                    callback.handle(false);
                }
            }

            @Override
            public void exception(ActionException exception) {
                activity.dismissWaitingScreen();
                Logger.error(TAG, "local login", exception);
                SingleToastUtils.showToast(activity.getApplicationContext(), ErrorCodeUtils.getLoginErrorMessage(activity.getResources(), exception));
                callback.handle(false);
            }
        };
        // The request is asynchronous, so loginLocal returns before either handler runs.
        ModuleFactory.getSDKService().loginGateway(param, localLoginCallback);
    }

    /**
     * Polls for a gateway, then logs in with the model's username and admin password. The outcome
     * reaches callback as a Boolean, or as an exception on timeout.
     */
    public void startLocalLogin(UIActivity activity, GateWayModel gatewayModel, Callback<Boolean> callback) {
        activity.showLoadingScreen();
        // Both flags are reset so that the found state of a previous run cannot suppress the first
        // tick.
        searching = false;
        gatewayFound = false;
        timer = new GatewayLoginTimer(this, TIMEOUT_MS, INTERVAL_MS, activity, gatewayModel, callback);
        timer.start();
    }


    /**
     * Polls for a gateway and hands it to LoginFlow or to the local login page. There is no caller
     * callback, so failure shows only as a toast on timeout.
     */
    public void startWiFiLocalLogin(UIActivity activity) {
        activity.showLoadingScreen();
        searching = false;
        gatewayFound = false;
        timer = new CountDownTimer(TIMEOUT_MS, INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Same re-entry guard as in GatewayLoginTimer.onTick.
                if (!searching && !gatewayFound) {
                    searchGatewayAndLogin(activity, new StatusCallback() {
                        @Override
                        public void onComplete() {
                            cancelTimer();
                            activity.dismissWaitingScreen();
                            ActivityLauncher.startActivity(activity, WebClientActivity.class);
                        }

                        @Override
                        public void onStatus(boolean onlyPwdAuth, boolean isPending) {
                            // searchGatewayAndLogin calls this directly when the gateway's init
                            // config status is Pending. Either way, polling stops and the manual
                            // local login page opens.
                            Logger.info(TAG, "startWiFiLocalLogin searchGateway fail");
                            cancelTimer();
                            activity.dismissWaitingScreen();
                            ActivityLauncher.startLocalLoginWithTarget(activity, onlyPwdAuth, isPending, WebClientActivity.class.getName());
                        }
                    });
                }

            }

            @Override
            public void onFinish() {
                activity.dismissWaitingScreen();
                // Only a run where no gateway was ever found shows the failure toast; an empty
                // reply does not count as found.
                if (!gatewayFound) {
                    SingleToastUtils.showToast(activity, activity.getResources().getString(R.string.business_search_gateway_fail));
                }
            }
        };
        timer.start();

    }

    /**
     * Sets searching for the duration of one SDK request. Both reply paths clear it so the next
     * tick can search again.
     */
    private void searchGatewayAndLogin(final UIActivity activity, final StatusCallback callback) {
        searching = true;
        ModuleFactory.getSDKService().searchGateway(new Callback<List<SearchedUserGateway>>() {
            @Override
            public void handle(List<SearchedUserGateway> searchedUserGateways) {
                searching = false;
                // An empty or invalid reply leaves gatewayFound unset, so the next tick searches
                // again and the timeout reports the failure.
                if (searchedUserGateways == null || searchedUserGateways.isEmpty() || searchedUserGateways.get(0) == null
                    || TextUtils.isEmpty(searchedUserGateways.get(0).getDeviceMac())) {
                    Logger.error(TAG, "searchGateway isEmpty");
                    return;
                }
                // Only a reply whose first entry has a MAC counts as found, and only that first
                // gateway in the list is used.
                gatewayFound = true;
                SearchedUserGateway gateway = searchedUserGateways.get(0);
                boolean onlyPwdAuth = gateway.isOnlyPwdAuth();
                // Exact, case-sensitive match: only the literal status Pending sends the user to
                // manual login with isPending true.
                boolean pending = "Pending".equals(gateway.getInitConfigStatus());
                if (pending) {
                    //如果开户未成功，跳转到本地登录页面
                    callback.onStatus(onlyPwdAuth, true);
                } else {
                    //直接本地登录用户密码
                    LoginFlow.loginLocally(activity, gateway.getDeviceMac(), onlyPwdAuth, callback);
                }

            }

            @Override
            public void exception(ActionException actionException) {
                // An exception leaves gatewayFound false, so polling retries on the next tick
                // until the timeout.
                searching = false;
                Logger.error(TAG, "searchGateway is exception ", actionException);
            }
        });
    }

    /**
     * Only checks whether a gateway can be found, without logging in. callback gets true if the
     * first reply names a gateway MAC and false otherwise, or an exception after 30 seconds with
     * no reply.
     */
    public void startScanConnectWifi(UIActivity activity, Callback<Boolean> callback) {
        activity.showLoadingScreen();
        searching = false;
        gatewayFound = false;
        timer = new CountDownTimer(TIMEOUT_MS, INTERVAL_MS) {
            @Override
            public void onFinish() {
                callback.exception(new ActionException("Scan connect wifi is timeout"));
                activity.dismissWaitingScreen();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!searching && !gatewayFound) {
                    searching = true;
                    ModuleFactory.getSDKService().searchGateway(new Callback<List<SearchedUserGateway>>() {
                        @Override
                        public void handle(List<SearchedUserGateway> result) {
                            // Unlike searchGatewayAndLogin, any reply, even an empty one, ends
                            // polling and marks the run found, so one empty reply reports false
                            // instead of retrying.
                            cancelTimer();
                            gatewayFound = true;
                            searching = false;
                            activity.dismissWaitingScreen();
                            if (result == null || result.isEmpty() || result.get(0) == null
                                || TextUtils.isEmpty(result.get(0).getDeviceMac())) {
                                callback.handle(false);
                                Logger.error(TAG, "searchGateway isEmpty");
                                return;
                            }
                            callback.handle(true);
                        }

                        @Override
                        public void exception(ActionException actionException) {
                            // An exception does not cancel the timer, so the next tick searches
                            // again until onFinish reports the timeout.
                            searching = false;
                            Logger.error(TAG, "searchGateway is exception ", actionException);
                        }
                    });
                }
            }
        };
        timer.start();
    }

}

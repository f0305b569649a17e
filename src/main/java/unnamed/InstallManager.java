package unnamed;

import android.app.Activity;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EnableWifiWpsResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiWpsStateResult;
import com.huawei.wefttr.assistant.R;

/**
 * Drives the gateway's WPS window through which a new access point joins the network. Starting
 * opens WPS on the gateway's first SSID (the fallback uses its 5 GHz SSID); checking asks the
 * gateway for its WPS state, which succeeds once the gateway answers. The static helpers ask the
 * user how to go on and relay the choice.
 */
public final class InstallManager {
    /**
     * The gateway's first SSID, used by every WPS call except the fallbacks, which use
     * DeviceAccessUtils.get5gSsidIndex().
     */
    private static final int PRIMARY_SSID_INDEX = 1;

    private static final InstallManager INSTANCE = new InstallManager();

    private InstallManager() {
    }

    public static InstallManager getInstance() {
        return INSTANCE;
    }

    /**
     * From the failure screen: asks whether to retry the installation now or to keep waiting.
     */
    public static void install(String deviceType, boolean okcCapability, DialogCallback callback) {
        // Yes calls onRetry and No calls onWait; with no activity on top, onWait is called at
        // once.
        askUser(R.string.install_retry_tip, R.string.install_retry, new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                callback.onRetry();
            }

            @Override
            public void cancel() {
                callback.onWait();
            }
        });
    }

    /**
     * From the WPS guide: asks whether the access point's WPS has been pressed (continue: check the
     * access points now) or whether to wait for it on the waiting screen.
     */
    public static void startInstall(String deviceType, boolean okcCapability, Listener listener) {
        // Yes calls onContinue and No calls onWaitInstallation; with no activity on top,
        // onWaitInstallation follows at once.
        askUser(R.string.install_continue_tip, R.string.install_continue, new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                listener.onContinue();
            }

            @Override
            public void cancel() {
                listener.onWaitInstallation();
            }
        });
    }

    /**
     * While the gateway still answers for its WPS window the installation goes on
     * (onInstallStarted); otherwise it has to be started again (onLoginChecked).
     */
    public static void restartInstall(String deviceType, boolean okcCapability, Callback callback) {
        // Any reply to the state query counts as success; only an exception leads to
        // onLoginChecked.
        INSTANCE.queryWps(PRIMARY_SSID_INDEX, new ResultCallback() {
            @Override
            public void onSuccess() {
                callback.onInstallStarted();
            }

            @Override
            public void onFailure() {
                callback.onLoginChecked();
            }
        });
    }

    /**
     * Unlike the static startInstall, this opens WPS at once without asking the user.
     */
    public void startInstall(InstallCallback callback) {
        enableWps(PRIMARY_SSID_INDEX, callback);
    }

    public void startInstallFallback(InstallCallback callback) {
        enableWps(DeviceAccessUtils.get5gSsidIndex(), callback);
    }

    public void execute(Callback callback) {
        // Like startInstall, but it reports to a Callback, whose onSuccess and onFailure do
        // nothing unless the screen overrides them.
        enableWps(PRIMARY_SSID_INDEX, new InstallCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }

    public void verify(Callback callback) {
        // Succeeds on any WPS state reply; the state itself is not read.
        queryWps(PRIMARY_SSID_INDEX, new ResultCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }

    /**
     * Starts WPS on the primary SSID: the step the AP install screen takes before it waits for the AP.
     */
    public void checkLocalStatus(ResultCallback callback) {
        enableWps(PRIMARY_SSID_INDEX, wpsStarted(callback));
    }

    /**
     * Starts WPS on the 5G SSID, where the primary one could not.
     */
    public void checkRemoteStatus(ResultCallback callback) {
        enableWps(DeviceAccessUtils.get5gSsidIndex(), wpsStarted(callback));
    }

    /**
     * Adapts a ResultCallback to InstallCallback, so the status checks can share enableWps.
     */
    private static InstallCallback wpsStarted(ResultCallback callback) {
        return new InstallCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        };
    }

    private void enableWps(int ssidIndex, InstallCallback callback) {
        // Acts on the gateway stored under "mac" at call time. Success needs a non-null result
        // with isSuccess true; any other result or an exception gives onFailure.
        ModuleFactory.getSDKService().enableWifiWps(PreferenceStore.getString("mac"), ssidIndex,
            new com.huawei.netopen.mobile.sdk.Callback<EnableWifiWpsResult>() {
                @Override
                public void handle(EnableWifiWpsResult result) {
                    if (result != null && result.isSuccess()) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
                }

                @Override
                public void exception(ActionException e) {
                    // Only the error code is logged; the caller just gets onFailure.
                    AppLogger.error("InstallManager", "enableWifiWps failed: %s", e.getErrorCode());
                    callback.onFailure();
                }
            });
    }

    private void queryWps(int ssidIndex, ResultCallback callback) {
        ModuleFactory.getSDKService().getWifiWpsStatus(PreferenceStore.getString("mac"), ssidIndex,
            new com.huawei.netopen.mobile.sdk.Callback<WifiWpsStateResult>() {
                @Override
                public void handle(WifiWpsStateResult result) {
                    // Success even when the result is null, whatever state it reports.
                    callback.onSuccess();
                }

                @Override
                public void exception(ActionException e) {
                    AppLogger.error("InstallManager", "getWifiWpsStatus failed: %s", e.getErrorCode());
                    callback.onFailure();
                }
            });
    }

    /**
     * The No button is always labelled install_wait. Without a top activity the cancel branch runs
     * at once, so the caller still gets an answer.
     */
    private static void askUser(int messageId, int yesId, CommonDialog.ButtonListener listener) {
        Activity activity = BaseApplication.getInstance().getTopActivity();
        if (activity == null) {
            listener.cancel();
            return;
        }
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setMsg(activity.getString(messageId));
        parameter.setStrYes(activity.getString(yesId));
        parameter.setStrNo(activity.getString(R.string.install_wait));
        DialogHelper.showDialog(activity, parameter, listener);
    }

    /**
     * Outcome of starting the WPS window.
     */
    public interface InstallCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Outcome of a WPS state check.
     */
    public interface ResultCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Outcome of an installation step; each screen overrides the steps it follows.
     */
    public interface Callback {
        /**
         * The defaults do nothing, so an outcome a screen does not override is dropped.
         */
        default void onSuccess() {
        }

        default void onFailure() {
        }

        default void onLoginChecked() {
        }

        default void onInstallStarted() {
        }
    }

    /**
     * Choice made on the retry prompt.
     */
    public interface DialogCallback {
        void onRetry();

        void onWait();
    }

    /**
     * Choice made on the continue prompt.
     */
    public interface Listener {
        void onContinue();

        void onWaitInstallation();
    }
}

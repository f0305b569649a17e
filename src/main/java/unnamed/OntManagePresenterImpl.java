/*
 * Each action sends SDK requests keyed by the gateway MAC, which is read from preferences on each
 * call, and forwards the results to the attached view or, for reboot and LED errors, to toasts.
 * attachView must run first, because view and context start null and the callbacks use them.
 * loadData starts two independent requests: system info, followed by the memo name, and the LED
 * status. So showOnt and showLedState may arrive in either order.
 */
package unnamed;

import android.content.Context;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.ontmanage.model.Ont;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LedStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RebootResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLedStatusResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.wefttr.assistant.R;

/**
 * Reads and changes the current gateway (stored MAC "mac") through the SDK and hands the results
 * to the screen. An unreachable gateway is shown with the status "noInternet".
 */
public class OntManagePresenterImpl implements OntManageContract.OntManagePresenter {
    private static final String TAG = OntManagePresenterImpl.class.getSimpleName();

    /**
     * Status given to an Ont built from a successful system info read.
     */
    private static final String STATE_NORMAL = "normal";

    private static final String STATE_NO_INTERNET = "noInternet";

    /**
     * Used for toasts and for closing the waiting screen; the screen is only closed when the
     * context is a UIActivity.
     */
    private Context context;

    private OntManageContract.OntManageView view;

    @Override
    public void attachView(Context context, OntManageContract.OntManageView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Not cached, so a new MAC stored in preferences applies to the next request.
     */
    private static String gatewayMac() {
        return PreferenceStore.getString("mac");
    }

    @Override
    public void loadData() {
        ModuleFactory.getSDKService().getSystemInfo(gatewayMac(), new Callback<SystemInfo>() {
            @Override
            public void handle(SystemInfo info) {
                // Built before the memo name request, so both of its branches can show the same
                // object.
                Ont ont = toOnt(info);
                // The nickname is the cloud's memo name, as the dashboard and the search read it.
                ModuleFactory.getSDKService().getGatewayMemoName(gatewayMac(), new Callback<String>() {
                    @Override
                    public void handle(String memoName) {
                        ont.setMemoName(memoName);
                        view.showOnt(ont);
                    }

                    @Override
                    public void exception(ActionException e) {
                        Logger.error(TAG, "getGatewayMemoName failed: %s", e.getErrorCode());
                        // On failure the Ont is shown without a memo name, so the system info
                        // still reaches the screen.
                        view.showOnt(ont);
                    }
                });
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "getSystemInfo failed: %s", e.getErrorCode());
                // Only MAC and status are set; the other fields stay unset.
                Ont ont = new Ont();
                ont.setMac(gatewayMac());
                ont.setStatus(STATE_NO_INTERNET);
                view.showOnt(ont);
            }
        });
        // Sent right away rather than after system info, so it does not depend on the chain above.
        ModuleFactory.getSDKService().getLedStatus(gatewayMac(), new Callback<LedInfo>() {
            @Override
            public void handle(LedInfo ledInfo) {
                // A null LedInfo, or any status other than ON, shows as unlit.
                view.showLedState(ledInfo != null && ledInfo.getLedStatus() == LedStatus.ON);
            }

            @Override
            public void exception(ActionException e) {
                // The view is not updated here, so the LED control keeps what it showed before.
                Logger.error(TAG, "getLedStatus failed: %s", e.getErrorCode());
            }
        });
    }

    /**
     * Copies SystemInfo onto an Ont with status normal; productClass fills type, productClass and
     * model alike.
     */
    private static Ont toOnt(SystemInfo info) {
        Ont ont = new Ont();
        ont.setStatus(STATE_NORMAL);
        ont.setMac(info.getMAC());
        ont.setName(info.getDevName());
        ont.setType(info.getProductClass());
        ont.setProductClass(info.getProductClass());
        ont.setModel(info.getProductClass());
        ont.setVersion(info.getSwVersion());
        ont.setIp(info.getLanIPAddr());
        ont.setWanIp(info.getWanIPAddr());
        ont.setSerialNumber(info.getGponSn());
        ont.setCpu(info.getCpuPercent());
        ont.setRam(info.getMemPercent());
        ont.setOnlineTime((int) info.getSysDuration());
        ont.setWifiBand(info.getWiFiBands());
        ont.setOfflineReason(info.getConnFailReason());
        return ont;
    }

    @Override
    public void refreshTraffic() {
        ModuleFactory.getSDKService().getGatewayTraffic(gatewayMac(), new Callback<GatewayTraffic>() {
            @Override
            public void handle(GatewayTraffic traffic) {
                view.showTraffic(traffic);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "getGatewayTraffic failed: %s", e.getErrorCode());
                // Null tells the view that the read failed, so showTraffic has to accept null.
                view.showTraffic(null);
            }
        });
    }

    @Override
    public void setLedState(boolean isLit) {
        LedInfo ledInfo = new LedInfo();
        ledInfo.setLedStatus(isLit ? LedStatus.ON : LedStatus.OFF);
        ModuleFactory.getSDKService().setLedStatus(gatewayMac(), ledInfo, new Callback<SetLedStatusResult>() {
            @Override
            public void handle(SetLedStatusResult result) {
                // Both branches close the waiting screen first, so it closes whether or not the
                // change succeeded.
                dismissWaiting();
                // Shows the requested state, not a value read back from the gateway.
                view.showLedState(isLit);
            }

            @Override
            public void exception(ActionException e) {
                dismissWaiting();
                // The view is not told of the failure, so it keeps its previous state; the user
                // sees the message for the error code.
                SingleToastUtils.showToast(context, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
            }
        });
    }

    @Override
    public void reboot() {
        ModuleFactory.getSDKService().reboot(gatewayMac(), new Callback<RebootResult>() {
            @Override
            public void handle(RebootResult result) {
                // Success only means the request was accepted; the view is not updated.
                SingleToastUtils.showToast(context, R.string.ont_reboot_started);
            }

            @Override
            public void exception(ActionException e) {
                SingleToastUtils.showToast(context, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
            }
        });
    }

    /**
     * Does nothing when the context is not a UIActivity, null included.
     */
    private void dismissWaiting() {
        if (context instanceof UIActivity) {
            ((UIActivity) context).dismissWaitingScreen();
        }
    }
}

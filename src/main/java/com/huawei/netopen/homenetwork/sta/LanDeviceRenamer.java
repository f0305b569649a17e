/*
 * Shows edit dialogs that let the user rename a gateway or a LAN device, or set a device's memo
 * alias, and sends each change through the SDK service. Input filters check the typed text first.
 * Each show method builds an EditTextDialog whose confirm handler rejects blank input, skips
 * unchanged names, shows a loading screen and starts one asynchronous request. Every request
 * callback hides that screen and, on success, reports the new name to the subclass through
 * onNameChanged. The device passed to the show methods is kept in a field so later callbacks can
 * update it in LanDeviceService under deviceKey, and a separate confirm dialog forwards its click
 * to a listener held in a static field.
 */
package com.huawei.netopen.homenetwork.sta;

import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.EditTextDialog;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.LanDeviceMemoName;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetGatewayMemoNameResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetLanDeviceMemoNameResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameLanDeviceResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameResult;
import com.huawei.wefttr.assistant.R;

import java.util.Collections;
import java.util.regex.Pattern;

import com.huawei.netopen.common.util.Logger;
import unnamed.LanDeviceService;
import unnamed.PreferenceStore;
import unnamed.DeviceAliasStore;

/**
 * Subclasses supply onNameChanged, the only abstract method, which runs after each successful
 * rename or alias change.
 */
public abstract class LanDeviceRenamer {

    /**
     * Matches any one of the characters < > [ ] ( ) / \ " . * | : &, and the name filter drops a
     * whole insertion that contains any of them.
     */
    public static final Pattern INVALID_CHARACTERS_PATTERN = Pattern.compile("[<>\\[\\]()/\\\\\".*|:&]");
    private static final String TAG = LanDeviceRenamer.class.getName();
    /**
     * Char limit for the name filter; the display filter instead caps width at half of
     * MAX_ALIAS_LENGTH, which is 32 units.
     */
    private static final int MAX_NAME_LENGTH = 64;
    private static final int MAX_ALIAS_LENGTH = 64;
    /**
     * Covers the ideograph range U+4E00 to U+9FA5, which computeDisplayWidth counts as two units
     * each.
     */
    private static final Pattern CHINESE_CHARACTERS_PATTERN = Pattern.compile("[\\u4E00-\\u9FA5]");
    private final UIActivity activity;
    private final String deviceKey;
    /**
     * Set by showDeviceRenameDialog and showAliasDialog and read later inside request callbacks;
     * showRenameDialog never sets it.
     */
    private LanDevice device;

    protected LanDeviceRenamer(UIActivity activity, String deviceKey) {
        this.activity = activity;
        this.deviceKey = deviceKey;
    }

    /**
     * Rejects an edit when the resulting text's display width passes 32, so up to 32 Latin letters
     * or 16 ideographs fit; for example 15 ideographs (30) plus "abc" (3) gives 33, and the insert
     * is refused with a toast.
     */
    private InputFilter createDisplayLengthFilter() {
        return new InputFilter.LengthFilter(MAX_NAME_LENGTH) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned destination, int dstStart, int dstEnd) {
                // Builds the text as it would look after the edit: the part before the replaced
                // range, the whole source, then the part after it.
                String result =
                        destination.subSequence(0, dstStart).toString() + source + destination.subSequence(dstEnd, destination.length());
                if (computeDisplayWidth(result) > MAX_ALIAS_LENGTH / 2) {
                    SingleToastUtils.showToast(activity, R.string.input_display_exceeds_limit);
                    // An empty return cancels the whole insertion rather than truncating it.
                    return "";
                }
                return source;
            }
        };
    }

    /**
     * Used for aliases and gateway names: it silently rejects an insertion with any invalid
     * character, and rejects with a toast one that would make the text longer than 64 chars;
     * filter is fully overridden, so the parent LengthFilter never truncates.
     */
    private InputFilter createNameInputFilter() {
        return new InputFilter.LengthFilter(MAX_NAME_LENGTH) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (INVALID_CHARACTERS_PATTERN.matcher(source).find()) {
                    return "";
                }
                String result = dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length());
                if (result.length() > MAX_NAME_LENGTH) {
                    SingleToastUtils.showToast(activity, R.string.input_display_exceeds_limit);
                    return "";
                }
                return source;
            }
        };
    }

    // 中文字符按两个宽度计算
    private int computeDisplayWidth(String text) {
        // Blank or null text counts as zero width.
        if (StringUtils.isBlank(text)) {
            return 0;
        }

        char[] characters = text.toCharArray();
        int width = 0;
        for (char character : characters) {
            // Each char is tested on its own, so "ab中" gives 1 + 1 + 2 = 4, and a character stored
            // as two surrogate chars counts as 2.
            if (CHINESE_CHARACTERS_PATTERN.matcher(character + "").find()) {
                width += 2;
            } else {
                width++;
            }
        }

        return width;
    }

    /**
     * Sends the new name for macAddress through the SDK rename call; success reports the name with
     * the given isGateway flag, failure shows a toast, and every outcome dismisses the waiting
     * screen.
     */
    private void requestRename(String name, String macAddress, boolean isGateway) {
        ModuleFactory.getSDKService().rename(macAddress, name, new Callback<RenameResult>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handle(RenameResult t) {
                if (t.isSuccess()) {
                    LanDeviceRenamer.this.onNameChanged(name, isGateway);
                } else {
                    SingleToastUtils.showToast(activity, activity.getString(R.string.setting_fail));
                }
                activity.dismissWaitingScreen();
            }

            @Override
            public void exception(ActionException e) {

                // Logs the error and shows the message mapped from its error code.
                Logger.error(TAG, "%s:%s", e.getErrorCode(), e.getErrorMessage());
                SingleToastUtils.showToast(activity, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                activity.dismissWaitingScreen();
            }
        });
    }

    /**
     * Same flow as requestRename but through setGatewayMemoName; only handleAliasConfirm calls it,
     * passing isGateway as true.
     */
    private void requestGatewayMemoName(String name, String macAddress, boolean isGateway) {
        ModuleFactory.getSDKService().setGatewayMemoName(macAddress, name, new Callback<SetGatewayMemoNameResult>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void handle(SetGatewayMemoNameResult t) {
                if (t.isSuccess()) {
                    LanDeviceRenamer.this.onNameChanged(name, isGateway);
                } else {
                    SingleToastUtils.showToast(activity, activity.getString(R.string.setting_fail));
                }
                activity.dismissWaitingScreen();
            }

            @Override
            public void exception(ActionException e) {

                Logger.error(TAG, "%s:%s", e.getErrorCode(), e.getErrorMessage());
                SingleToastUtils.showToast(activity, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                activity.dismissWaitingScreen();
            }
        });
    }

    /**
     * Remembers lanDevice for the later request and pre-fills its current name, leaving spaces
     * untrimmed and limiting input by display width; confirming the same name sends nothing.
     */
    public void showDeviceRenameDialog(LanDevice lanDevice) {
        device = lanDevice;
        new EditTextDialog(activity).setTitle(R.string.cloud_rename)
                .setText(device.getName())
                .setHint(activity.getString(R.string.device_name_new))
                .setTrimInput(false)
                .setInputFilter(createDisplayLengthFilter())
                .setOnConfirmListener((dialog, name) -> handleNameConfirm(dialog, name, lanDevice.getName()))
                .build()
                .show();
    }

    /**
     * The MAC and shown alias are fixed when the dialog opens, input goes through the character
     * and length filter, and isSta is passed as false.
     */
    public void showAliasDialog(LanDevice lanDevice, String alias) {
        device = lanDevice;
        new EditTextDialog(activity).setTitle(R.string.cloud_rename)
                .setText(alias)
                .setHint(activity.getString(R.string.device_alias_new))
                .setInputFilter(createNameInputFilter())
                .setOnConfirmListener((dialog, name) -> handleMemoNameConfirm(dialog, lanDevice.getMac(), name, alias, false))
                .build()
                .show();
    }

    /**
     * A gateway (isGateway true) gets trimmed input and the character filter and is saved as a
     * memo name; otherwise the untrimmed, width-limited name goes to the rename call, and neither
     * path reads the device field.
     */
    public void showRenameDialog(String name, boolean isGateway) {
        new EditTextDialog(activity).setTitle(R.string.cloud_rename)
                .setText(name)
                .setHint(activity.getString(isGateway ? R.string.device_alias_new : R.string.device_name_new))
                .setTrimInput(isGateway)
                .setInputFilter(isGateway ? createNameInputFilter() : createDisplayLengthFilter())
                .setOnConfirmListener((dialog, input) -> handleAliasConfirm(dialog, input, name, isGateway))
                .build()
                .show();
    }

    /**
     * Blank input keeps the dialog open with a toast, while an unchanged name or a trial
     * restriction closes it without a request; the target MAC comes from the stored "mac"
     * preference, not from a device.
     */
    private void handleAliasConfirm(CommonDialog dialog, String name, String originalName, boolean isGateway) {
        if (StringUtils.isBlank(name)) {
            int strId = isGateway ? R.string.new_device_alias_not_null : R.string.new_device_name_not_null;
            SingleToastUtils.showToast(activity, strId);
            return;
        }

        if (!TextUtils.equals(name, originalName)) {
            if (!CommonUtil2.isTrialRestricted(activity)) {
                activity.showLoadingScreen();
                String deviceMac = PreferenceStore.getString("mac");
                if (isGateway) {
                    requestGatewayMemoName(name, deviceMac, true);
                } else {
                    requestRename(name, deviceMac, false);
                }
            }
        }
        dialog.dismiss();
    }

    /**
     * Like handleAliasConfirm but sends the name through requestLanDeviceRename, which relies on
     * the device field set when the dialog opened.
     */
    private void handleNameConfirm(CommonDialog dialog, String name, String originalName) {
        if (StringUtils.isBlank(name)) {
            SingleToastUtils.showToast(activity, R.string.new_device_name_not_null);
            return;
        }

        if (!TextUtils.equals(name, originalName)) {
            if (!CommonUtil2.isTrialRestricted(activity)) {
                activity.showLoadingScreen();
                String deviceMac = PreferenceStore.getString("mac");
                requestLanDeviceRename(name, deviceMac);
            }
        }
        dialog.dismiss();
    }

    /**
     * Unlike the other confirm handlers, this one sends without checking the trial restriction.
     */
    private void handleMemoNameConfirm(CommonDialog dialog, String deviceMac, String name, String originalName,
            boolean isSta) {
        if (StringUtils.isBlank(name)) {
            int strId = R.string.new_device_alias_not_null;
            SingleToastUtils.showToast(activity, strId);
            return;
        }

        if (!TextUtils.equals(name, originalName)) {
            activity.showLoadingScreen();
            requestLanDeviceMemoName(deviceMac, name, isSta);
        }
        dialog.dismiss();
    }

    private void requestLanDeviceMemoName(String deviceMac, String name, boolean isSta) {
        // The device MAC and new name travel inside LanDeviceMemoName, while the first call
        // argument is the stored "mac" preference.
        LanDeviceMemoName lanDeviceMemoName = new LanDeviceMemoName();
        lanDeviceMemoName.setName(name);
        lanDeviceMemoName.setMac(deviceMac);
        lanDeviceMemoName.setSta(isSta);
        ModuleFactory.getSDKService()
                .setLanDeviceMemoName(PreferenceStore.getString("mac"), lanDeviceMemoName, new Callback<SetLanDeviceMemoNameResult>() {
                    @Override
                    public void handle(SetLanDeviceMemoNameResult t) {
                        if (t.isSuccess()) {
                            // On success the name is reported as an alias, cached in
                            // DeviceAliasStore under the device MAC, and the remembered device is
                            // pushed to LanDeviceService under deviceKey.
                            LanDeviceRenamer.this.onNameChanged(name, true);
                            DeviceAliasStore.getInstance().putAlias(deviceMac, name);
                            LanDeviceService.getInstance().updateDevice(device, Collections.singletonList(deviceKey));
                        } else {
                            SingleToastUtils.showToast(activity, activity.getString(R.string.setting_fail));
                        }
                        activity.dismissWaitingScreen();
                    }

                    @Override
                    public void exception(ActionException e) {

                        Logger.error(TAG, "%s:%s", e.getErrorCode(), e.getErrorMessage());
                        SingleToastUtils.showToast(activity, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                        activity.dismissWaitingScreen();
                    }
                });
    }

    private void requestLanDeviceRename(String name, String deviceMac) {
        // Returns early when no device was remembered.
        if (device == null) {
            Logger.error(TAG, "requestModifyDeviceName:mDevice is null !");
            return;
        }
        // The name is written into the device object before sending, so the object carries the new
        // name whatever the call returns.
        device.setName(name);
        ModuleFactory.getSDKService().renameLanDevice(deviceMac, device, new Callback<RenameLanDeviceResult>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void handle(RenameLanDeviceResult t) {
                if (t.isSuccess()) {
                    LanDeviceRenamer.this.onNameChanged(name, false);
                    LanDeviceService.getInstance().updateDevice(device, Collections.singletonList(deviceKey));
                } else {
                    SingleToastUtils.showToast(activity, activity.getString(R.string.setting_fail));
                }
                activity.dismissWaitingScreen();
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "%s:%s", e.getErrorCode(), e.getErrorMessage());
                SingleToastUtils.showToast(activity, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                activity.dismissWaitingScreen();
            }
        });
    }

    protected abstract void onNameChanged(String name, boolean isAlias);

    /**
     * Static, so all instances share it and each showConfirmDialog call replaces it.
     */
    private static RenameConfirmListener confirmListener;

    /**
     * 展示确认框
     * @param activity 当前页面
     * @param confirmListener 确认监听
     */
    public void showConfirmDialog(UIActivity activity, RenameConfirmListener confirmListener) {
        LanDeviceRenamer.confirmListener = confirmListener;
        // The confirm button calls whichever listener is stored at click time; cancel does
        // nothing.
        DialogHelper.showConfirmDialogByResId(activity, com.huawei.sdc.R.string.notice, R.string.log_collect_confirm_tip,
                new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                if (LanDeviceRenamer.confirmListener != null) {
                    LanDeviceRenamer.confirmListener.onConfirm();
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    public interface RenameConfirmListener {
        void onConfirm();
    }
}

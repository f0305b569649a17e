/*
 * Connects a tool to an install button and an optional action button. bind sets the install
 * button's state, and the action button's style and visibility. setupClicks wires the clicks:
 * install or upgrade on the install button, uninstall on the action button. On mobile data without
 * the stored permission flag, a confirmation dialog comes before the install or upgrade.
 * Subclasses supply only the action button's style.
 */
package com.huawei.netopen.ifield.business.tool.view;

import android.content.Context;
import android.view.View;

import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.ifield.business.tool.domain.InstallState;
import com.huawei.netopen.ifield.business.tool.domain.ToolApp;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import unnamed.PreferenceStore;

abstract public class InstallButtonBinder {

    private ToolApp tool;

    private final InstallButton installButton;

    private final HwButton actionButton;

    private final Context context;

    public InstallButtonBinder(Context context, InstallButton installButton, HwButton actionButton) {
        this.context = context;
        this.installButton = installButton;
        this.actionButton = actionButton;
    }

    /**
     * Confirmation is needed only on a mobile connection while the stored "allow mobile download"
     * flag is unset.
     */
    private boolean needsMobileConfirm() {
        return NetUtils.isMobileConnected(installButton.getContext())
                && !PreferenceStore.getBooleanFlag("ALLOW_MOBILE_NETWORK_DOWNLOAD");
    }

    private void showMobileDataDialog() {
        DialogHelper.showPermissionChoiceDialog(context, context.getString(R.string.upgrade_tip),
                context.getString(R.string.use_mobile_data_download_tip), new CommonDialog.DialogChoiceListener() {
                    @Override
                    public void onItemSelected(int choice) {
                        // Choice 0 proceeds once; choice 1 proceeds and stores the flag, so later
                        // clicks skip the dialog. Cancelling does nothing.
                        if (choice == 0) {
                            performInstallOrUpdate();
                        } else if (choice == 1) {
                            performInstallOrUpdate();
                            PreferenceStore.saveBoolean("ALLOW_MOBILE_NETWORK_DOWNLOAD", true);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    public abstract void applyStyle(Context context, boolean isInstalled, HwButton button);

    /**
     * The state is read again at the time of the action, so a tool that left NOT_INSTALLED or
     * HAS_UPDATE while the dialog was open is not acted on.
     */
    private void performInstallOrUpdate() {
        InstallState state = tool.getState();

        if (state == InstallState.NOT_INSTALLED) {
            tool.install();
        } else if (state == InstallState.HAS_UPDATE) {
            tool.upgrade();
        }
    }

    public InstallButtonBinder setupClicks() {
        installButton.setOnClickListener(installOrOpen -> {
            InstallState state = tool.getState();
            // Clicks in other states, such as INSTALLING or UPDATING, are ignored.
            if (state == InstallState.NOT_INSTALLED || state == InstallState.HAS_UPDATE) {
                if (needsMobileConfirm()) {
                    showMobileDataDialog();
                } else {
                    performInstallOrUpdate();
                }
            }
        });
        // The uninstall click relies on the check in ToolApp.uninstall, which ignores tools not in
        // an installed state.
        actionButton.setOnClickListener(v -> tool.uninstall());
        return this;
    }

    public InstallButtonBinder bind(ToolApp tool) {
        this.tool = tool;
        // A null tool is stored, but the buttons are left untouched.
        if (tool == null) {
            return this;
        }
        installButton.setState(tool.getState());

        if (actionButton != null) {
            // The flag passed is the install button's visibility, which is false when the tool is
            // INSTALLED or the login is local.
            applyStyle(context, installButton.getVisibility() == View.VISIBLE, actionButton);
            int actionButtonVisibility = tool.canOperate() ? View.VISIBLE : View.GONE;
            actionButton.setVisibility(actionButtonVisibility);
        }
        return this;

    }
}

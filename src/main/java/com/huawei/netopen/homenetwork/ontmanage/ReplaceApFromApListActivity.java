/*
 * Lets the user pick, from the current AP list, the AP that will take the place of an old one, and
 * then starts a replace task for that pair of MACs. On create it formats the OLD_MAC extra, loads
 * the LAN devices without cache and fills the adapter with every AP except the old one.
 * Pull-to-refresh reloads the list the same way. Tapping a row enables the confirm button, which
 * opens a confirmation dialog. replaceAp sends the request: a task id of "0" shows a failure
 * dialog, and any other id returns to ApListActivity.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.MacUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.RefreshRecyclerView;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ontmanage.aplist.ApListItem;
import com.huawei.netopen.homenetwork.ontmanage.aplist.ApSelectViewHolder;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.ReplaceEdgeOntResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApListAdapter;
import unnamed.DeviceAliasStore;
import unnamed.DeviceTipsHelper;
import unnamed.LanDeviceList;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * AP模式-从AP列表中选择用于替换的AP
 */
public class ReplaceApFromApListActivity extends UIActivity {
    private static final String TAG = ReplaceApFromApListActivity.class.getSimpleName();

    private ImageView backButton;

    private RefreshRecyclerView refreshRecyclerView;

    private HwButton confirmButton;

    private ApListAdapter adapter;

    /**
     * Formatted MAC of the AP being replaced, set once in onCreateContent before the first load.
     * It filters the list and is sent as the old address. The filter only works because device
     * MACs also go through OntDeviceUtil.formatMac before they are compared.
     */
    private String oldMac;

    /**
     * Package-visible rather than private. Formats the adapter's selected MAC and stops with a
     * toast if the result is not a MAC address, so no request and no loading screen happen in that
     * case. Both callbacks dismiss the loading screen shown just before the request.
     */
    final void replaceAp() {
        String newMac = OntDeviceUtil.formatMac(adapter.getSelectedMac());
        if (!MacUtils.isMacAddress(newMac)) {
            SingleToastUtils.showToast(this, getString(R.string.invalid_mac));
            return;
        }
        // The device id for the task is read from preferences under the key "mac".
        String deviceId = PreferenceStore.getString("mac");
        showLoadingScreen();
        ModuleFactory.getMaintenanceSDKService()
                .startReplaceApTask(deviceId, oldMac, newMac, new Callback<ReplaceEdgeOntResult>() {
                    @Override
                    public void handle(ReplaceEdgeOntResult result) {
                        dismissWaitingScreen();
                        // The result is judged by task id alone: "0" (BigInteger.ZERO as text)
                        // means the task did not start, so its state is logged and shown in a
                        // dialog while this screen stays open. Any other id counts as started.
                        if (TextUtils.equals(result.getTaskId(), BigInteger.ZERO.toString())) {
                            Logger.error(TAG, "startReplaceApTask failed: %s ", result.getState());
                            showReplaceFailure(result);
                        } else {
                            Intent intent = new Intent(ReplaceApFromApListActivity.this, ApListActivity.class);
                            // With CLEAR_TOP and SINGLE_TOP, an ApListActivity already in the back
                            // stack gets this intent in place of a new instance, and the
                            // activities above it are removed. The INDEX extra of 2 is passed on
                            // for that screen to read.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("INDEX", 2);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void exception(ActionException e) {
                        // On an SDK error the screen stays open with the selection kept, and the
                        // error code is turned into a toast message.
                        dismissWaitingScreen();
                        Logger.error(TAG, "startReplaceApTask exception: %s ", e.toString());
                        SingleToastUtils.showToast(ReplaceApFromApListActivity.this,
                                ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                    }
                });
    }

    /**
     * isRefresh tells whether the pull-to-refresh spinner must be stopped. Both callbacks also
     * dismiss the loading screen, which only the first load in onCreateContent shows.
     */
    private void loadLanDevices(final boolean isRefresh) {
        DeviceAliasStore.getInstance().queryLanDeviceWrapNoCache(new Callback<LanDeviceList>() {
            @Override
            public void handle(LanDeviceList result) {
                // A new list is built on each call and replaces the adapter's items, so a refresh
                // never duplicates rows.
                List viewModels = new ArrayList<>();
                for (LanDevice device : result.getApList()) {
                    // 排除被替换的旧AP
                    if (TextUtils.equals(OntDeviceUtil.formatMac(device.getMac()), oldMac)) {
                        continue;
                    }
                    // Every row shares itemFactory, so each row's holder enables the confirm
                    // button when clicked.
                    viewModels.add(new ApListItem(device, itemFactory));
                }

                adapter.setItems(viewModels);
                adapter.notifyDataSetChanged();

                if (isRefresh) {
                    refreshRecyclerView.finishRefresh();
                }
                dismissWaitingScreen();
            }

            @Override
            public void exception(ActionException e) {
                // On failure the list stays as it was, and a pull-to-refresh is still finished.
                if (isRefresh) {
                    refreshRecyclerView.finishRefresh();
                }
                dismissWaitingScreen();
                Logger.error(TAG, "queryLanDeviceWrapNoCache, e = %s", e.toString());
            }
        });
    }

    /**
     * Built when the activity is constructed, before any view exists. The lambda reads
     * confirmButton only at click time, and initView has set it by then.
     */
    private final MultiTypeAdapter.ViewHolderFactory itemFactory = new MultiTypeAdapter.ViewHolderFactory() {
        @Override
        public ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            View rootView = inflater.inflate(R.layout.item_choose_replace_ap, parent, false);
            ApSelectViewHolder holder = new ApSelectViewHolder(rootView);
            holder.setListener((view, position) -> confirmButton.setEnabled(true));
            return holder;
        }
    };

    /**
     * Order matters: initView binds the views that the adapter setup and setListeners use. oldMac
     * must be set before loadLanDevices, or the old AP would not be filtered out.
     */
    @Override
    protected void onCreateContent(Bundle bundle) {
        initView();
        oldMac = OntDeviceUtil.formatMac(getIntent().getStringExtra("OLD_MAC"));
        adapter = new ApListAdapter();
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(adapter);
        setListeners();
        showLoadingScreen();
        loadLanDevices(false);
    }

    private void initView() {
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.ap_change_select_title);
        backButton = findViewById(R.id.iv_top_left);
        refreshRecyclerView = findViewById(R.id.lv_ap_list);
        confirmButton = findViewById(R.id.btn_confirm);
        // Stays disabled until a row is tapped, so replaceAp cannot run before anything has been
        // chosen.
        confirmButton.setEnabled(false);
    }

    private void setListeners() {
        backButton.setOnClickListener(v -> finish());

        // Registered with the simple class name as its tag. A pull reloads the list with isRefresh
        // true.
        refreshRecyclerView.setOnRefreshListener(ReplaceApFromApListActivity.class.getSimpleName(), () -> {
            loadLanDevices(true);
        });
        confirmButton.setOnClickListener(view -> DialogHelper.showConfirmDialog(ReplaceApFromApListActivity.this,
                getString(R.string.warning_title), getString(R.string.ap_change_install_select_hint),
                new ReplaceApFromApListConfirmListener(ReplaceApFromApListActivity.this)));
    }

    /**
     * Turns the result state into a message through DeviceTipsHelper. The dialog's confirm handler
     * does nothing, so closing it leaves the user on this screen to choose again.
     */
    private void showReplaceFailure(ReplaceEdgeOntResult result) {
        String errorDesc = DeviceTipsHelper.getErrorMessage(this, result.getState());
        DialogHelper.showDialogNow(this, getString(R.string.ap_change_state_fail), errorDesc, getString(R.string.confirm),
                new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                    }
                });
    }

    @Override
    protected void setupStatusBar(int color, boolean isUseDarkFont, boolean isShowStatusBar) {
        // Ignores the color passed in and always uses gray_background_v3. The other two flags are
        // passed through unchanged.
        super.setupStatusBar(R.color.gray_background_v3, isUseDarkFont, isShowStatusBar);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_ap_list;
    }
}

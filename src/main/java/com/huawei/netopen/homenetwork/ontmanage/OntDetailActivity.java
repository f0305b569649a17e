/*
 * Shows a detail list for the Ont passed in the intent under "ont", taking CPU and memory usage
 * from SystemInfo when it loads. onCreateContent reads the ont, binds views, attaches an adapter
 * over detailContents while the list is still empty, and then loads system info. Both load
 * callbacks rebuild detailContents through showDetails and then refresh the adapter. The adapter
 * is given the same list instance, so showDetails clears and refills it in place rather than
 * replacing it.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.view.ListViewForScrollView;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.homenetwork.ontmanage.model.DetailContent;
import com.huawei.netopen.homenetwork.ontmanage.model.Ont;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DetailContentAdapter;
import unnamed.ExpiringCache;
import com.huawei.netopen.common.util.Logger;
import unnamed.SystemInfoManager;

public class OntDetailActivity extends UIActivity {
    private static final String PERCENT_SIGN = "%";

    private Ont ont;

    private ListViewForScrollView listView;

    private DetailContentAdapter adapter;

    private static final String TAG = OntDetailActivity.class.getSimpleName();

    private final List<DetailContent> detailContents = new ArrayList<>();

    /**
     * Reboot reason and source are added only when the offline reason equals the first localized
     * offline-reason string, and each is skipped if null.
     */
    private void addOfflineReasonDetails(String offlineReason) {
        if (offlineReason != null && offlineReason.equals(getString(R.string.ont_offline_reason_1))) {
            if (ont.getLastRebootReason() != null) {
                detailContents.add(new DetailContent(getString(R.string.str_reboot_reason),
                    ont.getLastRebootReason()));
            }
            if (ont.getLastRebootSource() != null) {
                detailContents.add(new DetailContent(getString(R.string.str_reboot_source),
                    ont.getLastRebootSource()));
            }
        }
    }

    /**
     * The first call creates the adapter over detailContents, and later calls only notify it. This
     * relies on the list being mutated in place.
     */
    private void updateAdapter() {
        if (adapter == null) {
            adapter = new DetailContentAdapter(this, detailContents);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.iv_top_title)).setText(getString(R.string.device_detail));
        listView = findViewById(R.id.lv_ont_list_content);
    }

    private void loadSystemInfo() {
        showLoadingScreen();
        // deliver ignores both flags, so every delivery rebuilds the rows and dismisses the
        // loading screen.
        SystemInfoManager.getInstance().load(new ExpiringCache.FlaggedCallback<SystemInfo>(TAG) {
            @Override
            public void exception(ActionException actionException) {
                // Passing null makes showDetails fall back to the CPU and RAM values carried by
                // the Ont itself.
                showDetails(null);
                updateAdapter();
                dismissWaitingScreen();
                Logger.error(TAG, "getSystemInfo=%s", actionException.toString());
            }

            @Override
            public void deliver(SystemInfo systemInfo, boolean isImmediate, boolean isMostRecent) {
                showDetails(systemInfo);
                updateAdapter();
                dismissWaitingScreen();
            }
        });
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        ont = getIntent().getParcelableExtra("ont");
        initViews();
        updateAdapter();
        loadSystemInfo();

    }

    /**
     * A missing ont leaves the list untouched. Clearing first keeps repeated deliveries from
     * duplicating rows.
     */
    private void showDetails(SystemInfo systemInfo) {
        if (ont == null) {
            return;
        }
        detailContents.clear();

        // The alias row is shown only when the login is not local.
        if (!CommonUtil2.isLocalLogin()) {
            detailContents.add(new DetailContent(getString(R.string.device_alias_new), ont.getMemoName()));
        }

        detailContents.add(new DetailContent(getString(R.string.device_name_new), ont.getName()));
        detailContents.add(new DetailContent(getString(R.string.software_version), ont.getVersion()));
        // Percentages are plain string concatenation, so a CPU value of 37 shows as "37%".
        if (systemInfo != null) {
            detailContents.add(
                new DetailContent(getString(R.string.cpu_usage), systemInfo.getCpuPercent() + PERCENT_SIGN));
            detailContents.add(
                new DetailContent(getString(R.string.memory_usage), systemInfo.getMemPercent() + PERCENT_SIGN));
        } else {
            detailContents.add(new DetailContent(getString(R.string.cpu_usage), ont.getCpu() + PERCENT_SIGN));
            detailContents.add(new DetailContent(getString(R.string.memory_usage), ont.getRam() + PERCENT_SIGN));
        }
        // An empty or null model falls back to the device name.
        detailContents.add(
            new DetailContent(getString(R.string.device_mode),
                !TextUtils.isEmpty(ont.getModel()) ? ont.getModel() : ont.getName()));
        detailContents.add(new DetailContent(getString(R.string.mac),
            OntDeviceUtil.formatMac(ont.getMac())));
        detailContents.add(new DetailContent(getString(R.string.ip_address), ont.getIp()));
        if (ont.getOfflineReason() != null) {
            detailContents.add(new DetailContent(getString(R.string.last_offline_reason), ont.getOfflineReason()));
        }
        // Any reboot rows follow the offline-reason row, since both depend on the same reason
        // value.
        addOfflineReasonDetails(ont.getOfflineReason());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ont_detail__new;
    }
}

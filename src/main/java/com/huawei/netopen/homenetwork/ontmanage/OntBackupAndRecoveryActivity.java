/*
 * Shows the gateway's backup records in a pull-to-refresh list and lets the user start a new
 * backup or restore from a listed record. onCreateContent builds the views, queries records behind
 * a loading screen and wires the buttons, and onResume queries again. queryBackupRecords asks the
 * maintenance SDK for the records of the gateway MAC stored in preferences. Both its success and
 * failure callbacks go through updateRecordList, which switches between the list and the empty
 * layout and ends a manual refresh. Each row's view holder receives this activity, and
 * showRecoveryDialog is public so a row can ask for a restore confirmation that opens
 * OntRecoveryActivity.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DateUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.EmptyItem;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.HeaderAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.ItemViewHolder;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.MultiTypeAdapter;
import com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx.RefreshRecyclerView;
import com.huawei.netopen.homenetwork.ontmanage.fragment.BackupRecordViewHolder;
import com.huawei.netopen.homenetwork.ontmanage.model.OntBackUpItem;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.pojo.BackupRecordInfo;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.BackupUtil;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

public class OntBackupAndRecoveryActivity extends UIActivity {
    private static final String TAG = OntBackupAndRecoveryActivity.class.getSimpleName();

    private LinearLayout backupRecordLayout;

    private LinearLayout emptyLayout;

    private View sideBar;

    private HwButton backupButton;

    private HwButton emptyBackupAddButton;

    private RefreshRecyclerView recyclerView;

    private HeaderAdapter adapter;

    /**
     * The loading screen shown here is dismissed by whichever query callback runs, success or
     * failure.
     */
    private void loadData() {
        showLoadingScreen();
        queryBackupRecords(false);
    }

    private void initViews() {
        TextView tvTitle = findViewById(R.id.iv_top_title);
        tvTitle.setText(getString(R.string.backup_and_recovery));

        backupRecordLayout = findViewById(R.id.backup_record);
        emptyLayout = findViewById(R.id.empty_layout);
        sideBar = findViewById(R.id.side_bar);
        backupButton = findViewById(R.id.bt_backup);
        emptyBackupAddButton = findViewById(R.id.bt_empty_backup_add);
        recyclerView = findViewById(R.id.rv_ont_recovery_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The EmptyItem gives the adapter its no-data text and image for when it holds no rows.
        adapter = new HeaderAdapter(new EmptyItem(R.string.backup_no_data, R.drawable.no_record));
        recyclerView.setAdapter(adapter);
        // Only pull-to-refresh passes true, so only that path makes updateRecordList call
        // finishRefresh; the other callers pass false.
        recyclerView.setOnRefreshListener(TAG, () -> queryBackupRecords(true));
    }

    private void initListeners() {
        ImageView toTopLeft = findViewById(R.id.iv_top_left);
        toTopLeft.setOnClickListener(v -> finish());

        backupButton.setOnClickListener(v -> showBackupDialog());
        emptyBackupAddButton.setOnClickListener(v -> showBackupDialog());
    }

    /**
     * With portal backup supported, a choice dialog offers ONT or portal information and passes
     * the picked index on. Otherwise a plain confirm dialog opens OntBackupActivity with no
     * operationObject extra.
     */
    private void showBackupDialog() {
        if (BackupUtil.isPortalBackupSupported()) {
            ShowDialogParameter showDialogParameter = new ShowDialogParameter();
            showDialogParameter.setTitle(getString(R.string.backup_title));
            showDialogParameter.setStrYes(getString(R.string.confirm));
            showDialogParameter.setStrNo(getString(R.string.cancel));

            // Let the user choose between backing up the ONT or the portal information
            DialogHelper.showChoiceDialogWithParameter(this, showDialogParameter, 0,
                new String[]{getString(R.string.backup_select_ont_info), getString(R.string.backup_select_portal_info)},
                new CommonDialog.DialogChoiceListener() {
                    @Override
                    public void onItemSelected(int position) {
                        Intent intent = new Intent(OntBackupAndRecoveryActivity.this, OntBackupActivity.class);
                        // position follows the string array order: 0 for ONT information, 1 for
                        // portal information. That is the same numbering showRecoveryDialog reads
                        // back, where "1" marks a portal record.
                        intent.putExtra("operationObject", position);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                    }
                });
        } else {
            DialogHelper.showConfirmDialogByResId(this, R.string.backup_title, R.string.backup_confirm_msg,
                new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent(OntBackupAndRecoveryActivity.this, OntBackupActivity.class);
                        startActivity(intent);
                    }
                });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume makes the list reflect backups or restores done in the screens
        // this activity starts.
        queryBackupRecords(false);
    }

    private void queryBackupRecords(boolean isManualRefresh) {
        // The MAC comes from preferences under the key "mac", and the same portal-support flag
        // that showBackupDialog checks goes to the SDK with it.
        String gatewayMac = PreferenceStore.getString("mac");
        ModuleFactory.getMaintenanceSDKService()
            .queryDeviceBackupRecords(gatewayMac, BackupUtil.isPortalBackupSupported(), new Callback<List<BackupRecordInfo>>() {
                @Override
                public void handle(List<BackupRecordInfo> backupRecordInfoList) {
                    Logger.info(TAG, "query ont backup data success, list size %d", backupRecordInfoList.size());
                    updateRecordList(backupRecordInfoList, isManualRefresh);
                    dismissWaitingScreen();
                }

                @Override
                public void exception(ActionException actionException) {
                    Logger.error(TAG, "query ont backup data failed, %s", actionException.getErrorMessage());
                    // A failed query is shown as an empty list, so stale rows vanish, the empty
                    // layout appears and a pull-to-refresh still finishes.
                    updateRecordList(Collections.emptyList(), isManualRefresh);
                    dismissWaitingScreen();
                }
            });
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initViews();
        loadData();
        initListeners();
    }

    private void updateRecordList(List<BackupRecordInfo> backupRecordInfoList, boolean isManualRefresh) {
        // An empty list hides the record layout, side bar and top backup button and shows the
        // empty layout instead. Any rows present show the reverse.
        int visitableVisibility = backupRecordInfoList.isEmpty() ? View.GONE : View.VISIBLE;
        backupRecordLayout.setVisibility(visitableVisibility);
        sideBar.setVisibility(visitableVisibility);
        backupButton.setVisibility(visitableVisibility);
        emptyLayout.setVisibility(backupRecordInfoList.isEmpty() ? View.VISIBLE : View.GONE);
        // Every record is wrapped with the same viewHolderCreator, so all rows share one layout
        // and view holder type.
        List items = new ArrayList<>();
        for (BackupRecordInfo record : backupRecordInfoList) {
            items.add(new OntBackUpItem(record, viewHolderCreator));
        }
        adapter.setItems(items);
        // The item list is replaced wholesale, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
        if (isManualRefresh) {
            recyclerView.finishRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ont_backup_and_recovery;
    }

    /**
     * A record with operationObject "1" gets the portal restore message. Any other value gets a
     * message holding the backup time, built from getExeTime as epoch milliseconds. For example,
     * an exeTime of "1000" becomes Date(1000), and an unparsable value falls back to Date(0).
     */
    @SuppressLint("StringFormatInvalid")
    public void showRecoveryDialog(BackupRecordInfo record) {
        String recoveryMessage;
        // TextUtils.equals accepts null, so a record with no operationObject is treated as not
        // portal.
        boolean isPortalOperationObject = TextUtils.equals("1", record.getOperationObject());
        if (isPortalOperationObject) {
            recoveryMessage = getString(R.string.recovery_portal_confirm);
        } else {
            recoveryMessage = getString(R.string.recovery_confirm_msg,
                DateUtils.formatDate(new Date(CommonUtil2.parseLongOrDefault(record.getExeTime(), 0L)), null));
        }
        DialogHelper.showConfirmDialog(this, getString(com.huawei.sdc.R.string.notice),
            recoveryMessage, new CommonDialog.ButtonListener() {
                @Override
                public void confirm() {
                    Intent intent = new Intent(OntBackupAndRecoveryActivity.this, OntRecoveryActivity.class);
                    // The exeTime string itself serves as the backup id handed to the recovery
                    // screen.
                    intent.putExtra("backUpId", record.getExeTime());
                    // When operationObject can't be parsed, the fallback 0 sends the record as an
                    // ONT restore.
                    intent.putExtra("operationObject", CommonUtil2.parseIntOrDefault(record.getOperationObject(), 0));
                    startActivity(intent);
                }
            });
    }

    /**
     * One factory serves all rows. It inflates without attaching (false) because the RecyclerView
     * attaches the view itself.
     */
    private final MultiTypeAdapter.ViewHolderFactory viewHolderCreator = new MultiTypeAdapter.ViewHolderFactory() {
        @Override
        public ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_gateway_backup_list_layout, parent, false);
            return new BackupRecordViewHolder(view, OntBackupAndRecoveryActivity.this);
        }
    };
}
